/*
 * The constructor looks up eight views and stores each in the fragment. For each of the three
 * clickable rows it also keeps the view here and installs a debouncing listener that calls the
 * fragment's onViewClicked with that row. unbind reverses both steps: it nulls the fragment's
 * fields, then removes the three listeners through the views held here. The constructor must come
 * before the one allowed unbind; a second unbind throws IllegalStateException.
 */
package app.NorlaVia.com.view.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.NorlaVia.com.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * ButterKnife binder for ProfileFragment: the user labels and rows, with clicks on the edit
 * profile, settings and logout rows sent to onViewClicked.
 */
public class ProfileFragment_ViewBinding implements Unbinder {
  private ProfileFragment target;

  /**
   * These hold the three clickable rows so unbind can still detach their listeners after the
   * fragment's own fields are null.
   */
  private View relEdtProfileView;
  private View relEdtSettingView;
  private View relEdtLogoutView;

  @UiThread
  public ProfileFragment_ViewBinding(final ProfileFragment target, View source) {
    this.target = target;

    View view;
    // Required lookups: a missing id or a view of another type throws, naming the field in the
    // message.
    target.txtUsrName = Utils.findRequiredViewAsType(source, R.id.txt_usrName, "field 'txtUsrName'", TextView.class);
    target.txtUsrEmail = Utils.findRequiredViewAsType(source, R.id.txt_usrEmail, "field 'txtUsrEmail'", TextView.class);
    target.txtUsrMobile = Utils.findRequiredViewAsType(source, R.id.txt_usrMobile, "field 'txtUsrMobile'", TextView.class);
    target.relHome = Utils.findRequiredViewAsType(source, R.id.rel_home, "field 'relHome'", RelativeLayout.class);
    // Two-step lookup for a clickable row: findRequiredView returns the plain View used for the
    // listener, and castView checks and types it for the field.
    view = Utils.findRequiredView(source, R.id.rel_edtProfile, "field 'relEdtProfile' and method 'onViewClicked'");
    target.relEdtProfile = Utils.castView(view, R.id.rel_edtProfile, "field 'relEdtProfile'", RelativeLayout.class);
    relEdtProfileView = view;
    // Debouncing ignores a repeated click until the main thread has handled the first, so a double
    // tap on a row reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The profile, settings and logout rows all share onViewClicked; the view passed is what
        // tells them apart.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_edtSetting, "field 'relEdtSetting' and method 'onViewClicked'");
    target.relEdtSetting = Utils.castView(view, R.id.rel_edtSetting, "field 'relEdtSetting'", RelativeLayout.class);
    relEdtSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.linear1 = Utils.findRequiredViewAsType(source, R.id.linear1, "field 'linear1'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rel_edtLogout, "field 'relEdtLogout' and method 'onViewClicked'");
    target.relEdtLogout = Utils.castView(view, R.id.rel_edtLogout, "field 'relEdtLogout'", RelativeLayout.class);
    relEdtLogoutView = view;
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
    ProfileFragment target = this.target;
    // A repeated unbind fails here instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtUsrName = null;
    target.txtUsrEmail = null;
    target.txtUsrMobile = null;
    target.relHome = null;
    target.relEdtProfile = null;
    target.relEdtSetting = null;
    target.linear1 = null;
    target.relEdtLogout = null;

    // Removing each listener drops the anonymous class that captured the fragment, so the rows no
    // longer keep it reachable.
    relEdtProfileView.setOnClickListener(null);
    relEdtProfileView = null;
    relEdtSettingView.setOnClickListener(null);
    relEdtSettingView = null;
    relEdtLogoutView.setOnClickListener(null);
    relEdtLogoutView = null;
  }
}
