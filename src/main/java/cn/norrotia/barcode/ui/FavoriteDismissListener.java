/*
 * When the favorites popup closes, returns FavoriteActivity to normal mode. The next button reads
 * edit again, and editMode is cleared so item taps open details instead of toggling selection.
 */
package cn.norrotia.barcode.ui;

import android.widget.PopupWindow;

import cn.norrotia.barcode.R;

class FavoriteDismissListener implements PopupWindow.OnDismissListener {

	final FavoriteActivity activity;

	FavoriteDismissListener(FavoriteActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onDismiss() {
		activity.nextButton.setText(R.string.edit);
		activity.editMode = false;
	}

}
