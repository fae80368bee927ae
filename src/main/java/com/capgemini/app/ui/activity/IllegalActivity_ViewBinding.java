/*
 * Butter Knife view binding for IllegalActivity that assigns fourteen view fields and sends clicks
 * on nine views to the single onViewClicked(View), which must tell them apart by id. Views that
 * are both fields and click sources (tv_car_change, tv_car_no, et_num) are found once, cast to
 * their field type and kept for listener removal. Click-only views such as back, rl_car_type,
 * rl_vin_top, rl_top, iv_other_car and tv_select are kept only for that removal. unbind() nulls
 * the fields, detaches all nine listeners and may run once.
 */
package com.capgemini.app.ui.activity;

import android.view.View;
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

import com.bellatra.jaguarchina.R;
import com.bellatra.lrapp.widgets.WiseEditText;

/**
 * Binds IllegalActivity's views and listeners; unbind() clears them.
 */
public class IllegalActivity_ViewBinding implements Unbinder {
  private IllegalActivity target;

  /**
   * Each view* field holds a clicked view so unbind can remove its listener, which captures
   * target.
   */
  private View viewTvCarChange;

  private View viewTvCarNo;

  private View viewEtNum;

  private View viewBack;

  private View viewRlCarType;

  private View viewRlVinTop;

  private View viewRlTop;

  private View viewIvOtherCar;

  private View viewTvSelect;

  @UiThread
  public IllegalActivity_ViewBinding(IllegalActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IllegalActivity_ViewBinding(final IllegalActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    // Looked up as a plain View first because it serves both as the mTvCarChange field and as a
    // click source.
    view = Utils.findRequiredView(source, R.id.tv_car_change, "field 'mTvCarChange' and method 'onViewClicked'");
    target.mTvCarChange = Utils.castView(view, R.id.tv_car_change, "field 'mTvCarChange'", TextView.class);
    viewTvCarChange = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_car_no, "field 'mTvCarNo' and method 'onViewClicked'");
    target.mTvCarNo = Utils.castView(view, R.id.tv_car_no, "field 'mTvCarNo'", TextView.class);
    viewTvCarNo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Plain fields with no listener attached, so no reference to them is saved.
    target.rlVin = Utils.findRequiredViewAsType(source, R.id.rl_vin, "field 'rlVin'", RelativeLayout.class);
    target.rlEngine = Utils.findRequiredViewAsType(source, R.id.rl_engine, "field 'rlEngine'", RelativeLayout.class);
    target.mTvType = Utils.findRequiredViewAsType(source, R.id.tv_car_type, "field 'mTvType'", TextView.class);
    target.mIvCar = Utils.findRequiredViewAsType(source, R.id.iv_car_head, "field 'mIvCar'", ImageView.class);
    // et_num is cast to WiseEditText; a tap on it reaches the same onViewClicked as the buttons.
    view = Utils.findRequiredView(source, R.id.et_num, "field 'mEtNum' and method 'onViewClicked'");
    target.mEtNum = Utils.castView(view, R.id.et_num, "field 'mEtNum'", WiseEditText.class);
    viewEtNum = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.lay_car_no = Utils.findRequiredViewAsType(source, R.id.lay_car_no, "field 'lay_car_no'", LinearLayout.class);
    target.tvCarType = Utils.findRequiredViewAsType(source, R.id.tv_car_name, "field 'tvCarType'", TextView.class);
    target.tvCarNum = Utils.findRequiredViewAsType(source, R.id.tv_car_no1, "field 'tvCarNum'", TextView.class);
    target.rel_keyboard = Utils.findRequiredViewAsType(source, R.id.rel_keyboard, "field 'rel_keyboard'", RelativeLayout.class);
    target.mTvVin = Utils.findRequiredViewAsType(source, R.id.tv_vin_no, "field 'mTvVin'", TextView.class);
    target.mEtEngine = Utils.findRequiredViewAsType(source, R.id.et_engine, "field 'mEtEngine'", EditText.class);
    // From here on the views are click-only, with no matching field on the activity.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_car_type, "method 'onViewClicked'");
    viewRlCarType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_vin_top, "method 'onViewClicked'");
    viewRlVinTop = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_top, "method 'onViewClicked'");
    viewRlTop = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_other_car, "method 'onViewClicked'");
    viewIvOtherCar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_select, "method 'onViewClicked'");
    viewTvSelect = view;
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
    IllegalActivity target = this.target;
    // Only the first call succeeds; target is nulled next, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTvCarChange = null;
    target.mTvCarNo = null;
    target.rlVin = null;
    target.rlEngine = null;
    target.mTvType = null;
    target.mIvCar = null;
    target.mEtNum = null;
    target.lay_car_no = null;
    target.tvCarType = null;
    target.tvCarNum = null;
    target.rel_keyboard = null;
    target.mTvVin = null;
    target.mEtEngine = null;

    // Listeners are removed so these views no longer point back to the unbound activity.
    viewTvCarChange.setOnClickListener(null);
    viewTvCarChange = null;
    viewTvCarNo.setOnClickListener(null);
    viewTvCarNo = null;
    viewEtNum.setOnClickListener(null);
    viewEtNum = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewRlCarType.setOnClickListener(null);
    viewRlCarType = null;
    viewRlVinTop.setOnClickListener(null);
    viewRlVinTop = null;
    viewRlTop.setOnClickListener(null);
    viewRlTop = null;
    viewIvOtherCar.setOnClickListener(null);
    viewIvOtherCar = null;
    viewTvSelect.setOnClickListener(null);
    viewTvSelect = null;
  }
}
