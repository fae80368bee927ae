/*
 * Connects FollowAndFansListActivity to its layout: it looks up the title, no-data text, refresh
 * layout and list views into the activity's fields and routes clicks on the back view to back().
 * unbind reverses this and may run only once; a second call throws IllegalStateException.
 */
package com.capgemini.app.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bellatra.lrapp.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FollowAndFansListActivity_ViewBinding implements Unbinder {
  private FollowAndFansListActivity target;

  private View view7f0c0081;

  @UiThread
  public FollowAndFansListActivity_ViewBinding(FollowAndFansListActivity target) {
    // Without an explicit root, views are looked up under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FollowAndFansListActivity_ViewBinding(final FollowAndFansListActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.tvNodata = Utils.findRequiredViewAsType(source, R.id.tv_nodata, "field 'tvNodata'", TextView.class);
    target.srHomeActivityList = Utils.findRequiredViewAsType(source, R.id.sr_home_activity_list, "field 'srHomeActivityList'", SmartRefreshLayout.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'back'");
    view7f0c0081 = view;
    // Clicks go through a debouncing listener, so rapid repeat taps don't each call back().
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FollowAndFansListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.tvNodata = null;
    target.srHomeActivityList = null;
    target.rv = null;

    // Detaching the listener removes the click path back into the activity once it is unbound.
    view7f0c0081.setOnClickListener(null);
    view7f0c0081 = null;
  }
}
