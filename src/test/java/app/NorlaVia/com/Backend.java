package app.NorlaVia.com;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.NorlaVia.com.ui.SeatTable;
import app.NorlaVia.com.util.Constants;
import app.NorlaVia.com.util.SessionManager;
import app.NorlaVia.com.view.avtivities.MainActivity;
import app.NorlaVia.com.view.fragments.GridSeatsFragment;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * What the tests share: waiting for replies from the stand-in, reading its outbox, and users made
 * on it directly.
 */
public final class Backend {
    static final Path OUTBOX = Paths.get("stubs/backend/target/outbox.txt");
    private static final OkHttpClient HTTP = new OkHttpClient();

    /** A user registered on the stand-in. */
    public static class User {
        public int id;
        public String name;
        public String email;
        public String mobile;
        public String password = "secret1";
        public String apiToken;
    }

    private Backend() {
    }

    /** Idles the main looper until the condition holds; fails after ten seconds. */
    public static void waitFor(String what, Callable<Boolean> condition) throws Exception {
        long deadline = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("timed out waiting for " + what);
            }
            Thread.sleep(20);
        }
    }

    /** Clicks the view and lets the main looper run what the click posted. */
    public static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits until a toast with this text is shown. */
    public static void waitForToast(String text) throws Exception {
        waitFor("toast \"" + text + "\"", () -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Waits until from starts an activity, checks that it is of type cls, and creates it. */
    public static <T extends Activity> T started(Activity from, Class<T> cls) throws Exception {
        waitFor(cls.getSimpleName(), () -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (!cls.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("started " + intent.getComponent().getClassName() + ", not " + cls.getName());
        }
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** The newest code the stand-in sent to this email address or mobile number. */
    public static String lastCode(String address) throws IOException {
        String code = null;
        if (Files.exists(OUTBOX)) {
            List<String> lines = Files.readAllLines(OUTBOX, StandardCharsets.UTF_8);
            for (String line : lines) {
                String[] parts = line.split("\t");
                if (parts[0].equalsIgnoreCase(address)) {
                    code = parts[1];
                }
            }
        }
        if (code == null) {
            throw new AssertionError("no code was sent to " + address);
        }
        return code;
    }

    /** POSTs a form to the stand-in and returns the reply's body. */
    public static String send(String path, String... namesAndValues) throws IOException {
        FormBody.Builder form = new FormBody.Builder();
        for (int i = 0; i < namesAndValues.length; i += 2) {
            form.add(namesAndValues[i], namesAndValues[i + 1]);
        }
        Request request = new Request.Builder().url(Constants.BASE_URL + path).post(form.build()).build();
        try (Response response = HTTP.newCall(request).execute()) {
            return response.body().string();
        }
    }

    /** POSTs a form to the stand-in and returns the reply's JSON. */
    public static JSONObject post(String path, String... namesAndValues) throws Exception {
        return new JSONObject(send(path, namesAndValues));
    }

    /** Presses a button of a stand-in payment page as a browser does: posts its form. */
    public static String press(String page, String button) throws IOException {
        Matcher form = Pattern.compile("action=\"/([^\"]+)\"><button type=\"submit\">" + button + "<").matcher(page);
        assertTrue(page, form.find());
        return send(form.group(1));
    }

    /** A new user with a unique email and mobile, registered on the stand-in, with both verified. */
    public static User newVerifiedUser() throws Exception {
        User user = new User();
        long unique = System.nanoTime() % 10000000000L;
        user.name = "Test User";
        user.email = "user" + unique + "@example.com";
        user.mobile = String.format("%010d", unique);
        JSONObject data = post("api/V1/user/register", "fullname", user.name, "email", user.email,
                "mobile", user.mobile, "password", user.password, "fcm_token", "test").getJSONObject("data");
        user.id = data.getInt("id");
        user.apiToken = data.getString("api_token");
        post("api/V1/user/verify", "type", "email", "code", lastCode(user.email), "user_id", String.valueOf(user.id));
        post("api/V1/user/verify", "type", "mobile", "code", lastCode(user.mobile), "user_id", String.valueOf(user.id));
        return user;
    }

    /** Saves the session of a user as a login does. */
    public static void logIn(User user) {
        SessionManager.createLoginSession();
        SessionManager.createUserDetails(String.valueOf(user.id), user.name, user.email, user.mobile, "");
        SessionManager.saveLoginToken(user.apiToken);
        SessionManager.saveEmailVerificationStatus("verified");
        SessionManager.saveMobileVerificationStatus("verified");
    }

    /** MainActivity once page 0's grid shows the movies now showing. */
    public static MainActivity mainWithMovies() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView grid = main.findViewById(R.id.recylerview_movies);
        waitFor("the movie grid", () -> grid.getAdapter() != null && grid.getChildCount() > 0);
        return main;
    }

    /** The movie names in page 0's grid, in order. */
    public static List<String> movieNames(MainActivity main) {
        List<String> names = new ArrayList<>();
        RecyclerView grid = main.findViewById(R.id.recylerview_movies);
        for (int i = 0; i < grid.getChildCount(); i++) {
            names.add(((TextView) grid.getChildAt(i).findViewById(R.id.txt_movieName)).getText().toString());
        }
        return names;
    }

    /** The card of a movie in page 0's grid. */
    public static View movieCard(MainActivity main, String name) {
        RecyclerView grid = main.findViewById(R.id.recylerview_movies);
        return grid.getChildAt(movieNames(main).indexOf(name));
    }

    /** The show-time screen of a movie, opened with its card's ticket button, once its dates are in. */
    public static Fragment showTimes(MainActivity main, String movie) throws Exception {
        movieCard(main, movie).findViewById(R.id.rel_ticket).performClick();
        waitFor("the show times", () -> {
            Fragment times = main.getSupportFragmentManager().findFragmentByTag("movie_time");
            ViewPager pager = times == null || times.getView() == null ? null : times.getView().findViewById(R.id.movietime_viewpager);
            return pager != null && pager.getAdapter() != null;
        });
        return main.getSupportFragmentManager().findFragmentByTag("movie_time");
    }

    /** The times of a screen on the show-time screen's date tab, after choosing that tab. */
    public static RecyclerView times(Fragment showTimes, int date, String screen) throws Exception {
        ViewGroup tabs = (ViewGroup) ((ViewGroup) showTimes.getView().findViewById(R.id.sliding_tabs)).getChildAt(0);
        tabs.getChildAt(date).performClick();
        ViewPager pager = showTimes.getView().findViewById(R.id.movietime_viewpager);
        waitFor("the times of the date", () -> pager.getCurrentItem() == date);
        View page = ((FragmentStatePagerAdapter) pager.getAdapter()).getItem(date).getView();
        RecyclerView screens = page.findViewById(R.id.recyclerview_movieTime);
        for (int i = 0; i < screens.getChildCount(); i++) {
            if (((TextView) screens.getChildAt(i).findViewById(R.id.txt_halltitle)).getText().toString().equals(screen)) {
                return screens.getChildAt(i).findViewById(R.id.recyclerview_timesequence);
            }
        }
        throw new AssertionError(screen + " has no times on date " + date);
    }

    /** The cell of a time among a screen's times. */
    public static TextView time(RecyclerView times, String time) {
        for (int i = 0; i < times.getChildCount(); i++) {
            if (((TextView) times.getChildAt(i)).getText().toString().equals(time)) {
                return (TextView) times.getChildAt(i);
            }
        }
        throw new AssertionError("no time " + time);
    }

    /** The seat screen of tomorrow's show of The Lantern Road at this screen and time. */
    public static Fragment openSeats(MainActivity main, String screen, String time) throws Exception {
        time(times(showTimes(main, "The Lantern Road"), 1, screen), time).performClick();
        waitFor("the seat map", () -> seatTable(main, 0) != null && seatTable(main, 0).getWidth() > 0);
        return main.getSupportFragmentManager().findFragmentByTag("select");
    }

    /** The seat map of the seat screen's page (0 Gold, 1 Silver). */
    public static SeatTable seatTable(MainActivity main, int page) {
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof GridSeatsFragment && fragment.getView() != null) {
                ViewGroup pager = fragment.getView().findViewById(R.id.viewpager);
                return pager.getChildCount() > page ? (SeatTable) pager.getChildAt(page).findViewById(R.id.seatView) : null;
            }
        }
        return null;
    }

    /** Taps the seat at row and column of a map that many columns wide. */
    public static void tap(SeatTable map, int columns, int row, int column) {
        float size = Math.min(48 * map.getResources().getDisplayMetrics().density, map.getWidth() / (float) columns);
        float x = (map.getWidth() - columns * size) / 2 + (column + 0.5f) * size;
        float y = (row + 0.5f) * size;
        long now = SystemClock.uptimeMillis();
        map.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        map.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The text of a text view under parent. */
    public static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** The text of a text view of a fragment. */
    public static String text(Fragment fragment, int id) {
        return text(fragment.getView(), id);
    }

    /** A seat's state on the stand-in in tomorrow's show of movie 1, as a user other than its holder sees it. */
    public static String standIn(String screen, String time, String seat) throws Exception {
        JSONObject seats = post("api/V1/movies/seats", "screen_id", screen, "movie_id", "1",
                "show_date", LocalDate.now().plusDays(1).toString(), "show_time", time).getJSONObject("data").getJSONObject("seat-info");
        for (String category : new String[]{"Gold", "Silver"}) {
            JSONArray cells = seats.getJSONArray(category);
            for (int i = 0; i < cells.length(); i++) {
                if (seat.equals(cells.getJSONObject(i).optString("seat-name"))) {
                    return cells.getJSONObject(i).getString("seat-status");
                }
            }
        }
        throw new AssertionError("no seat " + seat);
    }

    /** Waits until a seat is in this state on the stand-in (see standIn). */
    public static void waitForStandIn(String screen, String time, String seat, String state) throws Exception {
        waitFor(seat + " " + state + " on the stand-in", () -> state.equals(standIn(screen, time, seat)));
    }
}
