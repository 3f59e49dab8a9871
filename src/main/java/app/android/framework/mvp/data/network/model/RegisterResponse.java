/*
 * Gson model of a successful registration reply: ApiError supplies the shared status fields, and
 * the key "object" fills a nested Content with the access token, its expires_in value and a
 * timestamp. Content defines value equality over those three fields, so two parsed replies can be
 * compared or used as hash keys.
 */
package app.android.framework.mvp.data.network.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * register success response
 */
public class RegisterResponse extends ApiError{


    @Expose
    @SerializedName("object")
    private Content content;

    public Content getContent() {
        return content;
    }

    public void setContent(Content content) {
        this.content = content;
    }

    public static class Content{
        @SerializedName("access_token")
        @Expose
        private String access_token;

        @SerializedName("expires_in")
        @Expose
        private Integer expires_in;

        @SerializedName("timestamp")
        @Expose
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

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            // Using getClass instead of instanceof means an instance of a subclass is never equal
            // to a plain Content.
            if (o == null || getClass() != o.getClass()) return false;

            Content content = (Content) o;

            // Each field must be equal or null on both sides; null on one side and a value on the
            // other makes the objects unequal.
            if (access_token != null ? !access_token.equals(content.access_token)
                                     : content.access_token != null) return false;
            if (expires_in != null ? !expires_in.equals(content.expires_in)
                                   : content.expires_in != null) return false;
            return timestamp != null ? timestamp.equals(content.timestamp)
                                     : content.timestamp == null;

        }

        @Override
        public int hashCode() {
            // Null fields count as 0, and each step multiplies the running result by 31; with a
            // null token, expires_in 1 and timestamp 2 the result is (0*31+1)*31+2 = 33.
            int result = access_token != null ? access_token.hashCode() : 0;
            result = 31 * result + (expires_in != null ? expires_in.hashCode() : 0);
            result = 31 * result + (timestamp != null ? timestamp.hashCode() : 0);
            return result;
        }
    }
}
