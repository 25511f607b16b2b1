/*
 * Tests the profile page for a newly verified, logged-in user; setup finds ProfileFragment's view
 * among MainActivity's fragments. Both the edit-profile and settings rows open a fragment tagged
 * "edit_profile", which open returns. Tests type into fields, click, and wait for server answers
 * or toasts. They then check what SessionManager holds, and read issued codes through
 * Backend.lastCode.
 */
package app.NorlaVia.com.view;

import static app.NorlaVia.com.Backend.click;
import static app.NorlaVia.com.Backend.waitFor;
import static app.NorlaVia.com.Backend.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.support.v4.app.Fragment;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import app.NorlaVia.com.Backend;
import app.NorlaVia.com.R;
import app.NorlaVia.com.util.SessionManager;
import app.NorlaVia.com.view.avtivities.LoginActivity;
import app.NorlaVia.com.view.avtivities.MainActivity;
import app.NorlaVia.com.view.avtivities.SplashActivity;
import app.NorlaVia.com.view.fragments.ProfileFragment;

import com.facebook.AccessToken;

import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The profile page, edit profile, settings with change password, logout. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {
    private Backend.User user;
    private MainActivity activity;
    /**
     * This stays null if no ProfileFragment is found, and label would then throw.
     */
    private View profile;

    @Before
    public void launch() throws Exception {
        user = Backend.newVerifiedUser();
        Backend.logIn(user);
        activity = Robolectric.setupActivity(MainActivity.class);
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof ProfileFragment) {
                profile = fragment.getView();
            }
        }
    }

    private String label(int id) {
        return ((TextView) profile.findViewById(id)).getText().toString();
    }

    /** Taps a profile row and returns the screen it opened. */
    private View open(int row) {
        click(profile.findViewById(row));
        // The edit-profile row and the settings row both open under this one tag.
        return activity.getSupportFragmentManager().findFragmentByTag("edit_profile").getView();
    }

    private static void type(View parent, int id, String text) {
        ((EditText) parent.findViewById(id)).setText(text);
    }

    @Test
    public void profileShowsTheUserAndFollowsAnEditedName() throws Exception {
        assertEquals(user.name, label(R.id.txt_usrName));
        assertEquals(user.email, label(R.id.txt_usrEmail));
        assertEquals(user.mobile, label(R.id.txt_usrMobile));

        View edit = open(R.id.rel_edtProfile);
        type(edit, R.id.edt_fullname, "Renamed User");
        click(edit.findViewById(R.id.txt_update));
        waitFor("the new name", () -> label(R.id.txt_usrName).equals("Renamed User"));
        // The new name must also be written to the stored session, and the edit screen must close.
        assertEquals("Renamed User", SessionManager.getUserDetails().get("username"));
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("edit_profile"));
    }

    @Test
    public void changedEmailTakesEffectOnlyWithItsCode() throws Exception {
        // Prefixing "new" gives an address that differs from the user's current one.
        String newEmail = "new" + user.email;
        View edit = open(R.id.rel_edtProfile);
        type(edit, R.id.edt_email, newEmail);
        click(edit.findViewById(R.id.txt_update));
        waitFor("the code step", () -> edit.findViewById(R.id.lin_code).getVisibility() == View.VISIBLE);
        // Until the code is verified, the profile keeps showing the old email.
        assertEquals(user.email, label(R.id.txt_usrEmail));

        // Picks a code sure to be wrong: if the real code is "000000", "111111" is typed,
        // otherwise "000000".
        type(edit, R.id.edt_code, "000000".equals(Backend.lastCode(newEmail)) ? "111111" : "000000");
        click(edit.findViewById(R.id.txt_verify));
        waitForToast("Invalid verification code");
        assertEquals(user.email, SessionManager.getUserDetails().get("email"));

        // The correct code is the one sent to the new address.
        type(edit, R.id.edt_code, Backend.lastCode(newEmail));
        click(edit.findViewById(R.id.txt_verify));
        waitFor("the new email", () -> label(R.id.txt_usrEmail).equals(newEmail));
        assertEquals(newEmail, SessionManager.getUserDetails().get("email"));
    }

    @Test
    public void reminderTimeAndPushSwitchAreStoredAndReadBack() throws Exception {
        // Stores 60 minutes through the API first; the spinner is then expected at position 1, and
        // position 4 later stands for 240 minutes.
        Backend.post("api/V1/auto-alert/time", "api_token", user.apiToken, "time", "60");
        View settings = open(R.id.rel_edtSetting);
        Spinner reminder = settings.findViewById(R.id.spn_reminder);
        waitFor("the stored time", () -> reminder.getSelectedItemPosition() == 1);
        reminder.setSelection(4);
        SwitchCompat push = settings.findViewById(R.id.switch_notification);
        assertTrue(push.isChecked());
        // Push starts on, and this click must store "off" in the session.
        click(push);
        waitFor("push off", () -> SessionManager.getNotificationStatus().equals("off"));

        // Going back and reopening builds a new settings view, so both values are read back from
        // storage.
        click(settings.findViewById(R.id.back_image));
        View again = open(R.id.rel_edtSetting);
        assertFalse(((SwitchCompat) again.findViewById(R.id.switch_notification)).isChecked());
        waitFor("240 minutes", () -> ((Spinner) again.findViewById(R.id.spn_reminder)).getSelectedItemPosition() == 4);
    }

    @Test
    public void changedPasswordNeedsTheRightOldPasswordAndTheCode() throws Exception {
        click(open(R.id.rel_edtSetting).findViewById(R.id.lin_changepassword));
        Dialog form = ShadowDialog.getLatestDialog();
        // With a wrong old password the server's refusal shows as a toast, and the same form is
        // reused below.
        type(form.getWindow().getDecorView(), R.id.edt_oldpassword, "wrong");
        type(form.getWindow().getDecorView(), R.id.edt_newpassword, "newsecret");
        type(form.getWindow().getDecorView(), R.id.edt_confirmpassword, "newsecret");
        click(form.findViewById(R.id.txt_submit));
        waitForToast("The old password is incorrect");

        type(form.getWindow().getDecorView(), R.id.edt_oldpassword, user.password);
        // Choosing mobile sends the codes to the phone number, so they are read through
        // lastCode(user.mobile).
        click(form.findViewById(R.id.lin_viamobile));
        click(form.findViewById(R.id.txt_submit));
        waitFor("the code dialog", () -> ShadowDialog.getLatestDialog().findViewById(R.id.edt_confirmCode) != null);
        Dialog code = ShadowDialog.getLatestDialog();
        String first = Backend.lastCode(user.mobile);
        // The first code is kept so resending can be shown to issue a different one.
        click(code.findViewById(R.id.txt_resend));
        waitForToast("A new code has been sent to " + user.mobile);
        assertNotEquals(first, Backend.lastCode(user.mobile));
        // Before the code is confirmed, logging in with the new password still fails.
        assertTrue(Backend.post("api/V1/user/login", "email", user.email, "password", "newsecret").getBoolean("error"));

        type(code.getWindow().getDecorView(), R.id.edt_confirmCode, Backend.lastCode(user.mobile));
        click(code.findViewById(R.id.txt_changepassword));
        // Confirming the latest code opens login, clears the session, and makes the new password
        // work.
        Backend.started(activity, LoginActivity.class);
        assertFalse(SessionManager.isLoggedIn());
        assertFalse(Backend.post("api/V1/user/login", "email", user.email, "password", "newsecret").getBoolean("error"));
    }

    @Test
    public void logoutClearsTheSessionAndReturnsToTheSplash() throws Exception {
        // A Facebook access token is set first so that logout's clearing of it can be checked.
        AccessToken.setCurrentAccessToken(new AccessToken("token", "0", "1", null, null, null, null, null, null));
        click(profile.findViewById(R.id.rel_edtLogout));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.txt_yes));
        Backend.started(activity, SplashActivity.class);
        assertTrue(activity.isFinishing());
        assertFalse(SessionManager.isLoggedIn());
        assertNull(AccessToken.getCurrentAccessToken());
        // After logout the old API token is refused by the server, shown by error being true.
        assertTrue(Backend.post("api/V1/auto-alert/time", "api_token", user.apiToken, "time", "60").getBoolean("error"));
    }
}
