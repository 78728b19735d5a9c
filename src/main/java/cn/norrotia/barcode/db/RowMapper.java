/*
 * Converts the row under a Cursor into an object for DbTemplate's queries.
 */
package cn.norrotia.barcode.db;

import android.database.Cursor;

public interface RowMapper {
	public Object mapRow(Cursor rs, int row);
}
