/*
 * Binds the comment-details activity's views to its fields and connects three clickable views to
 * its handler methods, then undoes both in unbind. The two-argument constructor looks up each view
 * under the source view and throws at once if one is missing or of the wrong type. The
 * one-argument form uses the activity window's decor view as that source. The three click views
 * are kept in their own fields so that unbind can detach their listeners after the target's fields
 * are nulled. An instance is single-use: after unbind its target is null and a second unbind
 * throws.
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

import com.capgemini.app.widget.ClearEditText;
import com.bellatra.lrapp.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class ActivityCommentDetails_ViewBinding implements Unbinder {
  private ActivityCommentDetails target;

  /**
   * Click views are held here rather than read back from the target, because unbind clears the
   * target's fields before it removes the listeners. The back view has no target field at all.
   */
  private View forwardClickView;
  private View emojiClickView;
  private View backClickView;

  @UiThread
  public ActivityCommentDetails_ViewBinding(ActivityCommentDetails target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityCommentDetails_ViewBinding(final ActivityCommentDetails target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // A single lookup serves both the field and the click handler. The description names both, so
    // an error for a missing view says which binding needed it.
    view = Utils.findRequiredView(source, R.id.iv_title_right, "field 'mIvForward' and method 'onForwardClicked'");
    target.mIvForward = Utils.castView(view, R.id.iv_title_right, "field 'mIvForward'", ImageView.class);
    forwardClickView = view;
    // The debouncing listener ignores rapid repeat taps, so a double tap does not run
    // onForwardClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onForwardClicked();
      }
    });
    target.mSrlActivityDetail = Utils.findRequiredViewAsType(source, R.id.srl_activity_detail, "field 'mSrlActivityDetail'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", SwipeRecyclerView.class);
    target.mEtComment = Utils.findRequiredViewAsType(source, R.id.et_activity_detail_comment, "field 'mEtComment'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.iv_comment_select_emoji, "field 'mIv_comment_select_emoji' and method 'onSelectEmoji'");
    target.mIv_comment_select_emoji = Utils.castView(view, R.id.iv_comment_select_emoji, "field 'mIv_comment_select_emoji'", ImageView.class);
    emojiClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelectEmoji();
      }
    });
    target.mLl_bottom_bar_eye = Utils.findRequiredViewAsType(source, R.id.ll_bottom_bar_eye, "field 'mLl_bottom_bar_eye'", LinearLayout.class);
    target.mLlBottomBarComment = Utils.findRequiredViewAsType(source, R.id.ll_bottom_bar_comment, "field 'mLlBottomBarComment'", LinearLayout.class);
    target.mLlBottomBarFavourite = Utils.findRequiredViewAsType(source, R.id.ll_bottom_bar_favourite, "field 'mLlBottomBarFavourite'", LinearLayout.class);
    target.mLlBottomBarLike = Utils.findRequiredViewAsType(source, R.id.ll_bottom_bar_like, "field 'mLlBottomBarLike'", LinearLayout.class);
    target.mIv_comment_select_pic = Utils.findRequiredViewAsType(source, R.id.iv_comment_select_pic, "field 'mIv_comment_select_pic'", ImageView.class);
    target.mLayout_emoji = Utils.findRequiredViewAsType(source, R.id.layout_emo, "field 'mLayout_emoji'", LinearLayout.class);
    // The back view is needed only for its click handler, so it is neither cast nor stored on the
    // target.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    backClickView = view;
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
    ActivityCommentDetails target = this.target;
    // Guards against a second unbind. this.target is cleared before the fields so that the binding
    // cannot be reused.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.mIvForward = null;
    target.mSrlActivityDetail = null;
    target.recyclerView = null;
    target.mEtComment = null;
    target.mIv_comment_select_emoji = null;
    target.mLl_bottom_bar_eye = null;
    target.mLlBottomBarComment = null;
    target.mLlBottomBarFavourite = null;
    target.mLlBottomBarLike = null;
    target.mIv_comment_select_pic = null;
    target.mLayout_emoji = null;

    // Removing the listeners drops the anonymous classes' captured reference to the activity, so
    // these views no longer keep it reachable.
    forwardClickView.setOnClickListener(null);
    forwardClickView = null;
    emojiClickView.setOnClickListener(null);
    emojiClickView = null;
    backClickView.setOnClickListener(null);
    backClickView = null;
  }
}
