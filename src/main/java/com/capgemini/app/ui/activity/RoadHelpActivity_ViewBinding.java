/*
 * Binds the roadside-help screen of RoadHelpActivity: two dialog panels and their buttons, a map
 * view with its centre marker, dealer, car, address, time and driver rows, and an SOS section.
 * Eleven views, four of them also stored as activity fields, send taps to one
 * target.onViewClicked(View), which has to switch on the clicked view's id. Lookups run in the
 * order written against one root view and stop at the first missing or mistyped view. Each
 * clickable view is also held in a private field so unbind() can remove its listener. unbind()
 * clears all thirty-nine activity fields and runs only once.
 */
package com.capgemini.app.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.bellatra.jaguarchina.R;

/**
 * Binds RoadHelpActivity's views and listeners; unbind() clears them.
 */
public class RoadHelpActivity_ViewBinding implements Unbinder {
  /**
   * Activity receiving the views. unbind() sets it to null, so a second call throws.
   */
  private RoadHelpActivity target;

  /**
   * Holds the follow_equity button for unbind(). This field and the ten below exist only to detach
   * listeners later, and the last six point to views the activity has no field for.
   */
  private View viewFollowEquity;

  private View viewCancelPlease;

  private View viewTitleRight;

  private View viewShoujiCall;

  private View viewRlMakeTime;

  private View viewBack;

  private View viewRlSelectCar;

  private View viewPleaseCall;

  private View viewRlSelectAdd;

  private View viewIvLocation;

  private View viewRlSosInfo;

