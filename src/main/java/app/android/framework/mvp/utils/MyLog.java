package app.android.framework.mvp.utils;

import android.util.Log;

/**
 * Debug log line under the tag "MyLog".
 */
public final class MyLog {

    private static final String TAG = "MyLog";

    private MyLog() {
    }

    public static void print(String msg) {
        // String.valueOf lets a null message log as "null".
        Log.d(TAG, String.valueOf(msg));
    }
}
