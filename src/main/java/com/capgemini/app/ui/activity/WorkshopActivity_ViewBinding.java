/*
 * Butter Knife binding for WorkshopActivity. It finds the root layout, the title and two
 * ViewStubs, and sends debounced back clicks to the activity's back method. unbind clears all of
 * them.
 */
package com.capgemini.app.ui.activity;

import android.view.View;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bellatra.lrapp.R;

/**
 * Binds WorkshopActivity's views and listeners; unbind() clears them.
 */
public class WorkshopActivity_ViewBinding implements Unbinder {
  private WorkshopActivity target;

  private View viewBack;

  @UiThread
  public WorkshopActivity_ViewBinding(WorkshopActivity target) {
    // Searches the decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WorkshopActivity_ViewBinding(final WorkshopActivity target, View source) {
    this.target = target;

    View view;
    target.lay = Utils.findRequiredViewAsType(source, R.id.lay, "field 'lay'", LinearLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // Both stubs must still be uninflated when binding runs; an inflated ViewStub leaves the
    // hierarchy, so the lookup would fail and binding would throw. After inflation the fields
    // still point at the stubs.
    target.vsHascar = Utils.findRequiredViewAsType(source, R.id.vs_hascar, "field 'vsHascar'", ViewStub.class);
    target.vsNocar = Utils.findRequiredViewAsType(source, R.id.vs_nocar, "field 'vsNocar'", ViewStub.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'back'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Calls back(), not onViewClicked, so the activity must declare that method.
        target.back();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WorkshopActivity target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lay = null;
    target.title = null;
    target.vsHascar = null;
    target.vsNocar = null;

    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
