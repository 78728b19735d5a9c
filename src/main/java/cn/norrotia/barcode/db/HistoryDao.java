/*
 * Reads and writes scan records in t_history through a DbTemplate bound to the shared open helper.
 * Insert, delete and favorite updates run under one static lock. The find and search methods query
 * without the lock and return HistoryItem lists, newest first.
 */
package cn.norrotia.barcode.db;

import android.content.ContentValues;
import android.content.Context;
import android.text.TextUtils;

import cn.norrotia.barcode.model.BarcodeType;
import cn.norrotia.barcode.model.HistoryItem;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class HistoryDao {
	/**
	 * A zero-length array used only as a monitor; being static, it serialises these writes across
	 * all HistoryDao objects.
	 */
	public static final byte[] LOCK = new byte[0];
	private static final RowMapper ROW_MAPPER = new HistoryRowMapper();
	private DbTemplate helper;

	public HistoryDao(Context context) {
		helper = new DbTemplate(DatabaseManager.getInstance(context).getOpenHelper());
		helper.setPrimaryKey("_id");
	}

	public long insert(BarcodeType type, String code, Boolean favorite) {
		synchronized (LOCK) {
			// TextUtils.isEmpty is true for both null and "", so neither is stored and the caller
			// gets -1, the same value insert returns on failure.
			if (TextUtils.isEmpty(code)) {
				return -1;
			}
			DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
			ContentValues values = new ContentValues();
			// The ordinal is stored, so BarcodeType's constant order must stay fixed;
			// HistoryRowMapper turns the number back into a constant by index.
			values.put("type", type.ordinal());
			values.put("code", code);
			values.put("isfavorite", favorite);
			// This fixed-width, largest-unit-first format sorts as text in time order, which
			// "create_time desc" relies on to list the newest first.
			values.put("create_time", dateFormat.format(Calendar.getInstance().getTime()));
			return helper.getDatabase(true).insert("t_history", null, values);
		}
	}

	public List findAll() {
		List histories = helper.queryList(ROW_MAPPER, "t_history", HistoryTable.columns(), null, null, null, null, "create_time desc", null);
		return histories;
	}

	public List searchByCode(String code) {
		// The search text sits inside % wildcards, so any code containing it matches; a % or _ in
		// the text also acts as a wildcard.
		List histories = helper.queryList(ROW_MAPPER, "t_history", HistoryTable.columns(), "code like ?", new String[] { "%" + code + "%" }, null, null, "create_time desc", null);
		return histories;
	}

	public boolean deleteById(Integer id) {
		synchronized (LOCK) {
			return helper.deleteById("t_history", String.valueOf(id)) > 0;
		}
	}

	public boolean updateFavorite(Integer id, Boolean isFavorite) {
		synchronized (LOCK) {
			ContentValues values = new ContentValues();
			values.put("isfavorite", isFavorite);
			return helper.getDatabase(true).update("t_history", values, "_id = ?", new String[] { String.valueOf(id) }) > 0;
		}
	}

	public HistoryItem findById(Integer id) {
		return (HistoryItem) helper.queryOne(ROW_MAPPER, "t_history", HistoryTable.columns(), "_id=?", new String[] { String.valueOf(id) }, null, null, null, "1");
	}

	public List findFavorites() {
		// Matches the 1 that a true Boolean becomes when insert or updateFavorite stores it.
		List favorites = helper.queryList(ROW_MAPPER, "t_history", HistoryTable.columns(), "isfavorite=1", null, null, null, "create_time desc", null);
		return favorites;
	}

	public boolean existsByCode(String code) {
		List histories = helper.queryList(ROW_MAPPER, "t_history", HistoryTable.columns(), "code = ?", new String[]{code}, null, null, "create_time desc", null);
		return histories.size() > 0;
	}

	public List searchFavoritesByCode(String text) {
		List favorites = helper.queryList(ROW_MAPPER, "t_history", HistoryTable.columns(), "isfavorite=1 and code like ?", new String[]{"%" + text + "%"}, null, null, "create_time desc", null);
		return favorites;
	}
}
