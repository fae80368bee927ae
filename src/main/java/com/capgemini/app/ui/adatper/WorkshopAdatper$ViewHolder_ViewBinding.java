/*
 * Binds the six view fields of the workshop row holder to views looked up by id in the row, and
 * clears them again on unbind. Utils.findRequiredView throws an exception naming the field if an
 * id is missing from the layout, so the row layout must contain all six views.
 */
package com.capgemini.app.ui.adatper;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellatra.lrapp.R;

public class WorkshopAdatper$ViewHolder_ViewBinding implements Unbinder {
  private WorkshopAdatper.ViewHolder target;

  @UiThread
  public WorkshopAdatper$ViewHolder_ViewBinding(WorkshopAdatper.ViewHolder target, View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.vLineTop = Utils.findRequiredView(source, R.id.v_line_top, "field 'vLineTop'");
    target.vLineBottom = Utils.findRequiredView(source, R.id.v_line_bottom, "field 'vLineBottom'");
    target.ivCar = Utils.findRequiredViewAsType(source, R.id.iv_car, "field 'ivCar'", ImageView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvAction = Utils.findRequiredViewAsType(source, R.id.tv_action, "field 'tvAction'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WorkshopAdatper.ViewHolder target = this.target;
    // unbind may run only once per binding; a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Drops the holder reference before clearing its fields, so this binding no longer points at
    // the holder.
    this.target = null;

    target.tvName = null;
    target.vLineTop = null;
    target.vLineBottom = null;
    target.ivCar = null;
    target.tvTime = null;
    target.tvAction = null;
  }
}
