/*
 * A Gson-mapped reply holding error, message and data. Each boxed field stays null when its key is
 * absent from the JSON.
 */
package app.NorlaVia.com.view.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The stored reminder time: data is the lead time in minutes.
 */
public class AutoAlertGetResponse {

    @SerializedName("error")
    @Expose
    private Boolean error;
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * Integer rather than int, so a missing or null data arrives as null, and unboxing it would
     * then throw.
     */
    @SerializedName("data")
    @Expose
    private Integer data;

    public Boolean getError() {
        return error;
    }

    public String getMessage() {
        return message;
    }

    public Integer getData() {
        return data;
    }
}
