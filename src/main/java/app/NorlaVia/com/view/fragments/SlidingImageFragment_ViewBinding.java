/*
 * Wires SlidingImageFragment's annotated fields and click handler. The constructor fills the close
 * button and pager fields from the inflated layout and routes close clicks to onViewClicked.
 * unbind nulls both fields and removes that listener.
 */
package app.NorlaVia.com.view.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;

import app.NorlaVia.com.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SlidingImageFragment_ViewBinding implements Unbinder {
  private SlidingImageFragment target;

  /**
   * Kept so unbind can remove the close listener after the fragment's fields are cleared.
   */
  private View iconCloseView;

  @UiThread
  public SlidingImageFragment_ViewBinding(final SlidingImageFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.icon_close, "field 'iconClose' and method 'onViewClicked'");
    target.iconClose = Utils.castView(view, R.id.icon_close, "field 'iconClose'", RelativeLayout.class);
    iconCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The pager has no click handler, so it is looked up and cast in one step.
    target.viewpagerImages = Utils.findRequiredViewAsType(source, R.id.viewpager_images, "field 'viewpagerImages'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SlidingImageFragment target = this.target;
    // A second call throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iconClose = null;
    target.viewpagerImages = null;

    iconCloseView.setOnClickListener(null);
    iconCloseView = null;
  }
}
