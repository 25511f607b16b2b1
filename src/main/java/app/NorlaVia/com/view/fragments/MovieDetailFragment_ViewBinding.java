/*
 * Connects MovieDetailFragment's annotated fields and click handlers to the views of a given root
 * view. The constructor looks up each view by id, checks its type and assigns it to the matching
 * fragment field. It also attaches debounced click listeners to the booking bar and the back
 * image, which forward to the fragment's two onViewClicked overloads. unbind reverses all of this
 * once; a second call throws.
 */
package app.NorlaVia.com.view.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.NorlaVia.com.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MovieDetailFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null marks the bindings as already cleared.
   */
  private MovieDetailFragment target;

  /**
   * The two clickable views are kept so unbind can remove their listeners after the fragment's
   * fields are nulled.
   */
  private View relBookTicketView;

  private View backImageView;

  @UiThread
  public MovieDetailFragment_ViewBinding(final MovieDetailFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with the quoted field description when the id is missing from
    // source or the view is not of the given class.
    target.iconTicket = Utils.findRequiredViewAsType(source, R.id.icon_ticket, "field 'iconTicket'", ImageView.class);
    target.txtBookTicket = Utils.findRequiredViewAsType(source, R.id.txt_bookTicket, "field 'txtBookTicket'", TextView.class);
    // The view is found once and then cast, so the same object serves both the field and the
    // listener; the description names both because both depend on it.
    view = Utils.findRequiredView(source, R.id.rel_bookTicket, "field 'relBookTicket' and method 'onViewClicked'");
    target.relBookTicket = Utils.castView(view, R.id.rel_bookTicket, "field 'relBookTicket'", RelativeLayout.class);
    relBookTicketView = view;
    // The debouncing listener drops a click that follows another too closely, then passes the
    // clicked view to the overload that switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.txtGenre = Utils.findRequiredViewAsType(source, R.id.txt_genre, "field 'txtGenre'", TextView.class);
    target.txtDirector = Utils.findRequiredViewAsType(source, R.id.txt_director, "field 'txtDirector'", TextView.class);
    target.txtRuntime = Utils.findRequiredViewAsType(source, R.id.txt_runtime, "field 'txtRuntime'", TextView.class);
    target.txtScreeningtype = Utils.findRequiredViewAsType(source, R.id.txt_screeningtype, "field 'txtScreeningtype'", TextView.class);
    target.txtTime = Utils.findRequiredViewAsType(source, R.id.txt_time, "field 'txtTime'", TextView.class);
    target.txtContentadvise = Utils.findRequiredViewAsType(source, R.id.txt_contentadvise, "field 'txtContentadvise'", TextView.class);
    target.txtOrganizer = Utils.findRequiredViewAsType(source, R.id.txt_organizer, "field 'txtOrganizer'", TextView.class);
    target.txtReleasedate = Utils.findRequiredViewAsType(source, R.id.txt_releasedate, "field 'txtReleasedate'", TextView.class);
    target.recyclerviewCasts = Utils.findRequiredViewAsType(source, R.id.recyclerview_casts, "field 'recyclerviewCasts'", RecyclerView.class);
    target.txtPlot = Utils.findRequiredViewAsType(source, R.id.txt_plot, "field 'txtPlot'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back_image, "field 'backImage' and method 'onViewClicked'");
    target.backImage = Utils.castView(view, R.id.back_image, "field 'backImage'", ImageView.class);
    backImageView = view;
    // The back image forwards to the no-argument overload, which pops the activity's back stack.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.txtHeaderTitle = Utils.findRequiredViewAsType(source, R.id.txt_header_title, "field 'txtHeaderTitle'", TextView.class);
    target.headerBack = Utils.findRequiredViewAsType(source, R.id.header_back, "field 'headerBack'", LinearLayout.class);
    target.youtubeFragment = Utils.findRequiredViewAsType(source, R.id.youtube_fragment, "field 'youtubeFragment'", FrameLayout.class);
    target.linCasts = Utils.findRequiredViewAsType(source, R.id.lin_casts, "field 'linCasts'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MovieDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that any later unbind call hits the check above and throws.
    this.target = null;

    target.iconTicket = null;
    target.txtBookTicket = null;
    target.relBookTicket = null;
    target.txtGenre = null;
    target.txtDirector = null;
    target.txtRuntime = null;
    target.txtScreeningtype = null;
    target.txtTime = null;
    target.txtContentadvise = null;
    target.txtOrganizer = null;
    target.txtReleasedate = null;
    target.recyclerviewCasts = null;
    target.txtPlot = null;
    target.backImage = null;
    target.txtHeaderTitle = null;
    target.headerBack = null;
    target.youtubeFragment = null;
    target.linCasts = null;

    // Listeners are removed so the detached views no longer hold a reference back to the fragment
    // through target.
    relBookTicketView.setOnClickListener(null);
    relBookTicketView = null;
    backImageView.setOnClickListener(null);
    backImageView = null;
  }
}
