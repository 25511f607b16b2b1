package app.NorlaVia.com.view.models;

/**
 * The reply of an API call that nothing in the app makes; it holds no fields.
 */
public class NotificationGetResponse {
}
