/*
 * Binds the single CheckBox field cb_name of a ProductCenterAdatper.ViewHolder from its item view
 * and clears it on unbind; a second unbind throws, because the first one nulls target.
 */
package com.capgemini.app.ui.adatper;

import android.view.View;
import android.widget.CheckBox;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellatra.lrapp.R;

public class ProductCenterAdatper$ViewHolder_ViewBinding implements Unbinder {
  private ProductCenterAdatper.ViewHolder target;

  @UiThread
  public ProductCenterAdatper$ViewHolder_ViewBinding(ProductCenterAdatper.ViewHolder target,
      View source) {
    this.target = target;

    // Fails with an exception naming cb_name if the id is missing or the view is not a CheckBox.
    target.cb_name = Utils.findRequiredViewAsType(source, R.id.cb_name, "field 'cb_name'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductCenterAdatper.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cb_name = null;
  }
}
