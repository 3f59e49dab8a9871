/*
 * Builds the plugin backend URLs by appending fixed paths to BuildConfig.BASE_APP_URL.
 */
package com.brinofen.b2c.api.util;

import android.net.Uri;

import pelberex.epay.app.android.BuildConfig;

/**
 * 插件后台的请求地址, 都在BuildConfig.BASE_APP_URL之下
 */
public class IPOSHelper {

	/** 查询插件新版本(GET), 带上已安装的版本号 */
	public static String getNewVerRequestUrl(String installedVersion) {
		// Uri.encode escapes the version, so characters such as spaces or '&' cannot break the
		// query.
		return BuildConfig.BASE_APP_URL + "/ipos/newver?version=" + Uri.encode(installedVersion);
	}

	/** 支付初始化(POST报文) */
	public static String getInitRequestUrl() {
		return BuildConfig.BASE_APP_URL + "/ipos/init";
	}

	/** 单点登录(POST报文) */
	public static String getSSOLoginRequestUrl() {
		return BuildConfig.BASE_APP_URL + "/ipos/sso";
	}
}
