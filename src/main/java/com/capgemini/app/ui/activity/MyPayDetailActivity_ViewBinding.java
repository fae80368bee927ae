/*
 * Fills MyPayDetailActivity's title and WebView fields from a root view and sends back clicks to
 * onViewClicked. Lookups throw on a missing id or a wrong type. unbind clears the fields and the
 * listener, and it may run only once.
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
 * Butter Knife binding for MyPayDetailActivity: title and the web view; back goes to
 * onViewClicked.
 */
public class MyPayDetailActivity_ViewBinding implements Unbinder {
  private MyPayDetailActivity target;

  private View backClickView;

  @UiThread
  public MyPayDetailActivity_ViewBinding(MyPayDetailActivity target) {
    // Looks the views up under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyPayDetailActivity_ViewBinding(final MyPayDetailActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    backClickView = view;
    // Debouncing drops a quick second tap on back.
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
    MyPayDetailActivity target = this.target;
    // Once target is null, a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.webview = null;

    // Removing the listener stops the back view from calling into the activity.
    backClickView.setOnClickListener(null);
    backClickView = null;
  }
}
