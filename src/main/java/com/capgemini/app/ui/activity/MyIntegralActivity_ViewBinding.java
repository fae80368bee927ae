/*
 * Looks up the points screen's title, balance, list, empty-state and refresh views under a root
 * view and assigns them to the activity. It also wires four click targets (back, bind car, help
 * and shopping), and each one forwards the clicked view to onViewClicked(View), where the view id
 * selects the action. unbind clears the fields, detaches all four listeners and may run only once.
 */
package com.capgemini.app.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bellatra.lrapp.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyIntegralActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and the null makes a repeated unbind throw.
   */
  private MyIntegralActivity target;

  /**
   * These views have no fields on the activity and are kept here only so that unbind can detach
   * their listeners.
   */
  private View backView;

  private View tvBindCarView;

  private View helpTextView;

  private View tvShoppingView;

  @UiThread
  public MyIntegralActivity_ViewBinding(MyIntegralActivity target) {
    // Looks up views under the window's decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyIntegralActivity_ViewBinding(final MyIntegralActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.jifen = Utils.findRequiredViewAsType(source, R.id.jifen, "field 'jifen'", TextView.class);
    // The list is bound as a plain RecyclerView, and the lookup fails if the layout holds a
    // different type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.nodata = Utils.findRequiredViewAsType(source, R.id.nodata, "field 'nodata'", LinearLayout.class);
    target.srlActivityDetail = Utils.findRequiredViewAsType(source, R.id.srl_activity_detail, "field 'srlActivityDetail'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    backView = view;
    // The debouncing listener drops rapid repeat clicks, so one tap opens at most one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Every click target shares one handler, so the activity must switch on the view id to tell
    // the clicks apart.
    view = Utils.findRequiredView(source, R.id.tv_bind_car, "method 'onViewClicked'");
    tvBindCarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.help_text, "method 'onViewClicked'");
    helpTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_shopping, "method 'onViewClicked'");
    tvShoppingView = view;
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
    MyIntegralActivity target = this.target;
    // Fails fast on a second call instead of touching the already-cleared references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.jifen = null;
    target.recyclerView = null;
    target.nodata = null;
    target.srlActivityDetail = null;

    // Each listener captured the activity, so detaching them lets the views stop holding it.
    backView.setOnClickListener(null);
    backView = null;
    tvBindCarView.setOnClickListener(null);
    tvBindCarView = null;
    helpTextView.setOnClickListener(null);
    helpTextView = null;
    tvShoppingView.setOnClickListener(null);
    tvShoppingView = null;
  }
}
