/*
 * Acts on the detail screen's barcode content. A URL type is opened with a view intent; any other
 * type goes to the dialer, but only when the content is all digits.
 */
package cn.norrotia.barcode.ui;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import cn.norrotia.barcode.model.BarcodeType;

class ContentActionListener implements View.OnClickListener {

	final DetailActivity activity;

	ContentActionListener(DetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {

		if (activity.barcode.getType().equals(BarcodeType.TYPE_URL)) {
			Uri uri = Uri.parse(activity.barcode.getContent());
			Intent intent = new Intent(Intent.ACTION_VIEW, uri);
			// Any exception from starting the view, such as no app handling the link, becomes a
			// toast and a log line instead of a crash.
			try {
				activity.startActivity(intent);
			} catch (Exception e) {
				e.printStackTrace();
				Toast.makeText(activity.context, "对不起，该链接不合法", Toast.LENGTH_SHORT).show();
				Log.e(activity.tag, "no acticity found to hand intent.action.view");
			}
		} else {
			String phoneNumber = activity.barcode.getContent();
			// For example, 12345 opens the dialer, while 123-45 or an empty string fails the
			// one-or-more-digits pattern and the tap does nothing.
			if (phoneNumber != null && phoneNumber.matches("[0-9]{1,}")) {
				Uri uri = Uri.parse("tel:" + phoneNumber);
				Intent intent = new Intent(Intent.ACTION_DIAL, uri);
				activity.startActivity(intent);
			}
		}
	}
}
