/*
 * Binds ArHomeActivity's title and cv views from a root view and routes clicks on cv and back to
 * the activity's cv() and back() methods through debouncing listeners. The clickable views are
 * kept in fields so unbind can detach their listeners and drop every reference, and unbind may run
 * only once per binding.
 */
package com.capgemini.app.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bellatra.lrapp.R;

public class ArHomeActivity_ViewBinding implements Unbinder {
  private ArHomeActivity target;

  private View cvClickView;

  private View backClickView;

  @UiThread
  public ArHomeActivity_ViewBinding(ArHomeActivity target) {
    // With no explicit root, the window's decor view is searched, so the activity's content must
    // be set before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ArHomeActivity_ViewBinding(final ArHomeActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // One lookup serves both as the typed cv field and as the click source; if the id is absent,
    // ButterKnife raises an error naming the field and method.
    view = Utils.findRequiredView(source, R.id.cv, "field 'cv' and method 'cv'");
    target.cv = Utils.castView(view, R.id.cv, "field 'cv'", CardView.class);
    cvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cv();
      }
    });
    // back has only a click method and no field in the activity, so this view is kept solely to
    // remove its listener in unbind.
    view = Utils.findRequiredView(source, R.id.back, "method 'back'");
    backClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ArHomeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.cv = null;

    cvClickView.setOnClickListener(null);
    cvClickView = null;
    backClickView.setOnClickListener(null);
    backClickView = null;
  }
}
