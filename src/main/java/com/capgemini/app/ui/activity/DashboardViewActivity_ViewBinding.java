/*
 * Connects the activity's annotated fields and click handler to views in its layout, and undoes
 * that in unbind. The constructor looks up the strip, root layout and image views, then attaches
 * one debounced click listener each to the back, left and right buttons, all routed to
 * onViewClicked. unbind clears the fields and listeners and may run only once.
 */
package com.capgemini.app.ui.activity;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.capgemini.app.widget.ArImageView;
import com.bellatra.lrapp.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class DashboardViewActivity_ViewBinding implements Unbinder {
  private DashboardViewActivity target;

  /**
   * The three click targets are kept so unbind can remove their listeners.
   */
  private View view7f0c0081;

  private View view7f0c0350;

  private View view7f0c0369;

  @UiThread
  public DashboardViewActivity_ViewBinding(DashboardViewActivity target) {
    // Uses the window's decor view as the root for all view lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DashboardViewActivity_ViewBinding(final DashboardViewActivity target, View source) {
    this.target = target;

    View view;
    // A missing view, or one of another type, throws an exception whose message names the field.
    target.recyclerViewBottom = Utils.findRequiredViewAsType(source, R.id.recycler_view_bottom, "field 'recyclerViewBottom'", SwipeRecyclerView.class);
    target.rlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rlRoot'", RelativeLayout.class);
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ArImageView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    view7f0c0081 = view;
    // Debouncing lets rapid repeated clicks reach onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_left, "method 'onViewClicked'");
    view7f0c0350 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_right, "method 'onViewClicked'");
    view7f0c0369 = view;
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
    DashboardViewActivity target = this.target;
    // A second call throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewBottom = null;
    target.rlRoot = null;
    target.iv = null;

    // Removing the listeners stops the views from holding references to the activity after
    // unbinding.
    view7f0c0081.setOnClickListener(null);
    view7f0c0081 = null;
    view7f0c0350.setOnClickListener(null);
    view7f0c0350 = null;
    view7f0c0369.setOnClickListener(null);
    view7f0c0369 = null;
  }
}
