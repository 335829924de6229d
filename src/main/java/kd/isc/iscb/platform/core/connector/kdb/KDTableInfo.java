/*
 * Reads column, primary-key and index metadata from a kd.bos database and reshapes it into
 * JDBC-metadata-style maps from which Table and Index objects are built. A name of the form
 * "table@dbKey" is split into the bare table name and a DBRoute, and both go to the DB lookups.
 * getTable gathers the columns and primary keys. get passes that Table to
 * AbstractConnectionFactory.getMetaMap, and getIndex builds one Index per index.
 */
package kd.isc.iscb.platform.core.connector.kdb;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kd.bos.db.DB;
import kd.bos.db.DBRoute;
import kd.bos.db.FieldInfo;
import kd.bos.db.IndexInfo;
import kd.isc.iscb.platform.core.connector.jdbc.AbstractConnectionFactory;
import kd.isc.iscb.util.db.DataTypeUtil;
import kd.isc.iscb.util.db.Index;
import kd.isc.iscb.util.db.Table;

public class KDTableInfo {
	private static final String ASC_OR_DESC = "ASC_OR_DESC";
	private static final String COLUMN_NAME = "COLUMN_NAME";

	public static String getTableName(String fullname) {
		int i = fullname.indexOf('@');
		// For example, "orders@sales" gives "orders", and "orders" is returned unchanged.
		return i < 0 ? fullname : fullname.substring(0, i);
	}

	public static DBRoute getDbRoute(String fullname) {
		String dbKey = getDbString(fullname);
		return DBRoute.of(dbKey);
	}

	// full names look like "table@dbKey"; without a key the ISCB route is used
	private static String getDbString(String fullname) {
		int i = fullname.indexOf('@');
		return i < 0 ? "ISCB" : fullname.substring(i + 1);
	}

    public static Map<String, Object> get(String fullname) {
		Table table = getTable(fullname);
		return AbstractConnectionFactory.getMetaMap(table, fullname);
	}

	public static Map<String, Index> getIndex(String fullname) {
		String tableName = getTableName(fullname);
		DBRoute dbRoute = getDbRoute(fullname);
		List<IndexInfo> indexInfo = DB.getIndexInfo(dbRoute, tableName);
		Map<String, Index> indexs = new HashMap<>(indexInfo.size());
		for (IndexInfo info : indexInfo) {
			Map<String, Object> map = new HashMap<>(3);
			// The key is rebuilt through getDbString, so a plain "orders" is recorded as
			// "orders@ISCB".
			map.put("TABLE_NAME", tableName + '@' + getDbString(fullname));
			map.put("INDEX_NAME", info.getIndexName());
			List<Map<String, String>> columns = new ArrayList<>(1);
			for (IndexInfo.IndexFieldInfo fieldInfo : info.getIndexFieldInfo()) {
				Map<String, String> column = new HashMap<>();
				column.put(COLUMN_NAME, fieldInfo.getFieldName());
				column.put(ASC_OR_DESC, fieldInfo.getSortType());
				columns.add(column);
			}
			map.put("COLUMNS", columns);
			Index index = new Index(map);
			// Entries are keyed by index name, so a later index with the same name replaces an
			// earlier one.
			indexs.put(info.getIndexName(), index);
		}
		return indexs;
	}

	public static Table getTable(String fullname) {
		String tableName = getTableName(fullname);
		DBRoute dbRoute = getDbRoute(fullname);
		List<FieldInfo> fieldInfos = DB.getFieldInfo(dbRoute, tableName);
		List<Map<String, Object>> fields = new ArrayList<>(fieldInfos.size());
		for (FieldInfo info : fieldInfos) {
			Map<String, Object> map = new HashMap<>();
			map.put("COLUMN_NAME", info.getFieldName());
			map.put("DATA_TYPE", info.getJDBCDataType());
			map.put("TYPE_NAME", DataTypeUtil.getDataType(info.getJDBCDataType(), info.getDataPrecision(), info.getDataScale()));
			map.put("IS_NULLABLE", info.isNullable());
			map.put("REMARKS", info.getFieldComment());
			// Size and digits are fixed at -1 here; precision and scale reach the Table only
			// through TYPE_NAME.
			map.put("COLUMN_SIZE", -1);
			map.put("DECIMAL_DIGITS", -1);
			fields.add(map);
		}
		// The Table keeps the full name with its key, while the primary keys are looked up by the
		// bare name on the same route.
		return new Table(fullname, ' ', fields, DB.getPrimaryKeys(dbRoute, tableName));
	}
}
