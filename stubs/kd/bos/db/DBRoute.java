// Stand-in for the platform's kd.bos.db.DBRoute.
package kd.bos.db;

public record DBRoute(String key) {
	public static DBRoute of(String key) {
		return new DBRoute(key);
	}
}
