/*
 * Gson data model for a card-state reply. The JSON key "object" maps to Content, which holds the
 * card name, the avatar, a state code, min_retain and two optional sub-objects, Active and
 * InActive, each with its own nested types. Every field is a boxed type, so a key missing from the
 * JSON leaves null rather than zero or false, and callers must null-check before unboxing. Gson
 * fills the fields by reflection through the annotations, so the getters and setters are plain
 * accessors that do no validation.
 */
package app.android.framework.mvp.data.network.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class CardStateResponse extends ApiError {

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
     * Holder for the "object" payload. Unlike its nested Active and InActive classes it does not
     * implement Serializable, so only those nested objects can be passed through Java
     * serialization on their own.
     */
    public static class Content {
        /**
         * Active and inactive are separate optional sub-objects, and nothing here requires either
         * one to be present, so both getters can return null after parsing.
         */
        @Expose
        @SerializedName("active")
        private Active active;
        @Expose
        @SerializedName("card_avatar")
        private String card_avatar;
        @Expose
        @SerializedName("card_name")
        private String card_name;
        @Expose
        @SerializedName("inactive")
        private InActive inactive;
        /**
         * An Integer getter returns null when its key was absent, so assigning getMin_retain() or
         * getState() straight to an int throws NullPointerException in that case.
         */
        @Expose
        @SerializedName("min_retain")
        private Integer min_retain;
        @Expose
        @SerializedName("state")
        private Integer state;

        public Integer getMin_retain() {
            return min_retain;
        }

        public void setMin_retain(Integer min_retain) {
            this.min_retain = min_retain;
        }

        public String getCard_avatar() {
            return card_avatar;
        }

        public void setCard_avatar(String card_avatar) {
            this.card_avatar = card_avatar;
        }

        public String getCard_name() {
            return card_name;
        }

        public void setCard_name(String card_name) {
            this.card_name = card_name;
        }

        public Active getActive() {
            return active;
        }

        public void setActive(Active active) {
            this.active = active;
        }

        public InActive getInactive() {
            return inactive;
        }

        public void setInactive(InActive inactive) {
            this.inactive = inactive;
        }

        public Integer getState() {
            return state;
        }

        public void setState(Integer state) {
            this.state = state;
        }

        /**
         * Serializable sub-object read from the "inactive" key. Its nested Tunnel and Id_cert
         * types also implement Serializable, and Gson fills List fields with ArrayList by default,
         * so an InActive graph built by Gson can be written with Java serialization.
         */
        public static class InActive implements Serializable {
            @Expose
            @SerializedName("act_order_id")
            private Integer act_order_id;
            /**
             * Deposit and fee are kept exactly as the JSON integers arrive; this class does no
             * unit or rounding conversion.
             */
            @Expose
            @SerializedName("deposit")
            private Integer deposit;
            @Expose
            @SerializedName("fee")
            private Integer fee;
            @Expose
            @SerializedName("id_cert")
            private Id_cert id_cert;
            @Expose
            @SerializedName("protocal")
            private String protocal;
            /**
             * Null when the key is absent and an empty list when the JSON sends an empty array;
             * entries keep the order they have in the JSON array.
             */
            @Expose
            @SerializedName("tunnels")
            private List<Tunnel> tunnels;

            public Integer getAct_order_id() {
                return act_order_id;
            }

            public void setAct_order_id(Integer act_order_id) {
                this.act_order_id = act_order_id;
            }

            public Integer getDeposit() {
                return deposit;
            }

            public void setDeposit(Integer deposit) {
                this.deposit = deposit;
            }

            public Integer getFee() {
                return fee;
            }

            public void setFee(Integer fee) {
                this.fee = fee;
            }

            public String getProtocal() {
                return protocal;
            }

            public void setProtocal(String protocal) {
                this.protocal = protocal;
            }

            public Id_cert getId_cert() {
                return id_cert;
            }

            public void setId_cert(Id_cert id_cert) {
                this.id_cert = id_cert;
            }

            public List<Tunnel> getTunnels() {
                return tunnels;
            }

            public void setTunnels(List<Tunnel> tunnels) {
                this.tunnels = tunnels;
            }

            /**
             * One entry of the tunnels list, with integer payment and provider codes and a tpp_id
             * string. The same "tpp_id" key is the one OpenCardOrderRequest and
             * RechargeOrderRequest send.
             */
            public static class Tunnel implements Serializable {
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

            /**
             * The two flags are Boolean objects, so a missing key gives null, which is distinct
             * from false; writing if (getRequired()) throws NullPointerException on null, while
             * Boolean.TRUE.equals(getRequired()) treats null as not set.
             */
            public static class Id_cert implements Serializable {
                @Expose
                @SerializedName("certed")
                private Boolean certed;
                @Expose
                @SerializedName("required")
                private Boolean required;

                public Boolean getCerted() {
                    return certed;
                }

                public void setCerted(Boolean certed) {
                    this.certed = certed;
                }

                public Boolean getRequired() {
                    return required;
                }

                public void setRequired(Boolean required) {
                    this.required = required;
                }
            }
        }

        /**
         * Serializable sub-object read from the "active" key, with the card number, the main_type
         * and sub_type codes, two key strings and a list of Account entries.
         */
        public static class Active implements Serializable {
            @Expose
            @SerializedName("accounts")
            private List<Account> accounts;
            @Expose
            @SerializedName("card_no")
            private String card_no;
            @Expose
            @SerializedName("main_type")
            private Integer main_type;
            /**
             * Both key fields hold base64 text exactly as received; this class neither decodes nor
             * checks them.
             */
            @Expose
            @SerializedName("private_key_base64")
            private String private_key_base64;
            @Expose
            @SerializedName("public_key_base64")
            private String public_key_base64;
            @Expose
            @SerializedName("sub_type")
            private Integer sub_type;

            public String getCard_no() {
                return card_no;
            }

            public void setCard_no(String card_no) {
                this.card_no = card_no;
            }

            public Integer getMain_type() {
                return main_type;
            }

            public void setMain_type(Integer main_type) {
                this.main_type = main_type;
            }

            public String getPrivate_key_base64() {
                return private_key_base64;
            }

            public void setPrivate_key_base64(String private_key_base64) {
                this.private_key_base64 = private_key_base64;
            }

            public String getPublic_key_base64() {
                return public_key_base64;
            }

            public void setPublic_key_base64(String public_key_base64) {
                this.public_key_base64 = public_key_base64;
            }

            public Integer getSub_type() {
                return sub_type;
            }

            public void setSub_type(Integer sub_type) {
                this.sub_type = sub_type;
            }

            public List<Account> getAccounts() {
                return accounts;
            }

            public void setAccounts(List<Account> accounts) {
                this.accounts = accounts;
            }

            /**
             * One entry of the accounts list with integer amount, no_period and type values. It
             * implements Serializable so the enclosing Active stays serializable.
             */
            public static class Account implements Serializable {
                @Expose
                @SerializedName("amount")
                private Integer amount;
                @Expose
                @SerializedName("no_period")
                private Integer no_period;
                @Expose
                @SerializedName("type")
                private Integer type;

                public Integer getAmount() {
                    return amount;
                }

                public void setAmount(Integer amount) {
                    this.amount = amount;
                }

                public Integer getNo_period() {
                    return no_period;
                }

                public void setNo_period(Integer no_period) {
                    this.no_period = no_period;
                }

                public Integer getType() {
                    return type;
                }

                public void setType(Integer type) {
                    this.type = type;
                }
            }
        }
    }
}
