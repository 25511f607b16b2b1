package app.NorlaVia.com.view.avtivities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.ActivityOptionsCompat;
import android.view.View;

import app.NorlaVia.com.R;
import app.NorlaVia.com.base.BaseActivity;

/**
 * Landing screen: login with email, register, or skip to the app as a guest. A "fromRegister"
 * extra received here is handed on to EmailLoginActivity.
 */
public class LoginActivity extends BaseActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        findViewById(R.id.txt_email_login).setOnClickListener(this);
        findViewById(R.id.txt_register).setOnClickListener(this);
        findViewById(R.id.txt_skip).setOnClickListener(this);
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_login;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.txt_email_login:
                Intent emailLogin = new Intent(this, EmailLoginActivity.class);
                String fromRegister = getIntent().getStringExtra("fromRegister");
                if (fromRegister != null) {
                    emailLogin.putExtra("fromRegister", fromRegister);
                }
                // The logo carries over to the login form, which fades in once it has moved.
                ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(
                        this, findViewById(R.id.logo), getString(R.string.login));
                startActivity(emailLogin, options.toBundle());
                break;
            case R.id.txt_register:
                startActivity(new Intent(this, RegisterActivity.class));
                break;
            case R.id.txt_skip:
                startActivity(new Intent(this, MainActivity.class));
                finish();
                break;
        }
    }
}
