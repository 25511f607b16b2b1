// Part of the backend STAND-IN (see StandIn.java).
package standin;

import com.corundumstudio.socketio.SocketIOServer;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardOpenOption;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * The stand-in's state. The catalogue is read from data.json; everything else lives in memory
 * while the stand-in runs. REST handlers run one at a time under this object's lock.
 */
public class Store {
    static Store instance;

    public static class User {
        public int id;
        public String name;
        public String email;
        public String mobile;
        public String password;
        public String emailStatus = "unverified";
        public String phoneStatus = "unverified";
        public String apiToken;
        public String profilePicture = "";

        /** The user as the app's models read it. */
        public Map<String, Object> asData() {
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("id", id);
            data.put("name", name);
            data.put("email", email);
            data.put("mobile", mobile);
            data.put("api_token", apiToken);
            data.put("profile_picture", profilePicture);
            data.put("email_status", emailStatus);
            data.put("phone_status", phoneStatus);
            return data;
        }
    }

    /** A reservation or purchase of seats for one show. */
    public static class Booking {
        public int userId;
        public String movieId;
        public String movieName;
        public String screenId;
        public String screenName;
        public String showDate;
        public String showTime;
        public List<String> seats = new ArrayList<>();
        /** "reserved" or "purchased" */
        public String status;
    }

    /** A notice for one user, such as a purchase ("booking") or a new movie ("movie"). */
    public static class Notification {
        public int userId;
        public String type;
        /** The movie a "movie" notice is about. */
        public String movieId;
        public String title;
        public String message;
        /** When it was made, in milliseconds since 1970. */
        public long createdAt = System.currentTimeMillis();
        public boolean seen;
    }

    /** A seat of one show that is not free: held while someone selects it, then reserved or sold. */
    public static class Seat {
        /** "held", "reserved" or "sold" */
        public String status;
        /** The user who holds, reserved or bought it. */
        public String userId;

        /** Whether this user holds it: the seat is still theirs to reserve, buy or release. */
        public boolean heldBy(String userId) {
            return status.equals("held") && this.userId.equals(userId);
        }
    }

    /** The catalogue: data.json as it stands. */
    public final JsonObject data;
    public final SocketIOServer socket;
    /** The address of this stand-in, for links it hands out (images, the payment page). */
    public final String baseUrl;
    public final List<User> users = new ArrayList<>();
    public final List<Booking> bookings = new ArrayList<>();
    /** Every user's notifications, oldest first. */
    public final List<Notification> notifications = new ArrayList<>();
    /** The seats that are not free, by show (showKey) and seat name; a seat missing here is free. */
    public final Map<String, Map<String, Seat>> seats = new HashMap<>();
    /** The codes sent and not yet used, by purpose and address. */
    private final Map<String, String> codes = new HashMap<>();
    private final Path outbox;
    private final SecureRandom random = new SecureRandom();

    Store(Path dataFile, Path outbox, SocketIOServer socket, int port) throws IOException {
        this.data = JsonParser.parseString(new String(Files.readAllBytes(dataFile), StandardCharsets.UTF_8)).getAsJsonObject();
        this.outbox = outbox;
        this.socket = socket;
        this.baseUrl = "http://127.0.0.1:" + port + "/";
        Files.createDirectories(outbox.getParent());
        instance = this;
    }

    /** The key of one show in seats. */
    public static String showKey(String screenId, String movieId, String showDate, String showTime) {
        return screenId + "|" + movieId + "|" + showDate + "|" + showTime;
    }

    /** The seats of one show that are not free, made empty on first use. */
    public Map<String, Seat> seatsOf(String showKey) {
        return seats.computeIfAbsent(showKey, k -> new HashMap<>());
    }

    public User userByToken(String token) {
        for (User user : users) {
            if (user.apiToken != null && user.apiToken.equals(token)) {
                return user;
            }
        }
        return null;
    }

    public User userById(int id) {
        for (User user : users) {
            if (user.id == id) {
                return user;
            }
        }
        return null;
    }

    /** The user with this email or mobile, or null. */
    public User userByAddress(String address) {
        for (User user : users) {
            if (address.equalsIgnoreCase(user.email) || address.equals(user.mobile)) {
                return user;
            }
        }
        return null;
    }

    /** How many of the user's notifications are not seen yet. */
    public int unseen(int userId) {
        int count = 0;
        for (Notification notification : notifications) {
            if (notification.userId == userId && !notification.seen) {
                count++;
            }
        }
        return count;
    }

    /**
     * Adds a notification for the user and emits "badge count" to every socket: a String holding
     * [{"id": userId, "count": unseen}], as the notification screen reads it.
     */
    public void notify(int userId, String type, String movieId, String title, String message) {
        Notification notification = new Notification();
        notification.userId = userId;
        notification.type = type;
        notification.movieId = movieId;
        notification.title = title;
        notification.message = message;
        notifications.add(notification);
        Map<String, Object> badge = new LinkedHashMap<>();
        badge.put("id", userId);
        badge.put("count", unseen(userId));
        socket.getBroadcastOperations().sendEvent("badge count", new Gson().toJson(Collections.singletonList(badge)));
    }

    public String newToken() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    /**
     * "Sends" a new six-digit code to an email address or mobile number: prints it and appends
     * "address<TAB>code<TAB>purpose" to the outbox file. Returns the code.
     */
    public String sendCode(String address, String purpose) {
        String code = String.format("%06d", random.nextInt(1000000));
        System.out.println("CODE to " + address + " for " + purpose + ": " + code);
        try {
            Files.write(outbox, (address + "\t" + code + "\t" + purpose + "\n").getBytes(StandardCharsets.UTF_8),
                    StandardOpenOption.CREATE, StandardOpenOption.APPEND);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        codes.put(purpose + " " + address, code);
        return code;
    }

    /** Whether code is the one last sent to address for purpose; a right code is used up. */
    public boolean checkCode(String address, String purpose, String code) {
        String key = purpose + " " + address;
        if (code.isEmpty() || !code.equals(codes.get(key))) {
            return false;
        }
        codes.remove(key);
        return true;
    }
}
