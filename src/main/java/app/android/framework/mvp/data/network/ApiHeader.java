package app.android.framework.mvp.data.network;

import app.android.framework.mvp.data.prefs.PreferencesHelper;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import javax.inject.Inject;
import javax.inject.Singleton;

import pelberex.epay.app.android.BuildConfig;

/**
 * Header sets for the calls that take their headers as an object (each field is one header):
 * the public set names the app; the protected set adds the stored session token. The token goes
 * under "access_token" because the client's interceptor rewrites X-TOKEN on every request.
 */
@Singleton
public class ApiHeader {

    private final PreferencesHelper mPreferencesHelper;

    @Inject
    public ApiHeader(PreferencesHelper preferencesHelper) {
        mPreferencesHelper = preferencesHelper;
    }

    public PublicApiHeader getPublicApiHeader() {
        // Carries no token and depends only on the build, so it is the same object content on
        // every call.
        return new PublicApiHeader(BuildConfig.APPLICATION_ID);
    }

    /**
     * Built on each call, so it carries the token stored at that moment.
     */
    public ProtectedApiHeader getProtectedApiHeader() {
        // After setUserAsLoggedOut the stored token is empty, and this header is still built, with
        // an empty access_token.
        return new ProtectedApiHeader(BuildConfig.APPLICATION_ID, mPreferencesHelper.getAccessToken());
    }

    public static class PublicApiHeader {

        /**
         * The JSON key, not the field name, is the header name; renaming the field is harmless,
         * renaming the key is not.
         */
        @Expose
        @SerializedName("app_id")
        private String mAppId;

        public PublicApiHeader(String appId) {
            mAppId = appId;
        }

        public String getAppId() {
            return mAppId;
        }
    }

    public static class ProtectedApiHeader {

        @Expose
        @SerializedName("app_id")
        private String mAppId;

        @Expose
        @SerializedName("access_token")
        private String mAccessToken;

        /**
         * Values are kept as given, with no null check; a null token stays null.
         */
        public ProtectedApiHeader(String appId, String accessToken) {
            mAppId = appId;
            mAccessToken = accessToken;
        }

        public String getAppId() {
            return mAppId;
        }

        public String getAccessToken() {
            return mAccessToken;
        }
    }
}
