/*
 * Connects EvhcMainActivity's annotated fields and its click handler to the layout. The
 * constructor looks up each id in the given root view and stores the view in the activity's field;
 * on four views it installs a DebouncingOnClickListener that forwards to onViewClicked. Those
 * clickable views are also kept here, so that unbind can detach their listeners and null every
 * field. The layout must be in place before binding, and unbind may be called only once.
 */
package com.capgemini.app.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bellatra.lrapp.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class EvhcMainActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound; set to null by unbind, which is how a second unbind is detected.
     */
    private EvhcMainActivity target;

    /**
     * Clickable views, kept only so that unbind can remove their listeners.
     */
    private View view2131494573;
    private View view2131494665;
    private View view2131494231;
    private View view2131492993;

    @UiThread
    public EvhcMainActivity_ViewBinding(EvhcMainActivity target) {
        // Uses the window's decor view as the root, so the activity's layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public EvhcMainActivity_ViewBinding(final EvhcMainActivity target, View source) {
        this.target = target;

        View view;
        // The required lookups throw an exception naming the field when the id is missing or the
        // view has another type, so layout ids and field types must match.
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        view = Utils.findRequiredView(source, R.id.title_right, "field 'titleRight' and method 'onViewClicked'");
        target.titleRight = Utils.castView(view, R.id.title_right, "field 'titleRight'", TextView.class);
        view2131494573 = view;
        // DebouncingOnClickListener drops a click that follows another before the next frame, so a
        // double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mIvCar = Utils.findRequiredViewAsType(source, R.id.iv_car_img, "field 'mIvCar'", ImageView.class);
        target.carType = Utils.findRequiredViewAsType(source, R.id.tv_car_type, "field 'carType'", TextView.class);
        target.carNum = Utils.findRequiredViewAsType(source, R.id.tv_car_num, "field 'carNum'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_car_change, "field 'mTvCarChange' and method 'onViewClicked'");
        target.mTvCarChange = Utils.castView(view, R.id.tv_car_change, "field 'mTvCarChange'", TextView.class);
        view2131494665 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.evhcpos3 = Utils.findRequiredViewAsType(source, R.id.evhcpos3, "field 'evhcpos3'", ImageView.class);
        target.evhcpos5 = Utils.findRequiredViewAsType(source, R.id.evhcpos5, "field 'evhcpos5'", ImageView.class);
        target.evhcpos6 = Utils.findRequiredViewAsType(source, R.id.evhcpos6, "field 'evhcpos6'", ImageView.class);
        target.evhcpos478 = Utils.findRequiredViewAsType(source, R.id.evhcpos478, "field 'evhcpos478'", ImageView.class);
        // The id is evhci1 while the field is evhcposi1; renaming either side means changing this
        // line too.
        target.evhcposi1 = Utils.findRequiredViewAsType(source, R.id.evhci1, "field 'evhcposi1'", ImageView.class);
        target.evhcposi2i9 = Utils.findRequiredViewAsType(source, R.id.evhcposi2i9, "field 'evhcposi2i9'", ImageView.class);
        target.tvUpdateTime = Utils.findRequiredViewAsType(source, R.id.tv_update_time, "field 'tvUpdateTime'", TextView.class);
        // Same lookup as findRequiredViewAsType, split into a find and a cast.
        target.rlGood = Utils.castView(Utils.findRequiredView(source, R.id.rl_good, "field 'rlGood'"), R.id.rl_good, "field 'rlGood'", RelativeLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", SwipeRecyclerView.class);
        view = Utils.findRequiredView(source, R.id.rl_details, "field 'rlDetails' and method 'onViewClicked'");
        target.rlDetails = Utils.castView(view, R.id.rl_details, "field 'rlDetails'", RelativeLayout.class);
        view2131494231 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The back view is bound only to the click method and has no field.
        view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
        view2131492993 = view;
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
        EvhcMainActivity target = this.target;
        // A second call throws, because target was set to null by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;
        target.titleRight = null;
        target.mIvCar = null;
        target.carType = null;
        target.carNum = null;
        target.mTvCarChange = null;
        target.evhcpos3 = null;
        target.evhcpos5 = null;
        target.evhcpos6 = null;
        target.evhcpos478 = null;
        target.evhcposi1 = null;
        target.evhcposi2i9 = null;
        target.tvUpdateTime = null;
        target.rlGood = null;
        target.recyclerView = null;
        target.rlDetails = null;

        // Listeners are removed before the references are dropped, so the views stop calling into
        // the unbound activity.
        view2131494573.setOnClickListener(null);
        view2131494573 = null;
        view2131494665.setOnClickListener(null);
        view2131494665 = null;
        view2131494231.setOnClickListener(null);
        view2131494231 = null;
        view2131492993.setOnClickListener(null);
        view2131492993 = null;
    }
}
