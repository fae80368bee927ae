/*
 * Connects ConsumeRecordActivity to its layout. The constructor looks up each required view by id
 * in the source view and stores it in the matching activity field. It also routes clicks on the
 * back view through a debouncing listener to onViewClicked. The one-argument constructor uses the
 * window's decor view as the source, and unbind reverses the bindings and may run only once.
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * 消费记录
 */
public class ConsumeRecordActivity_ViewBinding implements Unbinder {
  private ConsumeRecordActivity target;

  /**
   * Kept so that unbind can detach the click listener from the back view.
   */
  private View view7f0904a8;

  @UiThread
  public ConsumeRecordActivity_ViewBinding(ConsumeRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConsumeRecordActivity_ViewBinding(final ConsumeRecordActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    target.slConsumRecord = Utils.findRequiredViewAsType(source, R.id.srl_consume_record, "field 'slConsumRecord'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    view7f0904a8 = view;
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
    ConsumeRecordActivity target = this.target;
    // A second unbind finds the target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.tvNoData = null;
    target.slConsumRecord = null;
    target.recyclerView = null;

    view7f0904a8.setOnClickListener(null);
    view7f0904a8 = null;
  }
}
