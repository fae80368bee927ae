/*
 * Reads the signed-in user from JLRApplication on every call, and the profile getters turn any
 * missing value into an empty string rather than null. The member checks (isLogin, isBindCar,
 * isBindCarWithStore) return at once. When a check fails, they also open a CommomDialog whose
 * confirm button starts the login or car-binding screen, so false means a dialog is now showing
 * and the caller should stop. The URL builders append the app type, the user id and the token as
 * query parameters.
 */
package com.bellatra.lrapp.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.capgemini.app.bean.CarBean;
import com.capgemini.app.bean.User;
import com.capgemini.app.ui.activity.BindCarActivity;
import com.capgemini.app.ui.activity.BindTelActivity;
import com.capgemini.app.ui.activity.LoginActivity;
import com.bellatra.lrapp.JLRApplication;
import com.bellatra.lrapp.R;
import com.bellatra.lrapp.dialog.CommomDialog;

import java.util.List;

/**
 * The signed-in user (kept in shared preferences by JLRApplication.setUser: token, user id, profile)
 * and the checks screens make before a member feature: signed in, car bound.
 */
public class AppUtils {

    /**
     * This build's brand: the app type every request sends, APP01 (Jaguar).
     */
    private static final String APP_TYPE = "APP01";

    /**
     * Null when no user is stored; every profile getter below goes through this method and maps
     * null to "".
     */
    private static User.AuthInfoBean getAuthInfo() {
        User user = JLRApplication.getInstance().getUser_2();
        return user == null ? null : user.getAuthInfo();
    }

    /**
     * The access token, sent as the Authorization header of the app's server; "" when signed out.
     */
    public static String getToken() {
        User user = JLRApplication.getInstance().getUser_2();
        // A missing user and a null token both give "", which isNewLogin reads as signed out.
        return user == null || user.getAccessToken() == null ? "" : user.getAccessToken();
    }

    /**
     * The login token of the account, for the chat and H5 services.
     */
    public static String getLoginToken() {
        User.AuthInfoBean info = getAuthInfo();
        return info == null || info.getLoginToken() == null ? "" : info.getLoginToken();
    }

    public static String getUserId() {
        User.AuthInfoBean info = getAuthInfo();
        return info == null || info.getUserId() == null ? "" : info.getUserId();
    }

    public static String getMobileNo() {
        User.AuthInfoBean info = getAuthInfo();
        return info == null || info.getMobileNo() == null ? "" : info.getMobileNo();
    }

    public static String getNikeName() {
        User.AuthInfoBean info = getAuthInfo();
        return info == null || info.getNickname() == null ? "" : info.getNickname();
    }

    public static String getRealName() {
        User.AuthInfoBean info = getAuthInfo();
        return info == null || info.getRealName() == null ? "" : info.getRealName();
    }

    public static String getAvatar() {
        User.AuthInfoBean info = getAuthInfo();
        return info == null || info.getAvatar() == null ? "" : info.getAvatar();
    }

    public static String getSignature() {
        User.AuthInfoBean info = getAuthInfo();
        return info == null || info.getSignature() == null ? "" : info.getSignature();
    }

    public static String getGender(Context context) {
        // Kept under its own "gender" preference rather than in the stored user; the cast assumes
        // that key only ever holds a String.
        return (String) SPUtils.get(context, "gender", "");
    }

    public static void setGender(Context context, String gender) {
        SPUtils.put(context, "gender", gender == null ? "" : gender);
    }

    /**
     * Whether someone is signed in (a user with a token is stored).
     */
    public static boolean isNewLogin() {
        // Any non-empty token counts as signed in; the token's expiry is not checked here.
        return !TextUtils.isEmpty(getToken());
    }

    /**
     * Signed in? If not, asks the user to sign in and opens the login screen on consent.
     */
    public static boolean isLogin(Context context) {
        return isLogin(context, "");
    }

    /**
     * As {@link #isLogin(Context)}; the login screen gets {@code activity} as the page to go on to
     * (its "activity" extra).
     */
    public static boolean isLogin(Context context, String activity) {
        // Returns true with no UI when signed in. Otherwise the dialog below is shown, and false
        // is returned before the user answers, because show() does not block.
        if (isNewLogin()) {
            return true;
        }
        new CommomDialog(context, R.style.dialog, "您还没有登录哦", null, new CommomDialog.OnCloseListener() {
            @Override
            public void onClick(Dialog dialog, boolean confirm) {
                if (confirm) {
                    Intent intent = new Intent(context, LoginActivity.class);
                    // Passes the caller's target page on; the one-argument overload passes "".
                    intent.putExtra("activity", activity);
                    context.startActivity(intent);
                }
                dialog.dismiss();
            }
        }).setPositiveButton("去登录").setNegativeButton("知道了").show();
        return false;
    }

    private static boolean hasCar() {
        // Uses the car list that JLRApplication holds in memory; a null holder, a null list and an
        // empty list all count as no car.
        CarBean.CarBeanBig cars = JLRApplication.getInstance().getCars();
        if (cars == null) {
            return false;
        }
        List<CarBean> list = cars.getData();
        return list != null && !list.isEmpty();
    }

    /**
     * Whether the user has a car bound (a car owner), without asking anything.
     */
    public static boolean isCarUser(Context context) {
        // Never shows a dialog, unlike isBindCar.
        return hasCar();
    }

    /**
     * Whether the V (certified owner) badge is shown next to the user: it is for car owners.
     */
    public static boolean getisShowV() {
        return hasCar();
    }

    /**
     * A car bound? If not, offers to bind one.
     */
    public static boolean isBindCar(Context context) {
        if (hasCar()) {
            return true;
        }
        // Returns false right after show(), before the user has picked a button.
        showBindCarDialog(context, "您还没有绑定爱车哦");
        return false;
    }

