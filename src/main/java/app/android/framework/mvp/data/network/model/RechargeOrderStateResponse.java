/*
 * Gson model of the order-state reply: the status fields shared by all replies come from ApiError,
 * and the JSON key "object" fills a nested Content with the order state and the time the server
 * finished handling the payment result.
 */
package app.android.framework.mvp.data.network.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RechargeOrderStateResponse extends ApiError {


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
        @SerializedName("state")//订单状态
        @Expose
        private Integer state;

        /**
         * 服务端支付结果处理完成的时间
         */
        @SerializedName("success_time")
        @Expose
        private Long success_time;

        /**
         * Boxed, so this is null when the reply has no "state" key, and unboxing that null to an
         * int throws NullPointerException.
         */
        public Integer getState() {
            return state;
        }

        public void setState(Integer state) {
            this.state = state;
        }

        public Long getSuccess_time() {
            return success_time;
        }

        public void setSuccess_time(Long success_time) {
            this.success_time = success_time;
        }
    }
}
