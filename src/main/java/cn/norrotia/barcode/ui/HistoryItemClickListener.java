/*
 * Handles taps on history rows: outside edit mode it opens the row's details, passing its id and
 * the current title as the back label; in edit mode it toggles the row's selection and updates the
 * delete button.
 */
package cn.norrotia.barcode.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import cn.norrotia.barcode.model.HistoryItem;

class HistoryItemClickListener implements AdapterView.OnItemClickListener {

	final HistoryActivity activity;

	HistoryItemClickListener(HistoryActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView adapterView, View view, int position, long id) {
		HistoryItem item = (HistoryItem) adapterView.getAdapter().getItem(position);
		if (!activity.editMode) {
			Bundle b = new Bundle();
			b.putInt("id", item.getId());
			b.putString("back", activity.titleView.getText().toString());
			// Started through the parent activity that hosts this screen, not through this
			// activity itself.
			activity.getParent().startActivity(new Intent(activity.context, DetailActivity.class).putExtras(b));
		} else {
			activity.adapter.toggleSelection(item.getId());
			activity.updateDeleteButton();
		}
	}
}
