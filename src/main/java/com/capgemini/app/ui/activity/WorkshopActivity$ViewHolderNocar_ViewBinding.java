/*
 * Wires a click on the lay_nocar view to WorkshopActivity.ViewHolderNocar.layNocar through a
 * debouncing listener. It keeps that view only so unbind can detach the listener, and it assigns
 * no fields on the holder.
 */
package com.capgemini.app.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bellatra.lrapp.R;

public class WorkshopActivity$ViewHolderNocar_ViewBinding implements Unbinder {
  private WorkshopActivity.ViewHolderNocar target;

  private View view2131493790;

  @UiThread
  public WorkshopActivity$ViewHolderNocar_ViewBinding(final WorkshopActivity.ViewHolderNocar target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.lay_nocar, "method 'layNocar'");
    view2131493790 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.layNocar();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is nulled here, so calling unbind a second time throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // This was the only listener installed, so it is the only one removed.
    view2131493790.setOnClickListener(null);
    view2131493790 = null;
  }
}
