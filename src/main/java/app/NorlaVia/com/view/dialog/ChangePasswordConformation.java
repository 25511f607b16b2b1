/*
 * Runs a dialog in which the user enters the confirmation code for a password change, and can ask
 * for the code again. Confirming sends the trimmed code; on success the user goes to
 * LoginActivity, MainActivity finishes and the session is logged out. Resend sends
 * confirmationType, the channel chosen in ChangePasswordDialog, so the new code goes the same way.
 * Both calls share one API interface, created on first use. The context must be a MainActivity,
 * because both calls cast it to one.
 */
package app.NorlaVia.com.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import app.NorlaVia.com.R;
import app.NorlaVia.com.http.MeroShowApiInterface;
import app.NorlaVia.com.http.RetroCustomCallback;
import app.NorlaVia.com.http.ServiceGenerator;
import app.NorlaVia.com.util.SessionManager;
import app.NorlaVia.com.util.Util;
import app.NorlaVia.com.view.avtivities.LoginActivity;
import app.NorlaVia.com.view.avtivities.MainActivity;
import app.NorlaVia.com.view.models.ChangePasswordConfirmarionRespone;
import app.NorlaVia.com.view.models.ResendCodeResponse;

import retrofit2.Call;
import retrofit2.Response;

public class ChangePasswordConformation {
    private Context mContext;
    private String confirmationType;
    /**
     * This is null until the first network call; whichever of the two calls runs first creates it,
     * and later calls reuse it.
     */
    private MeroShowApiInterface mApiInterface;

    public ChangePasswordConformation(Context mContext, String confirmationType) {
        this.mContext = mContext;
        this.confirmationType = confirmationType;
    }

    public void show() {
        final Dialog dialog = new Dialog(mContext, R.style.MyAlertDialogStyle);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // ADJUST_PAN shifts the window so the code field stays visible above the soft keyboard.
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        dialog.setContentView(R.layout.changepasswordconformation_layout);
        // The animation style is set after setContentView, on the window attributes of this dialog
        // only.
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;

        final ImageView imageBack = (ImageView) dialog.findViewById(R.id.back_image);
        TextView textView = (TextView) dialog.findViewById(R.id.txt_header_title);
        TextView txtBack = (TextView) dialog.findViewById(R.id.txt_back);
        final TextView txtChangePassword = (TextView) dialog.findViewById(R.id.txt_changepassword);
        TextView txtResend = (TextView) dialog.findViewById(R.id.txt_resend);
        final EditText edtConfirmPassword = (EditText) dialog.findViewById(R.id.edt_confirmCode);

        textView.setText("Confirmation");

        txtChangePassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty field is not checked here; the trimmed empty string is sent to the
                // server.
                changePasswordConfirm(edtConfirmPassword.getText().toString().trim());
            }
        });

        imageBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the back image closes the dialog; the confirm and resend paths do not
                // dismiss it.
                dialog.dismiss();
            }
        });
        txtResend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                onResendCall();

            }
        });


        dialog.show();
    }

    private void changePasswordConfirm(String confirmationCode) {
        // The cast throws ClassCastException if the dialog was built with any context other than a
        // MainActivity.
        if (mApiInterface == null)
            mApiInterface = ServiceGenerator.createService(MeroShowApiInterface.class,
                    mContext, (MainActivity) mContext);

        // Without a connection nothing is sent, and a no-connection toast is the only result.
        if (Util.checkInternetConnection(mContext)) {
            final Call<ChangePasswordConfirmarionRespone> changePasswordConfirmarionResponeCall = mApiInterface.changePasswordConfirmation(confirmationCode);
            changePasswordConfirmarionResponeCall.enqueue(new RetroCustomCallback<ChangePasswordConfirmarionRespone>(mContext, true, (MainActivity) mContext) {
                @Override
                public void onResponseCustom(Call<ChangePasswordConfirmarionRespone> call, Response<ChangePasswordConfirmarionRespone> response) {
                    // Non-success HTTP responses show nothing here. The body is read only after
                    // isSuccessful().
                    if (response.isSuccessful()) {
                        // When the server sets the error flag, its message is shown and the dialog
                        // stays open so the code can be entered again.
                        if (response.body().getError()) {
                            Util.toast(mContext, response.body().getMessage());
                        } else {
                            Util.toast(mContext, response.body().getMessage());

                            // The fromRegister extra is set to its own key name, for LoginActivity
                            // to read.
                            Intent intent = new Intent(mContext, LoginActivity.class);
                            intent.putExtra("fromRegister", "fromRegister");
                            mContext.startActivity(intent);
                            ((MainActivity)mContext).finish();
                            // The session is cleared only after LoginActivity has been started and
                            // MainActivity finished, so the password change ends with a fresh
                            // login.
                            SessionManager.logoutUser();

                        }
                    }
                }

                @Override
                public void onFailureCustom(Call<ChangePasswordConfirmarionRespone> call, Throwable t) {

                }
            });
        } else {
            Util.toast(mContext, mContext.getString(R.string.no_internt_connection));
        }
    }


    public void onResendCall() {
        if (mApiInterface == null)
            mApiInterface = ServiceGenerator.createService(MeroShowApiInterface.class,
                    mContext, (MainActivity) mContext);

        if (Util.checkInternetConnection(mContext)) {
            // confirmationType ("email" or "mobile" from ChangePasswordDialog) tells the server
            // where to send the new code.
            final Call<ResendCodeResponse> resendCodeResponseCall  =mApiInterface.resendCodeResponseCall(confirmationType);
            resendCodeResponseCall.enqueue(new RetroCustomCallback<ResendCodeResponse>(mContext, true, (MainActivity) mContext) {
                @Override
                public void onResponseCustom(Call<ResendCodeResponse> call, Response<ResendCodeResponse> response) {
                    // Both branches show the server message; a resend never closes the dialog or
                    // changes the screen.
                    if (response.isSuccessful()){
                        if (response.body().getError()){
                            Util.toast(mContext,response.body().getMessage());
                        }else {
                            Util.toast(mContext,response.body().getMessage());

                        }
                    }

                }

                @Override
                public void onFailureCustom(Call<ResendCodeResponse> call, Throwable t) {

                }
            });
        }
        else {
            // Like the confirm path, an offline resend only shows a toast.
            Util.toast(mContext, mContext.getString(R.string.no_internt_connection));
        }

    }
}
