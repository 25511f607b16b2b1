/*
 * Gson reads an error flag, a message and a list whose rows each hold only one string, under the
 * movie key.
 */
package app.NorlaVia.com.view.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Recent or trending searches: the movies searched for.
 */
public class TrendingSearchResponse {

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

    /**
     * A row keeps only the movie string; Gson ignores any other keys the row has.
     */
    public static class Datum {

        @SerializedName("movie")
        @Expose
        private String movie;

        public String getMovie() {
            return movie;
        }
    }
}
