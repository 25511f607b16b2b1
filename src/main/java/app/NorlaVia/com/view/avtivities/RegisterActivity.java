/*
 * Collects full name, mobile, email and password, checks them locally, and registers the user
 * through the inherited mApiInterface. The checks run in a fixed order and stop at the first
 * problem, which is shown as an error on that field; registerUser is called only when all of them
 * pass. The user data from a successful reply is passed as extras to EmailVerificationActivity,
 * which starts the email-then-mobile verification chain, and this screen finishes. The other
 * buttons go either to login or straight to MainActivity.
 */
package app.NorlaVia.com.view.avtivities;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TextInputEditText;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.NorlaVia.com.R;
import app.NorlaVia.com.base.BaseActivity;
import app.NorlaVia.com.http.RetroCustomCallback;
import app.NorlaVia.com.util.Constants;
import app.NorlaVia.com.util.FontsTypeFace;
import app.NorlaVia.com.util.Util;
import app.NorlaVia.com.view.models.RegisterResponse;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.firebase.iid.FirebaseInstanceId;

import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import retrofit2.Call;
import retrofit2.Response;

public class RegisterActivity extends BaseActivity {

    @BindView(R.id.edt_fullname)
    EditText edtFullname;
    @BindView(R.id.edt_email)
    EditText edtEmail;
    @BindView(R.id.edt_mobile)
    EditText edtMobile;
    @BindView(R.id.txt_register)
    TextView txtRegister;
    @BindView(R.id.txt_login)
    TextView txtLogin;
    @BindView(R.id.edt_password)
    TextInputEditText edtPassword;
    /**
     * Created in onCreate before setFonts runs, so setFonts must not be called any earlier.
     */
    FontsTypeFace fontsTypeFace;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

