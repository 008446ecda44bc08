/*
 * Checks once, at class load, whether java.sql.Date exists and only then publishes the SQL date,
 * time and timestamp adapter factories. Otherwise all three stay null and HAS_SQL is false, so
 * callers must check it before use.
 */
package unnamed;

public abstract class SqlTypes {
    public static final boolean HAS_SQL;
    public static SqlDateAdapter.Factory dateAdapter;
    public static TimestampTypeAdapterFactory timestampAdapter;
    public static SqlTimeAdapter.Factory timeAdapter;

    static {
        // java.sql is not available on every platform
        boolean z;
        try {
            Class.forName("java.sql.Date");
            z = true;
        } catch (ClassNotFoundException unused) {
            // A missing class is the expected signal here, so the exception is not rethrown.
            z = false;
        }
        HAS_SQL = z;
        if (z) {
            dateAdapter = SqlDateAdapter.FACTORY;
            timeAdapter = SqlTimeAdapter.FACTORY;
            timestampAdapter = TimestampTypeAdapter.FACTORY;
        } else {
            dateAdapter = null;
            timeAdapter = null;
            timestampAdapter = null;
        }
    }
}
