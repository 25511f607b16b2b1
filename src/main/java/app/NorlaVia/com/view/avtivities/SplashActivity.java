/*
 * Shows the splash layout, waits one second, then sends the user onward depending on
 * SessionManager.isLoggedIn(). Logged-in users go to MainActivity, and any notification extras are
 * passed on under new keys. Everyone else goes to LoginActivity with a shared-element transition
 * on the logo. The handler field holds the pending route so that onDestroy can drop it.
 * transitionTo and checkTls are separate helpers: one starts any intent with a scene transition,
 * and the other prepares TLS on devices older than Lollipop.
 */
package app.NorlaVia.com.view.avtivities;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v4.util.Pair;
import android.view.View;
import android.widget.ImageView;

import app.NorlaVia.com.R;
import app.NorlaVia.com.animation.TransitionHelper;
import app.NorlaVia.com.base.BaseActivity;
import app.NorlaVia.com.util.SessionManager;

import com.google.android.gms.security.ProviderInstaller;

import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;

import javax.net.ssl.SSLContext;

public class SplashActivity extends BaseActivity {
    /**
     * These are filled only when the launching intent carries extras; otherwise they stay null and
     * are passed on as null extras.
     */
    private String movieId, notificationType;
    /**
     * This is built during activity construction, so it uses the main looper and the delayed
     * routing runs on the UI thread. It is kept as a field so onDestroy can clear it.
     */
    private final Handler handler = new Handler();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {

                if (SessionManager.isLoggedIn()) {
                    if (getIntent().getExtras() != null) {
                        // The incoming keys movie_id and notification_type are passed on as
                        // movieId and type, the names MainActivity receives.
                        movieId = getIntent().getExtras().getString("movie_id");
                        notificationType = getIntent().getExtras().getString("notification_type");
                    }
                    System.out.println("CHECKNOTI>" + notificationType);
                    Intent mainActivity = new Intent(SplashActivity.this, MainActivity.class);
                    // CLEAR_TOP reuses an existing MainActivity in the task and clears the screens
                    // above it, rather than stacking a second copy.
                    mainActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    mainActivity.putExtra("movieId", movieId);
                    mainActivity.putExtra("type", notificationType);
                    startActivity(mainActivity);
                    finish();
                } else {
                    final ImageView logo = (ImageView) findViewById(R.id.logo);
                    Intent loginActivity = new Intent(SplashActivity.this, LoginActivity.class);
                    loginActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

                    // The logo is the shared element, named by R.string.login; the login screen
                    // must give its matching view the same transition name for the animation to
                    // link them.
                    ActivityOptionsCompat options = ActivityOptionsCompat.
                            makeSceneTransitionAnimation(SplashActivity.this, logo, getString(R.string.login));

                    startActivity(loginActivity, options.toBundle());
                    // finish is delayed by 500 ms so the transition can start from this screen
                    // before it closes. This separate Handler is not covered by the removal in
                    // onDestroy.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            finish();
                        }
                    }, 500);


                }


            }
        }, 1000);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Leaving before the delay ends opens no other screen.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    protected int getLayoutResourceId() {
        // The logo lookup in onCreate relies on this layout.
        return R.layout.splash_layout;

    }

    /**
     * Begins a transition to the desired target using activity's preferred mechanism.
     *
     * @param intent - Intent with Target defined
     */
    public void transitionTo(Intent intent) {
        // The pairs from TransitionHelper become the shared elements of the scene transition.
        Pair<View, String>[] pairsColor = TransitionHelper.createSafeTransitionParticipants(this, true);
        ActivityOptionsCompat animationOptions =
                ActivityOptionsCompat.makeSceneTransitionAnimation(this, pairsColor);
        startActivity(intent, animationOptions.toBundle());

    }

    protected void checkTls() {
        // This only runs below API 21; newer devices skip the provider install.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            try {
                // Play services installs its security provider asynchronously, and the listener
                // receives the result.
                ProviderInstaller.installIfNeededAsync(this, new ProviderInstaller.ProviderInstallListener() {
                    @Override
                    public void onProviderInstalled() {
                        try {
                            SSLContext sslContext = SSLContext.getInstance("TLSv1.2");
                            // Null key managers, trust managers and random source make the context
                            // use the platform defaults.
                            sslContext.init(null, null, null);
                        } catch (NoSuchAlgorithmException e) {
                            e.printStackTrace();
                        } catch (KeyManagementException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onProviderInstallFailed(int i, Intent intent) {
                        //no-op
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
