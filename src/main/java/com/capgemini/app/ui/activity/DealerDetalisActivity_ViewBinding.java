/*
 * Binds DealerDetalisActivity's eight views and sends debounced taps on the phone text, the
 * favourite checkbox and back to onViewClicked(View), which switches on the view's id. The phone
 * and checkbox views are both fields and click targets, so each is found once, cast, stored and
 * given a listener; back only takes clicks. unbind() must run once; it nulls every field and
 * removes the three listeners.
 */
package com.capgemini.app.ui.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bellatra.lrapp.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

/**
 * Butter Knife binding for DealerDetalisActivity: the dealer fields and the coupon list; back, the
 * favourite box and the phone go to onViewClicked.
 */
public class DealerDetalisActivity_ViewBinding implements Unbinder {
  private DealerDetalisActivity target;

  /**
   * These three references exist only so unbind can detach the listeners; back has no activity
   * field that could reach it.
   */
  private View tvDealerPhoneClickView;

  private View collectionClickView;

  private View backClickView;

  @UiThread
  public DealerDetalisActivity_ViewBinding(DealerDetalisActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DealerDetalisActivity_ViewBinding(final DealerDetalisActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.tvDealerName = Utils.findRequiredViewAsType(source, R.id.tv_dealer_name, "field 'tvDealerName'", TextView.class);
    target.tvDealerAddress = Utils.findRequiredViewAsType(source, R.id.tv_dealer_address, "field 'tvDealerAddress'", TextView.class);
    target.tvDealerService = Utils.findRequiredViewAsType(source, R.id.tv_dealer_service, "field 'tvDealerService'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_dealer_phone, "field 'tvDealerPhone' and method 'onViewClicked'");
    // castView throws if the view under this id is not a TextView, so a layout mismatch fails as
    // soon as binding runs.
    target.tvDealerPhone = Utils.castView(view, R.id.tv_dealer_phone, "field 'tvDealerPhone'", TextView.class);
    tvDealerPhoneClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on, so onViewClicked can tell the three sources apart by
        // their ids.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.collection, "field 'collection' and method 'onViewClicked'");
    target.collection = Utils.castView(view, R.id.collection, "field 'collection'", CheckBox.class);
    collectionClickView = view;
    // A CheckBox toggles itself before its click listener runs, so the activity sees the box's new
    // state.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCouponEmpty = Utils.findRequiredViewAsType(source, R.id.tv_coupon_empty, "field 'tvCouponEmpty'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", SwipeRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    backClickView = view;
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
    DealerDetalisActivity target = this.target;
    // A second unbind throws here instead of reaching the null references below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.tvDealerName = null;
    target.tvDealerAddress = null;
    target.tvDealerService = null;
    target.tvDealerPhone = null;
    target.collection = null;
    target.tvCouponEmpty = null;
    target.recyclerView = null;

    // Removing the listeners drops the anonymous classes' hold on the activity through these
    // views.
    tvDealerPhoneClickView.setOnClickListener(null);
    tvDealerPhoneClickView = null;
    collectionClickView.setOnClickListener(null);
    collectionClickView = null;
    backClickView.setOnClickListener(null);
    backClickView = null;
  }
}
