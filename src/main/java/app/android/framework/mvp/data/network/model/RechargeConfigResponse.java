/*
 * Parses the recharge configuration into nested objects. The "object" Content names the card by
 * logo, name and number, holds one Wallet with an amount, a note and a list of menu values, and
 * lists the Tunnel entries. Gson creates each level by reflection and sets the fields directly. No
 * member here checks or converts values, so anything missing stays null.
 */
package app.android.framework.mvp.data.network.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Recharge configuration reply: "object" describes the card, its wallet amounts and the pay tunnels.
 */
public class RechargeConfigResponse extends ApiError {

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
     * Each nested level is a static class, so Gson can create it without an enclosing Content
     * instance.
     */
    public static class Content {
        @Expose
        @SerializedName("logo_uri")
        private String logo_uri;
        @Expose
        @SerializedName("name")
        private String name;
        /**
         * no holds the card number as a string, and the field name mirrors the JSON key.
         */
        @Expose
        @SerializedName("no")
        private String no;
        /**
         * A single object rather than an array; a reply that sends "wallet" as an array makes Gson
         * fail the whole parse.
         */
        @Expose
        @SerializedName("wallet")
        private Wallet wallet;
        @Expose
        @SerializedName("tunnels")
        private List<Tunnel> tunnels;

        public String getLogo_uri() {
            return logo_uri;
        }

        public void setLogo_uri(String logo_uri) {
            this.logo_uri = logo_uri;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getNo() {
            return no;
        }

        public void setNo(String no) {
            this.no = no;
        }

        public Wallet getWallet() {
            return wallet;
        }

        public void setWallet(Wallet wallet) {
            this.wallet = wallet;
        }

        public List<Tunnel> getTunnels() {
            return tunnels;
        }

        public void setTunnels(List<Tunnel> tunnels) {
            this.tunnels = tunnels;
        }

        public static class Wallet {
            @Expose
            @SerializedName("amount")
            private Integer amount;
            @Expose
            @SerializedName("note")
            private String note;
            /**
             * A JSON array such as [10, 20, 50] becomes a List<Integer> of three boxed entries,
             * and a null element inside the array stays null in the list.
             */
            @Expose
            @SerializedName("menus")
            private List<Integer> menus;

            public Integer getAmount() {
                return amount;
            }

            public void setAmount(Integer amount) {
                this.amount = amount;
            }

            public String getNote() {
                return note;
            }

            public void setNote(String note) {
                this.note = note;
            }

            public List<Integer> getMenus() {
                return menus;
            }

            public void setMenus(List<Integer> menus) {
                this.menus = menus;
            }
        }

        /**
         * Identical in shape to OrderDetailResponse.Content.Tunnel yet a distinct type, so code
         * that handles both needs two overloads or a copy from one to the other.
         */
        public static class Tunnel {
            @Expose
            @SerializedName("payment")
            private Integer payment;
            @Expose
            @SerializedName("provider")
            private Integer provider;
            @Expose
            @SerializedName("tpp_id")
            private String tpp_id;

            public Integer getPayment() {
                return payment;
            }

            public void setPayment(Integer payment) {
                this.payment = payment;
            }

            public Integer getProvider() {
                return provider;
            }

            public void setProvider(Integer provider) {
                this.provider = provider;
            }

            public String getTpp_id() {
                return tpp_id;
            }

            public void setTpp_id(String tpp_id) {
                this.tpp_id = tpp_id;
            }
        }
    }
}
