/*
 * Turns package broadcasts for the plugin into install-state callbacks: an added package gives
 * true and a removed one gives false.
 */
package com.brinofen.b2c.api.core;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.brinofen.b2c.api.util.LogUtil;

/**
 * 监听插件(com.brinofen.ipos2)的安装和卸载, 并通知IPOSUtils
 */
public class InstallReceiver extends BroadcastReceiver {

	private static final String IPOS_PACKAGE = "com.brinofen.ipos2";

	private InstallReceiverListener listener;

	public void setIPOSUtilsListener(InstallReceiverListener listener) {
		this.listener = listener;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		Uri data = intent.getData();
		// The data of a package broadcast is a package URI, so its scheme-specific part is the
		// package name.
		if (listener == null || data == null
				|| !IPOS_PACKAGE.equals(data.getSchemeSpecificPart())) {
			return;
		}
		if (Intent.ACTION_PACKAGE_ADDED.equals(intent.getAction())) {
			LogUtil.writer("插件已安装");
			listener.notifyInstallState(true);
		} else if (Intent.ACTION_PACKAGE_REMOVED.equals(intent.getAction())
				&& !intent.getBooleanExtra(Intent.EXTRA_REPLACING, false)) {
			LogUtil.writer("插件已卸载");
			listener.notifyInstallState(false);
		}
	}
}
