/*
 * Binds the title text and WebView of ApplyWebActivity to its fields. Taps on the back and select
 * views go to its onViewClicked method, which receives the clicked view. The one-argument
 * constructor searches from the window's decor view. unbind nulls the two fields, detaches both
 * listeners and makes any later unbind throw.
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

public class ApplyWebActivity_ViewBinding implements Unbinder {
  private ApplyWebActivity target;

  private View backClickView;
  private View selectClickView;

  @UiThread
  public ApplyWebActivity_ViewBinding(ApplyWebActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApplyWebActivity_ViewBinding(final ApplyWebActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
    // Both click views share one handler. They are stored in their own fields because the activity
    // keeps no reference to them, and unbind needs them.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    backClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_select, "method 'onViewClicked'");
    selectClickView = view;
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
    ApplyWebActivity target = this.target;
    // Throws on a repeated call, because the target reference is cleared on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.webview = null;

    backClickView.setOnClickListener(null);
    backClickView = null;
    selectClickView.setOnClickListener(null);
    selectClickView = null;
  }
}
