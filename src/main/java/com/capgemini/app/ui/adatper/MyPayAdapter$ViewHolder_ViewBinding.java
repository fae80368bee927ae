/*
 * Connects the views of one payment-list row to the fields of the row holder, and later lets those
 * links go. The constructor finds each view by its resource id inside the inflated row and stores
 * it in the matching holder field. findRequiredViewAsType also checks the view's type, and the
 * quoted field name is used in the error message if a lookup fails. unbind clears those same
 * fields and the stored target. The constructor must run first, and unbind may succeed only once
 * after it.
 */
package com.capgemini.app.ui.adatper;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellatra.lrapp.R;

public class MyPayAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being bound. It is set by the constructor and nulled by unbind, and that null is
   * how a second unbind call is detected.
   */
  private MyPayAdapter.ViewHolder target;

  /**
   * Every lookup is required, so a layout without one of these ids fails here with an exception
   * that names the field, not later with a null pointer.
   */
  @UiThread
  public MyPayAdapter$ViewHolder_ViewBinding(MyPayAdapter.ViewHolder target, View source) {
    this.target = target;

    target.iv_pic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'iv_pic'", ImageView.class);
    target.tv_in_time = Utils.findRequiredViewAsType(source, R.id.tv_in_time, "field 'tv_in_time'", TextView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    target.lay_coupon = Utils.findRequiredViewAsType(source, R.id.lay_coupon, "field 'lay_coupon'", LinearLayout.class);
    target.tv_name_coupon = Utils.findRequiredViewAsType(source, R.id.tv_name_coupon, "field 'tv_name_coupon'", TextView.class);
    target.tv_no_coupon = Utils.findRequiredViewAsType(source, R.id.tv_no_coupon, "field 'tv_no_coupon'", TextView.class);
    target.tv_payTime_coupon = Utils.findRequiredViewAsType(source, R.id.tv_payTime_coupon, "field 'tv_payTime_coupon'", TextView.class);
    target.lay_refundTime_coupon = Utils.findRequiredViewAsType(source, R.id.lay_refundTime_coupon, "field 'lay_refundTime_coupon'", LinearLayout.class);
    target.tv_refundTime_coupon = Utils.findRequiredViewAsType(source, R.id.tv_refundTime_coupon, "field 'tv_refundTime_coupon'", TextView.class);
    // This field is declared as a plain View, so the untyped lookup is enough and no type check is
    // done.
    target.v_amount_coupon = Utils.findRequiredView(source, R.id.v_amount_coupon, "field 'v_amount_coupon'");
    target.lay_amount_coupon = Utils.findRequiredViewAsType(source, R.id.lay_amount_coupon, "field 'lay_amount_coupon'", LinearLayout.class);
    target.tv_amount_coupon = Utils.findRequiredViewAsType(source, R.id.tv_amount_coupon, "field 'tv_amount_coupon'", TextView.class);
    target.lay_def = Utils.findRequiredViewAsType(source, R.id.lay_def, "field 'lay_def'", LinearLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvNo = Utils.findRequiredViewAsType(source, R.id.tv_no, "field 'tvNo'", TextView.class);
    target.tvDearlName = Utils.findRequiredViewAsType(source, R.id.tv_dearlName, "field 'tvDearlName'", TextView.class);
    // The resource id tv_shouji does not match the field name tvPhone, so search the layout for
    // tv_shouji when changing this row.
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_shouji, "field 'tvPhone'", TextView.class);
    target.tvCarNo = Utils.findRequiredViewAsType(source, R.id.tv_carNo, "field 'tvCarNo'", TextView.class);
    target.tvCarType = Utils.findRequiredViewAsType(source, R.id.tv_carType, "field 'tvCarType'", TextView.class);
    target.tvLino = Utils.findRequiredViewAsType(source, R.id.tv_lino, "field 'tvLino'", TextView.class);
    target.tvVin = Utils.findRequiredViewAsType(source, R.id.tv_vin, "field 'tvVin'", TextView.class);
    target.lay_createTime = Utils.findRequiredViewAsType(source, R.id.lay_createTime, "field 'lay_createTime'", LinearLayout.class);
    target.tvCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_createTime, "field 'tvCreateTime'", TextView.class);
    target.lay_payTime = Utils.findRequiredViewAsType(source, R.id.lay_payTime, "field 'lay_payTime'", LinearLayout.class);
    target.tvPayTime = Utils.findRequiredViewAsType(source, R.id.tv_payTime, "field 'tvPayTime'", TextView.class);
    target.lay_cannelTime = Utils.findRequiredViewAsType(source, R.id.lay_cannelTime, "field 'lay_cannelTime'", LinearLayout.class);
    target.tv_cannelTime = Utils.findRequiredViewAsType(source, R.id.tv_cannelTime, "field 'tv_cannelTime'", TextView.class);
    target.lay_payBackTime = Utils.findRequiredViewAsType(source, R.id.lay_payBackTime, "field 'lay_payBackTime'", LinearLayout.class);
    target.tv_payBackTime = Utils.findRequiredViewAsType(source, R.id.tv_payBackTime, "field 'tv_payBackTime'", TextView.class);
    target.lay_quan_bg = Utils.findRequiredViewAsType(source, R.id.lay_quan_bg, "field 'lay_quan_bg'", LinearLayout.class);
    target.lay_quan = Utils.findRequiredViewAsType(source, R.id.lay_quan, "field 'lay_quan'", LinearLayout.class);
    target.tvAmountTxt = Utils.findRequiredViewAsType(source, R.id.tv_amount_txt, "field 'tvAmountTxt'", TextView.class);
    target.tv_amount_icon = Utils.findRequiredViewAsType(source, R.id.tv_amount_icon, "field 'tv_amount_icon'", TextView.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
    target.tv_tip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tv_tip'", TextView.class);
    target.iv_pay_coupon = Utils.findRequiredViewAsType(source, R.id.iv_pay_coupon, "field 'iv_pay_coupon'", ImageView.class);
    target.iv_pay_details = Utils.findRequiredViewAsType(source, R.id.iv_pay_details, "field 'iv_pay_details'", ImageView.class);
    target.iv_pay_pay = Utils.findRequiredViewAsType(source, R.id.iv_pay_pay, "field 'iv_pay_pay'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is read into a local first so the field can be nulled before the clearing starts.
    // A repeated call then sees null and throws instead of clearing twice.
    MyPayAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field assigned in the constructor is nulled here in the same order, so the holder no
    // longer references the row's views. A field added to the constructor needs a matching line
    // here.
    target.iv_pic = null;
    target.tv_in_time = null;
    target.tvState = null;
    target.lay_coupon = null;
    target.tv_name_coupon = null;
    target.tv_no_coupon = null;
    target.tv_payTime_coupon = null;
    target.lay_refundTime_coupon = null;
    target.tv_refundTime_coupon = null;
    target.v_amount_coupon = null;
    target.lay_amount_coupon = null;
    target.tv_amount_coupon = null;
    target.lay_def = null;
    target.tvName = null;
    target.tvNo = null;
    target.tvDearlName = null;
    target.tvPhone = null;
    target.tvCarNo = null;
    target.tvCarType = null;
    target.tvLino = null;
    target.tvVin = null;
    target.lay_createTime = null;
    target.tvCreateTime = null;
    target.lay_payTime = null;
    target.tvPayTime = null;
    target.lay_cannelTime = null;
    target.tv_cannelTime = null;
    target.lay_payBackTime = null;
    target.tv_payBackTime = null;
    target.lay_quan_bg = null;
    target.lay_quan = null;
    target.tvAmountTxt = null;
    target.tv_amount_icon = null;
    target.tvAmount = null;
    target.tv_tip = null;
    target.iv_pay_coupon = null;
    target.iv_pay_details = null;
    target.iv_pay_pay = null;
  }
}
