// Stand-in for the platform's kd.bos.db.DB: reads metadata over JDBC.
package kd.bos.db;

import java.sql.*;
import java.util.*;

public class DB {
	public static List<FieldInfo> getFieldInfo(DBRoute route, String table) {
		return read(route, m -> m.getColumns(null, null, table, null), r -> new FieldInfo(r.getString("COLUMN_NAME"), r.getInt("DATA_TYPE"),
				r.getInt("COLUMN_SIZE"), r.getInt("DECIMAL_DIGITS"), r.getInt("NULLABLE") == DatabaseMetaData.columnNullable, r.getString("REMARKS")));
	}

	public static List<String> getPrimaryKeys(DBRoute route, String table) {
		return read(route, m -> m.getPrimaryKeys(null, null, table), r -> r.getString("COLUMN_NAME"));
	}

	public static List<IndexInfo> getIndexInfo(DBRoute route, String table) {
		Map<String, IndexInfo> indexes = new LinkedHashMap<>();
		read(route, m -> m.getIndexInfo(null, null, table, false, false), r -> indexes.computeIfAbsent(r.getString("INDEX_NAME"),
				name -> new IndexInfo(name, new ArrayList<>())).getIndexFieldInfo().add(new IndexInfo.IndexFieldInfo(r.getString("COLUMN_NAME"), r.getString("ASC_OR_DESC"))));
		return new ArrayList<>(indexes.values());
	}

	private interface Sql<A, B> {
		B apply(A a) throws SQLException;
	}

	private static <T> List<T> read(DBRoute route, Sql<DatabaseMetaData, ResultSet> query, Sql<ResultSet, T> row) {
		try (Connection c = DriverManager.getConnection(System.getProperty("db." + route.key())); ResultSet r = query.apply(c.getMetaData())) {
			List<T> list = new ArrayList<>();
			while (r.next()) {
				list.add(row.apply(r));
			}
			return list;
		} catch (SQLException e) {
			throw new IllegalStateException(e);
		}
	}
}
