/*
 * Packs a table's column and primary key metadata, under the given name, into a map the caller may
 * modify.
 */
package kd.isc.iscb.platform.core.connector.jdbc;

import java.util.HashMap;
import java.util.Map;

import kd.isc.iscb.util.db.Table;

public abstract class AbstractConnectionFactory {
	public static Map<String, Object> getMetaMap(Table table, String name) {
		// Map.of rejects null values, so a Table with null columns or primaryKeys throws
		// NullPointerException here.
		return new HashMap<>(Map.of("TABLE_NAME", name, "COLUMNS", table.columns(), "PRIMARY_KEYS", table.primaryKeys()));
	}
}
