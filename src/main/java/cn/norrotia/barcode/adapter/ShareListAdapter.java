/*
 * Shows a list of share option titles in rows inflated from share_list_item, and reuses inflated
 * rows through a ShareViewHolder kept in each view's tag.
 */
package cn.norrotia.barcode.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.norrotia.barcode.R;

import java.util.List;

public class ShareListAdapter extends BaseAdapter {
	private Context context;
	private List items;

	public ShareListAdapter(Context context, List items) {
		this.context = context;
		this.items = items;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int i) {
		return items.get(i);
	}

	@Override
	public long getItemId(int i) {
		return i;
	}

	@Override
	public View getView(int i, View view, ViewGroup viewGroup) {
		// Items must be Strings; any other element type fails this cast.
		String item = (String) getItem(i);
		ShareViewHolder holder = null;
		if (view == null) {
			view = LayoutInflater.from(context).inflate(R.layout.share_list_item, null);
			holder = new ShareViewHolder();
			holder.titleText = (TextView) view.findViewById(R.id.item_title);
			holder.iconView = (ImageView) view.findViewById(R.id.item_icon);
			view.setTag(holder);
		} else {
			holder = (ShareViewHolder) view.getTag();
		}
		holder.titleText.setText(item);
		// The icon's level follows the position, so the drawable's level list must match item
		// order: row 0 shows level 0, row 1 shows level 1.
		holder.iconView.setImageLevel(i);
		return view;
	}
}
