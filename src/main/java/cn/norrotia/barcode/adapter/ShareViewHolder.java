/*
 * Caches the title and icon views of one share row so getView skips repeated lookups.
 */
package cn.norrotia.barcode.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class ShareViewHolder {
	TextView titleText;
	ImageView iconView;
}
