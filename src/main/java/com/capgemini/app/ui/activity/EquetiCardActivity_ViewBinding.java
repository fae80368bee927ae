/*
 * Binds EquetiCardActivity's title and card image and sends debounced back taps to its no-argument
 * onViewClicked. unbind() must be called once; it clears both fields and the listener.
 */
package com.capgemini.app.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bellatra.lrapp.R;

/**
 * Butter Knife binding for EquetiCardActivity: title and the card image; back goes to
 * onViewClicked.
 */
public class EquetiCardActivity_ViewBinding implements Unbinder {
  private EquetiCardActivity target;

  /**
   * Back has no activity field, so this is the only reference unbind can use to detach its
   * listener.
   */
  private View backClickView;

  @UiThread
  public EquetiCardActivity_ViewBinding(EquetiCardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EquetiCardActivity_ViewBinding(final EquetiCardActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // Throws at bind time if the layout has no iv_card or that view is not an ImageView.
    target.ivCard = Utils.findRequiredViewAsType(source, R.id.iv_card, "field 'ivCard'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    backClickView = view;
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
    EquetiCardActivity target = this.target;
    // A second unbind call throws here, before anything is cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.ivCard = null;

    backClickView.setOnClickListener(null);
    backClickView = null;
  }
}
