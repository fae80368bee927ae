/*
 * Connects MyCouponActivity to its layout: it fills the title, car header, pager and tab fields
 * from the view tree and routes clicks on tv_car_change, rl_coupon, rl_cs and back into
 * onViewClicked through debouncing listeners. A view that is both a field and a click target is
 * looked up once, cast to the field's type and also kept in a view field. unbind nulls the eight
 * view fields and then removes the four listeners; calling it twice throws.
 */
package com.capgemini.app.ui.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.capgemini.app.widget.NoScrollViewPager;
import com.bellatra.lrapp.R;
import com.bellatra.lrapp.weight.CustomRoundAngleImageView;

public class MyCouponActivity_ViewBinding implements Unbinder {
    private MyCouponActivity target;

    private View view2131494665;
    private View view2131494224;
    private View view2131494226;
    private View view2131492993;

    @UiThread
    public MyCouponActivity_ViewBinding(MyCouponActivity target) {
        // The decor view is the lookup root, so the activity's layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyCouponActivity_ViewBinding(final MyCouponActivity target, View source) {
        this.target = target;

        View view;
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.ivCarImg = Utils.findRequiredViewAsType(source, R.id.iv_car_img, "field 'ivCarImg'", CustomRoundAngleImageView.class);
        target.tvCarType = Utils.findRequiredViewAsType(source, R.id.tv_car_type, "field 'tvCarType'", TextView.class);
        target.tvCarNum = Utils.findRequiredViewAsType(source, R.id.tv_car_num, "field 'tvCarNum'", TextView.class);
        // One lookup serves both uses: castView checks that the found view is a TextView before it
        // is stored in tvCarChange, and the same view gets the click listener.
        view = Utils.findRequiredView(source, R.id.tv_car_change, "field 'tvCarChange' and method 'onViewClicked'");
        target.tvCarChange = Utils.castView(view, R.id.tv_car_change, "field 'tvCarChange'", TextView.class);
        view2131494665 = view;
        // Debouncing listeners drop rapid repeat clicks before they reach onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.myViewpage = Utils.findRequiredViewAsType(source, R.id.my_viewpage, "field 'myViewpage'", NoScrollViewPager.class);
        view = Utils.findRequiredView(source, R.id.rl_coupon, "field 'mRlCoupon' and method 'onViewClicked'");
        target.mRlCoupon = Utils.castView(view, R.id.rl_coupon, "field 'mRlCoupon'", RelativeLayout.class);
        view2131494224 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_cs, "field 'mRlCs' and method 'onViewClicked'");
        target.mRlCs = Utils.castView(view, R.id.rl_cs, "field 'mRlCs'", RelativeLayout.class);
        view2131494226 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // back is only a click target, so it is found without a cast and bound to no field.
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
        MyCouponActivity target = this.target;
        // A second unbind throws, because the first one nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;
        target.ivCarImg = null;
        target.tvCarType = null;
        target.tvCarNum = null;
        target.tvCarChange = null;
        target.myViewpage = null;
        target.mRlCoupon = null;
        target.mRlCs = null;

        // Listeners are cleared through the saved view references, since the activity's own fields
        // were nulled just above.
        view2131494665.setOnClickListener(null);
        view2131494665 = null;
        view2131494224.setOnClickListener(null);
        view2131494224 = null;
        view2131494226.setOnClickListener(null);
        view2131494226 = null;
        view2131492993.setOnClickListener(null);
        view2131492993 = null;
    }
}
