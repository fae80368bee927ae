/*
 * Binds OtherCarActivity's plate, engine-number and VIN inputs and their rows, the car-type text,
 * the scroll view, the swipe list and the keyboard panel from a root view. Nine views, one of them
 * also the plate-number field, get debounced listeners that all forward the tapped view to
 * onViewClicked(View), so the activity branches on the view id. unbind() nulls every field and
 * listener and may run only once.
 */
package com.capgemini.app.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bellatra.jaguarchina.R;
import com.bellatra.lrapp.widgets.WiseEditText;
import com.capgemini.app.widget.HoldTabScrollView;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

/**
 * Binds OtherCarActivity's views and listeners; unbind() clears them.
 */
public class OtherCarActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind(), so a second unbind() can be detected.
   */
  private OtherCarActivity target;

  /**
   * The nine views below are held only so unbind() can remove their listeners. Apart from
   * tv_car_no, none of them is also a field on the activity.
   */
  private View viewTvCarNo;

  private View viewRlTitle;

  private View viewBack;

  private View viewTvSelect;

  private View viewRlCarType;

  private View viewRlVinTop;

  private View viewRlTop;

  private View viewTvLoad;

  private View viewTvCloseKeyboard;

  @UiThread
  public OtherCarActivity_ViewBinding(OtherCarActivity target) {
    // Without an explicit root, every lookup searches the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OtherCarActivity_ViewBinding(final OtherCarActivity target, View source) {
    this.target = target;

    View view;
    // The title field is bound to R.id.tv_title. Each typed lookup throws if its id is missing
    // under source or the view has another type.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    // tv_car_no is both a field and a click target, so it is looked up once, cast for mTvCarNo,
    // and then given the listener.
    view = Utils.findRequiredView(source, R.id.tv_car_no, "field 'mTvCarNo' and method 'onViewClicked'");
    target.mTvCarNo = Utils.castView(view, R.id.tv_car_no, "field 'mTvCarNo'", TextView.class);
    viewTvCarNo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // mEtNum must be a WiseEditText in the layout, while the engine and VIN inputs are plain
    // EditTexts.
    target.mEtNum = Utils.findRequiredViewAsType(source, R.id.et_num, "field 'mEtNum'", WiseEditText.class);
    target.rlCarNum = Utils.findRequiredViewAsType(source, R.id.rl_car_num, "field 'rlCarNum'", RelativeLayout.class);
    target.rlEngine = Utils.findRequiredViewAsType(source, R.id.rl_engine, "field 'rlEngine'", RelativeLayout.class);
    target.mEtEngine = Utils.findRequiredViewAsType(source, R.id.et_engine, "field 'mEtEngine'", EditText.class);
    target.rlVin = Utils.findRequiredViewAsType(source, R.id.rl_vin, "field 'rlVin'", RelativeLayout.class);
    target.mEtVin = Utils.findRequiredViewAsType(source, R.id.et_vin, "field 'mEtVin'", EditText.class);
    target.mTvCarType = Utils.findRequiredViewAsType(source, R.id.tv_car_type, "field 'mTvCarType'", TextView.class);
    // mHtScroll must be a HoldTabScrollView and recyclerView a SwipeRecyclerView. A plain
    // ScrollView or RecyclerView in the layout makes binding throw.
    target.mHtScroll = Utils.findRequiredViewAsType(source, R.id.ht_scroll, "field 'mHtScroll'", HoldTabScrollView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", SwipeRecyclerView.class);
    target.rel_keyboard = Utils.findRequiredViewAsType(source, R.id.rel_keyboard, "field 'rel_keyboard'", RelativeLayout.class);
    // From here on, the views are click-only targets. They are found untyped because no field
    // needs them.
    view = Utils.findRequiredView(source, R.id.rl_title, "method 'onViewClicked'");
    viewRlTitle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener passes the clicked view through, so the activity branches on its id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    viewBack = view;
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
    view = Utils.findRequiredView(source, R.id.tv_load, "method 'onViewClicked'");
    viewTvLoad = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_close_keyboard is the last click target. Its listener is removed last in unbind().
    view = Utils.findRequiredView(source, R.id.tv_close_keyboard, "method 'onViewClicked'");
    viewTvCloseKeyboard = view;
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
    OtherCarActivity target = this.target;
    // target is checked and cleared before anything else, so a repeated call throws and leaves the
    // activity as it was.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the views from this layout.
    target.mTvTitle = null;
    target.mTvCarNo = null;
    target.mEtNum = null;
    target.rlCarNum = null;
    target.rlEngine = null;
    target.mEtEngine = null;
    target.rlVin = null;
    target.mEtVin = null;
    target.mTvCarType = null;
    target.mHtScroll = null;
    target.recyclerView = null;
    target.rel_keyboard = null;

    // Every stored click view has its listener removed and is then forgotten. The anonymous
    // listeners capture target, so leaving them would keep the activity reachable from its views.
    viewTvCarNo.setOnClickListener(null);
    viewTvCarNo = null;
    viewRlTitle.setOnClickListener(null);
    viewRlTitle = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewTvSelect.setOnClickListener(null);
    viewTvSelect = null;
    viewRlCarType.setOnClickListener(null);
    viewRlCarType = null;
    viewRlVinTop.setOnClickListener(null);
    viewRlVinTop = null;
    viewRlTop.setOnClickListener(null);
    viewRlTop = null;
    viewTvLoad.setOnClickListener(null);
    viewTvLoad = null;
    viewTvCloseKeyboard.setOnClickListener(null);
    viewTvCloseKeyboard = null;
  }
}
