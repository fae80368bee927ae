/*
 * Connects LoginActivity's bound fields and handlers to the views in its layout. The constructor
 * looks each id up under the source view, assigns the activity field, and attaches a TextWatcher
 * or click listener that forwards to the matching activity method, keeping each listened view and
 * watcher in a field here. unbind reverses this work and may run only once.
 */
package com.capgemini.app.ui.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.capgemini.app.widget.VerificationInput;
import com.bellatra.lrapp.R;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null to detect a second call.
   */
  private LoginActivity target;

  /**
   * Views are kept here so unbind can detach listeners after the activity's own fields have been
   * nulled.
   */
  private View viewEtTel;
  private TextWatcher viewEtTelTextWatcher;
  private View viewBtnGetCode;
  private TextWatcher viewBtnGetCodeTextWatcher;
  private View viewEtCode;
  private TextWatcher viewEtCodeTextWatcher;
  private View viewBtnNext;
  private View viewCbHome;
  private View viewBtnSkip;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Uses the window's decor view as the lookup root, so any view in the activity's content can
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, and its message names the field and methods,
    // so a layout missing any bound id fails here rather than later with a null.
    view = Utils.findRequiredView(source, R.id.et_tel, "field 'etTel' and method 'onPhoneEdtTextChanged'");
    target.etTel = Utils.castView(view, R.id.et_tel, "field 'etTel'", EditText.class);
    viewEtTel = view;
    // Only afterTextChanged forwards, matching the AFTER_TEXT_CHANGED callback; it also fires for
    // text set in code, such as by showAccountNameLastLogin.
    viewEtTelTextWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void afterTextChanged(Editable s) {
        target.onPhoneEdtTextChanged();
      }
    };
    ((TextView) view).addTextChangedListener(viewEtTelTextWatcher);
    // btn_get_code gets both a click listener and a text watcher because the activity binds it for
    // clicks and for label changes.
    view = Utils.findRequiredView(source, R.id.btn_get_code, "field 'btnGetCode', method 'onViewClicked', and method 'onGetVerityCodeButtonTextChanged'");
    target.btnGetCode = Utils.castView(view, R.id.btn_get_code, "field 'btnGetCode'", Button.class);
    viewBtnGetCode = view;
    // DebouncingOnClickListener ignores further clicks on any debounced view until a posted
    // callback re-enables them, which stops a double tap from firing twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    viewBtnGetCodeTextWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void afterTextChanged(Editable s) {
        target.onGetVerityCodeButtonTextChanged();
      }
    };
    ((TextView) view).addTextChangedListener(viewBtnGetCodeTextWatcher);
    view = Utils.findRequiredView(source, R.id.et_code, "field 'etCode' and method 'onSmsCodeTextChanged'");
    target.etCode = Utils.castView(view, R.id.et_code, "field 'etCode'", EditText.class);
    viewEtCode = view;
    viewEtCodeTextWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void afterTextChanged(Editable s) {
        target.onSmsCodeTextChanged();
      }
    };
    ((TextView) view).addTextChangedListener(viewEtCodeTextWatcher);
    // invitaionInput and tv_service have no handlers, so they are assigned directly and not kept
    // for unbinding.
    target.invitaionInput = Utils.findRequiredViewAsType(source, R.id.invitaionInput, "field 'invitaionInput'", VerificationInput.class);
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onViewClicked'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
    viewBtnNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // cb_home gets this click listener as well as the checked-change listener that initView sets.
    view = Utils.findRequiredView(source, R.id.cb_home, "field 'cbHome' and method 'onViewClicked'");
    target.cbHome = Utils.castView(view, R.id.cb_home, "field 'cbHome'", CheckBox.class);
    viewCbHome = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tv_service = Utils.findRequiredViewAsType(source, R.id.tv_service, "field 'tv_service'", TextView.class);
    // btn_skip has no activity field; only the view is kept so that its listener can be removed.
    view = Utils.findRequiredView(source, R.id.btn_skip, "method 'onViewClicked'");
    viewBtnSkip = view;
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
    LoginActivity target = this.target;
    // A second call fails fast because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the activity's view fields, so any view access by the activity after unbind hits
    // null.
    target.etTel = null;
    target.btnGetCode = null;
    target.etCode = null;
    target.invitaionInput = null;
    target.btnNext = null;
    target.cbHome = null;
    target.tv_service = null;

    ((TextView) viewEtTel).removeTextChangedListener(viewEtTelTextWatcher);
    // Watchers are removed before the references are dropped; otherwise the views would keep
    // calling into the activity.
    viewEtTelTextWatcher = null;
    viewEtTel = null;
    // The get-code button needs both its click listener and its watcher removed.
    viewBtnGetCode.setOnClickListener(null);
    ((TextView) viewBtnGetCode).removeTextChangedListener(viewBtnGetCodeTextWatcher);
    viewBtnGetCodeTextWatcher = null;
    viewBtnGetCode = null;
    ((TextView) viewEtCode).removeTextChangedListener(viewEtCodeTextWatcher);
    viewEtCodeTextWatcher = null;
    viewEtCode = null;
    viewBtnNext.setOnClickListener(null);
    viewBtnNext = null;
    viewCbHome.setOnClickListener(null);
    viewCbHome = null;
    viewBtnSkip.setOnClickListener(null);
    viewBtnSkip = null;
  }
}
