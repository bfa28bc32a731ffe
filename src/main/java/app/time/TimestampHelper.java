/*
 * Appends the current time as a seventeen-digit stamp, year down to milliseconds, using one shared
 * static formatter.
 */
package app.time;

import java.text.SimpleDateFormat;

public final class TimestampHelper {
    public static final SimpleDateFormat timestampFormat = new SimpleDateFormat("yyyyMMddHHmmssSSS");

    public static String appendTimestamp(String str) {
        return str + timestampFormat.format(System.currentTimeMillis());
    }
}
