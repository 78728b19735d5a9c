/*
 * Turns the current t_history cursor row into a HistoryItem, finding each of the five columns by
 * name.
 */
package cn.norrotia.barcode.db;

import android.database.Cursor;

import cn.norrotia.barcode.model.BarcodeType;
import cn.norrotia.barcode.model.HistoryItem;

final class HistoryRowMapper implements RowMapper {

	public HistoryItem toItem(Cursor rs, int i) {
		HistoryItem item = new HistoryItem();
		item.setId(rs.getInt(rs.getColumnIndex("_id")));
		// The stored integer indexes BarcodeType.values(), so 0 gives TYPE_TEXT and 1 gives
		// TYPE_URL; a number outside that range throws.
		item.setType(BarcodeType.values()[rs.getInt(rs.getColumnIndex("type"))]);
		item.setContent(rs.getString(rs.getColumnIndex("code")));
		item.setFavorite(rs.getInt(rs.getColumnIndex("isfavorite")) == 1);
		item.setCreateTime(rs.getString(rs.getColumnIndex("create_time")));
		return item;
	}

	@Override
	public Object mapRow(Cursor rs, int i) {
		return toItem(rs, i);
	}
}
