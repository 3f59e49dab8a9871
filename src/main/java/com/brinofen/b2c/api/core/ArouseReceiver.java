/*
 * Broadcast receiver that, on any intent it receives, stops the shared TimerUtil timer and logs
 * that the plugin was woken. It does not read the intent.
 */
package com.brinofen.b2c.api.core;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.brinofen.b2c.api.util.LogUtil;
import com.brinofen.b2c.api.util.TimerUtil;

public class ArouseReceiver extends BroadcastReceiver{

	@Override
	public void onReceive(Context context, Intent intent) {
		TimerUtil.getInstance().stopTimer();
		LogUtil.writer("插件已唤起,停止计时");
	}

}
