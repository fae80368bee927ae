/*
 * Wires ArDataActivity to its layout: the constructor finds the required iv view under the source
 * root, typed as ArImageView, and stores it in the activity's field, and unbind releases that
 * reference again.
 */
package com.capgemini.app.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.capgemini.app.widget.ArImageView;
import com.bellatra.lrapp.R;

public class ArDataActivity_ViewBinding implements Unbinder {
  private ArDataActivity target;

  @UiThread
  public ArDataActivity_ViewBinding(ArDataActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ArDataActivity_ViewBinding(ArDataActivity target, View source) {
    this.target = target;

    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ArImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ArDataActivity target = this.target;
    // Because target is nulled just below, a second unbind call fails here instead of clearing
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv = null;
  }
}
