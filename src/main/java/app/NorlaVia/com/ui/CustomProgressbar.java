/*
 * Builds the progress dialog from the custom_progressbar layout in a window with no title and a
 * transparent background, so only the layout itself shows.
 */
package app.NorlaVia.com.ui;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;

import app.NorlaVia.com.R;

/**
 * The one progress dialog shown while a call runs.
 */
public class CustomProgressbar {
    public static Dialog progressDialog;

    public static Dialog showProgressDialog(Activity activity) {
        Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.custom_progressbar);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Back presses and outside taps cannot close it; only dismiss() does.
        dialog.setCancelable(false);
        return dialog;
    }
}
