/*
 * Gson request body with type, amount, tpp_id and month. The Java field tppId is written under the
 * snake_case key "tpp_id" through its @SerializedName, and month is sent as a String rather than a
 * number.
 */
package app.android.framework.mvp.data.network.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RechargeOrderRequest {

    @Expose
    @SerializedName("type")
    private Integer type;
    @Expose
    @SerializedName("amount")
    private Integer amount;
    @Expose
    @SerializedName("tpp_id")
    private String tppId;
    @Expose
    @SerializedName("month")
    private String month;

    /**
     * Arguments are stored unchecked in the order type, amount, tppId, month; with a default Gson,
     * any null argument leaves its key out of the JSON.
     */
    public RechargeOrderRequest(Integer type, Integer amount, String tppId, String month) {
        this.type = type;
        this.amount = amount;
        this.tppId = tppId;
        this.month = month;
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

    public String getTppId() {
        return tppId;
    }

    public void setTppId(String tppId) {
        this.tppId = tppId;
    }

    public String getMonth() {
        return month;
    }

    public void setMonth(String month) {
        this.month = month;
    }
}
