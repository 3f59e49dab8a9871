/*
 * Gson model of a payment-signing reply that carries top-level trade numbers, a sign and a
 * trade_str, plus one nested object per channel under cmpay_app_dto, alipay_app and wxpay_app.
 * Unlike the other replies it does not extend ApiError, so it has no shared status fields. It and
 * all three nested classes implement Serializable, so a parsed reply can travel as one
 * Java-serialized graph. A channel object that is absent from the JSON stays null, so callers
 * check the one for the channel they use.
 */
package app.android.framework.mvp.data.network.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SignDataResponse implements Serializable {

    /**
     * Null when the reply has no cmpay_app_dto object; the getter does not create one.
     */
    @SerializedName("cmpay_app_dto")
    @Expose
    private HeBaoPayApp cmpay_app_dto;

    public HeBaoPayApp getCmpay_app_dto() {
        return cmpay_app_dto;
    }

    public void setCmpay_app_dto(HeBaoPayApp cmpay_app_dto) {
        this.cmpay_app_dto = cmpay_app_dto;
    }

    /**
     * Must stay Serializable: serializing the outer object while it holds a non-null instance of a
     * non-serializable nested class throws NotSerializableException.
     */
    public static class HeBaoPayApp implements Serializable {

        @SerializedName("session_id")
        @Expose
        private String session_id;

        @SerializedName("mer_id")
        @Expose
        private String mer_id;

        public String getSession_id() {
            return session_id;
        }

        public void setSession_id(String session_id) {
            this.session_id = session_id;
        }


        public String getMer_id() {
            return mer_id;
        }

        public void setMer_id(String mer_id) {
            this.mer_id = mer_id;
        }
    }


    /**
     * Declared after a nested class, but Gson matches by the SerializedName key, not by position
     * in the file or in the JSON.
     */
    @SerializedName("gwpay_trade_no")
    @Expose
    private String gwpay_trade_no;

    @SerializedName("outter_trade_no")
    @Expose
    private String outter_trade_no;

    /**
     * The sign and trade_str are kept as raw strings; nothing here checks or parses them.
     */
    @SerializedName("sign")
    @Expose
    private String sign;

    @SerializedName("trade_str")
    @Expose
    private String trade_str;

    public String getGwpay_trade_no() {
        return gwpay_trade_no;
    }

    public void setGwpay_trade_no(String gwpay_trade_no) {
        this.gwpay_trade_no = gwpay_trade_no;
    }

    public String getOutter_trade_no() {
        return outter_trade_no;
    }

    public void setOutter_trade_no(String outter_trade_no) {
        this.outter_trade_no = outter_trade_no;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public String getTrade_str() {
        return trade_str;
    }

    public void setTrade_str(String trade_str) {
        this.trade_str = trade_str;
    }

    @SerializedName("alipay_app")
    @Expose
    private AlipyApp alipay_app;

    public AlipyApp getAlipay_app() {
        return alipay_app;
    }

    public void setAlipay_app(AlipyApp alipay_app) {
        this.alipay_app = alipay_app;
    }

    /**
     * Holds only sign_content, kept as one string exactly as the server sent it.
     */
    public static class AlipyApp implements Serializable {
        @SerializedName("sign_content")
        @Expose
        private String sign_content;

        public String getSign_content() {
            return sign_content;
        }

        public void setSign_content(String sign_content) {
            this.sign_content = sign_content;
        }
    }


    @SerializedName("wxpay_app")
    @Expose
    private WXPayApp wxpay_app;

    public WXPayApp getWxpay_app() {
        return wxpay_app;
    }

    public void setWxpay_app(WXPayApp wxpay_app) {
        this.wxpay_app = wxpay_app;
    }

    /**
     * All seven fields are Strings, so the values pass through as text; a JSON number under
     * timestamp is read as its digits rather than as a number.
     */
    public static class WXPayApp implements Serializable {

        @SerializedName("noncestr")
        @Expose
        private String noncestr;

        /**
         * The field cannot be named package because that is a Java keyword; here the JSON key is
         * package_value as well.
         */
        @SerializedName("package_value")
        @Expose
        private String package_value;

        @SerializedName("prepay_id")
        @Expose
        private String prepay_id;


        @SerializedName("timestamp")
        @Expose
        private String timestamp;


        @SerializedName("wxpay_app_id")
        @Expose
        private String wxpay_app_id;

        @SerializedName("wxpay_mch_id")
        @Expose
        private String wxpay_mch_id;

        /**
         * Read from its own key, wxpay_sign is separate from the top-level sign field.
         */
        @SerializedName("wxpay_sign")
        @Expose
        private String wxpay_sign;


        public String getNoncestr() {
            return noncestr;
        }

        public void setNoncestr(String noncestr) {
            this.noncestr = noncestr;
        }

        public String getPackage_value() {
            return package_value;
        }

        public void setPackage_value(String package_value) {
            this.package_value = package_value;
        }

        public String getPrepay_id() {
            return prepay_id;
        }

        public void setPrepay_id(String prepay_id) {
            this.prepay_id = prepay_id;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public void setTimestamp(String timestamp) {
            this.timestamp = timestamp;
        }

        public String getWxpay_app_id() {
            return wxpay_app_id;
        }

        public void setWxpay_app_id(String wxpay_app_id) {
            this.wxpay_app_id = wxpay_app_id;
        }

        public String getWxpay_mch_id() {
            return wxpay_mch_id;
        }

        public void setWxpay_mch_id(String wxpay_mch_id) {
            this.wxpay_mch_id = wxpay_mch_id;
        }

        public String getWxpay_sign() {
            return wxpay_sign;
        }

        public void setWxpay_sign(String wxpay_sign) {
            this.wxpay_sign = wxpay_sign;
        }
    }
}
