/*
 * Binds AreaSelectActivity's title, rel, rv_p and rv_c views from a root view and routes clicks on
 * back, through a debouncing listener, to back(View). unbind nulls those four fields, detaches the
 * listener and drops the kept back view, and calling unbind a second time throws.
 */
package com.capgemini.app.ui.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bellatra.lrapp.R;

public class AreaSelectActivity_ViewBinding implements Unbinder {
  private AreaSelectActivity target;

  private View backClickView;

  @UiThread
  public AreaSelectActivity_ViewBinding(AreaSelectActivity target) {
    // The decor view is the search root, so the activity's content view must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AreaSelectActivity_ViewBinding(final AreaSelectActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.rel = Utils.findRequiredViewAsType(source, R.id.rel, "field 'rel'", RelativeLayout.class);
    target.rv_p = Utils.findRequiredViewAsType(source, R.id.rv_p, "field 'rv_p'", RecyclerView.class);
    target.rv_c = Utils.findRequiredViewAsType(source, R.id.rv_c, "field 'rv_c'", RecyclerView.class);
    // back has no field in the activity and is looked up only to attach the click listener, so it
    // is kept in backClickView for unbind.
    view = Utils.findRequiredView(source, R.id.back, "method 'back'");
    backClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the tapped back view, passed straight on as back's argument.
        target.back(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AreaSelectActivity target = this.target;
    // target is nulled right after this check, so a repeated unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.rel = null;
    target.rv_p = null;
    target.rv_c = null;

    backClickView.setOnClickListener(null);
    backClickView = null;
  }
}
