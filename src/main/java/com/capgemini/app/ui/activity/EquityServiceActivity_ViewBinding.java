/*
 * Butter Knife view binding that copies four views from the layout into EquityServiceActivity's
 * fields and wires the back view to onViewClicked. The one-argument constructor binds against the
 * window's decor view. unbind() reverses every assignment, detaches the listener and may run only
 * once.
 */
package com.capgemini.app.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bellatra.lrapp.R;

/**
 * Butter Knife binding for EquityServiceActivity: the rights header and the timeline; back goes
 * to onViewClicked.
 */
public class EquityServiceActivity_ViewBinding implements Unbinder {
  private EquityServiceActivity target;

  /**
   * Kept so unbind can remove the click listener, which holds a reference to target.
   */
  private View backClickView;

  @UiThread
  public EquityServiceActivity_ViewBinding(EquityServiceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EquityServiceActivity_ViewBinding(final EquityServiceActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an exception naming the field if the id is missing or the view
    // has another type.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.ivRightsIcon = Utils.findRequiredViewAsType(source, R.id.iv_rights_icon, "field 'ivRightsIcon'", ImageView.class);
    target.tvRightsName = Utils.findRequiredViewAsType(source, R.id.tv_rights_name, "field 'tvRightsName'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    backClickView = view;
    // Debounced so a quick double tap does not call onViewClicked twice.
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
    EquityServiceActivity target = this.target;
    // A second unbind is rejected, because target is cleared right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.ivRightsIcon = null;
    target.tvRightsName = null;
    target.recyclerView = null;

    backClickView.setOnClickListener(null);
    backClickView = null;
  }
}
