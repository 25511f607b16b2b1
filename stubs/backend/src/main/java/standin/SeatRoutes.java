// Part of the backend STAND-IN (see StandIn.java).
package standin;

import com.corundumstudio.socketio.SocketIOClient;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The seats of a show (api/V1/movies/seats...), reserving them, the mobile code asked for before
 * holding seats, and the socket events "hold seat" and "release seat". Seat maps come from
 * data.json's seat_layouts; which seats are held, reserved or sold is kept in Store.seats.
 */
class SeatRoutes {
    static final String[] CATEGORIES = {"Gold", "Silver"};
    /** The legend images: available, unavailable, selected, reserved, sold (the seat map's colours). */
    static final String[] SEAT_IMAGES = {"available-seat-image", "66BB6A", "unavailable-seat-image", "BDBDBD",
            "selected-seat-image", "FFC107", "reserved-seat-image", "64B5F6", "sold-seat-image", "E57373"};

    static void register(Routes routes, Store store) {
        routes.post("api/V1/movies/seats", request -> {
            JsonObject screen = screen(store, request.param("screen_id"));
            if (screen == null) {
                return Reply.fail("Screen not found");
            }
            Map<String, Store.Seat> taken = store.seatsOf(Store.showKey(request.param("screen_id"),
                    request.param("movie_id"), request.param("show_date"), request.param("show_time")));
            Store.User user = request.user();
            String userId = user == null ? "" : String.valueOf(user.id);
            Map<String, Object> categories = new LinkedHashMap<>();
            Map<String, Object> seatInfo = new LinkedHashMap<>();
            for (Map.Entry<String, List<String[]>> category : layout(screen).entrySet()) {
                List<Map<String, Object>> cells = new ArrayList<>();
                for (String[] row : category.getValue()) {
                    for (String name : row) {
                        Map<String, Object> cell = new LinkedHashMap<>();
                        if (name != null) {
                            Store.Seat seat = taken.get(name);
                            cell.put("seat-name", name);
                            cell.put("seat-status", seat == null || seat.heldBy(userId)
                                    ? "available" : seat.status.equals("held") ? "unavailable" : seat.status);
                            cell.put("category-name", category.getKey());
                            cell.put("category-price", screen.getAsJsonObject(category.getKey()).get("price").getAsDouble());
                        }
                        cells.add(cell);
                    }
                }
                Map<String, Object> size = new LinkedHashMap<>();
                size.put("number-of-rows", category.getValue().size());
                size.put("number-of-columns", category.getValue().get(0).length);
                categories.put(category.getKey(), size);
                seatInfo.put(category.getKey(), cells);
            }
            // seats this user has reserved for shows on that day
            int reserved = 0;
            for (Store.Booking booking : store.bookings) {
                if (user != null && booking.userId == user.id && booking.status.equals("reserved")
                        && booking.showDate.equals(request.param("show_date"))) {
                    reserved += booking.seats.size();
                }
            }
            Map<String, Object> screenInfo = new LinkedHashMap<>();
            screenInfo.put("online_sell", screen.get("online_sell").getAsString());
            for (int i = 0; i < SEAT_IMAGES.length; i += 2) {
                screenInfo.put(SEAT_IMAGES[i], MovieRoutes.image(store, SEAT_IMAGES[i + 1]));
            }
            screenInfo.put("maximum-seats", screen.get("maximum_seats").getAsInt());
            screenInfo.put("seat-categories", categories);
            screenInfo.put("booking", screen.get("booking").getAsString());
            screenInfo.put("user_booking_count", reserved);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("screen-info", screenInfo);
            data.put("seat-info", seatInfo);
            return Reply.ok("Seats", data);
        });

        // seat_name[i] holds the comma-joined seats of category[i]; each must be free or held by this user
        routes.post("api/V1/movies/seats/reserve", request -> {
            Store.User user = request.user();
            JsonObject screen = screen(store, request.param("screen_id"));
            JsonObject movie = MovieRoutes.movie(store, request.param("movie_id"));
            if (user == null) {
                return Reply.fail("Please log in to reserve seats");
            }
            if (screen == null || movie == null) {
                return Reply.fail("Show not found");
            }
            String userId = String.valueOf(user.id);
            Map<String, Store.Seat> taken = store.seatsOf(Store.showKey(request.param("screen_id"),
                    request.param("movie_id"), request.param("show_date"), request.param("show_time")));
            List<String> names = new ArrayList<>();
            for (String joined : request.params("seat_name[]")) {
                for (String name : joined.split(",")) {
                    Store.Seat seat = taken.get(name);
                    if (categoryOf(screen, name) == null || seat != null && !seat.heldBy(userId)) {
                        return Reply.fail("Seat " + name + " is not available");
                    }
                    names.add(name);
                }
            }
            if (names.isEmpty()) {
                return Reply.fail("No seats selected");
            }
            Store.Booking booking = booking(user, request, movie, screen);
            booking.seats.addAll(names);
            booking.status = "reserved";
            store.bookings.add(booking);
            for (String name : names) {
                Store.Seat seat = new Store.Seat();
                seat.status = "reserved";
                seat.userId = userId;
                taken.put(name, seat);
                store.socket.getBroadcastOperations().sendEvent("reserve seat", event(booking.screenId, booking.movieId,
                        booking.showDate, booking.showTime, name, categoryOf(screen, name), userId, "reserved",
                        request.param("reservation_via")));
            }
            return Reply.ok("Seats " + String.join(",", names) + " reserved", null);
        });

        routes.get("api/V1/movies/seats/unverified-mobile", request -> sendMobileCode(store, request.user(), "A code has been sent to your mobile"));
        routes.get("api/V1/movies/seats/unverified-mobile/resend-code", request -> sendMobileCode(store, request.user(), "A new code has been sent to your mobile"));
        routes.post("api/V1/movies/seats/unverified-mobile/verify", request -> {
            Store.User user = request.user();
            if (user == null) {
                return Reply.fail("Please log in");
            }
            if (!store.checkCode(user.mobile, "mobile", request.param("code"))) {
                return Reply.fail("Invalid verification code");
            }
            user.phoneStatus = "verified";
            return Reply.ok("Mobile verified", user.asData());
        });

        store.socket.addEventListener("hold seat", Map.class, (client, data, ack) -> change(store, client, data, true));
        store.socket.addEventListener("release seat", Map.class, (client, data, ack) -> change(store, client, data, false));
    }

