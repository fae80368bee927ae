/*
 * Connects ProductCenterActivity's annotated fields to views found under a root view and sends
 * clicks on back and lay_title to the activity's methods. The one-argument constructor uses the
 * window's decor view as that root. unbind clears every field and click listener, and it may run
 * only once per binding.
 */
package com.capgemini.app.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bellatra.lrapp.R;

public class ProductCenterActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind, which nulls it so that a second unbind can be detected.
   */
  private ProductCenterActivity target;

  /**
   * The two click views are kept so that unbind can detach their listeners.
   */
  private View view2131492993;

  private View view2131493797;

  @UiThread
  public ProductCenterActivity_ViewBinding(ProductCenterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProductCenterActivity_ViewBinding(final ProductCenterActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with an exception naming the field if the view is missing or has the wrong
    // type.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivOpen = Utils.findRequiredViewAsType(source, R.id.iv_open, "field 'ivOpen'", ImageView.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
    target.lay_dot = Utils.findRequiredViewAsType(source, R.id.lay_dot, "field 'lay_dot'", LinearLayout.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'back'");
    view2131492993 = view;
    // The debouncing listener filters out rapid repeated clicks before calling the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_title, "method 'lay_title'");
    view2131493797 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.lay_title(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductCenterActivity target = this.target;
    // A second unbind call throws instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.tvTitle = null;
    target.ivOpen = null;
    target.vp = null;
    target.lay_dot = null;
    target.rv = null;

    view2131492993.setOnClickListener(null);
    view2131492993 = null;
    view2131493797.setOnClickListener(null);
    view2131493797 = null;
  }
}