    /**
     * A car bound, which the points mall needs? If not, offers to bind one.
     */
    public static boolean isBindCarWithStore(Context context) {
        if (hasCar()) {
            return true;
        }
        showBindCarDialog(context, "绑定爱车后才能进入积分商城哦");
        return false;
    }

    private static void showBindCarDialog(Context context, String message) {
        new CommomDialog(context, R.style.dialog, message, null, new CommomDialog.OnCloseListener() {
            @Override
            public void onClick(Dialog dialog, boolean confirm) {
                if (confirm) {
                    context.startActivity(new Intent(context, BindCarActivity.class));
                }
                dialog.dismiss();
            }
        }).setPositiveButton("去绑定").setNegativeButton("知道了").show();
    }

    /**
     * A signed-in account without a mobile number is sent to bind one.
     */
    public static void isbindingMobile(Activity activity) {
        if (isNewLogin() && TextUtils.isEmpty(getMobileNo())) {
            // Opens the bind-phone screen with AnimationUtil's transition. Signed-out users, and
            // users who already have a number, are left alone.
            AnimationUtil.openActivity(activity, BindTelActivity.class);
        }
    }

    /**
     * Whether this build is the Land Rover app (otherwise the Jaguar one).
     */
    public static boolean isLanAndJa() {
        // APP_TYPE is a constant equal to "APP01", so this always returns false in this build.
        return !"APP01".equals(APP_TYPE);
    }

    /**
     * Shows a car in a screen's title: series, plate and picture; returns its VIN.
     */
    public static String setTitleCarInfo(CarBean car, Context context, TextView carType, TextView carNum, ImageView carImage) {
        // car must not be null. Glide loads the picture asynchronously, so the VIN is returned
        // before the picture appears.
        carType.setText(car.getCarSeries());
        carNum.setText(car.getCarNo());
        Glide.with(context).load(car.getThumbnailPicUrl()).into(carImage);
        return car.getVin();
    }

    /**
     * Adds the user's parameters to an H5 page URL: the app type, and for a signed-in user the
     * user id and token. A URL to be shared gets the user id and a share mark instead of the token.
     */
    public static String builderUrlByParams(Context context, String url) {
        return builderUrlByParams(context, url, false);
    }

    public static String builderUrlByParams(Context context, String url, boolean isShare) {
        StringBuilder sb = new StringBuilder(url);
        // Picks "?" or "&" by whether the URL already has a query: "page" becomes
        // "page?appType=APP01", and "page?a=1" becomes "page?a=1&appType=APP01". The values are
        // appended as they are, without URL encoding.
        sb.append(url.contains("?") ? "&" : "?").append("appType=").append(APP_TYPE);
        if (isNewLogin()) {
            sb.append("&userId=").append(getUserId());
            // A shared link leaves out the token, so it can be passed to others without the
            // session; the user id is still included.
            if (isShare) {
                sb.append("&isShare=1");
            } else {
                sb.append("&token=").append(getToken());
            }
        }
        return sb.toString();
    }

    /**
     * An H5 page URL with the user's id and token.
     */
    public static String getHtmlIdToken(String url) {
        // Unlike builderUrlByParams, this adds no app type and always appends the id and token, so
        // a signed-out user gets "id=&token=".
        return url + (url.contains("?") ? "&" : "?") + "id=" + getUserId() + "&token=" + getToken();
    }

    public static String getMetaDataValue(Context context, String name) {
        try {
            // GET_META_DATA is needed, or metaData would be null. The value is returned through
            // toString, so an integer meta-data value comes back as its decimal text.
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (info.metaData != null && info.metaData.get(name) != null) {
                return info.metaData.get(name).toString();
            }
        } catch (PackageManager.NameNotFoundException e) {
            // Looks up the app's own package; on failure the trace is printed and "" is returned,
            // as for a missing key.
            e.printStackTrace();
        }
        return "";
    }

    public static void hideSoftKeyboard(Activity activity) {
        // Hiding needs a focused view's window token; if nothing has focus, nothing is hidden.
        View view = activity.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static boolean isChinese(String str) {
        // Matches the whole string against CJK ideographs from U+4E00 to U+9FA5, so an empty
        // string, a space, a digit or punctuation makes it false: "中文" is true and "中 文" is false.
        return str != null && str.matches("[\\u4e00-\\u9fa5]+");
    }

    public static boolean isNumeric(String str) {
        // Only ASCII digits, at least one: "123" is true, while "-1", "1.5" and "" are false.
        return str != null && str.matches("[0-9]+");
    }

    /**
     * Whether WeChat is installed.
     */
    public static boolean isWeixinAvilible(Context context) {
        return PhoneUtils.isWeixinAvilible(context);
    }

    /**
     * The phone permission was refused: offers the app's settings page to allow it.
     */
    public static void showCallDialog(Activity activity) {
        showSettingsDialog(activity, "拨打电话权限被拒绝,请至手机系统设置打开");
    }

    /**
     * A permission was refused for good: offers the app's settings page to allow it.
     */
    public static void showDialog(Activity activity) {
        showSettingsDialog(activity, "获取权限失败,请至手机系统设置打开");
    }

    private static void showSettingsDialog(Activity activity, String message) {
        new CommomDialog(activity, R.style.dialog, message, null, new CommomDialog.OnCloseListener() {
            @Override
            public void onClick(Dialog dialog, boolean confirm) {
                if (confirm) {
                    // Hands off to PermissionUtils to open the system permission settings; nothing
                    // here checks the permission again when the user returns.
                    PermissionUtils.startSystemPermission(activity);
                }
                dialog.dismiss();
            }
        }).setPositiveButton("去设置").setNegativeButton("取消").show();
    }
}
