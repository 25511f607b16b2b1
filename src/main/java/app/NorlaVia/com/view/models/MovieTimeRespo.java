/*
 * Gson reads the show-times reply into an error flag, a message and a Data wrapper whose one list
 * holds a DateWiseDatum per date.
 */
package app.NorlaVia.com.view.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A movie's show times, date by date.
 */
public class MovieTimeRespo {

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

        /**
         * Null rather than empty when date-wise-data is absent, since the initializer sets null.
         */
        @SerializedName("date-wise-data")
        @Expose
        private List<DateWiseDatum> dateWiseData = null;

        public List<DateWiseDatum> getDateWiseData() {
            return dateWiseData;
        }
    }
}
