/*
 * Caches the six child views of one grid cell, kept as the cell's tag and reused by
 * BarcodeAdapter.getView.
 */
package cn.norrotia.barcode.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class ViewHolder {
	TextView typeText;
	TextView codeText;
	TextView timeText;
	ImageView iconView;
	ImageView favoriteView;
	ImageView selectedView;
}
