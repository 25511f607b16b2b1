/*
 * Robolectric tests of the seat screen: seats are tapped on a SeatTable, and their holds are
 * checked on the Backend server and on GridSeatsFragment's shared seat data. A second socket plays
 * another user, whose hold must show as unavailable and refuse taps. The tests cover the four-seat
 * limit and the discard dialog on back arrow and back key. They also check that the hold is freed
 * when the fragment is popped directly, that the socket listener is not duplicated, that the
 * mobile code is asked for before the first hold when the session is unverified, and that a
 * reservation reloads the map and clears the selection.
 */
package app.NorlaVia.com;

import static app.NorlaVia.com.Backend.mainWithMovies;
import static app.NorlaVia.com.Backend.openSeats;
import static app.NorlaVia.com.Backend.seatTable;
import static app.NorlaVia.com.Backend.standIn;
import static app.NorlaVia.com.Backend.tap;
import static app.NorlaVia.com.Backend.showTimes;
import static app.NorlaVia.com.Backend.text;
import static app.NorlaVia.com.Backend.time;
import static app.NorlaVia.com.Backend.times;
import static app.NorlaVia.com.Backend.waitFor;
import static app.NorlaVia.com.Backend.waitForStandIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import app.NorlaVia.com.ui.SeatTable;
import app.NorlaVia.com.util.Constants;
import app.NorlaVia.com.util.SessionManager;
import app.NorlaVia.com.view.avtivities.MainActivity;
import app.NorlaVia.com.view.fragments.GridSeatsFragment;

import io.socket.client.IO;
import io.socket.client.Socket;

import java.time.Duration;
import java.time.LocalDate;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Choosing seats held live on the stand-in, other users' holds, the maximum, discarding, the mobile
 * code before a first hold, reserving.
 */
@RunWith(RobolectricTestRunner.class)
public class SeatsTest {
    /**
     * Tomorrow's date as yyyy-MM-dd, used in socket messages and in the reservation dialog text.
     */
    private static final String TOMORROW = LocalDate.now().plusDays(1).toString();

    @Test
    public void holdsSeatsWithinTheMaximumSeesOthersAndDiscards() throws Exception {
        Backend.logIn(Backend.newVerifiedUser());
        MainActivity main = mainWithMovies();
        Fragment select = openSeats(main, "Screen 1", "06:00 PM");
        SeatTable gold = seatTable(main, 0);

        // Taps at row 0, columns 0 and 1, give the selection "G:A1,A2"; later taps at (1,0), (0,2)
        // and (1,1) are B1, A3 and B2.
        tap(gold, 7, 0, 0);
        tap(gold, 7, 0, 1);
        assertEquals("G:A1,A2", text(select, R.id.txt_selectedseats));
        assertEquals("Rs 1000", text(select, R.id.txt_total));
        waitForStandIn("1", "06:00 PM", "A1", "unavailable");
        waitForStandIn("1", "06:00 PM", "A2", "unavailable");

        // another user holds B1: it is shown unavailable and takes no tap
        Socket other = IO.socket(Constants.BASE_URL);
        try {
            other.connect();
            JSONObject msg = new JSONObject().put("screen_id", 1).put("movie_id", 1).put("show_date", TOMORROW)
                    .put("show_time", "06:00 PM").put("processed_by", "android").put("user_id", "other").put("seat", "B1")
                    .put("category", "Gold");
            other.emit("hold seat", new JSONObject().put("room", "seats updates").put("msg", msg.toString()));
            // Waits until the fragment's cabin seat data, entry 7, which the wait label names B1,
            // reads unavailable.
            waitFor("B1 held by another user", () -> "unavailable".equals(GridSeatsFragment.seatInfo.getCabin().get(7).getSeatStatus()));
        } finally {
            // Closing in finally keeps the extra socket from outliving the test even when the wait
            // fails.
            other.close();
        }
        // Tapping the other user's seat leaves the selection unchanged.
        tap(gold, 7, 1, 0);
        assertEquals("G:A1,A2", text(select, R.id.txt_selectedseats));

        // at most 4 seats
        tap(gold, 7, 0, 2);
        tap(gold, 7, 1, 1);
        tap(gold, 7, 1, 2);
        assertEquals("G:A1,A2,A3,B2", text(select, R.id.txt_selectedseats));
        assertEquals("You can select at most 4 seats", ShadowToast.getTextOfLatestToast());

        // leaving, by the back arrow or the back key, asks to discard the seats: No stays, Yes frees them
        select.getView().findViewById(R.id.back_image).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // No keeps the selection, so B2 stays held on the server.
        ShadowDialog.getLatestDialog().findViewById(R.id.txt_no).performClick();
        assertEquals("unavailable", standIn("1", "06:00 PM", "B2"));
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        shadowOf(Looper.getMainLooper()).idle();
        // The back key shows the same dialog and leaves the "select" fragment in place until Yes
        // is pressed.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertNotNull(main.getSupportFragmentManager().findFragmentByTag("select"));
        ShadowDialog.getLatestDialog().findViewById(R.id.txt_yes).performClick();
        // Yes frees this user's holds, A1 and B2, but not B1, which the other user holds; the
        // "select" fragment is removed.
        waitForStandIn("1", "06:00 PM", "A1", "available");
        assertEquals("available", standIn("1", "06:00 PM", "B2"));
        assertEquals("unavailable", standIn("1", "06:00 PM", "B1"));
        assertNull(main.getSupportFragmentManager().findFragmentByTag("select"));
    }

