/*
 * Connects RemarksActivity's view fields and clicks to the layout. The constructor finds each view
 * by id in source, which is the window's decor view by default, and stores it in the activity's
 * field. It also gives seven views a debouncing listener that forwards to onViewClicked, and keeps
 * those views so unbind can detach them. unbind clears the fields and listeners and may run only
 * once.
 */
package com.capgemini.app.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bellatra.lrapp.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class RemarksActivity_ViewBinding implements Unbinder {
  /**
   * The activity that receives the views. Null after unbind, which marks the bindings as cleared.
   */
  private RemarksActivity target;

  /**
   * The click views are held here because back and button have no field in the activity, yet
   * unbind must remove the listeners from all seven.
   */
  private View rlAddImageClickView;
  private View ivImageOneClickView;
  private View ivImageTwoClickView;
  private View ivImageThreeClickView;
  private View rlAddClickView;
  private View backClickView;
  private View buttonClickView;

  @UiThread
  public RemarksActivity_ViewBinding(RemarksActivity target) {
    // Uses the decor view, so the activity's layout must already be set. Otherwise the required
    // lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RemarksActivity_ViewBinding(final RemarksActivity target, View source) {
    this.target = target;

    // The description string names the field in the exception thrown when the id is missing or the
    // view has the wrong type.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", SwipeRecyclerView.class);
    target.etContext = Utils.findRequiredViewAsType(source, R.id.et_context, "field 'etContext'", EditText.class);
    View view;
    // One lookup serves both as the typed field and as the click target.
    view = Utils.findRequiredView(source, R.id.rl_add_image, "field 'rlAddImage' and method 'onViewClicked'");
    target.rlAddImage = Utils.castView(view, R.id.rl_add_image, "field 'rlAddImage'", RelativeLayout.class);
    rlAddImageClickView = view;
    // The debouncing listener ignores further clicks until the main thread has moved on, so a
    // rapid double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_image_one, "field 'ivImageOne' and method 'onViewClicked'");
    target.ivImageOne = Utils.castView(view, R.id.iv_image_one, "field 'ivImageOne'", ImageView.class);
    ivImageOneClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_image_two, "field 'ivImageTwo' and method 'onViewClicked'");
    target.ivImageTwo = Utils.castView(view, R.id.iv_image_two, "field 'ivImageTwo'", ImageView.class);
    ivImageTwoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_image_three, "field 'ivImageThree' and method 'onViewClicked'");
    target.ivImageThree = Utils.castView(view, R.id.iv_image_three, "field 'ivImageThree'", ImageView.class);
    ivImageThreeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_add, "field 'rlAdd' and method 'onViewClicked'");
    target.rlAdd = Utils.castView(view, R.id.rl_add, "field 'rlAdd'", RelativeLayout.class);
    rlAddClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llAddImage = Utils.findRequiredViewAsType(source, R.id.ll_add_image, "field 'llAddImage'", LinearLayout.class);
    // Back and the submit button are bound only for clicks and have no field in the activity.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    backClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.button, "method 'onViewClicked'");
    buttonClickView = view;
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
    RemarksActivity target = this.target;
    // A second unbind fails here instead of acting on a cleared binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to its views.
    target.title = null;
    target.recyclerView = null;
    target.etContext = null;
    target.rlAddImage = null;
    target.ivImageOne = null;
    target.ivImageTwo = null;
    target.ivImageThree = null;
    target.rlAdd = null;
    target.llAddImage = null;

    // Removing the listeners stops the views from holding the activity through the anonymous
    // listeners, each of which captures target.
    rlAddImageClickView.setOnClickListener(null);
    rlAddImageClickView = null;
    ivImageOneClickView.setOnClickListener(null);
    ivImageOneClickView = null;
    ivImageTwoClickView.setOnClickListener(null);
    ivImageTwoClickView = null;
    ivImageThreeClickView.setOnClickListener(null);
    ivImageThreeClickView = null;
    rlAddClickView.setOnClickListener(null);
    rlAddClickView = null;
    backClickView.setOnClickListener(null);
    backClickView = null;
    buttonClickView.setOnClickListener(null);
    buttonClickView = null;
  }
}
