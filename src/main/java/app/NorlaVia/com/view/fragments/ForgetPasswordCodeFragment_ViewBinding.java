/*
 * The constructor finds seven views, casts each into the fragment's matching field and attaches
 * debouncing click listeners to three of them. Each listener forwards the clicked view to the
 * fragment's one onViewClicked method. The three clicked views are also kept in fields of this
 * object, so unbind can detach their listeners after it has nulled the fragment's fields. The
 * constructor must come first, and unbind may follow once; a second unbind throws.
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

/**
 * Binds ForgetPasswordCodeFragment's views and routes clicks on back_image, txt_changepassword and
 * txt_resend to onViewClicked.
 */
public class ForgetPasswordCodeFragment_ViewBinding implements Unbinder {
  private ForgetPasswordCodeFragment target;

  /**
   * Kept only so unbind can remove the back_image listener.
   */
  private View view2131296292;

  /**
   * Kept only so unbind can remove the txt_changepassword listener.
   */
  private View view2131296700;

  /**
   * Kept only so unbind can remove the txt_resend listener.
   */
  private View view2131296747;

  @UiThread
  public ForgetPasswordCodeFragment_ViewBinding(final ForgetPasswordCodeFragment target, View source) {
    this.target = target;

    // Reused for each clicked view: findRequiredView fetches it untyped for the listener, and
    // castView then checks its type before it goes into the field.
    View view;
    target.txtBack = Utils.findRequiredViewAsType(source, R.id.txt_back, "field 'txtBack'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back_image, "field 'backImage' and method 'onViewClicked'");
    target.backImage = Utils.castView(view, R.id.back_image, "field 'backImage'", ImageView.class);
    view2131296292 = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has run its posted
    // re-enable, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three views share this handler, so the view passed in is what tells them apart.
        target.onViewClicked(p0);
      }
    });
    target.txtHeaderTitle = Utils.findRequiredViewAsType(source, R.id.txt_header_title, "field 'txtHeaderTitle'", TextView.class);
    target.headerBack = Utils.findRequiredViewAsType(source, R.id.header_back, "field 'headerBack'", LinearLayout.class);
    target.edtConfirmCode = Utils.findRequiredViewAsType(source, R.id.edt_confirmCode, "field 'edtConfirmCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.txt_changepassword, "field 'txtChangepassword' and method 'onViewClicked'");
    target.txtChangepassword = Utils.castView(view, R.id.txt_changepassword, "field 'txtChangepassword'", TextView.class);
    view2131296700 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_resend, "field 'txtResend' and method 'onViewClicked'");
    target.txtResend = Utils.castView(view, R.id.txt_resend, "field 'txtResend'", TextView.class);
    view2131296747 = view;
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
    ForgetPasswordCodeFragment target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtBack = null;
    target.backImage = null;
    target.txtHeaderTitle = null;
    target.headerBack = null;
    target.edtConfirmCode = null;
    target.txtChangepassword = null;
    target.txtResend = null;

    // Removing each listener drops the anonymous class that captured the fragment, so these views
    // stop keeping it reachable.
    view2131296292.setOnClickListener(null);
    view2131296292 = null;
    view2131296700.setOnClickListener(null);
    view2131296700 = null;
    view2131296747.setOnClickListener(null);
    view2131296747 = null;
  }
}
