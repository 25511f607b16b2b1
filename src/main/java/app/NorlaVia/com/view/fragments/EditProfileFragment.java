/*
 * The form is prefilled from the session's user map. Update sends the trimmed name, mobile and
 * email. Verify sends the code from the revealed code row, and resend asks for a new code. Each
 * call first checks connectivity and shows a toast instead of calling when offline. Each
 * successful reply with a false error flag passes through saveUser. That writes the session and
 * posts RefreshProfile before the fragment pops itself, or, for an email still pending, shows the
 * code row.
 */
package app.NorlaVia.com.view.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import app.NorlaVia.com.R;
import app.NorlaVia.com.base.MasterFragment;
import app.NorlaVia.com.http.RetroCustomCallback;
import app.NorlaVia.com.util.SessionManager;
import app.NorlaVia.com.util.Util;
import app.NorlaVia.com.view.eventsmodels.RefreshProfile;
import app.NorlaVia.com.view.models.ProfileUpdateResendCodeResponse;
import app.NorlaVia.com.view.models.ProfileUpdateVerifyResponse;
import app.NorlaVia.com.view.models.UpdateProfileResponse;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Edits the user's name, mobile and email. A changed email takes effect only after the code sent
 * to it is entered here. Each saved change goes into the session and is posted as RefreshProfile
 * so that the profile labels follow.
 */
public class EditProfileFragment extends MasterFragment implements View.OnClickListener {
    /**
     * edtCode and linCode are used only after updateProfile has revealed the code row.
     */
    private EditText edtFullname, edtEmail, edtMobile, edtCode;
    private View linCode;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.edit_profile_layout, container, false);
        ((TextView) v.findViewById(R.id.txt_header_title)).setText(R.string.edit_profile);
        edtFullname = v.findViewById(R.id.edt_fullname);
        edtEmail = v.findViewById(R.id.edt_email);
        edtMobile = v.findViewById(R.id.edt_mobile);
        edtCode = v.findViewById(R.id.edt_code);
        linCode = v.findViewById(R.id.lin_code);
        // The session keys are read as they stand: "username", "email" and "mmobile".
        HashMap<String, String> user = SessionManager.getUserDetails();
        edtFullname.setText(user.get("username"));
        edtEmail.setText(user.get("email"));
        edtMobile.setText(user.get("mmobile"));
        v.findViewById(R.id.back_image).setOnClickListener(this);
        v.findViewById(R.id.txt_update).setOnClickListener(this);
        v.findViewById(R.id.txt_verify).setOnClickListener(this);
        v.findViewById(R.id.txt_resend).setOnClickListener(this);
        return v;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_image:
                // The immediate pop returns to the previous screen before this click handler
                // returns.
                getActivity().getSupportFragmentManager().popBackStackImmediate();
                break;
            case R.id.txt_update:
                updateProfile();
                break;
            case R.id.txt_verify:
                verifyEmail();
                break;
            case R.id.txt_resend:
                resendCode();
                break;
        }
    }

    /**
     * The server keeps the old email until the code is given, so an email in the reply that
     * differs from the one typed means the code step is next.
     */
    private void updateProfile() {
        if (Util.checkInternetConnection(mContext)) {
            // Final so that the callback can compare it with the reply after the call returns.
            final String email = edtEmail.getText().toString().trim();
            Call<UpdateProfileResponse> updateProfileCall = mApiInterface.updateProfile(
                    edtFullname.getText().toString().trim(), edtMobile.getText().toString().trim(), email);
            updateProfileCall.enqueue(new RetroCustomCallback<UpdateProfileResponse>(getActivity(), true, getActivity()) {
                @Override
                public void onResponseCustom(Call<UpdateProfileResponse> call, Response<UpdateProfileResponse> response) {
                    if (response.isSuccessful()) {
                        // The server's message is shown even when the error flag is set, so the
                        // user sees why an update was refused.
                        Util.toast(getActivity(), response.body().getMessage());
                        if (!response.body().getError()) {
                            // The reply's data is saved before the email check, so while an email
                            // is pending the session holds whatever email the reply carries.
                            saveUser(response.body().getData());
                            if (email.equalsIgnoreCase(response.body().getData().getEmail())) {
                                getActivity().getSupportFragmentManager().popBackStackImmediate();
                            } else {
                                linCode.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                }

                @Override
                public void onFailureCustom(Call<UpdateProfileResponse> call, Throwable t) {

                }
            });
        } else {
            Util.toast(getActivity(), getString(R.string.no_internt_connection));
        }
    }

    private void verifyEmail() {
        if (Util.checkInternetConnection(mContext)) {
            // The trimmed code is sent as typed, empty or not. Checking it is left to the server's
            // reply.
            Call<ProfileUpdateVerifyResponse> verifyCall = mApiInterface.profileUpdateVerifyResponseCall(edtCode.getText().toString().trim());
            verifyCall.enqueue(new RetroCustomCallback<ProfileUpdateVerifyResponse>(getActivity(), true, getActivity()) {
                @Override
                public void onResponseCustom(Call<ProfileUpdateVerifyResponse> call, Response<ProfileUpdateVerifyResponse> response) {
                    if (response.isSuccessful()) {
                        Util.toast(getActivity(), response.body().getMessage());
                        if (!response.body().getError()) {
                            // Only a verified reply saves and closes. On an error the code row
                            // stays for another try.
                            saveUser(response.body().getData());
                            getActivity().getSupportFragmentManager().popBackStackImmediate();
                        }
                    }
                }

                @Override
                public void onFailureCustom(Call<ProfileUpdateVerifyResponse> call, Throwable t) {

                }
            });
        } else {
            Util.toast(getActivity(), getString(R.string.no_internt_connection));
        }
    }

    private void resendCode() {
        if (Util.checkInternetConnection(mContext)) {
            // No email is passed, so the request relies on the server's record of the pending
            // change.
            Call<ProfileUpdateResendCodeResponse> resendCall = mApiInterface.profileUpdateResendCodeResponseCall();
            resendCall.enqueue(new RetroCustomCallback<ProfileUpdateResendCodeResponse>(getActivity(), true, getActivity()) {
                @Override
                public void onResponseCustom(Call<ProfileUpdateResendCodeResponse> call, Response<ProfileUpdateResendCodeResponse> response) {
                    if (response.isSuccessful()) {
                        Util.toast(getActivity(), response.body().getMessage());
                    }
                }

                @Override
                public void onFailureCustom(Call<ProfileUpdateResendCodeResponse> call, Throwable t) {

                }
            });
        } else {
            Util.toast(getActivity(), getString(R.string.no_internt_connection));
        }
    }

    private void saveUser(UpdateProfileResponse.Data data) {
        HashMap<String, String> user = SessionManager.getUserDetails();
        // The id and profile picture come from the current session and only name, email and mobile
        // are replaced. The session is written before the event is posted.
        SessionManager.createUserDetails(user.get("id"), data.getName(), data.getEmail(), data.getMobile(), user.get("profile_picture"));
        EventBus.getDefault().post(new RefreshProfile(data.getName(), data.getEmail(), data.getMobile()));
    }
}
