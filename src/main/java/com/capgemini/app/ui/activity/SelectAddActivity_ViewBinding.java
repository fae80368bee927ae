/*
 * Binds SelectAddActivity's annotated fields to views in a layout tree and sends clicks on the
 * back button, the city label and the clear button to onViewClicked. Clicks go through
 * DebouncingOnClickListener, which ignores further clicks until it re-enables itself after the one
 * just handled. The clickable views are kept in fields so unbind can remove their listeners.
 * unbind also nulls the activity's fields and may run only once.
 */
package com.capgemini.app.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bellatra.lrapp.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class SelectAddActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound. unbind sets it to null, and that null is how a second unbind is
     * detected.
     */
    private SelectAddActivity target;

    private View view7f0c0081;
    private View view7f0c080a;
    private View view7f0c0770;

    @UiThread
    public SelectAddActivity_ViewBinding(SelectAddActivity target) {
        // Uses the activity's window decor view as the root in which every id is looked up.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SelectAddActivity_ViewBinding(final SelectAddActivity target, View source) {
        this.target = target;

        // Each findRequired call throws if the id is not found or the view has the wrong type,
        // naming the field or method in the message.
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        View view;
        // The label is both a bound field and a click target, so the view is looked up once, cast
        // for the field and kept for unbind.
        view = Utils.findRequiredView(source, R.id.tv_select_address, "field 'tvSelectAddress' and method 'onViewClicked'");
        target.tvSelectAddress = Utils.castView(view, R.id.tv_select_address, "field 'tvSelectAddress'", TextView.class);
        view7f0c080a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_esc, "field 'tvEsc' and method 'onViewClicked'");
        target.tvEsc = Utils.castView(view, R.id.tv_esc, "field 'tvEsc'", TextView.class);
        view7f0c0770 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.etText = Utils.findRequiredViewAsType(source, R.id.et_text, "field 'etText'", EditText.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", SwipeRecyclerView.class);
        // The back view has no field on the activity and is looked up only for its click listener.
        view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
        view7f0c0081 = view;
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
        SelectAddActivity target = this.target;
        // A second unbind throws because target was already set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;
        target.tvSelectAddress = null;
        target.tvEsc = null;
        target.etText = null;
        target.recyclerView = null;

        // Listeners are removed from the stored views so they no longer hold the activity.
        view7f0c080a.setOnClickListener(null);
        view7f0c080a = null;
        view7f0c0770.setOnClickListener(null);
        view7f0c0770 = null;
        view7f0c0081.setOnClickListener(null);
        view7f0c0081 = null;
    }
}
