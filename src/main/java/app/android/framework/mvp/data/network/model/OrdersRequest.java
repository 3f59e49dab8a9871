package app.android.framework.mvp.data.network.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Paged order query, sent as the query keys "state" (99 all, 1 paid, 0 unpaid, -1 cancelled),
 * "page" (0-based) and "page_size".
 */
public class OrdersRequest {
    @Expose
    @SerializedName("state")
    private Integer state;
    @Expose
    @SerializedName("page")
    private Integer page;
    @Expose
    @SerializedName("page_size")
    private Integer page_size;

    /**
     * Takes primitives, so an instance built here never has a null field and its boxed getters
     * never return null.
     */
    public OrdersRequest(int state, int page, int page_size) {
        this.state = state;
        this.page = page;
        this.page_size = page_size;
    }

    public Integer getState() {
        return state;
    }

    public Integer getPage() {
        return page;
    }

    public Integer getPage_size() {
        return page_size;
    }
}
