/*
 * Parses the personal-info reply into a wrapper whose "object" Content carries the phone string
 * and a nested Id_card with type, number and status. The card details form their own object, so a
 * reply without "id_card" leaves only that field null while the phone still loads.
 */
package app.android.framework.mvp.data.network.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Personal info reply: "object" holds the phone and the certification state.
 */
public class PersionInfoResponse extends ApiError {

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
        @SerializedName("phone")
        private String phone;
        /**
         * Null when the reply has no id_card key; read getStatus or getNumber only after checking
         * this.
         */
        @Expose
        @SerializedName("id_card")
        private Id_card id_card;

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public Id_card getId_card() {
            return id_card;
        }

        public void setId_card(Id_card id_card) {
            this.id_card = id_card;
        }

        public static class Id_card {
            @Expose
            @SerializedName("type")
            private Integer type;
            /**
             * number is kept as a String, so leading zeros or a trailing letter survive parsing
             * unchanged.
             */
            @Expose
            @SerializedName("number")
            private String number;
            @Expose
            @SerializedName("status")
            private Integer status;

            public Integer getType() {
                return type;
            }

            public void setType(Integer type) {
                this.type = type;
            }

            public String getNumber() {
                return number;
            }

            public void setNumber(String number) {
                this.number = number;
            }

            public Integer getStatus() {
                return status;
            }

            public void setStatus(Integer status) {
                this.status = status;
            }
        }
    }
}
