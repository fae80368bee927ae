/*
 * Links CouponDetailsActivity's coupon card, price, instruction, dialog and button views to its
 * fields through ButterKnife lookups, and detaches them in unbind. Every required id must be
 * present under the given root, or construction throws with the quoted field name. Five clickable
 * views all call the same onViewClicked, so that method must branch on view id: two action
 * buttons, the two dialog buttons and back. These five are also held here, because unbind nulls
 * the activity's fields before removing listeners, and back and tv_dialog_left have no field in
 * the activity at all.
 */
package com.capgemini.app.ui.activity;

import android.view.View;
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

/**
 * Binds CouponDetailsActivity's views and listeners; unbind() clears them.
 */
public class CouponDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; null means the bindings are gone.
   */
  private CouponDetailsActivity target;

  private View viewTvBut;

  private View viewTvBottomBut;

  private View viewTvDialogRight;

  private View viewBack;

  private View viewTvDialogLeft;

  @UiThread
  public CouponDetailsActivity_ViewBinding(CouponDetailsActivity target) {
    // The decor view is the root, so ids anywhere in the window are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CouponDetailsActivity_ViewBinding(final CouponDetailsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType both finds and casts; a view of another class throws, with the field
    // name in the message.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.tv_count_price = Utils.findRequiredViewAsType(source, R.id.tv_count_price, "field 'tv_count_price'", TextView.class);
    // Views that are both fields and click targets are found once, cast separately, and then given
    // a listener.
    view = Utils.findRequiredView(source, R.id.tv_but, "field 'tv_but' and method 'onViewClicked'");
    target.tv_but = Utils.castView(view, R.id.tv_but, "field 'tv_but'", TextView.class);
    viewTvBut = view;
    // Debouncing drops taps that arrive before the previous one is handled, so the activity sees
    // one click per press.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rl_bottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rl_bottom'", RelativeLayout.class);
    target.rl_one_but = Utils.findRequiredViewAsType(source, R.id.rl_one_but, "field 'rl_one_but'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_bottom_but, "field 'tv_bottom_but' and method 'onViewClicked'");
    target.tv_bottom_but = Utils.castView(view, R.id.tv_bottom_but, "field 'tv_bottom_but'", TextView.class);
    viewTvBottomBut = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mIvTitleBg = Utils.findRequiredViewAsType(source, R.id.iv_title_bg, "field 'mIvTitleBg'", ImageView.class);
    target.ll_card_show = Utils.findRequiredViewAsType(source, R.id.ll_card_show, "field 'll_card_show'", LinearLayout.class);
    target.tv_title_name = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tv_title_name'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.mLlCouponUsage = Utils.findRequiredViewAsType(source, R.id.ll_coupon_usage, "field 'mLlCouponUsage'", LinearLayout.class);
    target.mLlcouponInterests = Utils.findRequiredViewAsType(source, R.id.ll_coupon_interests, "field 'mLlcouponInterests'", LinearLayout.class);
    target.tv_instructions = Utils.findRequiredViewAsType(source, R.id.tv_instructions, "field 'tv_instructions'", TextView.class);
    target.rl_dialog = Utils.findRequiredViewAsType(source, R.id.rl_dialog, "field 'rl_dialog'", RelativeLayout.class);
    target.dialogText = Utils.findRequiredViewAsType(source, R.id.tv_dialog, "field 'dialogText'", TextView.class);
    target.tv_bizld = Utils.findRequiredViewAsType(source, R.id.tv_bizld, "field 'tv_bizld'", TextView.class);
    target.iv_zxing = Utils.findRequiredViewAsType(source, R.id.iv_zxing, "field 'iv_zxing'", ImageView.class);
    // viewLine stays a plain View, so no cast is needed.
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    target.tvInstanceNo = Utils.findRequiredViewAsType(source, R.id.tv_instanceNo, "field 'tvInstanceNo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_dialog_right, "field 'tv_dialog_right' and method 'onViewClicked'");
    target.tv_dialog_right = Utils.castView(view, R.id.tv_dialog_right, "field 'tv_dialog_right'", TextView.class);
    viewTvDialogRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Back and the left dialog button exist only as click targets and are tracked just for unbind.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_dialog_left, "method 'onViewClicked'");
    viewTvDialogLeft = view;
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
    CouponDetailsActivity target = this.target;
    // Calling unbind twice throws here rather than failing on references that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field lets the views be released with the activity; the activity must not touch
    // them after unbind.
    target.title = null;
    target.tv_price = null;
    target.tv_count_price = null;
    target.tv_but = null;
    target.rl_bottom = null;
    target.rl_one_but = null;
    target.tv_bottom_but = null;
    target.mIvTitleBg = null;
    target.ll_card_show = null;
    target.tv_title_name = null;
    target.tv_time = null;
    target.mLlCouponUsage = null;
    target.mLlcouponInterests = null;
    target.tv_instructions = null;
    target.rl_dialog = null;
    target.dialogText = null;
    target.tv_bizld = null;
    target.iv_zxing = null;
    target.viewLine = null;
    target.tvInstanceNo = null;
    target.tv_dialog_right = null;

    // Listener removal runs after the fields are cleared, which is why the views are held in this
    // class's own fields.
    viewTvBut.setOnClickListener(null);
    viewTvBut = null;
    viewTvBottomBut.setOnClickListener(null);
    viewTvBottomBut = null;
    viewTvDialogRight.setOnClickListener(null);
    viewTvDialogRight = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewTvDialogLeft.setOnClickListener(null);
    viewTvDialogLeft = null;
  }
}
