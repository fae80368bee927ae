/*
 * Looks up the profile header views, the activity list with its empty view and refresh layout, and
 * the follow button of an OtherCenterActivity under one root view, and stores each in the
 * activity's fields. The follow button, the back button and the focus and fans rows all send taps
 * to the single target.onViewClicked(View), which must tell them apart by the view passed in. The
 * binding keeps its own references to those four clickable views so that unbind() can detach their
 * listeners. unbind() then nulls every field it set, and it may run only once.
 */
package com.capgemini.app.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bellatra.lrapp.R;
import com.bellatra.lrapp.weight.JRecyclerview;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Butter Knife binding for OtherCenterActivity: the user header, the topic list and its refresh
 * layout; back, follow and the follow/fans counters go to onViewClicked.
 */
public class OtherCenterActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the views. unbind() sets this to null, so a second unbind() fails at
   * the null check.
   */
  private OtherCenterActivity target;

  /**
   * Kept only so unbind() can remove the listener attached in the constructor. The same holds for
   * the three view fields below.
   */
  private View ivFollowClickView;

  private View backClickView;

  private View llFocusClickView;

  private View llFansClickView;

  @UiThread
  public OtherCenterActivity_ViewBinding(OtherCenterActivity target) {
    // Uses the window's decor view as the search root. The activity's content view must already be
    // set, or the first required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OtherCenterActivity_ViewBinding(final OtherCenterActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException naming the quoted field if the id is
    // absent under source or the view has another type. Binding therefore stops at the first
    // failure and leaves later fields unset.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", CircleImageView.class);
    target.tvNikeName = Utils.findRequiredViewAsType(source, R.id.tv_nike_name, "field 'tvNikeName'", TextView.class);
    target.ivLevel = Utils.findRequiredViewAsType(source, R.id.iv_level, "field 'ivLevel'", ImageView.class);
    target.ivSocialV = Utils.findRequiredViewAsType(source, R.id.iv_social_v, "field 'ivSocialV'", ImageView.class);
    target.tvSign = Utils.findRequiredViewAsType(source, R.id.tv_sign, "field 'tvSign'", TextView.class);
    target.tvFocusNum = Utils.findRequiredViewAsType(source, R.id.tv_focus_num, "field 'tvFocusNum'", TextView.class);
    target.tvFansNum = Utils.findRequiredViewAsType(source, R.id.tv_fans_num, "field 'tvFansNum'", TextView.class);
    target.tvPraiseNum = Utils.findRequiredViewAsType(source, R.id.tv_praise_num, "field 'tvPraiseNum'", TextView.class);
    // The follow button is both a field and a click target. It is looked up once as a plain View,
    // cast for the field, and that same View is kept for unbind().
    view = Utils.findRequiredView(source, R.id.iv_follow, "field 'ivFollow' and method 'onViewClicked'");
    target.ivFollow = Utils.castView(view, R.id.iv_follow, "field 'ivFollow'", ImageView.class);
    ivFollowClickView = view;
    // The debouncing listener ignores further taps that arrive before the main thread re-enables
    // clicks, so a quick double tap calls onViewClicked once. The view is passed on so the shared
    // handler can branch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRcl_home_activity = Utils.findRequiredViewAsType(source, R.id.rcl_home_activity, "field 'mRcl_home_activity'", JRecyclerview.class);
    target.mLl_empty_view = Utils.findRequiredViewAsType(source, R.id.ll_empty_view, "field 'mLl_empty_view'", LinearLayout.class);
    target.srHomeActivityList = Utils.findRequiredViewAsType(source, R.id.sr_home_activity_list, "field 'srHomeActivityList'", SmartRefreshLayout.class);
    // back, ll_focus and ll_fans are bound only for clicks, so the activity has no field for them
    // and only this binding holds them.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    backClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_focus, "method 'onViewClicked'");
    llFocusClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_fans, "method 'onViewClicked'");
    llFansClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OtherCenterActivity target = this.target;
    // Clearing target before anything else makes any later unbind() throw here instead of running
    // the clean-up twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields stops it from holding views after the layout is gone; any use
    // of them after unbind() sees null.
    target.title = null;
    target.ivAvatar = null;
    target.tvNikeName = null;
    target.ivLevel = null;
    target.ivSocialV = null;
    target.tvSign = null;
    target.tvFocusNum = null;
    target.tvFansNum = null;
    target.tvPraiseNum = null;
    target.ivFollow = null;
    target.mRcl_home_activity = null;
    target.mLl_empty_view = null;
    target.srHomeActivityList = null;

    // Every anonymous listener captured target, so removing each one breaks the path from the view
    // back to the activity.
    ivFollowClickView.setOnClickListener(null);
    ivFollowClickView = null;
    backClickView.setOnClickListener(null);
    backClickView = null;
    llFocusClickView.setOnClickListener(null);
    llFocusClickView = null;
    llFansClickView.setOnClickListener(null);
    llFansClickView = null;
  }
}
