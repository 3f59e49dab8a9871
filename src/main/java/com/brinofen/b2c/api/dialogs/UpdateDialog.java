/*
 * A progress dialog that is also the download task: run() blocks on a worker thread, downloads the
 * plugin to cachePath with a new NetworkManager, then posts the outcome to the main thread.
 */
package com.brinofen.b2c.api.dialogs;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.brinofen.b2c.api.core.IPOSUtils;
import com.brinofen.b2c.api.core.NetworkManager;
import com.brinofen.b2c.api.util.Global;
import com.brinofen.b2c.api.util.LogUtil;

/**
 * 下载新版插件时显示的进度框; run()在工作线程中下载, 完成后关闭进度框并安装插件,
 * 失败时通知商户支付已取消
 */
public class UpdateDialog extends android.app.ProgressDialog implements Runnable {

	private final String downloadUrl;
	private final String cachePath;
	private final IPOSUtils iposUtils;
	private final Handler mainHandler = new Handler(Looper.getMainLooper());

	public UpdateDialog(Context context, String downloadUrl, String cachePath,
			IPOSUtils iposUtils) {
		super(context);
		this.downloadUrl = downloadUrl;
		this.cachePath = cachePath;
		this.iposUtils = iposUtils;
		setTitle("提示");
		setMessage("正在下载安全支付组件, 请稍候...");
		setIndeterminate(true);
	}

	@Override
	public void run() {
		LogUtil.writer("开始下载插件:" + downloadUrl);
		final boolean success = new NetworkManager(getContext())
				.urlDownloadToFile(getContext(), downloadUrl, cachePath);
		LogUtil.writer("插件下载结果:" + success);
		// Posted to the main looper because dismissing the dialog, the Toast and the follow-up
		// message need the UI thread.
		mainHandler.post(new Runnable() {
			@Override
			public void run() {
				// The update flag is cleared whether the download succeeded or failed.
				Global.isUpdate = false;
				if (isShowing()) {
					dismiss();
				}
				if (success) {
					// Message 403 hands the file at cachePath to the installer.
					iposUtils.sendMessage(403, cachePath);
				} else {
					Toast.makeText(getContext(), "安全支付组件下载失败", Toast.LENGTH_SHORT).show();
					iposUtils.cancel();
				}
			}
		});
	}
}
