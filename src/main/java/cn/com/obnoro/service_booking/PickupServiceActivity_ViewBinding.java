/*
 * Connects PickupServiceActivity to its layout. The constructor looks up each required view by id,
 * assigns it to the activity's fields and routes clicks on the back view to onViewClicked through
 * a debouncing listener. unbind reverses this and may run only once; a second call throws
 * IllegalStateException.
 */
package cn.com.obnoro.service_booking;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bellatra.lrapp.R;

public class PickupServiceActivity_ViewBinding implements Unbinder {
  private PickupServiceActivity target;

  private View viewBack;

  @UiThread
  public PickupServiceActivity_ViewBinding(PickupServiceActivity target) {
    // The one-argument form searches the activity's whole window, starting at its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PickupServiceActivity_ViewBinding(final PickupServiceActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an exception naming the field when the id is missing or the
    // view has a different type.
    target.mPageTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mPageTitle'", TextView.class);
    target.mCarPic = Utils.findRequiredViewAsType(source, R.id.car_pic, "field 'mCarPic'", ImageView.class);
    target.mCarPic2 = Utils.findRequiredViewAsType(source, R.id.car_pic_2, "field 'mCarPic2'", ImageView.class);
    target.mHistory = Utils.findRequiredViewAsType(source, R.id.history, "field 'mHistory'", TextView.class);
    target.tv_send_service_progress = Utils.findRequiredViewAsType(source, R.id.tv_send_service_progress, "field 'tv_send_service_progress'", TextView.class);
    target.tv_take_service_progress = Utils.findRequiredViewAsType(source, R.id.tv_take_service_progress, "field 'tv_take_service_progress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    viewBack = view;
    // DebouncingOnClickListener ignores a click that follows another too closely, so a double tap
    // on back calls finish once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PickupServiceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind fail the check above.
    this.target = null;

    target.mPageTitle = null;
    target.mCarPic = null;
    target.mCarPic2 = null;
    target.mHistory = null;
    target.tv_send_service_progress = null;
    target.tv_take_service_progress = null;

    // Removing the listener drops the anonymous listener, which holds a reference to the activity.
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
