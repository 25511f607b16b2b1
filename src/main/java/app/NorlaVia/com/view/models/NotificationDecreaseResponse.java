package app.NorlaVia.com.view.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Marks the user's notifications seen; data is the number still unseen.
 */
public class NotificationDecreaseResponse {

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
