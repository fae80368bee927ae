/*
 * Connects CommonMsgFragment to its layout. The constructor looks up the title, the no-data text,
 * the RecyclerView and the SmartRefreshLayout inside source and writes them into the fragment's
 * fields. It also wires iv_back to onViewClicked. unbind reverses this, nulling those fields and
 * the back listener, and may run only once.
 */
package com.capgemini.app.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bellatra.lrapp.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds CommonMsgFragment's views and listeners; unbind() clears them.
 */
public class CommonMsgFragment_ViewBinding implements Unbinder {
  private CommonMsgFragment target;

  private View viewIvBack;

  @UiThread
  public CommonMsgFragment_ViewBinding(final CommonMsgFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with an exception naming the quoted field if the id is absent or the view
    // is of another type.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.srlActivityDetail = Utils.findRequiredViewAsType(source, R.id.srl_activity_detail, "field 'srlActivityDetail'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewIvBack = view;
    // DebouncingOnClickListener ignores clicks that follow an accepted one too closely, so a
    // double tap calls onViewClicked once.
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
    CommonMsgFragment target = this.target;
    // A second unbind ends here, since target is cleared just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.tvNoData = null;
    target.recyclerView = null;
    target.srlActivityDetail = null;

    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
