/*
 * Covers the My bookings page and the History page in MainActivity against the backend. Seats are
 * reserved through the reserve endpoint for dates counted from today, then a user is logged in and
 * the activity built. Each list is found by looking up the page's fragment type. Lists fill in
 * asynchronously, so every check waits on the adapter first. A RefershMyBookings event posted on
 * the default EventBus makes My bookings reload.
 */
package app.NorlaVia.com.view;

import static org.junit.Assert.assertEquals;

import android.graphics.drawable.GradientDrawable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import app.NorlaVia.com.Backend;
import app.NorlaVia.com.R;
import app.NorlaVia.com.view.avtivities.MainActivity;
import app.NorlaVia.com.view.eventsmodels.RefershMyBookings;
import app.NorlaVia.com.view.fragments.HistoryFragment;
import app.NorlaVia.com.view.fragments.MyBookingsFragment;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** My bookings (MainActivity's page 1) and history (its last page). */
@RunWith(RobolectricTestRunner.class)
public class MyBookingsTest {

    /**
     * The login must come before setup, so the activity starts with this user's session.
     */
    private static MainActivity launchAs(Backend.User user) {
        Backend.logIn(user);
        return Robolectric.setupActivity(MainActivity.class);
    }

    /**
     * Scans every fragment in the activity's manager and takes the first of this type, failing
     * with a named AssertionError when none exists.
     */
    private static View page(MainActivity activity, Class<? extends Fragment> type) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return fragment.getView();
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    private static RecyclerView list(MainActivity activity, Class<? extends Fragment> type) {
        // Both pages use the same list id, so the fragment type alone picks the page.
        return page(activity, type).findViewById(R.id.mybookings_recyclerview);
    }

    /** A show date days from today, as the app sends it. */
    private static String day(int days) {
        // The L makes the product a long; day(2) adds 172,800,000 ms to now and formats the result
        // as yyyy-MM-dd, with English digits.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(new Date(System.currentTimeMillis() + days * 86400000L));
    }

    /** Reserves a seat the way seat selection does (waits for the reserve endpoint). */
    private static void reserve(Backend.User user, String date, String seat) throws Exception {
        // Arguments alternate key and value, and the keys with [] carry array entries of one seat
        // and one category.
        Backend.post("api/V1/movies/seats/reserve", "api_token", user.apiToken, "screen_id", "1", "movie_id", "1",
                "show_date", date, "show_time", "10:00 AM", "seat_name[]", seat, "category[]", "Gold",
                "reservation_via", "app");
    }

    @Test
    public void emptyStateUntilARefreshEventReloadsMyBookings() throws Exception {
        Backend.User user = Backend.newVerifiedUser();
        MainActivity activity = launchAs(user);
        View page = page(activity, MyBookingsFragment.class);
        // A new user has no bookings, so the empty view shows and the list is GONE.
        Backend.waitFor("the empty state", () -> page.findViewById(R.id.lin_nobookings).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, page.findViewById(R.id.mybookings_recyclerview).getVisibility());

        reserve(user, day(2), "A1");
        // Posting the event is the only trigger for the page to reload after the reservation.
        EventBus.getDefault().post(new RefershMyBookings(true));
        RecyclerView list = list(activity, MyBookingsFragment.class);
        // The adapter can still be null before the first load, hence the null check inside the
        // wait.
        Backend.waitFor("the new booking", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        assertEquals(View.GONE, page.findViewById(R.id.lin_nobookings).getVisibility());
        assertEquals(View.VISIBLE, list.getVisibility());
    }

    @Test
    public void myBookingsListUpcomingOnesAndHistoryStylesActiveAndLapsedApart() throws Exception {
        Backend.User user = Backend.newVerifiedUser();
        // This user gets one future seat and one past seat; B3 belongs to another user and must
        // not appear anywhere here.
        reserve(user, day(2), "B1");
        reserve(user, day(-2), "B2");
        reserve(Backend.newVerifiedUser(), day(3), "B3");
        MainActivity activity = launchAs(user);

        RecyclerView bookings = list(activity, MyBookingsFragment.class);
        Backend.waitFor("my bookings", () -> bookings.getAdapter() != null);
        // Only the upcoming booking is listed, with status Reserved.
        assertEquals(1, bookings.getAdapter().getItemCount());
        assertEquals(day(2), ((TextView) bookings.getChildAt(0).findViewById(R.id.txt_eventDate)).getText().toString());
        assertEquals("Reserved", ((TextView) bookings.getChildAt(0).findViewById(R.id.txt_status)).getText().toString());

        RecyclerView history = list(activity, HistoryFragment.class);
        // History shows both of this user's bookings; their order is not assumed.
        Backend.waitFor("history", () -> history.getAdapter() != null && history.getChildCount() == 2);
        int[] textColors = {0, 0};
        for (int i = 0; i < 2; i++) {
            View row = history.getChildAt(i);
            // The row dated day(2) is the active one and goes to index 0; the lapsed row goes to
            // 1.
            int index = ((TextView) row.findViewById(R.id.txt_eventDate)).getText().toString().equals(day(2)) ? 0 : 1;
            textColors[index] = ((TextView) row.findViewById(R.id.txt_theatreName)).getCurrentTextColor();
            int background = ((GradientDrawable) row.findViewById(R.id.rel_theatre).getBackground()).getColor().getDefaultColor();
            // The active row's theatre background uses colorPrimary and the lapsed row's uses
            // grey.
            assertEquals(activity.getResources().getColor(index == 0 ? R.color.colorPrimary : R.color.grey), background);
        }
        // Comparing as strings puts both colours in any failure message: white for the active row,
        // black for the lapsed one.
        assertEquals(Arrays.toString(new int[] {0xFFFFFFFF, 0xFF000000}), Arrays.toString(textColors));
    }
}
