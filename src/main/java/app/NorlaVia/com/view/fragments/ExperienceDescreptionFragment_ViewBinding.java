/*
 * Looks up eight views in the fragment's inflated layout by resource id and stores each in a field
 * of the fragment, then nulls those fields when unbind runs. The constructor must run on the UI
 * thread and needs the root of that layout as source. unbind works once per binding, because the
 * first call sets target to null and any later call finds it null and throws.
 */
package app.NorlaVia.com.view.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import app.NorlaVia.com.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ExperienceDescreptionFragment_ViewBinding implements Unbinder {
    /**
     * Held until unbind; a null here marks the binding as cleared.
     */
    private ExperienceDescreptionFragment target;

    @UiThread
    public ExperienceDescreptionFragment_ViewBinding(ExperienceDescreptionFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws, naming the field in its message, if the id is absent from
        // source or the view found is of another type. A layout lacking any one of these ids
        // therefore cannot be bound at all.
        target.txtDate = Utils.findRequiredViewAsType(source, R.id.txt_date, "field 'txtDate'", TextView.class);
        target.txtLocation = Utils.findRequiredViewAsType(source, R.id.txt_location, "field 'txtLocation'", TextView.class);
        target.txtOrganizer = Utils.findRequiredViewAsType(source, R.id.txt_organizer, "field 'txtOrganizer'", TextView.class);
        target.txtTime = Utils.findRequiredViewAsType(source, R.id.txt_time, "field 'txtTime'", TextView.class);
        target.txtDetail = Utils.findRequiredViewAsType(source, R.id.txt_detail, "field 'txtDetail'", TextView.class);
        target.recyclerviewImages = Utils.findRequiredViewAsType(source, R.id.recyclerview_images, "field 'recyclerviewImages'", RecyclerView.class);
        target.nestedScroll = Utils.findRequiredViewAsType(source, R.id.nestedScroll, "field 'nestedScroll'", NestedScrollView.class);
        target.recyclerviewVideos = Utils.findRequiredViewAsType(source, R.id.recyclerview_videos, "field 'recyclerviewVideos'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ExperienceDescreptionFragment target = this.target;
        // Reading target before clearing it makes a repeated unbind fail at once instead of
        // silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.txtDate = null;
        target.txtLocation = null;
        target.txtOrganizer = null;
        target.txtTime = null;
        target.txtDetail = null;
        target.recyclerviewImages = null;
        target.nestedScroll = null;
        target.recyclerviewVideos = null;
    }
}
