/*
 * Builds and shows two centered popups over an Activity: a detail card for one light colour entry,
 * and a grid for picking among several entries. Both paths inflate a layout and size a PopupWindow
 * as a fraction of the ScreenUtil screen size. Each then slides the content up into place over 200
 * ms and drops the Activity window's alpha to 0.6; a dismiss listener sets it back to 1. The
 * popupWindow field is shared by both show methods and hidePop. showSelectPop builds anything only
 * while that field is still null.
 */
package com.capgemini.app.ui.dialog;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;

import com.bumptech.glide.Glide;
import com.capgemini.app.bean.DashboardListBean;
import com.capgemini.app.ui.adatper.DashboardSelectItemAdapter;
import com.capgemini.app.util.ScreenUtil;
import com.bellatra.lrapp.R;
import com.yanzhenjie.recyclerview.OnItemClickListener;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;
import com.yanzhenjie.recyclerview.widget.DefaultItemDecoration;

import java.util.List;

public class DashboardPoppupWindow {
    /**
     * Last popup created by either show method. It is never reset to null, so once it is set,
     * showSelectPop does nothing and hidePop dismisses this same window.
     */
    private PopupWindow popupWindow;
    private View view;
    private TranslateAnimation animation;

    /**
     * Sets the tips and description headings only when the matching text is non-empty. An entry
     * without tips therefore shows neither a tips heading nor tips body.
     */
    public void showContextPop(Activity activity, DashboardListBean.LightColorListBean bean){
        view = View.inflate(activity, R.layout.popwindow_dashboard, null);
        ImageView ivIcon = view.findViewById(R.id.iv_icon);
        TextView tvTitle = view.findViewById(R.id.tv_title);
        ImageView ivExit = view.findViewById(R.id.iv_exit);
        TextView tvContext = view.findViewById(R.id.tv_context);
        TextView tvText = view.findViewById(R.id.tv_text);
        TextView tvDescribe = view.findViewById(R.id.tv_describe);
        TextView tvTips = view.findViewById(R.id.tv_tips);

        if (TextUtils.isEmpty(bean.getColorTroublesTips())){
            tvTips.setText("");
        }else {
            tvTips.setText("提示");
        }
        if (TextUtils.isEmpty(bean.getColorDesc())){
            tvDescribe.setText("");
        }else {
            tvDescribe.setText("描述");
        }
        tvTitle.setText(bean.getColorName());
        tvContext.setText(bean.getColorDesc());
        tvText.setText(bean.getColorTroublesTips());
        // The icon is found by name as a mipmap called "big_" plus the colour code, so code "a1"
        // resolves big_a1. getIdentifier returns 0 when no such resource exists.
        Glide.with(activity).load(activity.getResources().getIdentifier("big_" + bean.getColorCode(), "mipmap", activity.getPackageName())).into(ivIcon);
        ivExit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reads the field when clicked, by which time it holds the window built below.
                popupWindow.dismiss();
            }
        });
        // Two thirds of each screen dimension, using integer division: a 1080 by 1920 screen gives
        // 1080 - 360 = 720 wide and 1920 - 640 = 1280 high.
        popupWindow = new PopupWindow(
                view,
                ScreenUtil.getScreenWidth(activity) - ScreenUtil.getScreenWidth(activity) / 3,
                ScreenUtil.getScreenHeight(activity) - ScreenUtil.getScreenHeight(activity) / 3);
        // Restores full opacity whatever closed the popup: the exit button, an outside touch, the
        // back key or hidePop.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams params = activity.getWindow().getAttributes();
                params.alpha = 1f;
                activity.getWindow().setAttributes(params);
            }
        });
        // A background, together with focusable and outside-touchable, lets touches outside the
        // popup and the back key dismiss it.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        // Y runs from one full content height below its place to its laid-out position, so the
        // card slides up; X stays fixed.
        animation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 1.0f,
                Animation.RELATIVE_TO_SELF, 0.0f
        );
        animation.setInterpolator(new AccelerateInterpolator());
        animation.setDuration(200);
        popupWindow.showAtLocation(view, Gravity.CENTER, 0, 0);
        view.startAnimation(animation);
        //设置背景色
        WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        // Dims the whole Activity window to 60% opacity while the popup is up.
        params.alpha = 0.6f;
        activity.getWindow().setAttributes(params);
    }
    /**
     * Only the first call on an instance builds and shows the grid. The list must not be empty,
     * because its size becomes the span count and GridLayoutManager rejects a span count below 1.
     */
    public void showSelectPop(Activity activity, List<DashboardListBean.LightColorListBean> list, OnItemClickListener listener){
        if (popupWindow == null){
            view = View.inflate(activity, R.layout.popwindow_dashboard_select, null);
            ImageView ivExit = view.findViewById(R.id.iv_exit);
            SwipeRecyclerView recyclerView = view.findViewById(R.id.recycler_view);
            recyclerView.setLayoutManager(new GridLayoutManager(activity,list.size()));
            DashboardSelectItemAdapter adapter=new DashboardSelectItemAdapter(activity,list);
            recyclerView.addItemDecoration(new DefaultItemDecoration(ContextCompat.getColor(activity, R.color.black), 2, 0));
            // Taps go straight to the caller's listener; nothing here dismisses the popup on
            // selection.
            recyclerView.setOnItemClickListener(listener);
            recyclerView.setAdapter(adapter);
            ivExit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    popupWindow.dismiss();
                }
            });
            // Width is half the screen less 60 px, or two thirds less 200 px for exactly three
            // entries; a 1080-wide screen gives 480 or 520. Height is half the screen less 50, so
            // 910 on a 1920-high screen.
            int w=ScreenUtil.getScreenWidth(activity) - ScreenUtil.getScreenWidth(activity) / 2-60;
            if (list.size()==3){
                w=ScreenUtil.getScreenWidth(activity) - ScreenUtil.getScreenWidth(activity) / 3-200;
            }
            popupWindow = new PopupWindow(
                    view,
                    w,
                    ScreenUtil.getScreenHeight(activity) - ScreenUtil.getScreenHeight(activity) / 2-50);
            popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    WindowManager.LayoutParams params = activity.getWindow().getAttributes();
                    params.alpha = 1f;
                    activity.getWindow().setAttributes(params);
                }
            });
            popupWindow.setBackgroundDrawable(new BitmapDrawable());
            popupWindow.setFocusable(true);
            popupWindow.setOutsideTouchable(true);

            animation = new TranslateAnimation(
                    Animation.RELATIVE_TO_SELF, 0.0f,
                    Animation.RELATIVE_TO_SELF, 0.0f,
                    Animation.RELATIVE_TO_SELF, 1.0f,
                    Animation.RELATIVE_TO_SELF, 0.0f
            );
            animation.setInterpolator(new AccelerateInterpolator());
            animation.setDuration(200);

            popupWindow.showAtLocation(view, Gravity.CENTER, 0, 0);
            view.startAnimation(animation);
            //设置背景色
            WindowManager.LayoutParams params = activity.getWindow().getAttributes();
            params.alpha = 0.6f;
            activity.getWindow().setAttributes(params);
        }
    }
    /**
     * Dismisses whichever popup was last created, if any; the field keeps its value afterwards.
     */
    public void hidePop(){
        if (popupWindow != null){
            popupWindow.dismiss();
        }
    }
}
