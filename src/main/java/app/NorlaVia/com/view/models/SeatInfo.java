/*
 * Maps the "Gold" and "Silver" JSON arrays to two SeatCategorize lists, stored as cabin and
 * balcony, through getters and setters that pass the lists straight through.
 */
package app.NorlaVia.com.view.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SeatInfo {//seat categorize


    public List<SeatCategorize> getCabin() {
        return cabin;
    }

    public void setCabin(List<SeatCategorize> cabin) {
        this.cabin = cabin;
    }

    public List<SeatCategorize> getBalcony() {
        return balcony;
    }

    public void setBalcony(List<SeatCategorize> balcony) {
        this.balcony = balcony;
    }
    /**
     * An absent "Gold" or "Silver" key leaves its list null.
     */
    @SerializedName("Gold")
    @Expose
    private List<SeatCategorize> cabin;
    @SerializedName("Silver")
    @Expose
    private List<SeatCategorize> balcony;

}
