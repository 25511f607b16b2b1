package app.NorlaVia.com.view.models.eventbus;

/**
 * This seat of the show on screen is free again.
 */
public class SocketReleaseSeat {

    private String category;
    private String seatname;

    public SocketReleaseSeat(String category, String seatname) {
        this.category = category;
        this.seatname = seatname;
    }

    public String getCategory() {
        return category;
    }

    public String getSeatname() {
        return seatname;
    }
}
