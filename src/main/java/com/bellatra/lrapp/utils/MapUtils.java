/*
 * Map helpers built on the AMap SDK: static methods animate the camera to a point, start a keyword
 * search near a point, format metre distances as kilometres and make an uppercase hex MD5 digest.
 * Instance state serves one path: showUpPop builds a bottom popup once, and its three rows each
 * call navigateForDestination with a map app's package name. That method checks the app is
 * installed through isApplicationInstall, then either shows a toast or starts that app with the
 * destination.
 */
package com.bellatra.lrapp.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.PopupWindow;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.poisearch.PoiSearch;
import com.bellatra.lrapp.R;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.DecimalFormat;

public class MapUtils {
    /**
     * Created on the first showUpPop call and reused on later calls on the same MapUtils instance,
     * so each screen needs its own instance.
     */
    private View popupView;
    private PopupWindow popupWindow;
    private TranslateAnimation animation;

    /**
     * The destination is appended as is, without URL encoding, in this and the other navigation
     * URIs.
     */
    private final String BAIDU_MAP_NAVI_URI = "baidumap://map/navi?query=";
    private final String BAIDU_MAP_APP = "com.baidu.BaiduMap";//百度地图
    private final String GAODE_MAP_APP = "com.autonavi.minimap";//高德地图
    private final String TENXUN_MAP_APP = "com.tencent.map";//腾讯地图

    /**
     * 地图移动到目的地位置并且放大比例
     *
     * @param latLng 目的地坐标
     * @param aMap   地图显示实例
     */


