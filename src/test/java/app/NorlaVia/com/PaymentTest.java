/*
 * Robolectric tests of the booking and payment flow against the live Backend: seats are held, the
 * booking screen is checked, a payment option is chosen and validated, and the payment page is
 * answered. PostingWebView replaces WebView.postUrl so that the form the app posts really goes to
 * the server, and the returned HTML lands in a static field. The test then presses buttons on that
 * HTML through Backend.press. After that it checks that the app closes the flow, drops its
 * "payment status" listener, empties the selected seats and shows the outcome. The second test
 * checks that a status from another user's booking is not taken for this one and that Cancel frees
 * the held seat.
 */
package app.NorlaVia.com;

import static app.NorlaVia.com.Backend.click;
import static app.NorlaVia.com.Backend.mainWithMovies;
import static app.NorlaVia.com.Backend.openSeats;
import static app.NorlaVia.com.Backend.press;
import static app.NorlaVia.com.Backend.seatTable;
import static app.NorlaVia.com.Backend.standIn;
import static app.NorlaVia.com.Backend.tap;
import static app.NorlaVia.com.Backend.text;
import static app.NorlaVia.com.Backend.waitFor;
import static app.NorlaVia.com.Backend.waitForStandIn;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import app.NorlaVia.com.view.avtivities.MainActivity;
import app.NorlaVia.com.view.fragments.GridSeatsFragment;
import app.NorlaVia.com.view.fragments.MyBookingsFragment;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.time.Duration;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Locale;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

