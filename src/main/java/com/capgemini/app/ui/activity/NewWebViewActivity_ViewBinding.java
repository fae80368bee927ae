/*
 * Binds NewWebViewActivity's back icon, title text and WebView from a root view, and sends back
 * clicks to onViewClicked(). unbind() clears all of them and may run only once.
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

/**
 * Butter Knife binding for NewWebViewActivity: back, title and the web view; back clicks go to
 * onViewClicked.
 */
public class NewWebViewActivity_ViewBinding implements Unbinder {
  private NewWebViewActivity target;

  /**
   * Held so that unbind() can remove the back listener.
   */
  private View backClickView;

  @UiThread
  public NewWebViewActivity_ViewBinding(NewWebViewActivity target) {
    // Without an explicit root, the views are looked up under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewWebViewActivity_ViewBinding(final NewWebViewActivity target, View source) {
    this.target = target;

    View view;
    // back is both a field and a click target, so it is found once here and then cast. The cast
    // fails with an exception if the view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backClickView = view;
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
    NewWebViewActivity target = this.target;
    // target is cleared first, so a second unbind throws here without side effects.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.mTvTitle = null;
    target.webview = null;

    backClickView.setOnClickListener(null);
    backClickView = null;
  }
}
