/*
 * Pays through a remote service in another package. bindAndPay binds, then a worker thread waits
 * on lock until onServiceConnected publishes mService. The worker then registers mCallback, makes
 * the blocking IPay call and posts the result to the caller's Handler. The remote side can ask,
 * through mCallback.startActivity, for an activity to be launched from this binder's context.
 * mService is shared by the binder callback, the worker and unbind. The finally block and
 * startActivity call myIposUtils, so setMyIposUtils is expected before paying.
 */
package com.brinofen.b2c.api.core;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.RemoteException;

import com.brinofen.b2c.api.IRemoteService;
import com.brinofen.b2c.api.IRemoteServiceCallback;
import com.brinofen.b2c.api.util.LogUtil;

/**
 * 通过绑定远程IPOS服务发起支付
 */
public class IPOSBinder extends IPOSBase {

	/**
	 * Set by bind() and cleared by unbind(), so a second unbind() without a new bind does nothing.
	 */
	private boolean mIsBound;

	private InstallReceiverListener myIposUtils;

	{
		tagName = IPOSBinder.class.getName();
	}

	public IPOSBinder(Context context) {
		super(context);
	}

	public void setMyIposUtils(InstallReceiverListener myIposUtils) {
		this.myIposUtils = myIposUtils;
	}

	/**
	 * This binder's own monitor for both the connection callback and the waiting pay thread.
	 */
	private final Object lock = new Object();

	private IRemoteService mService = null;

	private ServiceConnection mConnection = new ServiceConnection() {
		// 连接Service时，会调用这个函数
		public void onServiceConnected(ComponentName className, IBinder service) {
			// 得到接口实例
			synchronized (lock) {
				mService = IRemoteService.Stub.asInterface(service);
				System.out.println("mService = " + mService);
				// Wakes the pay thread waiting in bindAndPay. Because mService is set while
				// holding lock, the waiter sees it when its loop rechecks.
				lock.notify();
				LogUtil.writer("service注册成功");
			}
		}

		// 连接意外丢失时，会调用这个函数
		public void onServiceDisconnected(ComponentName className) {
			mService = null;
		}
	};

	private IRemoteServiceCallback mCallback = new IRemoteServiceCallback.Stub() {

		@Override
		public void valueChanged(int value) throws RemoteException {

		}

		@Override
		public void startActivity(String packName, String className,
				int callingPid, Bundle bundle) throws RemoteException {

			// The remote service uses this to open one of its activities. The caller's pid is
			// added to the bundle, and the activity is started for result with request code 11223,
			// so getContext() must be an Activity.
			Intent intent = new Intent(Intent.ACTION_MAIN);
			if (bundle == null) {
				bundle = new Bundle();
			}
			try {
				bundle.putInt("CallingPid", callingPid);
				intent.putExtras(bundle);
			} catch (Exception e) {
				e.printStackTrace();
			}
			try {
				intent.setClassName(packName, className);
				((Activity) getContext()).startActivityForResult(intent, 11223);
				myIposUtils.closeFirstProgress();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

	};

	/**
	 * Returns the bindService result at once. The payment result arrives later on handler with
	 * what set to myWhat, as either the IPay string or the fixed ERRORINFO failure text.
	 */
	public boolean bindAndPay(final String contents, final int myWhat,
			final Handler handler) {
		sendMessage(401,
				new String[] { "提示", "正在发送支付请求,请稍侯..." });

		boolean bound = bind();

		// IPay is a blocking remote call, so it runs off the calling thread. The loop waits
		// without a timeout for the connection, unless the bind already failed.
		new Thread(new Runnable() {
			@Override
			public void run() {
				String payResult = null;
				try {
					synchronized (lock) {
						while (mService == null) {
							// A failed bind means no connection callback will come, so the thread
							// throws here instead of waiting forever, and the failure message is
							// sent.
							if (!bound) {
								throw new IllegalStateException("绑定支付服务失败");
							}
							lock.wait();
						}
					}

					try {
						mService.registerCallback(mCallback);
					} catch (RemoteException e) {
						e.printStackTrace();
					}
					LogUtil.writer("获取支付结果");
					payResult = mService.IPay(contents);
					LogUtil.writer("支付结果返回成功:"+payResult);
					unbind();

					sendMessage(myWhat, payResult, handler);
				} catch (Exception e) {
					LogUtil.writer("异常:"+e.getMessage());
					e.printStackTrace(System.out);
					sendMessage(myWhat, "ERRORINFO=[支付请求失败]", handler);
				} finally {
					// Clearing mService makes the next bindAndPay wait for a fresh
					// onServiceConnected instead of reusing this proxy.
					mService = null;
					myIposUtils.closeFirstProgress();
				}
			}
		}).start();
		return bound;

	}

	// 绑定Service
	public boolean bind() {
		IRemoteService.class.getName();
		// The service is addressed by its action string plus an explicit package, which
		// bindService needs in order to resolve it.
		Intent mIntent = new Intent("com.brinofen.b2c.api.IRemoteService");
		mIntent.setPackage("com.brinofen.ipos2");
		mIsBound = getContext().bindService(mIntent, mConnection,
				Context.BIND_AUTO_CREATE);
		LogUtil.writer("绑定结果:"+mIsBound);
		return mIsBound;
	}

	// 取消绑定Service
	public void unbind() {
		// Reads the flag into a local once. The field is cleared only after unbindService returns
		// without throwing.
		boolean mIsBound = this.mIsBound;
		try {
			if (mIsBound) {
				if (mService != null) {
					try {
						mService.unregisterCallback(mCallback);
					} catch (RemoteException e) {
						e.printStackTrace();
					}
				}
				getContext().unbindService(mConnection);
				this.mIsBound = false;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void onDestroy() {
		unbind();
	}

	@Override
	protected String getTag() {
		return tagName;
	}
}
