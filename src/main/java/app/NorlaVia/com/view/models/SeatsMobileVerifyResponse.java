package app.NorlaVia.com.view.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The reply to the mobile code sent before holding seats, with the user's new phone status.
 */
public class SeatsMobileVerifyResponse {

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

        @SerializedName("phone_status")
        @Expose
        private String phoneStatus;

        public String getPhoneStatus() {
            return phoneStatus;
        }
    }
}
