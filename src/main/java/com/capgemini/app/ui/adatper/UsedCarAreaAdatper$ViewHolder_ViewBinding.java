/*
 * Connects the cb_name field of a UsedCarAreaAdatper row holder to the row's CheckBox, and unbind
 * sets it back to null; ButterKnife.bind in the holder constructor creates this binder.
 */
package com.capgemini.app.ui.adatper;

import android.view.View;
import android.widget.CheckBox;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellatra.lrapp.R;

public class UsedCarAreaAdatper$ViewHolder_ViewBinding implements Unbinder {
  private UsedCarAreaAdatper.ViewHolder target;

  @UiThread
  public UsedCarAreaAdatper$ViewHolder_ViewBinding(UsedCarAreaAdatper.ViewHolder target,
      View source) {
    this.target = target;

    target.cb_name = Utils.findRequiredViewAsType(source, R.id.cb_name, "field 'cb_name'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UsedCarAreaAdatper.ViewHolder target = this.target;
    // Calling unbind twice throws, as the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cb_name = null;
  }
}
