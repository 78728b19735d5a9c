/*
 * Flips the favorite flag of one history record when its icon is tapped, then reloads the
 * adapter's rows from the database.
 */
package cn.norrotia.barcode.adapter;

import android.view.View;

import cn.norrotia.barcode.model.HistoryItem;

class ToggleFavoriteListener implements View.OnClickListener {
	final BarcodeAdapter adapter;
	final HistoryItem item;

	ToggleFavoriteListener(BarcodeAdapter adapter, HistoryItem item) {
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public void onClick(View v) {
		// The new value negates the flag of the item captured when the cell was bound. The reload
		// that follows lets each cell show the stored state.
		adapter.historyDao.updateFavorite(item.getId(), !item.isFavorite());
		if (adapter.favoriteMode) {
			adapter.setData(adapter.historyDao.findFavorites());
			adapter.notifyDataSetChanged();
		} else {
			adapter.setData(adapter.historyDao.findAll());
		}
	}
}
