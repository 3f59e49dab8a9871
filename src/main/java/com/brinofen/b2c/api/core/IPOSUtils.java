/*
 * Drives a host app's use of an external payment plugin app: it checks whether the plugin is
 * installed, bundles or downloads its installer, launches payment through it, and runs a separate
 * single sign-on request. The public iPay runs init to set installedVersion and cachePath, then
 * starts checkVersionRunnable. That runnable downloads an installer, hands update info to
 * sendMessage, or calls the private iPay, which pays through an activity or the binder.
 * InstallReceiver events reach notifyInstallState, which retries the stored order once the plugin
 * is installed. ssoLogin reads device ids, posts an XML request and reports a RESULT XML string to
 * the caller's handler, sharing handler, whatForPay and isCanceled with the background threads.
 */
package com.brinofen.b2c.api.core;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.Signature;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.Display;
import android.view.WindowManager;
import android.widget.Toast;

import com.brinofen.b2c.api.beans.InitRespbean;
import com.brinofen.b2c.api.beans.parser.InitRespParser;
import com.brinofen.b2c.api.dialogs.UpdateDialog;
import com.brinofen.b2c.api.util.Global;
import com.brinofen.b2c.api.util.IPOSHelper;
import com.brinofen.b2c.api.util.LogUtil;
import com.brinofen.b2c.api.util.MD5Util;
import com.brinofen.b2c.api.util.OrderBean;
import com.brinofen.b2c.api.util.OrderDataFromClientUtils;
import com.brinofen.b2c.api.util.TimerUtil;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.StringReader;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

/**
 * Registers itself as the InstallReceiver listener, so package install and removal events come
 * back through notifyInstallState.
 */
public class IPOSUtils extends IPOSBase implements InstallReceiverListener {

	
	private static final String TAG = "IPOSUtils";

	/**
	 * Service-binding path the private iPay uses when no activity resolves the remote payment
	 * action; onDestroy releases it and sets it to null.
	 */
	private IPOSBinder binder;
	/**
	 * Set by init and notifyInstallState. While it is false the private iPay does nothing, so the
	 * pending order waits for an install event.
	 */
	private boolean iposIsInstalled = false;
	private Context cont;
	/**
	 * Set by the progress dialogs' cancel listeners and cleared at the start of each iPay or
	 * ssoLogin; the background runnables check it before any network work.
	 */
	private boolean isCanceled = false;

	/**
	 * 本地缓存的安装包路径
	 */
	private String cachePath;
	private File cacheDir;
	/**
	 * 本地目前的版本号
	 */
	private String installedVersion;
	private String pkgName;







	private String appSign;
	private String version;

	/**
	 * Caller-supplied what code; ssoLoginRunnable tags its result with it, and binder.bindAndPay
	 * receives it.
	 */
	private int whatForPay;
	/**
	 * Order string of the pending payment. The private iPay clears it after launching the plugin,
	 * so a later install event or version check cannot start the same order twice.
	 */
	private String orderForPay;

	/**
	 * Reset to null at every iPay or ssoLogin and recreated lazily by checkNewUpdate or
	 * dealSSOLogin, so a cancel listener only cancels the current request's manager.
	 */
	private NetworkManager networkManager;

	/**
	 * Filled from the init response's new-version URL in checkVersionRunnable and read by
	 * goDownLoad.
	 */
	private String downLoadUrl;
	/**
	 * The init response's existnew value: "2" and "1" choose different sendMessage codes in
	 * checkVersionRunnable, and any other value goes straight to payment.
	 */
	private String existNew;

	private InitRespbean respbean;
	private UpdateDialog updateDialog;
	private ArouseReceiver arouseReceiver;
	private Handler handler;
	private MyHandler mHandler;
	private InstallReceiver receiver;
	/**
	 * True when init copied the bundled installer from assets into cachePath.
	 */
	private boolean retrieveApkSuccessFlag = false;

	/**
	 * what value posted to mHandler after each plugin launch; MyHandler restarts the TimerUtil
	 * timer on it.
	 */
	public static final int BACK_UI_TO_TIMER = 1;

	private boolean isOldVersion = false;

