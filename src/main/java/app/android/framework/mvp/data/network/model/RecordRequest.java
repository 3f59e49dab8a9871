/*
 * Carries the page index and page size for a paged record query; the constructor sets both values
 * and the class only reads them afterwards.
 */
package app.android.framework.mvp.data.network.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Paged query, sent as the query keys "page" (0-based) and "page_size".
 */
public class RecordRequest {
    @Expose
    @SerializedName("page")
    private Integer page;
    @Expose
    @SerializedName("page_size")
    private Integer page_size;

    /**
     * Takes primitive ints, so neither value can be null; they are boxed into the Integer fields
     * on assignment.
     */
    public RecordRequest(int page, int page_size) {
        this.page = page;
        this.page_size = page_size;
    }

    public Integer getPage() {
        return page;
    }

    public Integer getPage_size() {
        return page_size;
    }
}
