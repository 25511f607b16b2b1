/*
 * Gson reads the seat reply into an error flag, a message and a Data object that holds two nested
 * parts, ScreenInfo and SeatInfo, each under its own hyphenated key.
 */
package app.NorlaVia.com.view.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The seat map of one show: the screen's settings and every seat with its state.
 */
public class SeatsResponse {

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
         * Either part is null when its key is absent, so callers must check both before reading
         * seats.
         */
        @SerializedName("screen-info")
        @Expose
        private ScreenInfo screenInfo;
        @SerializedName("seat-info")
        @Expose
        private SeatInfo seatInfo;

        public ScreenInfo getScreenInfo() {
            return screenInfo;
        }

        public SeatInfo getSeatInfo() {
            return seatInfo;
        }
    }
}
