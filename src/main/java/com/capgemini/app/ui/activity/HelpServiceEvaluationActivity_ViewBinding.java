/*
 * Butter Knife view binding for HelpServiceEvaluationActivity. It assigns the title, the
 * SwipeRecyclerView and the submit TextView. Clicks on both tv_submit and back go to onViewClicked
 * with the clicked view, so the activity can switch on its id. unbind() clears the fields and both
 * listeners, once.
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

/**
 * Binds HelpServiceEvaluationActivity's title, question list and submit button; back and submit
 * go to onViewClicked.
 */
public class HelpServiceEvaluationActivity_ViewBinding implements Unbinder {
    private HelpServiceEvaluationActivity target;

    /**
     * The clicked views are kept here so unbind can detach their listeners, which capture target.
     */
    private View tvSubmitClickView;
    private View backClickView;

    @UiThread
    public HelpServiceEvaluationActivity_ViewBinding(HelpServiceEvaluationActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HelpServiceEvaluationActivity_ViewBinding(final HelpServiceEvaluationActivity target, View source) {
        this.target = target;

        View view;
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", SwipeRecyclerView.class);
        // tv_submit is both a field and a click source, so it is found once as a View and then
        // cast; castView throws if it is not a TextView.
        view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
        target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
        tvSubmitClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Passes the view so onViewClicked can tell submit from back by id.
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
        HelpServiceEvaluationActivity target = this.target;
        // Only the first unbind succeeds; later calls throw because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;
        target.recyclerView = null;
        target.tvSubmit = null;

        tvSubmitClickView.setOnClickListener(null);
        tvSubmitClickView = null;
        backClickView.setOnClickListener(null);
        backClickView = null;
    }
}
