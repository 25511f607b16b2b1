package app.NorlaVia.com.view.models.eventbus;

/**
 * This seat of the show on screen has been reserved.
 */
public class SocketReservedSeat {

    private String category;
    private String seatname;

    public SocketReservedSeat(String category, String seatname) {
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
