/*
 * Looks up the apply screen's title, list, background image and two header text views and stores
 * them on the activity. It also sends taps on the back and select views to the activity's single
 * onViewClicked handler. unbind reverses this: it nulls the target's view fields and removes both
 * click listeners. A missing view, or one of the wrong type, throws during construction. A second
 * unbind throws because the target has already been cleared.
 */
package com.capgemini.app.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bellatra.lrapp.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class ApplyGYHActivity_ViewBinding implements Unbinder {
  private ApplyGYHActivity target;

  private View backClickView;
  private View selectClickView;

  @UiThread
  public ApplyGYHActivity_ViewBinding(ApplyGYHActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApplyGYHActivity_ViewBinding(final ApplyGYHActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", SwipeRecyclerView.class);
    target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ImageView.class);
    target.tvTitleOne = Utils.findRequiredViewAsType(source, R.id.tv_title_one, "field 'tvTitleOne'", TextView.class);
    target.tvTitleContext = Utils.findRequiredViewAsType(source, R.id.tv_title_context, "field 'tvTitleContext'", TextView.class);
    // The back and select views have no fields on the activity, so they are kept only here, for
    // unbind to detach.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    backClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view itself is passed on, so onViewClicked can tell back from select by its
        // id.
        target.onViewClicked(p0);
      }
    });
    // Both views share the same handler method and differ only in the view they pass to it.
    view = Utils.findRequiredView(source, R.id.tv_select, "method 'onViewClicked'");
    selectClickView = view;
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
    ApplyGYHActivity target = this.target;
    // Throws on a repeated unbind, since the target reference is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.recyclerView = null;
    target.ivBg = null;
    target.tvTitleOne = null;
    target.tvTitleContext = null;

    backClickView.setOnClickListener(null);
    backClickView = null;
    selectClickView.setOnClickListener(null);
    selectClickView = null;
  }
}
