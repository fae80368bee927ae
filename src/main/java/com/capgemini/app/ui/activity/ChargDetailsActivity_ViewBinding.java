/*
 * Connects ChargDetailsActivity's eight station text views and its two clickable views through
 * ButterKnife lookups, and releases them in unbind. The text views are only assigned. Back and
 * tv_nav have no fields in the activity, so this class keeps them in order to detach their
 * listeners later. Both send clicks to the same onViewClicked, which switches on the view id.
 */
package com.capgemini.app.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bellatra.lrapp.R;

/**
 * Binds ChargDetailsActivity's station fields; back and navigate go to onViewClicked.
 */
public class ChargDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Non-null between construction and unbind; unbind uses null to detect a repeated call.
     */
    private ChargDetailsActivity target;

    private View backClickView;
    private View navClickView;

    @UiThread
    public ChargDetailsActivity_ViewBinding(ChargDetailsActivity target) {
        // Searches the whole window, starting from the decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ChargDetailsActivity_ViewBinding(final ChargDetailsActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is missing from the layout or the view is not a TextView,
        // and the message names the field.
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
        target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tvDistance'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
        target.tvParking = Utils.findRequiredViewAsType(source, R.id.tv_parking, "field 'tvParking'", TextView.class);
        view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
        backClickView = view;
        // Debounced, so a rapid double tap on back calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_nav, "method 'onViewClicked'");
        navClickView = view;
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
        ChargDetailsActivity target = this.target;
        // A second unbind throws instead of touching references that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;
        target.tvName = null;
        target.tvAddress = null;
        target.tvDistance = null;
        target.tvTime = null;
        target.tvNum = null;
        target.tvPrice = null;
        target.tvParking = null;

        // Removing the listeners lets the activity be collected even if these views outlive it.
        backClickView.setOnClickListener(null);
        backClickView = null;
        navClickView.setOnClickListener(null);
        navClickView = null;
    }
}
