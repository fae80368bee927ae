/*
 * Binds the video-recording screen of TopicVideoRecordActivity: a tip label, a time label, a
 * SurfaceView, a circular progress view and seven image buttons. Each button calls its own
 * no-argument handler, such as onIvOkClicked or onIvBackClicked, so the activity never receives
 * the clicked view. Every button is also kept in a private field so unbind() can detach its
 * listener after nulling the eleven activity fields.
 */
package com.capgemini.app.ui.activity;

import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bellatra.lrapp.R;
import com.capgemini.app.widget.CirclePercentView;

/**
 * Binds TopicVideoRecordActivity's views and listeners; unbind() clears them.
 */
public class TopicVideoRecordActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind(). A null here means the bindings are gone and unbind() must not run again.
   */
  private TopicVideoRecordActivity target;

  /**
   * Private copies of the seven button views, used only by unbind(). The activity's own fields are
   * nulled separately.
   */
  private View viewIvOk;

  private View viewIvBack;

  private View viewIvStart;

  private View viewIvLoading;

  private View viewIvClose;

  private View viewIvSwitch;

  private View viewIvPre;

  @UiThread
  public TopicVideoRecordActivity_ViewBinding(TopicVideoRecordActivity target) {
    // Uses the decor view as root, so the activity's content view must be in place before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TopicVideoRecordActivity_ViewBinding(final TopicVideoRecordActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of another type throws IllegalStateException with the quoted field
    // name, so the layout must contain all eleven views.
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_ok, "field 'ivOk' and method 'onIvOkClicked'");
    target.ivOk = Utils.castView(view, R.id.iv_ok, "field 'ivOk'", ImageView.class);
    viewIvOk = view;
    // The handler takes no argument, so p0 is dropped. Debouncing means a quick second tap is
    // ignored until the main thread re-enables clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIvOkClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onIvBackClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIvBackClicked();
      }
    });
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    // The binding only stores the SurfaceView and does nothing with its surface.
    target.sv = Utils.findRequiredViewAsType(source, R.id.sv, "field 'sv'", SurfaceView.class);
    view = Utils.findRequiredView(source, R.id.iv_start, "field 'ivStart' and method 'onIvStartClicked'");
    target.ivStart = Utils.castView(view, R.id.iv_start, "field 'ivStart'", ImageView.class);
    viewIvStart = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIvStartClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_loading, "field 'ivLoading' and method 'onIvLoadingClicked'");
    target.ivLoading = Utils.castView(view, R.id.iv_loading, "field 'ivLoading'", ImageView.class);
    viewIvLoading = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIvLoadingClicked();
      }
    });
    // progress must be a CirclePercentView, or castView-style type checking throws naming
    // progress.
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", CirclePercentView.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onIvCloseClicked'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    viewIvClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIvCloseClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_switch, "field 'ivSwitch' and method 'onIvSwitchClicked'");
    target.ivSwitch = Utils.castView(view, R.id.iv_switch, "field 'ivSwitch'", ImageView.class);
    viewIvSwitch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIvSwitchClicked();
      }
    });
    // Bound last, so ivPre is set only if every earlier lookup succeeded.
    view = Utils.findRequiredView(source, R.id.iv_pre, "field 'ivPre' and method 'onIvPreClicked'");
    target.ivPre = Utils.castView(view, R.id.iv_pre, "field 'ivPre'", ImageView.class);
    viewIvPre = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIvPreClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TopicVideoRecordActivity target = this.target;
    // Throwing when target is already null keeps the clean-up from running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls all eleven activity fields, including sv, tvTip, tvTime and progress, which have no
    // listeners.
    target.tvTip = null;
    target.ivOk = null;
    target.ivBack = null;
    target.tvTime = null;
    target.sv = null;
    target.ivStart = null;
    target.ivLoading = null;
    target.progress = null;
    target.ivClose = null;
    target.ivSwitch = null;
    target.ivPre = null;

    // The listeners captured target, so removing them means the views no longer reach the activity
    // once unbind() returns.
    viewIvOk.setOnClickListener(null);
    viewIvOk = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewIvStart.setOnClickListener(null);
    viewIvStart = null;
    viewIvLoading.setOnClickListener(null);
    viewIvLoading = null;
    viewIvClose.setOnClickListener(null);
    viewIvClose = null;
    viewIvSwitch.setOnClickListener(null);
    viewIvSwitch = null;
    viewIvPre.setOnClickListener(null);
    viewIvPre = null;
  }
}
