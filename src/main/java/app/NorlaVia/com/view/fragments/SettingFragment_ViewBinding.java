/*
 * Wires SettingFragment's annotated fields and click handler. The constructor finds each required
 * view in the inflated layout, casts it into the fragment's field, and routes clicks on the back
 * image and change-password row to onViewClicked. unbind reverses all of this.
 */
package app.NorlaVia.com.view.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import app.NorlaVia.com.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SettingFragment_ViewBinding implements Unbinder {
  private SettingFragment target;

  /**
   * The two clickable views are kept here so unbind can take their listeners off after the
   * fragment's fields are nulled.
   */
  private View backImageView;
  private View linChangepasswordView;

  @UiThread
  public SettingFragment_ViewBinding(final SettingFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is not in the layout, and the string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.back_image, "field 'backImage' and method 'onViewClicked'");
    target.backImage = Utils.castView(view, R.id.back_image, "field 'backImage'", ImageView.class);
    backImageView = view;
    // The debouncing listener ignores a click that arrives while another is still being
    // dispatched, so a double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.txtHeaderTitle = Utils.findRequiredViewAsType(source, R.id.txt_header_title, "field 'txtHeaderTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lin_changepassword, "field 'linChangepassword' and method 'onViewClicked'");
    target.linChangepassword = Utils.castView(view, R.id.lin_changepassword, "field 'linChangepassword'", LinearLayout.class);
    linChangepasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.headerBack = Utils.findRequiredViewAsType(source, R.id.header_back, "field 'headerBack'", LinearLayout.class);
    target.spnReminder = Utils.findRequiredViewAsType(source, R.id.spn_reminder, "field 'spnReminder'", Spinner.class);
    target.switchNotification = Utils.findRequiredViewAsType(source, R.id.switch_notification, "field 'switchNotification'", SwitchCompat.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingFragment target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backImage = null;
    target.txtHeaderTitle = null;
    target.linChangepassword = null;
    target.headerBack = null;
    target.spnReminder = null;
    target.switchNotification = null;

    backImageView.setOnClickListener(null);
    backImageView = null;
    linChangepasswordView.setOnClickListener(null);
    linChangepasswordView = null;
  }
}
