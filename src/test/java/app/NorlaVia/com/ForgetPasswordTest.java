/*
 * Drives ForgetPasswordActivity through its three steps (email or mobile, then code, then new
 * password) under Robolectric against the backend that Backend talks to. The helpers top, type and
 * click all act on whichever fragment currently sits in forget_password_container. Each test
 * therefore waits for the expected step's fragment before touching its fields. Codes are read from
 * the backend's outbox with lastCode, so a code must have been requested before it is read. One
 * test covers the success path ending in a login; the other covers refusals and resending a code.
 */
package app.NorlaVia.com;

import static app.NorlaVia.com.Backend.lastCode;
import static app.NorlaVia.com.Backend.started;
import static app.NorlaVia.com.Backend.waitFor;
import static app.NorlaVia.com.Backend.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.widget.EditText;

import app.NorlaVia.com.view.avtivities.EmailLoginActivity;
import app.NorlaVia.com.view.avtivities.ForgetPasswordActivity;
import app.NorlaVia.com.view.avtivities.MainActivity;
import app.NorlaVia.com.view.fragments.CreateNewPasswordFragment;
import app.NorlaVia.com.view.fragments.ForgetPasswordCodeFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Forgotten password, email or mobile -> code -> new password. */
@RunWith(RobolectricTestRunner.class)
public class ForgetPasswordTest {

    /**
     * The fragment now in the container is the step being shown, so every lookup below follows the
     * current step.
     */
    private static Fragment top(ForgetPasswordActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.forget_password_container);
    }

    /**
     * Looks the field up in the current step's view, so callers must first wait for the step that
     * owns the id.
     */
    private static void type(ForgetPasswordActivity activity, int id, String text) {
        ((EditText) top(activity).getView().findViewById(id)).setText(text);
    }

    /**
     * Backend.click also idles the main looper, so work the click posted has run on return.
     */
    private static void click(ForgetPasswordActivity activity, int id) {
        Backend.click(top(activity).getView().findViewById(id));
    }

    /** Sends the medium from the first step and waits for the code step. */
    private static void sendCode(ForgetPasswordActivity activity, String medium) throws Exception {
        type(activity, R.id.edt_emailormobile, medium);
        click(activity, R.id.txt_sendCode);
        // Waits on the fragment type rather than a toast, because the code step is what the next
        // typing needs.
        waitFor("code step", () -> top(activity) instanceof ForgetPasswordCodeFragment);
    }

    @Test
    public void newPasswordByEmailCodeLogsIn() throws Exception {
        // A fresh user with a unique email and mobile keeps runs from colliding with accounts made
        // earlier.
        Backend.User user = Backend.newVerifiedUser();
        EmailLoginActivity login = Robolectric.buildActivity(EmailLoginActivity.class).setup().get();
        Backend.click(login.findViewById(R.id.txt_forgot_password));
        ForgetPasswordActivity forget = started(login, ForgetPasswordActivity.class);

        sendCode(forget, user.email);
        // lastCode keeps the last outbox line for this address, which is the code sendCode just
        // asked for.
        type(forget, R.id.edt_confirmCode, lastCode(user.email));
        click(forget, R.id.txt_changepassword);
        waitFor("new password step", () -> top(forget) instanceof CreateNewPasswordFragment);

        // mismatched passwords are stopped here: nothing reaches the stand-in, so the confirmed
        // code still lets the matching pair through below
        type(forget, R.id.edt_newpassword, "newpass1");
        type(forget, R.id.edt_confirmpassword, "newpass2");
        click(forget, R.id.txt_submit);
        waitForToast(forget.getString(R.string.newpassworddonotmatch));

        type(forget, R.id.edt_confirmpassword, "newpass1");
        click(forget, R.id.txt_submit);
        waitForToast("Your password has been changed");
        // The activity closes itself once the password is changed.
        assertTrue(forget.isFinishing());

        // The old password is now refused: the login reply's error flag is true.
        assertTrue(Backend.post("api/V1/user/login", "email", user.email, "password", user.password,
                "fcm_token", "test").getBoolean("error"));
        EmailLoginActivity again = Robolectric.buildActivity(EmailLoginActivity.class).setup().get();
        ((EditText) again.findViewById(R.id.edt_username)).setText(user.email);
        ((EditText) again.findViewById(R.id.edt_password)).setText("newpass1");
        Backend.click(again.findViewById(R.id.txt_login));
        // started fails unless login opens MainActivity, which proves the new password works.
        started(again, MainActivity.class);
    }

    @Test
    public void unknownMediumAndWrongCodeAreRefused() throws Exception {
        ForgetPasswordActivity forget = Robolectric.buildActivity(ForgetPasswordActivity.class).setup().get();
        // The nanoTime suffix makes an address that no account has.
        type(forget, R.id.edt_emailormobile, "nobody" + System.nanoTime() + "@example.com");
        click(forget, R.id.txt_sendCode);
        waitForToast("No account has this email or mobile");
        // The refusal keeps the first step on screen.
        assertFalse(top(forget) instanceof ForgetPasswordCodeFragment);

        Backend.User user = Backend.newVerifiedUser();
        sendCode(forget, user.mobile);
        String first = lastCode(user.mobile);
        // Types a six-digit code other than the one sent: 111111 unless that was sent, then
        // 222222, so it never matches.
        type(forget, R.id.edt_confirmCode, first.equals("111111") ? "222222" : "111111");
        click(forget, R.id.txt_changepassword);
        waitForToast("Invalid code");
        assertTrue(top(forget) instanceof ForgetPasswordCodeFragment);
        // the code is not accepted for setting a password
        assertEquals("Please confirm the code first", Backend.post("api/V1/user/forget-password/submit-password",
                "medium", user.mobile, "new_password", "x").getString("message"));

        // Resend appends a newer code to the outbox, and lastCode returns that one.
        click(forget, R.id.txt_resend);
        waitForToast("A code has been sent to " + user.mobile);
        type(forget, R.id.edt_confirmCode, lastCode(user.mobile));
        click(forget, R.id.txt_changepassword);
        waitFor("new password step", () -> top(forget) instanceof CreateNewPasswordFragment);
    }
}
