/*
 * Gson maps the reply's error and message, plus a nested data object, into the static Data class.
 * Data carries name, address and phone under JSON keys of the same names.
 */
package app.NorlaVia.com.view.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The cinema's contact details: support shows them, and seat selection keeps the address as the
 * booking's location.
 */
public class ContactDetailsResponse {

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

    /**
     * Returns null when the reply has no data key, so callers check before calling getAddress or
     * getPhone.
     */
    public Data getData() {
        return data;
    }

    /**
     * Static, so Gson can build a Data without an enclosing ContactDetailsResponse instance.
     */
    public static class Data {

        @SerializedName("name")
        @Expose
        private String name;
        @SerializedName("address")
        @Expose
        private String address;
        @SerializedName("phone")
        @Expose
        private String phone;

        public String getName() {
            return name;
        }

        public String getAddress() {
            return address;
        }

        public String getPhone() {
            return phone;
        }
    }
}
