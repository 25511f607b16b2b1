/*
 * Connects EmailLoginActivity's layout to its fields. The constructor finds each view under the
 * given root, casts it to its field's type and stores it on the target. For six clickable views it
 * also keeps the view here and sets a listener that forwards to onViewClicked. unbind undoes this
 * once, clearing the target's fields and those listeners. Every lookup is required, so binding
 * must run after the activity's content view is set.
 */
package app.NorlaVia.com.view.avtivities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TextInputEditText;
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
 * ButterKnife binder for EmailLoginActivity. It fills the annotated fields and sends clicks on
 * the logo, forgotten password, login, register, skip and back to onViewClicked.
 */
public class EmailLoginActivity_ViewBinding implements Unbinder {
  private EmailLoginActivity target;

  /**
   * The six clickable views are kept so unbind can remove their listeners; the other bound views
   * need no such handle.
   */
  private View view2131296406;

  private View view2131296712;

  private View view2131296725;

  private View view2131296733;

  private View view2131296640;

  private View view2131296291;

  @UiThread
  public EmailLoginActivity_ViewBinding(EmailLoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EmailLoginActivity_ViewBinding(final EmailLoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from the layout, naming the field and method
    // in its message; castView throws when the view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.icon_meroshow, "field 'iconMeroshow' and method 'onViewClicked'");
    target.iconMeroshow = Utils.castView(view, R.id.icon_meroshow, "field 'iconMeroshow'", ImageView.class);
    view2131296406 = view;
    // DebouncingOnClickListener ignores further clicks until the main thread runs its re-enable.
    // Its flag is shared, so a quick second tap on any of these views is dropped, not just on this
    // one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All six listeners call the same method; onViewClicked tells them apart by the view it
        // receives.
        target.onViewClicked(p0);
      }
    });
    // Views with no click handler are found and cast in one step.
    target.edtUsername = Utils.findRequiredViewAsType(source, R.id.edt_username, "field 'edtUsername'", EditText.class);
    target.edtPassword = Utils.findRequiredViewAsType(source, R.id.edt_password, "field 'edtPassword'", TextInputEditText.class);
    view = Utils.findRequiredView(source, R.id.txt_forgot_password, "field 'txtForgotPassword' and method 'onViewClicked'");
    target.txtForgotPassword = Utils.castView(view, R.id.txt_forgot_password, "field 'txtForgotPassword'", TextView.class);
    view2131296712 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_login, "field 'txtLogin' and method 'onViewClicked'");
    target.txtLogin = Utils.castView(view, R.id.txt_login, "field 'txtLogin'", TextView.class);
    view2131296725 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_new_register, "field 'txtNewRegister' and method 'onViewClicked'");
    target.txtNewRegister = Utils.castView(view, R.id.txt_new_register, "field 'txtNewRegister'", TextView.class);
    view2131296733 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.linearLogin = Utils.findRequiredViewAsType(source, R.id.linear_login, "field 'linearLogin'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.skip, "field 'skip' and method 'onViewClicked'");
    target.skip = Utils.castView(view, R.id.skip, "field 'skip'", TextView.class);
    view2131296640 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", TextView.class);
    view2131296291 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.linearNewRegister = Utils.findRequiredViewAsType(source, R.id.linear_new_register, "field 'linearNewRegister'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EmailLoginActivity target = this.target;
    // Checked before anything is cleared, so a second call fails at once rather than reaching the
    // already nulled view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the target first means this binder no longer keeps the activity reachable.
    this.target = null;

    // After this the activity's bound fields are null, so activity code that runs later must not
    // use them.
    target.iconMeroshow = null;
    target.edtUsername = null;
    target.edtPassword = null;
    target.txtForgotPassword = null;
    target.txtLogin = null;
    target.txtNewRegister = null;
    target.linearLogin = null;
    target.skip = null;
    target.back = null;
    target.linearNewRegister = null;

    // Removing each listener cuts the link from the view back to the target, which the anonymous
    // listeners capture.
    view2131296406.setOnClickListener(null);
    view2131296406 = null;
    view2131296712.setOnClickListener(null);
    view2131296712 = null;
    view2131296725.setOnClickListener(null);
    view2131296725 = null;
    view2131296733.setOnClickListener(null);
    view2131296733 = null;
    view2131296640.setOnClickListener(null);
    view2131296640 = null;
    view2131296291.setOnClickListener(null);
    view2131296291 = null;
  }
}
