/*
 * Body of the real-name certification call: the person's name, an identity type code, the ID
 * number and two picture URLs. All are set once in the constructor and read through getters, with
 * their JSON keys given by the annotations.
 */
package app.android.framework.mvp.data.network.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Real-name certification body.
 */
public class AuthRequest {
    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("id_type")
    private Integer id_type;
    @Expose
    @SerializedName("idno")
    private String idno;
    @Expose
    @SerializedName("pic_positive_url")
    private String pic_positive_url;
    @Expose
    @SerializedName("pic_reverse_url")
    private String pic_reverse_url;

    /**
     * Nothing is checked. A null stays null, and with Gson's default settings a null field is left
     * out of the JSON.
     */
    public AuthRequest(String name, Integer id_type, String idno, String pic_positive_url, String pic_reverse_url) {
        this.name = name;
        this.id_type = id_type;
        this.idno = idno;
        this.pic_positive_url = pic_positive_url;
        this.pic_reverse_url = pic_reverse_url;
    }

    public String getName() {
        return name;
    }

    public Integer getId_type() {
        return id_type;
    }

    public String getIdno() {
        return idno;
    }

    public String getPic_positive_url() {
        return pic_positive_url;
    }

    public String getPic_reverse_url() {
        return pic_reverse_url;
    }
}
