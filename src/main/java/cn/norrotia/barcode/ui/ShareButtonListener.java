/*
 * Opens the text share dialog for ShareActivity with the text built in initData, not the field's
 * current contents.
 */
package cn.norrotia.barcode.ui;

import android.view.View;

import cn.norrotia.barcode.d.ShareDialogs;

class ShareButtonListener implements View.OnClickListener {

	final ShareActivity activity;

	ShareButtonListener(ShareActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		ShareDialogs.showTextShareDialog(activity, activity.shareText);
	}
}
