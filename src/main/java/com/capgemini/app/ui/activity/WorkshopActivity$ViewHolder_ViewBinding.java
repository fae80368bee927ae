/*
 * Fills every view field of WorkshopActivity.ViewHolder from the given source view and attaches a
 * debouncing click listener that forwards tv_change taps to the holder's tvChange method. unbind
 * later nulls those fields and detaches that listener, and it may run only once.
 */
package com.capgemini.app.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bellatra.lrapp.R;

public class WorkshopActivity$ViewHolder_ViewBinding implements Unbinder {
  private WorkshopActivity.ViewHolder target;

  private View view2131494688;

  @UiThread
  public WorkshopActivity$ViewHolder_ViewBinding(final WorkshopActivity.ViewHolder target,
      View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType throws if the id is missing from source or the view has another
    // type. The holder's layout must therefore contain all of these views.
    target.ivPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'ivPic'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvVin = Utils.findRequiredViewAsType(source, R.id.tv_vin, "field 'tvVin'", TextView.class);
    // tv_change is looked up once and serves both as the tvChange field and as the view that
    // receives the click listener.
    view = Utils.findRequiredView(source, R.id.tv_change, "field 'tvChange' and method 'tvChange'");
    target.tvChange = Utils.castView(view, R.id.tv_change, "field 'tvChange'", TextView.class);
    view2131494688 = view;
    // A DebouncingOnClickListener collapses rapid repeated taps, so a burst of taps does not open
    // the car-switch popup several times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvChange();
      }
    });
    target.cvNofix = Utils.findRequiredViewAsType(source, R.id.cv_nofix, "field 'cvNofix'", CardView.class);
    target.ivNofix = Utils.findRequiredViewAsType(source, R.id.iv_nofix, "field 'ivNofix'", ImageView.class);
    target.ivFixbg = Utils.findRequiredViewAsType(source, R.id.iv_fix_bg, "field 'ivFixbg'", ImageView.class);
    target.nvFixing = Utils.findRequiredViewAsType(source, R.id.nv_fixing, "field 'nvFixing'", NestedScrollView.class);
    target.tvNameShop = Utils.findRequiredViewAsType(source, R.id.tv_name_shop, "field 'tvNameShop'", TextView.class);
    target.tvGuwen = Utils.findRequiredViewAsType(source, R.id.tv_guwen, "field 'tvGuwen'", TextView.class);
    target.tvDateStart = Utils.findRequiredViewAsType(source, R.id.tv_date_start, "field 'tvDateStart'", TextView.class);
    target.tvTimeStart = Utils.findRequiredViewAsType(source, R.id.tv_time_start, "field 'tvTimeStart'", TextView.class);
    target.tvDateEnd = Utils.findRequiredViewAsType(source, R.id.tv_date_end, "field 'tvDateEnd'", TextView.class);
    target.tvTimeEnd = Utils.findRequiredViewAsType(source, R.id.tv_time_end, "field 'tvTimeEnd'", TextView.class);
    target.rvFixing = Utils.findRequiredViewAsType(source, R.id.rv_fixing, "field 'rvFixing'", RecyclerView.class);
    // No listener is attached to mTvServiceComment here; WorkshopActivity.userIdQueryResult sets
    // one after a car list arrives.
    target.mTvServiceComment = Utils.findRequiredViewAsType(source, R.id.tv_service_comment, "field 'mTvServiceComment'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy lets the fields be cleared after this.target has already been set to null.
    WorkshopActivity.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPic = null;
    target.tvName = null;
    target.tvVin = null;
    target.tvChange = null;
    target.cvNofix = null;
    target.ivNofix = null;
    target.ivFixbg = null;
    target.nvFixing = null;
    target.tvNameShop = null;
    target.tvGuwen = null;
    target.tvDateStart = null;
    target.tvTimeStart = null;
    target.tvDateEnd = null;
    target.tvTimeEnd = null;
    target.rvFixing = null;
    target.mTvServiceComment = null;

    // Only tv_change received a listener here, so it is the only view detached.
    view2131494688.setOnClickListener(null);
    view2131494688 = null;
  }
}
