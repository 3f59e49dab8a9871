/*
 * Parses a balance reply whose "object" is a JSON array, so the wrapper holds a List of Content
 * rows, each with a type, an amount and an available flag.
 */
package app.android.framework.mvp.data.network.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Balance reply: "object" is an array with one entry per account (0 wallet, 1 monthly ticket).
 */
public class QueryCardBalanceResponse extends ApiError {

    /**
     * Find an account by matching getType() rather than by position, since nothing in this class
     * orders the rows.
     */
    @Expose
    @SerializedName("object")
    private List<Content> content;

    public List<Content> getContent() {
        return content;
    }

    public void setContent(List<Content> content) {
        this.content = content;
    }

    public static class Content {
        @Expose
        @SerializedName("type")
        private Integer type;
        @Expose
        @SerializedName("amount")
        private Integer amount;
        /**
         * Boolean, not boolean: a missing flag reads as null, and if (getAvailable()) would then
         * throw NullPointerException.
         */
        @Expose
        @SerializedName("available")
        private Boolean available;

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

        public Boolean getAvailable() {
            return available;
        }

        public void setAvailable(Boolean available) {
            this.available = available;
        }
    }
}
