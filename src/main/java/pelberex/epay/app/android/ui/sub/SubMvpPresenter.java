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

    void ceateOpenCardOrder(String productID, String openCardPhone);

    void queryOpenCardOrderState();

    /**
     * 获取加密需要的公钥、私钥
     */
    void getWarrant(boolean forRefresh,boolean isSecrertGet,boolean mauer);
    String getPublicKey();
    String getPrivateKey();
    String getMainType();
    String getSubType();
    /**
     * Stores the key pair with the device number and signature that belong to it.
     */
    void saveSecretKey(String Keys,String Keyp,String deviceNo,String sign);
    void onGetSecretKey(boolean isSuccess);
    /**
     * The type value picks which QR code is built from the parameters.
     */
    void getQrCodeData(QrCodeParam bean, int type);
}
