/*
 * Opens the app's SQLite file at schema version 1 and hands schema work to DatabaseManager's
 * static helpers.
 */
package cn.norrotia.barcode.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

class DatabaseHelper extends SQLiteOpenHelper {
	private static final int VERSION = 1;
	private static final String DB_NAME = "wisetone.db";

	public DatabaseHelper(Context context) {
		super(context, DB_NAME, null, VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase database) {
		Log.d(DatabaseManager.TAG, "create database");
		// Indexes come after the tables because each index statement names a table that must
		// already exist.
		DatabaseManager.createTables(database);
		DatabaseManager.createIndexes(database);
	}

	@Override
	public void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
		Log.d(DatabaseManager.TAG, "upgrade database");
		DatabaseManager.upgradeTables(database, oldVersion, newVersion);
		// An upgrade drops both tables and recreates them empty, so existing rows are not carried
		// across a version change.
		onCreate(database);
	}
}
