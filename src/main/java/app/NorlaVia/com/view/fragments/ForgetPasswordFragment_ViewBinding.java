/*
 * Binds a ForgetPasswordFragment to its layout: it stores six views on the fragment and routes
 * clicks on the back image and the send-code label to onViewClicked through debouncing listeners.
 * unbind clears those fields and listeners, and it throws if called a second time.
 */
package app.NorlaVia.com.view.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.NorlaVia.com.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ForgetPasswordFragment_ViewBinding implements Unbinder {
  private ForgetPasswordFragment target;

  /**
   * Held only so unbind can detach the back image's listener; the next field does the same for the
   * send-code label.
   */
  private View view2131296292;

  private View view2131296755;

  @UiThread
  public ForgetPasswordFragment_ViewBinding(final ForgetPasswordFragment target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong type fails here, with the field name in the message.
    view = Utils.findRequiredView(source, R.id.back_image, "field 'backImage' and method 'onViewClicked'");
    target.backImage = Utils.castView(view, R.id.back_image, "field 'backImage'", ImageView.class);
    view2131296292 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without handlers are found and cast in one step and need no stored reference.
    target.txtHeaderTitle = Utils.findRequiredViewAsType(source, R.id.txt_header_title, "field 'txtHeaderTitle'", TextView.class);
    target.headerBack = Utils.findRequiredViewAsType(source, R.id.header_back, "field 'headerBack'", LinearLayout.class);
    target.txtConformation = Utils.findRequiredViewAsType(source, R.id.txt_conformation, "field 'txtConformation'", TextView.class);
    target.edtEmailormobile = Utils.findRequiredViewAsType(source, R.id.edt_emailormobile, "field 'edtEmailormobile'", EditText.class);
    view = Utils.findRequiredView(source, R.id.txt_sendCode, "field 'txtSendCode' and method 'onViewClicked'");
    target.txtSendCode = Utils.castView(view, R.id.txt_sendCode, "field 'txtSendCode'", TextView.class);
    view2131296755 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ForgetPasswordFragment target = this.target;
    // Clearing target before the fields makes a repeated unbind throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backImage = null;
    target.txtHeaderTitle = null;
    target.headerBack = null;
    target.txtConformation = null;
    target.edtEmailormobile = null;
    target.txtSendCode = null;

    // Removing each listener breaks its link to the fragment, which it holds through the captured
    // target.
    view2131296292.setOnClickListener(null);
    view2131296292 = null;
    view2131296755.setOnClickListener(null);
    view2131296755 = null;
  }
}
