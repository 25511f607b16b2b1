/*
 * Runs the email step of sign-up verification. It takes the user's id, contact details, token,
 * picture and login flag from the launching Intent. The user can ask for a new code or submit the
 * typed one. When the server accepts the code, the email status is recorded in the session and
 * every carried value is handed on to MobileVerificationActivity. Both server calls go through the
 * inherited mApiInterface with the channel string "email", and they run only when Util reports a
 * connection; otherwise a toast is shown instead.
 */
package app.NorlaVia.com.view.avtivities;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.NorlaVia.com.R;
import app.NorlaVia.com.base.BaseActivity;
import app.NorlaVia.com.http.RetroCustomCallback;
import app.NorlaVia.com.util.SessionManager;
import app.NorlaVia.com.util.Util;
import app.NorlaVia.com.view.models.EmailVerificationResendCode;
import app.NorlaVia.com.view.models.EmailVerificationResponse;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import retrofit2.Call;
import retrofit2.Response;

public class EmailVerificationActivity extends BaseActivity {

    @BindView(R.id.back_image)
    ImageView backImage;
    @BindView(R.id.txt_header_title)
    TextView txtHeaderTitle;
    @BindView(R.id.header_back)
    LinearLayout headerBack;
    @BindView(R.id.txt_conformation)
    TextView txtConformation;
    @BindView(R.id.edt_confirmCode)
    EditText edtConfirmCode;
    @BindView(R.id.txt_resend)
    TextView txtResend;
    @BindView(R.id.txt_submit)
    TextView txtSubmit;
    /**
     * Copied from the incoming extras and passed on unchanged to the mobile step; false when the
     * extra is absent.
     */
    boolean isFromLogin;
    /**
     * Set only in onCreate from the extras. If the activity starts with no extras it stays 0 and
     * the strings stay null, and those values are then sent to the server as they are.
     */
    private int userId;
    private String email;
    private String mobile;
    private String name;
    private String apiToken;
    private String profilePicture;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding runs after super.onCreate because the bound views must already be in the window;
        // a missing required view id makes the bind throw.
        ButterKnife.bind(this);
        txtHeaderTitle.setText(getString(R.string.email_verification));
        Bundle b = getIntent().getExtras();
        if (b!= null) {
            // getInt yields 0 when the extra is missing, so 0 is the id that later calls send in
            // that case.
            userId = b.getInt("userId");
            email = b.getString("email");
            mobile = b.getString("mobile");
            name = b.getString("name");
            apiToken = b.getString("apiToken");
            profilePicture = b.getString("profilePicture");
            isFromLogin = b.getBoolean("isFromLogin",false);
            Log.e("UserId>>>","id>"+userId+" "+mobile);
        }
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.email_verification_layout;
    }

    /**
     * One handler serves the three clickable views, and the switch on the view id picks the
     * action.
     */
    @OnClick({R.id.back_image, R.id.txt_resend, R.id.txt_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_image:
                super.onBackPressed();
                break;
            case R.id.txt_resend:
                // The address to resend to is the email received in the extras, not anything typed
                // on this screen.
                resendCode(email,userId);
                break;
            case R.id.txt_submit:
                submitCode(userId);
                break;
        }
    }
    /**
     * Asks the server to send a fresh code over the email channel for this user. The reply's
     * message is toasted whether its error flag is set or not, so nothing else changes here.
     */
    public void resendCode(String email,int userId){
        if (Util.checkInternetConnection(EmailVerificationActivity.this)) {
            Call<EmailVerificationResendCode> emailVerificationResendCodeCall = mApiInterface.emailVerificationResendCodeCall("email",email,userId);
            emailVerificationResendCodeCall.enqueue(new RetroCustomCallback<EmailVerificationResendCode>(EmailVerificationActivity.this, true, EmailVerificationActivity.this) {
                @Override
                public void onResponseCustom(Call<EmailVerificationResendCode> call, Response<EmailVerificationResendCode> response) {
                    if (response.isSuccessful()) {
                        if (response.body().getError()) {
                            Util.toast(getApplicationContext(), response.body().getMessage());
                        } else {
                            Util.toast(getApplicationContext(), response.body().getMessage());
                        }
                    }
                }

                @Override
                public void onFailureCustom(Call<EmailVerificationResendCode> call, Throwable t) {

                }
            });
        } else {
            Util.toast(EmailVerificationActivity.this, getString(R.string.no_internt_connection));
        }
    }
    /**
     * Sends the typed code exactly as entered, untrimmed and possibly empty, with channel "email".
     * On a reply without the error flag, the email is marked verified and the mobile step opens
     * with the same seven extras this activity received, while this activity stays on the back
     * stack.
     */
    public void submitCode(int userId){
        if (Util.checkInternetConnection(EmailVerificationActivity.this)) {
            Call<EmailVerificationResponse> emailVerificationResponseCall = mApiInterface.emailVerificationResponseCall("email",edtConfirmCode.getText().toString(),userId);
            emailVerificationResponseCall.enqueue(new RetroCustomCallback<EmailVerificationResponse>(EmailVerificationActivity.this, true, EmailVerificationActivity.this) {
                @Override
                public void onResponseCustom(Call<EmailVerificationResponse> call, Response<EmailVerificationResponse> response) {
                    if (response.isSuccessful()) {
                        // Only a 2xx reply is inspected; for other HTTP codes, and in
                        // onFailureCustom, nothing is shown here.
                        if (response.body().getError()) {
                            Util.toast(getApplicationContext(), response.body().getMessage());
                        } else {
                            // The status is stored before moving on, so it stays recorded even if
                            // the mobile step is later skipped.
                            SessionManager.saveEmailVerificationStatus("verified");
                            Intent intent = new Intent(EmailVerificationActivity.this,MobileVerificationActivity.class);
                            // userId here is the method parameter, which onViewClicked fills from
                            // the field, so both hold the same value.
                            intent.putExtra("userId",userId);
                            intent.putExtra("email",email);
                            intent.putExtra("mobile",mobile);
                            intent.putExtra("isFromLogin",isFromLogin);
                            intent.putExtra("name",name);
                            intent.putExtra("apiToken",apiToken);
                            intent.putExtra("profilePicture",profilePicture);
                            startActivity(intent);
                        }
                    }
                }

                @Override
                public void onFailureCustom(Call<EmailVerificationResponse> call, Throwable t) {

                }
            });
        } else {
            Util.toast(EmailVerificationActivity.this, getString(R.string.no_internt_connection));
        }
    }
}
