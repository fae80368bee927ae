/*
 * Butter Knife view binding for IllegalSelectActivity. It assigns the title, the four car fields,
 * the count and empty texts and the RecyclerView, and wires the back view to the no-argument
 * onViewClicked. The short constructor binds against the window's decor view. unbind() nulls the
 * eight fields and removes the listener; a second call throws.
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
 * Butter Knife binding for IllegalSelectActivity: the car fields, the count, the empty text and the
 * violation list; back goes to onViewClicked.
 */
public class IllegalSelectActivity_ViewBinding implements Unbinder {
  private IllegalSelectActivity target;

  /**
   * Saved so unbind can detach the back listener, which holds target.
   */
  private View backClickView;

  @UiThread
  public IllegalSelectActivity_ViewBinding(IllegalSelectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IllegalSelectActivity_ViewBinding(final IllegalSelectActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws with the quoted field name when the id is absent or has another
    // type, so the layout must contain all eight views.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.tvCarName = Utils.findRequiredViewAsType(source, R.id.tv_car_name, "field 'tvCarName'", TextView.class);
    target.tvCarNo = Utils.findRequiredViewAsType(source, R.id.tv_car_no, "field 'tvCarNo'", TextView.class);
    target.tvCarVin = Utils.findRequiredViewAsType(source, R.id.tv_car_vin, "field 'tvCarVin'", TextView.class);
    target.tvCarEngine = Utils.findRequiredViewAsType(source, R.id.tv_car_engine, "field 'tvCarEngine'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    backClickView = view;
    // Debounced so a double tap on back does not run goBack twice.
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
    IllegalSelectActivity target = this.target;
    // target doubles as the bound flag: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.tvCarName = null;
    target.tvCarNo = null;
    target.tvCarVin = null;
    target.tvCarEngine = null;
    target.tvCount = null;
    target.tvEmpty = null;
    target.recyclerView = null;

    backClickView.setOnClickListener(null);
    backClickView = null;
  }
}
