/*
 * Binds MemberScoreActivity's annotated view fields and its three click handlers to an inflated
 * layout. tv_nocar2 and rl_show are both fields and click sources, while back is only a click
 * source. Each click goes through a debouncing listener to its own method on the activity. The
 * three listener-bearing views are kept here so unbind can detach them; unbind clears everything
 * and may run only once.
 */
package com.capgemini.app.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.capgemini.app.widget.ResizableImageView;
import com.capgemini.app.widget.StepHorizontalView;
import com.bellatra.lrapp.R;

public class MemberScoreActivity_ViewBinding implements Unbinder {
  private MemberScoreActivity target;

  private View tvNocar2View;

  private View rlShowView;

  private View backView;

  @UiThread
  public MemberScoreActivity_ViewBinding(MemberScoreActivity target) {
    // The decor view is the lookup root, so this works only after the activity's layout has been
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MemberScoreActivity_ViewBinding(final MemberScoreActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.tv_nocar1 = Utils.findRequiredViewAsType(source, R.id.tv_nocar1, "field 'tv_nocar1'", TextView.class);
    // Looked up once as a plain View, then cast for the field and kept for its listener, the same
    // as rl_show below.
    view = Utils.findRequiredView(source, R.id.tv_nocar2, "field 'tv_nocar2' and method 'tv_nocar2'");
    target.tv_nocar2 = Utils.castView(view, R.id.tv_nocar2, "field 'tv_nocar2'", TextView.class);
    tvNocar2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.tv_nocar2();
      }
    });
    target.iv_first = Utils.findRequiredViewAsType(source, R.id.iv_first, "field 'iv_first'", ImageView.class);
    target.sv_step = Utils.findRequiredViewAsType(source, R.id.sv_step, "field 'sv_step'", StepHorizontalView.class);
    target.iv_pic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'iv_pic'", ResizableImageView.class);
    target.tv_score = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tv_score'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_show, "field 'rlDialog' and method 'rl_show'");
    // The layout id rl_show is stored in the field named rlDialog.
    target.rlDialog = Utils.castView(view, R.id.rl_show, "field 'rlDialog'", RelativeLayout.class);
    rlShowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.rl_show();
      }
    });
    // back has no field; only its listener is bound.
    view = Utils.findRequiredView(source, R.id.back, "method 'back'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.back();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MemberScoreActivity target = this.target;
    // Clearing target right after this check makes a second unbind call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.tv_nocar1 = null;
    target.tv_nocar2 = null;
    target.iv_first = null;
    target.sv_step = null;
    target.iv_pic = null;
    target.tv_score = null;
    target.rlDialog = null;

    // Removing the listeners stops clicks reaching the activity through the captured target once
    // the bindings are cleared.
    tvNocar2View.setOnClickListener(null);
    tvNocar2View = null;
    rlShowView.setOnClickListener(null);
    rlShowView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
