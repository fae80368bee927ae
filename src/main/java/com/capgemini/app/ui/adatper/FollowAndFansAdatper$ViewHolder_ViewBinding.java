/*
 * Butter Knife binding for FollowAndFansAdatper.ViewHolder. The constructor looks up each required
 * view by id in the row view and assigns it to the holder's field, and unbind clears those fields.
 * Each description string names the field in the error Butter Knife reports when a view is missing
 * or has the wrong type.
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

import de.hdodenhof.circleimageview.CircleImageView;

public class FollowAndFansAdatper$ViewHolder_ViewBinding implements Unbinder {
  private FollowAndFansAdatper.ViewHolder target;

  @UiThread
  public FollowAndFansAdatper$ViewHolder_ViewBinding(FollowAndFansAdatper.ViewHolder target,
      View source) {
    this.target = target;

    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", CircleImageView.class);
    target.ivFollow = Utils.findRequiredViewAsType(source, R.id.iv_follow, "field 'ivFollow'", ImageView.class);
    target.tvNikeName = Utils.findRequiredViewAsType(source, R.id.tv_nike_name, "field 'tvNikeName'", TextView.class);
    target.ivLevel = Utils.findRequiredViewAsType(source, R.id.iv_level, "field 'ivLevel'", ImageView.class);
    target.ivSocial_v = Utils.findRequiredViewAsType(source, R.id.iv_social_v, "field 'ivSocial_v'", ImageView.class);
    target.tvSign = Utils.findRequiredViewAsType(source, R.id.tv_sign, "field 'tvSign'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FollowAndFansAdatper.ViewHolder target = this.target;
    // The target is nulled before its fields are cleared, so a second unbind call fails here
    // instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAvatar = null;
    target.ivFollow = null;
    target.tvNikeName = null;
    target.ivLevel = null;
    target.ivSocial_v = null;
    target.tvSign = null;
  }
}
