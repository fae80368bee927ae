/*
 * Connects WebViewShowActivity's back, mTvTitle and webview fields to views found under a root
 * view, which by default is the window's decor view. A click on back calls onViewClicked through a
 * debouncing listener. unbind reverses this by clearing the three fields and the stored view's
 * listener, and a second call throws IllegalStateException.
 */
package com.capgemini.app.ui.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bellatra.lrapp.R;

public class WebViewShowActivity_ViewBinding implements Unbinder {
  private WebViewShowActivity target;

  private View view7f090090;

  @UiThread
  public WebViewShowActivity_ViewBinding(WebViewShowActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WebViewShowActivity_ViewBinding(final WebViewShowActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    // The back view is kept so unbind can detach its listener; the other two views only need their
    // fields cleared.
    view7f090090 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTvTitle'", TextView.class);
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WebViewShowActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so the null check above catches any later call.
    this.target = null;

    target.back = null;
    target.mTvTitle = null;
    target.webview = null;

    view7f090090.setOnClickListener(null);
    view7f090090 = null;
  }
}
