/*
 * Fills MyActivityActivity's view fields from a root view and sends back clicks to onViewClicked.
 * Each required lookup throws if its id is missing or the view has another type. unbind reverses
 * the work and may run only once per binding.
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
import com.bellatra.lrapp.weight.JRecyclerview;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Butter Knife binding for MyActivityActivity: title, the activity list and its refresh layout;
 * back goes to onViewClicked.
 */
public class MyActivityActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private MyActivityActivity target;

  /**
   * Kept only so unbind can remove the listener it set.
   */
  private View backClickView;

  @UiThread
  public MyActivityActivity_ViewBinding(MyActivityActivity target) {
    // Searches the activity's whole window, starting at its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyActivityActivity_ViewBinding(final MyActivityActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.mRcl_home_activity = Utils.findRequiredViewAsType(source, R.id.rcl_home_activity, "field 'mRcl_home_activity'", JRecyclerview.class);
    target.mLl_empty_view = Utils.findRequiredViewAsType(source, R.id.ll_empty_view, "field 'mLl_empty_view'", LinearLayout.class);
    target.srHomeActivityList = Utils.findRequiredViewAsType(source, R.id.sr_home_activity_list, "field 'srHomeActivityList'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    backClickView = view;
    // Debouncing drops a quick second tap, so one tap on back calls onViewClicked only once.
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
    MyActivityActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.mRcl_home_activity = null;
    target.mLl_empty_view = null;
    target.srHomeActivityList = null;

    // Removing the listener stops the back view from keeping a reference to the activity after
    // unbinding.
    backClickView.setOnClickListener(null);
    backClickView = null;
  }
}
