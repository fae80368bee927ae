/*
 * Binds the agreement screen's views to the activity's fields and routes clicks on the checkbox,
 * the agree button and the back button to onViewClicked. Each clickable view is kept in a field so
 * that unbind can detach its listener. unbind can run only once; it releases the activity and
 * every bound view.
 */
package com.capgemini.app.ui.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bellatra.lrapp.R;

public class ServiceAgreementActivity_ViewBinding implements Unbinder {
  private ServiceAgreementActivity target;

  private View view7f0c00bc;

  private View view7f0c0118;

  private View view7f0c0081;

  @UiThread
  public ServiceAgreementActivity_ViewBinding(ServiceAgreementActivity target) {
    // Uses the window's decor view as the root, so ids are looked up across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ServiceAgreementActivity_ViewBinding(final ServiceAgreementActivity target, View source) {
    this.target = target;

    View view;
    // The required lookups fail with an error naming the field if the layout lacks the id or holds
    // a view of a different type.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTvTitle'", TextView.class);
    target.webview = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webview'", WebView.class);
    view = Utils.findRequiredView(source, R.id.cb_service, "field 'cbService' and method 'onViewClicked'");
    target.cbService = Utils.castView(view, R.id.cb_service, "field 'cbService'", CheckBox.class);
    view7f0c0118 = view;
    // The debouncing listener drops a click that comes too soon after another one. It passes the
    // tapped view on so that onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_agreement, "field 'btnAgreement' and method 'onViewClicked'");
    target.btnAgreement = Utils.castView(view, R.id.btn_agreement, "field 'btnAgreement'", Button.class);
    view7f0c00bc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    view7f0c0081 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ServiceAgreementActivity target = this.target;
    // A second unbind call throws here, because the first call already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.webview = null;
    target.cbService = null;
    target.btnAgreement = null;

    view7f0c0118.setOnClickListener(null);
    view7f0c0118 = null;
    view7f0c00bc.setOnClickListener(null);
    view7f0c00bc = null;
    view7f0c0081.setOnClickListener(null);
    view7f0c0081 = null;
  }
}
