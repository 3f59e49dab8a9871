/*
 * Maps the JSON reply for one order onto plain objects that Gson fills by reflection. The
 * top-level type inherits whatever ApiError declares and adds the "object" payload, which nests a
 * Card, a Gw_status and a list of Tunnel entries. Data only flows from the parser into these
 * fields, and each getter returns the stored reference as it is. No type here checks or converts
 * values, so any field may be null when its key is missing.
 */
package app.android.framework.mvp.data.network.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Order detail reply: "object" holds the order, its card, its gateway status and the pay tunnels.
 */
public class OrderDetailResponse extends ApiError {

    /**
     * Filled from the key "object"; it stays null when the reply omits that key or sends JSON
     * null, so check it before reading the order.
     */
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
     * Numeric fields are boxed (Integer, Long), so an absent key reads as null rather than 0;
     * unboxing such a getter result into an int throws NullPointerException.
     */
    public static class Content {
        @Expose
        @SerializedName("id")
        private Integer id;
        @Expose
        @SerializedName("state")
        private Integer state;
        /**
         * amount is copied from JSON without scaling; its unit is not fixed by this class.
         */
        @Expose
        @SerializedName("amount")
        private Integer amount;
        @Expose
        @SerializedName("card")
        private Card card;
        /**
         * The annotation, not the Java name, decides the mapping: renaming the field leaves the
         * wire format unchanged, while editing the string does not.
         */
        @Expose
        @SerializedName("gw_status")
        private Gw_status gw_status;
        /**
         * Null when the key is missing and empty when the reply sends []; the getter returns the
         * list Gson built without copying, so changes made through it alter this object.
         */
        @Expose
        @SerializedName("tunnels")
        private List<Tunnel> tunnels;

        public Integer getId() {
            return id;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public Integer getState() {
            return state;
        }

        public void setState(Integer state) {
            this.state = state;
        }

        public Integer getAmount() {
            return amount;
        }

        public void setAmount(Integer amount) {
            this.amount = amount;
        }

        public Card getCard() {
            return card;
        }

        public void setCard(Card card) {
            this.card = card;
        }

        public Gw_status getGw_status() {
            return gw_status;
        }

        public void setGw_status(Gw_status gw_status) {
            this.gw_status = gw_status;
        }

        public List<Tunnel> getTunnels() {
            return tunnels;
        }

        public void setTunnels(List<Tunnel> tunnels) {
            this.tunnels = tunnels;
        }

        /**
         * Number and name arrive as strings, so leading zeros or separators in the number are kept
         * exactly as sent.
         */
        public static class Card {
            @Expose
            @SerializedName("card_no")
            private String card_no;
            @Expose
            @SerializedName("card_name")
            private String card_name;

            public String getCard_no() {
                return card_no;
            }

            public void setCard_no(String card_no) {
                this.card_no = card_no;
            }

            public String getCard_name() {
                return card_name;
            }

            public void setCard_name(String card_name) {
                this.card_name = card_name;
            }
        }

        public static class Gw_status {
            @Expose
            @SerializedName("provider")
            private Integer provider;
            /**
             * Long rather than Integer, so a value above 2,147,483,647, such as a millisecond
             * timestamp, still fits.
             */
            @Expose
            @SerializedName("submit_time")
            private Long submit_time;

            public Integer getProvider() {
                return provider;
            }

            public void setProvider(Integer provider) {
                this.provider = provider;
            }

            public Long getSubmit_time() {
                return submit_time;
            }

            public void setSubmit_time(Long submit_time) {
                this.submit_time = submit_time;
            }
        }

        /**
         * Same three keys as RechargeConfigResponse.Content.Tunnel, but a separate type; Java will
         * not accept one where the other is expected, even though Gson parses the same JSON into
         * either.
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
