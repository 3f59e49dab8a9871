/*
 * Gson model of an authorization reply: ApiError gives the status fields, and the key "object"
 * fills a nested Content with seven server-recorded values, including two expiry lengths and an
 * org_sign_hex string.
 */
package app.android.framework.mvp.data.network.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class WarrantResponse extends ApiError {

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
         * Boxed Long, unlike the Integer lengths; any of these boxed values is null when its key
         * is missing, and unboxing a null throws NullPointerException.
         */
        @SerializedName("auth_time")
        @Expose
        private Long auth_time;//服务端记录的授权生效时间

        @SerializedName("cert_id")
        @Expose
        private Integer cert_id;//证书id

        /**
         * Read as an Integer here, while the request classes send cpp_id as a String, so a value
         * from this reply has to be converted before it is reused in a request.
         */
        @SerializedName("cpp_id")
        @Expose
        private Integer cpp_id;

        @SerializedName("expire_in")
        @Expose
        private Integer expire_in;//服务端记录的过期时长

        /**
         * Kept as the raw text from the reply; nothing here checks it or turns it into bytes.
         */
        @SerializedName("org_sign_hex")
        @Expose
        private String org_sign_hex;

        @SerializedName("mch_id")
        @Expose
        private Integer mch_id;//商户号

        /**
         * Separate from expire_in: the two lengths come from different keys, and neither is
         * derived from the other.
         */
        @SerializedName("qr_expire_in")
        @Expose
        private Integer qr_expire_in;//收款码过期时长

        public Long getAuth_time() {
            return auth_time;
        }

        public void setAuth_time(Long auth_time) {
            this.auth_time = auth_time;
        }

        public Integer getCert_id() {
            return cert_id;
        }

        public void setCert_id(Integer cert_id) {
            this.cert_id = cert_id;
        }

        public Integer getExpire_in() {
            return expire_in;
        }

        public void setExpire_in(Integer expire_in) {
            this.expire_in = expire_in;
        }

        public String getOrg_sign_hex() {
            return org_sign_hex;
        }

        public void setOrg_sign_hex(String org_sign_hex) {
            this.org_sign_hex = org_sign_hex;
        }

        public Integer getMch_id() {
            return mch_id;
        }

        public void setMch_id(Integer mch_id) {
            this.mch_id = mch_id;
        }

        public Integer getQr_expire_in() {
            return qr_expire_in;
        }

        public void setQr_expire_in(Integer qr_expire_in) {
            this.qr_expire_in = qr_expire_in;
        }

        public Integer getCpp_id() {
            return cpp_id;
        }

        public void setCpp_id(Integer cpp_id) {
            this.cpp_id = cpp_id;
        }
    }

}
