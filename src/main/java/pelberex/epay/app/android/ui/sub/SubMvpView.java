/*
 * Declares the callbacks a presenter uses to update the card service screen. These cover card and
 * balance display, open-card order creation and status, moving to payment, authorization and key
 * handling, QR code display, and the SMS binding dialog.
 */
package pelberex.epay.app.android.ui.sub;

import android.graphics.Bitmap;

import app.android.framework.mvp.data.network.model.CardStateResponse;
import app.android.framework.mvp.data.network.model.CreateOrderResponse;
import app.android.framework.mvp.data.network.model.OpenCardOrderStateResponse;
import app.android.framework.mvp.data.network.model.QueryCardBalanceResponse;
import app.android.framework.mvp.data.network.model.WarrantResponse;
import app.android.framework.mvp.ui.base.MvpView;

import java.util.List;

public interface SubMvpView extends MvpView {

    void fillCardInfo(CardStateResponse result);

    /**
     * May throw, so a presenter calling it has to catch or propagate the exception.
     */
    void showAmountsInfo(List<QueryCardBalanceResponse.Content> contents ) throws Exception;

    void ceateOpenCardOrderOver(CreateOrderResponse.Content orderInfo);

    void showOpenCardOrderResult(OpenCardOrderStateResponse.Content result);

    /**
     * Navigation depends on the activity's own ServiceState type rather than a network model.
     */
    void openPayActivity(SubActivity.ServiceState serviceState);

    /**
     * The flags say whether the QR code is built right after, and whether it then redraws the open
     * dialog.
     */
    void showAuthorizeInfo(WarrantResponse.Content content, boolean showQrCode ,boolean isRefresh);

    /**
     * showQrCode receives the finished bitmap; failedQrCode is its counterpart when no bitmap
     * could be produced.
     */
    void showQrCode(Bitmap bitmap);
    void failedQrCode();

    /**
     * 触发服务重新授权
     */
    void reUpdataAuthorize();
    /**
     * 触发重新获取秘钥
     * */
    void reGetSecretkey();

    void getSecretkey();

    void reloadKey();
    /**
     * update authorize success status
     */
    void updataAuthorize();

    /**
     * 弹出短信验证码输入框
     */
    void showSMSBingDialog();

}
