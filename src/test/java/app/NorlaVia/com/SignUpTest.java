/*
 * Robolectric tests of registration and email login against the live Backend, driving the real
 * activities. The register, email-code and mobile-code screens follow one another, and codes are
 * read from the server with lastCode. Each test checks what SessionManager holds at the end, or
 * checks that no next activity was started. Email and mobile are built from the test instance's
 * nanoTime, so every test run registers new ones.
 */
package app.NorlaVia.com;

import static app.NorlaVia.com.Backend.click;
import static app.NorlaVia.com.Backend.lastCode;
import static app.NorlaVia.com.Backend.started;
import static app.NorlaVia.com.Backend.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import app.NorlaVia.com.util.SessionManager;
import app.NorlaVia.com.view.avtivities.EmailLoginActivity;
import app.NorlaVia.com.view.avtivities.EmailVerificationActivity;
import app.NorlaVia.com.view.avtivities.MainActivity;
import app.NorlaVia.com.view.avtivities.MobileVerificationActivity;
import app.NorlaVia.com.view.avtivities.RegisterActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Sign-up with its email and mobile codes, email login. */
@RunWith(RobolectricTestRunner.class)
public class SignUpTest {
    /**
     * nanoTime modulo 10^10 has at most ten digits; JUnit makes a new instance for each test, so
     * each test gets its own values.
     */
    private final long unique = System.nanoTime() % 10000000000L;
    private final String email = "signup" + unique + "@example.com";
    /**
     * Zero-padded to ten digits: for unique 123456 the mobile is "0000123456".
     */
    private final String mobile = String.format("%010d", unique);

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * Returns the field's error as a string, or null when none is set.
     */
    private static String error(Activity activity, int id) {
        CharSequence error = ((EditText) activity.findViewById(id)).getError();
        return error == null ? null : error.toString();
    }

    /** Fills the sign-up form and sends it. */
    private RegisterActivity register(String email) {
        // setup() takes the activity through create, start and resume so its views exist before
        // they are filled.
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        type(register, R.id.edt_fullname, "Sign Up");
        type(register, R.id.edt_email, email);
        type(register, R.id.edt_mobile, mobile);
        type(register, R.id.edt_password, "secret1");
        // Returns the screen after submitting so that callers can look for the next activity or a
        // toast.
        click(register.findViewById(R.id.txt_register));
        return register;
    }

    /**
     * Registers, types the emailed code read with lastCode(email) into the verification screen and
     * returns the mobile verification screen it leads to.
     */
    private MobileVerificationActivity registerAndVerifyEmail() throws Exception {
        EmailVerificationActivity verify = started(register(email), EmailVerificationActivity.class);
        type(verify, R.id.edt_confirmCode, lastCode(email));
        click(verify.findViewById(R.id.txt_submit));
        return started(verify, MobileVerificationActivity.class);
    }

    /**
     * Fills and submits the login form; with empty or malformed input it stays on the field
     * errors.
     */
    private static EmailLoginActivity logIn(String email, String password) {
        EmailLoginActivity login = Robolectric.buildActivity(EmailLoginActivity.class).setup().get();
        type(login, R.id.edt_username, email);
        type(login, R.id.edt_password, password);
        click(login.findViewById(R.id.txt_login));
        return login;
    }

    @Test
    public void signUpWithEmailAndMobileCodesSavesSession() throws Exception {
        MobileVerificationActivity verifyMobile = registerAndVerifyEmail();
        type(verifyMobile, R.id.edt_confirmCode, lastCode(mobile));
        click(verifyMobile.findViewById(R.id.txt_submit));
        // The mobile code leads to MainActivity with a logged-in session holding the email, a
        // non-empty token and verified status.
        started(verifyMobile, MainActivity.class);

        assertTrue(SessionManager.isLoggedIn());
        assertEquals(email, SessionManager.getUserDetails().get("email"));
        assertFalse(SessionManager.getLoginToken().isEmpty());
        assertEquals("verified", SessionManager.getMobileVerificationStatus());
    }

    @Test
    public void skippingMobileCodeSavesUnverifiedSession() throws Exception {
        MobileVerificationActivity verifyMobile = registerAndVerifyEmail();
        // Skipping the mobile code still logs in; the mobile number is stored under the key
        // "mmobile" and the status is unverified.
        click(verifyMobile.findViewById(R.id.skip));
        started(verifyMobile, MainActivity.class);

        assertTrue(SessionManager.isLoggedIn());
        assertEquals(mobile, SessionManager.getUserDetails().get("mmobile"));
        assertEquals("unverified", SessionManager.getMobileVerificationStatus());
    }

