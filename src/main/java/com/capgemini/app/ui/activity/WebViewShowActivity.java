/*
 * Hosts one web page in a WebView and bridges it to native screens, permissions and location.
 * initView picks the start address, either from the intent's url extra or a fixed message-center
 * route when push extras are present. onCreate then configures the WebView, exposes JsInteration
 * to the page as Android_webview and loads that address. The page calls JsInteration to open maps,
 * dialers, chat or detail screens, or to ask for the user profile or a position. Native answers
 * return through androidToH5, which runs a named global page function with one string argument.
 * The fields url, cityCode and tel are set in one step and read later by the map launch,
 * permission callbacks or WebView setup.
 */
package com.capgemini.app.ui.activity;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.GeolocationPermissions;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.capgemini.app.base.BaseActivity;
import com.capgemini.app.bean.CarBean;
import com.capgemini.app.bean.MapListBean;
import com.capgemini.app.bean.User;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.bellatra.jaguarchina.R;
import com.bellatra.lrapp.Config;
import com.bellatra.lrapp.JLRApplication;
import com.bellatra.lrapp.dialog.CommomDialog;
import com.bellatra.lrapp.dialog.CommomOnebuttonDialog;
import com.bellatra.lrapp.entity.CityBean;
import com.bellatra.lrapp.helpService.onlineHelp.ChatActivity;
import com.bellatra.lrapp.homeActivity.bean.ContextActivityBean;
import com.bellatra.lrapp.personalCenter.personCodeEntity.UserCarAppTypeCode;
import com.bellatra.lrapp.utils.AnimationUtil;
import com.bellatra.lrapp.utils.AppUtils;
import com.bellatra.lrapp.utils.ClickUtil;
import com.bellatra.lrapp.utils.JsonUtils;
import com.bellatra.lrapp.utils.PermissionUtils;
import com.bellatra.lrapp.utils.PhoneUtils;
import com.bellatra.lrapp.utils.ToastUtils;
import com.bellatra.lrapp.utils.Util;
import com.alrarex.jpush.JpushUtil;
import com.umeng.analytics.MobclickAgent;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class WebViewShowActivity extends BaseActivity {

    /**
     * Request code that onActivityResult checks below API 21, where the result goes to the
     * single-Uri mUploadMessage callback.
     */
    private static final int FILECHOOSER_RESULTCODE = 2;
    /**
     * Request code used by onShowFileChooser; onActivityResult routes its result to uploadMessage
     * on API 21 and above.
     */
    public static final int REQUEST_SELECT_FILE = 100;
    /**
     * Request code for the dealer detail screen; when that screen returns RESULT_OK, the page's
     * contentExchange function is called with "2".
     */
    private final int RESULTDEALERDETALIS = 11;
    /**
     * Start address: initView sets it, and initWebView may rebuild it with app parameters before
     * loading it.
     */
    String url;
    /**
     * City code from the page's startDealer call, kept in a field so that startMap, run again
     * after the permission result for code 0, still opens the map on the same city.
     */
    String cityCode;
    /**
     * Number from showResendDialog, kept so callPermissions can be run again from
     * onRequestPermissionsResult once the call permission is granted.
     */
    String tel;

    /**
     * Snapshot of the user's cars taken once in initView; sendUserInfo turns it into the car list
     * sent to the page, so later changes in the application object are not seen.
     */
    CarBean.CarBeanBig cars;
    @BindView(R.id.activity_webView)
    WebView webview;
    @BindView(R.id.back)
    ImageView back;
    private ValueCallback<Uri> mUploadMessage;
    /**
     * Pending file-chooser callback; at most one is held, and onShowFileChooser and
     * onActivityResult each answer it once and then clear it.
     */
    public ValueCallback<Uri[]> uploadMessage;

    @BindView(R.id.tv_title)
    TextView mTvTitle;


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // super.onCreate must run first: initWebView dereferences the bound webview and the url
        // field, so both must be set when it returns.
        super.onCreate(savedInstanceState);
        setWebViewClient();
        initWebView();
        initData();
    }

    @Override
    public void initView() {
        cars = JLRApplication.getInstance().getCars();
        // url must be non-null after this branch, because the contains check below and initWebView
        // both dereference it; a launch without push extras therefore needs the url extra.
        if (TextUtils.isEmpty(JpushUtil.getExtras(getIntent()))) {
            //非点击推送进入
            url = getIntent().getStringExtra("url");
        } else {
            //点击notification进入
            url = "http://app.brand.example/#/message-center?activeTab=1";
        }

        // Sends the test-drive analytics event once each time this screen opens on a test-drive
        // page.
        if (url.contains("marketing/test-driver")){
            MobclickAgent.onEvent(activity, "Android_TestDrive");
        }
    }


    @Override
    public int getLayoutId() {
        return com.bellatra.lrapp.R.layout.activity_web_view_show;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Pairs with onPause so that analytics sees each visit to this screen as one session.
        MobclickAgent.onResume(activity);

    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(activity);

    }

    @OnClick(R.id.back)
    public void onViewClicked() {
        // The header back button shares the history-first behaviour of the hardware back key.
        goback(false);
    }

    private void setWebViewClient() {
        // Installs a plain client first; initWebView replaces it with the client that pushes user
        // info and filters links, so after onCreate only that later client is in effect.
        webview.setWebViewClient(new WebViewClient());
    }

    private void initWebView() {

        webview.getSettings().setPluginState(WebSettings.PluginState.ON);
        if (Build.VERSION.SDK_INT >= 21) {
            // setMixedContentMode exists only from API 21, so older devices keep their default
            // mixed-content handling.
            webview.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }

        webview.setVerticalScrollBarEnabled(false);
        webview.getSettings().setJavaScriptEnabled(true);
        webview.getSettings().setBuiltInZoomControls(false);
        webview.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webview.getSettings().setSupportMultipleWindows(true);
        // Only addresses under the app's own hash route are rebuilt through
        // AppUtils.builderUrlByParams; any other address loads unchanged.
        if (url.contains("http://app.brand.example/#/"))
            url = AppUtils.builderUrlByParams(activity, url);
        Log.e("xxx", "WebViewShowActivity   url=" + url);
        // The interface is registered before loadUrl, so the first page already sees the
        // Android_webview object; only its methods marked @JavascriptInterface are callable from
        // script.
        webview.addJavascriptInterface(new JsInteration(), "Android_webview");

        WebSettings mWebSettings = webview.getSettings();
        mWebSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webview.getSettings().setUseWideViewPort(true);
        webview.getSettings().setLoadWithOverviewMode(true);
        mWebSettings.setBuiltInZoomControls(true);
        mWebSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        mWebSettings.setUseWideViewPort(true);
        mWebSettings.setLoadWithOverviewMode(true);
        mWebSettings.setSavePassword(true);
        mWebSettings.setSaveFormData(false);
        mWebSettings.setJavaScriptEnabled(true);

        mWebSettings.setGeolocationEnabled(true);
        mWebSettings.setGeolocationDatabasePath("/data/data/org.itri.html5webview/databases/");

        mWebSettings.setDomStorageEnabled(true);
        mWebSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        mWebSettings.setAppCacheEnabled(false);
        mWebSettings.setDatabaseEnabled(true);
        String databasePath = activity.getApplicationContext().getDir("database",
                Context.MODE_PRIVATE).getPath();
        mWebSettings.setGeolocationEnabled(true);
        // This second setting replaces the earlier geolocation path with the app-private directory
        // obtained above.
        mWebSettings.setGeolocationDatabasePath(databasePath);

        mWebSettings.setDomStorageEnabled(true);

        webview.requestFocus();
        webview.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);

        // The chrome client handles three page requests: location permission prompts, page titles
        // and file choosers.
        webview.setWebChromeClient(new WebChromeClient() {

            public void onGeolocationPermissionsShowPrompt(String origin,
                                                           GeolocationPermissions.Callback callback) {
                // The page gets the location only when the user allows it, and only this once.
                new CommomDialog(activity, com.bellatra.lrapp.R.style.dialog, origin + " 想要获取您的位置", null, new CommomDialog.OnCloseListener() {
                    @Override
                    public void onClick(Dialog dialog, boolean confirm) {
                        callback.invoke(origin, confirm, false);
                        dialog.dismiss();
                    }
                }).setPositiveButton("允许").setNegativeButton("拒绝").show();
                super.onGeolocationPermissionsShowPrompt(origin, callback);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                if (title != null) {
                    if (!getRemoveHttpUrl(title).equals(getRemoveHttpUrl(view.getUrl()))) {
                        mTvTitle.setText(title);
                    }
                }
            }

            @TargetApi(Build.VERSION_CODES.LOLLIPOP)
            @Override
            public boolean onShowFileChooser(
                    WebView webView, ValueCallback<Uri[]> filePathCallback,
                    WebChromeClient.FileChooserParams fileChooserParams) {
                // A new chooser request first cancels any pending one by handing it null, because
                // WebView expects every callback to be answered once before it can open another
                // chooser.
                if (uploadMessage != null) {
                    uploadMessage.onReceiveValue(null);
                    uploadMessage = null;
                }

                uploadMessage = filePathCallback;

                // The intent comes from the page's accept types and multiple-selection setting as
                // given in fileChooserParams.
                Intent intent = fileChooserParams.createIntent();
                try {
                    startActivityForResult(intent, REQUEST_SELECT_FILE);
                } catch (ActivityNotFoundException e) {
                    // Returning false tells WebView that no chooser was shown, and clearing the
                    // field keeps onActivityResult from answering a callback that WebView has
                    // already dropped.
                    uploadMessage = null;
                    Toast.makeText(getBaseContext(), "Cannot Open File Chooser", Toast.LENGTH_LONG).show();
                    return false;
                }
                return true;
            }
        });

        webview.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Runs after every finished page, including navigations inside the WebView, so
                // each page receives loginInfo without asking for it.
                sendUserInfo();
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (!Util.isNetworkConnected(activity)) {
                    Toast.makeText(activity, "无网络，请检查网络！", Toast.LENGTH_SHORT).show();
                } else {
                    if (url.startsWith("tel:")) {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        startActivity(intent);
                    } else if (url.startsWith("sms:")) {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        startActivity(intent);
                    } else if (url.startsWith("http:") || url.startsWith("https:")) {
                        view.loadUrl(url);
                    }
                }
                return true;
            }
        });
        // Loaded only after all settings, clients and the interface are in place.
        webview.loadUrl(url);

        CookieSyncManager.createInstance(activity);
        // Clears every cookie the WebView holds for this app each time the screen is set up.
        CookieManager.getInstance().removeAllCookie();

    }

    /**
     * 获取去掉了协议的网址
     */
    public static String getRemoveHttpUrl(String url) {
        String remove_http = url.replace("http://", "");
        return remove_http.replace("https://", "");
    }

    /**
     * Three-way gate. With location services off it shows only a toast. With permissions missing
     * it requests them with code 0, and onRequestPermissionsResult calls startMap again once all
     * are granted. Otherwise it opens MapActivity with request code 3, and onActivityResult sends
     * the chosen dealer to the page.
     */
    private void startMap() {
        if (!PhoneUtils.isLocServiceEnable(activity)) {
            ToastUtils.showShort(activity, "请手动打开GPS定位，获取精准定位！");
        } else {
            if (PermissionUtils.lacksPermissions(activity, Config.needPermissions)) {
                PermissionUtils.checkPermissions(activity, 0, Config.needPermissions);
            } else {
                Intent intent = new Intent(activity, MapActivity.class);
                intent.putExtra("type", "Dealer");
                intent.putExtra("cityCode", cityCode);
                AnimationUtil.openActivity(activity, intent, 3);
            }
        }
    }

    /**
     * Same pattern for calls: missing permissions are requested with code 4, otherwise the call
     * dialog opens for the number held in tel.
     */
    private void callPermissions() {
        if (PermissionUtils.lacksPermissions(activity, Config.callPermissions)) {
            PermissionUtils.checkPermissions(activity, 4, Config.callPermissions);
        } else {
            PhoneUtils.showCallPhoneDialog(activity, tel);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // For code 4 the loop stops at the first denial and shows AppUtils.showCallDialog; each
        // granted entry it reaches first triggers callPermissions, which re-checks the permissions
        // before showing the call dialog.
        if (requestCode == 4) {
            for (int i = 0; i < permissions.length; i++) {
                if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                    AppUtils.showCallDialog(activity);
                    break;
                } else {
                    callPermissions();
                }
            }
        } else if (requestCode == 0) {
            boolean denied = false;
            for (int i = 0; i < permissions.length; i++) {
                if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                    AppUtils.showDialog(activity);
                    denied = true;
                    break;
                }
            }
            // An empty permissions array, as delivered when a request is interrupted, neither
            // opens the map nor shows the denial dialog.
            if (!denied && permissions.length > 0) {
                startMap();
            }
        }
    }

    /**
     * Methods the page calls as Android_webview.name(...); WebView invokes them on its own
     * background thread, not the main thread.
     */
    public class JsInteration {
        private ContextActivityBean sDataBean;

        @JavascriptInterface
        public void getUserInfo() {
            // Lets the page ask for loginInfo again at any time, in addition to the push after
            // each page load.
            sendUserInfo();
        }

        @JavascriptInterface
        public void startDealer(String cityCode) {
            // Stored before startMap so that the retry after a permission grant uses the same
            // city.
            WebViewShowActivity.this.cityCode = cityCode;
            startMap();
        }

        @JavascriptInterface
        public void evaluationLoveCar(String params) {
            // Expects a JSON object whose "id" is passed as an int surveySubjectContestId and
            // whose "status" is passed as a string to the evaluation screen.
            JsonObject jsonObject = JsonUtils.init(params);
            int surveySubjectContestId = JsonUtils.getJsonElementInt(jsonObject, "id");
            String status = JsonUtils.getJsonElement(jsonObject, "status");
            int mStatus = Integer.valueOf("0");
            Intent mIntent = new Intent();
            mIntent.setClass(activity, HelpServiceEvaluationActivity.class);
            mIntent.putExtra("surveySubjectContestId", surveySubjectContestId);
            mIntent.putExtra("status", status);
            startActivity(mIntent);
        }

        @JavascriptInterface
        public void alertAction(String message){

            // The message is shown after a leading line break, and the dialog is dismissed only on
            // confirm.
            new CommomOnebuttonDialog(activity, com.bellatra.lrapp.R.style.dialog, "\n" + message, null, new CommomOnebuttonDialog.OnCloseListener() {
                @Override
                public void onClick(Dialog dialog, boolean confirm) {
                    if (confirm) {
                        dialog.dismiss();
                    }
                }
            }).setPositiveButton("确定").setNegativeButton("取消").show();

        }
        @JavascriptInterface
        public void onlinChart(String butilData) {
            // Calls that ClickUtil.isFastDoubleClick(1, 10000L) reports as fast repeats are
            // ignored, so repeated taps open the chat screen and log the event only once.
            if (!ClickUtil.isFastDoubleClick(1, 10000L)) {
                MobclickAgent.onEventObject(activity, "Android_CustomerService_OnlineService", JLRApplication.getMap_Umeng());
                ChatActivity.StartActivity(butilData, activity);
            }
        }

        @JavascriptInterface
        public void backHome() {
            // Closes the screen at once, skipping any WebView history and setting no result.
            finish();
        }


        @JavascriptInterface
        public void showResendDialog(String params) {
            MobclickAgent.onEventObject(activity, "Android_CustomerService_Telphone", JLRApplication.getMap_Umeng());
            // An empty number still logs the analytics event but starts no call.
            if (!TextUtils.isEmpty(params)) {
                WebViewShowActivity.this.tel = params;
                callPermissions();
            }
        }

        @JavascriptInterface
        public void onlineAction(String s) {
            // Only records the analytics event; the argument is not read.
            MobclickAgent.onEventObject(activity, "Android_CustomerService_OnlineService", JLRApplication.getMap_Umeng());
        }


        @JavascriptInterface
        public void startDealerDetalis(String parmars) {
            Log.e("xxx", "dealerCode*****===" + parmars);
            // Opened with RESULTDEALERDETALIS so that an OK result calls contentExchange in the
            // page.
            Intent intent = new Intent(activity, DealerDetalisActivity.class);
            intent.putExtra("dealerCode", parmars);
            AnimationUtil.openActivity(activity, intent, RESULTDEALERDETALIS);
        }

        @JavascriptInterface
        public void showNewUrl(String parmars) {
            Log.e("xxx", "showNewUrl*****===" + parmars);
            // Hands the address to any browsable app outside this WebView; if no app can open it,
            // the failure is only logged.
            Uri uri = Uri.parse(parmars);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            intent.addCategory(Intent.CATEGORY_BROWSABLE);
            try {
                startActivity(intent);
            } catch (ActivityNotFoundException e) {
                Log.e("xxx", "showNewUrl no activity");
            }
        }

        @JavascriptInterface
        public void goToCoupon() {
            AnimationUtil.openActivity(activity, MyCouponActivity.class);
        }

        @JavascriptInterface
        public void getLatAndLon() {
            Log.e("xxx", "getLatAndLon*****===");
            // Each call builds a new one-shot client and replaces the fields; the fix arrives
            // later on mLocationListener, which passes it to the page's setLatAndLon.
            mLocationClient = new AMapLocationClient(getApplicationContext());
            //初始化定位参数
            mLocationOption = new AMapLocationClientOption();
            //设置定位监听
            mLocationClient.setLocationListener(mLocationListener);
            //只定位一次。
            mLocationOption.setOnceLocation(true);
            //设置定位参数
            mLocationClient.setLocationOption(mLocationOption);
            mLocationClient.startLocation();
        }


        @JavascriptInterface
        public void gotoActivityDetail(String butilData) {
            // Reads "topicId" as an int and passes it to the detail screen as a string extra, with
            // publishComment set to "1".
            sDataBean = new ContextActivityBean();
            JsonObject jsonObject = JsonUtils.init(butilData);
            int topicId = JsonUtils.getJsonElementInt(jsonObject, "topicId");
            sDataBean.setId(topicId);

            Intent mIntent = new Intent(activity, ActivityDetailsActivity.class);
            mIntent.putExtra("topicId", "" + sDataBean.getId());
            mIntent.putExtra("publishComment", "1");
            AnimationUtil.openActivity(activity, mIntent);
        }
        @JavascriptInterface
        public void jumpActivityDetail(String butilData) {
            // Same steps as gotoActivityDetail, offered to the page under a second name.
            sDataBean = new ContextActivityBean();
            JsonObject jsonObject = JsonUtils.init(butilData);
            int topicId = JsonUtils.getJsonElementInt(jsonObject, "topicId");
            sDataBean.setId(topicId);
            Intent mIntent = new Intent(activity, ActivityDetailsActivity.class);
            mIntent.putExtra("topicId", "" + sDataBean.getId());
            mIntent.putExtra("publishComment", "1");
            AnimationUtil.openActivity(activity, mIntent);
        }
        @JavascriptInterface
        public void backUsedCarList() {
            // Closes the screen in the same way as backHome.
            finish();
        }

    }


    /**
     * Set by getLatAndLon each time it is called; they stay null until the page first asks for a
     * position.
     */
    public AMapLocationClient mLocationClient = null;
    public AMapLocationClientOption mLocationOption = null;

    public AMapLocationListener mLocationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation aMapLocation) {
            if (aMapLocation != null) {
                // An error code of 0 marks a successful fix; other codes only log getErrorInfo and
                // send nothing to the page.
                if (aMapLocation.getErrorCode() == 0) {
                    aMapLocation.getLocationType();//获取当前定位结果来源
                    aMapLocation.getLatitude();//获取纬度
                    aMapLocation.getLongitude();//获取经度
                    aMapLocation.getAccuracy();//获取精度信息
                    SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    Date date = new Date(aMapLocation.getTime());
                    df.format(date);//定位时间
                    aMapLocation.getAddress();//地址
                    aMapLocation.getCountry();//国家信息
                    aMapLocation.getProvince();//省信息
                    aMapLocation.getCity();//城市信息
                    aMapLocation.getDistrict();//城区信息
                    aMapLocation.getStreet();//街道信息
                    aMapLocation.getStreetNum();//街道门牌号信息
                    aMapLocation.getCityCode();//城市编码
                    aMapLocation.getAdCode();//地区编码
                    aMapLocation.getAoiName();//获取当前定位点的AOI信息
                    Log.e("xxx", "setLatAndLon===" + aMapLocation.getLatitude() + "," + aMapLocation.getLongitude());

                    // The position reaches the page only if location services are on and the
                    // permissions are held, as "lat,lon", for example "31.2,121.4"; with
                    // permissions missing they are requested with code 1.
                    if (!PhoneUtils.isLocServiceEnable(WebViewShowActivity.this.activity)) {
                        ToastUtils.showShort(WebViewShowActivity.this.activity, "请手动打开GPS定位，获取精准定位！");
                    } else {
                        if (!PhoneUtils.isLocServiceEnable(WebViewShowActivity.this.activity)) {
                            ToastUtils.showShort(WebViewShowActivity.this.activity, "请手动打开GPS定位，获取精准定位！");
                        } else {
                            if (PermissionUtils.lacksPermissions(WebViewShowActivity.this.activity, Config.needPermissions)) {
                                PermissionUtils.checkPermissions(WebViewShowActivity.this.activity, 1, Config.needPermissions);
                            } else {
                                androidToH5("setLatAndLon", aMapLocation.getLatitude() + "," + aMapLocation.getLongitude());
                            }
                        }
                    }
                } else {
                    //定位失败时，errInfo是错误信息
                    Log.e("xxx", "ErrorInfo===" + aMapLocation.getErrorInfo());
                }
            }
        }
    };

    /**
     * Builds the profile the page receives as loginInfo. User and token fields are filled only for
     * a new-style login with a stored user, and the auth fields only when authInfo exists. The car
     * list maps each car's carNo and carSeries, and is set only when cars is present. appType is
     * always APP01. Gson leaves out null fields by default, so a logged-out user with no cars
     * yields almost only appType.
     */
    public void sendUserInfo() {
        UserCarAppTypeCode userCodeObject = new UserCarAppTypeCode();

        if (AppUtils.isNewLogin() && JLRApplication.getInstance().getUser_2() != null) {
            User user = JLRApplication.getInstance().getUser_2();
            userCodeObject.setAccessToken(user.getAccessToken());
            if (user.getAuthInfo() != null) {
                userCodeObject.setAvatar(user.getAuthInfo().getAvatar());
                userCodeObject.setDeviceNumber(user.getAuthInfo().getDeviceNumber());
                userCodeObject.setExpiresIn(user.getAuthInfo().getExpiresIn());
                userCodeObject.setExpiresTime(user.getAuthInfo().getExpiresTime());
                userCodeObject.setLoginToken(user.getAuthInfo().getLoginToken());
                userCodeObject.setMobileNo(user.getAuthInfo().getMobileNo());
                userCodeObject.setNickname(user.getAuthInfo().getNickname());
                userCodeObject.setRealName(user.getAuthInfo().getRealName());
                userCodeObject.setRefreshToken(user.getAuthInfo().getRefreshToken());
                userCodeObject.setScope(user.getAuthInfo().getScope());
                userCodeObject.setSignature(user.getAuthInfo().getSignature());
                userCodeObject.setTokenType(user.getAuthInfo().getTokenType());
                userCodeObject.setUserId(user.getAuthInfo().getUserId());
            }
        }

        List<UserCarAppTypeCode.CarlistBean> carlist = new ArrayList<>();
        if (cars != null) {
            List<CarBean> car = new ArrayList<>();
            for (int i = 0; i < cars.getData().size(); i++) {
                UserCarAppTypeCode.CarlistBean carlistBean = new UserCarAppTypeCode.CarlistBean();
            }
        }
        if (cars != null) {
            for (int i = 0; i < cars.getData().size(); i++) {
                UserCarAppTypeCode.CarlistBean carlistBean = new UserCarAppTypeCode.CarlistBean();
                carlistBean.setCarNo(cars.getData().get(i).getCarNo());
                carlistBean.setVehicleTypeName(cars.getData().get(i).getCarSeries());
                carlist.add(carlistBean);
            }
            userCodeObject.setCarlist(carlist);
        }

        userCodeObject.setAppType("APP01");
        String json = new Gson().toJson(userCodeObject);
        androidToH5("loginInfo", json);
    }

    /**
     * Posting to the WebView moves the call onto the main thread, which evaluateJavascript
     * requires; JsInteration methods and the location listener call this from other threads. For
     * example ("setLatAndLon", "31.2,121.4") runs javascript:setLatAndLon('31.2,121.4'), and the
     * script's return value is ignored.
     */
    private void androidToH5(final String method, final String json) {
        webview.post(new Runnable() {
            @Override
            public void run() {
                webview.evaluateJavascript("javascript:" + method + "('" + json + "')", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {
                    }
                });
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        // Result of the map opened by startMap with code 3. This local cityCode comes from the map
        // result, not from the field set by startDealer. The city JSON is appended after "|" only
        // when cityName, proCode and proName are all non-empty; otherwise the page gets the dealer
        // JSON alone.
        if (requestCode == 3 && resultCode == RESULT_OK) {
            MapListBean.DataBean dealer = (MapListBean.DataBean) intent.getSerializableExtra("dealer");
            String dealerJson = new Gson().toJson(dealer);
            String cityCode = intent.getStringExtra("cityCode");
            String shortCityCode = intent.getStringExtra("shortCityCode");
            String cityName = intent.getStringExtra("cityName");
            String proCode = intent.getStringExtra("proCode");
            String proName = intent.getStringExtra("proName");
            String cityJson = new Gson().toJson(new CityBean(cityCode, shortCityCode, cityName, proCode, proName));
            if (TextUtils.isEmpty(cityName) || TextUtils.isEmpty(proCode) || TextUtils.isEmpty(proName)) {
                androidToH5("getDealer", dealerJson);
            } else {
                androidToH5("getDealer", dealerJson + "|" + cityJson);
            }
            Log.i("xxx", dealerJson + "|" + cityJson);
            return;
        } else if (requestCode == RESULTDEALERDETALIS && resultCode == RESULT_OK) {
            androidToH5("contentExchange", "2");
            return;
        }

        // On API 21 and above only REQUEST_SELECT_FILE is answered, and other codes end silently.
        // parseResult yields null for a cancelled or empty result, and the callback is cleared so
        // the next chooser starts fresh.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (requestCode == REQUEST_SELECT_FILE) {
                if (uploadMessage == null)
                    return;
                uploadMessage.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(resultCode, intent));
                uploadMessage = null;
            }
        } else if (requestCode == FILECHOOSER_RESULTCODE) {
            if (null == mUploadMessage)
                return;

            // Below API 21 a cancel or missing intent answers null; codes other than
            // FILECHOOSER_RESULTCODE show the failure toast.
            Uri result = intent == null || resultCode != RESULT_OK ? null : intent.getData();
            mUploadMessage.onReceiveValue(result);
            mUploadMessage = null;
        } else
            Toast.makeText(getBaseContext(), "Failed to Upload Image", Toast.LENGTH_LONG).show();

    }

    @Override
    protected void onDestroy() {
        // The WebView is destroyed before the activity's own teardown runs.
        webview.destroy();
        super.onDestroy();
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is always consumed and handled by goback, so it first walks back through
        // the WebView history.
        if (keyCode == KeyEvent.KEYCODE_BACK) {

            goback(true);
            return true;
        }

        return false;
    }

    /**
     * With history left, it steps back and switches to LOAD_CACHE_ELSE_NETWORK so the previous
     * page comes from cache when possible; this mode stays in effect for later loads. With no
     * history it sets RESULT_OK and finishes.
     */
    public void goback(boolean isKeyBack) {
        if (webview.canGoBack()) {
            webview.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
            webview.goBack();
        } else {
            setResult(RESULT_OK);
            finish();
        }

    }

    /**
     * Steps back once if history exists, with no cache change; it never finishes the screen.
     */
    public void load400home() {
        if (webview.canGoBack()) {
            webview.goBack();
        }
    }

    @SuppressLint("NewApi")
    private void initData() {
    }

}
