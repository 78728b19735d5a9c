/*
 * Deletes the favorites selected in the adapter, then reloads the list and refreshes the delete
 * button, in that order.
 */
package cn.norrotia.barcode.ui;

import android.view.View;

class FavoriteDeleteClickListener implements View.OnClickListener {

	final FavoriteActivity activity;

	FavoriteDeleteClickListener(FavoriteActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.adapter.deleteSelected();
		activity.refreshData();
		activity.updateDeleteButton();
	}
}