    @Test
    public void wrongCodeIsRefusedAndResentCodeWorks() throws Exception {
        EmailVerificationActivity verify = started(register(email), EmailVerificationActivity.class);
        String first = lastCode(email);
        // The wrong code is picked to differ from the real one: "111111" unless that is the code,
        // then "222222".
        type(verify, R.id.edt_confirmCode, first.equals("111111") ? "222222" : "111111");
        click(verify.findViewById(R.id.txt_submit));
        waitForToast("Invalid verification code");
        // A refused code starts no activity.
        assertNull(shadowOf(verify).getNextStartedActivity());

        click(verify.findViewById(R.id.txt_resend));
        waitForToast("A new code has been sent");
        // After the resend, the newest code from lastCode is accepted.
        type(verify, R.id.edt_confirmCode, lastCode(email));
        click(verify.findViewById(R.id.txt_submit));
        started(verify, MobileVerificationActivity.class);
    }

    @Test
    public void takenEmailIsRefused() throws Exception {
        // Registering with the email of an existing verified user is refused by the server with
        // its message.
        RegisterActivity register = register(Backend.newVerifiedUser().email);
        waitForToast("The email has already been taken.");
        assertNull(shadowOf(register).getNextStartedActivity());
    }

    @Test
    public void loginSavesSessionAndRefusesWrongPassword() throws Exception {
        Backend.User user = Backend.newVerifiedUser();
        // A wrong password toasts, starts nothing and leaves no session; the right one stores the
        // user's token and id.
        EmailLoginActivity wrong = logIn(user.email, "wrong1");
        waitForToast("Invalid email or password");
        assertNull(shadowOf(wrong).getNextStartedActivity());
        assertFalse(SessionManager.isLoggedIn());

        EmailLoginActivity login = logIn(user.email, user.password);
        started(login, MainActivity.class);
        assertTrue(SessionManager.isLoggedIn());
        assertEquals(user.apiToken, SessionManager.getLoginToken());
        assertEquals(String.valueOf(user.id), SessionManager.getUserId());
    }

    @Test
    public void loginWithUnverifiedEmailOpensEmailVerification() throws Exception {
        // Registering through the API skips the email code, leaving the account unverified for the
        // login below.
        JSONObject data = Backend.post("api/V1/user/register", "fullname", "Not Verified", "email", email,
                "mobile", mobile, "password", "secret1", "fcm_token", "test").getJSONObject("data");
        EmailLoginActivity login = logIn(email, "secret1");
        EmailVerificationActivity verify = started(login, EmailVerificationActivity.class);
        waitForToast("Please verify your email first");

        // The verification screen gets the registered user's id, email, mobile, name and token,
        // plus isFromLogin, while the session stays logged out.
        Bundle extras = verify.getIntent().getExtras();
        assertEquals(data.getInt("id"), extras.getInt("userId"));
        assertEquals(email, extras.getString("email"));
        assertEquals(mobile, extras.getString("mobile"));
        assertEquals("Not Verified", extras.getString("name"));
        assertEquals(data.getString("api_token"), extras.getString("apiToken"));
        assertTrue(extras.getBoolean("isFromLogin"));
        assertFalse(SessionManager.isLoggedIn());
    }

    @Test
    public void emptyAndBadFieldsAreMarked() {
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        // With every field empty, the error is read from the full-name field.
        click(register.findViewById(R.id.txt_register));
        assertEquals(register.getString(R.string.fieldcannotbeempty), error(register, R.id.edt_fullname));
        type(register, R.id.edt_fullname, "Sign Up");
        type(register, R.id.edt_email, "not-an-email");
        type(register, R.id.edt_mobile, mobile);
        type(register, R.id.edt_password, "secret1");
        click(register.findViewById(R.id.txt_register));
        assertEquals(register.getString(R.string.invalidemail), error(register, R.id.edt_email));
        type(register, R.id.edt_email, email);
        // A five-digit mobile is marked invalid once the other fields are valid.
        type(register, R.id.edt_mobile, "12345");
        click(register.findViewById(R.id.txt_register));
        assertEquals(register.getString(R.string.invalidmobile), error(register, R.id.edt_mobile));

        // Empty username, a malformed email and an empty password each set their own field's
        // error.
        EmailLoginActivity login = logIn("", "");
        assertEquals(login.getString(R.string.usernameloginerror), error(login, R.id.edt_username));
        login = logIn("not-an-email", "secret1");
        assertEquals(login.getString(R.string.invalidusername), error(login, R.id.edt_username));
        login = logIn(email, "");
        assertEquals(login.getString(R.string.passwordemptyerror), error(login, R.id.edt_password));
    }
}
