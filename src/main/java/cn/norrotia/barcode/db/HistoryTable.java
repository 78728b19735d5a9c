/*
 * Builds the SQL text for creating, dropping and indexing t_history, and lists its five columns in
 * the order queries request them.
 */
package cn.norrotia.barcode.db;

public class HistoryTable {
	public static String createTableSql() {
		StringBuilder sb = new StringBuilder();
		sb.append("CREATE TABLE t_history(").append("_id INTEGER PRIMARY KEY AUTOINCREMENT,");
		sb.append("type INTEGER NOT NULL DEFAULT 0,");
		sb.append("code TEXT NOT NULL DEFAULT '',");
		sb.append("isfavorite INTEGER NOT NULL DEFAULT 0,");
		sb.append("create_time DATETIME NOT NULL )");
		return sb.toString();
	}

	public static String dropTableSql() {
		return "DROP TABLE IF EXISTS t_history";
	}

	public static String[] columns() {
		return new String[] { "_id", "type", "code", "isfavorite", "create_time" };
	}

	public static String createIndexSql() {
		// Index 2 of columns() is "code", so the index covers the column that searches and
		// existsByCode filter on.
		return "CREATE INDEX t_history_idx ON t_history ( " + columns()[2] + " );";
	}
}
