/*
 * Binds PickupProgressActivity's map, sale info block, driver text, flipper, step view, dealer
 * call text and title by id, and routes back clicks to onViewClicked. unbind() clears the seven
 * fields and the listener, and may run only once.
 */
package cn.com.obnoro.service_booking;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.baoyachi.stepview.HorizontalStepView;
import com.bellatra.lrapp.R;

/**
 * Binds PickupProgressActivity's views and listeners; unbind() clears them.
 */
public class PickupProgressActivity_ViewBinding implements Unbinder {
  private PickupProgressActivity target;

  private View viewBack;

  @UiThread
  public PickupProgressActivity_ViewBinding(PickupProgressActivity target) {
    // The decor view is the search root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PickupProgressActivity_ViewBinding(final PickupProgressActivity target, View source) {
    this.target = target;

    View view;
    // The binding only assigns the MapView; the activity has to make the map's lifecycle calls
    // itself.
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.m_map_view, "field 'mMapView'", MapView.class);
    target.laySaleInfo = Utils.findRequiredViewAsType(source, R.id.ll_sale_info, "field 'laySaleInfo'", LinearLayout.class);
    target.tv_driver_desc = Utils.findRequiredViewAsType(source, R.id.tv_driver_desc, "field 'tv_driver_desc'", TextView.class);
    target.mViewFlipper = Utils.findRequiredViewAsType(source, R.id.flipper, "field 'mViewFlipper'", ViewFlipper.class);
    target.mHorizontalStepView = Utils.findRequiredViewAsType(source, R.id.h_step_view, "field 'mHorizontalStepView'", HorizontalStepView.class);
    // tvCallDealer gets no listener from this binding.
    target.tvCallDealer = Utils.findRequiredViewAsType(source, R.id.call_dealer, "field 'tvCallDealer'", TextView.class);
    target.mPageTitle = Utils.findRequiredViewAsType(source, R.id.page_title, "field 'mPageTitle'", TextView.class);
    // Unlike the other screens, back calls onViewClicked, so the activity must have that method
    // with a View parameter.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    viewBack = view;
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
    PickupProgressActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first so that a second unbind throws rather than repeating the work.
    this.target = null;

    target.mMapView = null;
    target.laySaleInfo = null;
    target.tv_driver_desc = null;
    target.mViewFlipper = null;
    target.mHorizontalStepView = null;
    target.tvCallDealer = null;
    target.mPageTitle = null;

    // Detaching the listener releases the activity held by the anonymous class.
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
