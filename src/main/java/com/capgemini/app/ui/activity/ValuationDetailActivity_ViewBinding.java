/*
 * Butter Knife binding for ValuationDetailActivity. It finds the title, the three estimate text
 * fields and the web view under the given root, and sends debounced back clicks to onViewClicked.
 * unbind nulls those fields and detaches the back listener.
 */
package com.capgemini.app.ui.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bellatra.lrapp.R;

/**
 * Butter Knife binding for ValuationDetailActivity: the estimate fields and the web view; back
 * goes to onViewClicked.
 */
public class ValuationDetailActivity_ViewBinding implements Unbinder {
  private ValuationDetailActivity target;

  private View backClickView;

  @UiThread
  public ValuationDetailActivity_ViewBinding(ValuationDetailActivity target) {
    // Searches the activity's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ValuationDetailActivity_ViewBinding(final ValuationDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if its id is missing or of another type; the quoted name identifies the
    // field in that error.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.tvEstimateNo = Utils.findRequiredViewAsType(source, R.id.tv_estimate_no, "field 'tvEstimateNo'", TextView.class);
    target.tvLicense = Utils.findRequiredViewAsType(source, R.id.tv_license, "field 'tvLicense'", TextView.class);
    target.tvVin = Utils.findRequiredViewAsType(source, R.id.tv_vin, "field 'tvVin'", TextView.class);
    // Throws unless the webview id belongs to a WebView.
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    backClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ValuationDetailActivity target = this.target;
    // A second unbind throws here instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.tvEstimateNo = null;
    target.tvLicense = null;
    target.tvVin = null;
    target.webview = null;

    // The back view has no field on the activity, so it is kept here only to remove its listener,
    // which references the activity.
    backClickView.setOnClickListener(null);
    backClickView = null;
  }
}
