/*
 * Connects the lay, tv_name and tv_des fields of a TopicClubSelectAdatper row holder to views in
 * the row, and unbind sets them back to null; ButterKnife.bind in the holder constructor creates
 * this binder.
 */
package com.capgemini.app.ui.adatper;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellatra.lrapp.R;

public class TopicClubSelectAdatper$ViewHolder_ViewBinding implements Unbinder {
  private TopicClubSelectAdatper.ViewHolder target;

  @UiThread
  public TopicClubSelectAdatper$ViewHolder_ViewBinding(TopicClubSelectAdatper.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the row or the view is of another type.
    target.lay = Utils.findRequiredViewAsType(source, R.id.lay, "field 'lay'", LinearLayout.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_des = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tv_des'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TopicClubSelectAdatper.ViewHolder target = this.target;
    // A second unbind throws, since target is null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lay = null;
    target.tv_name = null;
    target.tv_des = null;
  }
}
