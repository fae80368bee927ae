/*
 * Binds DataGYHActivity's annotated fields to views in its layout and routes clicks on five views
 * to its onViewClicked. The constructor looks up each view by id and keeps the clickable views, so
 * unbind can detach their listeners and null the activity's fields. The bindings can be cleared
 * only once.
 */
package com.capgemini.app.ui.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bellatra.lrapp.R;

public class DataGYHActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private DataGYHActivity target;

  /**
   * These views are kept only so unbind can remove the listeners it installed.
   */
  private View tvSelectView;
  private View cbHomeView;
  private View backView;
  private View tvPrivacyClauseView;
  private View rlSelectAddView;

  @UiThread
  public DataGYHActivity_ViewBinding(DataGYHActivity target) {
    // Binds against the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DataGYHActivity_ViewBinding(final DataGYHActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view is not of the given class; the
    // string names the field in that error.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.etNike = Utils.findRequiredViewAsType(source, R.id.et_nike, "field 'etNike'", EditText.class);
    target.etTel = Utils.findRequiredViewAsType(source, R.id.et_tel, "field 'etTel'", EditText.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etCardId = Utils.findRequiredViewAsType(source, R.id.et_card_id, "field 'etCardId'", EditText.class);
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", EditText.class);
    // A view that is both a field and a click target is found once, cast for the field, and then
    // given a listener.
    view = Utils.findRequiredView(source, R.id.tv_select, "field 'tvSelect' and method 'onViewClicked'");
    target.tvSelect = Utils.castView(view, R.id.tv_select, "field 'tvSelect'", TextView.class);
    tvSelectView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks before forwarding to onViewClicked,
    // which then switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_home, "field 'cbHome' and method 'onViewClicked'");
    target.cbHome = Utils.castView(view, R.id.cb_home, "field 'cbHome'", CheckBox.class);
    cbHomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ImageView.class);
    // back, tv_privacy_clause and rl_select_add have no fields, so only their listeners are bound.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_privacy_clause, "method 'onViewClicked'");
    tvPrivacyClauseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_select_add, "method 'onViewClicked'");
    rlSelectAddView = view;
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
    DataGYHActivity target = this.target;
    // A second call fails here because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
    target.title = null;
    target.etNike = null;
    target.etTel = null;
    target.etName = null;
    target.etCardId = null;
    target.tvCity = null;
    target.etAddress = null;
    target.tvSelect = null;
    target.cbHome = null;
    target.ivBg = null;

    // Removing the listeners stops these views from calling into the activity after unbinding.
    tvSelectView.setOnClickListener(null);
    tvSelectView = null;
    cbHomeView.setOnClickListener(null);
    cbHomeView = null;
    backView.setOnClickListener(null);
    backView = null;
    tvPrivacyClauseView.setOnClickListener(null);
    tvPrivacyClauseView = null;
    rlSelectAddView.setOnClickListener(null);
    rlSelectAddView = null;
  }
}
