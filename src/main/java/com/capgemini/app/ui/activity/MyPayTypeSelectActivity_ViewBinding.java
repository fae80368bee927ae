/*
 * Binds MyPayTypeSelectActivity's order fields (title, pay title, dealer, amount) and the pay-way
 * RadioGroup from a root view. Back and pay clicks both go to onViewClicked(View) with the tapped
 * view, so the activity tells them apart by id. unbind() clears the fields and listeners, and it
 * may run only once.
 */
package com.capgemini.app.ui.activity;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bellatra.lrapp.R;

/**
 * Butter Knife binding for MyPayTypeSelectActivity: the order fields and the pay-way group; back
 * and pay go to onViewClicked.
 */
public class MyPayTypeSelectActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind(), so a second call throws instead of clearing twice.
   */
  private MyPayTypeSelectActivity target;

  /**
   * The two click views are held only so that unbind() can remove their listeners.
   */
  private View backClickView;

  private View tvPayClickView;

  @UiThread
  public MyPayTypeSelectActivity_ViewBinding(MyPayTypeSelectActivity target) {
    // Without an explicit root, the lookups search the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyPayTypeSelectActivity_ViewBinding(final MyPayTypeSelectActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing under source or the view is not of the named type.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.tvPayTitle = Utils.findRequiredViewAsType(source, R.id.tv_pay_title, "field 'tvPayTitle'", TextView.class);
    target.tvDealerName = Utils.findRequiredViewAsType(source, R.id.tv_dealer_name, "field 'tvDealerName'", TextView.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
    target.rgPay = Utils.findRequiredViewAsType(source, R.id.rg_pay, "field 'rgPay'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    backClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on unchanged, because onViewClicked switches on its id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pay, "method 'onViewClicked'");
    tvPayClickView = view;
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
    MyPayTypeSelectActivity target = this.target;
    // Checked first, so a repeated unbind fails before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.tvPayTitle = null;
    target.tvDealerName = null;
    target.tvAmount = null;
    target.rgPay = null;

    // Removing the listeners drops the anonymous classes, which hold the activity through target.
    backClickView.setOnClickListener(null);
    backClickView = null;
    tvPayClickView.setOnClickListener(null);
    tvPayClickView = null;
  }
}
