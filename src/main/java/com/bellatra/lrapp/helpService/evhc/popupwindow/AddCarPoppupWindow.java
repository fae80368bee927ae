/*
 * Builds bottom-sheet popups over an activity: a car list with an add row, a car detail card,
 * service-type, relationship-type and car-type lists, and a ten-column car number grid. Each show
 * method inflates its own layout into the shared view field and wires the adapters and listeners
 * the caller supplies. It then hands off to setPop, which creates the PopupWindow, slides it up
 * and may dim the activity. Because popupWindow and view are single fields, hidePop and the
 * in-layout close buttons act on whichever popup was built last.
 */
package com.bellatra.lrapp.helpService.evhc.popupwindow;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.capgemini.app.bean.CarBean;
import com.capgemini.app.bean.MyInfoBean;
import com.capgemini.app.bean.ServiceBookBean;
import com.capgemini.app.ui.activity.VehicleBookingActivity;
import com.capgemini.app.ui.adatper.CarInfoItemAdapter;
import com.capgemini.app.ui.adatper.CarTypeItemAdapter;
import com.capgemini.app.ui.adatper.DitdicItemAdapter;
import com.capgemini.app.ui.adatper.RelationshipItemAdapter;
import com.bellatra.lrapp.R;
import com.bellatra.lrapp.personalCenter.adapter.CarNumAdapter;
import com.bellatra.lrapp.utils.AnimationUtil;
import com.yanzhenjie.recyclerview.OnItemClickListener;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;
import com.yanzhenjie.recyclerview.widget.DefaultItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class AddCarPoppupWindow {

    private View view;
    private TranslateAnimation animation;
    private PopupWindow popupWindow;
    /**
     * Reassigned by every list-building method to the list inside the layout it has just inflated.
     */
    SwipeRecyclerView recyclerView;

    /**
     * 添加车辆弹窗
     */
    public void showUpPop(Activity activity, List<CarBean> beans, OnItemClickListener onItemClickListener, View.OnClickListener addOnclickListener) {
        // The guard passes only while no popup has been created on this instance. Dismissing does
        // not reset popupWindow to null, so after the first popup, later guarded calls on the same
        // object show nothing.
        if (popupWindow == null) {
            view = View.inflate(activity, R.layout.popwindow_add_car, null);
            recyclerView = (SwipeRecyclerView) view.findViewById(R.id.recycler_view);
            CarInfoItemAdapter mAdapter = new CarInfoItemAdapter(activity, beans);
            recyclerView.setLayoutManager(new LinearLayoutManager(activity));
            recyclerView.addItemDecoration(new DefaultItemDecoration(ContextCompat.getColor(activity, R.color.divider_color)));
            recyclerView.setOnItemClickListener(onItemClickListener);
            recyclerView.setAdapter(mAdapter);
            mAdapter.notifyDataSetChanged();

            // The add row goes straight to the caller's listener; this method does not dismiss the
            // popup on that click.
            view.findViewById(R.id.rl_add_car).setOnClickListener(addOnclickListener);
            // Passing false leaves the activity at full opacity, unlike every other popup here.
            setPop(activity, false);
        }

    }

    /**
     * 车辆详情弹窗
     */
    public void showUpDetailsPop(Activity activity, String time, String name, String totalMiles, String consultant, String suggest) {
        if (popupWindow == null) {
            view = View.inflate(activity, R.layout.popwindow_update_car, null);
            TextView tvSuggest = (TextView) view.findViewById(R.id.tv_suggest);
            // Submitting reads tvSuggest at click time and sends that text as the single entry of
            // the listRemarks extra. It then opens the booking screen and dismisses the popup.
            view.findViewById(R.id.tv_submit).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ArrayList<String> list = new ArrayList<>();
                    list.add(tvSuggest.getText().toString());
                    AnimationUtil.openActivity(activity, new Intent(activity, VehicleBookingActivity.class).putStringArrayListExtra("listRemarks", list));
                    popupWindow.dismiss();
                }
            });
            TextView tvTotalMiles = (TextView) view.findViewById(R.id.tv_total_miles);
            TextView tvUpdateTime = (TextView) view.findViewById(R.id.tv_update_time);
            TextView tvName = (TextView) view.findViewById(R.id.tv_name);
            TextView tvConsultant = (TextView) view.findViewById(R.id.tv_consultant);
            // Mileage is parsed as a double and truncated, so "12345.9" shows as "12345 KM". Null
            // or empty leaves the field blank, and text that is not a number throws
            // NumberFormatException.
            tvTotalMiles.setText(TextUtils.isEmpty(totalMiles) ? "" : new Double(totalMiles).intValue() + " KM");
            // An empty or null time is replaced by a fixed placeholder message.
            tvUpdateTime.setText(TextUtils.isEmpty(time) ? "暂无进厂时间" : time);
            tvName.setText(TextUtils.isEmpty(name) ? "" : name);
            tvConsultant.setText(consultant);
            tvSuggest.setText(suggest);
            setPop(activity, true);
        }

    }


    /**
     * 服务类型列表弹窗
     */
    public void showUpServiceType(Activity activity, List<ServiceBookBean.ServiceTypeBean> beans, OnItemClickListener onItemClickListener) {
        if (popupWindow == null) {
            view = View.inflate(activity, R.layout.popwindow_service_type, null);
            recyclerView = (SwipeRecyclerView) view.findViewById(R.id.recycler_view);
            DitdicItemAdapter mAdapter = new DitdicItemAdapter(activity, beans);
            recyclerView.setLayoutManager(new LinearLayoutManager(activity));
            recyclerView.addItemDecoration(new DefaultItemDecoration(ContextCompat.getColor(activity, R.color.divider_color)));
            recyclerView.setOnItemClickListener(onItemClickListener);
            recyclerView.setAdapter(mAdapter);
            mAdapter.notifyDataSetChanged();
            setPop(activity, true);
        }
    }

    /**
     * 关系类型列表弹窗
     */
    public void showUpRelationType(Activity activity, List<MyInfoBean.DitDicVosBean> beans, OnItemClickListener onItemClickListener) {
        if (popupWindow == null) {
            view = View.inflate(activity, R.layout.popwindow_ralationship_type, null);
            recyclerView = (SwipeRecyclerView) view.findViewById(R.id.recycler_view);
            RelationshipItemAdapter mAdapter = new RelationshipItemAdapter(activity, beans);
            recyclerView.setLayoutManager(new LinearLayoutManager(activity));
            recyclerView.addItemDecoration(new DefaultItemDecoration(ContextCompat.getColor(activity, R.color.divider_color)));
            recyclerView.setOnItemClickListener(onItemClickListener);
            recyclerView.setAdapter(mAdapter);
            mAdapter.notifyDataSetChanged();
            setPop(activity, true);
        }
    }


    /**
     * This method has no null guard: each call inflates a new layout and creates a new
     * PopupWindow, replacing both fields. The adapter comes from the caller already built.
     */
    public void showCarNumType(Activity activity, CarNumAdapter.OnItemClickListener onItemClickListener, CarNumAdapter mAdapter) {
        view = View.inflate(activity, R.layout.popwindow_car_num, null);
        recyclerView = (SwipeRecyclerView) view.findViewById(R.id.recycler_view);
        // Ten cells per row, so 30 items fill three rows.
        recyclerView.setLayoutManager(new GridLayoutManager(activity, 10));
        recyclerView.setAdapter(mAdapter);
        view.findViewById(R.id.tv_esc).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
            }
        });
        // Item clicks use the adapter's own listener type rather than the SwipeRecyclerView
        // listener used by the other lists.
        mAdapter.setOnItemClickListener(onItemClickListener);
        setPop(activity, true);
    }

    /**
     * 车辆弹窗
     */
    public void showCarType(Activity activity, List<String> beans, OnItemClickListener onItemClickListener) {
        if (popupWindow == null) {
            view = View.inflate(activity, R.layout.popwindow_car_type, null);
            recyclerView = (SwipeRecyclerView) view.findViewById(R.id.recycler_view);
            CarTypeItemAdapter mAdapter = new CarTypeItemAdapter(activity, beans);
            recyclerView.setLayoutManager(new LinearLayoutManager(activity));
            recyclerView.setOnItemClickListener(onItemClickListener);
            recyclerView.setAdapter(mAdapter);
            mAdapter.notifyDataSetChanged();
            view.findViewById(R.id.tv_pop_esc).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    popupWindow.dismiss();
                }
            });
            setPop(activity, true);
        }
    }

    /**
     * Must run only after a show method has set view, since the PopupWindow wraps it and the
     * animation runs on it. cancelable controls only the dimming; focus and outside-touch
     * dismissal are set the same way for every popup.
     */
    private void setPop(Activity activity, boolean cancelable) {
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        // Restores full window opacity on every dismissal, including for popups that were never
        // dimmed.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                WindowManager.LayoutParams layoutParams = activity.getWindow().getAttributes();
                layoutParams.alpha = 1f;
                activity.getWindow().setAttributes(layoutParams);
            }
        });

        // A non-null background, together with focusable and outside-touchable, lets a tap outside
        // the popup or the back key dismiss it, which then runs the listener above.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);

        // Y moves from 1 to 0 parent heights, so the content starts one full parent height below
        // its final place and slides up over 200 ms, speeding up as it goes.
        animation = new TranslateAnimation(
                Animation.RELATIVE_TO_PARENT, 0f,
                Animation.RELATIVE_TO_PARENT, 0f,
                Animation.RELATIVE_TO_PARENT, 1f,
                Animation.RELATIVE_TO_PARENT, 0f);
        animation.setInterpolator(new AccelerateInterpolator());
        animation.setDuration(200);
        // The width fills the parent and the height wraps the content, anchored at bottom centre
        // with no offset.
        popupWindow.showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        view.startAnimation(animation);

        // An alpha of 0.4 dims the whole activity window behind the popup until the dismiss
        // listener sets it back to 1.
        if (cancelable) {
            WindowManager.LayoutParams layoutParams = activity.getWindow().getAttributes();
            layoutParams.alpha = 0.4f;
            activity.getWindow().setAttributes(layoutParams);
        }
    }


    /**
     * Needs a prior show call, because popupWindow stays null until setPop has run.
     */
    public void hidePop() {
        popupWindow.dismiss();
    }
}
