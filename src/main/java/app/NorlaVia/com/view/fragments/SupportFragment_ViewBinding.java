/*
 * Binds four views into SupportFragment, two of which get debouncing click listeners. The two
 * clickable views are kept here so unbind can later detach those listeners. A single unbind call
 * then clears everything; a second one throws.
 */
package app.NorlaVia.com.view.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.NorlaVia.com.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds SupportFragment's views and routes clicks on txt_contactus and back_image to
 * onViewClicked.
 */
public class SupportFragment_ViewBinding implements Unbinder {
  private SupportFragment target;

  /**
   * txt_contactus, held only so unbind can remove its listener.
   */
  private View view2131296740;

  /**
   * back_image, held only so unbind can remove its listener.
   */
  private View view2131296292;

  @UiThread
  public SupportFragment_ViewBinding(final SupportFragment target, View source) {
    this.target = target;

    View view;
    // Required lookup: a missing txt_contactus throws, naming both the field and the method in the
    // message.
    view = Utils.findRequiredView(source, R.id.txt_contactus, "field 'txtContactus' and method 'onViewClicked'");
    target.txtContactus = Utils.castView(view, R.id.txt_contactus, "field 'txtContactus'", TextView.class);
    view2131296740 = view;
    // Debouncing ignores repeat clicks until the main thread re-enables the listener; both
    // clickable views use the same onViewClicked, so the passed view tells them apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.supportRecyclerview = Utils.findRequiredViewAsType(source, R.id.support_recyclerview, "field 'supportRecyclerview'", RecyclerView.class);
    target.txtHeaderTitle = Utils.findRequiredViewAsType(source, R.id.txt_header_title, "field 'txtHeaderTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back_image, "field 'backImage' and method 'onViewClicked'");
    target.backImage = Utils.castView(view, R.id.back_image, "field 'backImage'", ImageView.class);
    view2131296292 = view;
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
    SupportFragment target = this.target;
    // Throws if unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtContactus = null;
    target.supportRecyclerview = null;
    target.txtHeaderTitle = null;
    target.backImage = null;

    // Clearing the listeners frees the anonymous classes that capture the fragment.
    view2131296740.setOnClickListener(null);
    view2131296740 = null;
    view2131296292.setOnClickListener(null);
    view2131296292 = null;
  }
}
