/*
 * Binds the agreement screen's back button, title text and WebView to the activity's fields and
 * sends back taps to onViewClicked. unbind clears those fields and detaches the listener. Lookups
 * start from the given source view, or from the window's decor view in the one-argument
 * constructor. They throw if a view is missing or has the wrong type.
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

public class AgreementShowActivity_ViewBinding implements Unbinder {
  private AgreementShowActivity target;

  private View backClickView;

  @UiThread
  public AgreementShowActivity_ViewBinding(AgreementShowActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AgreementShowActivity_ViewBinding(final AgreementShowActivity target, View source) {
    this.target = target;

    View view;
    // The back view is looked up once and used both as the back field and as the source of clicks.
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
    AgreementShowActivity target = this.target;
    // A second unbind throws, because the first one set the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.mTvTitle = null;
    target.webview = null;

    backClickView.setOnClickListener(null);
    backClickView = null;
  }
}
