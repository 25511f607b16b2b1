package app.NorlaVia.com.view.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The reply to the code for a changed email: the user as now stored, with the new email.
 */
public class ProfileUpdateVerifyResponse {

    @SerializedName("error")
    @Expose
    private Boolean error;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("data")
    @Expose
    private UpdateProfileResponse.Data data;

    public Boolean getError() {
        return error;
    }

    public String getMessage() {
        return message;
    }

    public UpdateProfileResponse.Data getData() {
        return data;
    }
}
