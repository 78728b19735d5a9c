/*
 * Holds one process-wide SQLiteOpenHelper and supplies the create, drop and index statements that
 * DatabaseHelper runs. getInstance builds the single instance from the application context, so
 * callers may pass any Context. createTables must run before createIndexes.
 */
package cn.norrotia.barcode.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

public class DatabaseManager {
	static final String TAG = DatabaseManager.class.getSimpleName();
	private DatabaseHelper dbHelper;
	private static DatabaseManager instance;

	public DatabaseManager(Context context) {
		dbHelper = new DatabaseHelper(context);
	}

	/**
	 * Synchronized so that two threads calling at the same moment cannot build two helpers. Using
	 * the application context keeps the long-lived instance from holding an activity.
	 */
	public synchronized static DatabaseManager getInstance(Context context) {
		if (instance == null) {
			instance = new DatabaseManager(context.getApplicationContext());
		}
		return instance;
	}

	/**
	 * The version arguments are not consulted. A drop failure is logged and swallowed, so
	 * onUpgrade still goes on to recreate the tables.
	 */
	static void upgradeTables(SQLiteDatabase database, int oldVersion, int newVersion) {
		try {
			dropTables(database);
		} catch (Exception ex) {
			Log.e(TAG, "ex:", ex);
		}
	}

	static void createTables(SQLiteDatabase database) {
		database.execSQL(HistoryTable.createTableSql());
		database.execSQL(SettingTable.createTableSql());
	}

	private static void dropTables(SQLiteDatabase database) {
		database.execSQL(HistoryTable.dropTableSql());
		database.execSQL(SettingTable.dropTableSql());
	}

	static void createIndexes(SQLiteDatabase database) {
		database.execSQL(HistoryTable.createIndexSql());
		database.execSQL(SettingTable.createIndexSql());
	}

	public SQLiteOpenHelper getOpenHelper() {
		return dbHelper;
	}
}
