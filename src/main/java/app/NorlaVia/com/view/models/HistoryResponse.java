/*
 * Gson fills this class from the booking-history reply: the top-level error flag and message, plus
 * a list of Datum rows, one per booking, each holding the strings shown for that booking. Fields
 * whose JSON key is absent stay null, and nothing here converts or checks them.
 */
package app.NorlaVia.com.view.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * All of the user's bookings; "time-status" is "active" while the show is still to come, else
 * "lapsed".
 */
public class HistoryResponse {

    @SerializedName("error")
    @Expose
    private Boolean error;
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * Null, not empty, when the reply carries no data key, because the initializer sets null and
     * Gson leaves it alone.
     */
    @SerializedName("data")
    @Expose
    private List<Datum> data = null;

    public Boolean getError() {
        return error;
    }

    public String getMessage() {
        return message;
    }

    public List<Datum> getData() {
        return data;
    }

    public static class Datum {

        @SerializedName("movie-name")
        @Expose
        private String movieName;
        @SerializedName("screen-name")
        @Expose
        private String screenName;
        @SerializedName("show-date")
        @Expose
        private String showDate;
        @SerializedName("show-time")
        @Expose
        private String showTime;
        @SerializedName("status")
        @Expose
        private String status;
        /**
         * The JSON key is hyphenated, so the Java name differs from it; the annotation string is
         * what must match the server.
         */
        @SerializedName("time-status")
        @Expose
        private String timeStatus;

        public String getMovieName() {
            return movieName;
        }

        public String getScreenName() {
            return screenName;
        }

        public String getShowDate() {
            return showDate;
        }

        public String getShowTime() {
            return showTime;
        }

        public String getStatus() {
            return status;
        }

        public String getTimeStatus() {
            return timeStatus;
        }
    }
}
