/*
 * Shows the user's name, email and mobile from the session store, and while started updates them
 * from RefreshProfile events. Taps on the profile, settings and logout rows open the edit-profile
 * screen, the settings screen or a confirmation dialog. Logout happens only after confirmation and
 * a server call: on a successful, non-error response it restarts at SplashActivity, clears the
 * stored session, finishes the activity and logs out of the Facebook SDK's LoginManager.
 */
package app.NorlaVia.com.view.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.NorlaVia.com.R;
import app.NorlaVia.com.base.MasterFragment;
import app.NorlaVia.com.http.RetroCustomCallback;
import app.NorlaVia.com.util.SessionManager;
import app.NorlaVia.com.util.Util;
import app.NorlaVia.com.view.avtivities.MainActivity;
import app.NorlaVia.com.view.avtivities.SplashActivity;
import app.NorlaVia.com.view.eventsmodels.RefreshProfile;
import app.NorlaVia.com.view.models.LogoutResponse;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.facebook.login.LoginManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.Call;
import retrofit2.Response;

public class ProfileFragment extends MasterFragment {
    Unbinder unbinder;
    @BindView(R.id.txt_usrName)
    TextView txtUsrName;
    @BindView(R.id.txt_usrEmail)
    TextView txtUsrEmail;
    @BindView(R.id.txt_usrMobile)
    TextView txtUsrMobile;
    @BindView(R.id.rel_home)
    RelativeLayout relHome;
    private FragmentManager fragmentManager;
    @BindView(R.id.rel_edtProfile)
    RelativeLayout relEdtProfile;
    @BindView(R.id.rel_edtSetting)
    RelativeLayout relEdtSetting;
    @BindView(R.id.linear1)
    LinearLayout linear1;
    @BindView(R.id.rel_edtLogout)
    RelativeLayout relEdtLogout;

    public ProfileFragment() {

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.profile_layout, container, false);
        unbinder = ButterKnife.bind(this, v);
        // Kept for openDetailFragment, which the row taps use to open the next screen.
        fragmentManager = getActivity().getSupportFragmentManager();
        // The values come from the session store; the keys are used exactly as stored.
        String username = SessionManager.getUserDetails().get("username");
        String email = SessionManager.getUserDetails().get("email");
        String mobile = SessionManager.getUserDetails().get("mmobile");
        txtUsrName.setText(username);
        txtUsrEmail.setText(email);
        txtUsrMobile.setText(mobile);
        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }


    @OnClick({R.id.rel_edtLogout, R.id.rel_edtProfile, R.id.rel_edtSetting})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rel_edtProfile:
                EditProfileFragment editProfileFragment = new EditProfileFragment();
                openDetailFragment(editProfileFragment, fragmentManager, "edit_profile");
                break;
            case R.id.rel_edtSetting:
                SettingFragment settingFragment = new SettingFragment();
                openDetailFragment(settingFragment, fragmentManager, "edit_profile");
                break;
            case R.id.rel_edtLogout:
                logoutConfirmDialog();
                break;

        }
    }

    /**
     * Checks connectivity first; when offline it only shows a toast and sends no request.
     */
    public void logoutUser() {
        if (Util.checkInternetConnection(mContext)) {
            Call<LogoutResponse> logoutResponseCall = mApiInterface.logoutResponseCall();
            logoutResponseCall.enqueue(new RetroCustomCallback<LogoutResponse>(getActivity(), true, getActivity()) {
                @Override
                public void onResponseCustom(Call<LogoutResponse> call, Response<LogoutResponse> response) {
                    // Only a successful response whose error flag is false logs the user out; an
                    // error flag shows the server message and leaves the session in place.
                    if (response.isSuccessful()) {
                        if (response.body().getError()) {
                            Util.toast(getActivity(), response.body().getMessage());
                        } else {
                            Util.toast(getActivity(), response.body().getMessage());
                            // SplashActivity is started before this activity finishes, and the
                            // local session and the Facebook login are both cleared along the way.
                            Intent intent = new Intent(getActivity(), SplashActivity.class);
                            startActivity(intent);
                            SessionManager.logoutUser();
                            getActivity().finish();
                            LoginManager.getInstance().logOut();
                        }

                    }
                }

                @Override
                public void onFailureCustom(Call<LogoutResponse> call, Throwable t) {

                }
            });
        } else {
            Util.toast(getActivity(), getString(R.string.no_internt_connection));
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registered in onStart and unregistered in onStop, so the calls stay balanced and profile
        // updates arrive only while the fragment is started.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * With the default thread mode this runs on the poster's thread, and it writes to TextViews,
     * so RefreshProfile events need to be posted from the main thread.
     */
    @Subscribe
    public void getMessage(RefreshProfile refreshProfile) {
        txtUsrName.setText(refreshProfile.getName());
        txtUsrEmail.setText(refreshProfile.getEmail());
        txtUsrMobile.setText(refreshProfile.getMobile());
    }

    /**
     * Builds a custom dialog from confirm_proceed_layout: the confirm button starts logoutUser and
     * closes the dialog, the cancel button only closes it.
     */
    public void logoutConfirmDialog(){
        final android.support.v7.app.AlertDialog.Builder dialogBuilder = new android.support.v7.app.AlertDialog.Builder(mContext);
        // Inflated without a parent because the dialog supplies the container; mContext has to be
        // a MainActivity for this cast.
        final View dialogView = ((MainActivity) mContext).getLayoutInflater().inflate(R.layout.confirm_proceed_layout, null);
        final TextView txtYes =  dialogView.findViewById(R.id.txt_yes);
        txtYes.setText("Logout");
        final TextView txtNo =  dialogView.findViewById(R.id.txt_no);
        txtNo.setText("Cancel");
        TextView txtConfirmMsg = dialogView.findViewById(R.id.txt_confirm);
        txtConfirmMsg.setText("Are you sure want to logout?");
        dialogBuilder.setView(dialogView);
        final android.support.v7.app.AlertDialog alertDialog = dialogBuilder.create();
        txtYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                logoutUser();
                // The dialog closes right after the request is queued; the result is handled later
                // in the callback.
                alertDialog.dismiss();

            }
        });
        txtNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();

            }
        });
        alertDialog.show();
    }
}
