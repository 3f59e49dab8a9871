package pelberex.epay.app.android.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Time stamps here are Unix seconds, as the server sends them.
 */
public final class DateUtil {

    private static final String PATTERN = "yyyy-MM-dd HH:mm:ss";

    private DateUtil() {
    }

    /**
     * Seconds to "yyyy-MM-dd HH:mm:ss" in the phone's time zone; "" when the text is no number
     * (callers pass ""+value, so a missing value arrives as "null").
     */
    public static String timeStamp2Date(String seconds) {
        if (seconds == null) {
            return "";
        }
        long value;
        try {
            value = Long.parseLong(seconds.trim());
        } catch (NumberFormatException e) {
            return "";
        }
        // SimpleDateFormat is not thread-safe, so each call makes its own. Seconds become
        // milliseconds: 86400 gives "1970-01-02 00:00:00" in UTC.
        return new SimpleDateFormat(PATTERN, Locale.getDefault()).format(new Date(value * 1000L));
    }

    /**
     * The current time in seconds.
     */
    public static String getNowTimeStamp() {
        // Integer division drops the milliseconds.
        return String.valueOf(System.currentTimeMillis() / 1000L);
    }
}
