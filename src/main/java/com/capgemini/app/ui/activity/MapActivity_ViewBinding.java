/*
 * Connects MapActivity's view fields and click handling to an inflated layout, and later undoes
 * that. The constructor looks up each required view by id under the source view and stores it in
 * the activity's fields. It routes clicks on five views through debouncing listeners to the single
 * onViewClicked, which must tell them apart by the clicked view. The views that carry listeners
 * are also kept in this object's own fields so unbind can detach them. unbind may run only once,
 * and after it the activity's bound fields are all null.
 */
package com.capgemini.app.ui.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.bellatra.lrapp.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class MapActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value marks the bindings as already cleared.
   */
  private MapActivity target;

  /**
   * This and the next four view fields exist only so unbind can remove the click listeners it set.
   */
  private View titleRightView;

  private View backView;

  private View btnCommitView;

  private View rlLocationTitleView;

  private View rlLocationView;

  @UiThread
  public MapActivity_ViewBinding(MapActivity target) {
    // Uses the window's decor view as the lookup root, so the views can only be found once the
    // activity's layout is in its window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MapActivity_ViewBinding(final MapActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.map, "field 'mMapView'", MapView.class);
    // title_right is both a field and a click source, so it is looked up once as a plain View,
    // cast for the field, and kept for the listener.
    view = Utils.findRequiredView(source, R.id.title_right, "field 'titleRight' and method 'onViewClicked'");
    target.titleRight = Utils.castView(view, R.id.title_right, "field 'titleRight'", TextView.class);
    titleRightView = view;
    // The debouncing listener ignores rapid repeated clicks before forwarding to doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Passes the clicked view so onViewClicked can branch on its id; all five listeners call
        // this same method.
        target.onViewClicked(v);
      }
    });
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", SwipeRecyclerView.class);
    target.rlScreen = Utils.findRequiredViewAsType(source, R.id.rl_screen, "field 'rlScreen'", RelativeLayout.class);
    target.cbDoor = Utils.findRequiredViewAsType(source, R.id.cb_door, "field 'cbDoor'", CheckBox.class);
    target.cbDirect = Utils.findRequiredViewAsType(source, R.id.cb_direct, "field 'cbDirect'", CheckBox.class);
    target.cbCurrent = Utils.findRequiredViewAsType(source, R.id.cb_current, "field 'cbCurrent'", CheckBox.class);
    target.tvNowAdd = Utils.findRequiredViewAsType(source, R.id.tv_now_add, "field 'tvNowAdd'", TextView.class);
    target.ivTitleRight = Utils.findRequiredViewAsType(source, R.id.iv_title_right, "field 'ivTitleRight'", ImageView.class);
    target.tvLocal = Utils.findRequiredViewAsType(source, R.id.tv_local, "field 'tvLocal'", TextView.class);
    // back, btn_commit, rl_location_title and rl_location have no activity field; only their click
    // listener is bound.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_commit, "method 'onViewClicked'");
    btnCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_location_title, "method 'onViewClicked'");
    rlLocationTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_location, "method 'onViewClicked'");
    rlLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MapActivity target = this.target;
    // Reading target and then clearing it makes a second unbind call throw instead of running
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity keeps no references to the layout's views.
    target.title = null;
    target.mMapView = null;
    target.titleRight = null;
    target.ivRight = null;
    target.recyclerView = null;
    target.rlScreen = null;
    target.cbDoor = null;
    target.cbDirect = null;
    target.cbCurrent = null;
    target.tvNowAdd = null;
    target.ivTitleRight = null;
    target.tvLocal = null;

    // Each anonymous listener captures target, so removing it stops clicks reaching the activity
    // after unbinding.
    titleRightView.setOnClickListener(null);
    titleRightView = null;
    backView.setOnClickListener(null);
    backView = null;
    btnCommitView.setOnClickListener(null);
    btnCommitView = null;
    rlLocationTitleView.setOnClickListener(null);
    rlLocationTitleView = null;
    rlLocationView.setOnClickListener(null);
    rlLocationView = null;
  }
}
