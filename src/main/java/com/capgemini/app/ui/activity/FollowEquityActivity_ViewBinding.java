/*
 * Connects FollowEquityActivity to its layout. It looks up the title and swipe list into the
 * activity's fields and sends clicks on both the back and submit views to onViewClicked, which
 * tells them apart by view id. unbind clears those fields and both listeners, and throws
 * IllegalStateException if it is called a second time.
 */
package com.capgemini.app.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bellatra.lrapp.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class FollowEquityActivity_ViewBinding implements Unbinder {
  private FollowEquityActivity target;

  private View view7f0c0081;

  private View view7f0c0826;

  @UiThread
  public FollowEquityActivity_ViewBinding(FollowEquityActivity target) {
    // Uses the activity window's decor view as the root for all lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FollowEquityActivity_ViewBinding(final FollowEquityActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", SwipeRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    view7f0c0081 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Submit shares the back view's handler method, but each view keeps its own field so unbind
    // can detach both.
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onViewClicked'");
    view7f0c0826 = view;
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
    FollowEquityActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.recyclerView = null;

    view7f0c0081.setOnClickListener(null);
    view7f0c0081 = null;
    view7f0c0826.setOnClickListener(null);
    view7f0c0826 = null;
  }
}
