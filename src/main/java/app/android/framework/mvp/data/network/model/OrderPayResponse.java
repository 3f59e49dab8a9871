/*
 * Gson model that maps the JSON key "object" to Content with an Integer id, pay_trade_no and
 * sign_data, each null when its key is missing. It repeats the layout of the other order
 * responses' Content classes as a separate, non-interchangeable type, so a change to the keys has
 * to be mirrored in every copy.
 */
package app.android.framework.mvp.data.network.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OrderPayResponse extends ApiError {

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
        @SerializedName("id")
        private Integer id;
        @Expose
        @SerializedName("pay_trade_no")
        private String pay_trade_no;
        @Expose
        @SerializedName("sign_data")
        private String sign_data;

        public Integer getId() {
            return id;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public String getPay_trade_no() {
            return pay_trade_no;
        }

        public void setPay_trade_no(String pay_trade_no) {
            this.pay_trade_no = pay_trade_no;
        }

        public String getSign_data() {
            return sign_data;
        }

        public void setSign_data(String sign_data) {
            this.sign_data = sign_data;
        }
    }
}
