/*
 * Holds a table's name, quote character, column metadata maps and primary key names.
 */
package kd.isc.iscb.util.db;

import java.util.List;
import java.util.Map;

public record Table(String name, char quote, List<Map<String, Object>> columns, List<String> primaryKeys) {
}
