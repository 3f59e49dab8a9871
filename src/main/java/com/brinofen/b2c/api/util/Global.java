/*
 * Static state shared across the plugin SDK: the update flag, the terminal info for message
 * headers, and signing passed on to XmlBuildHelper.
 */
package com.brinofen.b2c.api.util;

import com.brinofen.b2c.api.core.XmlBuildHelper;

/**
 * 插件SDK的全局状态: 是否正在更新插件, 以及组报文用的终端信息
 */
public class Global {

	/** 正在下载新版插件 */
	public static boolean isUpdate = false;

	/** 初始化报文头中的终端信息, 由IPOSUtils在发请求前填写 */
	public static final StoreBean STORE_BEAN = new StoreBean();

	public static class StoreBean {
		public String OS;
		public String UA;
		public String Version;

		/** 报文流水号: 当前毫秒时间 */
		public String getSerlno() {
			// Two calls within the same millisecond give the same serial number.
			return "" + System.currentTimeMillis();
		}
	}

	/** 报文签名, 与XmlBuildHelper.getHmacSigned相同 */
	public static String getHmacSigned(String dataStr) throws Exception {
		return XmlBuildHelper.getHmacSigned(dataStr);
	}
}
