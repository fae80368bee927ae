/*
 * Looks up the coupon detail screen's views under a root view and stores them in the activity's
 * fields. It also attaches click listeners to the consume-record, reservation and back views, and
 * each listener forwards the clicked view to onViewClicked(View). The constructor does all of the
 * wiring, and unbind reverses it by nulling every field it set and detaching every listener. Each
 * lookup passes a string naming the field or method it serves, so a missing or wrongly typed view
 * reports which binding failed. unbind may run only once per binding.
 */
package com.capgemini.app.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bellatra.lrapp.R;

public class MyCouponDetailActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind runs, and a null here marks the bindings as already
   * cleared.
   */
  private MyCouponDetailActivity target;

  /**
   * Click views are kept only so that unbind can detach their listeners later; the activity itself
   * has no field for the back view.
   */
  private View tvConsumeRecordView;

  private View tvReservationView;

  private View backView;

  @UiThread
  public MyCouponDetailActivity_ViewBinding(MyCouponDetailActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's layout must already be
    // set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyCouponDetailActivity_ViewBinding(final MyCouponDetailActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // A single lookup serves both the field and the click handler, and castView then checks that
    // the found view is a TextView.
    view = Utils.findRequiredView(source, R.id.tv_consume_record, "field 'tvConsumeRecord' and method 'onViewClicked'");
    target.tvConsumeRecord = Utils.castView(view, R.id.tv_consume_record, "field 'tvConsumeRecord'", TextView.class);
    tvConsumeRecordView = view;
    // The debouncing listener ignores clicks that arrive before it re-enables, so a quick double
    // tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_instructions = Utils.findRequiredViewAsType(source, R.id.tv_instructions, "field 'tv_instructions'", TextView.class);
    target.tv_bizld = Utils.findRequiredViewAsType(source, R.id.tv_bizld, "field 'tv_bizld'", TextView.class);
    target.mTvAttention = Utils.findRequiredViewAsType(source, R.id.tv_attention, "field 'mTvAttention'", TextView.class);
    target.iv_zxing = Utils.findRequiredViewAsType(source, R.id.iv_zxing, "field 'iv_zxing'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_reservation, "field 'tvReservation' and method 'onViewClicked'");
    target.tvReservation = Utils.castView(view, R.id.tv_reservation, "field 'tvReservation'", TextView.class);
    tvReservationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back view is bound only for its click, so no field on the activity is assigned.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    backView = view;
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
    MyCouponDetailActivity target = this.target;
    // A second unbind fails here rather than dereferencing the already-nulled fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.tvConsumeRecord = null;
    target.tv_time = null;
    target.tv_instructions = null;
    target.tv_bizld = null;
    target.mTvAttention = null;
    target.iv_zxing = null;
    target.tvReservation = null;

    // Detaching the listeners drops the anonymous listeners' hold on the activity, so the views no
    // longer keep it reachable.
    tvConsumeRecordView.setOnClickListener(null);
    tvConsumeRecordView = null;
    tvReservationView.setOnClickListener(null);
    tvReservationView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
