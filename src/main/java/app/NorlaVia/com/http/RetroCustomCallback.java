/*
 * Retrofit callback base that manages one progress dialog held in the static
 * CustomProgressbar.progressDialog. The constructor dismisses any dialog already there and, if
 * asked, shows a new one, so create the callback right when the request is enqueued. onResponse
 * and onFailure dismiss the dialog and then pass the call to the abstract hooks. Retrofit calls
 * onResponse for every HTTP status, including errors, so onResponseCustom has to check the
 * response itself. Exceptions from the dialog or the hooks are caught and printed, not rethrown.
 */
package app.NorlaVia.com.http;

import android.app.Activity;
import android.content.Context;

import app.NorlaVia.com.ui.CustomProgressbar;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public abstract class RetroCustomCallback<T> extends BaseCallBack<T> implements Callback<T> {
    Context mContext;
    Activity mActivity;
    boolean showProgres;

    public RetroCustomCallback(Context mContext, boolean showProgres, Activity activity) {
        this.mContext = mContext;
        this.showProgres = showProgres;
        mActivity = activity;

        try {
            // The field is shared, so a new callback closes the previous request's dialog, and
            // whichever response arrives first closes the one that is showing.
            if (CustomProgressbar.progressDialog != null) {
                CustomProgressbar.progressDialog.dismiss();
            }
            if (showProgres) {
                CustomProgressbar.progressDialog = CustomProgressbar.showProgressDialog(mActivity);
                CustomProgressbar.progressDialog.show();
            }
        } catch (Exception ex) {
            System.out.println("Dialog>>" + ex.toString());
        }


    }

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        System.out.println("Response Code is == " + response.code());
        try {
            if (CustomProgressbar.progressDialog != null) {
                CustomProgressbar.progressDialog.dismiss();
            }
            onResponseCustom(call, response);
        } catch (Exception ex) {
            System.out.println("Dialog>>" + ex.toString());
        }

    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        try {
            if (CustomProgressbar.progressDialog != null) {
                if (CustomProgressbar.progressDialog.isShowing()) {
                    CustomProgressbar.progressDialog.dismiss();
                }
            }
            onFailureCustom(call, t);
        } catch (Exception ex) {
            System.out.println("Dialog>>" + ex.toString());
        }

    }
}
