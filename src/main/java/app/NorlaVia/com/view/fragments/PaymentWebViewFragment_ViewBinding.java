/*
 * Binds the WebView with id web_payment into the fragment's webPayment field when built, and
 * clears that field on unbind; a second unbind throws IllegalStateException.
 */
package app.NorlaVia.com.view.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import app.NorlaVia.com.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class PaymentWebViewFragment_ViewBinding implements Unbinder {
  private PaymentWebViewFragment target;

  @UiThread
  public PaymentWebViewFragment_ViewBinding(PaymentWebViewFragment target, View source) {
    this.target = target;

    // Fails at once if the layout lacks this id or the view is not a WebView.
    target.webPayment = Utils.findRequiredViewAsType(source, R.id.web_payment, "field 'webPayment'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PaymentWebViewFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webPayment = null;
  }
}
