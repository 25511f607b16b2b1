/*
 * Bundles one seat action's screen, movie, show date and time, processor, user, seat and category
 * into fields set once by the constructor.
 */
package app.NorlaVia.com.view.models;

public class SocketSeatsModel {


    public int screen_id;
    public int movie_id;
    public String show_date;
    public String show_time;
    public String processed_by;
    public String user_id;
    public String seat;
    /**
     * The only private field, and it has no getter, so code outside this class cannot read it
     * directly.
     */
    private String category;

    /**
     * Screen id and movie id are both ints, so passing them in swapped order compiles without any
     * error.
     */
    public SocketSeatsModel(int screen_id, int movieId, String show_date, String show_time, String processedBy, String user_id, String seat, String category) {
        this.screen_id = screen_id;
        this.movie_id = movieId;
        this.show_date = show_date;
        this.show_time = show_time;
        this.processed_by = processedBy;
        this.user_id = user_id;
        this.seat = seat;
        this.category = category;
    }
}
