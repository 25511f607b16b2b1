/*
 * Shows the settings screen and keeps two account settings in step with the server: the alert lead
 * time and whether push notifications are on. onCreateView binds the views and sets the switch
 * from the locally stored status. It hides the change-password row for social logins, starts
 * fetching the stored alert time, and then wires the spinner and switch listeners. A spinner
 * selection turns a row index into minutes in the shared alertTime field, which setAlertTime
 * posts. A switch change posts "on" or "off" through savePushNotificationStatus, and every network
 * method only shows a toast when there is no connection.
 */
package app.NorlaVia.com.view.fragments;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.SwitchCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import app.NorlaVia.com.R;
import app.NorlaVia.com.base.MasterFragment;
import app.NorlaVia.com.http.RetroCustomCallback;
import app.NorlaVia.com.util.SessionManager;
import app.NorlaVia.com.util.Util;
import app.NorlaVia.com.view.dialog.ChangePasswordDialog;
import app.NorlaVia.com.view.models.AutoAlertGetResponse;
import app.NorlaVia.com.view.models.AutoAlertPostResponse;
import app.NorlaVia.com.view.models.NotificationPostResponse;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import retrofit2.Call;
import retrofit2.Response;

public class SettingFragment extends MasterFragment {

    @BindView(R.id.back_image)
    ImageView backImage;
    @BindView(R.id.txt_header_title)
    TextView txtHeaderTitle;
    Unbinder unbinder;
    @BindView(R.id.lin_changepassword)
    LinearLayout linChangepassword;
    @BindView(R.id.header_back)
    LinearLayout headerBack;
    @BindView(R.id.spn_reminder)
    Spinner spnReminder;
    @BindView(R.id.switch_notification)
    SwitchCompat switchNotification;
    private FragmentManager fragmentManager;
    /**
     * Reminder lead time in minutes, one of 30, 60, 120, 180 or 240; it is 0 until the spinner
     * listener first writes it, and that listener always sets it just before calling setAlertTime,
     * which reads it.
     */
    int alertTime;
    /**
     * Holds the last status picked on the switch, "on" or "off"; savePushNotificationStatus works
     * from its own parameter rather than this field.
     */
    private String notificationStatus;

