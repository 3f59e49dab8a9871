package pelberex.epay.app.android.ui.sub;

import app.android.framework.mvp.di.PerActivity;
import app.android.framework.mvp.ui.base.MvpPresenter;

import pelberex.epay.app.android.ui.main.QrCodeParam;

/**
 * Presenter for the card screen: balance, open-card orders, authorization keys and QR codes.
 */
@PerActivity
public interface SubMvpPresenter<V extends SubMvpView> extends MvpPresenter<V> {
    void onViewInitialized();

    void queryCardBalance();

    void ceateOpenCardOrder(String cpp_id, String tpp_id);

    void queryOpenCardOrderState();

    /**
     * 获取加密需要的公钥、私钥
     */
    void getWarrant(boolean retry,boolean showQrCode,boolean isRefresh);
    String getPublicKey();
    String getPrivateKey();
    String getMainType();
    String getSubType();
    /**
     * Stores the encrypted private and public key; the main and sub type arguments are not stored.
     */
    void saveSecretKey(String main_type_encrypt,String sub_type_encrypt,String private_key_base64_encrypt,String public_key_base64_encrypt);
    void onGetSecretKey(boolean retry);
    /**
     * The QR code is built from the parameters as a square bitmap of the given side.
     */
    void getQrCodeData(QrCodeParam param, int widthAndHeight);
}