/**
 * Proceeding from the seats to the booking screen, choosing a payment option, the payment page on
 * the stand-in, and the "payment status" that ends the flow.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PaymentTest.PostingWebView.class)
public class PaymentTest {
    /**
     * A single OkHttp client shared by every posted form.
     */
    private static final OkHttpClient HTTP = new OkHttpClient();

    /** A WebView whose postUrl sends the form to the address as a WebView does and keeps the page answered. */
    @Implements(WebView.class)
    public static class PostingWebView extends ShadowWebView {
        /**
         * The HTML returned for the last form posted by any WebView; it is static so the test can
         * read it after the app's click, and it stays set until the next post or reset.
         */
        static String page;

        /**
         * Runs in place of WebView.postUrl, so the form goes out synchronously and its answer is
         * kept in page before the click that triggered it returns.
         */
        @Implementation
        protected void postUrl(String url, byte[] postData) {
            page = send(url, postData);
        }
    }

    /**
     * Posts the form bytes as application/x-www-form-urlencoded and returns the whole response
     * body as a string; the response is closed by try-with-resources.
     */
    private static String send(String url, byte[] form) {
        RequestBody body = RequestBody.create(MediaType.get("application/x-www-form-urlencoded"), form);
        try (Response response = HTTP.newCall(new Request.Builder().url(url).post(body).build()).execute()) {
            return response.body().string();
        } catch (IOException e) {
            // postUrl cannot declare a checked exception, so an IO failure is rethrown unchecked
            // and fails the test.
            throw new UncheckedIOException(e);
        }
    }

    /** The booking screen, reached from the seat screen's proceed and its dialog's yes. */
    private static Fragment proceed(MainActivity main, Fragment select) {
        // The proceed click must come first because it is what shows the confirmation dialog; the
        // yes button is then looked up on the latest dialog.
        click(select.getView().findViewById(R.id.txt_proceed));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.txt_yes));
        // The booking screen is found by its fragment tag "bookticket", so this returns null if
        // the yes click did not open it.
        return main.getSupportFragmentManager().findFragmentByTag("bookticket");
    }

    /** The icon of a payment option in one of the booking screen's lists. */
    private static View bank(Fragment book, int list, int position) {
        // Reads the child at the given adapter position as laid out, so the list must already hold
        // that many rows.
        return ((RecyclerView) book.getView().findViewById(list)).getChildAt(position).findViewById(R.id.icon_payment);
    }

    /** The visibility of the card, e-banking and e-wallet lists. */
    private static int[] groups(Fragment book) {
        // Returns the three visibilities in the order card, e-banking, e-wallet, matching the
        // arrays compared in the tests.
        View v = book.getView();
        return new int[] {v.findViewById(R.id.lin_card_lists).getVisibility(),
                v.findViewById(R.id.lin_ebanking_lists).getVisibility(), v.findViewById(R.id.lin_ewallet_lists).getVisibility()};
    }

    /** Taps a payment group's row and lets its list open. */
    private static void openGroup(Fragment book, int row) {
        click(book.getView().findViewById(row));
        // Advances the main looper by 600 ms so that work the click posts with a delay runs before
        // visibilities are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
    }

    private static boolean selected(View icon) {
        // Selection is read from the drawable resource the icon's background was created from; any
        // other background counts as not selected.
        return shadowOf(icon.getBackground()).getCreatedFromResId() == R.drawable.bank_selected_background;
    }

    @Test
    public void buysSeatsOnThePaymentPage() throws Exception {
        // Two Gold seats are held, reported unavailable, and turned into the booking screen; its
        // title, tomorrow's date in the "MMM dd, yyyy" English format, time, seats and total are
        // checked.
        Backend.logIn(Backend.newVerifiedUser());
        MainActivity main = mainWithMovies();
        Fragment select = openSeats(main, "Screen 1", "01:30 PM");
        tap(seatTable(main, 0), 7, 0, 0);
        tap(seatTable(main, 0), 7, 0, 1);
        // Waiting on A2, the second seat tapped, makes sure both holds have reached the server
        // before proceeding.
        waitForStandIn("1", "01:30 PM", "A2", "unavailable");

        Fragment book = proceed(main, select);
        assertEquals("The Lantern Road", text(book, R.id.txt_eventTitle));
        assertEquals(LocalDate.now().plusDays(1).format(DateTimeFormatter.ofPattern("MMM dd, yyyy", Locale.ENGLISH)), text(book, R.id.txt_eventDate));
        assertEquals("01:30 PM", text(book, R.id.txt_eventTime));
        assertEquals("G:A1,A2", text(book, R.id.txt_seats));
        // Two Gold seats give a total of Rs 1000.
        assertEquals("Rs 1000", text(book, R.id.txt_totalprice));

        // the four groups of the bank list: card, e-banking, mobile banking, e-wallet
        RecyclerView wallets = book.getView().findViewById(R.id.recyclerview_ewallets);
        // recyclerview_ewallets filling with its two rows is taken as the sign that the options
        // have loaded; the loop then expects 2, 2 and 1 rows in the card, e-banking and
        // recyclerview_ewallet lists.
        waitFor("the payment options", () -> wallets.getChildCount() == 2);
        int[] lists = {R.id.recyclerview_cardpayment, R.id.recyclerview_ebanking, R.id.recyclerview_ewallet};
        for (int i = 0; i < 3; i++) {
            assertEquals(new int[] {2, 2, 1}[i], ((RecyclerView) book.getView().findViewById(lists[i])).getChildCount());
        }

        EditText mobile = book.getView().findViewById(R.id.edt_mobile);
        mobile.setText("9812345678");
        click(book.getView().findViewById(R.id.txt_purchasepucket));
        // With a valid mobile but no bank chosen, purchase only toasts and no "confirmation"
        // fragment is added.
        assertEquals("Please choose a payment option", ShadowToast.getTextOfLatestToast());
        assertNull(main.getSupportFragmentManager().findFragmentByTag("confirmation"));

        // once measured, only the e-banking group stays open; a group's row opens it and closes the others
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // After 100 ms only e-banking is visible; opening the card group shows it alone and checks
        // its radio button.
        assertArrayEquals(new int[] {View.GONE, View.VISIBLE, View.GONE}, groups(book));
        openGroup(book, R.id.lin_cardpayment);
        assertArrayEquals(new int[] {View.VISIBLE, View.GONE, View.GONE}, groups(book));
        assertTrue(((RadioButton) book.getView().findViewById(R.id.rd_cardpayment)).isChecked());

        // a bank chosen in one group unselects the one chosen in another
        click(bank(book, R.id.recyclerview_cardpayment, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertTrue(selected(bank(book, R.id.recyclerview_cardpayment, 0)));
        openGroup(book, R.id.lin_ewallet);
        click(bank(book, R.id.recyclerview_ewallets, 1));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertTrue(selected(bank(book, R.id.recyclerview_ewallets, 1)));
        openGroup(book, R.id.lin_cardpayment);
        assertFalse(selected(bank(book, R.id.recyclerview_cardpayment, 0)));

        // an invalid mobile number or email is refused
        mobile.setText("98123");
        click(book.getView().findViewById(R.id.txt_purchasepucket));
        // A five-digit mobile is refused with an error on the field; the number is then restored
        // so that the email check is the one that fails next.
        assertEquals("Invalid mobile number", String.valueOf(mobile.getError()));
        mobile.setText("9812345678");
        EditText email = book.getView().findViewById(R.id.edt_email);
        email.setText("me@");
        click(book.getView().findViewById(R.id.txt_purchasepucket));
        assertEquals("Invalid email address", String.valueOf(email.getError()));
        // Neither refusal opens the confirmation screen.
        assertNull(main.getSupportFragmentManager().findFragmentByTag("confirmation"));
        email.setText("me@example.com");

        // Cleared so that the page read below can only be the answer to this purchase click.
        PostingWebView.page = null;
        click(book.getView().findViewById(R.id.txt_purchasepucket));
        assertNotNull(main.getSupportFragmentManager().findFragmentByTag("confirmation"));
        String page = PostingWebView.page;
        // The page lists both seats with their category and total, and names the bank chosen last;
        // the page text is passed as the assertion message so a mismatch shows it.
        assertTrue(page, page.contains("Seats: A1 (Gold), A2 (Gold)</p><p>Total: Rs 1000 by COINPURSE"));

        // Pressing Pay on the server page makes the server emit "payment status"; the app must
        // then pop its whole back stack.
        press(page, "Pay");
        FragmentManager fragments = main.getSupportFragmentManager();
        waitFor("the booking flow to close", () -> fragments.getBackStackEntryCount() == 0);
        assertNull(fragments.findFragmentByTag("confirmation"));
        assertNull(fragments.findFragmentByTag("select"));
        // The flow removes its "payment status" listener and empties
        // GridSeatsFragment.cabinListSeats once the status is handled.
        assertEquals(0, MeroShowsApplication.getSocket().listeners("payment status").size());
        assertEquals(0, GridSeatsFragment.cabinListSeats.size());
        assertEquals("Payment successful: seats A1,A2 are yours", ShadowToast.getTextOfLatestToast());
        assertEquals("sold", standIn("1", "01:30 PM", "A1"));
        assertEquals("sold", standIn("1", "01:30 PM", "A2"));

        // The first MyBookingsFragment among the manager's fragments is used; its list is polled
        // until the adapter is set and holds the one purchase.
        RecyclerView list = fragments.getFragments().stream().filter(fragment -> fragment instanceof MyBookingsFragment).findFirst().get()
                .getView().findViewById(R.id.mybookings_recyclerview);
        waitFor("the purchase in my bookings", () -> list.getAdapter() != null && list.getChildCount() == 1);
        assertEquals("Purchased", ((TextView) list.getChildAt(0).findViewById(R.id.txt_status)).getText().toString());
    }

    @Test
    public void ignoresAnotherBookingsStatusAndCancelFreesTheSeats() throws Exception {
        // One Gold seat A1 on Screen 2 is held and taken to the payment page with card option 1;
        // the page is kept to be answered later.
        Backend.logIn(Backend.newVerifiedUser());
        MainActivity main = mainWithMovies();
        Fragment select = openSeats(main, "Screen 2", "11:00 AM");
        tap(seatTable(main, 0), 4, 0, 0);
        waitForStandIn("2", "11:00 AM", "A1", "unavailable");
        Fragment book = proceed(main, select);
        RecyclerView cards = book.getView().findViewById(R.id.recyclerview_cardpayment);
        waitFor("the payment options", () -> cards.getChildCount() == 2);
        click(bank(book, R.id.recyclerview_cardpayment, 1));
        ((EditText) book.getView().findViewById(R.id.edt_mobile)).setText("9812345678");
        click(book.getView().findViewById(R.id.txt_purchasepucket));
        String page = PostingWebView.page;

        // another user pays for A2: its "payment status" reaches the app first, and is not for this booking
        Backend.User other = Backend.newVerifiedUser();
        // A second user confirms A2 for the same show directly on the server and pays, so a
        // "payment status" for a different booking reaches the app while its own is still open.
        press(Backend.send("confirm-booking", "screen_id", "2", "movie_id", "1", "show_date", LocalDate.now().plusDays(1).toString(),
                "show_time", "11:00 AM", "seat_name", "[{\"name\":\"Gold\",\"value\":\"A2\"}]", "api_token", other.apiToken,
                "sold_via", "android", "unique_identity", "1", "bank_code", "PAYPOCKET"), "Pay");
        assertEquals("sold", standIn("2", "11:00 AM", "A2"));

        // Cancelling this user's own page must close the flow with a "Payment cancelled" toast and
        // never the success toast for the other user's seat A2.
        press(page, "Cancel");
        FragmentManager fragments = main.getSupportFragmentManager();
        waitFor("the booking flow to close", () -> fragments.getBackStackEntryCount() == 0);
        assertEquals("Payment cancelled", ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowToast.showedToast("Payment successful: seats A2 are yours"));
        assertEquals(0, GridSeatsFragment.cabinListSeats.size());
        // A1, held by this user, is released on the server after the cancel.
        assertEquals("available", standIn("2", "11:00 AM", "A1"));
    }
}