    @Test
    public void leavingTheSeatScreenFreesItsSeatsAndItsSocketListeners() throws Exception {
        Backend.logIn(Backend.newVerifiedUser());
        MainActivity main = mainWithMovies();
        Socket socket = MeroShowsApplication.getSocket();
        // The "hold seat" listener count is taken before the seat screen opens, so it is the
        // baseline for the check at the end.
        int listening = socket.listeners("hold seat").size();
        openSeats(main, "Screen 2", "08:00 PM");
        SeatTable first = seatTable(main, 0);
        tap(first, 4, 1, 3);
        waitForStandIn("2", "08:00 PM", "B4", "unavailable");

        // left without the discard dialog, as the fragment manager's own back leaves
        main.getSupportFragmentManager().popBackStackImmediate();
        waitForStandIn("2", "08:00 PM", "B4", "available");

        // opened again, the seat map listens once
        time(times(showTimes(main, "The Lantern Road"), 1, "Screen 2"), "08:00 PM").performClick();
        // The new screen is told apart by its SeatTable being a different object from the first
        // one.
        waitFor("the new seat map", () -> seatTable(main, 0) != first);
        // Exactly one listener more than the baseline means the first screen removed its own
        // listener on leaving.
        assertEquals(listening + 1, socket.listeners("hold seat").size());
    }

    @Test
    public void unverifiedMobileIsCheckedBeforeTheFirstHold() throws Exception {
        Backend.User user = Backend.newVerifiedUser();
        Backend.logIn(user);
        // Marks the session unverified after login, so the first tap must ask for the mobile code
        // before holding.
        SessionManager.saveMobileVerificationStatus("unverified");
        MainActivity main = mainWithMovies();
        openSeats(main, "Screen 1", "09:00 PM");
        tap(seatTable(main, 0), 7, 0, 4);
        waitFor("the code dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText code = dialog.findViewById(R.id.edt_confirmCode);
        // The wrong code is chosen to differ from the real one: "000000" unless that is the code
        // sent, then "111111".
        code.setText("000000".equals(Backend.lastCode(user.mobile)) ? "111111" : "000000");
        dialog.findViewById(R.id.txt_changepassword).performClick();
        Backend.waitForToast("Invalid verification code");
        // A refused code leaves A4 free on the server: nothing is held before verification.
        assertEquals("available", standIn("1", "09:00 PM", "A4"));

        code.setText(Backend.lastCode(user.mobile));
        dialog.findViewById(R.id.txt_changepassword).performClick();
        // The correct code both holds the tapped seat and saves the session as verified.
        waitForStandIn("1", "09:00 PM", "A4", "unavailable");
        assertEquals("verified", SessionManager.getMobileVerificationStatus());
    }

    @Test
    public void reservesSeats() throws Exception {
        Backend.logIn(Backend.newVerifiedUser());
        MainActivity main = mainWithMovies();
        Fragment select = openSeats(main, "Screen 2", "08:00 PM");
        // The tab strip is the first child of the tabs view; its second tab shows the seat table
        // at index 1, whose seats are written with the prefix P.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) select.getView().findViewById(R.id.tabs)).getChildAt(0);
        tabs.getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        SeatTable silver = seatTable(main, 1);
        tap(silver, 6, 0, 0);
        tap(silver, 6, 0, 1);
        waitForStandIn("2", "08:00 PM", "C2", "unavailable");

        select.getView().findViewById(R.id.txt_reserve).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The dialog names the seats, the movie, tomorrow's date and the time.
        assertEquals("Are you sure you want to reserve P:C1,C2 of The Lantern Road on Date - " + TOMORROW + " and Time - 08:00 PM",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.txt_confirm)).getText().toString().trim());
        ShadowDialog.getLatestDialog().findViewById(R.id.txt_yes).performClick();
        // Yes turns both held seats into reservations on the server and shows the email toast.
        waitForStandIn("2", "08:00 PM", "C1", "reserved");
        Backend.waitForToast("Your seats are reserved. Please check your email for the details");
        assertEquals("reserved", standIn("2", "08:00 PM", "C2"));
        // the seat map is loaded again with them reserved, and the selection is emptied
        waitFor("the seat map again", () -> "reserved".equals(GridSeatsFragment.seatInfo.getBalcony().get(0).getSeatStatus()));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals("No seats selected", text(select, R.id.txt_selectedseats));
    }
}
