package app.NorlaVia.com.view.models.eventbus;

/**
 * This seat of the show on screen has been sold.
 */
public class SocketSoldSeat {

    private String category;
    private String seatname;

    public SocketSoldSeat(String category, String seatname) {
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
