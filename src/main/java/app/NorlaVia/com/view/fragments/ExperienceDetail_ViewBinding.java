/*
 * Binds an ExperienceDetail to its layout by storing each view with the matching id in the
 * fragment's fields. Taps on the book-ticket row go to onViewClicked(View), while taps on the back
 * image go to the no-argument onViewClicked(). unbind clears the fields and both listeners once; a
 * second call throws.
 */
package app.NorlaVia.com.view.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.NorlaVia.com.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ExperienceDetail_ViewBinding implements Unbinder {
    private ExperienceDetail target;

    /**
     * Kept so unbind can detach the listeners: view2131296540 is the book-ticket row and
     * view2131296292 is the back image.
     */
    private View view2131296540;
    private View view2131296292;

    @UiThread
    public ExperienceDetail_ViewBinding(final ExperienceDetail target, View source) {
        this.target = target;

        View view;
        target.iconTicket = Utils.findRequiredViewAsType(source, R.id.icon_ticket, "field 'iconTicket'", ImageView.class);
        target.txtBookTicket = Utils.findRequiredViewAsType(source, R.id.txt_bookTicket, "field 'txtBookTicket'", TextView.class);
        // Fetched once and used both for the field cast and for the listener.
        view = Utils.findRequiredView(source, R.id.rel_bookTicket, "field 'relBookTicket' and method 'onViewClicked'");
        target.relBookTicket = Utils.castView(view, R.id.rel_bookTicket, "field 'relBookTicket'", RelativeLayout.class);
        view2131296540 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // A missing or differently typed sliding_tabs view makes binding fail with an exception
        // naming the field.
        target.slidingTabs = Utils.findRequiredViewAsType(source, R.id.sliding_tabs, "field 'slidingTabs'", TabLayout.class);
        view = Utils.findRequiredView(source, R.id.back_image, "field 'backImage' and method 'onViewClicked'");
        target.backImage = Utils.castView(view, R.id.back_image, "field 'backImage'", ImageView.class);
        view2131296292 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Calls the no-argument overload, so the back handler never sees which view was
                // tapped.
                target.onViewClicked();
            }
        });
        target.txtHeaderTitle = Utils.findRequiredViewAsType(source, R.id.txt_header_title, "field 'txtHeaderTitle'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ExperienceDetail target = this.target;
        // A null target means unbind already ran.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iconTicket = null;
        target.txtBookTicket = null;
        target.relBookTicket = null;
        target.slidingTabs = null;
        target.backImage = null;
        target.txtHeaderTitle = null;

        // The listeners reach the fragment through target, so they are removed along with the
        // fields.
        view2131296540.setOnClickListener(null);
        view2131296540 = null;
        view2131296292.setOnClickListener(null);
        view2131296292 = null;
    }
}
