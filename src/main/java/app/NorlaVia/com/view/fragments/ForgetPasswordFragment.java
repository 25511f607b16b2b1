/*
 * First step of password recovery: the user enters an email or mobile value, and it is sent to the
 * server to request a confirmation code. When the server reports no error,
 * ForgetPasswordCodeFragment is added to the same container with that value under the argument key
 * medium, so the next step can submit and resend the code for it. Back navigation from the header
 * image is handed to the host activity.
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
import app.NorlaVia.com.view.models.ForgetPasswordModel;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import retrofit2.Call;
import retrofit2.Response;

public class ForgetPasswordFragment extends MasterFragment {


    Unbinder unbinder;
    @BindView(R.id.back_image)
    ImageView backImage;
    @BindView(R.id.txt_header_title)
    TextView txtHeaderTitle;
    @BindView(R.id.header_back)
    LinearLayout headerBack;
    @BindView(R.id.txt_conformation)
    TextView txtConformation;
    @BindView(R.id.edt_emailormobile)
    EditText edtEmailormobile;
    @BindView(R.id.txt_sendCode)
    TextView txtSendCode;
    /**
     * Comes from the host activity, so the next step is added to the activity's
     * forget_password_container.
     */
    private FragmentManager fragmentManager;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.forget_password_layout,container,false);
        unbinder= ButterKnife.bind(ForgetPasswordFragment.this,view);
        fragmentManager=getActivity().getSupportFragmentManager();
        txtHeaderTitle.setText(getString(R.string.forgetpass));

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick({R.id.back_image, R.id.txt_sendCode})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_image:
                // Leaves the back action to the activity, unlike the code step, which pops the
                // back stack itself.
                getActivity().onBackPressed();
                break;
            case R.id.txt_sendCode:
                // An empty field gets an inline error and sends nothing.
                if(edtEmailormobile.getText().toString().isEmpty()) {
                    edtEmailormobile.setError(getString(R.string.fillwithemailormobile));
                }else {
                    sendCode();
                }
                break;
        }
    }

    public void sendCode(){
        if (Util.checkInternetConnection(getActivity())){
            Call<ForgetPasswordModel> forgetPasswordModelCall = mApiInterface.forgetPasswordModelCall(edtEmailormobile.getText().toString());
            forgetPasswordModelCall.enqueue(new RetroCustomCallback<ForgetPasswordModel>(getActivity(), true, getActivity()) {
                @Override
                public void onResponseCustom(Call<ForgetPasswordModel> call, Response<ForgetPasswordModel> response) {
                    // A response without a success status is passed over; only a successful
                    // response's body is inspected.
                    if (response.isSuccessful()){
                        if (response.body().getError()){
                            Util.toast(getActivity(), response.body().getMessage());
                        }else {
                            ForgetPasswordCodeFragment forgetPasswordCodeFragment = new ForgetPasswordCodeFragment();
                            Bundle arg =new Bundle();
                            // The field is read again here, after the response, so the value
                            // handed on is what the field holds at this moment.
                            arg.putString("medium",edtEmailormobile.getText().toString());
                            forgetPasswordCodeFragment.setArguments(arg);
                            // Adding with addToBackStack keeps this fragment underneath, so the
                            // code step's back button pops back to it.
                            fragmentManager.beginTransaction().setCustomAnimations(R.anim.fade_in, R.anim.fade_out, R.anim.fade_in, R.anim.fade_out).add(R.id.forget_password_container,forgetPasswordCodeFragment).addToBackStack(null).commit();

                        }

                    }
                }

                @Override
                public void onFailureCustom(Call<ForgetPasswordModel> call, Throwable t) {

                }
            });
        }
        else {
            Util.toast(getActivity(), getString(R.string.no_internt_connection));

        }
    }
}
