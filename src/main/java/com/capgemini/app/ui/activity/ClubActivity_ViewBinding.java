/*
 * Connects ClubActivity to its layout. The constructor fills eight view fields of the activity by
 * resource id and sends clicks on the back and apply views to the activity's onViewClicked, which
 * switches on the view id. unbind clears those fields and detaches both listeners, and it may be
 * called only once; a second call throws IllegalStateException.
 */
package com.capgemini.app.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bellatra.lrapp.R;
import com.bellatra.lrapp.weight.JRecyclerview;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ClubActivity_ViewBinding implements Unbinder {
  private ClubActivity target;

  private View backClickView;

  private View applyClickView;

  @UiThread
  public ClubActivity_ViewBinding(ClubActivity target) {
    // Searches from the decor view, so the content view must already be set. A missing id throws,
    // and the message names the field.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClubActivity_ViewBinding(final ClubActivity target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ImageView.class);
    target.tvCarName = Utils.findRequiredViewAsType(source, R.id.tv_car_name, "field 'tvCarName'", TextView.class);
    target.tvPostsNum = Utils.findRequiredViewAsType(source, R.id.tv_posts_num, "field 'tvPostsNum'", TextView.class);
    target.tvUserNum = Utils.findRequiredViewAsType(source, R.id.tv_uss_num, "field 'tvUserNum'", TextView.class);
    target.mRcl_home_activity = Utils.findRequiredViewAsType(source, R.id.rcl_home_activity, "field 'mRcl_home_activity'", JRecyclerview.class);
    target.mLl_empty_view = Utils.findRequiredViewAsType(source, R.id.ll_empty_view, "field 'mLl_empty_view'", LinearLayout.class);
    target.srHomeActivityList = Utils.findRequiredViewAsType(source, R.id.sr_home_activity_list, "field 'srHomeActivityList'", SmartRefreshLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    backClickView = view;
    // The debounced listener ignores repeat taps that land before the main thread's next pass, so
    // finish or the join check runs once per burst of taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_apply, "method 'onViewClicked'");
    applyClickView = view;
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
    ClubActivity target = this.target;
    // Target is cleared first so a repeated call fails here rather than working on released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.ivBg = null;
    target.tvCarName = null;
    target.tvPostsNum = null;
    target.tvUserNum = null;
    target.mRcl_home_activity = null;
    target.mLl_empty_view = null;
    target.srHomeActivityList = null;

    // The listeners capture the activity, so they are removed before the view references are
    // dropped.
    backClickView.setOnClickListener(null);
    backClickView = null;
    applyClickView.setOnClickListener(null);
    applyClickView = null;
  }
}
