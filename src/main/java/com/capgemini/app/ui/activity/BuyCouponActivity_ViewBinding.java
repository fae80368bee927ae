/*
 * Connects BuyCouponActivity's fields to views found in its window, and routes clicks on tv_pay
 * and back to onViewClicked. The constructor looks up each required view, installs click listeners
 * that ignore rapid repeats, and keeps a reference to each clickable view. unbind reverses this by
 * clearing the activity's fields and detaching those listeners, and it may be called only once.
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
 * Binds BuyCouponActivity's coupon, price and pay-way views; back and pay go to onViewClicked.
 */
public class BuyCouponActivity_ViewBinding implements Unbinder {
    private BuyCouponActivity target;

    private View tvPayClickView;
    private View backClickView;

    @UiThread
    public BuyCouponActivity_ViewBinding(BuyCouponActivity target) {
        // Uses the window's decor view as the search root, so the activity's content must already
        // be set when binding happens.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BuyCouponActivity_ViewBinding(final BuyCouponActivity target, View source) {
        this.target = target;

        View view;
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.tvCouponName = Utils.findRequiredViewAsType(source, R.id.tv_coupon_name, "field 'tvCouponName'", TextView.class);
        target.tvDealerName = Utils.findRequiredViewAsType(source, R.id.tv_dealer_name, "field 'tvDealerName'", TextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
        target.rgPayWay = Utils.findRequiredViewAsType(source, R.id.rg_pay_way, "field 'rgPayWay'", RadioGroup.class);
        // tv_pay is both a field and a click target, so it is looked up once; the same view is
        // cast into the field and given the listener.
        view = Utils.findRequiredView(source, R.id.tv_pay, "field 'tvPay' and method 'onViewClicked'");
        target.tvPay = Utils.castView(view, R.id.tv_pay, "field 'tvPay'", TextView.class);
        tvPayClickView = view;
        // The debouncing listener ignores rapid repeated clicks, so a quick double tap does not
        // call pay twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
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
        BuyCouponActivity target = this.target;
        // On a second call, target is already null and this throws, so the bindings can be cleared
        // only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;
        target.tvCouponName = null;
        target.tvDealerName = null;
        target.tvPrice = null;
        target.rgPayWay = null;
        target.tvPay = null;

        tvPayClickView.setOnClickListener(null);
        tvPayClickView = null;
        backClickView.setOnClickListener(null);
        backClickView = null;
    }
}
