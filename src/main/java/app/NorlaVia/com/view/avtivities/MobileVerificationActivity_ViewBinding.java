/*
 * Connects MobileVerificationActivity to its layout. The constructor finds each required view
 * under source, casts it into the activity's field and, for the four clickable views, keeps its
 * own reference and attaches a debouncing listener that forwards to onViewClicked. unbind undoes
 * this: it nulls the activity's fields and detaches the four listeners through the kept
 * references. The binder must be built after the layout is in place and unbound once.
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

/**
 * ButterKnife binder for MobileVerificationActivity. It fills the annotated fields and sends
 * clicks on back, resend, submit and skip to onViewClicked.
 */
public class MobileVerificationActivity_ViewBinding implements Unbinder {
  private MobileVerificationActivity target;

  private View view2131296292;

  private View view2131296747;

  private View view2131296759;

  private View view2131296640;

  @UiThread
  public MobileVerificationActivity_ViewBinding(MobileVerificationActivity target) {
    // The decor view is the search root, so the activity's content must already be set, or the
    // required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MobileVerificationActivity_ViewBinding(final MobileVerificationActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing. The description string names the field and
    // method in that exception's message.
    view = Utils.findRequiredView(source, R.id.back_image, "field 'backImage' and method 'onViewClicked'");
    target.backImage = Utils.castView(view, R.id.back_image, "field 'backImage'", ImageView.class);
    view2131296292 = view;
    // The debouncing listener ignores further clicks that arrive before the main thread has
    // handled the first one, so a double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click binding are found and cast in one step, and no reference to them is
    // kept here.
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
    view = Utils.findRequiredView(source, R.id.skip, "field 'skip' and method 'onViewClicked'");
    target.skip = Utils.castView(view, R.id.skip, "field 'skip'", TextView.class);
    view2131296640 = view;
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
    MobileVerificationActivity target = this.target;
    // target is cleared first, so a second unbind hits this check and throws instead of touching
    // nulled views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backImage = null;
    target.txtHeaderTitle = null;
    target.headerBack = null;
    target.txtConformation = null;
    target.edtConfirmCode = null;
    target.txtResend = null;
    target.txtSubmit = null;
    target.skip = null;

    // Detaching each listener removes the views' reference to the activity through the anonymous
    // listener.
    view2131296292.setOnClickListener(null);
    view2131296292 = null;
    view2131296747.setOnClickListener(null);
    view2131296747 = null;
    view2131296759.setOnClickListener(null);
    view2131296759 = null;
    view2131296640.setOnClickListener(null);
    view2131296640 = null;
  }
}