    public SettingFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.settings_layout, container, false);
        // Binding has to come before any use of the annotated fields, and the returned Unbinder is
        // kept so onDestroyView can clear them.
        unbinder = ButterKnife.bind(this, rootView);
        txtHeaderTitle.setText(getResources().getString(R.string.setting));
        fragmentManager = getActivity().getSupportFragmentManager();
        // The switch is set here, before its listener is attached further down, so restoring the
        // stored state posts nothing to the server; any stored value other than "on" shows as off.
        if (SessionManager.getNotificationStatus().equals("on")) {
            switchNotification.setChecked(true);
        } else
            switchNotification.setChecked(false);
        if (SessionManager.isSocialLogin()) {
            rootView.findViewById(R.id.lin_changepassword).setVisibility(View.GONE);
        } else
            rootView.findViewById(R.id.lin_changepassword).setVisibility(View.VISIBLE);
        // This only enqueues a request, so the row it picks is set from the response callback,
        // after the adapter and listener below are in place.
        getAlertTime();
        // The labels line up by index with the minutes in onItemSelected and getAlertTime, so all
        // three lists have to change together.
        String arraySpinner[] = new String[]{
                "30 minutes", "1 hour", "2 hours", "3 hours", "4 hours"
        };
        ArrayAdapter<String> adapterReminder = new ArrayAdapter<>(getActivity(), R.layout.spinner_item, arraySpinner);
        spnReminder.setAdapter(adapterReminder);
        // Takes the first row as selected already, so the initial selection that Android reports
        // after layout posts no default over the stored time that getAlertTime is fetching.
        spnReminder.setSelection(0, false);
        // Every other selection posts the chosen time, including selections made in code by
        // getAlertTime.
        spnReminder.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                // Maps the row to minutes; for example, picking "2 hours" at position 2 sets
                // alertTime to 120, which setAlertTime then posts.
                switch (position) {
                    case 0:
                        alertTime = 30;
                        break;
                    case 1:
                        alertTime = 60;
                        break;
                    case 2:
                        alertTime = 120;
                        break;
                    case 3:
                        alertTime = 180;
                        break;
                    case 4:
                        alertTime = 240;
                        break;
                }
                setAlertTime();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        switchNotification.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Each toggle made after this listener is attached posts the new status, whether
                // it comes from the user or from setChecked.
                if (b == true) {
                    notificationStatus = "on";
                    savePushNotificationStatus(notificationStatus);
                } else {
                    notificationStatus = "off";
                    savePushNotificationStatus(notificationStatus);
                }
            }
        });
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields and their click listeners, so those fields are null until
        // the next onCreateView.
        unbinder.unbind();
    }

    /**
     * One handler serves both bound views, told apart by id: the back arrow pops this fragment off
     * the back stack at once, and the password row opens ChangePasswordDialog over the activity.
     */
    @OnClick({R.id.back_image, R.id.lin_changepassword})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_image:
                getActivity().getSupportFragmentManager().popBackStackImmediate();
                break;
            case R.id.lin_changepassword:
                ChangePasswordDialog changePasswordDialog = new ChangePasswordDialog(getActivity());
                changePasswordDialog.show();
                break;
        }
    }

    /**
     * Moves the spinner to the row for the stored minutes; an error flag, an unsuccessful response
     * or a value outside the five leaves the selection as it is. A stored 120 selects row 2, which
     * fires the listener and posts 120 back, while a stored 30 re-selects row 0, which AdapterView
     * does not report as a change, so nothing is posted.
     */
    public void getAlertTime() {
        if (Util.checkInternetConnection(mContext)) {
            Call<AutoAlertGetResponse> autoAlertGetResponseCall = mApiInterface.autoAlertGetResponseCall();
            autoAlertGetResponseCall.enqueue(new RetroCustomCallback<AutoAlertGetResponse>(getActivity(), false, getActivity()) {
                @Override
                public void onResponseCustom(Call<AutoAlertGetResponse> call, Response<AutoAlertGetResponse> response) {
                    if (response.isSuccessful()) {
                        if (!response.body().getError()) {
                            switch (response.body().getData()) {
                                case 30:
                                    spnReminder.setSelection(0);
                                    break;
                                case 60:
                                    spnReminder.setSelection(1);
                                    break;
                                case 120:
                                    spnReminder.setSelection(2);
                                    break;
                                case 180:
                                    spnReminder.setSelection(3);
                                    break;
                                case 240:
                                    spnReminder.setSelection(4);
                                    break;
                            }
                        }
                    }
                }

                @Override
                public void onFailureCustom(Call<AutoAlertGetResponse> call, Throwable t) {
                    t.printStackTrace();
                }
            });
        } else {
            Util.toast(getActivity(), getString(R.string.no_internt_connection));
        }
    }

    /**
     * Sends whatever alertTime holds at call time, so it must be set first, as the spinner
     * listener does.
     */
    public void setAlertTime() {
        if (Util.checkInternetConnection(mContext)) {
            Call<AutoAlertPostResponse> autoAlertPostResponseCall = mApiInterface.alertPostResponseCall(alertTime);
            autoAlertPostResponseCall.enqueue(new RetroCustomCallback<AutoAlertPostResponse>(getActivity(), true, getActivity()) {
                @Override
                public void onResponseCustom(Call<AutoAlertPostResponse> call, Response<AutoAlertPostResponse> response) {
                    if (response.isSuccessful()) {
                        if (response.body().getError()) {

                        }
                    }
                }

                @Override
                public void onFailureCustom(Call<AutoAlertPostResponse> call, Throwable t) {

                }
            });
        } else {
            Util.toast(getActivity(), getString(R.string.no_internt_connection));
        }
    }

    /**
     * On any successful HTTP response this saves the same string in SessionManager, which
     * onCreateView reads next time to set the switch; with no connection or a failed call the
     * locally saved status stays as before.
     */
    public void savePushNotificationStatus(String notificationStatus) {
        if (Util.checkInternetConnection(mContext)) {
            Call<NotificationPostResponse> notificationPostResponseCall = mApiInterface.notificationPostResponseCall(notificationStatus);
            notificationPostResponseCall.enqueue(new RetroCustomCallback<NotificationPostResponse>(getActivity(), true, getActivity()) {
                @Override
                public void onResponseCustom(Call<NotificationPostResponse> call, Response<NotificationPostResponse> response) {
                    if (response.isSuccessful()) {
                        SessionManager.saveNotificationStatus(notificationStatus);
                    }
                }

                @Override
                public void onFailureCustom(Call<NotificationPostResponse> call, Throwable t) {

                }
            });
        } else {
            Util.toast(getActivity(), getString(R.string.no_internt_connection));
        }
    }
}
