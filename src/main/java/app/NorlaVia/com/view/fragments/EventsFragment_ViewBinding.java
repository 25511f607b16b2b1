/*
 * Binds an EventsFragment to its layout: each bound field gets the view with the matching id from
 * the source view. Taps on the two header rows are forwarded to onViewClicked(View). unbind
 * reverses this once by nulling the fields and removing both listeners; calling it again throws.
 */
package app.NorlaVia.com.view.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.NorlaVia.com.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class EventsFragment_ViewBinding implements Unbinder {
    private EventsFragment target;

    /**
     * Kept only so unbind can remove the listeners: view2131296460 is the "now showing" row and
     * view2131296457 is the "coming soon" row.
     */
    private View view2131296460;
    private View view2131296457;

    @UiThread
    public EventsFragment_ViewBinding(final EventsFragment target, View source) {
        this.target = target;

        View view;
        target.recylerviewEvents = Utils.findRequiredViewAsType(source, R.id.recylerview_events, "field 'recylerviewEvents'", RecyclerView.class);
        target.txtNowShowing = Utils.findRequiredViewAsType(source, R.id.txt_nowShowing, "field 'txtNowShowing'", TextView.class);
        // The indicator fields are plain View, so these lookups do no cast or type check.
        target.viewNowShowing = Utils.findRequiredView(source, R.id.view_nowShowing, "field 'viewNowShowing'");
        // The lookup throws, with the field and method names in the message, if the id is missing
        // from the layout.
        view = Utils.findRequiredView(source, R.id.linear_nowShowing, "field 'linearNowShowing' and method 'onViewClicked'");
        target.linearNowShowing = Utils.castView(view, R.id.linear_nowShowing, "field 'linearNowShowing'", LinearLayout.class);
        view2131296460 = view;
        // Debounced: taps arriving before the next frame after a handled tap are dropped.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.txtComingSoon = Utils.findRequiredViewAsType(source, R.id.txt_comingSoon, "field 'txtComingSoon'", TextView.class);
        target.viewComingSoon = Utils.findRequiredView(source, R.id.view_comingSoon, "field 'viewComingSoon'");
        view = Utils.findRequiredView(source, R.id.linear_comingSoon, "field 'linearComingSoon' and method 'onViewClicked'");
        target.linearComingSoon = Utils.castView(view, R.id.linear_comingSoon, "field 'linearComingSoon'", LinearLayout.class);
        view2131296457 = view;
        // Same handler as the other row; the fragment switches on the id of the view passed in.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.nestedScroll = Utils.findRequiredViewAsType(source, R.id.nestedScroll, "field 'nestedScroll'", NestedScrollView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        EventsFragment target = this.target;
        // target doubles as the "still bound" flag.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Releases the fragment's hold on the destroyed view tree.
        target.recylerviewEvents = null;
        target.txtNowShowing = null;
        target.viewNowShowing = null;
        target.linearNowShowing = null;
        target.txtComingSoon = null;
        target.viewComingSoon = null;
        target.linearComingSoon = null;
        target.nestedScroll = null;

        // The anonymous listeners capture target, so they are removed to stop the views reaching
        // the fragment after unbinding.
        view2131296460.setOnClickListener(null);
        view2131296460 = null;
        view2131296457.setOnClickListener(null);
        view2131296457 = null;
    }
}