  @UiThread
  public RoadHelpActivity_ViewBinding(RoadHelpActivity target) {
    // Searches the window's decor view, so the activity's content view must be set before this
    // binding is created.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RoadHelpActivity_ViewBinding(final RoadHelpActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws IllegalStateException with the quoted field name when the id is
    // missing under source or the view has another type. Every field after the failing one stays
    // unset.
    target.equity_dialog = Utils.findRequiredViewAsType(source, R.id.equity_dialog, "field 'equity_dialog'", RelativeLayout.class);
    // Views that are both fields and click targets are found once as a View and cast to their
    // field type. The same instance is remembered for unbind(), and a failed cast throws naming
    // the field.
    view = Utils.findRequiredView(source, com.bellatra.lrapp.R.id.follow_equity, "field 'follow_equity' and method 'onViewClicked'");
    target.follow_equity = Utils.castView(view, com.bellatra.lrapp.R.id.follow_equity, "field 'follow_equity'", Button.class);
    viewFollowEquity = view;
    // Every listener here forwards the clicked view to onViewClicked. Debouncing drops taps that
    // arrive before the main thread re-enables clicks, so a rapid double tap fires the handler
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.call_dialog = Utils.findRequiredViewAsType(source, R.id.call_dialog, "field 'call_dialog'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.cancel_please, "field 'cancelPlease' and method 'onViewClicked'");
    target.cancelPlease = Utils.castView(view, R.id.cancel_please, "field 'cancelPlease'", TextView.class);
    viewCancelPlease = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The id title is stored in the field mTvTitle, so a lookup failure reports mTvTitle rather
    // than the id.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_right, "field 'titleRight' and method 'onViewClicked'");
    target.titleRight = Utils.castView(view, R.id.title_right, "field 'titleRight'", TextView.class);
    viewTitleRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The id shouji_call is stored in the activity field phoneCall, so error messages name
    // phoneCall while the layout uses shouji_call.
    view = Utils.findRequiredView(source, R.id.shouji_call, "field 'phoneCall' and method 'onViewClicked'");
    target.phoneCall = Utils.castView(view, R.id.shouji_call, "field 'phoneCall'", Button.class);
    viewShoujiCall = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The map view is only stored. This binding makes no lifecycle calls on it, and unbind() just
    // nulls the field.
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.map_view, "field 'mMapView'", MapView.class);
    target.mIvCenter = Utils.findRequiredViewAsType(source, R.id.iv_center, "field 'mIvCenter'", ImageView.class);
    target.mTv4SAdd = Utils.findRequiredViewAsType(source, R.id.tv_4s_add, "field 'mTv4SAdd'", TextView.class);
    target.rl4sInfo = Utils.findRequiredViewAsType(source, R.id.rl_4s_info, "field 'rl4sInfo'", RelativeLayout.class);
    target.mTv4SName = Utils.findRequiredViewAsType(source, R.id.tv_4s_name, "field 'mTv4SName'", TextView.class);
    target.tvCarType = Utils.findRequiredViewAsType(source, R.id.tv_car_type, "field 'tvCarType'", TextView.class);
    target.tvMyCarInfo = Utils.findRequiredViewAsType(source, R.id.tv_my_car_info, "field 'tvMyCarInfo'", TextView.class);
    target.mTvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'mTvType'", TextView.class);
    target.tvMyTime = Utils.findRequiredViewAsType(source, R.id.tv_my_time, "field 'tvMyTime'", TextView.class);
    target.tvRescueTimeTitle = Utils.findRequiredViewAsType(source, R.id.tv_rescue_time_title, "field 'tvRescueTimeTitle'", TextView.class);
    target.helpDetails = Utils.findRequiredViewAsType(source, R.id.help_details, "field 'helpDetails'", RelativeLayout.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvRescueTime = Utils.findRequiredViewAsType(source, R.id.tv_rescue_time, "field 'tvRescueTime'", TextView.class);
    target.tvMyAdd = Utils.findRequiredViewAsType(source, R.id.tv_my_add, "field 'tvMyAdd'", TextView.class);
    target.rlHelpDetails = Utils.findRequiredViewAsType(source, R.id.rl_help_details, "field 'rlHelpDetails'", RelativeLayout.class);
    target.rgNowMake = Utils.findRequiredViewAsType(source, R.id.rg_now_make, "field 'rgNowMake'", RadioGroup.class);
    target.tvYYTime = Utils.findRequiredViewAsType(source, R.id.tv_yy_time, "field 'tvYYTime'", TextView.class);
    target.rlNowMake = Utils.findRequiredViewAsType(source, R.id.rl_now_make, "field 'rlNowMake'", RelativeLayout.class);
    target.tvPleaseContext = Utils.findRequiredViewAsType(source, R.id.tv_please_context, "field 'tvPleaseContext'", TextView.class);
    target.mTvDriverName = Utils.findRequiredViewAsType(source, R.id.tv_driver_name, "field 'mTvDriverName'", TextView.class);
    // The id tv_plate_no goes into mTvCarNo, which is a separate field from tvCarNum bound further
    // down.
    target.mTvCarNo = Utils.findRequiredViewAsType(source, R.id.tv_plate_no, "field 'mTvCarNo'", TextView.class);
    // rl_make_time is both stored and clickable, so its listener also reaches the shared
    // onViewClicked with this view as argument.
    view = Utils.findRequiredView(source, R.id.rl_make_time, "field 'rlMakeTime' and method 'onViewClicked'");
    target.rlMakeTime = Utils.castView(view, R.id.rl_make_time, "field 'rlMakeTime'", RelativeLayout.class);
    viewRlMakeTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvMakeTime = Utils.findRequiredViewAsType(source, R.id.tv_make_time, "field 'tvMakeTime'", TextView.class);
    target.tvSuccessPlease = Utils.findRequiredViewAsType(source, R.id.tv_success_please, "field 'tvSuccessPlease'", TextView.class);
    target.ivSos = Utils.findRequiredViewAsType(source, R.id.iv_sos, "field 'ivSos'", ImageView.class);
    target.llSosDetalis = Utils.findRequiredViewAsType(source, R.id.ll_sos_detalis, "field 'llSosDetalis'", LinearLayout.class);
    target.tvCarNum = Utils.findRequiredViewAsType(source, R.id.tv_car_num, "field 'tvCarNum'", TextView.class);
    target.tvMyOrder = Utils.findRequiredViewAsType(source, R.id.tv_my_order, "field 'tvMyOrder'", TextView.class);
    target.tvVin = Utils.findRequiredViewAsType(source, R.id.tv_vin, "field 'tvVin'", TextView.class);
    // The view at rl_driver_info must be a LinearLayout. Any other type makes this lookup throw
    // naming rlDriverInfo.
    target.rlDriverInfo = Utils.findRequiredViewAsType(source, R.id.rl_driver_info, "field 'rlDriverInfo'", LinearLayout.class);
    target.rlInfo = Utils.findRequiredViewAsType(source, R.id.rl_info, "field 'rlInfo'", RelativeLayout.class);
    target.mLltime = Utils.findRequiredViewAsType(source, R.id.ll_time, "field 'mLltime'", LinearLayout.class);
    // The remaining six views are bound only for clicks. The activity has no field for them, so
    // these private references are the only way unbind() can reach them.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_select_car, "method 'onViewClicked'");
    viewRlSelectCar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.please_call, "method 'onViewClicked'");
    viewPleaseCall = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_select_add, "method 'onViewClicked'");
    viewRlSelectAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_location, "method 'onViewClicked'");
    viewIvLocation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_sos_info, "method 'onViewClicked'");
    viewRlSosInfo = view;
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
    RoadHelpActivity target = this.target;
    // This null check is what makes unbind() single-use. target is cleared before any other field,
    // so even a failure later on blocks a retry.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the activity's view fields in declaration order, so code that touches them after
    // unbind() sees null.
    target.equity_dialog = null;
    target.follow_equity = null;
    target.call_dialog = null;
    target.cancelPlease = null;
    target.mTvTitle = null;
    target.titleRight = null;
    target.phoneCall = null;
    target.mMapView = null;
    target.mIvCenter = null;
    target.mTv4SAdd = null;
    target.rl4sInfo = null;
    target.mTv4SName = null;
    target.tvCarType = null;
    target.tvMyCarInfo = null;
    target.mTvType = null;
    target.tvMyTime = null;
    target.tvRescueTimeTitle = null;
    target.helpDetails = null;
    target.tvAddress = null;
    target.tvRescueTime = null;
    target.tvMyAdd = null;
    target.rlHelpDetails = null;
    target.rgNowMake = null;
    target.tvYYTime = null;
    target.rlNowMake = null;
    target.tvPleaseContext = null;
    target.mTvDriverName = null;
    target.mTvCarNo = null;
    target.rlMakeTime = null;
    target.tvMakeTime = null;
    target.tvSuccessPlease = null;
    target.ivSos = null;
    target.llSosDetalis = null;
    target.tvCarNum = null;
    target.tvMyOrder = null;
    target.tvVin = null;
    target.rlDriverInfo = null;
    target.rlInfo = null;
    target.mLltime = null;

    // The constructor either bound all eleven click targets or threw before this object existed,
    // so every reference here is non-null on the first unbind().
    viewFollowEquity.setOnClickListener(null);
    viewFollowEquity = null;
    viewCancelPlease.setOnClickListener(null);
    viewCancelPlease = null;
    viewTitleRight.setOnClickListener(null);
    viewTitleRight = null;
    viewShoujiCall.setOnClickListener(null);
    viewShoujiCall = null;
    viewRlMakeTime.setOnClickListener(null);
    viewRlMakeTime = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewRlSelectCar.setOnClickListener(null);
    viewRlSelectCar = null;
    viewPleaseCall.setOnClickListener(null);
    viewPleaseCall = null;
    viewRlSelectAdd.setOnClickListener(null);
    viewRlSelectAdd = null;
    viewIvLocation.setOnClickListener(null);
    viewIvLocation = null;
    viewRlSosInfo.setOnClickListener(null);
    viewRlSosInfo = null;
  }
}
