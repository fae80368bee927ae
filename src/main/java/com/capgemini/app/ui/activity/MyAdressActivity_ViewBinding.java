/*
 * Fills MyAdressActivity's view fields from a root view and sends clicks on back and tv_esc to the
 * single onViewClicked(View). That method tells the two apart by view id. Required lookups throw
 * when an id is missing or the type is wrong. unbind clears everything and may run only once.
 */
package com.capgemini.app.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bellatra.lrapp.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

/**
 * Butter Knife binding for MyAdressActivity: title, the search field and the result list; back and
 * clear go to onViewClicked.
 */
public class MyAdressActivity_ViewBinding implements Unbinder {
  private MyAdressActivity target;

  /**
   * Held so unbind can remove the clear button's listener.
   */
  private View tvEscClickView;

  /**
   * Held so unbind can remove the back button's listener.
   */
  private View backClickView;

  @UiThread
  public MyAdressActivity_ViewBinding(MyAdressActivity target) {
    // Looks the views up under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyAdressActivity_ViewBinding(final MyAdressActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.etText = Utils.findRequiredViewAsType(source, R.id.et_text, "field 'etText'", EditText.class);
    // tv_esc is both a field and a click target, so it is found once, cast to TextView for the
    // field, and given the listener.
    view = Utils.findRequiredView(source, R.id.tv_esc, "field 'tvEsc' and method 'onViewClicked'");
    target.tvEsc = Utils.castView(view, R.id.tv_esc, "field 'tvEsc'", TextView.class);
    tvEscClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on so the switch in onViewClicked can match its id.
        target.onViewClicked(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", SwipeRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    backClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Back uses the same method; its id R.id.back selects the finish branch.
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyAdressActivity target = this.target;
    // Once target is null the bindings are gone, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.etText = null;
    target.tvEsc = null;
    target.recyclerView = null;

    // Both listeners are removed so the views no longer call into the activity.
    tvEscClickView.setOnClickListener(null);
    tvEscClickView = null;
    backClickView.setOnClickListener(null);
    backClickView = null;
  }
}
