/*
 * Connects a UsedCarActivity to the views of its layout through the ButterKnife Unbinder contract.
 * The constructor looks up each required view under a root view and stores it in the activity's
 * fields. Views that react to taps get a debouncing click listener, and every one of those
 * listeners forwards to the activity's single onViewClicked handler. This object keeps its own
 * references to the clickable views so that unbind can later detach their listeners, null the
 * activity's view fields and release the activity; unbind may run only once.
 */
package com.capgemini.app.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bellatra.lrapp.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class UsedCarActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity, set in the constructor and cleared by unbind, which uses a null value here
   * to detect a second call.
   */
  private UsedCarActivity target;

  /**
   * Each of the eleven ...Click fields holds a view that was given a click listener, kept so
   * unbind can remove that listener; the title_right, tv_address and tv_car_type views are also
   * stored in the activity's own fields.
   */
  private View titleRightClick;

  private View tvAddressClick;

  private View tvCarTypeClick;

  private View backClick;

  private View tvIDoClick;

  private View view1Click;

  private View view2Click;

  private View tvAddCommitClick;

  private View tvAddClearClick;

  private View tvCarTypeClearClick;

  private View tvCarCommitClick;

  @UiThread
  public UsedCarActivity_ViewBinding(UsedCarActivity target) {
    // Uses the window's decor view as the search root, so every id looked up below must exist
    // somewhere in the activity's window; call this only after the content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UsedCarActivity_ViewBinding(final UsedCarActivity target, View source) {
    this.target = target;

    // Scratch variable reused for each lookup whose view also gets a listener.
    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type, and the
    // quoted text names the field in that error message.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // Found and cast in two steps because the same view is both stored in titleRight and given the
    // click listener below.
    view = Utils.findRequiredView(source, R.id.title_right, "field 'titleRight' and method 'onViewClicked'");
    target.titleRight = Utils.castView(view, R.id.title_right, "field 'titleRight'", TextView.class);
    titleRightClick = view;
    // DebouncingOnClickListener drops taps that arrive before the previous one is handled; because
    // all eleven listeners call the same onViewClicked, that method must tell the views apart by
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These ids differ from the field names: recycler_car_list is bound to recycler_used_car_list,
    // and recyclerView is bound to recycler_view_top.
    target.recycler_car_list = Utils.findRequiredViewAsType(source, R.id.recycler_used_car_list, "field 'recycler_car_list'", SwipeRecyclerView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view_top, "field 'recyclerView'", SwipeRecyclerView.class);
    target.layoutUsedCarDialog = Utils.findRequiredViewAsType(source, R.id.layout_used_car_dialog, "field 'layoutUsedCarDialog'", ScrollView.class);
    target.layoutUsedCarList = Utils.findRequiredViewAsType(source, R.id.layout_used_car_list, "field 'layoutUsedCarList'", RelativeLayout.class);
    target.mLlAddWindow = Utils.findRequiredViewAsType(source, R.id.ll_add_window, "field 'mLlAddWindow'", LinearLayout.class);
    target.mLlCarWindow = Utils.findRequiredViewAsType(source, R.id.ll_car_window, "field 'mLlCarWindow'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_address, "field 'tvAddress' and method 'onViewClicked'");
    target.tvAddress = Utils.castView(view, R.id.tv_address, "field 'tvAddress'", TextView.class);
    tvAddressClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_car_type, "field 'tvCarType' and method 'onViewClicked'");
    target.tvCarType = Utils.castView(view, R.id.tv_car_type, "field 'tvCarType'", TextView.class);
    tvCarTypeClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_bottom_tips = Utils.findRequiredViewAsType(source, R.id.tv_bottom_tips, "field 'tv_bottom_tips'", TextView.class);
    target.tv_top_tips = Utils.findRequiredViewAsType(source, R.id.tv_top_tips, "field 'tv_top_tips'", TextView.class);
    target.rvLeft = Utils.findRequiredViewAsType(source, R.id.rv_left, "field 'rvLeft'", SwipeRecyclerView.class);
    target.rvRight = Utils.findRequiredViewAsType(source, R.id.rv_right, "field 'rvRight'", SwipeRecyclerView.class);
    target.rvCar = Utils.findRequiredViewAsType(source, R.id.rv_car, "field 'rvCar'", SwipeRecyclerView.class);
    // srlActivityDetail is bound to the data_refresh id.
    target.srlActivityDetail = Utils.findRequiredViewAsType(source, R.id.data_refresh, "field 'srlActivityDetail'", SmartRefreshLayout.class);
    // From here on the clickable views have no activity field, so after binding they are reachable
    // only through the ...Click fields of this object.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    backClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_i_do, "method 'onViewClicked'");
    tvIDoClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.view1, "method 'onViewClicked'");
    view1Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.view2, "method 'onViewClicked'");
    view2Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_commit, "method 'onViewClicked'");
    tvAddCommitClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_clear, "method 'onViewClicked'");
    tvAddClearClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_car_type_clear, "method 'onViewClicked'");
    tvCarTypeClearClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_car_commit, "method 'onViewClicked'");
    tvCarCommitClick = view;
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
    // Copies target to a local so the field can be cleared first; a second call finds null and
    // throws, rather than failing on click fields that are already null.
    UsedCarActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every view field the constructor set, so the activity stops holding the view tree.
    target.title = null;
    target.titleRight = null;
    target.recycler_car_list = null;
    target.recyclerView = null;
    target.layoutUsedCarDialog = null;
    target.layoutUsedCarList = null;
    target.mLlAddWindow = null;
    target.mLlCarWindow = null;
    target.tvAddress = null;
    target.tvCarType = null;
    target.tv_bottom_tips = null;
    target.tv_top_tips = null;
    target.rvLeft = null;
    target.rvRight = null;
    target.rvCar = null;
    target.srlActivityDetail = null;

    // Clearing each listener removes the anonymous listener from the view, and that listener
    // captures the activity; the pairs can run in any order.
    titleRightClick.setOnClickListener(null);
    titleRightClick = null;
    tvAddressClick.setOnClickListener(null);
    tvAddressClick = null;
    tvCarTypeClick.setOnClickListener(null);
    tvCarTypeClick = null;
    backClick.setOnClickListener(null);
    backClick = null;
    tvIDoClick.setOnClickListener(null);
    tvIDoClick = null;
    view1Click.setOnClickListener(null);
    view1Click = null;
    view2Click.setOnClickListener(null);
    view2Click = null;
    tvAddCommitClick.setOnClickListener(null);
    tvAddCommitClick = null;
    tvAddClearClick.setOnClickListener(null);
    tvAddClearClick = null;
    tvCarTypeClearClick.setOnClickListener(null);
    tvCarTypeClearClick = null;
    tvCarCommitClick.setOnClickListener(null);
    tvCarCommitClick = null;
  }
}
