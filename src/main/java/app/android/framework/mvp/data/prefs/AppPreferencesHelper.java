/*
 * Stores session and key values in one private SharedPreferences file, with one constant key per
 * value. Each setter opens an editor, writes one entry and calls apply(). apply() updates the
 * in-memory map at once and writes to disk in the background, so a get right after a set already
 * sees the new value. Getters fall back to fixed defaults when a key was never written.
 */
package app.android.framework.mvp.data.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import app.android.framework.mvp.data.DataManager;

/**
 * PreferencesHelper over one SharedPreferences file.
 */
public class AppPreferencesHelper implements PreferencesHelper {

    private static final String PREF_KEY_USER_LOGGED_IN_MODE = "PREF_KEY_USER_LOGGED_IN_MODE";
    private static final String PREF_KEY_CURRENT_USER_PHONE = "PREF_KEY_CURRENT_USER_PHONE";
    private static final String PREF_KEY_ACCESS_TOKEN = "PREF_KEY_ACCESS_TOKEN";
    private static final String PREF_KEY_EXPIRES_IN = "PREF_KEY_EXPIRES_IN";
    private static final String PREF_KEY_TIMESTAMP = "PREF_KEY_TIMESTAMP";
    private static final String PREF_KEY_WX_APP_ID = "PREF_KEY_WX_APP_ID";
    private static final String PREF_KEY_PRIVATE_KEY = "PREF_KEY_PRIVATE_KEY";
    private static final String PREF_KEY_PUBLIC_KEY = "PREF_KEY_PUBLIC_KEY";
    private static final String PREF_KEY_MAIN_TYPE = "PREF_KEY_MAIN_TYPE";
    private static final String PREF_KEY_SUB_TYPE = "PREF_KEY_SUB_TYPE";

    private final SharedPreferences mPrefs;

    /**
     * prefFileName picks the file; Android keeps one SharedPreferences object per name, so two
     * helpers built with the same name share the same entries.
     */
    public AppPreferencesHelper(Context context, String prefFileName) {
        mPrefs = context.getSharedPreferences(prefFileName, Context.MODE_PRIVATE);
    }

    @Override
    public int getCurrentUserLoginType() {
        // Only the int from getLoginType() is stored, so turning the code back into a LoginType is
        // left to the caller.
        return mPrefs.getInt(PREF_KEY_USER_LOGGED_IN_MODE,
                DataManager.LoginType.LOGIN_TYPE_LOGOUT.getLoginType());
    }

    @Override
    public void setCurrentUserLoginType(DataManager.LoginType loginType) {
        // loginType must not be null, because getLoginType() would throw before anything is
        // written.
        mPrefs.edit().putInt(PREF_KEY_USER_LOGGED_IN_MODE, loginType.getLoginType()).apply();
    }

    @Override
    public String getCurrentUserPhone() {
        return mPrefs.getString(PREF_KEY_CURRENT_USER_PHONE, null);
    }

    @Override
    public void setCurrentUserPhone(String phone) {
        // Passing null to putString removes the entry, so the next read returns the default again.
        mPrefs.edit().putString(PREF_KEY_CURRENT_USER_PHONE, phone).apply();
    }

    @Override
    public String getAccessToken() {
        // Defaults to an empty string, unlike the other string getters in this class, which return
        // null for a missing key.
        return mPrefs.getString(PREF_KEY_ACCESS_TOKEN, "");
    }

    @Override
    public void setAccessToken(String accessToken) {
        mPrefs.edit().putString(PREF_KEY_ACCESS_TOKEN, accessToken).apply();
    }

    @Override
    public void setExpiresIn(int expiresIn) {
        // setExpiresIn and setTimestamp take ints, so any value above 2,147,483,647 has to be
        // narrowed before it can be stored.
        mPrefs.edit().putInt(PREF_KEY_EXPIRES_IN, expiresIn).apply();
    }

    @Override
    public void setTimestamp(int timestamp) {
        mPrefs.edit().putInt(PREF_KEY_TIMESTAMP, timestamp).apply();
    }

    @Override
    public String getWXAppID() {
        return mPrefs.getString(PREF_KEY_WX_APP_ID, null);
    }

    @Override
    public void setWXAppID(String appId) {
        mPrefs.edit().putString(PREF_KEY_WX_APP_ID, appId).apply();
    }

    @Override
    public String getPrivateKey() {
        // Returns the string exactly as setPrivateKey stored it, or null if it was never set.
        return mPrefs.getString(PREF_KEY_PRIVATE_KEY, null);
    }

    @Override
    public void setPrivateKey(String privateKey) {
        mPrefs.edit().putString(PREF_KEY_PRIVATE_KEY, privateKey).apply();
    }

    @Override
    public String getPublicKey() {
        return mPrefs.getString(PREF_KEY_PUBLIC_KEY, null);
    }

    @Override
    public void setPublicKey(String publicKey) {
        mPrefs.edit().putString(PREF_KEY_PUBLIC_KEY, publicKey).apply();
    }

    @Override
    public String getMainType() {
        return mPrefs.getString(PREF_KEY_MAIN_TYPE, null);
    }

    @Override
    public String getSubType() {
        return mPrefs.getString(PREF_KEY_SUB_TYPE, null);
    }
}
