/*
 * Connects SelectSeatsFragment's annotated fields to views in its inflated layout. Each required
 * view is found and stored on the target. The back, proceed and reserve views also get a
 * debouncing click listener that forwards to onViewClicked. unbind undoes this by nulling the
 * fields and removing those listeners; a second call throws.
 */
package app.NorlaVia.com.view.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.NorlaVia.com.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SelectSeatsFragment_ViewBinding implements Unbinder {
  private SelectSeatsFragment target;

  /**
   * These fields keep the three clickable views so that unbind can remove their listeners later.
   */
  private View view2131296292;

  private View view2131296743;

  private View view2131296748;

  @UiThread
  public SelectSeatsFragment_ViewBinding(final SelectSeatsFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from the layout, and its message names the
    // field and method that needed it.
    view = Utils.findRequiredView(source, R.id.back_image, "field 'backImage' and method 'onViewClicked'");
    target.backImage = Utils.castView(view, R.id.back_image, "field 'backImage'", ImageView.class);
    view2131296292 = view;
    // ButterKnife's DebouncingOnClickListener filters rapid repeat clicks before calling
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.txtHeaderTitle = Utils.findRequiredViewAsType(source, R.id.txt_header_title, "field 'txtHeaderTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txt_proceed, "field 'txtProceed' and method 'onViewClicked'");
    target.txtProceed = Utils.castView(view, R.id.txt_proceed, "field 'txtProceed'", TextView.class);
    view2131296743 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.headerBack = Utils.findRequiredViewAsType(source, R.id.header_back, "field 'headerBack'", LinearLayout.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.txtTotalTitle = Utils.findRequiredViewAsType(source, R.id.txt_total_title, "field 'txtTotalTitle'", TextView.class);
    target.linParent = Utils.findRequiredViewAsType(source, R.id.lin_parent, "field 'linParent'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.txt_reserve, "field 'txtReserve' and method 'onViewClicked'");
    target.txtReserve = Utils.castView(view, R.id.txt_reserve, "field 'txtReserve'", TextView.class);
    view2131296748 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.relWholeSeat = Utils.findRequiredViewAsType(source, R.id.rel_wholeSeat, "field 'relWholeSeat'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectSeatsFragment target = this.target;
    // The target is cleared first, so any later unbind fails here with IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backImage = null;
    target.txtHeaderTitle = null;
    target.txtProceed = null;
    target.headerBack = null;
    target.txtTitle = null;
    target.txtTotalTitle = null;
    target.linParent = null;
    target.txtReserve = null;
    target.relWholeSeat = null;

    // Removing the listeners stops the views from keeping a reference to the unbound fragment.
    view2131296292.setOnClickListener(null);
    view2131296292 = null;
    view2131296743.setOnClickListener(null);
    view2131296743 = null;
    view2131296748.setOnClickListener(null);
    view2131296748 = null;
  }
}