        fontsTypeFace = new FontsTypeFace(this);
        setFonts();
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_register;
    }

    /**
     * R.id.skip is handled here although no field binds it; that view only has to exist in this
     * layout.
     */
    @OnClick({R.id.txt_login, R.id.txt_register, R.id.skip})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.txt_login:
                // CLEAR_TOP removes any activities above an existing LoginActivity in the task,
                // and finish drops this screen so that back does not return to it.
                Intent intentMain = new Intent(RegisterActivity.this,LoginActivity.class);
                intentMain.putExtra("fromRegister","fromRegister");
                intentMain.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intentMain);
                finish();
                break;
            case R.id.txt_register:

                // Empty checks run in the order name, mobile, email, password. The first empty
                // field gets the error, and the rest are not checked on this click.
                if (edtFullname.getText().toString().isEmpty()) {
                    edtFullname.setError(getResources().getString(R.string.fieldcannotbeempty));
                } else if (edtMobile.getText().toString().isEmpty()) {
                    edtMobile.setError(getResources().getString(R.string.fieldcannotbeempty));
                } else if (edtEmail.getText().toString().isEmpty()) {
                    edtEmail.setError(getResources().getString(R.string.fieldcannotbeempty));
                } else if (edtPassword.getText().toString().isEmpty()) {
                    edtPassword.setError(getResources().getString(R.string.fieldcannotbeempty));
                } else {

                    // Accepts a whole string of ten digits such as 5551234567, the dashed form
                    // 555-123-4567, or a bracketed area code as in (555)123-4567 or (555)1234567.
                    // matches() needs the entire input to fit, so spaces or a leading + fail.
                    Pattern p = Pattern.compile("\\d{10}|(?:\\d{3}-){2}\\d{4}|\\(\\d{3}\\)\\d{3}-?\\d{4}");
                    Pattern emailPattern = Pattern.compile("^([_a-zA-Z0-9-]+(\\.[_a-zA-Z0-9-]+)*@[a-zA-Z0-9-]+(\\.[a-zA-Z0-9-]+)*(\\.[a-zA-Z]{1,6}))?$");
                    // Matching uses the raw text, while registerUser trims before sending, so a
                    // value with surrounding spaces fails here.
                    Matcher m = p.matcher(edtMobile.getText().toString());
                    Matcher emailMatcher = emailPattern.matcher(edtEmail.getText().toString());

                    // Email format is checked before mobile format, so only one format error shows
                    // at a time.
                    if (!edtEmail.getText().toString().isEmpty() && !emailMatcher.matches()) {
                        edtEmail.setError(getString(R.string.invalidemail));
                    } else
                    if (!edtMobile.getText().toString().isEmpty() && !m.matches()) {
                        edtMobile.setError(getString(R.string.invalidmobile));
                    } else {
                        registerUser();
                    }
                }
                break;

            case R.id.skip:
                Intent intent = new Intent(RegisterActivity.this,MainActivity.class);
                startActivity(intent);
                break;
        }
    }

    public void setFonts() {
        fontsTypeFace.setTextFont(edtEmail);
        fontsTypeFace.setTextFont(edtMobile);
        fontsTypeFace.setTextFont(edtFullname);
        fontsTypeFace.setTextFont(edtPassword);
        fontsTypeFace.setTextFont(txtLogin);
    }

    private void registerUser() {
        if (Util.checkInternetConnection(mContext)) {
            // The token is fetched only while the shared constant is still null, and it is then
            // kept there.
            if (Constants.FCM_TOKEN == null)
            Constants.FCM_TOKEN = FirebaseInstanceId.getInstance().getToken();
            System.out.println("FCM_TOKEN_DO " + Constants.FCM_TOKEN);

            HashMap<String, String> map = new HashMap<>();
            // Every value is trimmed before sending, so leading or trailing spaces do not reach
            // the server.
            map.put("fullname", edtFullname.getText().toString().trim());
            map.put("email", edtEmail.getText().toString().trim());
            map.put("mobile", edtMobile.getText().toString().trim());
            // This entry takes its value from a fresh getToken call, not from the constant set
            // above.
            map.put("fcm_token", FirebaseInstanceId.getInstance().getToken());
            map.put("password", edtPassword.getText().toString().trim());
            Call<RegisterResponse> callRegister = mApiInterface.registerUser(map);
            callRegister.enqueue(new RetroCustomCallback<RegisterResponse>(this, true, this) {
                @Override
                public void onResponseCustom(Call<RegisterResponse> call, Response<RegisterResponse> response) {
                    if (response.isSuccessful()) {
                        // Only a 2xx reply is read; when the error flag is set, the server message
                        // is shown and the user stays on the form.
                        if (response.body().getError()) {
                            Util.toast(getApplicationContext(), response.body().getMessage());
                        } else {
                            Intent intent = new Intent(RegisterActivity.this,EmailVerificationActivity.class);
                            intent.putExtra("userId",response.body().getData().getId());
                            intent.putExtra("email",response.body().getData().getEmail());
                            intent.putExtra("mobile",response.body().getData().getMobile());
                            // isFromLogin is false because this chain starts from registration,
                            // and profilePicture is sent empty because no picture is collected
                            // here.
                            intent.putExtra("isFromLogin",false);
                            intent.putExtra("name",response.body().getData().getName());
                            intent.putExtra("apiToken",response.body().getData().getApiToken());
                            intent.putExtra("profilePicture","");
                            startActivity(intent);
                            // finish removes the form, so back from the email step does not return
                            // to it.
                            finish();
                        }
                    }
                }

                @Override
                public void onFailureCustom(Call<RegisterResponse> call, Throwable t) {

                }
            });

        } else {
            Util.toast(getApplicationContext(), getResources().getString(R.string.no_internt_connection));
        }
    }

    /**
     * After the default back handling, EmailLoginActivity is opened with the fromRegister extra
     * and CLEAR_TOP, so pressing back here lands on the email login.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        Intent intentMain = new Intent(RegisterActivity.this,EmailLoginActivity.class);
        intentMain.putExtra("fromRegister","fromRegister");
        intentMain.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intentMain);
        finish();
    }
}
