/*
 * Tests the side menu and the support screen in MainActivity for a logged-in, verified user. Setup
 * logs in through Backend, builds the activity and blocks until it has loaded its supportList.
 * Clicks go through tap, which requires a real click listener and then runs the main looper.
 * menuOption opens the menu, picks an option and requires the menu to be gone; openSupport builds
 * on it. The contact test then moves between a dialog, toasts and the server's answers.
 */
package app.NorlaVia.com.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.NorlaVia.com.Backend;
import app.NorlaVia.com.R;
import app.NorlaVia.com.ui.CustomProgressbar;
import app.NorlaVia.com.view.avtivities.MainActivity;
import app.NorlaVia.com.view.fragments.MenuFragment;
import app.NorlaVia.com.view.fragments.MyBookingsFragment;
import app.NorlaVia.com.view.fragments.SupportFragment;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The side menu (MenuFragment) and support: FAQs, contact details and the contact form. */
@RunWith(RobolectricTestRunner.class)
public class MenuAndSupportTest {
    private MainActivity activity;

    @Before
    public void launch() throws Exception {
        Backend.logIn(Backend.newVerifiedUser());
        activity = Robolectric.setupActivity(MainActivity.class);
        // The support tests read the FAQ list, so setup blocks until the activity's supportList
        // field is filled.
        Backend.waitFor("the FAQs", () -> activity.supportList != null);
    }

    private void tap(View view) {
        // performClick returns false when no click listener is attached, so tapping a view that
        // does nothing fails here.
        assertTrue(view.performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Fragment tagged(String tag) {
        return activity.getSupportFragmentManager().findFragmentByTag(tag);
    }

    /** Opens the menu and taps one of its options. */
    private void menuOption(int option) {
        // Every option, close included, must remove the "menu" fragment afterwards.
        tap(activity.findViewById(R.id.txt_menu));
        assertTrue(tagged("menu") instanceof MenuFragment);
        tap(tagged("menu").getView().findViewById(option));
        assertNull(tagged("menu"));
    }

    private View openSupport() {
        menuOption(R.id.rel_supportMain);
        assertTrue(tagged("support") instanceof SupportFragment);
        return tagged("support").getView();
    }

    @Test
    public void menuOptionsDoWhatTheMenuSays() {
        menuOption(R.id.icon_close);
        menuOption(R.id.rel_homeMain);
        menuOption(R.id.rel_historyMain);
        // None of close, home or history may leave a back-stack entry.
        assertEquals(0, activity.getSupportFragmentManager().getBackStackEntryCount());

        menuOption(R.id.rel_myBookingsMain);
        assertTrue(tagged("mybookings") instanceof MyBookingsFragment);
        // My bookings goes into flContent_detail, and the back press below must remove it.
        assertTrue(tagged("mybookings").getView().getParent() == activity.findViewById(R.id.flContent_detail));
        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(tagged("mybookings"));

        View support = openSupport();
        tap(support.findViewById(R.id.back_image));
        assertNull(tagged("support"));
    }

    @Test
    public void supportListsTheFaqsAndATapExpandsAndCollapsesTheAnswer() {
        RecyclerView faqs = openSupport().findViewById(R.id.support_recyclerview);
        // Three FAQs are expected, and row 0 holds the first question with its answer collapsed to
        // GONE.
        assertEquals(3, faqs.getAdapter().getItemCount());
        View row = faqs.getChildAt(0);
        assertEquals("How do I book a ticket?", ((TextView) row.findViewById(R.id.txt_header)).getText().toString());
        View answer = row.findViewById(R.id.lin_detail);
        assertEquals(View.GONE, answer.getVisibility());

        tap(row.findViewById(R.id.lin_header));
        // 600 ms of looper time lets the expand step finish, after which the answer must be
        // visible with a real height.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertEquals(View.VISIBLE, answer.getVisibility());
        assertTrue(answer.getHeight() > 0);

        // A second tap on the same header collapses the answer back to GONE.
        tap(row.findViewById(R.id.lin_header));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertEquals(View.GONE, answer.getVisibility());
    }

    @Test
    public void contactShowsTheDetailsAndSendsTheFormWithTheServersAnswer() throws Exception {
        View support = openSupport();
        // The fragment's private phone field is read by reflection; a non-null value means the
        // contact details have arrived, so the dialog opens filled.
        Backend.waitFor("the contact details", () -> readField(tagged("support"), "phone") != null);
        tap(support.findViewById(R.id.txt_contactus));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("NorlaVia Cinemas", ((TextView) dialog.findViewById(R.id.txt_companyName)).getText().toString());
        assertEquals("12 Lakeside Road, Pokhara", ((TextView) dialog.findViewById(R.id.txt_address)).getText().toString());
        assertEquals("061-520000", ((TextView) dialog.findViewById(R.id.txt_phone)).getText().toString());

        EditText email = dialog.findViewById(R.id.edt_email);
        ((EditText) dialog.findViewById(R.id.edt_name)).setText("Asha");
        // With only the name filled, the email error is set and no progress dialog appears, so
        // validation stops the form before any request.
        tap(dialog.findViewById(R.id.txt_submit));
        assertNotNull(email.getError());
        assertFalse(CustomProgressbar.progressDialog != null && CustomProgressbar.progressDialog.isShowing());

        // A valid email but the contact "98-abc": the server's refusal arrives as a toast and the
        // dialog stays open.
        email.setText("asha@example.com");
        ((EditText) dialog.findViewById(R.id.edt_contact)).setText("98-abc");
        ((EditText) dialog.findViewById(R.id.edt_subject)).setText("Parking");
        ((EditText) dialog.findViewById(R.id.edt_message)).setText("Is there parking?");
        tap(dialog.findViewById(R.id.txt_submit));
        Backend.waitFor("the refusal", () -> "The mobile must be a valid phone number.".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(dialog.isShowing());

        ((EditText) dialog.findViewById(R.id.edt_contact)).setText("9800000000");
        // With a ten-digit number the server accepts, the dialog closes, and the toast greets the
        // sender by name with a message number.
        tap(dialog.findViewById(R.id.txt_submit));
        Backend.waitFor("the answer", () -> !dialog.isShowing());
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Thank you, Asha. Your message #"));
    }

    /**
     * getDeclaredField looks only at the runtime class itself, not its superclasses, and throws
     * NoSuchFieldException when the name is absent.
     */
    private static Object readField(Object target, String name) throws Exception {
        java.lang.reflect.Field field = target.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(target);
    }
}
