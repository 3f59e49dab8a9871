/*
 * Presenter contract for the wallet screen: onViewPrepared starts loading its recharge config.
 */
package pelberex.epay.app.android.ui.recharge.wallet;

import app.android.framework.mvp.ui.base.MvpPresenter;

public interface WalletMvpPresenter<V extends WalletMvpView> extends MvpPresenter<V> {
    void onViewPrepared();
}
