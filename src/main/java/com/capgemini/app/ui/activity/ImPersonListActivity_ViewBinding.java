/*
 * Butter Knife view binding that assigns ImPersonListActivity's title and member RecyclerView and
 * wires the back view to onViewClicked. unbind() clears both fields and the listener, and throws
 * if called a second time.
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

/**
 * Butter Knife binding for ImPersonListActivity: title and the member list; back goes to
 * onViewClicked.
 */
public class ImPersonListActivity_ViewBinding implements Unbinder {
  private ImPersonListActivity target;

  /**
   * Kept only so unbind can remove the back listener, which captures target.
   */
  private View backClickView;

  @UiThread
  public ImPersonListActivity_ViewBinding(ImPersonListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ImPersonListActivity_ViewBinding(final ImPersonListActivity target, View source) {
    this.target = target;

    View view;
    // Throws, naming the field, if the layout lacks the id or the view has another type.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    backClickView = view;
    // Debounced so quick repeated taps on back do not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ImPersonListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.recyclerView = null;

    backClickView.setOnClickListener(null);
    backClickView = null;
  }
}
