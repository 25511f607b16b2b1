/*
 * Connects RegisterActivity to its layout in the same way. It fills four text fields and two
 * clickable text views, and forwards clicks on register, login and skip to onViewClicked through
 * debouncing listeners. unbind clears the fields, detaches the three listeners and throws if
 * called twice.
 */
package app.NorlaVia.com.view.avtivities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TextInputEditText;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.NorlaVia.com.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * ButterKnife binder for RegisterActivity. It fills the form's fields and sends clicks on login,
 * register and skip to onViewClicked.
 */
public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  private View view2131296745;

  private View view2131296725;

  private View view2131296640;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    target.edtFullname = Utils.findRequiredViewAsType(source, R.id.edt_fullname, "field 'edtFullname'", EditText.class);
    target.edtEmail = Utils.findRequiredViewAsType(source, R.id.edt_email, "field 'edtEmail'", EditText.class);
    target.edtMobile = Utils.findRequiredViewAsType(source, R.id.edt_mobile, "field 'edtMobile'", EditText.class);
    view = Utils.findRequiredView(source, R.id.txt_register, "field 'txtRegister' and method 'onViewClicked'");
    target.txtRegister = Utils.castView(view, R.id.txt_register, "field 'txtRegister'", TextView.class);
    view2131296745 = view;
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
    // The cast fails with an exception if the layout's edt_password is not a TextInputEditText.
    target.edtPassword = Utils.findRequiredViewAsType(source, R.id.edt_password, "field 'edtPassword'", TextInputEditText.class);
    // skip is bound only for its click and has no field on the activity. Its view is kept only
    // here, so that unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.skip, "method 'onViewClicked'");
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
    RegisterActivity target = this.target;
    // A repeat call throws because target was nulled by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtFullname = null;
    target.edtEmail = null;
    target.edtMobile = null;
    target.txtRegister = null;
    target.txtLogin = null;
    target.edtPassword = null;

    // unbind clears only the six views that have fields on the activity, while all three clickable
    // views lose their listeners.
    view2131296745.setOnClickListener(null);
    view2131296745 = null;
    view2131296725.setOnClickListener(null);
    view2131296725 = null;
    view2131296640.setOnClickListener(null);
    view2131296640 = null;
  }
}
