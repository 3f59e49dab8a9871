/*
 * Single-field Gson request body that sends tpp_id under the key "tpp_id"; the value is set only
 * through the constructor or the setter and is never checked.
 */
package app.android.framework.mvp.data.network.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OpenCardOrderRequest {
    @Expose
    @SerializedName("tpp_id")
    private String tpp_id;

    public OpenCardOrderRequest(String tpp_id) {
        this.tpp_id = tpp_id;
    }

    public String getTpp_id() {
        return tpp_id;
    }

    public void setTpp_id(String tpp_id) {
        this.tpp_id = tpp_id;
    }
}
