package pelberex.epay.app.android.utils;

/**
 * Empty checks for strings; null counts as empty.
 */
public final class StringUtils {

    private StringUtils() {
    }

    public static boolean isEmpty(String str) {
        // Only null and a zero-length string count; a string of spaces is not empty.
        return str == null || str.length() == 0;
    }

    public static boolean isNotEmpty(String str) {
        return !isEmpty(str);
    }
}
