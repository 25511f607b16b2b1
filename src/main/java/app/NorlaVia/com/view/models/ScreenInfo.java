/*
 * Maps a screen's seating setup from JSON through Gson. It covers an online-sale value, one image
 * string for each seat state, seat and alphabet orientation, a seat limit, per-category row and
 * column data, a booking string and the user's booking count. The nested SeatCategories maps the
 * "Gold" and "Silver" objects into two RowColumn values. Every accessor is a plain getter or
 * setter with no checks.
 */
package app.NorlaVia.com.view.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ScreenInfo {

    /**
     * Kept as the raw string sent. Nothing here turns it into a boolean, so callers compare the
     * text themselves.
     */
    @SerializedName("online_sell")
    @Expose
    private String onlineSell;
    /**
     * The five seat-image fields hold one string each, for the available, unavailable, selected,
     * reserved and sold states.
     */
    @SerializedName("available-seat-image")
    @Expose
    private String availableSeatImage;
    @SerializedName("unavailable-seat-image")
    @Expose
    private String unavailableSeatImage;
    @SerializedName("selected-seat-image")
    @Expose
    private String selectedSeatImage;
    @SerializedName("reserved-seat-image")
    @Expose
    private String reservedSeatImage;
    @SerializedName("sold-seat-image")
    @Expose
    private String soldSeatImage;
    @SerializedName("seat-orientation")
    @Expose
    private String seatOrientation;
    @SerializedName("alphabet-orientation")
    @Expose
    private String alphabetOrientation;
    /**
     * A boxed Integer, null when "maximum-seats" is absent. Unboxing it into an int without a null
     * check throws a NullPointerException.
     */
    @SerializedName("maximum-seats")
    @Expose
    private Integer maximumSeats;
    /**
     * Parsed into the inner SeatCategories class. A missing "seat-categories" key leaves it null.
     */
    @SerializedName("seat-categories")
    @Expose
    private SeatCategories seatCategories;
    @SerializedName("booking")
    @Expose
    private String booking;
    /**
     * This key and "online_sell" use underscores, unlike the hyphenated keys, and each serialized
     * name must match the JSON key exactly.
     */
    @SerializedName("user_booking_count")
    @Expose
    private Integer userBookingCount;

    public String getOnlineSell() {
        return onlineSell;
    }

    public void setOnlineSell(String onlineSell) {
        this.onlineSell = onlineSell;
    }

    public String getAvailableSeatImage() {
        return availableSeatImage;
    }

    public void setAvailableSeatImage(String availableSeatImage) {
        this.availableSeatImage = availableSeatImage;
    }

    public String getUnavailableSeatImage() {
        return unavailableSeatImage;
    }

    public void setUnavailableSeatImage(String unavailableSeatImage) {
        this.unavailableSeatImage = unavailableSeatImage;
    }

    public String getSelectedSeatImage() {
        return selectedSeatImage;
    }

    public void setSelectedSeatImage(String selectedSeatImage) {
        this.selectedSeatImage = selectedSeatImage;
    }

    public String getReservedSeatImage() {
        return reservedSeatImage;
    }

    public void setReservedSeatImage(String reservedSeatImage) {
        this.reservedSeatImage = reservedSeatImage;
    }

    public String getSoldSeatImage() {
        return soldSeatImage;
    }

    public void setSoldSeatImage(String soldSeatImage) {
        this.soldSeatImage = soldSeatImage;
    }

    public String getSeatOrientation() {
        return seatOrientation;
    }

    public void setSeatOrientation(String seatOrientation) {
        this.seatOrientation = seatOrientation;
    }

    public String getAlphabetOrientation() {
        return alphabetOrientation;
    }

    public void setAlphabetOrientation(String alphabetOrientation) {
        this.alphabetOrientation = alphabetOrientation;
    }

    public Integer getMaximumSeats() {
        return maximumSeats;
    }

    public void setMaximumSeats(Integer maximumSeats) {
        this.maximumSeats = maximumSeats;
    }

    public SeatCategories getSeatCategories() {
        return seatCategories;
    }

    public void setSeatCategories(SeatCategories seatCategories) {
        this.seatCategories = seatCategories;
    }

    public String getBooking() {
        return booking;
    }

    public Integer getUserBookingCount() {
        return userBookingCount;
    }

    public void setUserBookingCount(Integer userBookingCount) {
        this.userBookingCount = userBookingCount;
    }

    public void setBooking(String booking) {
        this.booking = booking;
    }

    /**
     * A non-static inner class, so building one by hand needs an enclosing instance, as in
     * screenInfo.new SeatCategories().
     */
    public class SeatCategories {
        /**
         * Field names differ from the JSON keys: "Gold" fills cabinRowColumn and "Silver" fills
         * balconyRowColumn. The accessors follow the field names.
         */
        @SerializedName("Gold")
        @Expose
        private RowColumn cabinRowColumn;
        @SerializedName("Silver")
        @Expose
        private RowColumn balconyRowColumn;

        public RowColumn getCabinRowColumn() {
            return cabinRowColumn;
        }

        public void setCabinRowColumn(RowColumn cabinRowColumn) {
            this.cabinRowColumn = cabinRowColumn;
        }


        public RowColumn getBalconyRowColumn() {
            return balconyRowColumn;
        }

        public void setBalconyRowColumn(RowColumn balconyRowColumn) {
            this.balconyRowColumn = balconyRowColumn;
        }
    }
}
