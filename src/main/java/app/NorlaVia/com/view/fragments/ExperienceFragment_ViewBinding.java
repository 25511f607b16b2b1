/*
 * Connects an ExperienceFragment to its inflated layout. The constructor looks up every bound view
 * in the source hierarchy, casts it to the field's type and stores it on the target, and it wires
 * the four category rows to target.onViewClicked through debouncing click listeners. unbind
 * reverses this by nulling the target's fields and detaching the listeners. It may be called only
 * once per binding.
 */
package app.NorlaVia.com.view.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.NorlaVia.com.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yarolegovich.discretescrollview.DiscreteScrollView;

public class ExperienceFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and that null is what makes a second unbind throw.
   */
  private ExperienceFragment target;

  /**
   * Keeps the lin_tour row so unbind can remove its listener; the next three fields do the same
   * for the travels, adventure and spot rows.
   */
  private View view2131296450;

  private View view2131296451;

  private View view2131296427;

  private View view2131296449;

  @UiThread
  public ExperienceFragment_ViewBinding(final ExperienceFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is missing from the layout, and the description string
    // names the field and the method in that error.
    view = Utils.findRequiredView(source, R.id.lin_tour, "field 'linTour' and method 'onViewClicked'");
    // castView checks that the found view is a LinearLayout before it is stored on the fragment.
    target.linTour = Utils.castView(view, R.id.lin_tour, "field 'linTour'", LinearLayout.class);
    view2131296450 = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has processed the
    // current one, so a rapid double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view along, so onViewClicked can switch on its id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_travels, "field 'linTravels' and method 'onViewClicked'");
    target.linTravels = Utils.castView(view, R.id.lin_travels, "field 'linTravels'", LinearLayout.class);
    view2131296451 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_adventure, "field 'linAdventure' and method 'onViewClicked'");
    target.linAdventure = Utils.castView(view, R.id.lin_adventure, "field 'linAdventure'", LinearLayout.class);
    view2131296427 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_spot, "field 'linSpot' and method 'onViewClicked'");
    target.linSpot = Utils.castView(view, R.id.lin_spot, "field 'linSpot'", LinearLayout.class);
    view2131296449 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These views have no click handler, so findRequiredViewAsType finds and casts them in one
    // step and no view reference is kept for unbind.
    target.featuredRecyclerview = Utils.findRequiredViewAsType(source, R.id.featured_recyclerview, "field 'featuredRecyclerview'", DiscreteScrollView.class);
    target.popularRecyclerview = Utils.findRequiredViewAsType(source, R.id.popular_recyclerview, "field 'popularRecyclerview'", DiscreteScrollView.class);
    target.mostvisitedRecyclerview = Utils.findRequiredViewAsType(source, R.id.mostvisited_recyclerview, "field 'mostvisitedRecyclerview'", DiscreteScrollView.class);
    target.txtTour = Utils.findRequiredViewAsType(source, R.id.txt_tour, "field 'txtTour'", TextView.class);
    target.txtTravels = Utils.findRequiredViewAsType(source, R.id.txt_travels, "field 'txtTravels'", TextView.class);
    target.txtAdventure = Utils.findRequiredViewAsType(source, R.id.txt_adventure, "field 'txtAdventure'", TextView.class);
    target.txtSpot = Utils.findRequiredViewAsType(source, R.id.txt_spot, "field 'txtSpot'", TextView.class);
    target.txtFeatureHeader = Utils.findRequiredViewAsType(source, R.id.txt_featureHeader, "field 'txtFeatureHeader'", TextView.class);
    target.txtPopularHeader = Utils.findRequiredViewAsType(source, R.id.txt_popularHeader, "field 'txtPopularHeader'", TextView.class);
    target.txtViewmore = Utils.findRequiredViewAsType(source, R.id.txt_viewmore, "field 'txtViewmore'", TextView.class);
    target.txtMostVisitedHeader = Utils.findRequiredViewAsType(source, R.id.txt_mostVisitedHeader, "field 'txtMostVisitedHeader'", TextView.class);
    target.txtExplore = Utils.findRequiredViewAsType(source, R.id.txt_explore, "field 'txtExplore'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExperienceFragment target = this.target;
    // The target reference is cleared right after this check, so a repeated call sees null and
    // throws instead of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's fields lets the old view hierarchy be collected while the fragment
    // instance itself lives on.
    target.linTour = null;
    target.linTravels = null;
    target.linAdventure = null;
    target.linSpot = null;
    target.featuredRecyclerview = null;
    target.popularRecyclerview = null;
    target.mostvisitedRecyclerview = null;
    target.txtTour = null;
    target.txtTravels = null;
    target.txtAdventure = null;
    target.txtSpot = null;
    target.txtFeatureHeader = null;
    target.txtPopularHeader = null;
    target.txtViewmore = null;
    target.txtMostVisitedHeader = null;
    target.txtExplore = null;

    // Detaching each listener drops the anonymous listener's captured reference to the fragment.
    view2131296450.setOnClickListener(null);
    view2131296450 = null;
    view2131296451.setOnClickListener(null);
    view2131296451 = null;
    view2131296427.setOnClickListener(null);
    view2131296427 = null;
    view2131296449.setOnClickListener(null);
    view2131296449 = null;
  }
}
