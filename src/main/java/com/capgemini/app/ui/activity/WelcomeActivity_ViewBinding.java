/*
 * Binds a WelcomeActivity's ad image, guide ViewPager, BottomDotIndicator and tv_jump text view
 * from the given root view, and routes clicks on the ad image and tv_jump to the activity's
 * iv_open_ad and onViewClicked methods through debouncing listeners. The clickable views are kept
 * in fields so that unbind can later null the activity's view fields and detach both listeners.
 */
package com.capgemini.app.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bellatra.lrapp.R;
import com.bellatra.lrapp.helpService.onlineHelp.wedgit.BottomDotIndicator;

public class WelcomeActivity_ViewBinding implements Unbinder {
  private WelcomeActivity target;

  private View view2131493067;

  private View view2131494580;

  @UiThread
  public WelcomeActivity_ViewBinding(WelcomeActivity target) {
    // Binding against the window's decor view only finds the ids once the activity's content view
    // has been set. findRequiredView throws if a required id is absent.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WelcomeActivity_ViewBinding(final WelcomeActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_open_ad, "field 'ivOpenAd' and method 'iv_open_ad'");
    target.ivOpenAd = Utils.castView(view, R.id.iv_open_ad, "field 'ivOpenAd'", ImageView.class);
    // This keeps the ad view so unbind can remove its listener. The activity's own field is
    // cleared separately.
    view2131493067 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.iv_open_ad();
      }
    });
    target.vpGuide = Utils.findRequiredViewAsType(source, R.id.vp_guide, "field 'vpGuide'", ViewPager.class);
    target.dotIndicatorGuide = Utils.findRequiredViewAsType(source, R.id.dot_indicator_guide, "field 'dotIndicatorGuide'", BottomDotIndicator.class);
    view = Utils.findRequiredView(source, R.id.tv_jump, "field 'tvJump' and method 'onViewClicked'");
    target.tvJump = Utils.castView(view, R.id.tv_jump, "field 'tvJump'", TextView.class);
    view2131494580 = view;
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
    WelcomeActivity target = this.target;
    // unbind works only once: the first call nulls target, so a second call throws instead of
    // clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivOpenAd = null;
    target.vpGuide = null;
    target.dotIndicatorGuide = null;
    target.tvJump = null;

    // Removing the listeners drops the anonymous classes that still point at the activity.
    view2131493067.setOnClickListener(null);
    view2131493067 = null;
    view2131494580.setOnClickListener(null);
    view2131494580 = null;
  }
}
