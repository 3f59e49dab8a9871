/*
 * Presenter contract giving the payment screen its app ID for the SDK.
 */
package pelberex.epay.app.android.wxapi;

import app.android.framework.mvp.ui.base.MvpPresenter;

public interface WXPayMvpPresenter<V extends WXPayMvpView> extends MvpPresenter<V> {

    String getWXPayAppID();
}
