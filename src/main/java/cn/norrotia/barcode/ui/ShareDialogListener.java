/*
 * Carries out the share choice picked in the dialog from ResultButtonListener, using the result
 * screen's content. It posts to Weibo through ShareManager with a toast callback, or opens a
 * compose screen for e-mail or SMS; an index outside 0 to 2 does nothing.
 */
package cn.norrotia.barcode.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import cn.norrotia.barcode.d.ShareResultToast;
import cn.norrotia.barcode.e.ShareManager;

class ShareDialogListener implements DialogInterface.OnClickListener {

	final ResultButtonListener parent;

	ShareDialogListener(ResultButtonListener parent) {
		this.parent = parent;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// 0: share to Weibo, 1: share by e-mail, 2: share by SMS
		switch (which) {
		case 0:
			// Authorizes first when not bound; the screen stays open.
			new ShareManager(parent.activity).share(parent.activity.content, null, new ShareResultToast(parent.activity));
			break;
		case 1:
			try {
				// The mailto and smsto URIs carry no address, so the user picks the recipient. The
				// result screen closes only once the start succeeds; a failure prints a stack
				// trace and keeps it open.
				Uri uri = Uri.parse("mailto:");
				Intent it = new Intent(Intent.ACTION_SENDTO, uri);
				it.putExtra(Intent.EXTRA_SUBJECT, "分享二维码");
				it.putExtra(Intent.EXTRA_TEXT, parent.activity.content);
				parent.activity.startActivity(it);
				parent.activity.finish();
			} catch (Exception exception) {
				exception.printStackTrace();
			}
			break;
		case 2:
			try {
				Uri uri = Uri.parse("smsto:");
				Intent it = new Intent(Intent.ACTION_SENDTO, uri);
				it.putExtra("sms_body", parent.activity.content);
				parent.activity.startActivity(it);
				parent.activity.finish();
			} catch (Exception exception) {
				exception.printStackTrace();
			}
			break;
		}
	}
}
