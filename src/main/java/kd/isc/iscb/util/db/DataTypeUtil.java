/*
 * Formats a JDBC type code as a SQL type name, adding a size for character and decimal types.
 */
package kd.isc.iscb.util.db;

import java.sql.JDBCType;

public class DataTypeUtil {
	public static String getDataType(int jdbcType, int precision, int scale) {
		// A code with no matching JDBCType makes valueOf throw IllegalArgumentException.
		JDBCType type = JDBCType.valueOf(jdbcType);
		return switch (type) {
		case CHAR, VARCHAR -> type.getName() + '(' + precision + ')';
		case DECIMAL, NUMERIC -> type.getName() + '(' + precision + ',' + scale + ')';
		default -> type.getName();
		};
	}
}
