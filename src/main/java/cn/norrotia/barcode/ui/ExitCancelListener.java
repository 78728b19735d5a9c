/*
 * Negative button of the exit dialog: it cancels only the dialog, so the main activity keeps
 * running.
 */
package cn.norrotia.barcode.ui;

import android.content.DialogInterface;

class ExitCancelListener implements DialogInterface.OnClickListener {

	final MainActivity activity;

	ExitCancelListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.cancel();
	}
}
