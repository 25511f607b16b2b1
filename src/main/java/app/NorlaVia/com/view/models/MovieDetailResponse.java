/*
 * Gson builds a three-level tree from the movie-detail reply: the outer error and message, a Data
 * object, and inside it one MovieDetail plus a list of ArtistsDetail entries. Every MovieDetail
 * value stays a string exactly as sent, duration and rating included, so any parsing falls to the
 * caller. A key missing at any level leaves that field null, so each level must be checked before
 * reading the next.
 */
package app.NorlaVia.com.view.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One movie's details and its cast.
 */
public class MovieDetailResponse {

    @SerializedName("error")
    @Expose
    private Boolean error;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("data")
    @Expose
    private Data data;

    public Boolean getError() {
        return error;
    }

    public String getMessage() {
        return message;
    }

    public Data getData() {
        return data;
    }

    public static class Data {

        @SerializedName("movie-detail")
        @Expose
        private MovieDetail movieDetail;
        /**
         * Gson fills one ArtistsDetail per element of the artists-detail array; the field is null,
         * not empty, when that key is absent.
         */
        @SerializedName("artists-detail")
        @Expose
        private List<ArtistsDetail> artistsDetail = null;

        public MovieDetail getMovieDetail() {
            return movieDetail;
        }

        public List<ArtistsDetail> getArtistsDetail() {
            return artistsDetail;
        }
    }

    public static class MovieDetail {

        @SerializedName("genre")
        @Expose
        private String genre;
        @SerializedName("director")
        @Expose
        private String director;
        /**
         * Stored as text like every field of this class, so no unit or format is enforced.
         */
        @SerializedName("duration")
        @Expose
        private String duration;
        @SerializedName("filmformat")
        @Expose
        private String filmformat;
        @SerializedName("rating")
        @Expose
        private String rating;
        /**
         * The key openingdate has no hyphen, while movie-detail one level up does; each annotation
         * must copy the server's spelling exactly.
         */
        @SerializedName("openingdate")
        @Expose
        private String openingdate;
        @SerializedName("synopsis")
        @Expose
        private String synopsis;
        /**
         * The trailer's video link, handed to the player as it is.
         */
        @SerializedName("trailerurl")
        @Expose
        private String trailerurl;

        public String getGenre() {
            return genre;
        }

        public String getDirector() {
            return director;
        }

        public String getDuration() {
            return duration;
        }

        public String getFilmformat() {
            return filmformat;
        }

        public String getRating() {
            return rating;
        }

        public String getOpeningdate() {
            return openingdate;
        }

        public String getSynopsis() {
            return synopsis;
        }

        public String getTrailerurl() {
            return trailerurl;
        }
    }
}
