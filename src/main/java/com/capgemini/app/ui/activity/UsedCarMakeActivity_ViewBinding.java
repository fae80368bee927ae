/*
 * Butter Knife binding for UsedCarMakeActivity. The constructor fills eleven view fields from the
 * given root and attaches debounced click listeners to five views. Each listener calls
 * onViewClicked with the clicked view, so the activity must tell the views apart by id. The
 * clickable views are kept in their own fields so unbind can detach their listeners, which
 * reference the activity, and then drop the views. The view ids come from the
 * com.bellatra.jaguarchina R class.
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

import com.bellatra.jaguarchina.R;
import com.bellatra.lrapp.widgets.WiseEditText;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

/**
 * Binds UsedCarMakeActivity's views and listeners; unbind() clears them.
 */
public class UsedCarMakeActivity_ViewBinding implements Unbinder {
  private UsedCarMakeActivity target;

  /**
   * Kept only so unbind can remove the listener; the same view is also stored in the activity's
   * mTvCarChange.
   */
  private View viewTvCarChange;

  private View viewBack;

  private View viewRlDate;

  private View viewRlDistributor;

  private View viewTvCommit;

  @UiThread
  public UsedCarMakeActivity_ViewBinding(UsedCarMakeActivity target) {
    // The decor view spans the whole window, so every id below must exist in the layout set before
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UsedCarMakeActivity_ViewBinding(final UsedCarMakeActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // The three WiseEditText fields must have that type in the layout, or the type check throws.
    target.etKilometre = Utils.findRequiredViewAsType(source, R.id.et_kilometre, "field 'etKilometre'", WiseEditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", WiseEditText.class);
    target.etPrice = Utils.findRequiredViewAsType(source, R.id.et_price, "field 'etPrice'", WiseEditText.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    // Must be a SwipeRecyclerView in the layout; a plain RecyclerView fails the type check.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", SwipeRecyclerView.class);
    target.mIvCar = Utils.findRequiredViewAsType(source, R.id.iv_car, "field 'mIvCar'", ImageView.class);
    target.tvCarNum = Utils.findRequiredViewAsType(source, R.id.tv_car_num, "field 'tvCarNum'", TextView.class);
    target.tvCarType = Utils.findRequiredViewAsType(source, R.id.tv_car_type, "field 'tvCarType'", TextView.class);
    // This view is both a field and a click source, so it is found once, cast for the field, and
    // then reused for the listener.
    view = Utils.findRequiredView(source, R.id.tv_car_change, "field 'mTvCarChange' and method 'onViewClicked'");
    target.mTvCarChange = Utils.castView(view, R.id.tv_car_change, "field 'mTvCarChange'", TextView.class);
    viewTvCarChange = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
    // back, rl_date, rl_distributor and tv_commit are click-only; the activity gets no field for
    // them.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_date, "method 'onViewClicked'");
    viewRlDate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_distributor, "method 'onViewClicked'");
    viewRlDistributor = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_commit, "method 'onViewClicked'");
    viewTvCommit = view;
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
    UsedCarMakeActivity target = this.target;
    // Calling unbind twice throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.etKilometre = null;
    target.etPhone = null;
    target.etPrice = null;
    target.tvDate = null;
    target.recyclerView = null;
    target.mIvCar = null;
    target.tvCarNum = null;
    target.tvCarType = null;
    target.mTvCarChange = null;
    target.tvLocation = null;

    // Listeners are cleared through the saved views, because the activity's fields are already
    // null at this point and the click-only views never had fields.
    viewTvCarChange.setOnClickListener(null);
    viewTvCarChange = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewRlDate.setOnClickListener(null);
    viewRlDate = null;
    viewRlDistributor.setOnClickListener(null);
    viewRlDistributor = null;
    viewTvCommit.setOnClickListener(null);
    viewTvCommit = null;
  }
}
