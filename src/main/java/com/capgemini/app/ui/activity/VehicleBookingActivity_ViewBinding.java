/*
 * Butter Knife binding for VehicleBookingActivity. The constructor looks up twenty-five view
 * fields under the given root and attaches a debounced click listener to ten views. Every listener
 * calls the same onViewClicked with the clicked view, so the activity must branch on its id. Five
 * of those views are also stored as activity fields and the other five are click-only. Each
 * clickable view is kept in a private field here so unbind can detach its listener, which holds
 * the activity, after nulling every field it set.
 */
package com.capgemini.app.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bellatra.lrapp.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

/**
 * Binds VehicleBookingActivity's views and listeners; unbind() clears them.
 */
public class VehicleBookingActivity_ViewBinding implements Unbinder {
  private VehicleBookingActivity target;

  /**
   * The ten view fields below match the ten click listeners one to one; each is set in the
   * constructor and cleared in unbind.
   */
  private View viewBtnVehicle;

  private View viewTitleRight;

  private View viewTvCarChange;

  private View viewPickUpCar;

  private View viewRlTime;

  private View viewBack;

  private View viewIvTel;

  private View viewRlCoupon;

  private View viewRlServiceType;

  private View viewRlDealer;

  @UiThread
  public VehicleBookingActivity_ViewBinding(VehicleBookingActivity target) {
    // Searches the decor view, so setContentView must have run and every id below must be present,
    // or binding throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VehicleBookingActivity_ViewBinding(final VehicleBookingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent or the view has another type; the quoted
    // name appears in that error.
    target.tvCarType = Utils.findRequiredViewAsType(source, R.id.tv_car_type, "field 'tvCarType'", TextView.class);
    target.tvCarNum = Utils.findRequiredViewAsType(source, R.id.tv_car_num, "field 'tvCarNum'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    // Found once, then cast for the btnVehicle field and reused as the click source, so the field
    // and the listener refer to the same Button.
    view = Utils.findRequiredView(source, R.id.btn_vehicle, "field 'btnVehicle' and method 'onViewClicked'");
    target.btnVehicle = Utils.castView(view, R.id.btn_vehicle, "field 'btnVehicle'", Button.class);
    viewBtnVehicle = view;
    // Debounced: a repeat click before the next frame is ignored, so a double tap does not run
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_right, "field 'titleRight' and method 'onViewClicked'");
    target.titleRight = Utils.castView(view, R.id.title_right, "field 'titleRight'", TextView.class);
    viewTitleRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tv4sName = Utils.findRequiredViewAsType(source, R.id.tv_4s_name, "field 'tv4sName'", TextView.class);
    target.tv4sAddress = Utils.findRequiredViewAsType(source, R.id.tv_4s_address, "field 'tv4sAddress'", TextView.class);
    target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", EditText.class);
    // tv_car_change is another field-and-click view; the activity holds it as mTvCarChange and
    // also receives it in onViewClicked.
    view = Utils.findRequiredView(source, R.id.tv_car_change, "field 'mTvCarChange' and method 'onViewClicked'");
    target.mTvCarChange = Utils.castView(view, R.id.tv_car_change, "field 'mTvCarChange'", TextView.class);
    viewTvCarChange = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mIvCar = Utils.findRequiredViewAsType(source, R.id.iv_car, "field 'mIvCar'", ImageView.class);
    target.mTvRedRound = Utils.findRequiredViewAsType(source, R.id.tv_red_round, "field 'mTvRedRound'", TextView.class);
    target.mTvServiceName = Utils.findRequiredViewAsType(source, R.id.tv_service_name, "field 'mTvServiceName'", TextView.class);
    target.tvDoor = Utils.findRequiredViewAsType(source, R.id.tv_door, "field 'tvDoor'", TextView.class);
    // A RelativeLayout that is both stored and clickable, so taps anywhere in that row reach
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.pick_up_car, "field 'pickUpCar' and method 'onViewClicked'");
    target.pickUpCar = Utils.castView(view, R.id.pick_up_car, "field 'pickUpCar'", RelativeLayout.class);
    viewPickUpCar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Two separate SwipeRecyclerViews are bound, here and at recycler_view_busiess; each must have
    // that type in the layout.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", SwipeRecyclerView.class);
    target.tvCouponName = Utils.findRequiredViewAsType(source, R.id.tv_coupon_name, "field 'tvCouponName'", TextView.class);
    // The tvCouponTime field is bound to the id tv_coupon_date.
    target.tvCouponTime = Utils.findRequiredViewAsType(source, R.id.tv_coupon_date, "field 'tvCouponTime'", TextView.class);
    // llCouponInfo is bound to rl_coupon_info and must be a RelativeLayout.
    target.llCouponInfo = Utils.findRequiredViewAsType(source, R.id.rl_coupon_info, "field 'llCouponInfo'", RelativeLayout.class);
    target.rlNameAddress = Utils.findRequiredViewAsType(source, R.id.rl_name_address, "field 'rlNameAddress'", RelativeLayout.class);
    // rlTime is kept as a field and is also clickable, unlike rl_coupon, rl_service_type and
    // rl_dealer further down, which are click-only.
    view = Utils.findRequiredView(source, R.id.rl_time, "field 'rlTime' and method 'onViewClicked'");
    target.rlTime = Utils.castView(view, R.id.rl_time, "field 'rlTime'", RelativeLayout.class);
    viewRlTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerViewBusiess = Utils.findRequiredViewAsType(source, R.id.recycler_view_busiess, "field 'recyclerViewBusiess'", SwipeRecyclerView.class);
    // From here on the views are click-only: no activity field receives them.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Fetched as a plain View with no type check, since no field holds it.
    view = Utils.findRequiredView(source, R.id.iv_tel, "method 'onViewClicked'");
    viewIvTel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_coupon, "method 'onViewClicked'");
    viewRlCoupon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_service_type, "method 'onViewClicked'");
    viewRlServiceType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_dealer, "method 'onViewClicked'");
    viewRlDealer = view;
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
    VehicleBookingActivity target = this.target;
    // The target is cleared before the fields, so any later unbind call always fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCarType = null;
    target.tvCarNum = null;
    target.tvType = null;
    target.btnVehicle = null;
    target.title = null;
    target.titleRight = null;
    target.etName = null;
    target.etPhone = null;
    target.tvTime = null;
    target.tv4sName = null;
    target.tv4sAddress = null;
    target.etRemark = null;
    target.mTvCarChange = null;
    target.mIvCar = null;
    target.mTvRedRound = null;
    target.mTvServiceName = null;
    target.tvDoor = null;
    target.pickUpCar = null;
    target.recyclerView = null;
    target.tvCouponName = null;
    target.tvCouponTime = null;
    target.llCouponInfo = null;
    target.rlNameAddress = null;
    target.rlTime = null;
    target.recyclerViewBusiess = null;

    // Listeners are removed through the saved views, because five of them have no activity field
    // and the rest were nulled above.
    viewBtnVehicle.setOnClickListener(null);
    viewBtnVehicle = null;
    viewTitleRight.setOnClickListener(null);
    viewTitleRight = null;
    viewTvCarChange.setOnClickListener(null);
    viewTvCarChange = null;
    viewPickUpCar.setOnClickListener(null);
    viewPickUpCar = null;
    viewRlTime.setOnClickListener(null);
    viewRlTime = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewIvTel.setOnClickListener(null);
    viewIvTel = null;
    viewRlCoupon.setOnClickListener(null);
    viewRlCoupon = null;
    viewRlServiceType.setOnClickListener(null);
    viewRlServiceType = null;
    viewRlDealer.setOnClickListener(null);
    viewRlDealer = null;
  }
}
