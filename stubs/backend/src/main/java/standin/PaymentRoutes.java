// Part of the backend STAND-IN (see StandIn.java).
package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The payment options (api/V1/bank-lists, from data.json's banks) and the payment page that the
 * app's WebView posts a booking to (confirm-booking). The page offers to pay or to cancel; the
 * outcome goes to every client as "payment status" {unique_identity: {status, message}}. Paying
 * sells the seats ("sold seat" to everyone), adds the booking as "purchased" and a notification
 * for the user; cancelling frees the seats the user holds.
 */
class PaymentRoutes {

    /** A booking posted to the payment page, neither paid nor cancelled yet. */
    private static class Pending {
        String uniqueIdentity;
        String bankCode;
        String soldVia;
        int total;
        Store.Booking booking;
        /** Seat name to its category. */
        final Map<String, String> seats = new LinkedHashMap<>();
    }

    static void register(Routes routes, Store store) {
        routes.get("api/V1/bank-lists", request -> {
            Map<String, Object> groups = new LinkedHashMap<>();
            int count = 0;
            for (Map.Entry<String, JsonElement> group : store.data.getAsJsonObject("banks").entrySet()) {
                List<Map<String, Object>> banks = new ArrayList<>();
                for (JsonElement element : group.getValue().getAsJsonArray()) {
                    Map<String, Object> bank = new LinkedHashMap<>();
                    bank.put("bank-code", element.getAsJsonObject().get("code").getAsString());
                    bank.put("bank-image", MovieRoutes.image(store, element.getAsJsonObject().get("image").getAsString()));
                    banks.add(bank);
                }
                count += banks.size();
                groups.put(group.getKey(), banks);
            }
            return Reply.ok(count + " payment options", groups);
        });

        // by a key of the stand-in's own, which the page's links carry
        Map<String, Pending> pending = new HashMap<>();

        // seat_name: [{"name": category, "value": "A1,A2"}, ...]; each seat must be free or held by the user
        routes.post("confirm-booking", request -> {
            Store.User user = request.user();
            JsonObject screen = SeatRoutes.screen(store, request.param("screen_id"));
            JsonObject movie = MovieRoutes.movie(store, request.param("movie_id"));
            if (user == null) {
                return page("Payment", "<p>Please log in to buy tickets.</p>");
            }
            if (screen == null || movie == null) {
                return page("Payment", "<p>Show not found.</p>");
            }
            if (!bankExists(store, request.param("bank_code"))) {
                return page("Payment", "<p>Unknown payment option.</p>");
            }
            Pending payment = new Pending();
            payment.uniqueIdentity = request.param("unique_identity");
            payment.bankCode = request.param("bank_code");
            payment.soldVia = request.param("sold_via");
            Store.Booking booking = payment.booking = SeatRoutes.booking(user, request, movie, screen);
            for (JsonElement pair : JsonParser.parseString(request.param("seat_name")).getAsJsonArray()) {
                for (String name : pair.getAsJsonObject().get("value").getAsString().split(",")) {
                    String category = SeatRoutes.categoryOf(screen, name);
                    if (category == null) {
                        return page("Payment", "<p>No such seat.</p>");
                    }
                    payment.seats.put(name, category);
                    payment.total += screen.getAsJsonObject(category).get("price").getAsInt();
                }
            }
            String taken = unavailable(store, payment);
            if (payment.seats.isEmpty() || taken != null) {
                return page("Payment", taken == null ? "<p>No seats selected.</p>" : "<p>Seat " + taken + " is not available.</p>");
            }
            booking.seats.addAll(payment.seats.keySet());
            String key = store.newToken();
            pending.put(key, payment);
            StringBuilder seats = new StringBuilder();
            payment.seats.forEach((name, category) -> seats.append(seats.length() == 0 ? "" : ", ").append(name).append(" (").append(category).append(")"));
            return page("Payment", "<p>" + booking.movieName + "<br>" + booking.screenName + ", " + booking.showDate + " " + booking.showTime + "</p>"
                    + "<p>Seats: " + seats + "</p><p>Total: Rs " + payment.total + " by " + payment.bankCode + "</p>"
                    + "<form method=\"post\" action=\"/confirm-booking/" + key + "/pay\"><button type=\"submit\">Pay</button></form>"
                    + "<form method=\"post\" action=\"/confirm-booking/" + key + "/cancel\"><button type=\"submit\">Cancel</button></form>");
        });

        routes.post("confirm-booking/{key}/pay", request -> {
            Pending payment = pending.remove(request.param("key"));
            if (payment == null) {
                return page("Payment", "<p>This payment is not open.</p>");
            }
            Store.Booking booking = payment.booking;
            String taken = unavailable(store, payment);
            if (taken != null) {
                return cancel(store, payment, "Seat " + taken + " is no longer available. Payment cancelled.");
            }
            String userId = String.valueOf(booking.userId);
            Map<String, Store.Seat> seats = store.seatsOf(Store.showKey(booking.screenId, booking.movieId, booking.showDate, booking.showTime));
            for (Map.Entry<String, String> entry : payment.seats.entrySet()) {
                Store.Seat seat = new Store.Seat();
                seat.status = "sold";
                seat.userId = userId;
                seats.put(entry.getKey(), seat);
                store.socket.getBroadcastOperations().sendEvent("sold seat", SeatRoutes.event(booking.screenId, booking.movieId,
                        booking.showDate, booking.showTime, entry.getKey(), entry.getValue(), userId, "sold", payment.soldVia));
            }
            booking.status = "purchased";
            store.bookings.add(booking);
            store.notify(booking.userId, "booking", null, "Tickets purchased", booking.movieName + ", " + booking.screenName
                    + ", " + booking.showDate + " " + booking.showTime + ": seats " + String.join(", ", booking.seats));
            String message = "Payment successful: seats " + String.join(",", booking.seats) + " are yours";
            status(store, payment, "success", message);
            return page("Payment successful", "<p>" + message + ".</p>");
        });

        routes.post("confirm-booking/{key}/cancel", request -> {
            Pending payment = pending.remove(request.param("key"));
            if (payment == null) {
                return page("Payment", "<p>This payment is not open.</p>");
            }
            return cancel(store, payment, "Payment cancelled");
        });
    }

    /** Frees the seats the user holds for this payment and tells the app it is cancelled. */
    private static Reply cancel(Store store, Pending payment, String message) {
        Store.Booking booking = payment.booking;
        String userId = String.valueOf(booking.userId);
        Map<String, Store.Seat> seats = store.seatsOf(Store.showKey(booking.screenId, booking.movieId, booking.showDate, booking.showTime));
        for (Map.Entry<String, String> entry : payment.seats.entrySet()) {
            Store.Seat seat = seats.get(entry.getKey());
            if (seat != null && seat.heldBy(userId)) {
                seats.remove(entry.getKey());
                store.socket.getBroadcastOperations().sendEvent("release seat", SeatRoutes.event(booking.screenId, booking.movieId,
                        booking.showDate, booking.showTime, entry.getKey(), entry.getValue(), userId, "release", payment.soldVia));
            }
        }
        status(store, payment, "cancelled", message);
        return page("Payment cancelled", "<p>" + message + ".</p>");
    }

    /** "payment status" to every client: {unique_identity: {status, message}}. */
    private static void status(Store store, Pending payment, String status, String message) {
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("status", status);
        result.put("message", message);
        Map<String, Object> event = new LinkedHashMap<>();
        event.put(payment.uniqueIdentity, result);
        store.socket.getBroadcastOperations().sendEvent("payment status", event);
    }

    /** The first of the payment's seats that is neither free nor held by its user, or null. */
    private static String unavailable(Store store, Pending payment) {
        Store.Booking booking = payment.booking;
        Map<String, Store.Seat> seats = store.seatsOf(Store.showKey(booking.screenId, booking.movieId, booking.showDate, booking.showTime));
        for (String name : payment.seats.keySet()) {
            Store.Seat seat = seats.get(name);
            if (seat != null && !seat.heldBy(String.valueOf(booking.userId))) {
                return name;
            }
        }
        return null;
    }

    private static boolean bankExists(Store store, String code) {
        for (Map.Entry<String, JsonElement> group : store.data.getAsJsonObject("banks").entrySet()) {
            for (JsonElement bank : group.getValue().getAsJsonArray()) {
                if (bank.getAsJsonObject().get("code").getAsString().equals(code)) {
                    return true;
                }
            }
        }
        return false;
    }

    private static Reply page(String title, String body) {
        return Reply.html("<!DOCTYPE html><html><head><meta name=\"viewport\" content=\"width=device-width\"><title>" + title
                + "</title></head><body><h2>" + title + "</h2>" + body + "</body></html>");
    }
}
