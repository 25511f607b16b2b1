/*
 * Abstract base for the app's activities. onCreate inflates the layout id that a subclass
 * supplies, then stores the activity in the static mContext and mActivity fields, so these point
 * at the most recently created activity. Helper methods swap fragments into the flContent or
 * flContent_detail containers, show dialogs and toasts, and switch the window to a full-screen
 * layout. One Retrofit API client is kept in a static field that every subclass shares.
 */
package app.NorlaVia.com.base;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import app.NorlaVia.com.R;
import app.NorlaVia.com.http.MeroShowApiInterface;
import app.NorlaVia.com.http.ServiceGenerator;
import app.NorlaVia.com.util.Util;

public abstract class BaseActivity extends AppCompatActivity {
    /**
     * Static, so it outlives the activity that set it; each new activity's onCreate overwrites it.
     */
    public static Context mContext;
    public static Activity mActivity;
    /**
     * Built during class initialization, before any onCreate can run, so mContext and mActivity
     * are still null when they are passed to createService.
     */
    protected static MeroShowApiInterface mApiInterface = getApiInterfaceInstance();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutResourceId());
        mContext = this;
        mActivity = this;
    }

    protected abstract int getLayoutResourceId();


    /**
     * Replaces the flContent fragment without a back-stack entry, so Back does not return to the
     * previous fragment; plain commit() throws IllegalStateException if the activity state has
     * already been saved.
     */
    protected void openFragmentNoHistory(Fragment fragment, String tag) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        ft.replace(R.id.flContent, fragment, tag);
        ft.commit();
    }
    protected void openFragment(Fragment fragment, String tag) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        // The tag doubles as the back-stack entry name; commitAllowingStateLoss lets this run
        // after state is saved, but then the change can be lost if the activity is restored.
        ft.addToBackStack(tag);
        ft.replace(R.id.flContent, fragment, tag);
        ft.commitAllowingStateLoss();
    }

    public void showAlertDialog(String title, String message) {
        final android.app.AlertDialog.Builder alertDialog;
        android.app.AlertDialog alertDialog1;

        alertDialog = new android.app.AlertDialog.Builder(
                new ContextThemeWrapper(this, R.style.myDialog));
        alertDialog.setTitle(title);
        alertDialog.setMessage(message);

        // Not cancelable, so Back or a touch outside cannot close it; the retry-labelled button
        // only dismisses the dialog and starts no retry.
        alertDialog.setCancelable(false);

        alertDialog.setPositiveButton(getResources().getString(R.string.retry_caption),
                new DialogInterface.OnClickListener() {
                    public void onClick(final DialogInterface dialog, int which) {

                        dialog.dismiss();

                    }
                });

        alertDialog1 = alertDialog.create();
        alertDialog1.show();
    }

    public void toast(String message) {
        // Uses the static mContext, which is the latest created activity and not necessarily this
        // one.
        Util.toast(mContext, message);
    }

    public void makeFullScreenActivity() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Window w = getWindow();
            w.setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
            // This first call is overwritten by the next one, because setSystemUiVisibility
            // replaces the flags rather than adding to them; the final set is stable layout,
            // layout behind the navigation bar and sticky immersive mode.
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        }
    }

    private static MeroShowApiInterface getApiInterfaceInstance() {
        // Lazy: creates the client only when the field is null and returns the cached one
        // afterwards.
        if (mApiInterface == null) {
            mApiInterface = ServiceGenerator.createService(MeroShowApiInterface.class, mContext, mActivity);
        }
        return mApiInterface;
    }

    public void customErrorDialog(Context context, String title, String message) {
        // Full-screen translucent theme with no title; the custom layout must contain dialogTitle,
        // dialogBody and dialogOk, or a lookup returns null and the setText or listener call
        // throws.
        final Dialog dialog_main = new Dialog(context, android.R.style.Theme_Translucent_NoTitleBar);
        dialog_main.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog_main.setContentView(R.layout.custom_dialog_view);
        // Not cancelable, so the OK view is the only way to close it.
        dialog_main.setCancelable(false);

        TextView dialog_title = (TextView) dialog_main.findViewById(R.id.dialogTitle);
        TextView dialog_body = (TextView) dialog_main.findViewById(R.id.dialogBody);
        TextView dialog_ok = (TextView) dialog_main.findViewById(R.id.dialogOk);

        dialog_title.setText(title);
        dialog_body.setText(message);

        dialog_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog_main.dismiss();
            }
        });
        dialog_main.show();
    }

    protected void openDetailFragment(Fragment fragment, FragmentManager fragmentManager, String tag) {

        // Fade animations cover enter, exit and both back-stack pop directions; the tag names both
        // the fragment and its back-stack entry, and plain commit() throws once state is saved.
        fragmentManager.beginTransaction()
                .setCustomAnimations(R.anim.fade_in, R.anim.fade_out,
                        R.anim.fade_in,
                        R.anim.fade_out)
                .replace(R.id.flContent_detail, fragment, tag)
                .addToBackStack(tag)
                .commit();
    }
}
