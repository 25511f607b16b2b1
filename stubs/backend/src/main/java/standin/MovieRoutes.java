// Part of the backend STAND-IN (see StandIn.java).
package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

/**
 * Movies now showing and coming soon, a movie's detail and its show times (api/V1/movies/...),
 * from data.json; and the placeholder images they link to (images/RRGGBB.png, one solid colour).
 */
class MovieRoutes {
    /** Show times as the app reads them, such as "07:30 PM". */
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("hh:mm a", Locale.ENGLISH);

    static void register(Routes routes, Store store) {
        routes.get("api/V1/movies/now-showing", request -> Reply.ok("Now showing", list(store, "now-showing")));
        routes.get("api/V1/movies/coming-soon", request -> Reply.ok("Coming soon", list(store, "coming-soon")));

        routes.get("api/V1/movies/detail/{movie_id}", request -> {
            JsonObject movie = movie(store, request.param("movie_id"));
            if (movie == null) {
                return Reply.fail("Movie not found");
            }
            Map<String, Object> detail = new LinkedHashMap<>();
            for (String key : new String[]{"genre", "director", "filmformat", "rating", "openingdate", "synopsis", "trailerurl"}) {
                detail.put(key, movie.get(key).getAsString());
            }
            detail.put("duration", movie.get("runtime").getAsString());
            List<Map<String, Object>> cast = new ArrayList<>();
            for (JsonElement element : movie.getAsJsonArray("cast")) {
                JsonObject artist = element.getAsJsonObject();
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("name", artist.get("name").getAsString());
                item.put("thumb", image(store, artist.get("picture").getAsString()));
                cast.add(item);
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("movie-detail", detail);
            data.put("artists-detail", cast);
            return Reply.ok(movie.get("name").getAsString(), data);
        });

        // dates count from today; a time already begun is "Lapsed"
        routes.get("api/V1/movies/show-times/{movie_id}", request -> {
            String movieId = request.param("movie_id");
            if (movie(store, movieId) == null) {
                return Reply.fail("Movie not found");
            }
            LocalDateTime now = LocalDateTime.now();
            Map<Integer, List<Map<String, Object>>> screensByDay = new TreeMap<>();
            for (JsonElement element : store.data.getAsJsonArray("shows")) {
                JsonObject show = element.getAsJsonObject();
                if (!show.get("movie_id").getAsString().equals(movieId)) {
                    continue;
                }
                String screenId = show.get("screen_id").getAsString();
                for (JsonElement day : show.getAsJsonArray("days")) {
                    LocalDate date = now.toLocalDate().plusDays(day.getAsInt());
                    List<Map<String, Object>> times = new ArrayList<>();
                    for (JsonElement time : show.getAsJsonArray("times")) {
                        Map<String, Object> showTime = new LinkedHashMap<>();
                        showTime.put("time", time.getAsString());
                        boolean begun = LocalDateTime.of(date, LocalTime.parse(time.getAsString(), TIME)).isBefore(now);
                        showTime.put("status", begun ? "Lapsed" : "Available");
                        times.add(showTime);
                    }
                    Map<String, Object> screen = new LinkedHashMap<>();
                    screen.put("screen-id", Integer.parseInt(screenId));
                    screen.put("screen-name", SeatRoutes.screen(store, screenId).get("name").getAsString());
                    screen.put("movie-id", movieId);
                    screen.put("show-times", times);
                    screensByDay.computeIfAbsent(day.getAsInt(), d -> new ArrayList<>()).add(screen);
                }
            }
            List<Map<String, Object>> dates = new ArrayList<>();
            screensByDay.forEach((day, screens) -> {
                Map<String, Object> date = new LinkedHashMap<>();
                date.put("date", now.toLocalDate().plusDays(day).toString());
                date.put("screen-data", screens);
                dates.add(date);
            });
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("date-wise-data", dates);
            return Reply.ok("Show times", data);
        });

        routes.get("images/{file}", request -> {
            Color color = new Color(Integer.parseInt(request.param("file").replace(".png", ""), 16));
            BufferedImage image = new BufferedImage(48, 48, BufferedImage.TYPE_INT_RGB);
            Graphics2D graphics = image.createGraphics();
            graphics.setColor(color);
            graphics.fillRect(0, 0, 48, 48);
            graphics.dispose();
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            ImageIO.write(image, "png", png);
            return new Reply(200, "image/png", png.toByteArray());
        });
    }

    /** The link of the placeholder image in this colour (RRGGBB). */
    static String image(Store store, String color) {
        return store.baseUrl + "images/" + color + ".png";
    }

    static JsonObject movie(Store store, String movieId) {
        for (JsonElement element : store.data.getAsJsonArray("movies")) {
            if (element.getAsJsonObject().get("movie_id").getAsString().equals(movieId)) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    /** The movies of one status, each "yes" scheduled when it has shows. */
    private static List<Map<String, Object>> list(Store store, String status) {
        List<Map<String, Object>> movies = new ArrayList<>();
        for (JsonElement element : store.data.getAsJsonArray("movies")) {
            JsonObject movie = element.getAsJsonObject();
            if (!movie.get("status").getAsString().equals(status)) {
                continue;
            }
            String movieId = movie.get("movie_id").getAsString();
            boolean scheduled = false;
            for (JsonElement show : store.data.getAsJsonArray("shows")) {
                scheduled |= show.getAsJsonObject().get("movie_id").getAsString().equals(movieId);
            }
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("movie-id", movie.get("movie_id").getAsInt());
            item.put("movie-name", movie.get("name").getAsString());
            item.put("movie-rating", movie.get("rating").getAsString());
            item.put("movie-runtime", movie.get("runtime").getAsString());
            item.put("movie-genre", movie.get("genre").getAsString());
            item.put("movie-thumb", image(store, movie.get("poster").getAsString()));
            item.put("schedule-status", scheduled ? "yes" : "no");
            movies.add(item);
        }
        return movies;
    }
}
