package com.brinofen.b2c.api.core;

/**
 * 插件安装状态和进度框的回调, 由IPOSUtils实现
 */
public interface InstallReceiverListener {

	/** 关闭支付前显示的进度框 */
	void closeFirstProgress();

	/** 插件被安装(true)或卸载(false) */
	void notifyInstallState(boolean state);
}
