/*
 * Looks up the coupon list screen's title, list, empty-state and refresh views under a root view,
 * assigns them to the activity, and wires the back view's click to the activity's no-argument
 * onViewClicked. unbind clears those fields, detaches the listener and may be called only once.
 */
package com.capgemini.app.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bellatra.lrapp.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class MyCouponListActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind, and the null makes any later unbind throw.
   */
  private MyCouponListActivity target;

  /**
   * Kept only so that unbind can detach the back listener.
   */
  private View backView;

  @UiThread
  public MyCouponListActivity_ViewBinding(MyCouponListActivity target) {
    // Resolves the views under the window's decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyCouponListActivity_ViewBinding(final MyCouponListActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", SwipeRecyclerView.class);
    target.nodata = Utils.findRequiredViewAsType(source, R.id.nodata, "field 'nodata'", LinearLayout.class);
    target.srlActivityDetail = Utils.findRequiredViewAsType(source, R.id.srl_activity_detail, "field 'srlActivityDetail'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is dropped because the target method takes no arguments.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCouponListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.recyclerView = null;
    target.nodata = null;
    target.srlActivityDetail = null;

    // Removing the listener releases the anonymous listener that captured the activity.
    backView.setOnClickListener(null);
    backView = null;
  }
}
