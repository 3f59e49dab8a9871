/*
 * Gson model whose "object" key maps to Content, which holds a card_no string, an Integer state
 * code and a success_time value. Every field is null when its key is absent, so the state must be
 * null-checked before it is compared as an int. Nothing here interprets the state code or converts
 * success_time.
 */
package app.android.framework.mvp.data.network.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OpenCardOrderStateResponse extends ApiError {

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
        @SerializedName("card_no")
        private String card_no;
        @Expose
        @SerializedName("state")
        private Integer state;
        /**
         * Declared as Long, unlike the Integer fields, so values above Integer.MAX_VALUE
         * (2147483647) parse without overflow.
         */
        @Expose
        @SerializedName("success_time")
        private Long success_time;

        public Integer getState() {
            return state;
        }

        public void setState(Integer state) {
            this.state = state;
        }

        public String getCard_no() {
            return card_no;
        }

        public void setCard_no(String card_no) {
            this.card_no = card_no;
        }

        public Long getSuccess_time() {
            return success_time;
        }

        public void setSuccess_time(Long success_time) {
            this.success_time = success_time;
        }
    }
}
