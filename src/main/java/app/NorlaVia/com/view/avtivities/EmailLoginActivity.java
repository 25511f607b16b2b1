/*
 * Signs the user in with an email and password, with the screen animated in from the previous one
 * on Lollipop and later. onCreate sets up the shared-element transition and fade that reveal the
 * login form. onViewClicked routes each tap either to LoginActivity, MainActivity,
 * ForgetPasswordActivity or RegisterActivity, or to field validation followed by loginUser.
 * loginUser sends the credentials with the Firebase token and then acts on the server's reply: it
 * stores the session through SessionManager and opens MainActivity, sends the user to email
 * verification, or shows the server's message.
 */
package app.NorlaVia.com.view.avtivities;

import android.app.SharedElementCallback;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.TextInputEditText;
import android.transition.ChangeBounds;
import android.transition.Transition;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.NorlaVia.com.R;
import app.NorlaVia.com.base.BaseActivity;
import app.NorlaVia.com.http.RetroCustomCallback;
import app.NorlaVia.com.util.Constants;
import app.NorlaVia.com.util.FontsTypeFace;
import app.NorlaVia.com.util.SessionManager;
import app.NorlaVia.com.util.Util;
import app.NorlaVia.com.view.models.LoginResponse;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.CallbackManager;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.firebase.iid.FirebaseInstanceId;
import com.twitter.sdk.android.core.identity.TwitterAuthClient;

import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import retrofit2.Call;
import retrofit2.Response;

public class EmailLoginActivity extends BaseActivity {


    private static final int RC_SIGN_IN = 1001;
    String fromRegister;
    FontsTypeFace fontsTypeFace;
    private CallbackManager callbackManager;
    private TwitterAuthClient mTwitterAuthClient;
    private GoogleApiClient mGoogleApiClient;
    @BindView(R.id.icon_meroshow)
    ImageView iconMeroshow;
    @BindView(R.id.edt_username)
    EditText edtUsername;
    @BindView(R.id.edt_password)
    TextInputEditText edtPassword;
    @BindView(R.id.txt_forgot_password)
    TextView txtForgotPassword;
    @BindView(R.id.txt_login)
    TextView txtLogin;
    @BindView(R.id.txt_new_register)
    TextView txtNewRegister;
    @BindView(R.id.linear_login)
    LinearLayout linearLogin;
    @BindView(R.id.skip)
    TextView skip;
    @BindView(R.id.back)
    TextView back;
    @BindView(R.id.linear_new_register)
    LinearLayout linearNewRegister;
    private Animation fadeIn;
    private Animation fadeOut;

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_email_login;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must come before anything below touches the annotated views, such as linearLogin
        // or the fields used in setFonts.
        ButterKnife.bind(this);
        fadeIn = AnimationUtils.loadAnimation(this, R.anim.fade_in);
        fadeOut = AnimationUtils.loadAnimation(this, R.anim.fade_out);


