/*
 * Runs the SDK's dialogs on the main thread for code on any thread. sendMessage(what, ...) posts
 * to a handler on the main looper, and handleUiMessage then shows or closes the progress dialog,
 * starts the package installer, or asks whether to update the plugin. Results for the merchant go
 * straight to the merchant's own Handler. The progress dialog is static, so one instance can close
 * what another opened, and at most one shows at a time.
 */
package com.brinofen.b2c.api.core;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.brinofen.b2c.api.beans.InitRespbean;
import com.brinofen.b2c.api.util.LogUtil;

import java.io.File;

/**
 * IPOSUtils和IPOSBinder的公共部分: 上下文, 以及在主线程中处理的界面消息:
 * 401 显示进度框(String[]{标题,内容}), 404 显示可取消的进度框(Object[]{标题,内容,OnCancelListener}),
 * 402 关闭进度框, 403 安装插件(apk路径), 405 询问是否更新插件(InitRespbean), 406 直接下载新版插件。
 * 其它消息号带结果串交给商户的Handler(sendMessage(what, obj, target))。
 */
public abstract class IPOSBase {

	/** 进度框由IPOSBinder打开、由IPOSUtils关闭, 所以两者共用一个 */
	private static ProgressDialog progressDialog;

	protected String tagName;

	/** 处理更新消息(405/406)的IPOSUtils, 只有IPOSUtils自己会设置 */
	protected IPOSUtils iposUtils;

	private final Context context;
	private final Handler uiHandler;

	public IPOSBase(Context context) {
		this.context = context;
		// Bound to the main looper so dialogs are created on the UI thread even when sendMessage
		// is called from a worker; returning true marks each message handled.
		this.uiHandler = new Handler(Looper.getMainLooper(), new Handler.Callback() {
			@Override
			public boolean handleMessage(Message msg) {
				handleUiMessage(msg.what, msg.obj);
				return true;
			}
		});
	}

	public Context getContext() {
		return context;
	}

	protected abstract String getTag();

	/** assets中随应用发布的插件安装包的文件名 */
	public String getIPosReleaseName() {
		return "ipos2_release.apk";
	}

	public void sendMessage(int what) {
		uiHandler.obtainMessage(what).sendToTarget();
	}

	public void sendMessage(int what, Object obj) {
		uiHandler.obtainMessage(what, obj).sendToTarget();
	}

	/** 把结果交给商户的Handler */
	public void sendMessage(int what, Object obj, Handler target) {
		if (target != null) {
			target.obtainMessage(what, obj).sendToTarget();
		}
	}

	private void handleUiMessage(int what, Object obj) {
		switch (what) {
		case 401: {
			// The casts follow the message contract: 401 needs a String[] of title and text, and
			// 404 needs an Object[] whose third item is the cancel listener. Any other type throws
			// ClassCastException on the main thread.
			String[] texts = (String[]) obj;
			showProgress(texts[0], texts[1], null);
			break;
		}
		case 404: {
			Object[] args = (Object[]) obj;
			showProgress((String) args[0], (String) args[1],
					(DialogInterface.OnCancelListener) args[2]);
			break;
		}
		case 402:
			dismissProgress();
			break;
		// 403, 405 and 406 all close the progress dialog before installing, asking or downloading.
		case 403:
			dismissProgress();
			installApk((String) obj);
			break;
		case 405:
			dismissProgress();
			askUpdate((InitRespbean) obj);
			break;
		case 406:
			dismissProgress();
			// Without iposUtils, a 406 only closes the dialog.
			if (iposUtils != null) {
				iposUtils.goDownLoad();
			}
			break;
		default:
			break;
		}
	}

	private boolean canShowDialog() {
		// A dialog needs an Activity window; an application context or a finishing activity has
		// none.
		return context instanceof Activity && !((Activity) context).isFinishing();
	}

	/** 有取消监听时进度框可以取消, 取消后由监听通知商户 */
	private void showProgress(String title, String message,
			DialogInterface.OnCancelListener onCancel) {
		// Closing the old dialog first keeps only one on screen; when no window is available, the
		// call only closes it.
		dismissProgress();
		if (!canShowDialog()) {
			return;
		}
		ProgressDialog dialog = new ProgressDialog(context);
		dialog.setTitle(title);
		dialog.setMessage(message);
		dialog.setIndeterminate(true);
		dialog.setCancelable(onCancel != null);
		dialog.setCanceledOnTouchOutside(false);
		dialog.setOnCancelListener(onCancel);
		dialog.show();
		// Stored only after show, so a failed show leaves no stale reference.
		progressDialog = dialog;
	}

	private static void dismissProgress() {
		if (progressDialog != null) {
			try {
				// Dismissing a dialog whose activity is gone can throw; the reference is cleared
				// either way.
				progressDialog.dismiss();
			} catch (Exception e) {
				e.printStackTrace();
			}
			progressDialog = null;
		}
	}

	/** 交给系统安装器; 装好后InstallReceiver通知IPOSUtils继续支付 */
	private void installApk(String path) {
		try {
			Intent intent = new Intent(Intent.ACTION_VIEW);
			intent.setDataAndType(Uri.fromFile(new File(path)),
					"application/vnd.android.package-archive");
			// Needed to start an activity from a context that may not be an Activity.
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(intent);
		} catch (Exception e) {
			LogUtil.writer("无法安装插件:" + e.getMessage());
			if (iposUtils != null) {
				iposUtils.cancel();
			}
		}
	}

	/** 有可选的新版插件: 更新则下载, 不更新则用已装的插件继续支付 */
	private void askUpdate(InitRespbean respbean) {
		if (iposUtils == null) {
			return;
		}
		// With no window to ask in, the payment is cancelled instead of left waiting.
		if (!canShowDialog()) {
			iposUtils.cancel();
			return;
		}
		String prompt = respbean.getPrompt();
		new AlertDialog.Builder(context)
				.setTitle("提示")
				.setMessage(TextUtils.isEmpty(prompt) ? "安全支付组件有新版本, 是否更新?" : prompt)
				.setCancelable(false)
				.setPositiveButton("更新", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						iposUtils.goDownLoad();
					}
				})
				.setNegativeButton("暂不更新", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						try {
							iposUtils.goPay();
						} catch (Exception e) {
							LogUtil.writer("支付异常:" + e.getMessage());
							iposUtils.cancel();
						}
					}
				})
				.show();
	}
}
