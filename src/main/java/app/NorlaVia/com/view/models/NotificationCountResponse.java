package app.NorlaVia.com.view.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The number of the user's notifications not seen yet.
 */
public class NotificationCountResponse {

    @SerializedName("error")
    @Expose
    private Boolean error;
    @SerializedName("data")
    @Expose
    private Integer data;

    public Boolean getError() {
        return error;
    }

    public Integer getData() {
        return data;
    }
}
