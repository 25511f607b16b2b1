package app.NorlaVia.com.view.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One cell of a category's seat map, read row by row. A cell with no seat has every field null.
 * The status is "available", "unavailable" (held by someone), "reserved" or "sold".
 */
public class SeatCategorize {

    @SerializedName("seat-name")
    @Expose
    private String seatName;
    @SerializedName("seat-status")
    @Expose
    private String seatStatus;
    @SerializedName("category-name")
    @Expose
    private String categoryName;
    @SerializedName("category-price")
    @Expose
    private Double categoryPrice;

    public String getSeatName() {
        return seatName;
    }

    public String getSeatStatus() {
        return seatStatus;
    }

    public void setSeatStatus(String seatStatus) {
        this.seatStatus = seatStatus;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public Double getCategoryPrice() {
        return categoryPrice;
    }
}
