/*
 * Looks up each view of the event-detail layout inside the source view and stores it in the
 * matching field of an EventsDetailFragment. It also routes taps on the book-ticket row and on the
 * back image to that fragment's onViewClicked(View). The constructor does all the binding at once.
 * unbind undoes it by clearing the fragment's fields and the two click listeners, and it may run
 * only once per binding.
 */
package app.NorlaVia.com.view.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.NorlaVia.com.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class EventsDetailFragment_ViewBinding implements Unbinder {
    /**
     * Held so unbind can clear the fragment's fields; unbind sets it to null, which marks the
     * binding as spent.
     */
    private EventsDetailFragment target;

    /**
     * The two views that carry click listeners are kept so unbind can detach those listeners:
     * view2131296540 is the book-ticket row and view2131296292 is the back image.
     */
    private View view2131296540;
    private View view2131296292;

    @UiThread
    public EventsDetailFragment_ViewBinding(final EventsDetailFragment target, View source) {
        this.target = target;

        View view;
        // Each required lookup fails with an exception naming the field when the layout lacks that
        // id or the view has another type, so the layout and the fields must stay in step.
        target.iconTicket = Utils.findRequiredViewAsType(source, R.id.icon_ticket, "field 'iconTicket'", ImageView.class);
        target.txtBookTicket = Utils.findRequiredViewAsType(source, R.id.txt_bookTicket, "field 'txtBookTicket'", TextView.class);
        // The view is fetched once as a plain View, then cast for the field and reused to attach
        // the listener.
        view = Utils.findRequiredView(source, R.id.rel_bookTicket, "field 'relBookTicket' and method 'onViewClicked'");
        target.relBookTicket = Utils.castView(view, R.id.rel_bookTicket, "field 'relBookTicket'", RelativeLayout.class);
        view2131296540 = view;
        // Debounced listener: after a handled tap, further taps are ignored until the next frame,
        // so a quick double tap does not run onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.txtLocation = Utils.findRequiredViewAsType(source, R.id.txt_location, "field 'txtLocation'", TextView.class);
        target.txtDate = Utils.findRequiredViewAsType(source, R.id.txt_date, "field 'txtDate'", TextView.class);
        target.txtTime = Utils.findRequiredViewAsType(source, R.id.txt_time, "field 'txtTime'", TextView.class);
        target.txtOrganizer = Utils.findRequiredViewAsType(source, R.id.txt_organizer, "field 'txtOrganizer'", TextView.class);
        target.recyclerviewCrews = Utils.findRequiredViewAsType(source, R.id.recyclerview_crews, "field 'recyclerviewCrews'", RecyclerView.class);
        target.txtDetail = Utils.findRequiredViewAsType(source, R.id.txt_detail, "field 'txtDetail'", TextView.class);
        target.txtTermsconditions = Utils.findRequiredViewAsType(source, R.id.txt_termsconditions, "field 'txtTermsconditions'", TextView.class);
        view = Utils.findRequiredView(source, R.id.back_image, "field 'backImage' and method 'onViewClicked'");
        target.backImage = Utils.castView(view, R.id.back_image, "field 'backImage'", ImageView.class);
        view2131296292 = view;
        // Both clickable views call the same onViewClicked(View), which must tell them apart by
        // the view passed in.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.txtHeaderTitle = Utils.findRequiredViewAsType(source, R.id.txt_header_title, "field 'txtHeaderTitle'", TextView.class);
        target.imageEvent = Utils.findRequiredViewAsType(source, R.id.img_event, "field 'imageEvent'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        EventsDetailFragment target = this.target;
        // A second unbind finds target null and throws, so each binding must be paired with
        // exactly one unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first so the check above catches any later call.
        this.target = null;

        // Nulling the fields drops the fragment's references to views of a layout that is being
        // torn down.
        target.iconTicket = null;
        target.txtBookTicket = null;
        target.relBookTicket = null;
        target.txtLocation = null;
        target.txtDate = null;
        target.txtTime = null;
        target.txtOrganizer = null;
        target.recyclerviewCrews = null;
        target.txtDetail = null;
        target.txtTermsconditions = null;
        target.backImage = null;
        target.txtHeaderTitle = null;
        target.imageEvent = null;

        // Removing the listeners breaks the link from the views back to the fragment, which each
        // anonymous listener captures through target.
        view2131296540.setOnClickListener(null);
        view2131296540 = null;
        view2131296292.setOnClickListener(null);
        view2131296292 = null;
    }
}
