/*
 * Binds the view fields of a MyPayHistoryAdapter.ViewHolder to the views in one list item, and
 * releases them again. The constructor finds each view by id in the given item view and assigns it
 * to the matching holder field. unbind then sets every one of those fields to null. Construction
 * must come first, and unbind works once only, because it nulls target and any later call throws.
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

public class MyPayHistoryAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the holder until unbind; a null value here marks the bindings as already cleared.
   */
  private MyPayHistoryAdapter.ViewHolder target;

  @UiThread
  public MyPayHistoryAdapter$ViewHolder_ViewBinding(MyPayHistoryAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception if the id is not in the item view or the view
    // has the wrong type; the quoted text names the field in that error.
    target.tv_in_time = Utils.findRequiredViewAsType(source, R.id.tv_in_time, "field 'tv_in_time'", TextView.class);
    target.tv_is_app_pay = Utils.findRequiredViewAsType(source, R.id.tv_is_app_pay, "field 'tv_is_app_pay'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvNo = Utils.findRequiredViewAsType(source, R.id.tv_no, "field 'tvNo'", TextView.class);
    target.tvDearlName = Utils.findRequiredViewAsType(source, R.id.tv_dearlName, "field 'tvDearlName'", TextView.class);
    // The view with id tv_shouji goes into the tvPhone field.
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_shouji, "field 'tvPhone'", TextView.class);
    target.tvCarNo = Utils.findRequiredViewAsType(source, R.id.tv_carNo, "field 'tvCarNo'", TextView.class);
    target.tvCarType = Utils.findRequiredViewAsType(source, R.id.tv_carType, "field 'tvCarType'", TextView.class);
    target.tvLino = Utils.findRequiredViewAsType(source, R.id.tv_lino, "field 'tvLino'", TextView.class);
    target.tvVin = Utils.findRequiredViewAsType(source, R.id.tv_vin, "field 'tvVin'", TextView.class);
    target.lay_quan_bg = Utils.findRequiredViewAsType(source, R.id.lay_quan_bg, "field 'lay_quan_bg'", LinearLayout.class);
    target.lay_quan = Utils.findRequiredViewAsType(source, R.id.lay_quan, "field 'lay_quan'", LinearLayout.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
    target.iv_pay_details = Utils.findRequiredViewAsType(source, R.id.iv_pay_details, "field 'iv_pay_details'", ImageView.class);
    target.bt_commont = Utils.findRequiredViewAsType(source, R.id.bt_commont, "field 'bt_commont'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyPayHistoryAdapter.ViewHolder target = this.target;
    // Clearing target before the fields are nulled means a second unbind call hits this check and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the holder's references to the item views.
    target.tv_in_time = null;
    target.tv_is_app_pay = null;
    target.tvName = null;
    target.tvNo = null;
    target.tvDearlName = null;
    target.tvPhone = null;
    target.tvCarNo = null;
    target.tvCarType = null;
    target.tvLino = null;
    target.tvVin = null;
    target.lay_quan_bg = null;
    target.lay_quan = null;
    target.tvAmount = null;
    target.iv_pay_details = null;
    target.bt_commont = null;
  }
}