    public static void moveMapToPosition(LatLng latLng, AMap aMap) {
        Log.i("xxx", "moveMapToPosition   getLatitude===" + latLng.latitude);
        // CameraPosition takes target, zoom, tilt and bearing, so this is zoom 17 with a flat,
        // north-up view, animated over 300 ms. The callbacks do nothing, so the caller cannot
        // learn when the move ends or is cancelled.
        aMap.animateCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(latLng, 17, 0, 0)), 300, new AMap.CancelableCallback() {
            @Override
            public void onFinish() {

            }

            @Override
            public void onCancel() {

            }
        });
    }

    /**
     * 地图移动到目的地位置并且放大比例
     *
     * @param latLng 目的地坐标
     * @param aMap   地图显示实例
     * @param zoom   选定缩放比例
     */
    public static void moveMapToPosition(LatLng latLng, AMap aMap, int zoom) {
        Log.i("xxx", "moveMapToPosition   getLatitude===" + latLng.latitude);
        // Same as the overload above, except the caller picks the zoom level instead of the fixed
        // 17.
        aMap.animateCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(latLng, zoom, 0, 0)), 300, new AMap.CancelableCallback() {
            @Override
            public void onFinish() {

            }

            @Override
            public void onCancel() {

            }
        });
    }

    /**
     * 添加显示名禹点位
     *
     * @param context         上下文
     * @param buildingPlace   必填
     * @param point           中心点
     */

    public static void addCustomMarkersToMap(Context context, String buildingPlace, String character, String city, LatLonPoint point, PoiSearch.OnPoiSearchListener poiSearchLister) {
        // The three arguments are the keyword, the category and the city that the search is
        // limited to.
        PoiSearch.Query query = new PoiSearch.Query(buildingPlace, character, city); //建筑物
        PoiSearch search = new PoiSearch(context, query);
        // Results are limited to a circle of radius 10000 around point.
        search.setBound(new PoiSearch.SearchBound(point, 10000));
        search.setOnPoiSearchListener(poiSearchLister);
        // Returns at once; the given listener receives the results later.
        search.searchPOIAsyn();
    }

    /**
     * 跳转到三方地图客户端进行导航
     * @param packageName 选定的Map应用名称
     * @param context   上下文
     * @param destination 目的地名称
     */
    private void navigateForDestination(String packageName, Context context, String destination) {
        Intent intent = null;
        // A package name that matches none of the three branches does nothing, with no toast and
        // no activity.
        if (packageName.equals(GAODE_MAP_APP)) {//高德地图
            if (!isApplicationInstall(context, GAODE_MAP_APP)) {
                ToastUtils.showShort(context, "请先安装高德地图客户端");
            } else {
                intent = new Intent(Intent.ACTION_VIEW, Uri.parse("androidamap://navi?sourceApplication=" + "应用名称" + "&lat=" + "" + "&dev=0"));
                intent.setPackage(GAODE_MAP_APP);
                // setData replaces the URI given to the constructor, so the activity receives the
                // poi URI with the destination as keywords.
                intent.setData(Uri.parse("androidamap://poi?sourceApplication=softname&keywords=" + destination));
                context.startActivity(intent);
            }
        } else if (packageName.equals(BAIDU_MAP_APP)) {
            if (!isApplicationInstall(context, BAIDU_MAP_APP)) {
                ToastUtils.showShort(context, "请先安装百度地图客户端");
            } else {
                intent = new Intent();
                intent.setData(Uri.parse(BAIDU_MAP_NAVI_URI + destination));
                context.startActivity(intent);
            }
        } else if (packageName.equals(TENXUN_MAP_APP)) {
            if (!isApplicationInstall(context, TENXUN_MAP_APP)) {
                ToastUtils.showShort(context, "请先安装腾讯地图客户端");
            } else {
                intent = new Intent(Intent.ACTION_VIEW, Uri.parse("qqmap://map/routeplan?type=drive&to=" + destination));
                context.startActivity(intent);
            }
        }
    }

    /**
     * 通过PackageManager检测三方地图是否安装，true为已安装
     */
    private static boolean isApplicationInstall(Context context, String packageName) {
        try {
            // getPackageInfo throws NameNotFoundException when no package of that name is
            // installed, so reaching the return means it exists.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public void showUpPop(Context context, String address) {
        // Only the first call inflates the layout and builds the window and animation.
        if (popupWindow == null) {
            popupView = View.inflate(context, R.layout.popwindow_select_map, null);
            popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                }
            });
            popupWindow.setBackgroundDrawable(new BitmapDrawable());
            popupWindow.setFocusable(true);
            popupWindow.setOutsideTouchable(true);
            // Moves the popup from one parent height below its final place up to its final place,
            // speeding up over 200 ms.
            animation = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_PARENT, 0f,
                    TranslateAnimation.RELATIVE_TO_PARENT, 0f,
                    TranslateAnimation.RELATIVE_TO_PARENT, 1f,
                    TranslateAnimation.RELATIVE_TO_PARENT, 0f);
            animation.setInterpolator(new AccelerateInterpolator());
            animation.setDuration(200);

        }
        // Shown at the bottom across the full width; the focusable, outside-touchable settings let
        // a touch outside the popup dismiss it.
        popupWindow.showAtLocation(popupView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        popupView.startAnimation(animation);

        // The listeners are set again on every call, so the clicks use the context and address of
        // the latest call. Each row starts navigation and then closes the popup.
        popupView.findViewById(R.id.rl_gd).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MapUtils.this.navigateForDestination(GAODE_MAP_APP, context, address);
                popupWindow.dismiss();
            }
        });
        popupView.findViewById(R.id.rl_baidu).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MapUtils.this.navigateForDestination(BAIDU_MAP_APP, context, address);
                popupWindow.dismiss();
            }
        });
        popupView.findViewById(R.id.rl_tenx).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MapUtils.this.navigateForDestination(TENXUN_MAP_APP, context, address);
                popupWindow.dismiss();
            }
        });

    }

    /**
     * 转换距离为带2位小数点的km单位
     *
     * @param m 单位m
     * @return 带2位小数点的km单位
     */
    public static String m2Km(int m) {
        // Divides by 1000 as a double so the decimals are kept; for example 1234 gives "1.23", and
        // the "#0" part keeps the leading zero, so 50 gives "0.05".
        return "" + new DecimalFormat("#0.00").format(m / 1000d);
    }

    /**
     * Same format for fractional metres; 999.0 gives "1.00".
     */
    public static String m2Km(double m) {
        return "" + new DecimalFormat("#0.00").format(m / 1000d);
    }

    /**
     * MD5加密
     */
    public static String md5(String str) {
        //拼接特定字符串
        str = "jlr_app" + str + "YOUR_MD5_SALT";
        if (TextUtils.isEmpty(str)) {
            return "";
        }
        try {
            // getBytes uses the platform default charset, so the digest depends on how the salted
            // string encodes.
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            byte[] bytes = md5.digest(str.getBytes());
            String result = "";
            for (byte b : bytes) {
                // Masking with 0xff turns a negative byte into 0 to 255; without it, toHexString
                // would sign-extend to eight digits. A byte of 0x0a gives "a", which the next step
                // pads to "0a", so the 16 bytes always make 32 characters.
                String temp = Integer.toHexString(b & 0xff);
                if (temp.length() == 1) {
                    temp = "0" + temp;
                }
                result += temp;
            }
            // Uppercase hex, so callers that compare the result must also use uppercase.
            return result.toUpperCase();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        // Reached only when the runtime has no MD5 provider.
        return "";
    }
}
