/*
 * When the popup closes, edit mode ends and the button goes back to reading Edit.
 */
package cn.norrotia.barcode.ui;

import android.widget.PopupWindow;

import cn.norrotia.barcode.R;

class HistoryPopupDismissListener implements PopupWindow.OnDismissListener {

	final HistoryActivity activity;

	HistoryPopupDismissListener(HistoryActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onDismiss() {
		activity.nextButton.setText(R.string.edit);
		activity.editMode = false;
	}

}
