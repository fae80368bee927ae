/*
 * Connects MysettingActivity to its layout: it fills the two TextView fields and sends clicks on
 * five views to onViewClicked. Every view is looked up by id with the required-view helpers, which
 * throw when a view is missing. The five clickable views are kept in fields so that unbind can
 * remove their listeners later.
 */
package com.capgemini.app.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bellatra.lrapp.R;

public class MysettingActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and the null value marks the bindings as cleared.
   */
  private MysettingActivity target;

  private View backView;

  private View agreementLayoutView;

  private View exitTextView;

  private View privacyLayoutView;

  private View editionLayoutView;

  @UiThread
  public MysettingActivity_ViewBinding(MysettingActivity target) {
    // Uses the window's decor view as the root, so the activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MysettingActivity_ViewBinding(final MysettingActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.version_codetext = Utils.findRequiredViewAsType(source, R.id.version_codetext, "field 'version_codetext'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    backView = view;
    // DebouncingOnClickListener drops repeated taps that arrive in quick succession, so a double
    // tap does not start the same action twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.agreement_layout, "method 'onViewClicked'");
    agreementLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.exit_text, "method 'onViewClicked'");
    exitTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.privacy_layout, "method 'onViewClicked'");
    privacyLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.edition_layout, "method 'onViewClicked'");
    editionLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  /**
   * May be called only once; a second call finds target null and throws.
   */
  @Override
  @CallSuper
  public void unbind() {
    MysettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the activity's view fields so that the views are no longer reachable through it.
    target.title = null;
    target.version_codetext = null;

    // Each listener is removed before its field is cleared, so the views stop calling back into
    // the activity.
    backView.setOnClickListener(null);
    backView = null;
    agreementLayoutView.setOnClickListener(null);
    agreementLayoutView = null;
    exitTextView.setOnClickListener(null);
    exitTextView = null;
    privacyLayoutView.setOnClickListener(null);
    privacyLayoutView = null;
    editionLayoutView.setOnClickListener(null);
    editionLayoutView = null;
  }
}
