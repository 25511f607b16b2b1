/*
 * Gson fills this from the notifications reply: an error flag and a list of Datum rows; no message
 * key is read at all. Each row carries display text, a timestamp string, an icon status, a type
 * and a movie id.
 */
package app.NorlaVia.com.view.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The user's notifications, newest first, as the notification screen lists them.
 */
public class NotificationResponse {

    @SerializedName("error")
    @Expose
    private Boolean error;
    /**
     * Null when the reply has no data key.
     */
    @SerializedName("data")
    @Expose
    private List<Datum> data = null;

    public Boolean getError() {
        return error;
    }

    public List<Datum> getData() {
        return data;
    }

    public static class Datum {

        @SerializedName("title")
        @Expose
        private String title;
        @SerializedName("description")
        @Expose
        private String description;
        /**
         * Kept as text; no date parsing or time zone is applied here.
         */
        @SerializedName("date-time")
        @Expose
        private String dateTime;
        @SerializedName("icon-status")
        @Expose
        private String iconStatus;
        /** "movie" or "booking". */
        @SerializedName("notification-type")
        @Expose
        private String notificationType;
        /**
         * An Integer that is null when the key is missing, so it needs a check before unboxing.
         */
        @SerializedName("movie-id")
        @Expose
        private Integer movieId;

        public String getTitle() {
            return title;
        }

        public String getDescription() {
            return description;
        }

        public String getDateTime() {
            return dateTime;
        }

        public String getIconStatus() {
            return iconStatus;
        }

        public String getNotificationType() {
            return notificationType;
        }

        public Integer getMovieId() {
            return movieId;
        }
    }
}
