package app.NorlaVia.com.view.models.eventbus;

/**
 * Another user holds this seat of the show on screen.
 */
public class SocketHoldSeat {

    private String category;
    private String seatname;

    public SocketHoldSeat(String category, String seatname) {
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
