/*
 * Connects RelationshipActivity's annotated fields to views found under a root view and sends
 * clicks on title_right, back and rl_gx to the one method onViewClicked, which tells them apart by
 * view id. The one-argument constructor uses the window's decor view as root. unbind nulls the
 * fields, detaches all three click listeners and throws if it is called again.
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

public class RelationshipActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind so that a repeated unbind can be detected.
   */
  private RelationshipActivity target;

  /**
   * The three click views are kept so that unbind can detach their listeners.
   */
  private View view2131494573;

  private View view2131492993;

  private View view2131494244;

  @UiThread
  public RelationshipActivity_ViewBinding(RelationshipActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RelationshipActivity_ViewBinding(final RelationshipActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // title_right is both a field and a click target: it is found once as a plain View for the
    // listener, then cast and checked as a TextView for the field.
    view = Utils.findRequiredView(source, R.id.title_right, "field 'titleRight' and method 'onViewClicked'");
    target.titleRight = Utils.castView(view, R.id.title_right, "field 'titleRight'", TextView.class);
    view2131494573 = view;
    // Each debouncing listener filters out rapid repeated clicks before forwarding to
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvRelationship = Utils.findRequiredViewAsType(source, R.id.tv_relationship, "field 'tvRelationship'", TextView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etTel = Utils.findRequiredViewAsType(source, R.id.et_tel, "field 'etTel'", EditText.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    view2131492993 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_gx, "method 'onViewClicked'");
    view2131494244 = view;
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
    RelationshipActivity target = this.target;
    // Throws on a second call rather than touching already cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.titleRight = null;
    target.tvRelationship = null;
    target.etName = null;
    target.etTel = null;

    view2131494573.setOnClickListener(null);
    view2131494573 = null;
    view2131492993.setOnClickListener(null);
    view2131492993 = null;
    view2131494244.setOnClickListener(null);
    view2131494244 = null;
  }
}