	/**
	 * Handler's no-argument constructor binds to the calling thread's Looper, so this constructor
	 * must run on a thread that has one. The package add/remove receiver registered here stays
	 * active until onDestroy.
	 */
	public IPOSUtils(Context context) {
		super(context);
		cont = context;
		tagName = IPOSUtils.class.getName();
		iposUtils = this;
		binder = new IPOSBinder(context);
		binder.setMyIposUtils(this);

		IntentFilter filter = new IntentFilter(Intent.ACTION_PACKAGE_ADDED);
		filter.addAction(Intent.ACTION_PACKAGE_REMOVED);
		filter.addDataScheme("package");
		receiver = new InstallReceiver();
		receiver.setIPOSUtilsListener(this);
		context.registerReceiver(receiver, filter);
		mHandler = new MyHandler();
	}

	@Override
	protected String getTag() {
		return tagName;
	}

	private String encodedMacAddress = null;
	private String encodedIMSI = null;
	private String encodedIMEI = null;

	/**
	 * Fills the three encoded* fields for the SSO request, and a field stays null when its id
	 * cannot be read. Runs on the ssoLoginRunnable thread, so the polling sleeps below do not
	 * block the UI.
	 */
	private void readDeviceIds() {
		WifiManager wifi = (WifiManager) getContext().getSystemService(
				Context.WIFI_SERVICE);
		if (wifi != null) {
			WifiInfo info = wifi.getConnectionInfo();
			String macAddress = info.getMacAddress();
			// Polls up to 20 times at 500 ms, about 10 seconds at most, and switches Wi-Fi off
			// afterwards whether or not a MAC was found.
			if (macAddress == null && !wifi.isWifiEnabled()) {
				// 临时打开wifi以读取MAC地址，读取后再关闭
				wifi.setWifiEnabled(true);
				for (int i = 0; i < 20; i++) {
					info = wifi.getConnectionInfo();
					macAddress = info.getMacAddress();
					if (macAddress == null) {
						try {
							Thread.sleep(500);
						} catch (InterruptedException e) {
							e.printStackTrace();
						}
					} else {
						Log.d(TAG, "bpascal MAC:" + macAddress);
						try {
							encodedMacAddress = macAddress;
						} catch (Exception e) {
							e.printStackTrace();
						}
						break;
					}
				}
				wifi.setWifiEnabled(false);
			} else {
				if (macAddress != null) {
					try {
						encodedMacAddress = macAddress;
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
			// Telephony ids are read only inside the wifi != null branch. The IMSI is passed
			// through MD5Util.sha1, while the MAC and IMEI are stored as read.
			TelephonyManager mTelephonyMgr = (TelephonyManager) getContext()
					.getSystemService(Context.TELEPHONY_SERVICE);
			if (mTelephonyMgr != null) {
				String imsi = mTelephonyMgr.getSubscriberId();
				if (imsi != null) {
					try {
						encodedIMSI = MD5Util.sha1(imsi);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
				String imei = mTelephonyMgr.getDeviceId();
				if (imei != null) {
					try {
						encodedIMEI = imei;
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
		}
	}

	/**
	 * Sets installedVersion, which checkNewUpdate uses to choose its request, and resets the
	 * cached installer. It is synchronized on this object together with ssoLogin and the public
	 * iPay.
	 */
	private synchronized void init() {
		LogUtil.writer("商户jar包初始化");
		// With external storage mounted, a fixed subdirectory under the app cache directory is
		// created and used; otherwise the cache directory itself is used.
		if (Environment.getExternalStorageState()
				.equals(Environment.MEDIA_MOUNTED)) {
			String path = getContext().getCacheDir().getPath()
					+ "/com/cmcc/mocam/cache/apk";
			cacheDir = new File(path);
			if (!cacheDir.exists()) {
				cacheDir.mkdirs();
			}
		} else {
			cacheDir = getContext().getCacheDir();
		}
		// temp.apk is deleted on each init so a file from an earlier run is not taken for a fresh
		// download; checkVersionRunnable later tests whether it exists to decide on install.
		cachePath = cacheDir.getAbsolutePath() + "/temp.apk";
		if (cachePath != null) {
			File file = new File(cachePath);
			if (file.exists()) {
				file.delete();
			}
		}
		// Checks in order: the plugin package in the installed list, then an activity for the
		// remote action, then the remote service in the plugin package, and only then the
		// installer bundled in assets.
		PackageInfo packageInfo = getPackageInfo();
		Intent intent = new Intent("android.intent.action.RemoteActivity");
		boolean isIntent = isIntentAvailable(getContext(), intent);			
		if (packageInfo == null) {
			if(!isIntent){
				Intent mIntent = new Intent("com.brinofen.b2c.api.IRemoteService");
				mIntent.setPackage("com.brinofen.ipos2");  
				boolean isServices = isIntentServices(getContext(),mIntent);
				if(!isServices){
					iposIsInstalled = false;
					retrieveApkSuccessFlag = retrieveApkFromAssets(
							getIPosReleaseName(), cachePath);
					if (!retrieveApkSuccessFlag) {
						installedVersion = "0.0.0.1";
					} else {
						PackageInfo apkInfo = getApkInfo(getContext(), cachePath);
						if (apkInfo == null) {
							installedVersion = "0.0.0.1";
						} else {
							// A bundled installer's version gets ".1" appended and an installed
							// package's gets ".0": versionName 4.2 gives "4.2.1" or "4.2.0".
							installedVersion = apkInfo.versionName + ".1";
						}
					}				
				}else{
					// Reached when the package list lacks the plugin yet its service resolves, so
					// a fixed version string is used instead of a read one.
					showPermissionToast();  
					iposIsInstalled = true;
					installedVersion = "3.9.6.0";
				}
			}else{
				showPermissionToast();  
				iposIsInstalled = true;
				installedVersion = "4.6.6.1.0";
			}

		} else {
			iposIsInstalled = true;
			installedVersion = packageInfo.versionName + ".0";
		}
		LogUtil.writer("插件参数初始化成功");
	}	

	private void showPermissionToast() {
		Toast.makeText(cont, "无法读取已安装应用列表，请检查是否打开该权限！",
				Toast.LENGTH_LONG).show();    
	}

	/**
	 * Stores the target package's name, versionCode string and signature hash for dealSSOLogin. It
	 * posts message 404 with a title, text and cancel listener, then runs ssoLoginRunnable on a
	 * daemon thread and returns at once.
	 */
	public synchronized void ssoLogin(String pkgName, int myWhat,
			Handler handler) {
		this.whatForPay = myWhat;
		this.handler = handler;
		isCanceled = false;
		networkManager = null;
		// getSignInfo never returns null; when the lookup fails, version and appSign stay null
		// here.
		AppInfo appInfo = getSignInfo(pkgName);	
		this.pkgName = pkgName;
		this.version = appInfo.getVersion();
		this.appSign = appInfo.getAppSign();
		sendMessage(
				404,
				new Object[] {
						"提示",
						"正在进行单点登录,请耐心等待...",
						new DialogInterface.OnCancelListener() {
							// Flags the running thread, aborts any network call in progress and
							// sends 619068 to the caller's handler, the same code cancel() sends.
							public void onCancel(DialogInterface dialog) {
								isCanceled = true;
								if (networkManager != null) {
									networkManager.cancel();
								}
								if (IPOSUtils.this.handler != null) {
									IPOSUtils.this.handler
											.sendEmptyMessage(619068);
								}
							}
						} });
		Thread t = new Thread(ssoLoginRunnable);
		t.setDaemon(true);
		t.setPriority(Thread.NORM_PRIORITY);
		t.start();
	}

	/**
	 * Listener callback registered with InstallReceiver. On true it retries the pending order
	 * through the private iPay, and exceptions are printed rather than rethrown.
	 */
	public void notifyInstallState(boolean state) {
		iposIsInstalled = state;
		if (iposIsInstalled) {
			try {
				iPay();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * 注销广播接收器并释放binder
	 * 
	 */
	public void onDestroy() {
		// Both receivers share this one try block; exceptions from unregistering are only logged.
		try {
			cont.unregisterReceiver(receiver);
			cont.unregisterReceiver(arouseReceiver);
		} catch (Exception e) {
			Log.e(getTag(), e.toString());
		}
		if (binder != null) {
			binder.onDestroy();
			binder = null;
		}
		if (this.handler != null) {
			this.handler = null;
		}
	}

	/**
	 * 通知调用方已取消
	 */
	public void cancel() {
		if (this.handler != null) {
			this.handler.sendEmptyMessage(619068);
		}
	}

	/**
	 * True only after init has set cachePath and the installer file is present there.
	 */
	public boolean isAPKFileExist() {
		return cachePath != null && new File(cachePath).exists();
	}

	/**
	 * 开始下载APK
	 */
	void goDownLoad() {
		// Runs UpdateDialog on its own thread to fetch downLoadUrl into cachePath and shows it as
		// non-cancelable; downLoadUrl must already be set by checkVersionRunnable.
		Global.isUpdate =true;
		updateDialog = new UpdateDialog(cont, downLoadUrl, cachePath,
				IPOSUtils.this);
		updateDialog.setCancelable(false);
		new Thread(updateDialog).start();
		updateDialog.show();
	}

	/**
	 * 开始支付
	 * 
	 * @throws Exception
	 */
	void goPay() throws Exception {
		iPay();
	}

	/**
	 * Launches payment only when the plugin counts as installed, through the remote activity if
	 * one resolves and through binder.bindAndPay otherwise. It then clears the order, registers
	 * the arouse receiver once and posts BACK_UI_TO_TIMER to mHandler.
	 */
	private void iPay() throws Exception {
		if (orderForPay == null) {
			return;
		}
		if (iposIsInstalled) {
			if(isSupportPayByActivity()){
				LogUtil.writer("绑定activity");
				iPayByActivity();
			}else{
				LogUtil.writer("绑定service");
				binder.bindAndPay(orderForPay, whatForPay, handler);
			}
			orderForPay = null;
			isReadyArouse();
			Message msg = mHandler
					.obtainMessage();
			msg.what = BACK_UI_TO_TIMER;
			mHandler.sendMessage(msg);
		}
	}

	/**
	 * 启动支付
	 * 
	 * @param order
	 * @param myWhat
	 * @param handler
	 * @throws Exception
	 */
	public synchronized void iPay(String order, int myWhat, Handler handler)
			throws Exception {               
		// init runs on every payment, so installedVersion and the cached installer reflect the
		// device at this moment.
		init();
		isCanceled = false;
		networkManager = null;
		this.handler = handler;
		this.whatForPay = myWhat;
	    this.orderForPay = order;
		if (!isOldVersion) {
			sendMessage(
					404,
					new Object[] {
							"提示",
							"正在初始化安全支付组件, 如果是第一次使用,该过程可能比较长,请耐心等待...",
							new DialogInterface.OnCancelListener() {
								public void onCancel(DialogInterface dialog) {
									isCanceled = true;
									if (networkManager != null) {
										networkManager.cancel();
									}
									if (IPOSUtils.this.handler != null) {
										IPOSUtils.this.handler
												.sendEmptyMessage(619068);
									}
								}
							} });
			// The version check and any download run on a daemon thread; results come back through
			// sendMessage or a direct call to the private iPay.
			Thread t = new Thread(checkVersionRunnable);
			t.setDaemon(true);
			t.setPriority(Thread.NORM_PRIORITY);
			t.start();
		}

	}
	
	/**
	 * Codes placed in RESULT_CODE by getSSOResultStr: success when a session id exists,
	 * not-authorized for CLI99980, error otherwise.
	 */
	public static final String RESULT_SSOLOGIN_SUCCESS = "8000";// 成功
	public static final String RESULT_SSOLOGIN_ERROR = "8001";// 错误
	public static final String RESULT_SSOLOGIN_NOTAUTH = "8002"; // 未授权

	/**
	 * A NEWVERURL= result is downloaded to cachePath and passed on with 403. Otherwise existnew
	 * from the init response picks 406, 405 or payment; with no response the installed plugin is
	 * used, or else an existing cached installer is sent with 403. Exceptions are logged and end
	 * the thread.
	 */
	private Runnable checkVersionRunnable = new Runnable() { // 检测版本的线程
		public void run() {
			try {
				if (!isCanceled) {
					LogUtil.writer("开始检查更新");
					String newApkdlUrl = checkNewUpdate();                    
					LogUtil.writer("新版本url:" + newApkdlUrl);
					if (newApkdlUrl != null
							&& newApkdlUrl.startsWith("NEWVERURL=")) {
						LogUtil.writer("开始下载apk,路径=" + cachePath);
						// Strips the prefix: "NEWVERURL=abc" becomes "abc".
						newApkdlUrl = newApkdlUrl.subSequence(
								"NEWVERURL=".length(), newApkdlUrl.length())
								.toString();
						// networkManager is non-null here because checkNewUpdate creates it before
						// it can return a URL.
						boolean isSuccess = networkManager
								.urlDownloadToFile(getContext(), newApkdlUrl, cachePath);
						LogUtil.writer("下载结果=" + isSuccess);
						if (isSuccess) {
							if (new File(cachePath).exists()) {
								LogUtil.writer("安装app");
								sendMessage(403,
										cachePath);
							}                         
						}
					} else if (newApkdlUrl == null && respbean != null
							&& existNew != null) {
						if (existNew.equals("2")) {
							downLoadUrl = respbean.getNewVerUrl();
							sendMessage(406);
						} else if (existNew.equals("1")) {
							// Only the "1" case gives the response bean cachePath before it is
							// sent with 405.
							respbean.setCachePath(cachePath);
							downLoadUrl = respbean.getNewVerUrl();                        
							sendMessage(405,
									respbean);
						} else {
							LogUtil.writer("调起插件");
							iPay();
						}	
					} else if (iposIsInstalled) {
						LogUtil.writer("调起插件");
						iPay();
					} else {
						if (new File(cachePath).exists()) {
							LogUtil.writer("本地缓存存在,安装app");
							sendMessage(403,
									cachePath);
						}
					}
				}
			} catch (Exception e) {
				LogUtil.writer("异常608:" + e.getMessage());
				e.printStackTrace();
			}
		}
	};

	private String checkNewUpdate() {
		String url = null;
		try {
			if (networkManager == null) {
				networkManager = new NetworkManager(getContext());
			}            
			if (installedVersion.equals("0.0.0.1")) {
				String requestUrl = IPOSHelper.getNewVerRequestUrl(installedVersion); 
				url = networkManager.sendAndWaitResponseByGet(requestUrl,
						installedVersion, "3",
						"TEMP_UA01");
			} else {   
				String requestUrl = IPOSHelper.getInitRequestUrl();
				// Fills the shared Global.STORE_BEAN with OS, UA and version before the init
				// request.
				Global.STORE_BEAN.OS = getOS();
				Global.STORE_BEAN.UA = getUA();
				Global.STORE_BEAN.Version = installedVersion;
				OrderDataFromClientUtils ordUtil = new OrderDataFromClientUtils();
				// orderForPay is parsed for its order session, which goes out as ORDERSESSION with
				// CHANNEL 10000 and ORDTYP 0 in message 700000.
				OrderBean orderBean = ordUtil.parserOrderBean(orderForPay);
				String orderNo = orderBean.getOrderSession();
				String requesXml = XmlBuildHelper.buildMessage("700000", 
						                      new String[]{"CHANNEL","ORDTYP","ORDERSESSION"},
						                      new String[]{"10000","0",orderNo},null);  
				String response = networkManager.sendAndWaitResponseByPost(requesXml, requestUrl);		
				if (response != null) {
					InitRespParser parser = new InitRespParser();
					respbean = parser.parser(response); 
				}
		    	existNew = respbean != null ? respbean.getExistnew() : null;
			}
		} catch (Exception e) {
			LogUtil.writer("获取版本更新异常432:" + e.getMessage());
			e.printStackTrace();
		}
		return url;
	}

	private void iPayByActivity() {
		// The cast below requires the context to be an Activity; request code 22392 is matched
		// again in onActivityResult to route the plugin's result.
		Intent intent = new Intent("android.intent.action.RemoteActivity");
		intent.putExtra("orderInfo", orderForPay);
		((Activity) getContext())
				.startActivityForResult(intent, 22392);
		LogUtil.writer("唤起插件结束");
	}
	
	/**
	 * RSPCD 000000 gives success with the session id, CLI99980 gives not-authorized with
	 * ERRORINFO, other codes give error with ERRORINFO, and a null map gives error with a busy
	 * message. The finally block sends 402 on every exit, including the early return after a
	 * cancel.
	 */
	private Runnable ssoLoginRunnable = new Runnable() {

		@Override
		public void run() {
			try {				
				readDeviceIds();
				if (isCanceled) {
					return;
				}
				String msg = "";
				Map<String, String> ssoLoginRespMap = dealSSOLogin();
				if (ssoLoginRespMap != null) {
					if ("000000".equals(ssoLoginRespMap.get("RSPCD"))) {
						String sessionId = ssoLoginRespMap.get("SESSIONID");
						msg = "登录成功";
						if (handler != null) {
							sendMessage(whatForPay, getSSOResultStr(null, sessionId, msg), handler);
						}
					} else if ("CLI99980".equals(ssoLoginRespMap.get("RSPCD"))) {
						msg = ssoLoginRespMap.get("ERRORINFO");
						if (handler != null) {
							sendMessage(whatForPay, getSSOResultStr(RESULT_SSOLOGIN_NOTAUTH, null, msg), handler);
						}
					} else {
						msg = ssoLoginRespMap.get("ERRORINFO");
						if (handler != null) {
							sendMessage(whatForPay, getSSOResultStr(null, null, msg), handler);
						}
					}

				} else {
					msg = "服务忙，请稍后重试";
					if (handler != null) {
						sendMessage(whatForPay, getSSOResultStr(null, null, msg), handler);
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			} finally {                
				sendMessage(402);
			}
		}

	};
	
	HashMap<String, String[]> map = new HashMap<String, String[]>();
	List<String> packagelist = new ArrayList<String>();
	List<String> systemApp = new ArrayList<String>();

	/**
	 * Sends message 801201 with APPNAME, APPVER and APPHASH plus the device ids read earlier, then
	 * parses the reply; it returns null on any exception or unparsable reply.
	 */
	private Map<String, String> dealSSOLogin() {
		Map<String, String> ssoLoginRespMap = null;
		try {            
			if (networkManager == null) {
				networkManager = new NetworkManager(getContext());
			}
			String requestUrl = IPOSHelper.getSSOLoginRequestUrl();
			Log.d(TAG, "bpascal ssoLogin url is:" + requestUrl);
			String requestData = XmlBuildHelper.buildMessage(encodedMacAddress,
					encodedIMSI, encodedIMEI, "801201", new String[] {
							"APPNAME", "APPVER", "APPHASH" }, new String[] {
							pkgName, version, appSign });
			String response = networkManager.sendAndWaitResponseByPost(
					requestData, requestUrl);
			ssoLoginRespMap = paserSSOResp(response);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return ssoLoginRespMap;
	}

	/**
	 * Accepts only ROOT holding HEAD then BODY, each with flat text elements. It keeps RSPCD from
	 * HEAD and ERRORINFO and SESSIONID from BODY, skipping the rest. Whitespace between tags,
	 * which next() reports as TEXT, or nested elements make require or nextText throw, and null is
	 * returned.
	 */
	private Map<String, String> paserSSOResp(String respSrc) {
		Map<String, String> respMap = null;
		XmlPullParser parser = getXmlPullParser(respSrc);
		if (parser == null) {
			return respMap;
		}
		try {
			respMap = new HashMap<String, String>();
			parser.next();
			parser.require(XmlPullParser.START_TAG, null,
					"ROOT");
			parser.next();
			parser.require(XmlPullParser.START_TAG, null,
					"HEAD");
			// nextText leaves the parser on the element's END_TAG; the loop stops at the first
			// event that is not a START_TAG, which must be HEAD's END_TAG.
			while (parser.next() == XmlPullParser.START_TAG) {
				String name = parser.getName();
				if (name != null && name.equals("RSPCD")) {
					respMap.put("RSPCD", parser.nextText());
				} else {
					parser.nextText();
				}
				parser.require(XmlPullParser.END_TAG, null, name);
			}
			parser.require(XmlPullParser.END_TAG, null,
					"HEAD");

			parser.next();
			parser.require(XmlPullParser.START_TAG, null,
					"BODY");
			while (parser.next() == XmlPullParser.START_TAG) {
				String name = parser.getName();
				if (name != null && name.equals("ERRORINFO")) {
					respMap.put("ERRORINFO", parser.nextText());
				} else if (name != null && name.equals("SESSIONID")) {
					respMap.put("SESSIONID", parser.nextText());
				} else {
					parser.nextText();
				}
				parser.require(XmlPullParser.END_TAG, null, name);
			}
			parser.require(XmlPullParser.END_TAG, null,
					"BODY");

			parser.next();
			parser.require(XmlPullParser.END_TAG, null,
					"ROOT");
			parser.next();
			parser.require(XmlPullParser.END_DOCUMENT, null, null);
		} catch (Exception e) {
			e.printStackTrace();
			respMap = null;
		}
		return respMap;
	}

	/**
	 * Returns a parser even when text is null, but without input, so the first next() in
	 * paserSSOResp throws; it returns null only if the factory fails.
	 */
	public XmlPullParser getXmlPullParser(String text) {
		XmlPullParser xmlPullParser = null;
		try {
			XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
			xmlPullParser = factory.newPullParser();
			if (text != null) {
				xmlPullParser.setInput(new StringReader(text));
			}
		} catch (Exception e) {
			Log.e(TAG, "错误：解析xml错误，Exception=" + e.getMessage());
			e.printStackTrace();
		}
		return xmlPullParser;
	}


	// 取得已安装的插件
		private PackageInfo getPackageInfo() {
			// Scans every installed package for the plugin name, ignoring case; returns null when
			// it is absent or when listing throws.
			PackageInfo pkg = null;
			try {
				List<PackageInfo> pkgList = getContext().getPackageManager()
						.getInstalledPackages(0);
				for (int i = 0; i < pkgList.size(); i++) {
					PackageInfo pi = pkgList.get(i);
					if (pi.packageName.equalsIgnoreCase("com.brinofen.ipos2")) {
						return pi;
					}
				}
			} catch (Exception ex) {
				Log.e(getTag(), ex.toString());
			}
			return pkg;
		}

		// 获取apk包的信息
		private PackageInfo getApkInfo(Context context, String archiveFilePath) {
			PackageManager pm = context.getPackageManager();
			return pm.getPackageArchiveInfo(archiveFilePath,
					PackageManager.GET_ACTIVITIES | PackageManager.GET_META_DATA);
		}

		/**
		 * 把assets文件夹下的安装包复制到指定路径
		 */
		private boolean retrieveApkFromAssets(String assetname, String path) {
			// Copies in 1024-byte chunks and returns false on any IOException, including a missing
			// asset; the streams are closed in finally either way.
			boolean bRet = true;              
			InputStream is = null;
			FileOutputStream fos = null;
			try { 
				is = getContext().getAssets().open(assetname);
				File file = new File(path);
				file.createNewFile();
				fos = new FileOutputStream(file);
				byte[] temp = new byte[1024];
				int i = 0;
				int fileLength = 0;
				while ((i = is.read(temp)) > 0) {
					fos.write(temp, 0, i);
					fileLength += i;
				}
				fos.close();
				is.close(); 
			} catch (IOException e) {
				e.printStackTrace();
				bRet = false;
			} finally {
				if (is != null)
					try {
						is.close();
					} catch (IOException e) {
					}
				is = null;
				if (fos != null)
					try {
						fos.close();
					} catch (IOException e) {
					}
			}
			return bRet;
		}

		private AppInfo getSignInfo(String pkgName) {
			// The name is set before the lookup, so a failed lookup still returns an AppInfo
			// carrying only the name.
			AppInfo retObj = new AppInfo();
			retObj.setAppName(pkgName);
			PackageInfo info;  
			try {     
				info = getContext().getPackageManager().getPackageInfo(pkgName,
						PackageManager.GET_SIGNATURES); 
				retObj.setVersion("" + info.versionCode);   
				Signature[] signature = info.signatures;
				// Only the first signature is hashed.
				if (signature != null && signature[0] != null) {
					retObj.setAppSign(MD5Util.sha1(signature[0]
							.toByteArray()));            
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			return retObj;
		}

		private String parseSignature(byte[] signature) {
			// Parses the bytes as an X.509 certificate and returns its serial number in decimal,
			// or null on CertificateException.
			String signNumber = null;
			try {
				CertificateFactory certFactory = CertificateFactory
						.getInstance("X.509");
				X509Certificate cert = (X509Certificate) certFactory
						.generateCertificate(new ByteArrayInputStream(signature));
				cert.getPublicKey().toString();
				signNumber = cert.getSerialNumber().toString();
			} catch (CertificateException e) {
				e.printStackTrace();
			}
			return signNumber;
		}

		private class AppInfo {
			private String appName;
			private String appSign;
			private String version;

			public String getAppName() {
				return appName;
			}

			public void setAppName(String appName) {
				this.appName = appName;
			}

			public String getAppSign() {
				return appSign;
			}

			public void setAppSign(String appSign) {
				this.appSign = appSign;
			}

			public String getVersion() {
				return version;
			}

			public void setVersion(String version) {
				this.version = version;
			}
		}

		private String getSSOResultStr(String resultCode, String sessionId, String message) {
			// Example: sessionId S1 and message ok give
			// <RESULT><RESULT_CODE>8000</RESULT_CODE><SESSIONID>S1</SESSIONID><RESULT_MESSAGE>ok</RESULT_MESSAGE></RESULT>.
			// A session id takes precedence over resultCode, and values are inserted without
			// escaping.
			StringBuffer sb = new StringBuffer();
			sb.append("<RESULT>");
			if (sessionId != null) {
				sb.append(buildNode("RESULT_CODE", RESULT_SSOLOGIN_SUCCESS));
				sb.append(buildNode("SESSIONID", sessionId));
			} else if (resultCode != null) {
				sb.append(buildNode("RESULT_CODE", resultCode));
			} else {
				sb.append(buildNode("RESULT_CODE", RESULT_SSOLOGIN_ERROR));
			}
			sb.append(buildNode("RESULT_MESSAGE", message));
			sb.append("</RESULT>");
			return sb.toString();
		}
		
		private static String buildNode(String nodeName, String nodeValue) {
			// A null name or value yields an empty string, so a null message drops RESULT_MESSAGE
			// entirely.
			if (nodeValue == null || nodeName == null) {
				return "";
			}
			StringBuilder sb = new StringBuilder();
			sb.append("<");
			sb.append(nodeName);
			sb.append(">");
			sb.append(nodeValue);
			sb.append("</").append(nodeName).append(">");
			return sb.toString();
		}

		/**
		 * 注册接收插件已唤起广播的接收器
		 */
		public void isReadyArouse() {
			// Registers at most once per instance; onDestroy unregisters it.
			if (arouseReceiver != null) {
				return;
			}
			arouseReceiver = new ArouseReceiver();        
			IntentFilter filter = new IntentFilter();
			filter.addAction("android.intent.action.ipos2ii_already_arouse");
			cont.registerReceiver(arouseReceiver, filter);
		}

		public void setDebug(boolean isDebug) {
			LogUtil.debug = isDebug;
		}

		@Override
		public void closeFirstProgress() {
			this.sendMessage(402);
		}

		/**
		 * Must be forwarded from the host activity. For 22392 the result extra goes to the
		 * caller's handler as 622890. Null data makes getStringExtra throw, and the catch sends
		 * the unknown-error text instead; other request codes with data are only logged.
		 */
		public void onActivityResult(int requestCode, int resultCode, Intent data) {
			try {
				if (22392 == requestCode) {	  
					String res = data.getStringExtra("result");
					closeFirstProgress();
					sendMessage(622890, res, handler);
				}else if (data != null){
					String res = data.getStringExtra("result");
					LogUtil.writer(res);
				}
			}catch (Exception e) {
				closeFirstProgress();
				try {
					sendMessage(622890, "未知错误",
							handler);
				} catch (Exception e1) {
					e1.printStackTrace();
				}
				e.printStackTrace(); 
			}

		}

		/**
		 * True when at least one service resolves the intent.
		 */
		public static boolean isIntentServices(Context context, Intent intent){   
			final PackageManager packageManager = context.getPackageManager();   
			List<ResolveInfo> list = packageManager.queryIntentServices(intent,   
					PackageManager.GET_SERVICES);   
			return list!=null&&list.size()>0;   
		}   

		/**
		 * True when at least one activity resolves the intent.
		 */
		public static boolean isIntentAvailable(Context context, Intent intent) {   
			final PackageManager packageManager = context.getPackageManager();   
			List<ResolveInfo> list = packageManager.queryIntentActivities(intent,PackageManager.GET_ACTIVITIES);   
			return  list != null? list.size() > 0 : false;  
		} 

		/**
		 * Same check init uses; it decides between activity and binder payment.
		 */
		private boolean isSupportPayByActivity(){
			Intent intent = new Intent("android.intent.action.RemoteActivity");
			return isIntentAvailable(getContext(), intent);			
		}
 
		/**
		 * Example: SDK 19, a 1280 by 720 display and model AB-12 give Android_19-1280*720-AB_12.
		 * Hyphens in the model are replaced, so the only hyphens left are the separators.
		 */
		private String getUA(){
			Settings.System.getString(cont.getContentResolver(), Settings.Secure.ANDROID_ID);
			int SDK_INT = android.os.Build.VERSION.SDK_INT;  
			WindowManager wm = (WindowManager) cont.getSystemService(Context.WINDOW_SERVICE);	
			Display display = wm.getDefaultDisplay();  
			String mobileType = android.os.Build.MODEL; 
			return "Android_" + SDK_INT + "-" + display.getHeight()+ "*"+display.getWidth() + "-" + 
		                  mobileType.replace('-', '_');
		}
		
		/**
		 * Example: release 4.4 gives Android_4.4.
		 */
		private String getOS(){
			String ver = android.os.Build.VERSION.RELEASE;
			return "Android_" + ver;
		}
		

		/**
		 * Static, so it holds no reference to the outer instance; it only restarts the shared
		 * TimerUtil timer.
		 */
		private static class MyHandler extends Handler {

			@Override
			public void handleMessage(Message msg) {
				super.handleMessage(msg);
				switch (msg.what) {
				case BACK_UI_TO_TIMER:
					TimerUtil.getInstance().setTimer();
					break;
				default:
					super.handleMessage(msg);
					break;
				}
			}

		}
}
