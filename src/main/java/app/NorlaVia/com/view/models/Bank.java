/*
 * Holds four lists of BankName entries that Gson fills from the JSON keys "Card", "E-Banking",
 * "Mobile Banking" and "E-Wallet". Each getter or setter reads or replaces one list directly.
 */
package app.NorlaVia.com.view.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Bank {

    @SerializedName("Card")
    @Expose
    private List<BankName> card = null;
    @SerializedName("E-Banking")
    @Expose
    private List<BankName> eBanking = null;
    @SerializedName("Mobile Banking")
    @Expose
    private List<BankName> mobileBanking = null;

    @SerializedName("E-Wallet")
    @Expose
    private List<BankName> ewallet = null;


    public List<BankName> getEwallet() {
        return ewallet;
    }

    public void setEwallet(List<BankName> ewallet) {
        this.ewallet = ewallet;
    }

    public List<BankName> getCard() {
        return card;
    }

    public void setCard(List<BankName> card) {
        this.card = card;
    }

    public List<BankName> geteBanking() {
        return eBanking;
    }

    public void seteBanking(List<BankName> eBanking) {
        this.eBanking = eBanking;
    }

    public List<BankName> getMobileBanking() {
        return mobileBanking;
    }

    public void setMobileBanking(List<BankName> mobileBanking) {
        this.mobileBanking = mobileBanking;
    }
}
