/*
 * Binds the RecyclerView of MovieTimePageFragment's layout by id into its field, throwing if the
 * view is absent or of another type, and nulls that field on unbind.
 */
package app.NorlaVia.com.view.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import app.NorlaVia.com.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class MovieTimePageFragment_ViewBinding implements Unbinder {
  private MovieTimePageFragment target;

  @UiThread
  public MovieTimePageFragment_ViewBinding(MovieTimePageFragment target, View source) {
    this.target = target;

    target.recyclerviewMovieTime = Utils.findRequiredViewAsType(source, R.id.recyclerview_movieTime, "field 'recyclerviewMovieTime'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MovieTimePageFragment target = this.target;
    // A repeated unbind throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerviewMovieTime = null;
  }
}
