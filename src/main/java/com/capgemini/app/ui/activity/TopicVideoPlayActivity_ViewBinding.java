/*
 * Finds the NiceVideoPlayer view under a root view and stores it in
 * TopicVideoPlayActivity.niceVideoPlayer, throwing if the view is missing or has another type.
 * unbind() nulls that field and throws if called a second time.
 */
package com.capgemini.app.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellatra.lrapp.R;
import com.xiao.nicevideoplayer.NiceVideoPlayer;

/**
 * Binds TopicVideoPlayActivity's views; unbind() clears them.
 */
public class TopicVideoPlayActivity_ViewBinding implements Unbinder {
  private TopicVideoPlayActivity target;

  @UiThread
  public TopicVideoPlayActivity_ViewBinding(TopicVideoPlayActivity target) {
    // The one-argument form searches the window's decor view, so the content view must be set
    // first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TopicVideoPlayActivity_ViewBinding(final TopicVideoPlayActivity target, View source) {
    this.target = target;

    target.niceVideoPlayer = Utils.findRequiredViewAsType(source, R.id.nice_video_player, "field 'niceVideoPlayer'", NiceVideoPlayer.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TopicVideoPlayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.niceVideoPlayer = null;
  }
}
