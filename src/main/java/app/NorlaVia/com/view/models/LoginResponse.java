/*
 * Gson maps the login reply onto this class: error and message at the top, and under data the user
 * record with its id, contact fields, token and verification states. The getters only return what
 * Gson set, so a key missing from the JSON leaves its field null; error is a Boolean, so it can be
 * null too.
 */
package app.NorlaVia.com.view.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The reply to email login: the user, also when the email is still unverified.
 */
public class LoginResponse {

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
         * Read from the snake_case key api_token; renaming the Java field is harmless, but
         * changing the annotation string breaks the mapping.
         */
        @SerializedName("api_token")
        @Expose
        private String apiToken;
        @SerializedName("profile_picture")
        @Expose
        private String profilePicture;
        /**
         * Kept as the server's string, not a boolean, so any comparison must match the exact text
         * the server sends.
         */
        @SerializedName("email_status")
        @Expose
        private String emailStatus;
        @SerializedName("phone_status")
        @Expose
        private String phoneStatus;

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

        public String getProfilePicture() {
            return profilePicture;
        }

        public String getEmailStatus() {
            return emailStatus;
        }

        public String getPhoneStatus() {
            return phoneStatus;
        }
    }
}
