/*
 * Gson model of a key-issuing reply: besides the ApiError status fields, the key "object" fills a
 * nested Content holding two strings, kept exactly as received.
 */
package app.android.framework.mvp.data.network.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SecretIssueResponse extends ApiError {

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
        /**
         * The JSON keys are camelCase while the fields use underscores; only the SerializedName
         * text has to match the server, so the field can be renamed without changing the JSON, but
         * the annotation text cannot.
         */
        @SerializedName("privateKeyBase64")
        @Expose
        private String private_key_base64;


        @SerializedName("publicKeyBase64")
        @Expose
        private String public_key_base64;

        public String getPrivate_key_base64() {
            return private_key_base64;
        }

        public void setPrivate_key_base64(String private_key_base64) {
            this.private_key_base64 = private_key_base64;
        }

        public String getPublic_key_base64() {
            return public_key_base64;
        }

        public void setPublic_key_base64(String public_key_base64) {
            this.public_key_base64 = public_key_base64;
        }
    }

}
