/*
 * Finds SonCouponFragment's empty-state text, list and refresh layout in a source view and stores
 * them in the fragment. unbind nulls them again, which lets the fragment's callbacks detect that
 * its view is gone. A missing or mistyped view makes binding throw.
 */
package com.capgemini.app.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellatra.lrapp.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class SonCouponFragment_ViewBinding implements Unbinder {
  private SonCouponFragment target;

  @UiThread
  public SonCouponFragment_ViewBinding(SonCouponFragment target, View source) {
    this.target = target;

    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", SwipeRecyclerView.class);
    target.srlActivityDetail = Utils.findRequiredViewAsType(source, R.id.srl_activity_detail, "field 'srlActivityDetail'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SonCouponFragment target = this.target;
    // A second unbind throws, because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNoData = null;
    target.recyclerView = null;
    target.srlActivityDetail = null;
  }
}
