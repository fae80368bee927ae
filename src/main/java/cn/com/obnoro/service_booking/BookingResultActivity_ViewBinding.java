/*
 * Fills BookingResultActivity's view fields from views looked up by id under a source view, and
 * routes clicks on the back button and the bottom cancel bar to onViewClick. The one-argument
 * constructor uses the window's decor view as the source. Every lookup is required, so a missing
 * id or a wrong view type stops construction with an error naming the field. unbind undoes all of
 * this exactly once: it clears the fields and click listeners, and it throws if it is called
 * again.
 */
package cn.com.obnoro.service_booking;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bellatra.lrapp.R;

public class BookingResultActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and that null is also how a repeated unbind is detected.
   */
  private BookingResultActivity target;

  /**
   * The two clickable views are kept here so unbind can detach their listeners.
   */
  private View cancelBtnView;
  private View backView;

  @UiThread
  public BookingResultActivity_ViewBinding(BookingResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BookingResultActivity_ViewBinding(final BookingResultActivity target, View source) {
    this.target = target;

    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitleView'", TextView.class);
    View view;
    // One lookup serves both the mCancelBtn field and its click listener.
    // DebouncingOnClickListener drops rapid repeat taps, so one tap opens the dialog once.
    cancelBtnView = view = Utils.findRequiredView(source, R.id.ll_bottom, "field 'mCancelBtn' and method 'onViewClick'");
    target.mCancelBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });

    target.mTextViewStatus = Utils.findRequiredViewAsType(source, R.id.tv_result_status, "field 'mTextViewStatus'", TextView.class);
    target.mTextViewDealerName = Utils.findRequiredViewAsType(source, R.id.tv_result_dealer_name, "field 'mTextViewDealerName'", TextView.class);
    target.mTextViewDealerAdd = Utils.findRequiredViewAsType(source, R.id.tv_result_dealer_add, "field 'mTextViewDealerAdd'", TextView.class);
    target.mTextViewServiceType = Utils.findRequiredViewAsType(source, R.id.tv_result_service, "field 'mTextViewServiceType'", TextView.class);
    target.mTextViewTime = Utils.findRequiredViewAsType(source, R.id.tv_result_time, "field 'mTextViewTime'", TextView.class);
    target.mTextViewAdd = Utils.findRequiredViewAsType(source, R.id.tv_result_address, "field 'mTextViewAdd'", TextView.class);
    target.layServiceType = Utils.findRequiredViewAsType(source, R.id.ll_service_type, "field 'layServiceType'", LinearLayout.class);
    target.vServiceType = Utils.findRequiredView(source, R.id.v_service_type, "field 'vServiceType'");
    target.tv_bottom_status = Utils.findRequiredViewAsType(source, R.id.tv_bottom_status, "field 'tv_bottom_status'", TextView.class);
    target.tv_title_desc = Utils.findRequiredViewAsType(source, R.id.tv_title_desc, "field 'tv_title_desc'", TextView.class);
    target.tv_address_dest = Utils.findRequiredViewAsType(source, R.id.tv_address_dest, "field 'tv_address_dest'", TextView.class);
    target.tv_time_dest = Utils.findRequiredViewAsType(source, R.id.tv_time_dest, "field 'tv_time_dest'", TextView.class);
    target.ll_address_parent = Utils.findRequiredViewAsType(source, R.id.ll_address_parent, "field 'll_address_parent'", LinearLayout.class);
    // The back view only gets a listener and has no field in the activity, so only this binding
    // holds a reference to it.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BookingResultActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so even if a later step throws, the next unbind still reports the
    // bindings as cleared.
    this.target = null;

    target.mTitleView = null;
    target.mCancelBtn = null;
    target.mTextViewStatus = null;
    target.mTextViewDealerName = null;
    target.mTextViewDealerAdd = null;
    target.mTextViewServiceType = null;
    target.mTextViewTime = null;
    target.mTextViewAdd = null;
    target.layServiceType = null;
    target.vServiceType = null;
    target.tv_bottom_status = null;
    target.tv_title_desc = null;
    target.tv_address_dest = null;
    target.tv_time_dest = null;
    target.ll_address_parent = null;

    // Removing the listeners drops their captured reference to the activity, so the views no
    // longer keep it reachable.
    cancelBtnView.setOnClickListener(null);
    cancelBtnView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
