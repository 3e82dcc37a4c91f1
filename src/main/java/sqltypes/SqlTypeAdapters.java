/*
 * Exposes Gson adapter factories for java.sql Date, Time and Timestamp, with AVAILABLE recording
 * whether java.sql.Date could be loaded.
 */
package sqltypes;

import com.google.gson.TypeAdapterFactory;

public abstract class SqlTypeAdapters {
    public static TypeAdapterFactory DATE_ADAPTER;

    public static TimestampFactory TIMESTAMP_FACTORY;

    static {
        // The java.sql types are only supported when the package can be loaded.
        boolean sAvailable = true;
        try {
            Class.forName("java.sql.Date");
        } catch (ClassNotFoundException e) {
            sAvailable = false;
        }
        AVAILABLE = sAvailable;
        // When the class is missing, all three factories stay null, so callers must check
        // AVAILABLE or test for null before registering them.
        if (sAvailable) {
            TIME_ADAPTER = TimeAdapter.FACTORY;
            DATE_ADAPTER = DateAdapter.FACTORY;
            TIMESTAMP_FACTORY = TimestampAdapter.FACTORY;
        } else {
            TIMESTAMP_FACTORY = null;
            DATE_ADAPTER = null;
            TIME_ADAPTER = null;
        }
    }


    public static final boolean AVAILABLE;

    public static TypeAdapterFactory TIME_ADAPTER;
}
