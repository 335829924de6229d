/*
 * Typed getters over an index metadata map; an absent key gives null, and a wrongly typed value
 * fails only when cast.
 */
package kd.isc.iscb.util.db;

import java.util.List;
import java.util.Map;

public record Index(Map<String, Object> map) {
	public String getTableName() {
		return (String) map.get("TABLE_NAME");
	}

	public String getIndexName() {
		return (String) map.get("INDEX_NAME");
	}

	@SuppressWarnings("unchecked")
	public List<Map<String, String>> getColumns() {
		return (List<Map<String, String>>) map.get("COLUMNS");
	}
}