        // Window transitions exist only from Lollipop on. There the plain enter and exit
        // transitions are cleared so that only the shared element moves, while older versions show
        // the form at once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setEnterTransition(null);
            getWindow().setExitTransition(null);
            getWindow().setSharedElementEnterTransition(enterTransition());
        } else {
            linearLogin.setVisibility(View.VISIBLE);
        }

        fontsTypeFace = new FontsTypeFace(getApplicationContext());

        // Fade the login form in once the shared element transition has mapped
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            setEnterSharedElementCallback(new SharedElementCallback() {
                @Override
                public void onMapSharedElements(List<String> names, Map<String, View> sharedElements) {
                    super.onMapSharedElements(names, sharedElements);

                    // The form becomes visible only when the fade ends. The fade starts 500 ms
                    // after the mapping, which matches the 500 ms ChangeBounds set up in
                    // enterTransition.
                    fadeIn.setAnimationListener(new Animation.AnimationListener() {
                        @Override
                        public void onAnimationStart(Animation animation) {

                        }

                        @Override
                        public void onAnimationEnd(Animation animation) {
                            linearLogin.setVisibility(View.VISIBLE);
                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {

                        }
                    });
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            linearLogin.startAnimation(fadeIn);
                        }
                    }, 500);
                }
            });
        }

        try {
            // Any non-null fromRegister extra shows the form straight away without the fade,
            // whatever its value.
            String check = getIntent().getStringExtra("fromRegister");
            if (check != null) {
                linearLogin.setVisibility(View.VISIBLE);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        // Must run after fontsTypeFace is created above, because it depends on it.
        setFonts();
    }

    /**
     * The icon is bound here but has no case, so tapping it falls to default and does nothing.
     */
    @OnClick({R.id.back, R.id.skip, R.id.txt_new_register, R.id.txt_login, R.id.txt_forgot_password, R.id.icon_meroshow})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                // Back and skip finish this screen after starting the next one, so it is not left
                // beneath them. Forgot password keeps it, so returning lands here.
                Intent intent1 = new Intent(this, LoginActivity.class);
                startActivity(intent1);
                finish();
                break;
            case R.id.skip:
                Intent intentMain = new Intent(this, MainActivity.class);
                startActivity(intentMain);
                finish();
                break;
            case R.id.txt_forgot_password:
                Intent intentForget = new Intent(this, ForgetPasswordActivity.class);
                startActivity(intentForget);
                break;
            case R.id.txt_login:

                // Checks run in order and stop at the first failure: empty username, then email
                // format, then empty password. loginUser is called only when all of them pass.
                if (edtUsername.getText().toString().isEmpty()) {
                    edtUsername.setError(getString(R.string.usernameloginerror));
                    break;
                } else {

                    Pattern patternEmail = Pattern.compile("^([_a-zA-Z0-9-]+(\\.[_a-zA-Z0-9-]+)*@[a-zA-Z0-9-]+(\\.[a-zA-Z0-9-]+)*(\\.[a-zA-Z]{1,6}))?$");
                    Matcher matcherEmail = patternEmail.matcher(edtUsername.getText().toString());
                    if (!edtUsername.getText().toString().isEmpty() && !matcherEmail.matches()) {
                        edtUsername.setError(getString(R.string.invalidusername));
                        break;
                    } else {
                        // Emptiness is checked on the raw text, while loginUser sends both fields
                        // trimmed.
                        if (edtPassword.getText().toString().isEmpty()) {
                            edtPassword.setError(getString(R.string.passwordemptyerror));
                        } else {
                            loginUser();
                        }
                    }
                }
                break;
            case R.id.txt_new_register:
                Intent intent = new Intent(this, RegisterActivity.class);
                startActivity(intent);
                finish();
                break;
            default:
                break;

        }
    }

    public void setFonts() {
        fontsTypeFace.setTextFont(edtUsername);
        fontsTypeFace.setTextFont(edtPassword);
        fontsTypeFace.setTextFont(skip);
        fontsTypeFace.setTextFont(back);
        fontsTypeFace.setTextFont(txtForgotPassword);
        fontsTypeFace.setTextFont(txtNewRegister);
        fontsTypeFace.setTextFont(txtLogin);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

    }

    /**
     * Back always leads to LoginActivity, the same as tapping the back view, and this screen is
     * finished.
     */
    @Override
    public void onBackPressed() {
        Intent intent1 = new Intent(this, LoginActivity.class);
        startActivity(intent1);
        finish();
        super.onBackPressed();
    }

    /**
     * Only the Lollipop branch of onCreate calls this, so the KitKat check always passes there and
     * a 500 ms ChangeBounds is returned. Below KitKat the result would be null.
     */
    private Transition enterTransition() {

        ChangeBounds bounds = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            bounds = new ChangeBounds();
            bounds.setDuration(500);

        }

        return bounds;
    }

    private void loginUser() {
        // Without a connection no request is made, and only a toast is shown.
        if (Util.checkInternetConnection(this)) {
            // Caches the Firebase token in Constants.FCM_TOKEN when nothing is stored there yet.
            // The request below reads the token again from FirebaseInstanceId rather than from
            // this cache.
            if (Constants.FCM_TOKEN == null) {
                Constants.FCM_TOKEN = FirebaseInstanceId.getInstance().getToken();
            }
            Call<LoginResponse> userLogin = mApiInterface.login(edtUsername.getText().toString().trim(), edtPassword.getText().toString().trim(), FirebaseInstanceId.getInstance().getToken());

            userLogin.enqueue(new RetroCustomCallback<LoginResponse>(this, true, this) {
                @Override
                public void onResponseCustom(Call<LoginResponse> call, Response<LoginResponse> response) {
                    // Only a successful HTTP response is acted on, and any other response leaves
                    // the screen unchanged with no message.
                    if (response.isSuccessful()) {

                        // Marks the session as a password login rather than a social one before
                        // either branch runs, so the flag is set even when the server reports an
                        // error.
                        SessionManager.setSocialLogin(false);
                        if (response.body().getError()) {
                            // The verification route depends on an exact match of the server's
                            // message text, and any other error message is only shown as a toast.
                            if (response.body().getMessage().equals("Please verify your email first")) {
                                // Passes the user's id, contact details, name, token and picture
                                // to the verification screen. This screen is not finished, so
                                // returning from there comes back here.
                                Intent startEmailVerification = new Intent(EmailLoginActivity.this, EmailVerificationActivity.class);
                                Log.e("TESST>>", "ID>>" +
                                        "" + response.body().getData().getId() + " " + response.body().getData().getEmail());
                                startEmailVerification.putExtra("userId", response.body().getData().getId());
                                startEmailVerification.putExtra("email", response.body().getData().getEmail());
                                startEmailVerification.putExtra("mobile", response.body().getData().getMobile());
                                startEmailVerification.putExtra("isFromLogin", true);
                                startEmailVerification.putExtra("name", response.body().getData().getName());
                                startEmailVerification.putExtra("apiToken", response.body().getData().getApiToken());
                                startEmailVerification.putExtra("profilePicture", response.body().getData().getProfilePicture());
                                startActivity(startEmailVerification);
                                Util.toast(getApplicationContext(), response.body().getMessage());
                            } else {
                                Util.toast(getApplicationContext(), response.body().getMessage());

                            }
                        } else {
                            // Stores the login state, user details, API token and both
                            // verification statuses before opening MainActivity, so the next
                            // screen can read them from SessionManager.
                            SessionManager.createLoginSession();
                            String id = String.valueOf(response.body().getData().getId());
                            String name = response.body().getData().getName();
                            String email = response.body().getData().getEmail();
                            String mobile = response.body().getData().getMobile();
                            String apiToken = response.body().getData().getApiToken();
                            SessionManager.createUserDetails(id, name, email, mobile, response.body().getData().getProfilePicture());
                            SessionManager.saveLoginToken(apiToken);
                            SessionManager.saveEmailVerificationStatus(response.body().getData().getEmailStatus());
                            SessionManager.saveMobileVerificationStatus(response.body().getData().getPhoneStatus());


                            Intent intentMainActivity = new Intent(EmailLoginActivity.this, MainActivity.class);
                            startActivity(intentMainActivity);
                            finish();
                        }
                    }
                }

                @Override
                public void onFailureCustom(Call<LoginResponse> call, Throwable t) {
                    // A failed call is only logged, and this callback shows no message.
                    t.printStackTrace();
                }
            });
        } else {
            Util.toast(getApplicationContext(), getString(R.string.no_internt_connection));
        }
    }

}
