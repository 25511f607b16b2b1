// Part of the backend STAND-IN (see StandIn.java).
package standin;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/** The token's user's bookings: my-bookings (shows still to come) and history (all). */
class BookingRoutes {

    static void register(Routes routes, Store store) {
        routes.get("api/V1/my-bookings", request -> bookings(request, store, false));
        routes.get("api/V1/history", request -> bookings(request, store, true));
    }

    private static Object bookings(Request request, Store store, boolean all) throws Exception {
        Store.User user = request.user();
        if (user == null) {
            return Reply.fail("Please log in first");
        }
        List<Map<String, Object>> list = new ArrayList<>();
        Date now = new Date();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd hh:mm a", Locale.ENGLISH);
        for (Store.Booking booking : store.bookings) {
            if (booking.userId != user.id) {
                continue;
            }
            boolean active = format.parse(booking.showDate + " " + booking.showTime).after(now);
            if (!all && !active) {
                continue;
            }
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("movie-name", booking.movieName);
            row.put("screen-name", booking.screenName);
            row.put("show-date", booking.showDate);
            row.put("show-time", booking.showTime);
            row.put("status", booking.status);
            if (all) {
                row.put("time-status", active ? "active" : "lapsed");
            }
            list.add(row);
        }
        return Reply.ok(list.size() + (all ? " bookings in your history" : " upcoming bookings"), list);
    }
}
