/*
 * Binds the new-password screen's views onto a CreateNewPasswordFragment and routes taps on back
 * and submit to its onViewClicked. unbind may run only once; it clears the fields and detaches
 * both listeners.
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

public class CreateNewPasswordFragment_ViewBinding implements Unbinder {
  private CreateNewPasswordFragment target;

  /**
   * Kept only so that unbind can remove the back and submit listeners.
   */
  private View view2131296292;

  private View view2131296759;

  /**
   * Every lookup is required: a missing id or a wrong view type throws here, instead of leaving a
   * null field for the fragment to hit later.
   */
  @UiThread
  public CreateNewPasswordFragment_ViewBinding(final CreateNewPasswordFragment target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back_image, "field 'backImage' and method 'onViewClicked'");
    target.backImage = Utils.castView(view, R.id.back_image, "field 'backImage'", ImageView.class);
    view2131296292 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The header, title and password fields take no listener, so each is looked up and cast in a
    // single step.
    target.txtHeaderTitle = Utils.findRequiredViewAsType(source, R.id.txt_header_title, "field 'txtHeaderTitle'", TextView.class);
    target.headerBack = Utils.findRequiredViewAsType(source, R.id.header_back, "field 'headerBack'", LinearLayout.class);
    target.txtConformation = Utils.findRequiredViewAsType(source, R.id.txt_conformation, "field 'txtConformation'", TextView.class);
    target.edtNewpassword = Utils.findRequiredViewAsType(source, R.id.edt_newpassword, "field 'edtNewpassword'", EditText.class);
    target.edtConfirmpassword = Utils.findRequiredViewAsType(source, R.id.edt_confirmpassword, "field 'edtConfirmpassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.txt_submit, "field 'txtSubmit' and method 'onViewClicked'");
    target.txtSubmit = Utils.castView(view, R.id.txt_submit, "field 'txtSubmit'", TextView.class);
    view2131296759 = view;
    // Debounced, so a rapid double tap calls onViewClicked once; this matters for submit, where
    // each call can send a request.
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
    CreateNewPasswordFragment target = this.target;
    // Throws on a second call, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backImage = null;
    target.txtHeaderTitle = null;
    target.headerBack = null;
    target.txtConformation = null;
    target.edtNewpassword = null;
    target.edtConfirmpassword = null;
    target.txtSubmit = null;

    // Listeners come off the stored views, since the fragment's fields have just been set to null.
    view2131296292.setOnClickListener(null);
    view2131296292 = null;
    view2131296759.setOnClickListener(null);
    view2131296759 = null;
  }
}
