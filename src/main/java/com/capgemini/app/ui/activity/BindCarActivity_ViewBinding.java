/*
 * Binds BindCarActivity's text, input and layout views from a root view and routes taps on six
 * views to the single onViewClicked(View) method, which receives the tapped view as its argument.
 * Each listener is a separate debouncing listener, and each clickable view is kept in its own
 * field so unbind can remove it. unbind nulls the eleven view fields, clears the six listeners and
 * refuses a second call.
 */
package com.capgemini.app.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.capgemini.app.widget.CarCodeInput;
import com.capgemini.app.widget.VerificationCodeInput;
import com.bellatra.lrapp.R;

public class BindCarActivity_ViewBinding implements Unbinder {
  private BindCarActivity target;

  private View tvFlagClickView;

  private View backClickView;

  private View submitClickView;

  private View scanningClickView;

  private View vinTopClickView;

  private View topClickView;

  @UiThread
  public BindCarActivity_ViewBinding(BindCarActivity target) {
    // With no explicit root, the window's decor view is searched, so the content view must be set
    // first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindCarActivity_ViewBinding(final BindCarActivity target, View source) {
    this.target = target;

    View view;
    target.mTvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'mTvHint'", TextView.class);
    target.vinCode = Utils.findRequiredViewAsType(source, R.id.vin_code, "field 'vinCode'", EditText.class);
    // tv_flag is both a field and a click source, so one lookup serves the cast to TextView and
    // the listener.
    view = Utils.findRequiredView(source, R.id.tv_flag, "field 'mTvFlag' and method 'onViewClicked'");
    target.mTvFlag = Utils.castView(view, R.id.tv_flag, "field 'mTvFlag'", TextView.class);
    tvFlagClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Ids and field names differ here: tv_car_num fills mEtNum and invitation_code fills
    // inviteCode, so search by id when changing the layout.
    target.mEtNum = Utils.findRequiredViewAsType(source, R.id.tv_car_num, "field 'mEtNum'", EditText.class);
    target.engineNum = Utils.findRequiredViewAsType(source, R.id.engine_num, "field 'engineNum'", EditText.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.vCodeInput = Utils.findRequiredViewAsType(source, R.id.verificationCodeInput, "field 'vCodeInput'", VerificationCodeInput.class);
    target.lay_car_no = Utils.findRequiredViewAsType(source, R.id.lay_car_no, "field 'lay_car_no'", LinearLayout.class);
    target.lay_vin = Utils.findRequiredViewAsType(source, R.id.lay_vin, "field 'lay_vin'", LinearLayout.class);
    target.carCodeInput = Utils.findRequiredViewAsType(source, R.id.carCodeInput, "field 'carCodeInput'", CarCodeInput.class);
    target.inviteCode = Utils.findRequiredViewAsType(source, R.id.invitation_code, "field 'inviteCode'", EditText.class);
    // The next five clickable views have no field in the activity and are looked up only to attach
    // listeners. All of them call onViewClicked, so that method must handle each of their ids.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    backClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onViewClicked'");
    submitClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_scanning, "method 'onViewClicked'");
    scanningClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_vin_top, "method 'onViewClicked'");
    vinTopClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_top, "method 'onViewClicked'");
    topClickView = view;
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
    BindCarActivity target = this.target;
    // target is nulled right after this check, so a repeated unbind throws instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvHint = null;
    target.vinCode = null;
    target.mTvFlag = null;
    target.mEtNum = null;
    target.engineNum = null;
    target.title = null;
    target.vCodeInput = null;
    target.lay_car_no = null;
    target.lay_vin = null;
    target.carCodeInput = null;
    target.inviteCode = null;

    // Listeners are removed through the kept views rather than through the activity's fields,
    // because five of these views have no field there and mTvFlag was already nulled above.
    tvFlagClickView.setOnClickListener(null);
    tvFlagClickView = null;
    backClickView.setOnClickListener(null);
    backClickView = null;
    submitClickView.setOnClickListener(null);
    submitClickView = null;
    scanningClickView.setOnClickListener(null);
    scanningClickView = null;
    vinTopClickView.setOnClickListener(null);
    vinTopClickView = null;
    topClickView.setOnClickListener(null);
    topClickView = null;
  }
}
