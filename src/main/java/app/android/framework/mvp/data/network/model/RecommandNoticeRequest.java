/*
 * Request body shaped like the ad request: a size and a cpp_id given to the constructor and
 * written by Gson under those two keys.
 */
package app.android.framework.mvp.data.network.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RecommandNoticeRequest {


    @SerializedName("size")
    @Expose
    private Integer size;

    @SerializedName("cpp_id")
    @Expose
    private String cpp_id;


    /**
     * Arguments are stored as given, with no checks; a null size or cpp_id is left out of default
     * Gson output.
     */
    public RecommandNoticeRequest(Integer size, String cpp_id) {
        this.size = size;
        this.cpp_id = cpp_id;
    }

    public Integer getSize() {
        return size;
    }

    public void setSize(Integer size) {
        this.size = size;
    }

    public String getCpp_id() {
        return cpp_id;
    }

    public void setCpp_id(String cpp_id) {
        this.cpp_id = cpp_id;

    }
}
