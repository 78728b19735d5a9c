/*
 * Wraps an SQLiteOpenHelper with small delete and query routines that turn cursor rows into
 * objects through a RowMapper. Deletes use the writable database and queries the readable one.
 * Each query closes its cursor, but the database stays open and belongs to the helper.
 */
package cn.norrotia.barcode.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

public class DbTemplate {
	protected SQLiteOpenHelper openHelper;
	protected String primaryKey = "_id";

	public DbTemplate(SQLiteOpenHelper openHelper) {
		this.openHelper = openHelper;
	}

	public int deleteById(String table, String id) {
		return deleteWhere(table, primaryKey, id);
	}

	public int deleteWhere(String table, String column, String value) {
		// The value is bound as a "?" argument rather than spliced into the SQL; the result is the
		// number of rows removed, 0 when none match.
		return getDatabase(true).delete(table, column + "=?", new String[] { value });
	}

	public SQLiteDatabase getDatabase(boolean write) {
		return write ? openHelper.getWritableDatabase() : openHelper.getReadableDatabase();
	}

	/**
	 * Maps only the first row and returns null when there is none; the mapper's row argument
	 * receives the cursor's total row count.
	 */
	public Object queryOne(RowMapper rowMapper, String table, String[] columns, String where, String[] whereArgs, String groupBy, String having, String orderBy, String limit) {
		SQLiteDatabase db = getDatabase(false);
		Cursor cursor = db.query(table, columns, where, whereArgs, groupBy, having, orderBy, limit);

		try{
            if (cursor.moveToFirst()) {
                return rowMapper.mapRow(cursor,cursor.getCount());
            }
        }finally {
            // Runs even when mapRow throws, so the cursor is never left open.
            cursor.close();        
        }
		return null;
	}

	public void setPrimaryKey(String primaryKey) {
		this.primaryKey = primaryKey;
	}

	public List queryList(RowMapper rowMapper, String table, String[] columns, String where, String[] whereArgs, String groupBy, String having, String orderBy, String limit) {
		List result = new ArrayList();
		SQLiteDatabase db = getDatabase(false);
		Cursor cursor = db.query(table, columns, where, whereArgs, groupBy, having, orderBy, limit);
        try{
            while (cursor.moveToNext()) {
                // Every row is mapped with a row argument of 1; no rows gives an empty list, not
                // null.
                result.add(rowMapper.mapRow(cursor, 1));
            }
        }finally {
            cursor.close();    
        }
		return result;
	}
}
