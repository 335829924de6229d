/*
 * Tests KDTableInfo against an H2 in-memory database named by a system property, covering name
 * splitting, column and key metadata, and index column order.
 */
package kd.isc.iscb.platform.core.connector.kdb;

import static org.junit.Assert.assertEquals;

import java.util.List;
import java.util.Map;

import org.junit.Test;

import kd.isc.iscb.util.db.Index;

public class KDTableInfoTest {
	static {
		// The unnamed H2 memory database is private to each connection, so INIT rebuilds t_a and
		// ix_a on every connect; the escaped semicolon separates the two statements, and
		// lower-case names let "t_a" match metadata lookups.
		System.setProperty("db.ISCB", "jdbc:h2:mem:;DATABASE_TO_LOWER=TRUE;INIT=create table t_a(id int primary key, amount decimal(10,2) not null,"
				+ " name varchar(20))\\;create index ix_a on t_a(name, amount desc)");
	}

	@Test
	public void splitsFullNameAtFirstAt() {
		assertEquals("t_a", KDTableInfo.getTableName("t_a@db@x"));
		assertEquals("db@x", KDTableInfo.getDbRoute("t_a@db@x").key());
		assertEquals("t_a", KDTableInfo.getTableName("t_a"));
		// With no '@' in the name, the route falls back to ISCB, the key whose property is set
		// above.
		assertEquals("ISCB", KDTableInfo.getDbRoute("t_a").key());
	}

	@Test
	@SuppressWarnings("unchecked")
	public void readsColumnsAndPrimaryKeys() {
		Map<String, Object> meta = KDTableInfo.get("t_a");
		assertEquals(List.of("id"), meta.get("PRIMARY_KEYS"));
		List<Map<String, Object>> columns = (List<Map<String, Object>>) meta.get("COLUMNS");
		// Sizes appear only for character and decimal types, so INTEGER has none, and IS_NULLABLE
		// is a boolean.
		assertEquals(List.of("INTEGER false", "DECIMAL(10,2) false", "VARCHAR(20) true"),
				columns.stream().map(column -> column.get("TYPE_NAME") + " " + column.get("IS_NULLABLE")).toList());
	}

	@Test
	public void readsIndexColumnsInOrder() {
		Index index = KDTableInfo.getIndex("t_a").get("ix_a");
		// The index's table name carries the route suffix even though only "t_a" was passed.
		assertEquals("t_a@ISCB", index.getTableName());
		// Columns keep their declared index order, and "desc" on amount shows as D.
		assertEquals(List.of(Map.of("COLUMN_NAME", "name", "ASC_OR_DESC", "A"), Map.of("COLUMN_NAME", "amount", "ASC_OR_DESC", "D")),
				index.getColumns());
	}
}
