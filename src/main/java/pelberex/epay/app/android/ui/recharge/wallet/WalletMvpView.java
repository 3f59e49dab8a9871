/*
 * View contract the presenter drives: updateContent gets loaded recharge config, openPayActivity
 * starts payment.
 */
package pelberex.epay.app.android.ui.recharge.wallet;

import app.android.framework.mvp.data.network.model.RechargeConfigResponse;
import app.android.framework.mvp.ui.base.MvpView;

public interface WalletMvpView extends MvpView {
    void updateContent(RechargeConfigResponse.Content content);

    void openPayActivity();
}
