/*
 * Butter Knife binding for TopicVideoSelectActivity. It looks up the title, the empty-state text
 * and the grid under the given root, and wires the back view to onViewClicked. unbind reverses
 * both steps.
 */
package com.capgemini.app.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bellatra.lrapp.R;

/**
 * Binds TopicVideoSelectActivity's title, empty text and grid, and routes back to onViewClicked.
 */
public class TopicVideoSelectActivity_ViewBinding implements Unbinder {
    private TopicVideoSelectActivity target;

    private View backClickView;

    @UiThread
    public TopicVideoSelectActivity_ViewBinding(TopicVideoSelectActivity target) {
        // Searches the whole decor view, so the activity's content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TopicVideoSelectActivity_ViewBinding(final TopicVideoSelectActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing or the view has another type; the
        // quoted text names the field in that error.
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
        backClickView = view;
        // Debounced: a second click arriving before the next frame is ignored, so a double tap
        // finishes the activity only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        TopicVideoSelectActivity target = this.target;
        // A second unbind call fails here instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;
        target.tvNoData = null;
        target.recyclerView = null;

        // The listener is removed because it holds target; nulling the view then drops the last
        // reference kept here.
        backClickView.setOnClickListener(null);
        backClickView = null;
    }
}
