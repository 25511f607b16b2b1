/*
 * Gson fills only the error flag and message of the resend reply; no other key of the JSON is
 * kept, and a missing key leaves its field null.
 */
package app.NorlaVia.com.view.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The reply to asking for that mobile code again.
 */
public class MobileVerificationResendCode {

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
