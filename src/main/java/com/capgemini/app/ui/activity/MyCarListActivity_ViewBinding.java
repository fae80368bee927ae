/*
 * Connects MyCarListActivity to its layout: it fills the title and recyclerView fields from the
 * view tree and routes clicks on back and tv_add_car into onViewClicked through debouncing
 * listeners. The clicked views are kept in fields so that unbind can detach their listeners.
 * unbind clears everything and may run only once.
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
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class MyCarListActivity_ViewBinding implements Unbinder {
    private MyCarListActivity target;

    private View view2131492993;
    private View view2131494615;

    @UiThread
    public MyCarListActivity_ViewBinding(MyCarListActivity target) {
        // Uses the window's decor view as the root for every lookup, so the layout must be set
        // before this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyCarListActivity_ViewBinding(final MyCarListActivity target, View source) {
        this.target = target;

        View view;
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", SwipeRecyclerView.class);
        // findRequiredView fails with an exception if the layout has no view with this id.
        view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
        view2131492993 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_add_car, "method 'onViewClicked'");
        view2131494615 = view;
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
        MyCarListActivity target = this.target;
        // A second unbind throws, because the first one nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;
        target.recyclerView = null;

        view2131492993.setOnClickListener(null);
        view2131492993 = null;
        view2131494615.setOnClickListener(null);
        view2131494615 = null;
    }
}
