/*
 * Binds NoCarActivity's title and three clickable views: back, bind-car and other-car. Every click
 * goes to onViewClicked(View) with the tapped view, and the activity branches on its id. unbind()
 * clears the title and all three listeners and may run only once.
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
 * Binds NoCarActivity's title; back, bind-car and other-car go to onViewClicked.
 */
public class NoCarActivity_ViewBinding implements Unbinder {
    /**
     * Set to null in unbind(), so a repeated unbind() is caught.
     */
    private NoCarActivity target;

    /**
     * These three views are kept only so unbind() can remove their listeners. None of them is a
     * field on the activity.
     */
    private View backClickView;
    private View bindCarClickView;
    private View otherCarClickView;

    @UiThread
    public NoCarActivity_ViewBinding(NoCarActivity target) {
        // With no explicit root, the lookups use the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NoCarActivity_ViewBinding(final NoCarActivity target, View source) {
        this.target = target;

        View view;
        // This throws if R.id.title is missing or is not a TextView.
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
        backClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every listener passes its own view along, so a single onViewClicked can serve
                // all three ids.
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_bind_car, "method 'onViewClicked'");
        bindCarClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_other_car, "method 'onViewClicked'");
        otherCarClickView = view;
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
        NoCarActivity target = this.target;
        // Checked before anything is cleared, so calling unbind twice fails without touching the
        // activity.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;

        // Taking the listeners off drops the references they hold to the activity.
        backClickView.setOnClickListener(null);
        backClickView = null;
        bindCarClickView.setOnClickListener(null);
        bindCarClickView = null;
        otherCarClickView.setOnClickListener(null);
        otherCarClickView = null;
    }
}
