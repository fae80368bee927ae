/*
 * Wires PickupActivity to its layout. The constructor finds each view by id, stores it in the
 * activity's field, attaches click listeners that all call onViewClick, and adds text watchers to
 * the name and phone fields. Views that get a listener are also kept in this object's fields, so
 * unbind() can detach exactly what was attached and then null every activity field. A binding can
 * be unbound only once.
 */
package cn.com.obnoro.service_booking;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bellatra.lrapp.R;
import com.capgemini.app.widget.CarCodeInput;

/**
 * Binds PickupActivity's views and listeners; unbind() clears them.
 */
public class PickupActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared first in unbind; null means the bindings are gone.
   */
  private PickupActivity target;

  /**
   * Each view field below holds a view that got a listener, because unbind needs the view to
   * remove that listener even after the activity field is cleared.
   */
  private View viewBtnNextStep;

  private View viewImgMobileCar;

  private View viewTvName;

  /**
   * The watcher instance is stored because removeTextChangedListener only removes the same object
   * that was added.
   */
  private TextWatcher viewTvNameTextWatcher;

  private View viewTvPhoneNo;

  private TextWatcher viewTvPhoneNoTextWatcher;

  private View viewRlServiceType;

  private View viewTvTimeName;

  private View viewTvServiceName;

  private View viewTvAddressName;

  private View viewTvCarChange;

  private View viewImgEstimateAsk;

  private View viewImgCoupon;

  private View viewBack;

  @UiThread
  public PickupActivity_ViewBinding(PickupActivity target) {
    // Uses the window's decor view as the search root, so it must run after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PickupActivity_ViewBinding(final PickupActivity target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the listener. findRequiredView fails when the id is
    // absent, castView fails when the view is not a Button, and the message names both bindings.
    view = Utils.findRequiredView(source, R.id.btn_next_step, "field 'btnNext' and method 'onViewClick'");
    target.btnNext = Utils.castView(view, R.id.btn_next_step, "field 'btnNext'", Button.class);
    viewBtnNextStep = view;
    // All click listeners here forward to the single onViewClick(View), which has to tell the
    // sources apart by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // Plain fields get one combined lookup and type check, and no listener.
    target.tvProtocol = Utils.findRequiredViewAsType(source, R.id.tv_protocol, "field 'tvProtocol'", TextView.class);
    target.cbProtocol = Utils.findRequiredViewAsType(source, R.id.cb_protocol, "field 'cbProtocol'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.img_mobile_car, "field 'imgMobileCar' and method 'onViewClick'");
    target.imgMobileCar = Utils.castView(view, R.id.img_mobile_car, "field 'imgMobileCar'", ImageView.class);
    viewImgMobileCar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.mPageTitle = Utils.findRequiredViewAsType(source, R.id.tv_page_title, "field 'mPageTitle'", TextView.class);
    target.tvTakeOrSend = Utils.findRequiredViewAsType(source, R.id.tv_take_or_send, "field 'tvTakeOrSend'", TextView.class);
    target.tvAddressLabel = Utils.findRequiredViewAsType(source, R.id.tv_address_label, "field 'tvAddressLabel'", TextView.class);
    target.tvTimeLabel = Utils.findRequiredViewAsType(source, R.id.tv_time_label, "field 'tvTimeLabel'", TextView.class);
    target.tvTotalFee = Utils.findRequiredViewAsType(source, R.id.tv_total_fee, "field 'tvTotalFee'", TextView.class);
    target.carType = Utils.findRequiredViewAsType(source, R.id.tv_car_type, "field 'carType'", TextView.class);
    target.carNum = Utils.findRequiredViewAsType(source, R.id.tv_car_num, "field 'carNum'", TextView.class);
    // carCodeInput must be the app's CarCodeInput widget; any other view type makes the lookup
    // throw.
    target.carCodeInput = Utils.findRequiredViewAsType(source, R.id.tv_car_code, "field 'carCodeInput'", CarCodeInput.class);
    // The name field forwards only afterTextChanged; the other two callbacks are empty.
    view = Utils.findRequiredView(source, R.id.tv_name, "field 'mCustomerName' and method 'onCustomerNameTextChanged'");
    target.mCustomerName = Utils.castView(view, R.id.tv_name, "field 'mCustomerName'", EditText.class);
    viewTvName = view;
    viewTvNameTextWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
        // Called after every edit, including text set from code. It receives no arguments, so the
        // activity reads the field itself.
        target.onCustomerNameTextChanged();
      }
    };
    ((TextView) view).addTextChangedListener(viewTvNameTextWatcher);
    // Same pattern as the name field: one watcher per EditText, kept for removal.
    view = Utils.findRequiredView(source, R.id.tv_phone_no, "field 'mBookPhoneNo' and method 'onPhoneNoTextChanged'");
    target.mBookPhoneNo = Utils.castView(view, R.id.tv_phone_no, "field 'mBookPhoneNo'", EditText.class);
    viewTvPhoneNo = view;
    viewTvPhoneNoTextWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
        // onPhoneNoTextChanged likewise runs after each change to the phone field, including a
        // change made by setText.
        target.onPhoneNoTextChanged();
      }
    };
    ((TextView) view).addTextChangedListener(viewTvPhoneNoTextWatcher);
    // mTvFlag and tvType get no listener here; the click for the service type row is on
    // rlServiceType below.
    target.mTvFlag = Utils.findRequiredViewAsType(source, R.id.tv_number_flag, "field 'mTvFlag'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_service_type, "field 'tvType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_service_type, "field 'rlServiceType' and method 'onViewClick'");
    target.rlServiceType = Utils.castView(view, R.id.rl_service_type, "field 'rlServiceType'", RelativeLayout.class);
    viewRlServiceType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // The time, service and address text views are themselves clickable and reuse onViewClick.
    view = Utils.findRequiredView(source, R.id.tv_time_name, "field 'tvTime' and method 'onViewClick'");
    target.tvTime = Utils.castView(view, R.id.tv_time_name, "field 'tvTime'", TextView.class);
    viewTvTimeName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_service_name, "field 'serviceName' and method 'onViewClick'");
    target.serviceName = Utils.castView(view, R.id.tv_service_name, "field 'serviceName'", TextView.class);
    viewTvServiceName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // The dealer address gets no listener, unlike the pickup address that follows.
    target.mDealerAddress = Utils.findRequiredViewAsType(source, R.id.tv_dealer_address_name, "field 'mDealerAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_address_name, "field 'mPickupAddress' and method 'onViewClick'");
    target.mPickupAddress = Utils.castView(view, R.id.tv_address_name, "field 'mPickupAddress'", TextView.class);
    viewTvAddressName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // mIvCar gets no listener; the click for changing the car is on mTvCarChange.
    target.mIvCar = Utils.findRequiredViewAsType(source, R.id.iv_car, "field 'mIvCar'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_car_change, "field 'mTvCarChange' and method 'onViewClick'");
    target.mTvCarChange = Utils.castView(view, R.id.tv_car_change, "field 'mTvCarChange'", TextView.class);
    viewTvCarChange = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.llMobileCar = Utils.findRequiredViewAsType(source, R.id.ll_mobile_car, "field 'llMobileCar'", LinearLayout.class);
    // The estimate help icon and the coupon icon both click through to onViewClick. The text views
    // estimateFee, tvCoupond and tvCouponLabel get no listener.
    view = Utils.findRequiredView(source, R.id.img_estimate_ask, "field 'imgEstimateAsk' and method 'onViewClick'");
    target.imgEstimateAsk = Utils.castView(view, R.id.img_estimate_ask, "field 'imgEstimateAsk'", ImageView.class);
    viewImgEstimateAsk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.estimateFee = Utils.findRequiredViewAsType(source, R.id.plan_estimate, "field 'estimateFee'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_coupon, "field 'imgCoupon' and method 'onViewClick'");
    target.imgCoupon = Utils.castView(view, R.id.img_coupon, "field 'imgCoupon'", ImageView.class);
    viewImgCoupon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.tvCoupond = Utils.findRequiredViewAsType(source, R.id.tv_coupon, "field 'tvCoupond'", TextView.class);
    target.tvCouponLabel = Utils.findRequiredViewAsType(source, R.id.tv_coupon_label, "field 'tvCouponLabel'", TextView.class);
    // back has no activity field, so viewBack is its only reference for unbind.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClick'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PickupActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before anything else makes a repeated unbind throw instead of touching fields
    // that are already cleared.
    this.target = null;

    // Every view field is cleared so the activity no longer holds views after unbind; code that
    // reads these fields later gets null.
    target.btnNext = null;
    target.tvProtocol = null;
    target.cbProtocol = null;
    target.imgMobileCar = null;
    target.mPageTitle = null;
    target.tvTakeOrSend = null;
    target.tvAddressLabel = null;
    target.tvTimeLabel = null;
    target.tvTotalFee = null;
    target.carType = null;
    target.carNum = null;
    target.carCodeInput = null;
    target.mCustomerName = null;
    target.mBookPhoneNo = null;
    target.mTvFlag = null;
    target.tvType = null;
    target.rlServiceType = null;
    target.tvTime = null;
    target.serviceName = null;
    target.mDealerAddress = null;
    target.mPickupAddress = null;
    target.mIvCar = null;
    target.mTvCarChange = null;
    target.llMobileCar = null;
    target.imgEstimateAsk = null;
    target.estimateFee = null;
    target.imgCoupon = null;
    target.tvCoupond = null;
    target.tvCouponLabel = null;

    // Listeners are detached from the kept views because the anonymous listeners hold the
    // activity.
    viewBtnNextStep.setOnClickListener(null);
    viewBtnNextStep = null;
    viewImgMobileCar.setOnClickListener(null);
    viewImgMobileCar = null;
    ((TextView) viewTvName).removeTextChangedListener(viewTvNameTextWatcher);
    // The watcher is nulled only after the removal above, since removal needs the very instance
    // that was added.
    viewTvNameTextWatcher = null;
    viewTvName = null;
    ((TextView) viewTvPhoneNo).removeTextChangedListener(viewTvPhoneNoTextWatcher);
    // Same order for the phone watcher: remove it, then drop the references to the watcher and the
    // view.
    viewTvPhoneNoTextWatcher = null;
    viewTvPhoneNo = null;
    viewRlServiceType.setOnClickListener(null);
    viewRlServiceType = null;
    viewTvTimeName.setOnClickListener(null);
    viewTvTimeName = null;
    viewTvServiceName.setOnClickListener(null);
    viewTvServiceName = null;
    viewTvAddressName.setOnClickListener(null);
    viewTvAddressName = null;
    viewTvCarChange.setOnClickListener(null);
    viewTvCarChange = null;
    viewImgEstimateAsk.setOnClickListener(null);
    viewImgEstimateAsk = null;
    viewImgCoupon.setOnClickListener(null);
    viewImgCoupon = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
