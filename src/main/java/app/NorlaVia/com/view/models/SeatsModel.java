/*
 * Holds a seat name and a boxed Double price behind plain getters and setters.
 */
package app.NorlaVia.com.view.models;

public class SeatsModel {

    private String seatname;
    /**
     * A boxed Double, so an unset price reads as null, and unboxing it to a double then throws.
     */
    private Double seatprice;

    public String getSeatname() {
        return seatname;
    }

    public void setSeatname(String seatname) {
        this.seatname = seatname;
    }

    public Double getSeatprice() {
        return seatprice;
    }

    public void setSeatprice(Double seatprice) {
        this.seatprice = seatprice;
    }
}
