/*
 * A process-wide timer that measures how long the plugin takes to launch and logs the result
 * through LogUtil.
 */
package com.brinofen.b2c.api.util;

import android.os.SystemClock;

/**
 * 插件唤起计时: 发起唤起时开始, 收到插件已唤起的广播时停止, 并记录耗时
 */
public class TimerUtil {

	private static TimerUtil instance;

	/**
	 * -1 means not running, so a stop without a start logs nothing; elapsedRealtime is unaffected
	 * by wall-clock changes.
	 */
	private long startTime = -1;

	private TimerUtil() {
	}

	public static synchronized TimerUtil getInstance() {
		if (instance == null) {
			instance = new TimerUtil();
		}
		return instance;
	}

	public synchronized void setTimer() {
		startTime = SystemClock.elapsedRealtime();
		LogUtil.writer("开始计时");
	}

	public synchronized void stopTimer() {
		if (startTime < 0) {
			return;
		}
		LogUtil.writer("插件唤起耗时:" + (SystemClock.elapsedRealtime() - startTime) + "ms");
		startTime = -1;
	}
}
