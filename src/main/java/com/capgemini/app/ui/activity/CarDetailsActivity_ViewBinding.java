/*
 * Wires CarDetailsActivity's layout to its fields and click handlers through ButterKnife helper
 * calls, and undoes that wiring in unbind. The constructor looks up each view under the given root
 * and stores it in the activity. For clickable views it also keeps its own reference, so the
 * listener can be removed later. Clicks on the web view, the right icon and back all go to
 * onViewClicked, which must tell them apart by view id, while the title bar goes to lay_title.
 * unbind may run only once, and afterwards the activity's view fields are null.
 */
package com.capgemini.app.ui.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bellatra.lrapp.R;

/**
 * Binds CarDetailsActivity's views and listeners; unbind() clears them.
 */
public class CarDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value is how a second unbind is detected.
   */
  private CarDetailsActivity target;

  /**
   * Kept apart from target.webview because unbind nulls the activity's field before it detaches
   * this view's listener.
   */
  private View viewWebview;

  private View viewLayTitle;

  private View viewIvRight;

  private View viewBack;

  @UiThread
  public CarDetailsActivity_ViewBinding(CarDetailsActivity target) {
    // The activity's decor view is the search root, so every id below must exist somewhere in its
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CarDetailsActivity_ViewBinding(final CarDetailsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, and the quoted text names the field and
    // method in the message, so a layout missing any of these views fails here rather than later.
    view = Utils.findRequiredView(source, R.id.webview, "field 'webview' and method 'onViewClicked'");
    target.webview = Utils.castView(view, R.id.webview, "field 'webview'", WebView.class);
    viewWebview = view;
    // The debouncing listener drops a second tap that arrives before the first one is handled, so
    // one press gives one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.flVideoContainer = Utils.findRequiredViewAsType(source, R.id.fl_video_container, "field 'flVideoContainer'", FrameLayout.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivOpen = Utils.findRequiredViewAsType(source, R.id.iv_open, "field 'ivOpen'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.lay_title, "field 'layTitle' and method 'lay_title'");
    target.layTitle = Utils.castView(view, R.id.lay_title, "field 'layTitle'", RelativeLayout.class);
    viewLayTitle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.lay_title(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_right, "field 'ivRight' and method 'onViewClicked'");
    target.ivRight = Utils.castView(view, R.id.iv_right, "field 'ivRight'", ImageView.class);
    viewIvRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // Back has no field in the activity, so it is tracked here only for listener removal.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    viewBack = view;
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
    CarDetailsActivity target = this.target;
    // Guards against a double unbind; clearing this.target first makes any later call fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webview = null;
    target.flVideoContainer = null;
    target.rv = null;
    target.tvTitle = null;
    target.ivOpen = null;
    target.layTitle = null;
    target.ivRight = null;
    target.title = null;

    // Removing the listeners drops the anonymous classes' hold on the activity, so the views no
    // longer keep it reachable.
    viewWebview.setOnClickListener(null);
    viewWebview = null;
    viewLayTitle.setOnClickListener(null);
    viewLayTitle = null;
    viewIvRight.setOnClickListener(null);
    viewIvRight = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
