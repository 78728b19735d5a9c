/*
 * Deletes the history rows selected in the adapter, then reloads the list and refreshes the delete
 * button, in that order.
 */
package cn.norrotia.barcode.ui;

import android.view.View;

class HistoryDeleteClickListener implements View.OnClickListener {

	final HistoryActivity activity;

	HistoryDeleteClickListener(HistoryActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.adapter.deleteSelected();
		activity.refreshData();
		activity.updateDeleteButton();
	}
}
