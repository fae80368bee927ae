/*
 * Slide-up bottom popup for a map point. The first showUpPop call inflates the view and builds the
 * PopupWindow and its animation once. Each call then shows the popup, rebinds its text and buttons
 * to the given item, and installs the caller's dismiss listener. The navigation button closes the
 * popup and passes the address to MapUtils. The details button opens ChargDetailsActivity without
 * closing it.
 */
package com.bellatra.lrapp.dialog;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.capgemini.app.bean.PoiBean;
import com.capgemini.app.ui.activity.ChargDetailsActivity;
import com.bellatra.lrapp.R;
import com.bellatra.lrapp.utils.MapUtils;

public class PopWindow {
    private TranslateAnimation animation;
    /**
     * Created on the first showUpPop call and reused by later calls on this instance.
     */
    private PopupWindow popupWindow;
    private View popupView;

    // 显示popwindow
    public void showUpPop(Context context, PoiBean.AtsBean.PoilistBean item, PopupWindow.OnDismissListener onDismissListener) {
        if (popupWindow == null) {
            popupView = View.inflate(context, R.layout.popwindow_map, null);
            // Width -1 is MATCH_PARENT; height is a fixed 420 pixels.
            popupWindow = new PopupWindow(popupView, -1, 420);
            // This empty listener is replaced by the caller's listener at the end of every
            // showUpPop call.
            popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                }
            });
            // A background drawable lets outside touches and the back key dismiss the popup on
            // older platform versions.
            popupWindow.setBackgroundDrawable(new BitmapDrawable());
            // 获取焦点
            popupWindow.setFocusable(true);
            // 点击外部popueWindow消失
            popupWindow.setOutsideTouchable(true);
            // 动画效果 从底部滑入
            animation = new TranslateAnimation(
                    TranslateAnimation.RELATIVE_TO_PARENT, 0f,
                    TranslateAnimation.RELATIVE_TO_PARENT, 0f,
                    TranslateAnimation.RELATIVE_TO_PARENT, 1f,
                    TranslateAnimation.RELATIVE_TO_PARENT, 0f);
            // The popup starts one parent height below its final spot (fromY 1.0 relative to the
            // parent) and slides to 0 over 200 ms, accelerating.
            animation.setInterpolator(new AccelerateInterpolator());
            animation.setDuration(200);
        }
        popupWindow.showAtLocation(popupView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        popupView.startAnimation(animation);
        // 对控件绑定
        TextView tv_title_name = (TextView) popupView.findViewById(R.id.tv_title_name);
        TextView tv_add = (TextView) popupView.findViewById(R.id.tv_add);
        TextView tv_distance = (TextView) popupView.findViewById(R.id.tv_distance);
        TextView tv_time = popupView.findViewById(R.id.tv_time);
        // 绑定导航按钮
        popupView.findViewById(R.id.btn_nav).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 启动 导航弹窗
                PopWindow.this.popupWindow.dismiss();
                new MapUtils().showUpPop(context, item.getAddress());
            }
        });
        // 绑定 详情按钮
        popupView.findViewById(R.id.btn_detalis).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 电站详情页
                Intent intent = new Intent(context, ChargDetailsActivity.class);
                intent.putExtra("id", item.getId());
                intent.putExtra("distance", item.getDistance());
                context.startActivity(intent);
            }
        });
        // 赋值
        tv_title_name.setText(item.getName());
        tv_add.setText(item.getAddress());
        // Distance is parsed as a number; a null or empty value shows no distance, and a
        // non-numeric string throws here.
        if (TextUtils.isEmpty(item.getDistance())) {
            tv_distance.setText("");
        } else {
            tv_distance.setText(MapUtils.m2Km(Double.parseDouble(item.getDistance())) + "km");
        }
        // The opening-time row is hidden, not just emptied, when the item has no opening time.
        if(TextUtils.isEmpty(item.getOpentime())){
            tv_time.setVisibility(View.GONE);
        }else{
            tv_time.setVisibility(View.VISIBLE);
            tv_time.setText(item.getOpentime());
        }

        // Installed last, replacing the empty listener, so the caller hears about every later
        // dismissal, including the one from the navigation button.
        popupWindow.setOnDismissListener(onDismissListener);
    }

}
