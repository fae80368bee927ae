/*
 * Wires an OriginalAccessActivity to its layout with ButterKnife: the constructor looks up each
 * view by resource id, stores it in the activity's fields, and attaches click listeners that call
 * the activity's handler methods. Six clickable views are also kept in this object's own fields so
 * that unbind can detach their listeners later. Call unbind once the views are no longer needed.
 * The binding cannot be reused after that.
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

public class OriginalAccessActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind. A null value means the bindings were already
   * released.
   */
  private OriginalAccessActivity target;

  /**
   * Holds the iv_right view only so unbind can remove its listener. The other view fields below do
   * the same for their own views.
   */
  private View view2131231343;

  private View view2131231315;

  private View view2131231424;

  private View view2131231417;

  private View view2131231413;

  private View view2131230752;

  @UiThread
  public OriginalAccessActivity_ViewBinding(OriginalAccessActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set,
    // or every lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OriginalAccessActivity_ViewBinding(final OriginalAccessActivity target, View source) {
    this.target = target;

    View view;
    // ButterKnife's required lookups throw if the id is missing or the view has the wrong type.
    // The quoted text names the field in that error.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_right, "field 'ivRight' and method 'iv_right'");
    target.ivRight = Utils.castView(view, R.id.iv_right, "field 'ivRight'", ImageView.class);
    view2131231343 = view;
    // The debouncing listener ignores repeat clicks that arrive before the previous click has been
    // handled, so handlers such as iv_right do not run twice from a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.iv_right();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_shop_close, "field 'ivShopClose' and method 'iv_shop_close'");
    target.ivShopClose = Utils.castView(view, R.id.iv_shop_close, "field 'ivShopClose'", ImageView.class);
    view2131231315 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.iv_shop_close();
      }
    });
    target.webview = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webview'", WebView.class);
    view = Utils.findRequiredView(source, R.id.tv_tel, "field 'tvTel' and method 'onTvTelClicked'");
    target.tvTel = Utils.castView(view, R.id.tv_tel, "field 'tvTel'", TextView.class);
    view2131231424 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTvTelClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_more, "field 'tvMore' and method 'onTvMoreClicked'");
    target.tvMore = Utils.castView(view, R.id.tv_more, "field 'tvMore'", TextView.class);
    view2131231417 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTvMoreClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_travel, "field 'tvTravel' and method 'onTvTravelClicked'");
    target.tvTravel = Utils.castView(view, R.id.tv_travel, "field 'tvTravel'", TextView.class);
    view2131231413 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTvTravelClicked();
      }
    });
    target.layBottom = Utils.findRequiredViewAsType(source, R.id.lay_bottom, "field 'layBottom'", LinearLayout.class);
    // The back view has no field in the activity. Only its click handler is bound, and it is kept
    // here for unbind.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    view2131230752 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OriginalAccessActivity target = this.target;
    // A second unbind call fails here instead of calling setOnClickListener on the already nulled
    // view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releases the activity's references to its views.
    target.mTvTitle = null;
    target.ivRight = null;
    target.ivShopClose = null;
    target.webview = null;
    target.tvTel = null;
    target.tvMore = null;
    target.tvTravel = null;
    target.layBottom = null;

    // Each listener captures the target, so removing them stops the views from keeping the
    // activity reachable.
    view2131231343.setOnClickListener(null);
    view2131231343 = null;
    view2131231315.setOnClickListener(null);
    view2131231315 = null;
    view2131231424.setOnClickListener(null);
    view2131231424 = null;
    view2131231417.setOnClickListener(null);
    view2131231417 = null;
    view2131231413.setOnClickListener(null);
    view2131231413 = null;
    view2131230752.setOnClickListener(null);
    view2131230752 = null;
  }
}
