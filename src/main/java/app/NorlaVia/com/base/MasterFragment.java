/*
 * Base fragment that gives subclasses fragment navigation, toasts, connectivity checks and
 * dialogs. Field initializers run at construction, before the fragment is attached, so the API
 * client is built while mContext is null and getActivity() returns null; the socket comes from
 * MeroShowsApplication.getSocket(). onCreate then fills mContext and mFragmentManager from the
 * host activity. Helpers that use these fields need onCreate to have run first, or they fail on
 * null. Fragment changes go through the activity's fragment manager, not a child manager.
 */
package app.NorlaVia.com.base;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;
import android.widget.Toast;

import app.NorlaVia.com.MeroShowsApplication;
import app.NorlaVia.com.R;
import app.NorlaVia.com.http.MeroShowApiInterface;
import app.NorlaVia.com.http.ServiceGenerator;
import app.NorlaVia.com.util.Util;
import app.NorlaVia.com.view.models.eventbus.HallSeatCheck;

import io.socket.client.Socket;

public class MasterFragment extends Fragment {

    public FragmentManager mFragmentManager;
    public FragmentTransaction mFragmentTransaction;
    public Context mContext;
    public HallSeatCheck hallSeatCheck;

    /**
     * The field is still null when this initializer runs, so getApiInterfaceInstance calls
     * createService once for each new fragment instance.
     */
    protected MeroShowApiInterface mApiInterface = getApiInterfaceInstance();

    //for socket connection
    protected Socket socket = MeroShowsApplication.getSocket();

    private MeroShowApiInterface getApiInterfaceInstance() {
        if (mApiInterface == null) {
            mApiInterface = ServiceGenerator.createService(MeroShowApiInterface.class, mContext,getActivity());
        }
        return mApiInterface;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = getActivity();
        // The activity's manager, so transactions made through it change the activity's
        // containers, not views inside this fragment.
        mFragmentManager = getActivity().getSupportFragmentManager();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }



    public void showToast(String message) {
        // mContext is null until onCreate has run.
        Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();
    }

    public boolean checkInternetConnection() {
        return Util.checkInternetConnection(mContext);
    }

    /**
     * No back-stack entry; commitAllowingStateLoss allows the call after state is saved, but then
     * the change may be lost on restore.
     */
    protected void openFragmentNoHistory(Fragment fragment){
        mFragmentTransaction = mFragmentManager.beginTransaction();
        mFragmentTransaction.replace(R.id.flContent, fragment);
        mFragmentTransaction.commitAllowingStateLoss();
    }

    protected void openFragment(Fragment fragment) {
        mFragmentTransaction = mFragmentManager.beginTransaction();
        // A null back-stack name means this entry cannot be popped by name, only from the top of
        // the stack.
        mFragmentTransaction.addToBackStack(null);
        mFragmentTransaction.replace(R.id.flContent,fragment);
        mFragmentTransaction.commitAllowingStateLoss();
    }

    protected void openFragment(Fragment fragment, FragmentManager fragmentManager, String tag) {
        // Uses the caller's manager and plain commit(), which throws IllegalStateException once
        // state is saved.
        fragmentManager.beginTransaction()
                .replace(R.id.flContent, fragment, tag)
                .addToBackStack(tag)
                .commit();
    }

    protected void openDetailFragment(Fragment fragment) {
        // This local shadows the field and reads the activity's manager afresh, so this overload
        // does not depend on onCreate having set mFragmentManager.
        FragmentManager mFragmentManager = getActivity().getSupportFragmentManager();
        FragmentTransaction transaction = mFragmentManager.beginTransaction();
        transaction.replace(R.id.flContent_detail, fragment);
        transaction.addToBackStack(null);
        transaction.commit();

    }

    protected void openDetailFragment(Fragment fragment, FragmentManager fragmentManager, String tag) {
        // Uses add, not replace: the earlier detail fragment stays in flContent_detail beneath the
        // new one, and Back removes only the new one.
        fragmentManager.beginTransaction()
                .setCustomAnimations(R.anim.fade_in, R.anim.fade_out,
                        R.anim.fade_in,
                        R.anim.fade_out)
                .add(R.id.flContent_detail, fragment, tag)
                .addToBackStack(tag)
                .commit();
    }

    public void showDialog(Context context, String title, String message) {

        // Uses the caller's context and the AppCompatAlertDialogStyle theme; the dialog stays
        // cancelable by default, so Back also closes it.
        new AlertDialog.Builder(context, R.style.AppCompatAlertDialogStyle)
                .setTitle(title)
                .setMessage(message)

                // The dialog is automatically dismissed when a dialog button is clicked.
                .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                    }
                })
                .setIcon(android.R.drawable.ic_dialog_alert)
                .show();
    }

    public void noInternetConnectionDialog(Context mContext) {
        // The parameter shadows the mContext field, so the dialog uses whatever context the caller
        // passes in.
        showDialog(mContext, "Oops!", "No Internet Connection!!!\nPlease check your network setting");
    }

    public void customErrorDialog(Context context, String title, String message) {
        // Same as BaseActivity's customErrorDialog: it is not cancelable, only the dialogOk view
        // closes it, and the layout must hold all three ids.
        final Dialog dialog_main = new Dialog(context, android.R.style.Theme_Translucent_NoTitleBar);
        dialog_main.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog_main.setContentView(R.layout.custom_dialog_view);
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


}
