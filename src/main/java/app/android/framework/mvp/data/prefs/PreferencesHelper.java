package app.android.framework.mvp.data.prefs;

import app.android.framework.mvp.data.DataManager;

/**
 * Values kept on the device between runs: the session, the WeChat app id and the card keys.
 */
public interface PreferencesHelper {

    /**
     * The stored DataManager.LoginType value; LOGIN_TYPE_LOGOUT when nothing is stored.
     */
    int getCurrentUserLoginType();

    void setCurrentUserLoginType(DataManager.LoginType loginType);

    /**
     * Null when no phone is stored, in AppPreferencesHelper.
     */
    String getCurrentUserPhone();

    void setCurrentUserPhone(String phone);

    /**
     * An empty string rather than null when unset, in AppPreferencesHelper.
     */
    String getAccessToken();

    void setAccessToken(String accessToken);

    void setExpiresIn(int expiresIn);

    void setTimestamp(int timestamp);

    String getWXAppID();

    void setWXAppID(String appId);

    /**
     * Null when nothing has been stored, in AppPreferencesHelper.
     */
    String getPrivateKey();

    void setPrivateKey(String privateKey);

    String getPublicKey();

    void setPublicKey(String publicKey);

    String getMainType();

    String getSubType();
}
