/*
 * Writes SDK log lines to Logcat under the tag "IPOS", and only while debug is true.
 */
package com.brinofen.b2c.api.util;

import android.util.Log;

/**
 * 插件SDK的日志, 只有打开调试(IPOSUtils.setDebug)时才输出
 */
public class LogUtil {

	private static final String TAG = "IPOS";

	public static boolean debug = false;

	public static void writer(String msg) {
		if (debug) {
			Log.d(TAG, String.valueOf(msg));
		}
	}
}
