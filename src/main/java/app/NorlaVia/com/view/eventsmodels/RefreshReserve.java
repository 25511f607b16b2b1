package app.NorlaVia.com.view.eventsmodels;

/**
 * Posted after seats of a show are reserved, so the seat map of that show is loaded again.
 */
public class RefreshReserve {

    private String screenId;
    private String movieId;
    private String showDate;
    private String showTime;

    public RefreshReserve(String screenId, String movieId, String showDate, String showTime) {
        this.screenId = screenId;
        this.movieId = movieId;
        this.showDate = showDate;
        this.showTime = showTime;
    }

    public String getScreenId() {
        return screenId;
    }

    public String getMovieId() {
        return movieId;
    }

    public String getShowDate() {
        return showDate;
    }

    public String getShowTime() {
        return showTime;
    }
}
