/*
 * Binds the views of TopicAddActivity's layout to its fields and sends clicks on four of them to
 * its handler methods. The constructor finds each view by id and casts it to the field's type. It
 * keeps the four clickable views so that unbind can detach their listeners. unbind clears every
 * bound field and listener, and it can run only once per binding.
 */
package com.capgemini.app.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bellatra.lrapp.R;

public class TopicAddActivity_ViewBinding implements Unbinder {
  private TopicAddActivity target;

  private View proView;

  private View backView;

  private View titleRightView;

  private View ivVideoView;

  @UiThread
  public TopicAddActivity_ViewBinding(TopicAddActivity target) {
    // Binds against the window's decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TopicAddActivity_ViewBinding(final TopicAddActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is absent, and its message names the field and the method
    // that needed it.
    view = Utils.findRequiredView(source, R.id.pro, "field 'v_bg' and method 'pro'");
    target.v_bg = Utils.castView(view, R.id.pro, "field 'v_bg'", LinearLayout.class);
    proView = view;
    // DebouncingOnClickListener ignores further taps until the current one is handled, so a quick
    // double tap on publish or back runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.pro(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'back'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    // Views without click handlers are found and cast in a single call.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_right, "field 'titleRight' and method 'onViewClicked'");
    target.titleRight = Utils.castView(view, R.id.title_right, "field 'titleRight'", TextView.class);
    titleRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", EditText.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    target.tvImagecCount = Utils.findRequiredViewAsType(source, R.id.tv_imagec_count, "field 'tvImagecCount'", TextView.class);
    target.rvImage = Utils.findRequiredViewAsType(source, R.id.rv_image, "field 'rvImage'", RecyclerView.class);
    target.relVideo = Utils.findRequiredViewAsType(source, R.id.rel_video, "field 'relVideo'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_video, "field 'ivVideo' and method 'iv_video'");
    target.ivVideo = Utils.castView(view, R.id.iv_video, "field 'ivVideo'", ImageView.class);
    ivVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.iv_video();
      }
    });
    target.ivPlay = Utils.findRequiredViewAsType(source, R.id.iv_play, "field 'ivPlay'", ImageView.class);
    target.rvClub = Utils.findRequiredViewAsType(source, R.id.rv_club, "field 'rvClub'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TopicAddActivity target = this.target;
    // A second call throws, because the target reference has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.v_bg = null;
    target.back = null;
    target.title = null;
    target.titleRight = null;
    target.etTitle = null;
    target.etContent = null;
    target.tvImagecCount = null;
    target.rvImage = null;
    target.relVideo = null;
    target.ivVideo = null;
    target.ivPlay = null;
    target.rvClub = null;

    // Removes the listeners, each of which holds the activity as its target.
    proView.setOnClickListener(null);
    proView = null;
    backView.setOnClickListener(null);
    backView = null;
    titleRightView.setOnClickListener(null);
    titleRightView = null;
    ivVideoView.setOnClickListener(null);
    ivVideoView = null;
  }
}
