/*
 * Gson request body carrying cpp_id and the paging values page and page_size under those keys. The
 * constructor sets all three and nothing checks their range, so null, zero or negative values are
 * serialized as given; a Gson without serializeNulls drops null ones.
 */
package app.android.framework.mvp.data.network.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NoticeListRequest {
    @Expose
    @SerializedName("cpp_id")
    private String cpp_id;
    @Expose
    @SerializedName("page")
    private Integer page;
    @Expose
    @SerializedName("page_size")
    private Integer page_size;

    public NoticeListRequest(String cpp_id, Integer page, Integer page_size) {
        this.cpp_id = cpp_id;
        this.page = page;
        this.page_size = page_size;
    }

    public String getCpp_id() {
        return cpp_id;
    }

    public void setCpp_id(String cpp_id) {
        this.cpp_id = cpp_id;
    }

    public Integer getPage() {
        return page;
    }

    public void setPage(Integer page) {
        this.page = page;
    }

    public Integer getPage_size() {
        return page_size;
    }

    public void setPage_size(Integer page_size) {
        this.page_size = page_size;
    }
}
