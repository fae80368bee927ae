/*
 * Binds the five view fields of the horizontal workshop row holder to views looked up by id, and
 * clears them on unbind. A missing id makes Utils.findRequiredView throw with the field's name in
 * the message, so the layout must hold all five views.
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

public class WorkshopHorizontalAdatper$ViewHolder_ViewBinding implements Unbinder {
  private WorkshopHorizontalAdatper.ViewHolder target;

  @UiThread
  public WorkshopHorizontalAdatper$ViewHolder_ViewBinding(WorkshopHorizontalAdatper.ViewHolder target, View source) {
    this.target = target;

    target.ivCar = Utils.findRequiredViewAsType(source, R.id.iv_car, "field 'ivCar'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    // The two connector lines and the dot are bound as plain Views, since only their size and
    // background are changed.
    target.vLineLeft = Utils.findRequiredView(source, R.id.v_line_left, "field 'vLineLeft'");
    target.vLineRight = Utils.findRequiredView(source, R.id.v_line_right, "field 'vLineRight'");
    target.vDot = Utils.findRequiredView(source, R.id.v_dot, "field 'vDot'");
  }

  @Override
  @CallSuper
  public void unbind() {
    WorkshopHorizontalAdatper.ViewHolder target = this.target;
    // A second unbind on the same binding throws, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCar = null;
    target.tvName = null;
    target.vLineLeft = null;
    target.vLineRight = null;
    target.vDot = null;
  }
}
