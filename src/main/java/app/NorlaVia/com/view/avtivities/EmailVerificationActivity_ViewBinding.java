/*
 * Wires EmailVerificationActivity's fields to the views in its layout. Clicks on the back image,
 * the resend text and the submit text are all routed to the activity's onViewClicked. The
 * constructor looks up each view by id, casts it to the field's type and keeps the three
 * click-bound views, so that unbind can later detach their listeners and drop every reference.
 * unbind may run only once per binding.
 */
package app.NorlaVia.com.view.avtivities;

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

public class EmailVerificationActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; that null state is how a second unbind call is detected.
   */
  private EmailVerificationActivity target;

  /**
   * Kept only so that unbind can remove the click listener set on this view.
   */
  private View view2131296292;

  private View view2131296747;

  private View view2131296759;

  @UiThread
  public EmailVerificationActivity_ViewBinding(EmailVerificationActivity target) {
    // The window's decor view is the root that is searched, so the activity's content must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EmailVerificationActivity_ViewBinding(final EmailVerificationActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not found, and the text naming the field and method
    // goes into that message.
    view = Utils.findRequiredView(source, R.id.back_image, "field 'backImage' and method 'onViewClicked'");
    target.backImage = Utils.castView(view, R.id.back_image, "field 'backImage'", ImageView.class);
    view2131296292 = view;
    // The debouncing listener drops a click that comes right after another handled click, so a
    // quick double tap does not fire two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.txtHeaderTitle = Utils.findRequiredViewAsType(source, R.id.txt_header_title, "field 'txtHeaderTitle'", TextView.class);
    target.headerBack = Utils.findRequiredViewAsType(source, R.id.header_back, "field 'headerBack'", LinearLayout.class);
    target.txtConformation = Utils.findRequiredViewAsType(source, R.id.txt_conformation, "field 'txtConformation'", TextView.class);
    target.edtConfirmCode = Utils.findRequiredViewAsType(source, R.id.edt_confirmCode, "field 'edtConfirmCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.txt_resend, "field 'txtResend' and method 'onViewClicked'");
    target.txtResend = Utils.castView(view, R.id.txt_resend, "field 'txtResend'", TextView.class);
    view2131296747 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_submit, "field 'txtSubmit' and method 'onViewClicked'");
    target.txtSubmit = Utils.castView(view, R.id.txt_submit, "field 'txtSubmit'", TextView.class);
    view2131296759 = view;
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
    EmailVerificationActivity target = this.target;
    // A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backImage = null;
    target.txtHeaderTitle = null;
    target.headerBack = null;
    target.txtConformation = null;
    target.edtConfirmCode = null;
    target.txtResend = null;
    target.txtSubmit = null;

    // Removing the listeners means the views no longer hold the anonymous listeners, which
    // reference the target activity.
    view2131296292.setOnClickListener(null);
    view2131296292 = null;
    view2131296747.setOnClickListener(null);
    view2131296747 = null;
    view2131296759.setOnClickListener(null);
    view2131296759 = null;
  }
}
