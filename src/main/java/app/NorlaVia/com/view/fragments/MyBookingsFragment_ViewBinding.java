/*
 * Binds the RecyclerView, swipe-refresh layout and no-bookings layout of MyBookingsFragment by id
 * into its fields; the constructor throws if any view is missing or has a different type. unbind
 * nulls the three fields so the fragment no longer holds the destroyed view, and it can be called
 * only once per binding.
 */
package app.NorlaVia.com.view.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import app.NorlaVia.com.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class MyBookingsFragment_ViewBinding implements Unbinder {
  private MyBookingsFragment target;

  @UiThread
  public MyBookingsFragment_ViewBinding(MyBookingsFragment target, View source) {
    this.target = target;

    target.mybookingsRecyclerview = Utils.findRequiredViewAsType(source, R.id.mybookings_recyclerview, "field 'mybookingsRecyclerview'", RecyclerView.class);
    target.swipeMybookings = Utils.findRequiredViewAsType(source, R.id.swipe_mybookings, "field 'swipeMybookings'", SwipeRefreshLayout.class);
    target.linNobookings = Utils.findRequiredViewAsType(source, R.id.lin_nobookings, "field 'linNobookings'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyBookingsFragment target = this.target;
    // A second call throws, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mybookingsRecyclerview = null;
    target.swipeMybookings = null;
    target.linNobookings = null;
  }
}
