/*
 * Binds the layout's views to EvhcCheckActivity's fields and routes clicks on back, title_right
 * and appointment_text to its onViewClicked. The constructors look up each view by id under a root
 * view, failing if one is absent. They keep the clickable views so unbind can later null the
 * activity's fields and remove the listeners. unbind may run only once per binding.
 */
package com.capgemini.app.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bellatra.lrapp.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class EvhcCheckActivity_ViewBinding implements Unbinder {
  private EvhcCheckActivity target;

  /**
   * Clickable views are kept here only so unbind can detach their listeners.
   */
  private View viewTitleRight;

  private View viewBack;

  private View viewAppointmentText;

  @UiThread
  public EvhcCheckActivity_ViewBinding(EvhcCheckActivity target) {
    // Without an explicit root, the window's decor view is searched, which covers the activity's
    // whole content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EvhcCheckActivity_ViewBinding(final EvhcCheckActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // title_right is both a bound field and a click source, so it is found once and then cast to
    // TextView.
    view = Utils.findRequiredView(source, R.id.title_right, "field 'titleRight' and method 'onViewClicked'");
    target.titleRight = Utils.castView(view, R.id.title_right, "field 'titleRight'", TextView.class);
    viewTitleRight = view;
    // Clicks pass through a debouncing listener and then to the single onViewClicked handler,
    // which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mIvCar = Utils.findRequiredViewAsType(source, R.id.iv_car_img, "field 'mIvCar'", ImageView.class);
    target.carType = Utils.findRequiredViewAsType(source, R.id.tv_car_type, "field 'carType'", TextView.class);
    target.carNum = Utils.findRequiredViewAsType(source, R.id.tv_car_num, "field 'carNum'", TextView.class);
    target.mTvCarChange = Utils.findRequiredViewAsType(source, R.id.tv_car_change, "field 'mTvCarChange'", TextView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
    target.mLlDot = Utils.findRequiredViewAsType(source, R.id.ll_dot, "field 'mLlDot'", LinearLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", SwipeRecyclerView.class);
    // back and appointment_text have no field in the activity; they are bound only for their click
    // handler.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.appointment_text, "method 'onViewClicked'");
    viewAppointmentText = view;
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
    EvhcCheckActivity target = this.target;
    // A second unbind throws because the target reference has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means this binding no longer references the activity.
    this.target = null;

    target.title = null;
    target.titleRight = null;
    target.mIvCar = null;
    target.carType = null;
    target.carNum = null;
    target.mTvCarChange = null;
    target.viewPager = null;
    target.mLlDot = null;
    target.mRecyclerView = null;

    // Removing the listeners drops the anonymous classes, which hold the activity through the
    // captured target.
    viewTitleRight.setOnClickListener(null);
    viewTitleRight = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewAppointmentText.setOnClickListener(null);
    viewAppointmentText = null;
  }
}
