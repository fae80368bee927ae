/*
 * Binds the integral shopping mall activity's layout to its fields and click handlers. The
 * constructor looks up each view by id under a root view, stores it on the activity, and installs
 * debounced click listeners that call the matching activity method. Views that carry a handler are
 * also kept in this object's own fields so that unbind can detach their listeners later. unbind
 * must run at most once; it clears the activity's view fields and every listener set here.
 */
package com.capgemini.app.ui.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bellatra.lrapp.R;

public class IntegralShoppingMallActivity_ViewBinding implements Unbinder {
    /**
     * Non-null while bound; unbind sets it to null, which is how a repeated unbind is detected.
     */
    private IntegralShoppingMallActivity target;

    /**
     * Kept only so unbind can remove the click listener; backView is the one view with a listener
     * but no matching activity field.
     */
    private View ivRightView;
    private View ivShopCloseView;
    private View tvTelView;
    private View tvMoreView;
    private View tvTravelView;
    private View backView;

    @UiThread
    public IntegralShoppingMallActivity_ViewBinding(IntegralShoppingMallActivity target) {
        // Uses the window's decor view as the search root, so any view in the activity's whole
        // hierarchy can be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public IntegralShoppingMallActivity_ViewBinding(final IntegralShoppingMallActivity target, View source) {
        this.target = target;

        // Each required lookup throws, with the quoted description in its message, when the id is
        // absent or the view has the wrong type, so a layout missing any of these ids stops
        // construction here.
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTvTitle'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.iv_right, "field 'ivRight' and method 'iv_right'");
        target.ivRight = Utils.castView(view, R.id.iv_right, "field 'ivRight'", ImageView.class);
        ivRightView = view;
        // The debouncing listener ignores a click that arrives while an earlier one is still
        // pending, so a quick double tap calls iv_right only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.iv_right();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_shop_close, "field 'iv_shop_close' and method 'shopClose'");
        target.iv_shop_close = Utils.castView(view, R.id.iv_shop_close, "field 'iv_shop_close'", ImageView.class);
        ivShopCloseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.shopClose();
            }
        });
        // The web view and the bottom layout are bound as fields only, with no click handler, so
        // they get no entry among the saved views.
        target.webview = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webview'", WebView.class);
        view = Utils.findRequiredView(source, R.id.tv_tel, "field 'tvTel' and method 'onTvTelClicked'");
        target.tvTel = Utils.castView(view, R.id.tv_tel, "field 'tvTel'", TextView.class);
        tvTelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onTvTelClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_more, "field 'tvMore' and method 'onTvMoreClicked'");
        target.tvMore = Utils.castView(view, R.id.tv_more, "field 'tvMore'", TextView.class);
        tvMoreView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onTvMoreClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_travel, "field 'tvTravel' and method 'onTvTravelClicked'");
        target.tvTravel = Utils.castView(view, R.id.tv_travel, "field 'tvTravel'", TextView.class);
        tvTravelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onTvTravelClicked();
            }
        });
        target.layBottom = Utils.findRequiredViewAsType(source, R.id.lay_bottom, "field 'layBottom'", LinearLayout.class);
        // The back view has no field on the activity; only its click is bound, forwarding to
        // onViewClicked.
        view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
        backView = view;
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
        IntegralShoppingMallActivity target = this.target;
        // Clearing target before anything else makes a second call fail here instead of touching
        // views already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvTitle = null;
        target.ivRight = null;
        target.iv_shop_close = null;
        target.webview = null;
        target.tvTel = null;
        target.tvMore = null;
        target.tvTravel = null;
        target.layBottom = null;

        // Listeners are removed before the references are dropped, so the anonymous listeners,
        // which hold the activity, no longer keep it reachable through the views.
        ivRightView.setOnClickListener(null);
        ivRightView = null;
        ivShopCloseView.setOnClickListener(null);
        ivShopCloseView = null;
        tvTelView.setOnClickListener(null);
        tvTelView = null;
        tvMoreView.setOnClickListener(null);
        tvMoreView = null;
        tvTravelView.setOnClickListener(null);
        tvTravelView = null;
        backView.setOnClickListener(null);
        backView = null;
    }
}
