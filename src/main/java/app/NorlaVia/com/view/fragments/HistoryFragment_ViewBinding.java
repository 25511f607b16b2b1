/*
 * The constructor fills four fields of the fragment from the layout and routes back_image's clicks
 * through a debouncing listener. unbind nulls those fields, then detaches that one listener.
 * unbind throws if it is called a second time.
 */
package app.NorlaVia.com.view.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.NorlaVia.com.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds HistoryFragment's header and list, and routes clicks on back_image to onViewClicked.
 */
public class HistoryFragment_ViewBinding implements Unbinder {
  private HistoryFragment target;

  /**
   * Holds back_image so its listener can be removed in unbind.
   */
  private View view2131296292;

  @UiThread
  public HistoryFragment_ViewBinding(final HistoryFragment target, View source) {
    this.target = target;

    View view;
    // back_image is fetched untyped first because it serves as both a field and a click source;
    // castView then checks that it is an ImageView.
    view = Utils.findRequiredView(source, R.id.back_image, "field 'backImage' and method 'onViewClicked'");
    target.backImage = Utils.castView(view, R.id.back_image, "field 'backImage'", ImageView.class);
    view2131296292 = view;
    // Debouncing ignores repeat clicks until the main thread re-enables the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.headerBack = Utils.findRequiredViewAsType(source, R.id.header_back, "field 'headerBack'", LinearLayout.class);
    target.txtHeaderTitle = Utils.findRequiredViewAsType(source, R.id.txt_header_title, "field 'txtHeaderTitle'", TextView.class);
    target.mybookingsRecyclerview = Utils.findRequiredViewAsType(source, R.id.mybookings_recyclerview, "field 'mybookingsRecyclerview'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HistoryFragment target = this.target;
    // Throws once the binding has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backImage = null;
    target.headerBack = null;
    target.txtHeaderTitle = null;
    target.mybookingsRecyclerview = null;

    // Clearing the listener releases the anonymous class that captures target.
    view2131296292.setOnClickListener(null);
    view2131296292 = null;
  }
}
