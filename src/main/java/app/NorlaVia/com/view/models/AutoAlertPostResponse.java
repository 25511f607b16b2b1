/*
 * Gson maps the error and message keys. Both stay null if the reply omits them, so getError()
 * needs a null check before it is used as a boolean.
 */
package app.NorlaVia.com.view.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The reply to saving the reminder time.
 */
public class AutoAlertPostResponse {

    @SerializedName("error")
    @Expose
    private Boolean error;
    @SerializedName("message")
    @Expose
    private String message;

    public Boolean getError() {
        return error;
    }

    public String getMessage() {
        return message;
    }
}
