/*
 * Gson turns the movie-list reply into an error flag, a message and a flat list of Datum rows, one
 * per movie, each with a numeric id and display strings. The list is kept as sent, so its order
 * and which movies it holds come from the server, not from this class.
 */
package app.NorlaVia.com.view.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The now-showing and coming-soon lists.
 */
public class MovieNowShowingResponse {

    @SerializedName("error")
    @Expose
    private Boolean error;
    @SerializedName("message")
    @Expose
    private String message;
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

        /**
         * The only numeric field of a row; as an Integer it is null when the key is missing, so
         * unboxing it without a check throws.
         */
        @SerializedName("movie-id")
        @Expose
        private Integer movieId;
        @SerializedName("movie-name")
        @Expose
        private String movieName;
        @SerializedName("movie-rating")
        @Expose
        private String movieRating;
        @SerializedName("movie-runtime")
        @Expose
        private String movieRuntime;
        @SerializedName("movie-genre")
        @Expose
        private String movieGenre;
        /**
         * Held as the server's string; nothing here loads it or checks it.
         */
        @SerializedName("movie-thumb")
        @Expose
        private String movieThumb;
        /**
         * "yes" when the movie has shows to book, else "no".
         */
        @SerializedName("schedule-status")
        @Expose
        private String scheduleStatus;

        public Integer getMovieId() {
            return movieId;
        }

        public String getMovieName() {
            return movieName;
        }

        public String getMovieRating() {
            return movieRating;
        }

        public String getMovieRuntime() {
            return movieRuntime;
        }

        public String getMovieGenre() {
            return movieGenre;
        }

        public String getMovieThumb() {
            return movieThumb;
        }

        public String getScheduleStatus() {
            return scheduleStatus;
        }
    }
}
