/*
 * Lets the user type a new password twice and, once both fields are filled and equal, sends it to
 * the password-reset API along with the medium value from the fragment's arguments. If the reply
 * succeeds and its body has no error flag, the fragment shows the server message and finishes the
 * host activity, which must be a ForgetPasswordActivity. Otherwise it only shows the message.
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
import app.NorlaVia.com.view.avtivities.ForgetPasswordActivity;
import app.NorlaVia.com.view.models.ForgetPasswordSubmitModel;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import retrofit2.Call;
import retrofit2.Response;

public class CreateNewPasswordFragment extends MasterFragment {
    @BindView(R.id.back_image)
    ImageView backImage;
    @BindView(R.id.txt_header_title)
    TextView txtHeaderTitle;
    @BindView(R.id.header_back)
    LinearLayout headerBack;
    @BindView(R.id.txt_conformation)
    TextView txtConformation;
    @BindView(R.id.edt_newpassword)
    EditText edtNewpassword;
    @BindView(R.id.edt_confirmpassword)
    EditText edtConfirmpassword;
    @BindView(R.id.txt_submit)
    TextView txtSubmit;
    Unbinder unbinder;
    private FragmentManager fragmentManager;
    /**
     * Read from the "medium" argument; it stays null when the fragment has no arguments and is
     * then sent as null.
     */
    private String medium;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.create_new_password_layout, container, false);
        unbinder = ButterKnife.bind(this, view);
        txtHeaderTitle.setText(getString(R.string.newpassword));
        fragmentManager = getActivity().getSupportFragmentManager();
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

    @OnClick({R.id.back_image, R.id.txt_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_image:
                fragmentManager.popBackStackImmediate();
                break;
            case R.id.txt_submit:
                // The checks run in order and stop at the first failure: an empty new password,
                // then an empty confirmation, then a mismatch. For example, "abc" and "abd" both
                // pass the empty checks and reach the mismatch alert, and no request is sent.
                if (edtNewpassword.getText().toString().isEmpty()) {
                    edtNewpassword.setError(mContext.getString(R.string.fillwithnewpassword));
                } else if (edtConfirmpassword.getText().toString().isEmpty()) {
                    edtConfirmpassword.setError(mContext.getString(R.string.filltoconfirmpassword));
                } else if (!edtNewpassword.getText().toString().equals(edtConfirmpassword.getText().toString())) {
                    // The cast requires the inherited mContext to be a ForgetPasswordActivity; any
                    // other host throws ClassCastException here.
                    Util.showAlertToastatTop(mContext, mContext.getString(R.string.newpassworddonotmatch), (ForgetPasswordActivity) mContext);
                } else {
                    submitPassword();
                }
                break;
        }
    }

    public void submitPassword() {

        // Without a connection, only a toast is shown and no request is made.
        if (Util.checkInternetConnection(getActivity())) {

            // The confirmation field is sent; it equals the new password, since the mismatch check
            // has already passed.
            Call<ForgetPasswordSubmitModel> forgetPasswordSubmitModelCall = mApiInterface.forgetPasswordSubmitModelCall(medium,
                    edtConfirmpassword.
                            getText().toString());

            forgetPasswordSubmitModelCall.enqueue(new RetroCustomCallback<ForgetPasswordSubmitModel>(getActivity(), true, getActivity()) {
                @Override
                public void onResponseCustom(Call<ForgetPasswordSubmitModel> call, Response<ForgetPasswordSubmitModel> response) {

                    // A response that is not successful falls through, and nothing is shown to the
                    // user.
                    if (response.isSuccessful()) {

                        // The body's error flag decides the outcome: true keeps the user on this
                        // screen to try again, and false closes the whole activity after the
                        // toast.
                        if (response.body().getError()) {

                            Util.toast(CreateNewPasswordFragment.this.getActivity(), response.body().getMessage());

                        } else {
                            Util.toast(CreateNewPasswordFragment.this.getActivity(), response.body().getMessage());
                            ((ForgetPasswordActivity) CreateNewPasswordFragment.this.mContext).finish();
                        }
                    }
                }

                // This override does nothing on failure, so the form keeps what was typed and the
                // user can submit again.
                @Override
                public void onFailureCustom(Call<ForgetPasswordSubmitModel> call, Throwable t) {

                }
            });

        } else Util.toast(getActivity(), getString(R.string.no_internt_connection));

    }
}
