/*
 * Gson maps error, message and data, where data is read as one nested Bank object. The boxed error
 * is null when its key is missing.
 */
package app.NorlaVia.com.view.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The payment options, grouped as Bank holds them.
 */
public class BankResponse {

    @SerializedName("error")
    @Expose
    private Boolean error;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("data")
    @Expose
    private Bank data;

    public Boolean getError() {
        return error;
    }

    public String getMessage() {
        return message;
    }

    public Bank getData() {
        return data;
    }
}
