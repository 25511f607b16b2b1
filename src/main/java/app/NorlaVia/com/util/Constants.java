package app.NorlaVia.com.util;

/**
 * Values shared across the app.
 */
public class Constants {
    /**
     * The backend's address, for the REST paths and the socket alike. It is the one setting of the
     * backend: the system property "backend.url" when given, else the stand-in on this machine.
     */
    public static final String BASE_URL = System.getProperty("backend.url", "http://127.0.0.1:8085/");

    /**
     * The push token, fetched once and cached here.
     */
    public static String FCM_TOKEN;

    /**
     * Follows the shared socket's connect and disconnect events.
     */
    public static boolean ISSOCKET_CONNECTED = false;
}
