/*
 * Connects ConfirmationFragment to its views. It has only the two-argument constructor, so the
 * caller supplies the fragment's inflated root as source. Back and the bookings link get
 * debouncing listeners that forward to onViewClicked. unbind nulls the four fields and detaches
 * both listeners.
 */
package app.NorlaVia.com.view.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.NorlaVia.com.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds ConfirmationFragment's views and sends clicks on back and the bookings link to
 * onViewClicked.
 */
public class ConfirmationFragment_ViewBinding implements Unbinder {
  private ConfirmationFragment target;

  private View view2131296292;

  private View view2131296740;

  @UiThread
  public ConfirmationFragment_ViewBinding(final ConfirmationFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back_image, "field 'backImage' and method 'onViewClicked'");
    target.backImage = Utils.castView(view, R.id.back_image, "field 'backImage'", ImageView.class);
    view2131296292 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.txtHeaderTitle = Utils.findRequiredViewAsType(source, R.id.txt_header_title, "field 'txtHeaderTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txt_gotomybookings, "field 'txtGotomybookings' and method 'onViewClicked'");
    // The same view object is both stored in the field and kept here, so unbind can remove its
    // listener after the field is nulled.
    target.txtGotomybookings = Utils.castView(view, R.id.txt_gotomybookings, "field 'txtGotomybookings'", TextView.class);
    view2131296740 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound last, but as a required view: a layout without lin_header makes the constructor throw.
    target.linHeader = Utils.findRequiredViewAsType(source, R.id.lin_header, "field 'linHeader'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConfirmationFragment target = this.target;
    // Throws on a second call, because the first sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backImage = null;
    target.txtHeaderTitle = null;
    target.txtGotomybookings = null;
    target.linHeader = null;

    view2131296292.setOnClickListener(null);
    view2131296292 = null;
    view2131296740.setOnClickListener(null);
    view2131296740 = null;
  }
}
