/*
 * Connects LoveCarFragment to its layout. Sixteen views go into fragment fields, and seven
 * clickable views each get a debounced listener calling a different no-argument handler, such as
 * changeCar, addCar, onClickIm or onClickCarList. Four views are both field and click source;
 * three are click source only. The views holding listeners are also kept here, so unbind can
 * remove the listeners after nulling the fragment's fields. unbind may run only once.
 */
package com.capgemini.app.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bellatra.lrapp.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

/**
 * Binds LoveCarFragment's views and listeners; unbind() clears them.
 */
public class LoveCarFragment_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind; a null here marks the binding as already cleared.
   */
  private LoveCarFragment target;

  /**
   * Same view object as target.mTvCarChange, kept so unbind can clear its listener after that
   * field is nulled.
   */
  private View viewTvChange;

  private View viewNoCar;

  private View viewTvMore;

  private View viewIvImIcon;

  /**
   * car_list, iv_car_right and iv_msg have no fragment field, so these fields are the only
   * references kept to them.
   */
  private View viewCarList;

  private View viewIvCarRight;

  private View viewIvMsg;

  @UiThread
  public LoveCarFragment_ViewBinding(final LoveCarFragment target, View source) {
    this.target = target;

    View view;
    target.carImg = Utils.findRequiredViewAsType(source, R.id.car_img, "field 'carImg'", ImageView.class);
    // One lookup serves both uses: the View gets the changeCar listener, and castView checks it is
    // a TextView for mTvCarChange.
    view = Utils.findRequiredView(source, R.id.tv_change, "field 'mTvCarChange' and method 'changeCar'");
    target.mTvCarChange = Utils.castView(view, R.id.tv_change, "field 'mTvCarChange'", TextView.class);
    viewTvChange = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The handler takes no argument, so each clickable view here maps to its own method on the
        // fragment.
        target.changeCar();
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvVin = Utils.findRequiredViewAsType(source, R.id.tv_vin, "field 'tvVin'", TextView.class);
    // This id is read from com.bellatra.jaguarchina.R, not the imported com.bellatra.lrapp.R.
    target.carMain = Utils.findRequiredViewAsType(source, com.bellatra.jaguarchina.R.id.car_main, "field 'carMain'", ConstraintLayout.class);
    // The view must be a SwipeRecyclerView, the type this lookup checks.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", SwipeRecyclerView.class);
    // no_car is a ConstraintLayout that serves both as a field and as the tap target for addCar.
    view = Utils.findRequiredView(source, R.id.no_car, "field 'noCar' and method 'addCar'");
    target.noCar = Utils.castView(view, R.id.no_car, "field 'noCar'", ConstraintLayout.class);
    viewNoCar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addCar();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_more, "field 'mTvMore' and method 'onViewClicked'");
    target.mTvMore = Utils.castView(view, R.id.tv_more, "field 'mTvMore'", TextView.class);
    viewTvMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.noMsg = Utils.findRequiredViewAsType(source, R.id.no_msg, "field 'noMsg'", CardView.class);
    // flag is kept as a plain View, so no type check applies.
    target.flag = Utils.findRequiredView(source, R.id.flag, "field 'flag'");
    view = Utils.findRequiredView(source, R.id.iv_im_icon, "field 'iv_im_icon' and method 'onClickIm'");
    target.iv_im_icon = Utils.castView(view, R.id.iv_im_icon, "field 'iv_im_icon'", ImageView.class);
    viewIvImIcon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickIm();
      }
    });
    // The love_car_refresh id is bound to the field srlActivityDetail; the field and id names
    // differ here.
    target.srlActivityDetail = Utils.findRequiredViewAsType(source, R.id.love_car_refresh, "field 'srlActivityDetail'", SmartRefreshLayout.class);
    target.viewpagerService = Utils.findRequiredViewAsType(source, R.id.viewpager_service, "field 'viewpagerService'", ViewPager.class);
    target.mLlServiceDot = Utils.findRequiredViewAsType(source, R.id.ll_service_dot, "field 'mLlServiceDot'", LinearLayout.class);
    target.viewpagerActivity = Utils.findRequiredViewAsType(source, R.id.viewpager_activity, "field 'viewpagerActivity'", ViewPager.class);
    target.mLlActivityDot = Utils.findRequiredViewAsType(source, R.id.ll_activity_dot, "field 'mLlActivityDot'", LinearLayout.class);
    // The last three views are only click sources; their listeners are their sole link to the
    // fragment.
    view = Utils.findRequiredView(source, R.id.car_list, "method 'onClickCarList'");
    viewCarList = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCarList();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_car_right, "method 'onClickCaRight'");
    viewIvCarRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCaRight();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_msg, "method 'onViewMsgClicked'");
    viewIvMsg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewMsgClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoveCarFragment target = this.target;
    // A second unbind throws here, since the first set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.carImg = null;
    target.mTvCarChange = null;
    target.tvName = null;
    target.tvVin = null;
    target.carMain = null;
    target.recyclerView = null;
    target.noCar = null;
    target.mTvMore = null;
    target.noMsg = null;
    target.flag = null;
    target.iv_im_icon = null;
    target.srlActivityDetail = null;
    target.viewpagerService = null;
    target.mLlServiceDot = null;
    target.viewpagerActivity = null;
    target.mLlActivityDot = null;

    // Each listener is removed before its reference is dropped, so those views stop calling into
    // the fragment.
    viewTvChange.setOnClickListener(null);
    viewTvChange = null;
    viewNoCar.setOnClickListener(null);
    viewNoCar = null;
    viewTvMore.setOnClickListener(null);
    viewTvMore = null;
    viewIvImIcon.setOnClickListener(null);
    viewIvImIcon = null;
    viewCarList.setOnClickListener(null);
    viewCarList = null;
    viewIvCarRight.setOnClickListener(null);
    viewIvCarRight = null;
    viewIvMsg.setOnClickListener(null);
    viewIvMsg = null;
  }
}
