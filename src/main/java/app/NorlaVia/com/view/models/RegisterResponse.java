/*
 * Gson maps the sign-up reply to an error flag, a message and a Data record of the new user with
 * id, name, email, mobile and token. Unlike the login record it has no picture or
 * verification-status fields, so Gson drops those keys even if the server sends them.
 */
package app.NorlaVia.com.view.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The reply to sign-up: the new account, whose email is still to be verified.
 */
public class RegisterResponse {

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

    /**
     * Every field is null until Gson sets it from a matching key; the class has no setters, so
     * only deserialization fills it.
     */
    public static class Data {

        @SerializedName("id")
        @Expose
        private Integer id;
        @SerializedName("name")
        @Expose
        private String name;
        @SerializedName("email")
        @Expose
        private String email;
        @SerializedName("mobile")
        @Expose
        private String mobile;
        /**
         * Read from the snake_case key api_token, while every other key of this record is a single
         * word.
         */
        @SerializedName("api_token")
        @Expose
        private String apiToken;

        public Integer getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getEmail() {
            return email;
        }

        public String getMobile() {
            return mobile;
        }

        public String getApiToken() {
            return apiToken;
        }
    }
}
