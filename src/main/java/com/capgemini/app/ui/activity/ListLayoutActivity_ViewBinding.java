/*
 * Binds the charging-point list activity's layout. The constructor finds each view by id under a
 * root view, stores the title, address text, recycler view and three checkboxes on the activity,
 * and routes clicks from six views to the activity's single onViewClicked handler. It passes the
 * clicked view so the handler can switch on its id. Each clicked view is also kept here so unbind
 * can detach its listener; unbind may run only once and clears both the activity's fields and
 * every listener set here.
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

public class ListLayoutActivity_ViewBinding implements Unbinder {
    /**
     * Non-null while bound; unbind nulls it so a second call throws.
     */
    private ListLayoutActivity target;

    private View cbAllView;
    private View cbPutianView;
    private View cbXinxinView;
    /**
     * back, map_title and tv_list_layout have listeners but no activity field, so these saved
     * references are the only way unbind reaches them.
     */
    private View backView;
    private View mapTitleView;
    private View tvListLayoutView;

    @UiThread
    public ListLayoutActivity_ViewBinding(ListLayoutActivity target) {
        // The decor view is the root of the whole window, so lookups see every view in the
        // activity's layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ListLayoutActivity_ViewBinding(final ListLayoutActivity target, View source) {
        this.target = target;

        // A missing id or a view of another type makes the required lookup throw, naming the field
        // in the message, so binding fails at construction rather than at first use.
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.tvAdd = Utils.findRequiredViewAsType(source, R.id.tv_add, "field 'tvAdd'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", SwipeRecyclerView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.cb_all, "field 'cbAll' and method 'onViewClicked'");
        target.cbAll = Utils.castView(view, R.id.cb_all, "field 'cbAll'", CheckBox.class);
        cbAllView = view;
        // Debounced: a click arriving while an earlier one is still pending is dropped, so a rapid
        // double tap starts only one query.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // p0 is the clicked view; onViewClicked switches on its id, so all six listeners
                // share one method.
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.cb_putian, "field 'cbPutian' and method 'onViewClicked'");
        target.cbPutian = Utils.castView(view, R.id.cb_putian, "field 'cbPutian'", CheckBox.class);
        cbPutianView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.cb_xinxin, "field 'cbXinxin' and method 'onViewClicked'");
        target.cbXinxin = Utils.castView(view, R.id.cb_xinxin, "field 'cbXinxin'", CheckBox.class);
        cbXinxinView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.map_title, "method 'onViewClicked'");
        mapTitleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_list_layout, "method 'onViewClicked'");
        tvListLayoutView = view;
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
        ListLayoutActivity target = this.target;
        // Checked before anything is cleared, so a repeated unbind fails without touching released
        // views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;
        target.tvAdd = null;
        target.recyclerView = null;
        target.cbAll = null;
        target.cbPutian = null;
        target.cbXinxin = null;

        // Removing the listeners drops the references to the activity that the views held through
        // them.
        cbAllView.setOnClickListener(null);
        cbAllView = null;
        cbPutianView.setOnClickListener(null);
        cbPutianView = null;
        cbXinxinView.setOnClickListener(null);
        cbXinxinView = null;
        backView.setOnClickListener(null);
        backView = null;
        mapTitleView.setOnClickListener(null);
        mapTitleView = null;
        tvListLayoutView.setOnClickListener(null);
        tvListLayoutView = null;
    }
}
