/*
 * Binds the new-notification text, the list, the swipe-refresh layout and the empty-state icon of
 * NotificationFragment by id, throwing if any view is absent or has a different type. unbind nulls
 * those four fields and then refuses any further call with IllegalStateException, because target
 * has been cleared.
 */
package app.NorlaVia.com.view.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.NorlaVia.com.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class NotificationFragment_ViewBinding implements Unbinder {
  private NotificationFragment target;

  @UiThread
  public NotificationFragment_ViewBinding(NotificationFragment target, View source) {
    this.target = target;

    target.txtNewNotification = Utils.findRequiredViewAsType(source, R.id.txt_newNotification, "field 'txtNewNotification'", TextView.class);
    target.notificationRecyclerview = Utils.findRequiredViewAsType(source, R.id.notification_recyclerview, "field 'notificationRecyclerview'", RecyclerView.class);
    target.swipeNotification = Utils.findRequiredViewAsType(source, R.id.swipe_notification, "field 'swipeNotification'", SwipeRefreshLayout.class);
    target.notificationIcon = Utils.findRequiredViewAsType(source, R.id.notification_icon, "field 'notificationIcon'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NotificationFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before nulling the fields marks the binding as spent, so a repeated unbind
    // fails at the check above.
    this.target = null;

    target.txtNewNotification = null;
    target.notificationRecyclerview = null;
    target.swipeNotification = null;
    target.notificationIcon = null;
  }
}
