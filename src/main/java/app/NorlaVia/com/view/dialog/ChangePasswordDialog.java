/*
 * Runs a dialog that collects the old, new and confirmation passwords plus a delivery channel,
 * then asks the server for a password change. The type field is shared: the two option rows write
 * it and the submit handler reads it. Submit checks the fields in order and calls changePassword
 * only when all pass. On success, changePassword opens ChangePasswordConformation with the same
 * type so its resend uses that channel. The API interface is created on first use, and the context
 * must be a MainActivity because it is cast to one.
 */
package app.NorlaVia.com.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import app.NorlaVia.com.R;
import app.NorlaVia.com.http.MeroShowApiInterface;
import app.NorlaVia.com.http.RetroCustomCallback;
import app.NorlaVia.com.http.ServiceGenerator;
import app.NorlaVia.com.util.Util;
import app.NorlaVia.com.view.avtivities.MainActivity;
import app.NorlaVia.com.view.models.ChangePasswordResponse;

import retrofit2.Call;
import retrofit2.Response;

public class ChangePasswordDialog {
    private Context mContext;
    private MeroShowApiInterface mApiInterface;
    /**
     * This holds "email" or "mobile" and defaults to "email" each time show() runs.
     */
    private String type;

    public ChangePasswordDialog(Context mContext) {
        this.mContext = mContext;
    }

    public void show() {
        final Dialog dialog = new Dialog(mContext, R.style.MyAlertDialogStyle);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        dialog.setContentView(R.layout.changepassword_layout);
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        TextView txtBack = (TextView) dialog.findViewById(R.id.txt_back);
        ImageView imageBack = (ImageView) dialog.findViewById(R.id.back_image);

        TextView textView = (TextView) dialog.findViewById(R.id.txt_header_title);

        LinearLayout linviaemail = (LinearLayout) dialog.findViewById(R.id.lin_viaemail);
        LinearLayout linviamobile = (LinearLayout) dialog.findViewById(R.id.lin_viamobile);

        TextView txtSubmit = (TextView)dialog.findViewById(R.id.txt_submit);



        final RadioButton rdViaemail =(RadioButton)dialog.findViewById(R.id.img_viaemail);
        final RadioButton rdViamobile = (RadioButton)dialog.findViewById(R.id.img_viamobile);
        final EditText edt_newpassword = (EditText)dialog.findViewById(R.id.edt_newpassword);
        final EditText edt_confirmpassword = (EditText) dialog.findViewById(R.id.edt_confirmpassword);
        final EditText edt_oldpassword = (EditText) dialog.findViewById(R.id.edt_oldpassword);


        textView.setText(R.string.changepassword);


        type ="email";
        rdViaemail.setChecked(true);

        // The rows, not the buttons themselves, switch the choice; both buttons are set each time
        // so exactly one shows as checked.
        linviaemail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rdViaemail.setChecked(true);
                rdViamobile.setChecked(false);
                type ="email";

            }
        });

        linviamobile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rdViaemail.setChecked(false);
                rdViamobile.setChecked(true);
                type ="mobile";

            }
        });


        txtSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks stop at the first failure. For example, with the old password filled and
                // the new one empty, only the new field gets an error and the confirm field is not
                // checked.
                if (edt_oldpassword.getText().toString().isEmpty()) {
                    edt_oldpassword.setError(mContext.getString(R.string.fillwitholdpassword));
                }
                else if (edt_newpassword.getText().toString().isEmpty()) {
                    edt_newpassword.setError(mContext.getString(R.string.fillwithnewpassword));
                }
                else if (edt_confirmpassword.getText().toString().isEmpty()) {
                    edt_confirmpassword.setError(mContext.getString(R.string.filltoconfirmpassword));
                }
                else if (!edt_newpassword.getText().toString().equals(edt_confirmpassword.getText().toString())){
                    // A mismatch shows a top alert tied to the MainActivity rather than a field
                    // error.
                    Util.showAlertToastatTop(mContext,mContext.getString(R.string.newpassworddonotmatch), (MainActivity) mContext);

                }
                else {
                    // Old, new and confirmation passwords are sent trimmed.
                    changePassword(edt_oldpassword.getText().toString().trim(),edt_newpassword.getText().toString().trim(),edt_confirmpassword.getText().toString().trim(),type);
                }
            }
        });

        imageBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();

            }
        });


        dialog.show();
    }

    /**
     * type is final because the response callback reads it to open the confirmation dialog.
     */
    private void changePassword(String oldpassword,String newPassword, String confirmPassword, final String type) {
        // This creates the interface on first use; the cast throws if mContext is not a
        // MainActivity.
        if (mApiInterface == null)
            mApiInterface = ServiceGenerator.createService(MeroShowApiInterface.class,
                    mContext, (MainActivity) mContext);
        // Without a connection nothing is sent, and only a toast appears.
        if (Util.checkInternetConnection(mContext)) {
            final Call<ChangePasswordResponse> changePasswordResponseCall =mApiInterface.changePassword(oldpassword,newPassword,confirmPassword,type);
            changePasswordResponseCall.enqueue(new RetroCustomCallback<ChangePasswordResponse>(mContext, true, (MainActivity) mContext) {
                @Override
                public void onResponseCustom(Call<ChangePasswordResponse> call, Response<ChangePasswordResponse> response) {
                    // Non-success HTTP responses show nothing; the body is read only after
                    // isSuccessful().
                    if (response.isSuccessful()){
                        // On an error flag the message is shown and this dialog stays open for
                        // another try.
                        if (response.body().getError()){
                            Util.toast(mContext,response.body().getMessage());
                        }else {
                            Util.toast(mContext,response.body().getMessage());

                            // This dialog is not dismissed, so the confirmation dialog opens over
                            // it with the same channel.
                            ChangePasswordConformation changePasswordConformation = new ChangePasswordConformation(mContext,type);
                            changePasswordConformation.show();

                        }

                    }

                }

                @Override
                public void onFailureCustom(Call<ChangePasswordResponse> call, Throwable t) {

                }
            });
        }
        else {
            // The string resource name is used as spelled; it is the same message the confirmation
            // dialog shows.
            Util.toast(mContext, mContext.getString(R.string.no_internt_connection));
        }

    }

}
