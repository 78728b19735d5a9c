/*
 * Binds scan history records to grid cells for either the history screen or the favorites screen,
 * and tracks which records the user has picked while editing. Each cell reads the host activity's
 * edit mode to choose between the type icon and a selection mark. It also shows the type, content,
 * date and favorite flag, and in history mode it wires the favorite icon to a
 * ToggleFavoriteListener. Selected record ids go to HistoryDao one by one in deleteSelected.
 */
package cn.norrotia.barcode.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.norrotia.barcode.R;
import cn.norrotia.barcode.db.HistoryDao;
import cn.norrotia.barcode.model.HistoryItem;
import cn.norrotia.barcode.ui.FavoriteActivity;
import cn.norrotia.barcode.ui.HistoryActivity;

import java.util.ArrayList;
import java.util.List;

public class BarcodeAdapter extends BaseAdapter {
	private List data;
	private Activity activity;
	/**
	 * Holds Integer record ids, not positions, so a selection still points at the same records
	 * after the list is reloaded in another order.
	 */
	private List selectedIds = new ArrayList();
	HistoryDao historyDao;
	/**
	 * True means the activity must be a FavoriteActivity and reloads fetch favorites only; false
	 * means a HistoryActivity and reloads fetch every record.
	 */
	Boolean favoriteMode;

	public BarcodeAdapter(Activity activity, List data) {
		this(activity, data, false);
	}

	public BarcodeAdapter(Activity activity, List data, boolean favoriteMode) {
		this.activity = activity;
		this.data = data;
		this.favoriteMode = favoriteMode;
		historyDao = new HistoryDao(this.activity);
	}

	public List getSelectedIds() {
		return selectedIds;
	}

	/**
	 * The parameter is an Integer, so remove resolves to remove(Object) and drops the id itself;
	 * an int argument would remove by index instead.
	 */
	public void toggleSelection(Integer id) {
		if (!selectedIds.contains(id)) {
			selectedIds.add(id);
		} else {
			selectedIds.remove(id);
		}
		notifyDataSetChanged();
	}

	public void setData(List data) {
		this.data = data;
		this.notifyDataSetChanged();
	}

	public void clearSelection() {
		selectedIds.clear();
		notifyDataSetChanged();
	}

	/**
	 * Returns how many rows the database actually deleted, and ids whose delete failed stay
	 * selected. The adapter's data is not reloaded here, so deleted cells remain until fresh rows
	 * are passed to setData.
	 */
	public int deleteSelected() {
		int count = 0;
		if (selectedIds.size() > 0) {
			List deleted = new ArrayList();
			for (Integer id : (List<Integer>) selectedIds) {
				if (historyDao.deleteById(id)) {
					deleted.add(id);
					count++;
				}
			}
			selectedIds.removeAll(deleted);
		}
		return count;
	}

	@Override
	public int getCount() {
		return data.size();
	}

	@Override
	public Object getItem(int position) {
		return data.get(position);
	}

	@Override
	public long getItemId(int position) {
		return ((HistoryItem) data.get(position)).getId();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		HistoryItem item = (HistoryItem) getItem(position);
		if (convertView == null) {
			convertView = LayoutInflater.from(activity).inflate(R.layout.grid_item, null);
			holder = new ViewHolder();
			holder.typeText = (TextView) convertView.findViewById(R.id.item_type);
			holder.codeText = (TextView) convertView.findViewById(R.id.item_code);
			holder.iconView = (ImageView) convertView.findViewById(R.id.item_icon);
			holder.favoriteView = (ImageView) convertView.findViewById(R.id.item_favorite);
			holder.selectedView = (ImageView) convertView.findViewById(R.id.item_selected);
			holder.timeText = (TextView) convertView.findViewById(R.id.item_createTime);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		boolean isEdit = (favoriteMode) ? ((FavoriteActivity) activity).isEditMode() : ((HistoryActivity) activity).isEditMode();
		if (isEdit) {
			holder.iconView.setVisibility(View.GONE);
			holder.selectedView.setVisibility(View.VISIBLE);
		} else {
			holder.iconView.setVisibility(View.VISIBLE);
			holder.selectedView.setVisibility(View.GONE);
		}

		switch (item.getType()) {
		case TYPE_TEXT:
			holder.typeText.setText(R.string.type_text);
			holder.iconView.setImageResource(R.drawable.icon_text);
			break;
		case TYPE_URL:
			holder.typeText.setText(R.string.type_url);
			holder.iconView.setImageResource(R.drawable.icon_links);
			break;
		}

		holder.favoriteView.setImageLevel((item.isFavorite()) ? 1 : 0);
		// Keeps the text before the first space, which is the date part of the "yyyy-MM-dd
		// HH:mm:ss" value HistoryDao stores.
		holder.timeText.setText(String.valueOf(item.getCreateTime()).split(" ")[0]);
		if (!favoriteMode) {
			holder.favoriteView.setOnClickListener(new ToggleFavoriteListener(this, item));
		}

		if (selectedIds != null) {
			// getId returns an int, and it is boxed to Integer here so it matches the boxed ids
			// that toggleSelection stores.
			holder.selectedView.setImageLevel((selectedIds.contains(item.getId())) ? 1 : 0);
		}

		holder.codeText.setText(item.getContent());

		return convertView;
	}
}
