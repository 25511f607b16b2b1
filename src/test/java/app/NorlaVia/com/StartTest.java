/*
 * Checks where the splash sends the user, with and without a stored session, and where each of the
 * landing screen's three entries leads. Each test builds an activity, runs the main looper, and
 * asks Backend.started whether a given class was launched from that activity; started also returns
 * the launched screen so its views can be checked.
 */
package app.NorlaVia.com;

import static app.NorlaVia.com.Backend.click;
import static app.NorlaVia.com.Backend.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import app.NorlaVia.com.view.avtivities.EmailLoginActivity;
import app.NorlaVia.com.view.avtivities.LoginActivity;
import app.NorlaVia.com.view.avtivities.MainActivity;
import app.NorlaVia.com.view.avtivities.RegisterActivity;
import app.NorlaVia.com.view.avtivities.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/** The splash routes by session, the landing screen's entries. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /**
     * Both splash tests depend on this one second of looper time letting the splash's delayed
     * navigation run before anything is checked.
     */
    private static SplashActivity splashAfterDelay() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return splash;
    }

    @Test
    public void splashWithoutSessionOpensLanding() throws Exception {
        started(splashAfterDelay(), LoginActivity.class);
    }

    @Test
    public void splashWithSessionOpensMain() throws Exception {
        // The session has to exist before the splash is built and its delay passes, because the
        // routing is what is under test.
        Backend.logIn(Backend.newVerifiedUser());
        SplashActivity splash = splashAfterDelay();
        started(splash, MainActivity.class);
        assertTrue(splash.isFinishing());
    }

    @Test
    public void landingEntriesOpenTheirScreens() throws Exception {
        // The same landing instance is used for all three entries, so each started check reads a
        // start made by this one screen.
        Intent fromRegister = new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class)
                .putExtra("fromRegister", "fromRegister");
        LoginActivity landing = Robolectric.buildActivity(LoginActivity.class, fromRegister).setup().get();

        click(landing.findViewById(R.id.txt_email_login));
        EmailLoginActivity login = started(landing, EmailLoginActivity.class);
        // coming from sign-up, the login form shows at once
        assertEquals(View.VISIBLE, login.findViewById(R.id.linear_login).getVisibility());

        click(landing.findViewById(R.id.txt_register));
        started(landing, RegisterActivity.class);

        // Skip is the only entry that also has to finish the landing, which is checked right
        // after.
        click(landing.findViewById(R.id.txt_skip));
        started(landing, MainActivity.class);
        assertTrue(landing.isFinishing());
    }
}
