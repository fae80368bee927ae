/*
 * Connects the iv_pic and iv_del fields of a TopicAddImageAdatper row holder to views in the row,
 * and unbind sets them back to null; ButterKnife.bind in the holder constructor creates this
 * binder.
 */
package com.capgemini.app.ui.adatper;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellatra.lrapp.R;

public class TopicAddImageAdatper$ViewHolder_ViewBinding implements Unbinder {
  private TopicAddImageAdatper.ViewHolder target;

  @UiThread
  public TopicAddImageAdatper$ViewHolder_ViewBinding(TopicAddImageAdatper.ViewHolder target,
      View source) {
    this.target = target;

    target.iv_pic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'iv_pic'", ImageView.class);
    target.iv_del = Utils.findRequiredViewAsType(source, R.id.iv_del, "field 'iv_del'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TopicAddImageAdatper.ViewHolder target = this.target;
    // unbind works once; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_pic = null;
    target.iv_del = null;
  }
}
