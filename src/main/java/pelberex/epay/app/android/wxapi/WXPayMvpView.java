package pelberex.epay.app.android.wxapi;

import app.android.framework.mvp.ui.base.MvpView;

/**
 * 微信支付MvpView接口
 */

public interface WXPayMvpView extends MvpView {
}
