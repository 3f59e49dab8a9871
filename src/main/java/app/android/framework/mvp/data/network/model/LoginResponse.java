/*
 * Gson model whose "object" key maps to Content, holding access_token, expires_in and timestamp.
 * Content defines value equality over all three fields, with null-safe comparisons, and a hashCode
 * built from the same fields, so equal contents hash equally.
 */
package app.android.framework.mvp.data.network.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LoginResponse extends ApiError {

    @Expose
    @SerializedName("object")
    private Content content;

    public Content getContent() {
        return content;
    }

    public void setContent(Content content) {
        this.content = content;
    }

    public static class Content {
        @Expose
        @SerializedName("access_token")
        private String access_token;
        /**
         * Both numbers are 32-bit Integers; a JSON value outside the int range makes Gson fail the
         * parse instead of truncating it.
         */
        @Expose
        @SerializedName("expires_in")
        private Integer expires_in;
        @Expose
        @SerializedName("timestamp")
        private Integer timestamp;

        public String getAccess_token() {
            return access_token;
        }

        public void setAccess_token(String access_token) {
            this.access_token = access_token;
        }

        public Integer getExpires_in() {
            return expires_in;
        }

        public void setExpires_in(Integer expires_in) {
            this.expires_in = expires_in;
        }

        public Integer getTimestamp() {
            return timestamp;
        }

        public void setTimestamp(Integer timestamp) {
            this.timestamp = timestamp;
        }

        /**
         * Returns true only when the other object has exactly this class and all three fields
         * match, with a null field equal only to null.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;

            Content that = (Content) o;

            if (access_token != null ? !access_token.equals(that.access_token) : that.access_token != null)
                return false;
            if (expires_in != null ? !expires_in.equals(that.expires_in) : that.expires_in != null)
                return false;
            return timestamp != null ? timestamp.equals(that.timestamp) : that.timestamp == null;

        }

        /**
         * Folds the three hashes as (h(access_token) * 31 + h(expires_in)) * 31 + h(timestamp),
         * using 0 for null; for example, all-null content hashes to 0.
         */
        @Override
        public int hashCode() {
            int result = access_token != null ? access_token.hashCode() : 0;
            result = 31 * result + (expires_in != null ? expires_in.hashCode() : 0);
            result = 31 * result + (timestamp != null ? timestamp.hashCode() : 0);
            return result;
        }
    }
}
