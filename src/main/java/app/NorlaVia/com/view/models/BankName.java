package app.NorlaVia.com.view.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One payment option: the code sent to the payment page and the icon shown for it.
 */
public class BankName {

    @SerializedName("bank-code")
    @Expose
    private String bankCode;
    @SerializedName("bank-image")
    @Expose
    private String bankImage;

    public String getBankCode() {
        return bankCode;
    }

    public String getBankImage() {
        return bankImage;
    }
}
