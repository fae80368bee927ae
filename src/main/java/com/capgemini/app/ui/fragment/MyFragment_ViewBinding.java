/*
 * Looks up the views MyFragment needs inside a given source view, stores them in the fragment's
 * fields, and wires the head image and the edit area to the fragment's onViewClicked. The
 * constructor does all of the binding at once. unbind later undoes it by nulling every field the
 * constructor set and removing both click listeners. The two view fields exist so unbind can still
 * reach the clicked views after the fragment's references are cleared. A binding can be cleared
 * only once, because a second unbind throws.
 */
package com.capgemini.app.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.obnoro.personal_center.EasyGrid;

import com.bellatra.lrapp.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public class MyFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; unbind sets it to null, which is how a repeated unbind is detected.
   */
  private MyFragment target;

  /**
   * Head image view, kept so unbind can remove its click listener.
   */
  private View view2131493385;

  /**
   * Edit area view, kept for the same reason as the head image.
   */
  private View view2131493456;

  /**
   * Must run on the UI thread. Each required lookup throws if the id is absent from the source
   * view or the view has another type, so the layout must contain every one of these views.
   */
  @UiThread
  public MyFragment_ViewBinding(final MyFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_home_head, "field 'ivHomeHead' and method 'onViewClicked'");
    target.ivHomeHead = Utils.castView(view, R.id.iv_home_head, "field 'ivHomeHead'", CircleImageView.class);
    view2131493385 = view;
    // The debouncing listener ignores repeat clicks arriving in quick succession, so a fast double
    // tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both clickable views share this one handler, so onViewClicked has to tell them apart by
        // the view it receives.
        target.onViewClicked(p0);
      }
    });
    target.ivSocial_v = Utils.findRequiredViewAsType(source, R.id.iv_social_v, "field 'ivSocial_v'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvSign = Utils.findRequiredViewAsType(source, R.id.tv_sign, "field 'tvSign'", TextView.class);
    target.mBottomActionItemsGrid = Utils.findRequiredViewAsType(source, R.id.easy_grid, "field 'mBottomActionItemsGrid'", EasyGrid.class);
    target.mTopActionItemGrid = Utils.findRequiredViewAsType(source, R.id.top_grid, "field 'mTopActionItemGrid'", EasyGrid.class);
    target.ivLevel = Utils.findRequiredViewAsType(source, R.id.iv_level, "field 'ivLevel'", ImageView.class);
    target.mRlCube = Utils.findRequiredViewAsType(source, R.id.rl_cube, "field 'mRlCube'", RelativeLayout.class);
    target.mRlHead = Utils.findRequiredViewAsType(source, R.id.rl_head_root, "field 'mRlHead'", RelativeLayout.class);
    target.mLlRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'mLlRoot'", LinearLayout.class);
    target.mRltitle = Utils.findRequiredViewAsType(source, R.id.title_item_root, "field 'mRltitle'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_edit, "field 'mRlEdit' and method 'onViewClicked'");
    target.mRlEdit = Utils.castView(view, R.id.rl_edit, "field 'mRlEdit'", RelativeLayout.class);
    view2131493456 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRlHeadTitle = Utils.findRequiredViewAsType(source, R.id.rl_head_title, "field 'mRlHeadTitle'", RelativeLayout.class);
    target.tvEdit = Utils.findRequiredViewAsType(source, R.id.tv_edit, "field 'tvEdit'", TextView.class);
    target.srlActivityDetail = Utils.findRequiredViewAsType(source, R.id.person_refresh, "field 'srlActivityDetail'", SmartRefreshLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.mMedalGrid = Utils.findRequiredViewAsType(source, R.id.medal_grid, "field 'mMedalGrid'", EasyGrid.class);
  }

  /**
   * Releases the target reference first, then each bound field, then the two listeners.
   */
  @Override
  @CallSuper
  public void unbind() {
    MyFragment target = this.target;
    // A second call finds the target already null and throws instead of clearing anything twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHomeHead = null;
    target.ivSocial_v = null;
    target.tvName = null;
    target.tvSign = null;
    target.mBottomActionItemsGrid = null;
    target.mTopActionItemGrid = null;
    target.ivLevel = null;
    target.mRlCube = null;
    target.mRlHead = null;
    target.mLlRoot = null;
    target.mRltitle = null;
    target.mRlEdit = null;
    target.mRlHeadTitle = null;
    target.tvEdit = null;
    target.srlActivityDetail = null;
    target.title = null;
    target.mMedalGrid = null;

    // Detaching the listeners drops the anonymous classes' hold on the fragment, so the views no
    // longer keep it reachable.
    view2131493385.setOnClickListener(null);
    view2131493385 = null;
    view2131493456.setOnClickListener(null);
    view2131493456 = null;
  }
}
