/*
 * Stores the logged-in user's session as string and boolean entries in one private
 * SharedPreferences file, MeroShowsPref. That file is reached through the application instance, so
 * these static methods work only after MeroShowsApplication.onCreate has run. Writes go through
 * apply(), which updates the in-memory values at once and writes to disk in the background. Unset
 * strings read as the empty string; the notification status is the one exception.
 */
package app.NorlaVia.com.util;

import android.content.Context;
import android.content.SharedPreferences;

import app.NorlaVia.com.MeroShowsApplication;

import java.util.HashMap;

/**
 * The logged-in user's session, kept in SharedPreferences.
 */
public class SessionManager {
    private static final String PREF_NAME = "MeroShowsPref";
    private static final String IS_LOGIN = "is_login";
    private static final String KEY_ID = "id";
    private static final String KEY_NAME = "username";
    private static final String KEY_EMAIL = "email";
    private static final String KEY_MOBILE = "mmobile";
    private static final String KEY_PROFILE_PICTURE = "profile_picture";
    private static final String KEY_TOKEN = "api_token";
    private static final String KEY_EMAIL_STATUS = "email_status";
    private static final String KEY_MOBILE_STATUS = "mobile_status";
    private static final String KEY_NOTIFICATION_STATUS = "notification_status";
    private static final String KEY_SOCIAL_LOGIN = "social_login";
    private static final String KEY_MOVIE_NAME = "movie_name";
    private static final String KEY_LOCATION = "location";

    /**
     * Android returns the same SharedPreferences object for the same name within a process, so
     * fetching it on each call costs little.
     */
    private static SharedPreferences pref() {
        return MeroShowsApplication.getInstance().getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    private static void put(String key, String value) {
        pref().edit().putString(key, value).apply();
    }

    /**
     * A missing key reads as an empty string, never null; ServiceGenerator's isEmpty check on the
     * token depends on this.
     */
    private static String get(String key) {
        return pref().getString(key, "");
    }

    /**
     * Sets only the flag; the user details and the token are saved through their own methods.
     */
    public static void createLoginSession() {
        pref().edit().putBoolean(IS_LOGIN, true).apply();
    }

    public static boolean isLoggedIn() {
        return pref().getBoolean(IS_LOGIN, false);
    }

    /**
     * Clears every key in the file, not just the login flag: the token, user details, social login
     * flag, notification setting, movie name and location all go.
     */
    public static void logoutUser() {
        pref().edit().clear().apply();
    }

    /**
     * All five values go through one editor, so they are applied together.
     */
    public static void createUserDetails(String id, String name, String email, String mobile, String profilePicture) {
        pref().edit()
                .putString(KEY_ID, id)
                .putString(KEY_NAME, name)
                .putString(KEY_EMAIL, email)
                .putString(KEY_MOBILE, mobile)
                .putString(KEY_PROFILE_PICTURE, profilePicture)
                .apply();
    }

    /**
     * A new map keyed by the stored key names (id, username, email, mmobile, profile_picture); any
     * value never saved is an empty string.
     */
    public static HashMap<String, String> getUserDetails() {
        HashMap<String, String> user = new HashMap<>();
        user.put(KEY_ID, get(KEY_ID));
        user.put(KEY_NAME, get(KEY_NAME));
        user.put(KEY_EMAIL, get(KEY_EMAIL));
        user.put(KEY_MOBILE, get(KEY_MOBILE));
        user.put(KEY_PROFILE_PICTURE, get(KEY_PROFILE_PICTURE));
        return user;
    }

    public static String getUserId() {
        return get(KEY_ID);
    }

    public static void saveLoginToken(String token) {
        put(KEY_TOKEN, token);
    }

    public static String getLoginToken() {
        return get(KEY_TOKEN);
    }

    public static void saveEmailVerificationStatus(String status) {
        put(KEY_EMAIL_STATUS, status);
    }

    public static void saveMobileVerificationStatus(String status) {
        put(KEY_MOBILE_STATUS, status);
    }

    public static String getMobileVerificationStatus() {
        return get(KEY_MOBILE_STATUS);
    }

    public static void saveNotificationStatus(String status) {
        put(KEY_NOTIFICATION_STATUS, status);
    }

    /**
     * Push notifications are on until the user turns them off.
     */
    public static String getNotificationStatus() {
        return pref().getString(KEY_NOTIFICATION_STATUS, "on");
    }

    public static void setSocialLogin(boolean socialLogin) {
        pref().edit().putBoolean(KEY_SOCIAL_LOGIN, socialLogin).apply();
    }

    /**
     * False until setSocialLogin(true) is called, and false again after logoutUser.
     */
    public static boolean isSocialLogin() {
        return pref().getBoolean(KEY_SOCIAL_LOGIN, false);
    }

    public static void setMoviename(String movieName) {
        put(KEY_MOVIE_NAME, movieName);
    }

    public static String getMoviename() {
        return get(KEY_MOVIE_NAME);
    }

    public static void setLocation(String location) {
        put(KEY_LOCATION, location);
    }

    public static String getLocation() {
        return get(KEY_LOCATION);
    }
}