    private static Map<String, Object> sendMobileCode(Store store, Store.User user, String message) {
        if (user == null) {
            return Reply.fail("Please log in");
        }
        store.sendCode(user.mobile, "mobile");
        return Reply.ok(message, null);
    }

    /**
     * A client holds or releases seats: {"room": ..., "msg": "{screen_id, movie_id, show_date,
     * show_time, processed_by, user_id, seat, category}"} with the seats comma-joined. A free seat
     * is held, a seat this user holds is released; each change goes to every other client as one
     * event with the seat's own category.
     */
    private static void change(Store store, SocketIOClient client, Map<?, ?> data, boolean hold) {
        JsonObject msg = JsonParser.parseString(String.valueOf(data.get("msg"))).getAsJsonObject();
        String screenId = msg.get("screen_id").getAsString();
        String movieId = msg.get("movie_id").getAsString();
        String showDate = msg.get("show_date").getAsString();
        String showTime = msg.get("show_time").getAsString();
        String userId = msg.get("user_id").getAsString();
        synchronized (store) {
            JsonObject screen = screen(store, screenId);
            if (screen == null) {
                return;
            }
            Map<String, Store.Seat> taken = store.seatsOf(Store.showKey(screenId, movieId, showDate, showTime));
            for (String name : msg.get("seat").getAsString().split(",")) {
                String category = categoryOf(screen, name);
                Store.Seat seat = taken.get(name);
                if (category == null) {
                    continue;
                } else if (hold && seat == null) {
                    seat = new Store.Seat();
                    seat.status = "held";
                    seat.userId = userId;
                    taken.put(name, seat);
                } else if (!hold && seat != null && seat.heldBy(userId)) {
                    taken.remove(name);
                } else {
                    continue;
                }
                store.socket.getBroadcastOperations().sendEvent(hold ? "hold seat" : "release seat", client,
                        event(screenId, movieId, showDate, showTime, name, category, userId, hold ? "hold" : "release",
                                msg.get("processed_by").getAsString()));
            }
        }
    }

    /** A seat event with the nine keys the seat screen reads. */
    static Map<String, Object> event(String screenId, String movieId, String showDate, String showTime, String seat,
                                     String category, String userId, String status, String processedBy) {
        Map<String, Object> event = new LinkedHashMap<>();
        event.put("screen_id", screenId);
        event.put("movie_id", movieId);
        event.put("show_date", showDate);
        event.put("show_time", showTime);
        event.put("seat_name", seat);
        event.put("category", category);
        event.put("processed_by_id", userId);
        event.put("status", status);
        event.put("processed_by", processedBy);
        return event;
    }

    static JsonObject screen(Store store, String screenId) {
        JsonObject layouts = store.data.getAsJsonObject("seat_layouts");
        return layouts.has(screenId) ? layouts.getAsJsonObject(screenId) : null;
    }

    /**
     * Each category's map row by row: a seat's name, or null where there is no seat. In the rows
     * of data.json "x" is a seat; rows are lettered A, B, ... on through the categories, and the
     * seats of a row numbered from 1.
     */
    static Map<String, List<String[]>> layout(JsonObject screen) {
        Map<String, List<String[]>> layout = new LinkedHashMap<>();
        char letter = 'A';
        for (String category : CATEGORIES) {
            if (!screen.has(category)) {
                continue;
            }
            int columns = 0;
            for (JsonElement row : screen.getAsJsonObject(category).getAsJsonArray("rows")) {
                columns = Math.max(columns, row.getAsString().length());
            }
            List<String[]> rows = new ArrayList<>();
            for (JsonElement element : screen.getAsJsonObject(category).getAsJsonArray("rows")) {
                String row = element.getAsString();
                String[] cells = new String[columns];
                int number = 0;
                for (int column = 0; column < row.length(); column++) {
                    if (row.charAt(column) == 'x') {
                        cells[column] = letter + String.valueOf(++number);
                    }
                }
                rows.add(cells);
                letter++;
            }
            layout.put(category, rows);
        }
        return layout;
    }

    /** A booking by this user of the show that the request's screen, movie, date and time name. */
    static Store.Booking booking(Store.User user, Request request, JsonObject movie, JsonObject screen) {
        Store.Booking booking = new Store.Booking();
        booking.userId = user.id;
        booking.movieId = request.param("movie_id");
        booking.movieName = movie.get("name").getAsString();
        booking.screenId = request.param("screen_id");
        booking.screenName = screen.get("name").getAsString();
        booking.showDate = request.param("show_date");
        booking.showTime = request.param("show_time");
        return booking;
    }

    /** The category of the seat with this name, or null when the screen has no such seat. */
    static String categoryOf(JsonObject screen, String name) {
        for (Map.Entry<String, List<String[]>> category : layout(screen).entrySet()) {
            for (String[] row : category.getValue()) {
                for (String cell : row) {
                    if (name.equals(cell)) {
                        return category.getKey();
                    }
                }
            }
        }
        return null;
    }
}
