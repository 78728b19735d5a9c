/*
 * Builds the SQL text for creating, dropping and indexing t_setting, whose two state columns are
 * text that defaults to an empty string.
 */
package cn.norrotia.barcode.db;

public class SettingTable {
	public static String createTableSql() {
		StringBuilder sb = new StringBuilder();
		sb.append("CREATE TABLE t_setting(").append("_id INTEGER PRIMARY KEY AUTOINCREMENT,");
		sb.append("_shake_state TEXT NOT NULL DEFAULT '',");
		sb.append("_sound_state TEXT NOT NULL DEFAULT '' )");
		return sb.toString();
	}

	public static String dropTableSql() {
		return "DROP TABLE IF EXISTS t_setting";
	}

	public static String[] columns() {
		return new String[] { "_id", "_shake_state", "_sound_state" };
	}

	public static String createIndexSql() {
		// Index 1 of columns() is "_shake_state", the column this index covers.
		return "CREATE INDEX t_setting_idx ON t_setting ( " + columns()[1] + " );";
	}
}
