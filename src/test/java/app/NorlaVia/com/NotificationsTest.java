package app.NorlaVia.com;

import static app.NorlaVia.com.Backend.click;
import static app.NorlaVia.com.Backend.started;
import static app.NorlaVia.com.Backend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.NorlaVia.com.view.avtivities.MainActivity;
import app.NorlaVia.com.view.avtivities.SplashActivity;

import io.socket.client.Socket;

import java.time.Duration;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * Notifications and MainActivity's badge: the list (page 2), the badge, seeing them, tapping them, and a
 * push notification's extras. A new user hears of each movie now showing.
 */
@RunWith(RobolectricTestRunner.class)
public class NotificationsTest {

    /** Earlier tests' notification screens still listen on the shared socket; they go. */
    @Before
    public void forgetEarlierScreens() {
        MeroShowsApplication.getSocket().off("badge count");
    }

    private static RecyclerView list(MainActivity main) {
        return main.findViewById(R.id.notification_recyclerview);
    }

    /** MainActivity for the user once its notification list shows these rows. */
    private static MainActivity mainWithNotifications(Backend.User user, String... rows) throws Exception {
        Backend.logIn(user);
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        waitForList(main, null, rows);
        return main;
    }

    /** Waits until another adapter than before shows these rows (see rows()). */
    private static void waitForList(MainActivity main, RecyclerView.Adapter<?> before, String... rows) throws Exception {
        // the list is built 500 ms after its reply
        waitFor("the rows " + Arrays.toString(rows), () -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return list(main).getAdapter() != before && rows(main).equals(Arrays.asList(rows));
        });
    }

    /** Each row's title and whether it is marked new. */
    private static List<String> rows(MainActivity main) {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list(main).getChildCount(); i++) {
            View row = list(main).getChildAt(i);
            rows.add(((TextView) row.findViewById(R.id.txt_notification_title)).getText()
                    + (row.findViewById(R.id.view_newnotification).getVisibility() == View.VISIBLE ? " (new)" : ""));
        }
        return rows;
    }

    private static void choosePage(MainActivity main, int page) {
        click(((ViewGroup) ((ViewGroup) main.findViewById(R.id.tabs)).getChildAt(0)).getChildAt(page));
    }

    /** Waits until a movie's detail, tagged tag, shows its plot. */
    private static void waitForDetail(MainActivity main, String tag, String plot) throws Exception {
        waitFor("the movie's detail", () -> {
            Fragment detail = main.getSupportFragmentManager().findFragmentByTag(tag);
            return detail != null && detail.getView() != null
                    && plot.equals(((TextView) detail.getView().findViewById(R.id.txt_plot)).getText().toString());
        });
    }

    @Test
    public void listsTheNewOnesWithTheirCountAndOpensAMovie() throws Exception {
        MainActivity main = mainWithNotifications(Backend.newVerifiedUser(), "Monsoon Circuit (new)", "The Lantern Road (new)");
        TextView badge = main.findViewById(R.id.txt_notification);
        assertEquals(View.VISIBLE, badge.getVisibility());
        assertEquals("2", badge.getText().toString());

        click(list(main).getChildAt(1));
        waitForDetail(main, "movie_time", "A night-bus driver and a lost child cross the hills before dawn.");
    }

    @Test
    public void aClosedMainScreenStopsListeningAndBuildsNoList() throws Exception {
        Backend.logIn(Backend.newVerifiedUser());
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        Socket socket = MeroShowsApplication.getSocket();
        assertEquals(1, socket.listeners("badge count").size());

        // closed while the list waits out its 500 ms after the reply
        View icon = controller.get().findViewById(R.id.notification_icon);
        waitFor("the notifications' reply", () -> icon.getVisibility() == View.GONE);
        controller.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertEquals(0, socket.listeners("badge count").size());
    }

    /** The user buys a seat (Silver) of a show two days on, on the stand-in's payment page. */
    private static void buy(Backend.User user, String seat) throws Exception {
        Backend.press(Backend.send("confirm-booking", "screen_id", "1", "movie_id", "1",
                "show_date", LocalDate.now().plusDays(2).toString(), "show_time", "01:30 PM",
                "seat_name", "[{\"name\":\"Silver\",\"value\":\"" + seat + "\"}]", "api_token", user.apiToken,
                "sold_via", "android", "unique_identity", seat, "bank_code", "PAYPOCKET"), "Pay");
    }

    @Test
    public void purchasesCountOnTheBadgeAndABookingOpensMyBookings() throws Exception {
        Backend.User user = Backend.newVerifiedUser();
        MainActivity main = mainWithNotifications(user, "Monsoon Circuit (new)", "The Lantern Road (new)");
        TextView badge = main.findViewById(R.id.txt_notification);

        // on another page: the badge shows the new count and the list reloads
        buy(user, "E1");
        waitForList(main, list(main).getAdapter(), "Tickets purchased (new)", "Monsoon Circuit (new)", "The Lantern Road (new)");
        assertEquals("3", badge.getText().toString());
        assertEquals(View.VISIBLE, badge.getVisibility());

        // opening the notifications sees them; then a new one is marked, and seen too
        choosePage(main, 2);
        waitFor("the badge to clear", () -> badge.getVisibility() == View.GONE);
        buy(user, "E2");
        waitForList(main, list(main).getAdapter(), "Tickets purchased (new)", "Tickets purchased", "Monsoon Circuit", "The Lantern Road");
        assertEquals(View.GONE, badge.getVisibility());

        main = mainWithNotifications(user, "Tickets purchased", "Tickets purchased", "Monsoon Circuit", "The Lantern Road");
        click(list(main).getChildAt(0));
        assertEquals(1, main.viewpager.getCurrentItem());
    }

    /** SplashActivity with a push notification's extras, once it has opened MainActivity. */
    private static MainActivity fromPush(String movieId, String type) throws Exception {
        Intent push = new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class)
                .putExtra("movie_id", movieId).putExtra("notification_type", type);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, push).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return started(splash, MainActivity.class);
    }

    @Test
    public void pushExtrasOpenTheMovieOrMyBookings() throws Exception {
        Backend.logIn(Backend.newVerifiedUser());
        waitForDetail(fromPush("2", "movie"), "movies", "Two rival mechanics race through a flooded city.");

        MainActivity main = fromPush(null, "booking");
        assertEquals(1, main.viewpager.getCurrentItem());
    }
}
