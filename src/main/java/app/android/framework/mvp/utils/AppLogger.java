package app.android.framework.mvp.utils;

import android.util.Log;

/**
 * Debug log: the values are written after the tag, separated by spaces.
 */
public final class AppLogger {

    private AppLogger() {
    }

    /**
     * e.g. d("T", "a", 1, null) logs "a 1 null" under T; a null array logs an empty line.
     */
    public static void d(String tag, Object... args) {
        StringBuilder message = new StringBuilder();
        if (args != null) {
            for (Object arg : args) {
                if (message.length() > 0) {
                    message.append(' ');
                }
                message.append(arg);
            }
        }
        Log.d(tag, message.toString());
    }
}
