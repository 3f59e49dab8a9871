package app.android.framework.mvp.data;

import android.graphics.Bitmap;

import app.android.framework.mvp.data.network.ApiHelper;
import app.android.framework.mvp.data.prefs.PreferencesHelper;

import io.reactivex.Observable;

import pelberex.epay.app.android.ui.main.QrCodeParam;

/**
 * The one entry point of the presenters to the server and to the stored values.
 */
public interface DataManager extends PreferencesHelper, ApiHelper {

    /**
     * Stores a session: token, how the user logged in, phone, and the token's lifetime and issue
     * time (seconds).
     */
    void updateUserInfo(String accessToken, LoginType loginType, String phone,
                        Integer expiresIn, Integer timestamp);

    /**
     * Overwrites the stored session with the logged-out values; it makes no server call.
     */
    void setUserAsLoggedOut();

    /**
     * Builds the signed pay-code payload from the card and authorization data and draws it as a
     * square QR code bitmap of the given size.
     */
    Observable<Bitmap> getQrCodeBitmap(QrCodeParam param, int widthAndHeight);

    /**
     * The int codes are what getCurrentUserLoginType returns, so changing a code changes how
     * stored values compare. Reordering the constants alone does not.
     */
    enum LoginType {
        LOGIN_TYPE_PWD(0),
        LOGIN_TYPE_SMS(1),
        LOGIN_TYPE_LOGOUT(2);

        private final int mLoginType;

        LoginType(int loginType) {
            mLoginType = loginType;
        }

        public int getLoginType() {
            return mLoginType;
        }
    }

    /**
     * These codes share numbers with LoginType but are a separate set; never compare one with the
     * other.
     */
    enum SmsCodeType {
        SMS_CODE_TYPE_LOGIN(0),
        SMS_CODE_TYPE_REGISTER(1),
        SMS_CODE_TYPE_PASSWORD(2);

        private final int mSmsCodeType;

        SmsCodeType(int smsCodeType) {
            mSmsCodeType = smsCodeType;
        }

        public int getSmsCodeType() {
            return mSmsCodeType;
        }
    }
}
