/*
 * Carries a payment selection of two nullable Integer codes and a string id between Android
 * components as a Parcelable. writeToParcel encodes each Integer as a presence byte, then the int
 * only when it is present, followed by the string. The Parcel constructor reads that same sequence
 * back, so the two must always change together.
 */
package pelberex.epay.app.android.ui.main;

import android.os.Parcel;
import android.os.Parcelable;

public class PaymentMode implements Parcelable {

    private Integer payment;

    private Integer provider;

    private String tpp_id;

    public PaymentMode(Integer payment, Integer provider, String tpp_id) {
        this.payment = payment;
        this.provider = provider;
        this.tpp_id = tpp_id;
    }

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

    /**
     * Reads fields in exactly the order writeToParcel wrote them: a flag byte of 0 restores null,
     * and any other value means an int follows.
     */
    protected PaymentMode(Parcel in) {
        if (in.readByte() == 0) {
            payment = null;
        } else {
            payment = in.readInt();
        }
        if (in.readByte() == 0) {
            provider = null;
        } else {
            provider = in.readInt();
        }
        tpp_id = in.readString();
    }

    /**
     * Android's Parcelable machinery looks up this static field by name to rebuild single
     * instances and arrays from a Parcel.
     */
    public static final Creator<PaymentMode> CREATOR = new Creator<PaymentMode>() {
        @Override
        public PaymentMode createFromParcel(Parcel in) {
            return new PaymentMode(in);
        }

        @Override
        public PaymentMode[] newArray(int size) {
            return new PaymentMode[size];
        }
    };

    @Override
    public String toString() {
        return "PaymentMode{" +
                "payment=" + payment +
                ", provider=" + provider +
                ", tpp_id='" + tpp_id + '\'' +
                '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Example: with payment null and provider 3, the bytes written are 0, then 1 and int 3,
        // then the tpp_id string.
        if (payment == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(payment);
        }
        if (provider == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(provider);
        }
        dest.writeString(tpp_id);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
