/*
 * Puts the detail screen's barcode content on the clipboard through the older text
 * ClipboardManager, then confirms with a short toast.
 */
package cn.norrotia.barcode.ui;

import android.app.Activity;
import android.text.ClipboardManager;
import android.view.View;
import android.widget.Toast;

class CopyContentListener implements View.OnClickListener {

	final DetailActivity activity;

	CopyContentListener(DetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		ClipboardManager manager = (ClipboardManager) activity.context.getSystemService(Activity.CLIPBOARD_SERVICE);
		manager.setText(this.activity.barcode.getContent());
		Toast.makeText(activity.context, "复制成功", Toast.LENGTH_SHORT).show();
	}
}
