/*
 * Connects BindWXActivity's fields to its layout and sends clicks on skip, the terms checkbox,
 * bind and back to onViewClicked. Each view is looked up by id with a required-view check that
 * fails when the view is missing or of the wrong type. The four clickable views are kept so unbind
 * can remove their listeners, and unbind also sets the activity's fields to null. Calling unbind a
 * second time throws.
 */
package com.capgemini.app.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bellatra.lrapp.R;

public class BindWXActivity_ViewBinding implements Unbinder {
  private BindWXActivity target;

  private View skipView;
  private View cbHomeView;
  private View bindView;
  private View backViewView;

  @UiThread
  public BindWXActivity_ViewBinding(BindWXActivity target) {
    // The lookup root defaults to the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindWXActivity_ViewBinding(final BindWXActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_skip, "field 'btn_skip' and method 'onViewClicked'");
    target.btn_skip = Utils.castView(view, R.id.btn_skip, "field 'btn_skip'", Button.class);
    skipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The checkbox is bound with a click listener rather than a checked-change listener. A
    // CompoundButton toggles before its click listener runs, so onViewClicked reads the new
    // isChecked state.
    view = Utils.findRequiredView(source, R.id.cb_home, "field 'cbHome' and method 'onViewClicked'");
    target.cbHome = Utils.castView(view, R.id.cb_home, "field 'cbHome'", CheckBox.class);
    cbHomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_bind, "field 'btnWx' and method 'onViewClicked'");
    target.btnWx = Utils.castView(view, R.id.btn_bind, "field 'btnWx'", Button.class);
    bindView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // tv_service and ll_content take no clicks, so a typed lookup is all they need.
    target.tv_service = Utils.findRequiredViewAsType(source, R.id.tv_service, "field 'tv_service'", TextView.class);
    target.ll_content = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'll_content'", RelativeLayout.class);
    // back_view is bound for its click alone; the activity has no field for it.
    view = Utils.findRequiredView(source, R.id.back_view, "method 'onViewClicked'");
    backViewView = view;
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
    BindWXActivity target = this.target;
    // target is cleared first, so a repeated unbind finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btn_skip = null;
    target.cbHome = null;
    target.btnWx = null;
    target.tv_service = null;
    target.ll_content = null;

    // Removing the listeners breaks the views' references back to the activity.
    skipView.setOnClickListener(null);
    skipView = null;
    cbHomeView.setOnClickListener(null);
    cbHomeView = null;
    bindView.setOnClickListener(null);
    bindView = null;
    backViewView.setOnClickListener(null);
    backViewView = null;
  }
}
