/*
 * Wires an ActivityCommentActivity's views into its fields and sends clicks on four views to its
 * handler methods, then undoes both on unbind. The constructor finds each view by resource id
 * under a source view and stores it on the target. It also keeps its own reference to each
 * clickable view so unbind can later detach that view's listener. unbind works once after
 * construction; a second call throws.
 */
package com.capgemini.app.ui.activity;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.capgemini.app.widget.ClearEditText;
import com.bellatra.lrapp.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ActivityCommentActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as already cleared.
   */
  private ActivityCommentActivity target;

  /**
   * These clickable views are kept only so unbind can remove their listeners; the back view has no
   * matching field on the target.
   */
  private View forwardView;
  private View selectEmojiView;
  private View selectPicView;
  private View backView;

  @UiThread
  public ActivityCommentActivity_ViewBinding(ActivityCommentActivity target) {
    // Uses the window's decor view as the lookup root, so any view in the activity's window can be
    // found by id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityCommentActivity_ViewBinding(final ActivityCommentActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // Looked up untyped first so the same View can be cast into the field and also given a
    // listener; findRequiredView throws if the id is absent, and the quoted text names the field
    // or method that needed it.
    view = Utils.findRequiredView(source, R.id.iv_title_right, "field 'mIvForward' and method 'onForwardClicked'");
    target.mIvForward = Utils.castView(view, R.id.iv_title_right, "field 'mIvForward'", ImageView.class);
    forwardView = view;
    // Ignores clicks that arrive before the listener re-enables after a previous click, so a quick
    // double tap calls onForwardClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onForwardClicked();
      }
    });
    target.mEtComment = Utils.findRequiredViewAsType(source, R.id.et_activity_detail_comment, "field 'mEtComment'", ClearEditText.class);
    target.mLlBottomBarComment = Utils.findRequiredViewAsType(source, R.id.ll_bottom_bar_comment, "field 'mLlBottomBarComment'", LinearLayout.class);
    target.mLl_bottom_bar_eye = Utils.findRequiredViewAsType(source, R.id.ll_bottom_bar_eye, "field 'mLl_bottom_bar_eye'", LinearLayout.class);
    target.mLlBottomBarFavourite = Utils.findRequiredViewAsType(source, R.id.ll_bottom_bar_favourite, "field 'mLlBottomBarFavourite'", LinearLayout.class);
    target.mLlBottomBarLike = Utils.findRequiredViewAsType(source, R.id.ll_bottom_bar_like, "field 'mLlBottomBarLike'", LinearLayout.class);
    target.mRc_comment_pic = Utils.findRequiredViewAsType(source, R.id.rc_comment_pic, "field 'mRc_comment_pic'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_comment_select_emoji, "field 'mIv_comment_select_emoji' and method 'onSelectEmoji'");
    target.mIv_comment_select_emoji = Utils.castView(view, R.id.iv_comment_select_emoji, "field 'mIv_comment_select_emoji'", ImageView.class);
    selectEmojiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelectEmoji();
      }
    });
    target.mLayout_emoji = Utils.findRequiredViewAsType(source, R.id.layout_emo, "field 'mLayout_emoji'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_comment_select_pic, "field 'mIv_comment_select_pic' and method 'selectPic'");
    target.mIv_comment_select_pic = Utils.castView(view, R.id.iv_comment_select_pic, "field 'mIv_comment_select_pic'", ImageView.class);
    selectPicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectPic();
      }
    });
    target.expandableListView = Utils.findRequiredViewAsType(source, R.id.detail_page_lv_comment, "field 'expandableListView'", ExpandableListView.class);
    target.mSrlActivityDetail = Utils.findRequiredViewAsType(source, R.id.srl_activity_detail, "field 'mSrlActivityDetail'", SmartRefreshLayout.class);
    // The back view is bound only for its click; no target field receives it.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    backView = view;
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
    ActivityCommentActivity target = this.target;
    // Without this guard, a second unbind would call setOnClickListener on the view fields already
    // set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the views so that any later unbind call hits the guard above.
    this.target = null;

    target.title = null;
    target.mIvForward = null;
    target.mEtComment = null;
    target.mLlBottomBarComment = null;
    target.mLl_bottom_bar_eye = null;
    target.mLlBottomBarFavourite = null;
    target.mLlBottomBarLike = null;
    target.mRc_comment_pic = null;
    target.mIv_comment_select_emoji = null;
    target.mLayout_emoji = null;
    target.mIv_comment_select_pic = null;
    target.expandableListView = null;
    target.mSrlActivityDetail = null;

    // Removing each listener drops the anonymous class's reference to target, so the views no
    // longer keep the activity reachable through it.
    forwardView.setOnClickListener(null);
    forwardView = null;
    selectEmojiView.setOnClickListener(null);
    selectEmojiView = null;
    selectPicView.setOnClickListener(null);
    selectPicView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
