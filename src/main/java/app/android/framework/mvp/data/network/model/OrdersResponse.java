/*
 * Holds one page of the order list as Gson parses it. The wrapper inherits ApiError and carries an
 * "object" whose Content gives total_pages and a data array of Data rows. Each row has id, state,
 * type, amount and create_time. Nothing here filters or sorts, so rows keep the order in which the
 * reply lists them.
 */
package app.android.framework.mvp.data.network.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Order list reply: "object" holds the page count and one page of orders.
 */
public class OrdersResponse extends ApiError {

    @Expose
    @SerializedName("object")
    private Content content;

    public Content getContent() {
        return content;
    }

    public void setContent(Content content) {
        this.content = content;
    }

    /**
     * A null totalPages means the key was missing, so check it for null before comparing it with a
     * page number.
     */
    public static class Content {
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
            @Expose
            @SerializedName("id")
            private Integer id;
            @Expose
            @SerializedName("state")
            private Integer state;
            @Expose
            @SerializedName("type")
            private Integer type;
            /**
             * amount is taken as sent, with no scaling or conversion.
             */
            @Expose
            @SerializedName("amount")
            private Integer amount;
            /**
             * create_time is a Long, so a millisecond value such as 1,600,000,000,000 fits where
             * an Integer would overflow.
             */
            @Expose
            @SerializedName("create_time")
            private Long create_time;

            public Integer getId() {
                return id;
            }

            public void setId(Integer id) {
                this.id = id;
            }

            public Integer getState() {
                return state;
            }

            public void setState(Integer state) {
                this.state = state;
            }

            public Integer getType() {
                return type;
            }

            public void setType(Integer type) {
                this.type = type;
            }

            public Integer getAmount() {
                return amount;
            }

            public void setAmount(Integer amount) {
                this.amount = amount;
            }

            public Long getCreate_time() {
                return create_time;
            }

            public void setCreate_time(Long create_time) {
                this.create_time = create_time;
            }
        }
    }
}
