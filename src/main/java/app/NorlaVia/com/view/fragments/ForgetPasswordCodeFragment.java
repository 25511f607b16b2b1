/*
 * Second step of password recovery. It receives the email or mobile value from its arguments under
 * the key medium, lets the user type the confirmation code, and sends both to the server through
 * mApiInterface. A successful submit adds CreateNewPasswordFragment on top and passes medium
 * along, while resend asks the server for a new code and shows its message. The back image pops
 * this fragment off the back stack, and the requests run asynchronously with results handled in
 * onResponseCustom.
 */
package app.NorlaVia.com.view.fragments;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.NorlaVia.com.R;
import app.NorlaVia.com.base.MasterFragment;
import app.NorlaVia.com.http.RetroCustomCallback;
import app.NorlaVia.com.util.Util;
import app.NorlaVia.com.view.models.ForgetPasswordSubmitCode;
import app.NorlaVia.com.view.models.ForgetResendCodeModel;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import retrofit2.Call;
import retrofit2.Response;

public class ForgetPasswordCodeFragment extends MasterFragment {


    @BindView(R.id.txt_back)
    TextView txtBack;
    /**
     * Kept from ButterKnife.bind so onDestroyView can release the bound views.
     */
    Unbinder unbinder;
    @BindView(R.id.back_image)
    ImageView backImage;
    @BindView(R.id.txt_header_title)
    TextView txtHeaderTitle;
    @BindView(R.id.header_back)
    LinearLayout headerBack;
    @BindView(R.id.edt_confirmCode)
    EditText edtConfirmCode;
    @BindView(R.id.txt_changepassword)
    TextView txtChangepassword;
    @BindView(R.id.txt_resend)
    TextView txtResend;
    private FragmentManager fragmentManager;
    /**
     * Email or mobile value from the previous step, sent unchanged in both requests; it stays null
     * when no arguments were supplied.
     */
    private String medium;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.forget_password_code_layout, container, false);
        unbinder = ButterKnife.bind(ForgetPasswordCodeFragment.this, view);
        fragmentManager = getActivity().getSupportFragmentManager();

        txtHeaderTitle.setText(getString(R.string.send_code));

        // getArguments returns null when the fragment was created without setArguments, so medium
        // is read only when a Bundle exists.
        if (getArguments() != null) {
            medium = getArguments().getString("medium");
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick({R.id.back_image, R.id.txt_changepassword, R.id.txt_resend})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_image:
                // Popping works because the previous step added this fragment with addToBackStack,
                // so this returns to the email or mobile entry screen.
                fragmentManager.popBackStackImmediate();
                break;
            case R.id.txt_changepassword:
                // An empty code is rejected locally with an inline error and no request is made;
                // input made only of spaces is not empty and is sent.
                if (edtConfirmCode.getText().toString().isEmpty()) {
                    edtConfirmCode.setError(getString(R.string.enterthecode));
                } else {
                    submitCode();
                }
                break;
            case R.id.txt_resend:
                resendCode();
                break;
        }
    }

    public void submitCode() {
        // Without a connection the user gets only a toast, and no call is made.
        if (Util.checkInternetConnection(getActivity())) {
            Call<ForgetPasswordSubmitCode> forgetPasswordSubmitCodeCall = mApiInterface.forgetPasswordSubmitCodeCall(medium, edtConfirmCode.getText().toString());
            forgetPasswordSubmitCodeCall.enqueue(new RetroCustomCallback<ForgetPasswordSubmitCode>(getActivity(), true, getActivity()) {
                @Override
                public void onResponseCustom(Call<ForgetPasswordSubmitCode> call, Response<ForgetPasswordSubmitCode> response) {
                    // A body with the error flag set means the code was rejected; its message is
                    // shown and the user stays on this screen.
                    if (response.body().getError()) {
                        Util.toast(getActivity(), response.body().getMessage());
                    } else {
                        CreateNewPasswordFragment createNewPasswordFragment = new CreateNewPasswordFragment();
                        Bundle arg = new Bundle();
                        arg.putString("medium", medium);
                        createNewPasswordFragment.setArguments(arg);
                        // The new fragment is added over this one rather than replacing it, and
                        // the back stack entry lets back navigation return here; fade animations
                        // are set both for entering and for popping.
                        fragmentManager.beginTransaction().setCustomAnimations(R.anim.fade_in, R.anim.fade_out, R.anim.fade_in, R.anim.fade_out).add(R.id.forget_password_container, createNewPasswordFragment).addToBackStack(null).commit();

                    }
                }

                @Override
                public void onFailureCustom(Call<ForgetPasswordSubmitCode> call, Throwable t) {

                }
            });
        } else {
            Util.toast(getActivity(), getString(R.string.no_internt_connection));

        }
    }

    /**
     * Requests a new code for the same medium. Error and success bodies both show the server's
     * message as a toast, which is the only feedback in either case.
     */
    public void resendCode() {
        if (Util.checkInternetConnection(getActivity())) {
            Call<ForgetResendCodeModel> forgetResendCodeModelCall = mApiInterface.forgetResendCodeModelCall(medium);
            forgetResendCodeModelCall.enqueue(new RetroCustomCallback<ForgetResendCodeModel>(getActivity(), true, getActivity()) {
                @Override
                public void onResponseCustom(Call<ForgetResendCodeModel> call, Response<ForgetResendCodeModel> response) {
                    // Only a response with a success status has its body read.
                    if (response.isSuccessful()) {
                        if (response.body().getError()) {
                            Util.toast(getActivity(), response.body().getMessage());
                        } else {
                            Util.toast(getActivity(), response.body().getMessage());
                        }
                    }
                }

                @Override
                public void onFailureCustom(Call<ForgetResendCodeModel> call, Throwable t) {

                }
            });
        }
    }
}
