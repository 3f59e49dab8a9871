/*
 * Sends blocking HTTP requests on the caller's thread through one OkHttp client with 30-second
 * connect and read timeouts. Each request returns the reply body or null, or writes a download to
 * a file. Every request registers its Call through newCall, so cancel() from another thread can
 * abort it; execute then fails with an IOException and returns null.
 */
package com.brinofen.b2c.api.core;

import android.content.Context;

import com.brinofen.b2c.api.util.LogUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * 插件SDK与后台之间的同步HTTP请求(在工作线程中调用); cancel()中止正在进行的请求
 */
public class NetworkManager {

	private static final MediaType XML = MediaType.parse("text/xml; charset=utf-8");

	private final OkHttpClient client = new OkHttpClient.Builder()
			.connectTimeout(30, TimeUnit.SECONDS)
			.readTimeout(30, TimeUnit.SECONDS)
			.build();

	private Call currentCall;
	/**
	 * Never reset, so once cancelled an instance cannot be reused: each later request returns null
	 * or false without going out.
	 */
	private boolean canceled = false;

	public NetworkManager(Context context) {
	}

	public synchronized void cancel() {
		canceled = true;
		if (currentCall != null) {
			currentCall.cancel();
		}
	}

	/**
	 * GET请求, 附带版本号、平台和UA参数; 返回应答正文, 失败时返回null
	 */
	public String sendAndWaitResponseByGet(String url, String version, String plat, String ua) {
		HttpUrl parsed = HttpUrl.parse(url);
		if (parsed == null) {
			LogUtil.writer("地址错误:" + url);
			return null;
		}
		HttpUrl.Builder builder = parsed.newBuilder();
		// A version already in the URL, as getNewVerRequestUrl adds, is kept, while plat and ua
		// are always appended. For example, ".../newver?version=2" only gains "&plat=...&ua=...".
		if (parsed.queryParameter("version") == null) {
			builder.addQueryParameter("version", version);
		}
		builder.addQueryParameter("plat", plat);
		builder.addQueryParameter("ua", ua);
		return execute(new Request.Builder().url(builder.build()).build());
	}

	/**
	 * POST报文(XML); 返回应答正文, 失败时返回null
	 */
	public String sendAndWaitResponseByPost(String xml, String url) {
		Request request;
		try {
			// An unparseable URL makes the builder throw IllegalArgumentException, which is logged
			// and turned into null.
			request = new Request.Builder().url(url).post(RequestBody.create(XML, xml)).build();
		} catch (IllegalArgumentException e) {
			LogUtil.writer("地址错误:" + url);
			return null;
		}
		return execute(request);
	}

	/**
	 * 下载文件到path, 成功返回true
	 */
	public boolean urlDownloadToFile(Context context, String url, String path) {
		if (url == null) {
			LogUtil.writer("下载地址为空");
			return false;
		}
		Request request;
		try {
			request = new Request.Builder().url(url).build();
		} catch (IllegalArgumentException e) {
			LogUtil.writer("地址错误:" + url);
			return false;
		}
		File file = new File(path);
		Call call = newCall(request);
		if (call == null) {
			return false;
		}
		// Closing the Response in try-with-resources releases the connection on every path.
		try (Response response = call.execute()) {
			if (!response.isSuccessful() || response.body() == null) {
				LogUtil.writer("下载失败:HTTP " + response.code());
				return false;
			}
			try (InputStream in = response.body().byteStream();
					OutputStream out = new FileOutputStream(file)) {
				byte[] buf = new byte[8192];
				int n;
				while ((n = in.read(buf)) != -1) {
					out.write(buf, 0, n);
				}
			}
			return true;
		} catch (IOException e) {
			LogUtil.writer("下载异常:" + e.getMessage());
			// Deletes the partly written file after a read or write failure, including a cancel
			// during the download.
			file.delete();
			return false;
		} finally {
			clearCall(call);
		}
	}

	private String execute(Request request) {
		Call call = newCall(request);
		if (call == null) {
			return null;
		}
		try (Response response = call.execute()) {
			if (!response.isSuccessful() || response.body() == null) {
				LogUtil.writer("请求失败:HTTP " + response.code() + " " + request.url());
				return null;
			}
			return response.body().string();
		} catch (IOException e) {
			LogUtil.writer("请求异常:" + e.getMessage());
			return null;
		} finally {
			clearCall(call);
		}
	}

	/** 已取消时返回null */
	private synchronized Call newCall(Request request) {
		if (canceled) {
			return null;
		}
		currentCall = client.newCall(request);
		return currentCall;
	}

	private synchronized void clearCall(Call call) {
		// Clears only the call this request made, so a newer call stays cancellable.
		if (currentCall == call) {
			currentCall = null;
		}
	}
}
