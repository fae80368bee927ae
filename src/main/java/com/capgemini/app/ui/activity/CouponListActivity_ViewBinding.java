/*
 * Wires CouponListActivity's title, list and empty-text views into its fields and sends debounced
 * back taps to its no-argument onViewClicked. The one-argument constructor binds against the
 * window's decor view. unbind() must then be called exactly once; it clears the fields and the
 * listener so the binding no longer holds the activity.
 */
package com.capgemini.app.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bellatra.lrapp.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

/**
 * Butter Knife binding for CouponListActivity: title, the coupon list and its empty text; back
 * goes to onViewClicked.
 */
public class CouponListActivity_ViewBinding implements Unbinder {
  private CouponListActivity target;

  /**
   * Back has no field on the activity, so unbind can only reach it through this reference to
   * remove its listener.
   */
  private View backClickView;

  @UiThread
  public CouponListActivity_ViewBinding(CouponListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CouponListActivity_ViewBinding(final CouponListActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", SwipeRecyclerView.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
    // findRequiredView throws if the layout lacks this id, so a missing back button fails at bind
    // time, not on the first tap.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    backClickView = view;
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
    CouponListActivity target = this.target;
    // A second unbind call throws here, before anything is cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.recyclerView = null;
    target.tvEmpty = null;

    backClickView.setOnClickListener(null);
    backClickView = null;
  }
}
