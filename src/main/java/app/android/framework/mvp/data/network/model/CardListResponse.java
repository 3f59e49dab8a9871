/*
 * Gson target for the card list reply. It extends the ApiError envelope with a Content payload
 * under "object", which holds the total page count and one page of cards. Each card has a number,
 * name, avatar and state, all stored as sent.
 */
package app.android.framework.mvp.data.network.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Card list reply: "object" holds the page count and one page of the user's cards.
 */
public class CardListResponse extends ApiError {

    /**
     * Stays null when the reply has no "object" key, so read getSuccess before using it.
     */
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
         * Used with the 0-based page of CardListRequest: totalPages 3 means pages 0, 1 and 2
         * exist, so stop fetching once the requested page reaches totalPages.
         */
        @Expose
        @SerializedName("total_pages")
        private Integer totalPages;
        @Expose
        @SerializedName("data")
        private List<Data> data;

        public Integer getTotalPages() {
            return totalPages;
        }

        public void setTotalPages(Integer totalPages) {
            this.totalPages = totalPages;
        }

        public List<Data> getData() {
            return data;
        }

        public void setData(List<Data> data) {
            this.data = data;
        }

        public static class Data {
            /**
             * A String, so any leading zeros in the card number are kept.
             */
            @Expose
            @SerializedName("card_no")
            private String card_no;
            @Expose
            @SerializedName("card_name")
            private String card_name;
            @Expose
            @SerializedName("card_avatar")
            private String card_avatar;
            /**
             * Integer code sent by the server; nothing here maps it to a meaning, and it is null
             * if the key is missing.
             */
            @Expose
            @SerializedName("state")
            private Integer state;

            public String getCard_no() {
                return card_no;
            }

            public void setCard_no(String card_no) {
                this.card_no = card_no;
            }

            public String getCard_name() {
                return card_name;
            }

            public void setCard_name(String card_name) {
                this.card_name = card_name;
            }

            public String getCard_avatar() {
                return card_avatar;
            }

            public void setCard_avatar(String card_avatar) {
                this.card_avatar = card_avatar;
            }

            public Integer getState() {
                return state;
            }

            public void setState(Integer state) {
                this.state = state;
            }
        }
    }
}
