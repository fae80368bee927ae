/*
 * Connects BindTelActivity's fields to views in its layout and routes clicks on next, get-code and
 * back to onViewClicked. The constructor looks up each view by id and fails at once if one is
 * missing or of the wrong type. It keeps the three clickable views so unbind can detach their
 * listeners. unbind clears the activity's fields and may be called only once.
 */
package com.capgemini.app.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bellatra.lrapp.R;

public class BindTelActivity_ViewBinding implements Unbinder {
  private BindTelActivity target;

  private View btnNextView;
  private View btnGetCodeView;
  private View backViewView;

  @UiThread
  public BindTelActivity_ViewBinding(BindTelActivity target) {
    // Without an explicit root, views are looked up in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindTelActivity_ViewBinding(final BindTelActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onViewClicked'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
    btnNextView = view;
    // DebouncingOnClickListener filters out rapid repeated clicks before forwarding to
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etTel = Utils.findRequiredViewAsType(source, R.id.et_tel, "field 'etTel'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_get_code, "field 'btnGetCode' and method 'onViewClicked'");
    target.btnGetCode = Utils.castView(view, R.id.btn_get_code, "field 'btnGetCode'", Button.class);
    btnGetCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    // back_view has no field; only its click handler is bound.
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
    BindTelActivity target = this.target;
    // Clearing target first means a second unbind call finds null and throws instead of running
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnNext = null;
    target.etTel = null;
    target.btnGetCode = null;
    target.etCode = null;

    // Removing the listeners drops the views' references back to the activity.
    btnNextView.setOnClickListener(null);
    btnNextView = null;
    btnGetCodeView.setOnClickListener(null);
    btnGetCodeView = null;
    backViewView.setOnClickListener(null);
    backViewView = null;
  }
}
