package app.NorlaVia.com.view.avtivities;

import android.os.Bundle;

import app.NorlaVia.com.R;
import app.NorlaVia.com.base.BaseActivity;
import app.NorlaVia.com.view.fragments.ForgetPasswordFragment;

/**
 * Forgotten password. Its steps live in forget_password_container: first the email or mobile
 * (ForgetPasswordFragment); the code and new-password steps add themselves above it, and the last
 * one finishes this activity.
 */
public class ForgetPasswordActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.forget_password_container, new ForgetPasswordFragment())
                    .commit();
        }
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_forget_password;
    }
}
