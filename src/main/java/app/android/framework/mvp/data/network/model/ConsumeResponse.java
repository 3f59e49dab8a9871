/*
 * Gson target for the consumption record reply. It extends the ApiError envelope with a Content
 * payload under "object", holding the total page count and one page of records. Each record has an
 * id, amount, location and trade time, kept exactly as the server sent them.
 */
package app.android.framework.mvp.data.network.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Consumption record reply: "object" holds the page count and one page of rides paid by QR code.
 */
public class ConsumeResponse extends ApiError {

    /**
     * Stays null when the reply has no "object" key, so read getSuccess first.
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
        @Expose
        @SerializedName("total_pages")
        private Integer totalPages;
        /**
         * Null when "data" is absent and empty for an empty array; callers paging through records
         * should handle both.
         */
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
            @Expose
            @SerializedName("id")
            private Integer id;
            /**
             * The raw integer from the reply; no unit conversion or formatting happens here.
             */
            @Expose
            @SerializedName("amount")
            private Integer amount;
            @Expose
            @SerializedName("location")
            private String location;
            /**
             * A Long holding the server's raw time value; any conversion to a date is left to the
             * caller.
             */
            @Expose
            @SerializedName("trade_time")
            private Long trade_time;

            public Integer getId() {
                return id;
            }

            public void setId(Integer id) {
                this.id = id;
            }

            public Integer getAmount() {
                return amount;
            }

            public void setAmount(Integer amount) {
                this.amount = amount;
            }

            public String getLocation() {
                return location;
            }

            public void setLocation(String location) {
                this.location = location;
            }

            public Long getTrade_time() {
                return trade_time;
            }

            public void setTrade_time(Long trade_time) {
                this.trade_time = trade_time;
            }
        }
    }
}
