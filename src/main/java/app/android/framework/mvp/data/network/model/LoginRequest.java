/*
 * Groups request bodies for login calls as static nested classes inside a holder that cannot be
 * instantiated. Each nested class is filled through its constructor and turned into JSON by Gson
 * under its @SerializedName keys. FacebookLoginRequest and GoogleLoginRequest define value
 * equality over their two strings, with null-safe comparisons and a matching 31-based hashCode.
 * ServerLoginRequest and SecretIssueRequest keep Object identity. Because every class has setters,
 * a request stored in a hash set or map must not be changed while stored, or it can no longer be
 * found.
 */
package app.android.framework.mvp.data.network.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LoginRequest {

    private LoginRequest() {
        // This class is not publicly instantiable
    }

    /**
     * Request body made of two strings sent as "fb_user_id" and "fb_access_token".
     */
    public static class FacebookLoginRequest {

        @SerializedName("fb_user_id")
        @Expose
        private String fbUserId;

        @SerializedName("fb_access_token")
        @Expose
        private String fbAccessToken;

        public FacebookLoginRequest(String fbUserId, String fbAccessToken) {
            this.fbUserId = fbUserId;
            this.fbAccessToken = fbAccessToken;
        }

        public String getFbUserId() {
            return fbUserId;
        }

        public void setFbUserId(String fbUserId) {
            this.fbUserId = fbUserId;
        }

        public String getFbAccessToken() {
            return fbAccessToken;
        }

        public void setFbAccessToken(String fbAccessToken) {
            this.fbAccessToken = fbAccessToken;
        }

        /**
         * Two requests are equal when both strings match, and two nulls count as a match. The
         * getClass comparison means an instance of a subclass never equals a base instance, which
         * keeps equals symmetric.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;

            FacebookLoginRequest that = (FacebookLoginRequest) o;

            // Null-safe comparison: when this side is null, the other side must also be null;
            // otherwise String.equals decides.
            if (fbUserId != null ? !fbUserId.equals(that.fbUserId) : that.fbUserId != null)
                return false;
            return fbAccessToken != null ? fbAccessToken.equals(that.fbAccessToken)
                    : that.fbAccessToken == null;

        }

        /**
         * Built from the same two fields that equals compares, so equal requests always hash
         * equally. A null field contributes 0. For example, fbUserId "a" (hash 97) with a null
         * token gives 31 * 97 + 0 = 3007.
         */
        @Override
        public int hashCode() {
            int result = fbUserId != null ? fbUserId.hashCode() : 0;
            result = 31 * result + (fbAccessToken != null ? fbAccessToken.hashCode() : 0);
            return result;
        }
    }

    /**
     * Google counterpart of FacebookLoginRequest, sent as "google_user_id" and "google_id_token",
     * with the same value-equality rules.
     */
    public static class GoogleLoginRequest {

        @SerializedName("google_user_id")
        @Expose
        private String googleUserId;

        /**
         * Google IdToken
         */
        @SerializedName("google_id_token")
        @Expose
        private String idToken;

        public GoogleLoginRequest(String googleUserId, String idToken) {
            this.googleUserId = googleUserId;
            this.idToken = idToken;
        }

        public String getGoogleUserId() {
            return googleUserId;
        }

        public void setGoogleUserId(String googleUserId) {
            this.googleUserId = googleUserId;
        }

        public String getIdToken() {
            return idToken;
        }

        public void setIdToken(String idToken) {
            this.idToken = idToken;
        }

        /**
         * Uses the same rules as FacebookLoginRequest.equals: an exact class match is required,
         * and both strings must be equal, with two nulls counted as equal.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;

            GoogleLoginRequest that = (GoogleLoginRequest) o;

            if (googleUserId != null ? !googleUserId.equals(that.googleUserId)
                    : that.googleUserId != null)
                return false;
            return idToken != null ? idToken.equals(that.idToken) : that.idToken == null;

        }

        /**
         * Combines the hashes as 31 * hash(googleUserId) + hash(idToken), using 0 for null; when
         * both fields are null the result is 0.
         */
        @Override
        public int hashCode() {
            int result = googleUserId != null ? googleUserId.hashCode() : 0;
            result = 31 * result + (idToken != null ? idToken.hashCode() : 0);
            return result;
        }
    }
    /**
     * Five-string request body. It defines no equals or hashCode, so two requests with identical
     * values still compare unequal.
     */
    public static class ServerLoginRequest {
        @Expose
        @SerializedName("cpp_id")
        private String cpp_id;
        @Expose
        @SerializedName("device_no")
        private String device_no;
        @Expose
        @SerializedName("login_type")
        private String login_type;
        @Expose
        @SerializedName("pwd")
        private String pwd;
        @Expose
        @SerializedName("sms_code")
        private String sms_code;

        /**
         * All five parameters are Strings, so arguments passed in the wrong order still compile
         * and are only sent under the wrong keys; the order is cpp_id, device_no, login_type, pwd,
         * sms_code.
         */
        public ServerLoginRequest(String cpp_id, String device_no, String login_type, String pwd, String sms_code) {
            this.cpp_id = cpp_id;
            this.device_no = device_no;
            this.login_type = login_type;
            this.pwd = pwd;
            this.sms_code = sms_code;
        }

        public String getCpp_id() {
            return cpp_id;
        }

        public void setCpp_id(String cpp_id) {
            this.cpp_id = cpp_id;
        }

        public String getDevice_no() {
            return device_no;
        }

        public void setDevice_no(String device_no) {
            this.device_no = device_no;
        }

        public String getLogin_type() {
            return login_type;
        }

        public void setLogin_type(String login_type) {
            this.login_type = login_type;
        }

        public String getPwd() {
            return pwd;
        }

        public void setPwd(String pwd) {
            this.pwd = pwd;
        }

        public String getSms_code() {
            return sms_code;
        }

        public void setSms_code(String sms_code) {
            this.sms_code = sms_code;
        }
    }

    /**
     * Uses the same "cpp_id", "device_no" and "sms_code" keys as ServerLoginRequest but leaves out
     * login_type and pwd, and like it relies on identity equality.
     */
    public static class SecretIssueRequest {
        @Expose
        @SerializedName("cpp_id")
        private String cpp_id;
        @Expose
        @SerializedName("device_no")
        private String device_no;
        @Expose
        @SerializedName("sms_code")
        private String sms_code;

        public SecretIssueRequest(String cpp_id, String device_no, String sms_code) {
            this.cpp_id = cpp_id;
            this.device_no = device_no;
            this.sms_code = sms_code;
        }

        public String getCpp_id() {
            return cpp_id;
        }

        public void setCpp_id(String cpp_id) {
            this.cpp_id = cpp_id;
        }

        public String getDevice_no() {
            return device_no;
        }

        public void setDevice_no(String device_no) {
            this.device_no = device_no;
        }

        public String getSms_code() {
            return sms_code;
        }

        public void setSms_code(String sms_code) {
            this.sms_code = sms_code;
        }
    }

}
