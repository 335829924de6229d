// Stand-in for the platform's kd.bos.db.IndexInfo.
package kd.bos.db;

import java.util.List;

public record IndexInfo(String getIndexName, List<IndexFieldInfo> getIndexFieldInfo) {
	public record IndexFieldInfo(String getFieldName, String getSortType) {
	}
}
