// Part of the backend STAND-IN (see StandIn.java).
package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The token's user's notifications (api/V1/notifications...), kept in Store.notifications: the
 * list, newest first, the badge (how many are unseen) and marking them seen. Each new one emits
 * "badge count" (Store.notify). A user who registers hears of every movie now showing.
 */
class NotificationRoutes {
    /** When a notification was made, as the list shows it. */
    private static final SimpleDateFormat TIME = new SimpleDateFormat("yyyy-MM-dd hh:mm a", Locale.ENGLISH);

    static void register(Routes routes, Store store) {
        routes.get("api/V1/notifications", request -> {
            Store.User user = request.user();
            if (user == null) {
                return Reply.fail("Please log in first");
            }
            List<Map<String, Object>> list = new ArrayList<>();
            for (Store.Notification notification : store.notifications) {
                if (notification.userId != user.id) {
                    continue;
                }
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("title", notification.title);
                row.put("description", notification.message);
                row.put("date-time", TIME.format(new Date(notification.createdAt)));
                row.put("icon-status", notification.type.equals("movie") ? "news" : "envelope");
                row.put("notification-type", notification.type);
                if (notification.movieId != null) {
                    row.put("movie-id", Integer.parseInt(notification.movieId));
                }
                list.add(0, row);
            }
            return Reply.ok(list.size() + " notifications", list);
        });

        routes.get("api/V1/notifications/badge", request -> {
            Store.User user = request.user();
            if (user == null) {
                return Reply.fail("Please log in first");
            }
            return Reply.ok("Unseen notifications", store.unseen(user.id));
        });

        routes.get("api/V1/notifications/badge/decrease", request -> {
            Store.User user = request.user();
            if (user == null) {
                return Reply.fail("Please log in first");
            }
            for (Store.Notification notification : store.notifications) {
                if (notification.userId == user.id) {
                    notification.seen = true;
                }
            }
            return Reply.ok("Notifications seen", store.unseen(user.id));
        });
    }

    /** A "movie" notification to the new user for each movie now showing in data.json. */
    static void announceMovies(Store store, Store.User user) {
        for (JsonElement element : store.data.getAsJsonArray("movies")) {
            JsonObject movie = element.getAsJsonObject();
            if (movie.get("status").getAsString().equals("now-showing")) {
                store.notify(user.id, "movie", movie.get("movie_id").getAsString(), movie.get("name").getAsString(),
                        movie.get("name").getAsString() + " is now showing. Book your seats!");
            }
        }
    }
}
