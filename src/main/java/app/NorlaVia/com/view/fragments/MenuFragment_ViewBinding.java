/*
 * Binds ten views of the fragment's layout into its fields. Five of them also get debouncing
 * listeners that pass the clicked view to one onViewClicked method, and each of those five is
 * remembered in its own field here. unbind nulls the fragment's fields first, then detaches and
 * forgets the five listeners. It throws if the binding was already cleared.
 */
package app.NorlaVia.com.view.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import app.NorlaVia.com.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds MenuFragment's rows and routes clicks on close, history, home, my bookings and support to
 * onViewClicked.
 */
public class MenuFragment_ViewBinding implements Unbinder {
  private MenuFragment target;

  /**
   * These five fields hold rel_supportMain, rel_historyMain, rel_homeMain, rel_myBookingsMain and
   * icon_close, in that order. They are used only by unbind, to reach the views whose listeners it
   * must remove.
   */
  private View view2131296617;

  private View view2131296603;

  private View view2131296606;

  private View view2131296612;

  private View view2131296445;

  @UiThread
  public MenuFragment_ViewBinding(final MenuFragment target, View source) {
    this.target = target;

    View view;
    // Only the ...Main rows and icon_close take clicks; rel_mybookings, linear1, rel_support,
    // rel_home and rel_history are bound as plain fields.
    target.relMybookings = Utils.findRequiredViewAsType(source, R.id.rel_mybookings, "field 'relMybookings'", RelativeLayout.class);
    target.linear1 = Utils.findRequiredViewAsType(source, R.id.linear1, "field 'linear1'", LinearLayout.class);
    target.relSupport = Utils.findRequiredViewAsType(source, R.id.rel_support, "field 'relSupport'", RelativeLayout.class);
    // The failure message names both the field and the method because the id is needed for both; a
    // missing id throws here.
    view = Utils.findRequiredView(source, R.id.rel_supportMain, "field 'relSupportMain' and method 'onViewClicked'");
    target.relSupportMain = Utils.castView(view, R.id.rel_supportMain, "field 'relSupportMain'", RelativeLayout.class);
    view2131296617 = view;
    // Debouncing ignores further clicks until the main thread re-enables the listener, so a double
    // tap on a row forwards one click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five clickable views share this handler, so the passed view is what distinguishes
        // them.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_historyMain, "field 'relHistoryMain' and method 'onViewClicked'");
    target.relHistoryMain = Utils.castView(view, R.id.rel_historyMain, "field 'relHistoryMain'", RelativeLayout.class);
    view2131296603 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_homeMain, "field 'relHomeMain' and method 'onViewClicked'");
    target.relHomeMain = Utils.castView(view, R.id.rel_homeMain, "field 'relHomeMain'", RelativeLayout.class);
    view2131296606 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_myBookingsMain, "field 'relMyBookingsMain' and method 'onViewClicked'");
    target.relMyBookingsMain = Utils.castView(view, R.id.rel_myBookingsMain, "field 'relMyBookingsMain'", RelativeLayout.class);
    view2131296612 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.icon_close, "field 'iconClose' and method 'onViewClicked'");
    // iconClose is cast to RelativeLayout, so the view with this id must be a RelativeLayout, or
    // castView throws.
    target.iconClose = Utils.castView(view, R.id.icon_close, "field 'iconClose'", RelativeLayout.class);
    view2131296445 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.relHome = Utils.findRequiredViewAsType(source, R.id.rel_home, "field 'relHome'", RelativeLayout.class);
    target.relHistory = Utils.findRequiredViewAsType(source, R.id.rel_history, "field 'relHistory'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MenuFragment target = this.target;
    // A second call finds target already null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.relMybookings = null;
    target.linear1 = null;
    target.relSupport = null;
    target.relSupportMain = null;
    target.relHistoryMain = null;
    target.relHomeMain = null;
    target.relMyBookingsMain = null;
    target.iconClose = null;
    target.relHome = null;
    target.relHistory = null;

    // This object holds its own references to the five views, so their listeners can still be
    // removed after the fragment's fields were nulled above. Removing them frees the anonymous
    // classes that captured the fragment.
    view2131296617.setOnClickListener(null);
    view2131296617 = null;
    view2131296603.setOnClickListener(null);
    view2131296603 = null;
    view2131296606.setOnClickListener(null);
    view2131296606 = null;
    view2131296612.setOnClickListener(null);
    view2131296612 = null;
    view2131296445.setOnClickListener(null);
    view2131296445 = null;
  }
}
