/*
 * Binds the views of MovieTimeFragment's layout into its fields and makes a click on the back
 * image call onViewClicked. The constructor looks up each view by id in the source view and throws
 * if a view is missing or has a different type. unbind nulls the fields and removes the click
 * listener, and may run only once per instance.
 */
package app.NorlaVia.com.view.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.NorlaVia.com.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MovieTimeFragment_ViewBinding implements Unbinder {
  private MovieTimeFragment target;

  /**
   * Keeps the back image view so unbind can still remove its click listener after target.backImage
   * has been nulled.
   */
  private View view2131296292;

  @UiThread
  public MovieTimeFragment_ViewBinding(final MovieTimeFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back_image, "field 'backImage' and method 'onViewClicked'");
    target.backImage = Utils.castView(view, R.id.back_image, "field 'backImage'", ImageView.class);
    view2131296292 = view;
    // The debouncing listener filters out rapid repeat clicks before calling onViewClicked on the
    // fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.txtHeaderTitle = Utils.findRequiredViewAsType(source, R.id.txt_header_title, "field 'txtHeaderTitle'", TextView.class);
    target.slidingTabs = Utils.findRequiredViewAsType(source, R.id.sliding_tabs, "field 'slidingTabs'", TabLayout.class);
    target.movietimeViewpager = Utils.findRequiredViewAsType(source, R.id.movietime_viewpager, "field 'movietimeViewpager'", ViewPager.class);
    target.swipeMovies = Utils.findRequiredViewAsType(source, R.id.swipe_movies, "field 'swipeMovies'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MovieTimeFragment target = this.target;
    // A second unbind finds target already null and throws, so each binding must be unbound
    // exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backImage = null;
    target.txtHeaderTitle = null;
    target.slidingTabs = null;
    target.movietimeViewpager = null;
    target.swipeMovies = null;

    // Uses the saved view, because the fragment's own backImage field was set to null just above.
    view2131296292.setOnClickListener(null);
    view2131296292 = null;
  }
}
