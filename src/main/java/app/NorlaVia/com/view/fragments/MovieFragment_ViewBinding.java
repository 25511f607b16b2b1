/*
 * Wires MovieFragment's annotated fields to the views with matching ids under a root view, and
 * routes clicks on the two tab containers to onViewClicked. unbind reverses this: it nulls every
 * field and removes the two listeners, and it may run only once per binding.
 */
package app.NorlaVia.com.view.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.NorlaVia.com.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MovieFragment_ViewBinding implements Unbinder {
  private MovieFragment target;

  private View linearNowShowingView;
  private View linearComingSoonView;

  /**
   * A view missing from source makes findRequiredView or findRequiredViewAsType throw, and the
   * quoted field description appears in the error message; a view of the wrong class fails in the
   * cast helpers.
   */
  @UiThread
  public MovieFragment_ViewBinding(final MovieFragment target, View source) {
    this.target = target;

    target.txtNowShowing = Utils.findRequiredViewAsType(source, R.id.txt_nowShowing, "field 'txtNowShowing'", TextView.class);
    target.viewNowShowing = Utils.findRequiredView(source, R.id.view_nowShowing, "field 'viewNowShowing'");
    View view;
    // One local is reused for both clickable containers. Each is also kept in its own field, so
    // unbind can remove its listener after the target's fields are cleared.
    view = Utils.findRequiredView(source, R.id.linear_nowShowing, "field 'linearNowShowing' and method 'onViewClicked'");
    target.linearNowShowing = Utils.castView(view, R.id.linear_nowShowing, "field 'linearNowShowing'", LinearLayout.class);
    linearNowShowingView = view;
    // The debouncing listener forwards the click to the fragment and ignores rapid repeat clicks,
    // so one tap does not start two loads.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.txtComingSoon = Utils.findRequiredViewAsType(source, R.id.txt_comingSoon, "field 'txtComingSoon'", TextView.class);
    target.viewComingSoon = Utils.findRequiredView(source, R.id.view_comingSoon, "field 'viewComingSoon'");
    view = Utils.findRequiredView(source, R.id.linear_comingSoon, "field 'linearComingSoon' and method 'onViewClicked'");
    target.linearComingSoon = Utils.castView(view, R.id.linear_comingSoon, "field 'linearComingSoon'", LinearLayout.class);
    linearComingSoonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.recylerviewMovies = Utils.findRequiredViewAsType(source, R.id.recylerview_movies, "field 'recylerviewMovies'", RecyclerView.class);
    target.nestedScroll = Utils.findRequiredViewAsType(source, R.id.nestedScroll, "field 'nestedScroll'", NestedScrollView.class);
    target.swipeMovies = Utils.findRequiredViewAsType(source, R.id.swipe_movies, "field 'swipeMovies'", SwipeRefreshLayout.class);
    target.imgNomovies = Utils.findRequiredViewAsType(source, R.id.img_nomovies, "field 'imgNomovies'", ImageView.class);
  }

  /**
   * target is cleared first, so a second call throws "Bindings already cleared." Then every bound
   * field and both click listeners are released.
   */
  @Override
  @CallSuper
  public void unbind() {
    MovieFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtNowShowing = null;
    target.viewNowShowing = null;
    target.linearNowShowing = null;
    target.txtComingSoon = null;
    target.viewComingSoon = null;
    target.linearComingSoon = null;
    target.recylerviewMovies = null;
    target.nestedScroll = null;
    target.swipeMovies = null;
    target.imgNomovies = null;

    linearNowShowingView.setOnClickListener(null);
    linearNowShowingView = null;
    linearComingSoonView.setOnClickListener(null);
    linearComingSoonView = null;
  }
}
