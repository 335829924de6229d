// Stand-in for the platform's kd.bos.db.FieldInfo.
package kd.bos.db;

public record FieldInfo(String getFieldName, int getJDBCDataType, int getDataPrecision, int getDataScale, boolean isNullable,
		String getFieldComment) {
}
