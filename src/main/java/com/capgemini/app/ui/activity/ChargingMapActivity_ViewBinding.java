/*
 * Connects ChargingMapActivity to its layout. The constructor looks up each view by resource id,
 * stores it in the activity's fields, and sends clicks from nine views to the activity's single
 * onViewClicked handler, which tells them apart by view id. Views with listeners are also kept in
 * this object's own fields so unbind can detach them. Construct it once on the UI thread after the
 * content view is set, then call unbind at most once, because a second call throws.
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

public class ChargingMapActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the views. It is null after unbind, which is how a repeated unbind is
   * detected.
   */
  private ChargingMapActivity target;

  /**
   * Kept only so unbind can remove the click listener; the checkbox itself is also stored in the
   * activity's cbAll.
   */
  private View cbAllClickView;

  private View cbPutianClickView;

  private View cbXinxinClickView;

  private View mRlLocationClickView;

  private View mRlLocation2ClickView;

  private View backClickView;

  private View mapTitleClickView;

  private View tvListLayoutClickView;

  private View rlNearbyClickView;

  @UiThread
  public ChargingMapActivity_ViewBinding(ChargingMapActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set or
    // the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChargingMapActivity_ViewBinding(final ChargingMapActivity target, View source) {
    this.target = target;

    // Each required lookup throws an IllegalStateException naming the quoted field if the id is
    // absent or the view has a different type.
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.map, "field 'mMapView'", MapView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.tvAdd = Utils.findRequiredViewAsType(source, R.id.tv_add, "field 'tvAdd'", TextView.class);
    target.ivSearch = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'ivSearch'", ImageView.class);
    target.ivCenter = Utils.findRequiredViewAsType(source, R.id.iv_center, "field 'ivCenter'", ImageView.class);
    View view;
    // The next five views are both stored in the activity and clickable, so each is found once,
    // cast separately and given a listener.
    view = Utils.findRequiredView(source, R.id.cb_all, "field 'cbAll' and method 'onViewClicked'");
    target.cbAll = Utils.castView(view, R.id.cb_all, "field 'cbAll'", CheckBox.class);
    cbAllClickView = view;
    // The debouncing listener ignores repeat clicks that land before the main thread's next pass,
    // so a double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_putian, "field 'cbPutian' and method 'onViewClicked'");
    target.cbPutian = Utils.castView(view, R.id.cb_putian, "field 'cbPutian'", CheckBox.class);
    cbPutianClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_xinxin, "field 'cbXinxin' and method 'onViewClicked'");
    target.cbXinxin = Utils.castView(view, R.id.cb_xinxin, "field 'cbXinxin'", CheckBox.class);
    cbXinxinClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_location, "field 'mRlLocation' and method 'onViewClicked'");
    target.mRlLocation = Utils.castView(view, R.id.rl_location, "field 'mRlLocation'", RelativeLayout.class);
    mRlLocationClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_location2, "field 'mRlLocation2' and method 'onViewClicked'");
    target.mRlLocation2 = Utils.castView(view, R.id.rl_location2, "field 'mRlLocation2'", RelativeLayout.class);
    mRlLocation2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here the views are click-only: the activity has no field for them, and only this
    // binding holds them.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    backClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.map_title, "method 'onViewClicked'");
    mapTitleClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_list_layout, "method 'onViewClicked'");
    tvListLayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_nearby, "method 'onViewClicked'");
    rlNearbyClickView = view;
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
    ChargingMapActivity target = this.target;
    // Reading and clearing target first makes a second unbind fail fast instead of touching
    // released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields drops its references to the view tree so the views can be
    // freed with it.
    target.mMapView = null;
    target.title = null;
    target.tvAdd = null;
    target.ivSearch = null;
    target.ivCenter = null;
    target.cbAll = null;
    target.cbPutian = null;
    target.cbXinxin = null;
    target.mRlLocation = null;
    target.mRlLocation2 = null;

    // Each listener view is detached and forgotten; the anonymous listeners capture the activity,
    // so leaving them attached would keep it reachable from the views.
    cbAllClickView.setOnClickListener(null);
    cbAllClickView = null;
    cbPutianClickView.setOnClickListener(null);
    cbPutianClickView = null;
    cbXinxinClickView.setOnClickListener(null);
    cbXinxinClickView = null;
    mRlLocationClickView.setOnClickListener(null);
    mRlLocationClickView = null;
    mRlLocation2ClickView.setOnClickListener(null);
    mRlLocation2ClickView = null;
    backClickView.setOnClickListener(null);
    backClickView = null;
    mapTitleClickView.setOnClickListener(null);
    mapTitleClickView = null;
    tvListLayoutClickView.setOnClickListener(null);
    tvListLayoutClickView = null;
    rlNearbyClickView.setOnClickListener(null);
    rlNearbyClickView = null;
  }
}
