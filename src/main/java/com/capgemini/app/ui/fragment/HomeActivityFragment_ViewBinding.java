/*
 * Connects HomeActivityFragment to its layout. The constructor finds each required view in source
 * and stores twelve of them in the fragment's fields. It gives eight clickable views a debounced
 * listener that passes the clicked view to onViewClicked(View). Each clickable view is also kept
 * in a field here so unbind can detach its listener. unbind then nulls the fragment fields and
 * those references and refuses a second call.
 */
package com.capgemini.app.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bellatra.lrapp.R;
import com.bellatra.lrapp.weight.CustomVideoView;
import com.bellatra.lrapp.weight.JQMUITabSegment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds HomeActivityFragment's views and listeners; unbind() clears them.
 */
public class HomeActivityFragment_ViewBinding implements Unbinder {
  /**
   * The bound fragment; it is null after unbind, which is how a repeated unbind is detected.
   */
  private HomeActivityFragment target;

  /**
   * Kept only to remove the listener in unbind; the same view object is also stored in
   * target.mIv_home_head.
   */
  private View viewIvHomeActivityHead;

  private View viewIvFabu;

  /**
   * Click-only view: no fragment field refers to it, so this is the only reference used to clear
   * its listener.
   */
  private View viewIvActivityFabEvhc;

  private View viewLlHomeSearch;

  private View viewIvHomeActivityFloating;

  private View viewIvActivityFabSevice;

  private View viewIvActivityFabTry;

  private View viewIvActivityFab24h;

  @UiThread
  public HomeActivityFragment_ViewBinding(final HomeActivityFragment target, View source) {
    this.target = target;

    View view;
    // Looked up once as a plain View. castView then checks it is an ImageView for the field, while
    // the same object receives the click listener.
    view = Utils.findRequiredView(source, R.id.iv_home_activity_head, "field 'mIv_home_head' and method 'onViewClicked'");
    target.mIv_home_head = Utils.castView(view, R.id.iv_home_activity_head, "field 'mIv_home_head'", ImageView.class);
    viewIvHomeActivityHead = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view itself, so one onViewClicked method serves all eight clickable
        // views.
        target.onViewClicked(p0);
      }
    });
    // Views that need no click are looked up and type-checked in a single findRequiredViewAsType
    // call.
    target.mRl_activity_head_banner = Utils.findRequiredViewAsType(source, R.id.rl_activity_head_banner, "field 'mRl_activity_head_banner'", RelativeLayout.class);
    target.mSr_home_activity = Utils.findRequiredViewAsType(source, R.id.srl_home_activity, "field 'mSr_home_activity'", SmartRefreshLayout.class);
    target.mTabSegment = Utils.findRequiredViewAsType(source, R.id.tab_segment, "field 'mTabSegment'", JQMUITabSegment.class);
    target.mVp_home_activity = Utils.findRequiredViewAsType(source, R.id.vp_home_activity, "field 'mVp_home_activity'", ViewPager.class);
    // flag is stored as a plain View, so any view type with this id is accepted.
    target.flag = Utils.findRequiredView(source, R.id.flag, "field 'flag'");
    // iv_fabu is both a field and a click source, bound the same way as the head image above.
    view = Utils.findRequiredView(source, R.id.iv_fabu, "field 'mIvFabu' and method 'onViewClicked'");
    target.mIvFabu = Utils.castView(view, R.id.iv_fabu, "field 'mIvFabu'", ImageView.class);
    viewIvFabu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.relPic = Utils.findRequiredViewAsType(source, R.id.rel_pic, "field 'relPic'", RelativeLayout.class);
    target.ivSocial_v = Utils.findRequiredViewAsType(source, R.id.iv_Social_v, "field 'ivSocial_v'", ImageView.class);
    target.video_activity = Utils.findRequiredViewAsType(source, R.id.video_activity, "field 'video_activity'", CustomVideoView.class);
    target.mLl_no_data = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'mLl_no_data'", LinearLayout.class);
    target.mRl_home_activity_float = Utils.findRequiredViewAsType(source, R.id.rl_home_activity_float, "field 'mRl_home_activity_float'", RelativeLayout.class);
    // From here on the views only get click listeners; the fragment holds no field for them.
    view = Utils.findRequiredView(source, R.id.iv_activity_fab_evhc, "method 'onViewClicked'");
    viewIvActivityFabEvhc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_home_search, "method 'onViewClicked'");
    viewLlHomeSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_home_activity_floating, "method 'onViewClicked'");
    viewIvHomeActivityFloating = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_activity_fab_sevice, "method 'onViewClicked'");
    viewIvActivityFabSevice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_activity_fab_try, "method 'onViewClicked'");
    viewIvActivityFabTry = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_activity_fab_24h, "method 'onViewClicked'");
    viewIvActivityFab24h = view;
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
    HomeActivityFragment target = this.target;
    // Thrown on a second unbind, because the first already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields leaves the fragment holding no references to the bound views.
    target.mIv_home_head = null;
    target.mRl_activity_head_banner = null;
    target.mSr_home_activity = null;
    target.mTabSegment = null;
    target.mVp_home_activity = null;
    target.flag = null;
    target.mIvFabu = null;
    target.relPic = null;
    target.ivSocial_v = null;
    target.video_activity = null;
    target.mLl_no_data = null;
    target.mRl_home_activity_float = null;

    // Each listener is cleared before its reference is dropped, so the views no longer call into
    // the fragment.
    viewIvHomeActivityHead.setOnClickListener(null);
    viewIvHomeActivityHead = null;
    viewIvFabu.setOnClickListener(null);
    viewIvFabu = null;
    viewIvActivityFabEvhc.setOnClickListener(null);
    viewIvActivityFabEvhc = null;
    viewLlHomeSearch.setOnClickListener(null);
    viewLlHomeSearch = null;
    viewIvHomeActivityFloating.setOnClickListener(null);
    viewIvHomeActivityFloating = null;
    viewIvActivityFabSevice.setOnClickListener(null);
    viewIvActivityFabSevice = null;
    viewIvActivityFabTry.setOnClickListener(null);
    viewIvActivityFabTry = null;
    viewIvActivityFab24h.setOnClickListener(null);
    viewIvActivityFab24h = null;
  }
}
