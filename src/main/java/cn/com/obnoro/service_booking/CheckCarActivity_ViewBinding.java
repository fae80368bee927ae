/*
 * Connects a CheckCarActivity to its layout. The constructor looks up the title and eight EasyGrid
 * views by id, writes them into the activity's fields and routes the back button's clicks to
 * onViewClick. unbind() reverses this and may run only once per binding; afterwards the activity's
 * view fields are null.
 */
package cn.com.obnoro.service_booking;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.obnoro.personal_center.EasyGrid;

import com.bellatra.lrapp.R;

/**
 * Binds CheckCarActivity's views and listeners; unbind() clears them.
 */
public class CheckCarActivity_ViewBinding implements Unbinder {
  private CheckCarActivity target;

  private View viewBack;

  @UiThread
  public CheckCarActivity_ViewBinding(CheckCarActivity target) {
    // Searches the whole window's decor view, so the ids may sit anywhere in the content.
    // setContentView must already have run, or the lookups below find nothing and throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CheckCarActivity_ViewBinding(final CheckCarActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws when the id is missing from the layout or the view is not of the
    // given type, and the message names the field.
    target.mPageTitle = Utils.findRequiredViewAsType(source, R.id.mPageTitle, "field 'mPageTitle'", TextView.class);
    target.mEasyGrid = Utils.findRequiredViewAsType(source, R.id.mEasyGrid, "field 'mEasyGrid'", EasyGrid.class);
    target.mEasyGrid2 = Utils.findRequiredViewAsType(source, R.id.mEasyGrid2, "field 'mEasyGrid2'", EasyGrid.class);
    target.mEasyGrid3 = Utils.findRequiredViewAsType(source, R.id.mEasyGrid3, "field 'mEasyGrid3'", EasyGrid.class);
    target.mEasyGrid4 = Utils.findRequiredViewAsType(source, R.id.mEasyGrid4, "field 'mEasyGrid4'", EasyGrid.class);
    target.mEasyGrid5 = Utils.findRequiredViewAsType(source, R.id.mEasyGrid5, "field 'mEasyGrid5'", EasyGrid.class);
    target.mEasyGrid6 = Utils.findRequiredViewAsType(source, R.id.mEasyGrid6, "field 'mEasyGrid6'", EasyGrid.class);
    target.mEasyGrid7 = Utils.findRequiredViewAsType(source, R.id.mEasyGrid7, "field 'mEasyGrid7'", EasyGrid.class);
    target.mEasyGrid8 = Utils.findRequiredViewAsType(source, R.id.mEasyGrid8, "field 'mEasyGrid8'", EasyGrid.class);
    // The back view has no field in the activity, so viewBack keeps it for unbind to detach the
    // listener.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClick'");
    viewBack = view;
    // The debouncing listener drops further clicks until the main thread has run a posted reset,
    // so a double tap reaches onViewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CheckCarActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind fail with the exception above.
    this.target = null;

    target.mPageTitle = null;
    target.mEasyGrid = null;
    target.mEasyGrid2 = null;
    target.mEasyGrid3 = null;
    target.mEasyGrid4 = null;
    target.mEasyGrid5 = null;
    target.mEasyGrid6 = null;
    target.mEasyGrid7 = null;
    target.mEasyGrid8 = null;

    // Removing the listener drops the reference to the activity that the view holds through the
    // anonymous class.
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
