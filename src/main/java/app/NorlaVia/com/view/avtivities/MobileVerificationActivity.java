/*
 * Runs the mobile step that follows email verification. It reads the same user id, contact
 * details, token, picture and flag from the Intent. The user can resend or submit a code over the
 * "mobile" channel, or skip the step. A code the server accepts and a skip both end in
 * loginDataSaveToSharedPref. That method writes the login session, user details, token and mobile
 * status to SessionManager and opens MainActivity as the only task; the two paths differ only in
 * the status string saved. Network calls run only when Util reports a connection.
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

public class MobileVerificationActivity extends BaseActivity {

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
     * A skip control is bound here and not in the email step, so of the two checks only the mobile
     * one can be bypassed.
     */
    @BindView(R.id.skip)
    TextView skip;
    private int userId;
    private String email;
    private String mobile;
    private String name;
    private String apiToken;
    private String profilePicture;
    private boolean isFromLogin;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        txtHeaderTitle.setText(getString(R.string.mobile_verification));
        Bundle b = getIntent().getExtras();
        if (b!= null) {
            // Missing extras leave 0 for userId and null for the strings, and those are the values
            // later saved to the session.
            userId = b.getInt("userId");
            email = b.getString("email");
            mobile = b.getString("mobile");
            name = b.getString("name");
            apiToken = b.getString("apiToken");
            profilePicture = b.getString("profilePicture");
            isFromLogin = b.getBoolean("isFromLogin",false);
            Log.e("Mobile>>","here> "+ mobile);
        }
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.mobile_verification_layout;
    }

    @OnClick({R.id.back_image, R.id.txt_resend, R.id.txt_submit, R.id.skip})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_image:
                super.onBackPressed();
                break;
            case R.id.skip:
                // Skipping still logs the user in, with the mobile status stored as "unverified".
                loginDataSaveToSharedPref("unverified");

                break;
            case R.id.txt_resend:
                resendCode(mobile,userId);
                break;
            case R.id.txt_submit:
                submitCode(userId);
                break;
        }
    }

    /**
     * Writes the session in this order: login flag, user details with the id turned into a string,
     * API token, then the given mobile status. NEW_TASK together with CLEAR_TASK empties the task,
     * so MainActivity becomes its root and back cannot return to the verification or registration
     * screens.
     */
    private void loginDataSaveToSharedPref(String status){
        SessionManager.createLoginSession();
        SessionManager.createUserDetails(String.valueOf(userId), name,email,mobile,profilePicture);
        SessionManager.saveLoginToken(apiToken);
        SessionManager.saveMobileVerificationStatus(status);
        Intent intent = new Intent(MobileVerificationActivity.this, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }
    public void resendCode(String mobile,int userId){
        if (Util.checkInternetConnection(MobileVerificationActivity.this)) {
            // Reuses the email resend request and its model types; the first argument "mobile"
            // selects the channel, and the phone number takes the place of the address.
            Call<EmailVerificationResendCode> emailVerificationResendCodeCall = mApiInterface.emailVerificationResendCodeCall("mobile",mobile,userId);
            emailVerificationResendCodeCall.enqueue(new RetroCustomCallback<EmailVerificationResendCode>(MobileVerificationActivity.this, true, MobileVerificationActivity.this) {
                @Override
                public void onResponseCustom(Call<EmailVerificationResendCode> call, Response<EmailVerificationResendCode> response) {
                    if (response.isSuccessful()) {
                        // The message is toasted whichever way the error flag is set.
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
            Util.toast(MobileVerificationActivity.this, getString(R.string.no_internt_connection));
        }
    }
    public void submitCode(int userId){
        if (Util.checkInternetConnection(MobileVerificationActivity.this)) {
            // The typed code goes out untrimmed. Only a 2xx reply without the error flag leads to
            // the login save; error replies toast the server message, and failures show nothing.
            Call<EmailVerificationResponse> emailVerificationResponseCall = mApiInterface.emailVerificationResponseCall("mobile",edtConfirmCode.getText().toString(),userId);
            emailVerificationResponseCall.enqueue(new RetroCustomCallback<EmailVerificationResponse>(MobileVerificationActivity.this, true, MobileVerificationActivity.this) {
                @Override
                public void onResponseCustom(Call<EmailVerificationResponse> call, Response<EmailVerificationResponse> response) {
                    if (response.isSuccessful()) {
                        if (response.body().getError()) {
                            Util.toast(getApplicationContext(), response.body().getMessage());
                        } else {
                            // Stores "verified" and enters the app, the same path that skip takes
                            // apart from the status value.
                            loginDataSaveToSharedPref("verified");
                        }
                    }
                }

                @Override
                public void onFailureCustom(Call<EmailVerificationResponse> call, Throwable t) {

                }
            });
        } else {
            Util.toast(MobileVerificationActivity.this, getString(R.string.no_internt_connection));
        }
    }
}
