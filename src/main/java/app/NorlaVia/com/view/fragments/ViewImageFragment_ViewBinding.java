/*
 * Connects ViewImageFragment's imagev field to the view with id image inside a given root, and on
 * unbind clears that field and the target, throwing if the bindings were already cleared.
 */
package app.NorlaVia.com.view.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import app.NorlaVia.com.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ViewImageFragment_ViewBinding implements Unbinder {
  private ViewImageFragment target;

  @UiThread
  public ViewImageFragment_ViewBinding(ViewImageFragment target, View source) {
    this.target = target;

    target.imagev = Utils.findRequiredViewAsType(source, R.id.image, "field 'imagev'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ViewImageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imagev = null;
  }
}
