/*
 * Application entry point that wires up the app's shared state, the privacy-terms gate and a set
 * of third-party SDKs (JPush, Umeng, Tencent IM, Baidu OCR, Jice). onCreate does only work that
 * needs no consent, then registers a lifecycle callback. The SDKs are started through initThirdSdk
 * only once a terms version is stored under "termsVersion" in SPUtils: either after the user
 * agrees in a TermDialog, or whenever a tracked activity comes to the foreground and a version is
 * already stored. User and car data are stored in SPUtils through the static instance, and
 * loginOut clears them and closes every activity except LoginActivity.
 */
package com.bellatra.lrapp;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.multidex.MultiDex;

import cn.com.obnoro.dependency_inject.component.DaggerAppComponent;
import cn.com.obnoro.personal_center.BackendApiService;
import cn.jpush.android.api.CustomPushNotificationBuilder;
import cn.jpush.android.api.JPushInterface;

import com.galvizo.jicesdk.api.JiceConfig;
import com.galvizo.jicesdk.api.JiceSDK;
import com.baidu.ocr.sdk.OCR;
import com.baidu.ocr.sdk.OnResultListener;
import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.AccessToken;
import com.capgemini.app.api.RetrofitManager;
import com.capgemini.app.base.BaseActivity;
import com.capgemini.app.bean.CarBean;
import com.capgemini.app.bean.User;
import com.capgemini.app.bean.UserTermsH5ByType;
import com.capgemini.app.db.config.DbInitialize;
import com.capgemini.app.model.CommonModelImpl;
import com.capgemini.app.ui.activity.BindWXActivity;
import com.capgemini.app.ui.activity.LoginActivity;
import com.capgemini.app.ui.activity.MysettingActivity;
import com.capgemini.app.ui.activity.WelcomeActivity;
import com.capgemini.app.util.ActivityCollector;
import com.capgemini.app.util.CustomUrlSpan;
import com.coder.zzq.smartshow.core.SmartShow;
import com.coder.zzq.version_updater.VersionUpdaterInitializer;
import com.icbc.paysdk.webview.PayWebView;
import com.bellatra.lrapp.dialog.TermDialog;
import com.bellatra.lrapp.helpService.onlineHelp.DateUtils;
import com.bellatra.lrapp.utils.AppUtils;
import com.bellatra.lrapp.utils.SPUtils;
import com.alrarex.jpush.myjpush.PreferenceUtils;
import com.tortavo.base.bean.RequestBean;
import com.tortavo.base.bean.ResponseData;
import com.tortavo.base.model.IBaseRequestCallBack;
import com.tencent.imsdk.TIMBackgroundParam;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.session.SessionWrapper;
import com.tencent.qcloud.tim.demo.helper.ConfigHelper;
import com.tencent.qcloud.tim.demo.utils.DemoLog;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.socialize.PlatformConfig;
import com.xiaomi.mipush.sdk.MiPushClient;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

/**
 * Process-wide singleton reached through getInstance; the fields below hold login and terms state
 * shared between the terms dialogs and the lifecycle callback.
 */
public class JLRApplication extends Application {
    @Inject
    BackendApiService mBackendApiService;
    String TAG = JLRApplication.class.getSimpleName();
    /**
     * Static global read through getDialogFlag and set to true in every onCreate, so it starts
     * each process as true whatever was set before.
     */
    public static boolean dialogFlag = false;
    /**
     * Index into the car list; it is only held in memory and is not persisted, unlike cars.
     */
    int selectedCarIndex = 0;

    public int getSelectedCarIndex() {
        return selectedCarIndex;
    }

    public void setSelectedCarIndex(int selectedCarIndex) {
        this.selectedCarIndex = selectedCarIndex;
    }

    public static String adressSwitch = "";
    /**
     * Local copy of the accepted terms version, re-read from SPUtils by the lifecycle callback and
     * by initDialogContent; an empty string means the user has not yet agreed.
     */
    String termsVersion;
    /**
     * Version reported by the server; it is written to SPUtils as the accepted version when the
     * user presses agree in either dialog.
     */
    String terrmsVersionRomote;
    RequestBean requestBean;
    /**
     * At most one terms dialog is kept; each builder dismisses the previous one before creating a
     * new one, so two dialogs never stack.
     */
    TermDialog termDialog;


    @Override
    public void onCreate() {
        super.onCreate();
        // Injection runs first so mBackendApiService is set before anything else in the app can
        // use it.
        DaggerAppComponent.create().injectFor(this);

        // Must be set before any SPUtils call through getUser_2, setUser or the cars accessors,
        // because they all pass this static instance as the Context.
        instances = this;

        SmartShow.init(this); // 初始化
        VersionUpdaterInitializer.initialize(this); // 初始化 版本更新

        // Reset on every process start, so a value saved by setDialogFlag does not survive a
        // restart.
        dialogFlag = true;
//分包

        MultiDex.install(this);
        // Database setup runs unconditionally; the SDKs that wait for terms consent are not
        // started here.
        DbInitialize.init(this);
        initPieWebView();
        // This callback drives IM foreground/background reporting and, once terms are accepted,
        // re-runs initThirdSdk when the app returns to the foreground.
        registerActivityLifecycleCallbacks(new StatisticActivityLifecycleCallback());
    }

    // Android 9 起，非默认进程中的 WebView 需要单独的数据目录
    private void initPieWebView() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            String processName = getProcessName(this);
            if (!"com.bellatra.lrapp".equals(processName)) {//判断不等于默认进程名称
                WebView.setDataDirectorySuffix(processName);
            }
        }
    }

    /**
     * Finds this process's name by matching its pid against the running app processes; returns
     * null for a null context or when no entry matches.
     */
    public String getProcessName(Context context) {
        if (context == null) return null;
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningAppProcessInfo processInfo : manager.getRunningAppProcesses()) {
            if (processInfo.pid == android.os.Process.myPid()) {
                return processInfo.processName;
            }
        }
        return null;
    }

    /**
     * Set in onCreate and returned by getInstance; the static accessors below depend on it being
     * assigned.
     */
    private static JLRApplication instances;
    private User user;
    private CarBean.CarBeanBig cars;

    /**
     * Re-reads storage on every call instead of using the cached field. The "new_user" key wins,
     * and the older "user" key, which holds a wrapper object, is used only as a fallback.
     */
    public User getUser_2() {
        user = (User) SPUtils.getObjectFromShare(instances, "new_user");
        if (user == null) {//如果没有
            //再从 "user" 键查找一次用户数据
            com.bellatra.lrapp.personalCenter.User user_1 = (com.bellatra.lrapp.personalCenter.User) SPUtils.getObjectFromShare(instances, "user");
            if (user_1 != null) {
                user = user_1.getObj();
            }
        }
        return user;
    }

    /**
     * Writes through to "new_user"; passing null, as loginOut does, overwrites the stored user so
     * that getUser_2 falls back to the "user" key.
     */
    public void setUser(User user) {
        this.user = user;
        SPUtils.setObjectToShare(instances, user, "new_user");
    }

    /**
     * Loads from "new_cars" only while the cached field is null, so after a load later reads skip
     * storage until setCars replaces the value.
     */
    public CarBean.CarBeanBig getCars() {
        if (cars == null) {
            cars = (CarBean.CarBeanBig) SPUtils.getObjectFromShare(instances, "new_cars");
        }
        return cars;
    }

    public void setCars(CarBean.CarBeanBig cars) {
        this.cars = cars;
        SPUtils.setObjectToShare(instances, cars, "new_cars");
    }

    /**
     * 获取application实例
     */
    public static JLRApplication getInstance() {
        return instances;
    }

    /**
     * One LayoutParams object shared across the app; callers of getMywmParams all change the same
     * instance.
     */
    private WindowManager.LayoutParams wmParams = new WindowManager.LayoutParams();


    public WindowManager.LayoutParams getMywmParams() {
        return wmParams;
    }


    /**
     * 注销
     *
     * @param type 传给登录页的提示信息
     */
    public void loginOut(String type) {
        // Nothing happens without a token, so a second logout call while already logged out does
        // not open another login screen.
        if (TextUtils.isEmpty(getToken())) {
            return;
        }
        //退出IM
        if (!TextUtils.isEmpty(TIMManager.getInstance().getLoginUser()))
            TIMManager.getInstance().logout(null);
        //用户
        setUser(null);
        //车型
        setCars(null);//退出登陆的时候  把车型清空!
        SPUtils.remove(instances, "lastMsg");

        //IM
        SPUtils.remove(instances, "ChatToken");
        SPUtils.remove(instances, "welcome");
        SPUtils.remove(instances, "isShowIm");

        // The login screen is started from the current top activity before the others are
        // finished, so at least one activity stays alive during the switch.
        Intent intent = new Intent(ActivityCollector.getTopActivity(), LoginActivity.class);
        intent.putExtra("msg", type);
        ActivityCollector.getTopActivity().startActivity(intent);

        // Finishes and unlinks every activity except LoginActivity; each removal moves the later
        // items down one slot, so i is stepped back to avoid skipping the next activity.
        for (int i = 0; i < ActivityCollector.getActivitySize(); i++) {
            Activity a = (Activity) ActivityCollector.getList().get(i);
            if (!a.isFinishing() && !(a instanceof LoginActivity)) {
                a.finish();
                ActivityCollector.getList().remove(a);
                i--;//因为list中减少了一个Activity，当前需要退一位
            }
        }
        // Ends the Umeng analytics profile only after local state is cleared and the screens are
        // closed.
        MobclickAgent.onProfileSignOff();
    }

    public static String getToken() {
        return AppUtils.getToken();
    }

    /**
     * 获取是否弹出对话框状态
     * 控制全局变量是否显示对话框
     */
    public static boolean getDialogFlag() {
        return dialogFlag;
    }

    public static boolean setDialogFlag(boolean flag) {
        return dialogFlag = flag;
    }

    private void initUmeng() {
        // Gives getMap_Umeng a fresh map on every SDK init, dropping any earlier "eventData".
        map_Umeng = new HashMap();
        UMConfigure.setLogEnabled(false);//是否打印
        UMConfigure.init(this, "YOUR_UMENG_APP_KEY", AppUtils.getMetaDataValue(this, "UMENG_CHANNEL"), UMConfigure.DEVICE_TYPE_PHONE, "");
        PlatformConfig.setWeixin("YOUR_WECHAT_APP_ID", "YOUR_WECHAT_APP_SECRET");
//        微信 appid appsecret
        PlatformConfig.setSinaWeibo("YOUR_WEIBO_APP_KEY", "YOUR_WEIBO_APP_SECRET", "http://sns.whalecloud.com");
//         新浪微博 appkey appsecret
        //禁用了统计页面、 需要调用MobclickAgent.onResume和 MobclickAgent.onPause
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.MANUAL);

    }


    /**
     * Returns one shared static map whose "eventData" entry is overwritten on each call, so
     * callers must use the result before the next call. Example value:
     * "UserId:42,PhoneNO:...,ActionDatetime:...,BrandName:...".
     */
    public static Map getMap_Umeng() {
        if (map_Umeng == null)
            map_Umeng = new HashMap();
        String eventData = "UserId:" + AppUtils.getUserId() +
            ",PhoneNO:" + AppUtils.getMobileNo() +
            ",ActionDatetime:" + DateUtils.getNowStringDate() +
            ",BrandName:" + ("APP01".equals("APP01") ? "Jaguar" : "Landrover");
        map_Umeng.put("eventData", eventData);
        return map_Umeng;
    }

    static Map map_Umeng;

    private void initJpush() {
        //极光推送
        JPushInterface.setDebugMode(false);
        //极光推送
        JPushInterface.init(this);     		// 初始化 JPush
        //小米token
        Log.e("initJpush", "2======miregid:" + MiPushClient.getRegId(getApplicationContext()));

        // Registers three notification layouts under builder ids 6, 7 and 8; a push that names one
        // of these ids is drawn with the matching layout.
        setStyleCustom3();
        setStyleCustom4();
        setStyleCustom5();

    }

    // 自定义通知样式: 6
    private void setStyleCustom3() {
        // The layout and view ids come from the push module's resources, while the icon comes from
        // this app's resources.
        CustomPushNotificationBuilder builder = new CustomPushNotificationBuilder(instances, com.alrarex.jpush.R.layout.customer_notitfication_layout3, com.alrarex.jpush.R.id.icon, com.alrarex.jpush.R.id.title, com.alrarex.jpush.R.id.text);

        // 指定定制的 Notification Layout
        builder.layoutIconDrawable = R.mipmap.img_portrait2;
        builder.developerArg0 = "developerArg3";
        JPushInterface.setPushNotificationBuilder(6, builder);
    }

    // 自定义通知样式: 7
    private void setStyleCustom4() {
        CustomPushNotificationBuilder builder = new CustomPushNotificationBuilder(instances, com.alrarex.jpush.R.layout.customer_notitfication_layout4, com.alrarex.jpush.R.id.icon, com.alrarex.jpush.R.id.title, com.alrarex.jpush.R.id.text);

        builder.layoutIconDrawable = R.drawable.conversation_group;
        builder.developerArg0 = "developerArg4";
        JPushInterface.setPushNotificationBuilder(7, builder);
    }

    // 自定义通知样式: 8
    private void setStyleCustom5() {
        CustomPushNotificationBuilder builder = new CustomPushNotificationBuilder(instances, com.alrarex.jpush.R.layout.customer_notitfication_layout5, com.alrarex.jpush.R.id.icon, com.alrarex.jpush.R.id.title, com.alrarex.jpush.R.id.text);

        builder.layoutIconDrawable = R.drawable.jpush_notification_ja_icon;
        builder.developerArg0 = "developerArg5";
        JPushInterface.setPushNotificationBuilder(8, builder);
    }

    /**
     * 用明文ak，sk初始化
     */
    private void initAccessTokenWithAkSk() {
        // Starts token fetching with the OCR key pair; the token returned to onResult is read but
        // not stored here.
        OCR.getInstance(this).initAccessTokenWithAkSk(new OnResultListener<AccessToken>() {
            @Override
            public void onResult(AccessToken result) {
                result.getAccessToken();
            }

            @Override
            public void onError(OCRError error) {
                error.printStackTrace();
                Log.i("xxx", " error.printStackTrace()==" + error.toString());
            }
        }, getApplicationContext(), "YOUR_BAIDU_OCR_API_KEY", "YOUR_BAIDU_OCR_SECRET_KEY");
    }


    private void initIm() {

        // TUIKit is started only in the main process, so secondary processes such as push services
        // do not start the IM stack again.
        if (SessionWrapper.isMainProcess(getApplicationContext())) {
            //初始化TUIKit，第二个参数为 IM SDK 应用 id
            TUIKit.init(this, 0, new ConfigHelper().getConfigs());
        }
    }

    /**
     * First step of the terms check. It fetches the dialog text, stores it in SPUtils and chains
     * to getAgreementContent. When a version was already accepted, it starts the SDKs and shows
     * the update dialog if the server version differs.
     */
    private void initDialogContent(BaseActivity activity) {
        AgreeManager agreeManager = new AgreeManager(activity);

        // beforeRequest opens a progress dialog; requestError closes it, and the success path
        // relies on getAgreementContent to close it.
        agreeManager.getDialogContent(new IBaseRequestCallBack() {
            @Override
            public void beforeRequest() {
                activity.showProgressDialog("");
            }

            @Override
            public void requestSuccess(ResponseData res, String tag) {
                // Started before the stored version is read below, so both requests are in flight
                // together and share the termsVersion and terrmsVersionRomote fields.
                getAgreementContent(activity);

                if (res != null && res.getObj() != null) {
                    UserTermsH5ByType userTermsH5ByType = (UserTermsH5ByType) res.getObj();

                    termsVersion = (String) SPUtils.get(activity, "termsVersion", "");
                    terrmsVersionRomote = ((UserTermsH5ByType) res.getObj()).getTermsVersion();

                    SPUtils.put(activity, "contentPrivacy", userTermsH5ByType.getTermsH5Content());
                    SPUtils.put(activity, "privacyTitle", getContent(userTermsH5ByType.getTermsTitle()));
                    SPUtils.put(activity, "TermDialogTitle", userTermsH5ByType.getTipsTitle());
                    SPUtils.put(activity, "TermDialogContent", getContent(userTermsH5ByType.getTipsH5Content()));
Log.d("12333","4 ");
                    // A non-empty stored version means consent was given earlier, so the SDKs
                    // start right away even if a newer version is about to be shown.
                    if (!termsVersion.equals("")) {
                        initThirdSdk();
                        // Example: stored "1.0" and remote "1.1" show the dialog; identical
                        // strings skip it.
                        if (!terrmsVersionRomote.equals(termsVersion)) {

                            if (termDialog != null) {
                                termDialog.dismiss();
                                termDialog = null;
                            }

                            termDialog = new TermDialog(activity, R.style.dialog, getContent(userTermsH5ByType.getTipsH5Content()), userTermsH5ByType.getTipsTitle(), getContent(userTermsH5ByType.getTermsH5Content()), getContent("隐私政策"), new TermDialog.OnCloseListener() {

                                @Override
                                public void onClick(Dialog dialog, boolean isAgree) {
                                    // Agreeing saves the new version locally; when
                                    // AppUtils.isNewLogin is true the version is also sent to the
                                    // server, and the result of that call is ignored.
                                    if (isAgree) {
                                        SPUtils.put(activity, "termsVersion", terrmsVersionRomote);

                                        if (AppUtils.isNewLogin()) {
                                            requestBean = new RequestBean();
                                            requestBean.addParams("id", AppUtils.getUserId());
                                            requestBean.addParams("termsVersion", terrmsVersionRomote);
                                            CommonModelImpl mCommonModelImpl = new CommonModelImpl();
                                            mCommonModelImpl.getDataFromHttp(RetrofitManager.getService().updateUserTermsVersionById(JLRApplication.getToken(), requestBean.getParam()), new IBaseRequestCallBack() {
                                                @Override
                                                public void beforeRequest() {

                                                }

                                                @Override
                                                public void requestSuccess(ResponseData res, String tag) {

                                                }

                                                @Override
                                                public void requestComplete() {

                                                }

                                                @Override
                                                public void requestError(Throwable e, String tag) {

                                                }
                                            }, "updateUserTermsVersionById", true);
                                        }
                                    } else {

                                        // Refusing closes every tracked activity and ends the
                                        // process, so the app cannot be used without agreeing; an
                                        // exception while closing is only printed and does not
                                        // block the exit.
                                        try {
                                            ActivityCollector.removeAllActivity();
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }

                                        System.exit(0);
                                    }
                                }
                            }).setPositiveButton("我同意").setNegativeButton("不同意并退出");
                            // A stored value of 2 skips the dialog once and resets the value to 1,
                            // so it appears on the next check.
                            if (PreferenceUtils.getInt(activity, "nextShow", 0) == 2) {
                                PreferenceUtils.putInt(activity, "nextShow", 1);
                            } else {
                                termDialog.show();
                                termDialog.setCancelable(false);
                                termDialog.setCanceledOnTouchOutside(false);
                            }


                        }
                    }
                }
            }

            @Override
            public void requestComplete() {

            }

            @Override
            public void requestError(Throwable e, String tag) {
                activity.closeProgressDialog();
            }
        });

    }

    /**
     * Starts every consent-gated SDK. It may run many times, from each agree and from each return
     * to the foreground, so the order here is the only order the SDKs see.
     */
    private void initThirdSdk() {
        initAccessTokenWithAkSk();
        initJpush();
        initUmeng();
        initIm();
        initJice();
    }

    private void initJice() {
        JiceSDK.getInstance(getApplicationContext(), new JiceConfig());
    }

    /**
     * Second step of the terms check. It stores the user-agreement text, shows the first-run
     * dialog when no version is stored, and fills in the links on the login and bind screens.
     */
    private void getAgreementContent(BaseActivity activity) {
        AgreeManager agreeManager = new AgreeManager(activity);
        agreeManager.getTermsContent(new IBaseRequestCallBack() {
            @Override
            public void beforeRequest() {
            }

            @Override
            public void requestSuccess(ResponseData res, String tag) {
                // A null response or null payload returns early, leaving the progress dialog to
                // requestComplete.
                if (res == null)
                    return;

                UserTermsH5ByType userTermsH5ByType = (UserTermsH5ByType) res.getObj();
                if (userTermsH5ByType == null)
                    return;

                SPUtils.put(activity, "contentAgree", getContent(userTermsH5ByType.getTermsH5Content()));
                SPUtils.put(activity, "AgreeTitle", userTermsH5ByType.getTermsTitle());
                // Empty means first run: the dialog shows both the privacy policy saved by
                // initDialogContent and the user agreement from this response.
                if (termsVersion.equals("")) {

                    if (termDialog != null) {
                        termDialog.dismiss();
                        termDialog = null;
                    }

                    termDialog = new TermDialog(activity, R.style.dialog, (String) SPUtils.get(activity, "TermDialogContent", ""), (String) SPUtils.get(activity, "TermDialogTitle", "")
                        , (String) SPUtils.get(activity, "contentPrivacy", ""), getContent("隐私政策"), getContent(userTermsH5ByType.getTermsH5Content())
                        , getContent("用户使用协议"), new TermDialog.OnCloseListener() {

                        @Override
                        public void onClick(Dialog dialog, boolean isAgree) {
                            if (isAgree) {
                                // Saves the remote version that initDialogContent stored in the
                                // shared field; the SDKs start right after, without waiting for a
                                // foreground change.
                                SPUtils.put(activity, "termsVersion", terrmsVersionRomote);
                                initThirdSdk();
                            } else {
                                try {
                                    ActivityCollector.removeAllActivity();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                                System.exit(0);
                            }
                        }
                    }).setPositiveButton("我同意").setNegativeButton("不同意并退出");
                    termDialog.show();
                    termDialog.setCancelable(false);
                    termDialog.setCanceledOnTouchOutside(false);

                }
                // Only these two screens have the R.id.tv_service view that is looked up below.
                if (activity instanceof LoginActivity || activity instanceof BindWXActivity) {
                    SpannableString ss = new SpannableString(getString(R.string.service_term));
                    // The offsets mark the link titles inside R.string.service_term: characters
                    // 11–17 for the privacy policy and 18–24 for the user agreement, six
                    // characters each. Editing that string means updating these ranges.
                    ss.setSpan(new CustomUrlSpan(activity, (String) SPUtils.get(activity, "contentPrivacy", ""), "隐私政策"), 11, 17, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    ss.setSpan(new CustomUrlSpan(activity, getContent(userTermsH5ByType.getTermsH5Content()), "用户使用协议"), 18, 24, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                    TextView tvService = activity.findViewById(R.id.tv_service);
                    tvService.setText(ss);
                    tvService.setMovementMethod(LinkMovementMethod.getInstance());
                }
            }

            @Override
            public void requestComplete() {
                // Closes the progress dialog that initDialogContent opened.
                activity.closeProgressDialog();
            }

            @Override
            public void requestError(Throwable e, String tag) {
                activity.closeProgressDialog();
            }
        });
    }


    /**
     * Turns the five basic HTML entities back into characters. "&amp;" is done last so that text
     * like "&amp;lt;" becomes "&lt;", not "<".
     */
    public String pattern(String text) {
        if (text != "") {
            return text.replaceAll("&quot;", "\"")
                .replaceAll("&apos;", "'")
                .replaceAll("&lt;", "<")
                .replaceAll("&gt;", ">")
                .replaceAll("&amp;", "&");
        } else {
            return text;
        }
    }

    /**
     * A null input becomes "", then percent-decoding runs before entity decoding. Example:
     * "%26lt%3Bp%26gt%3B" → "&lt;p&gt;" → "<p>".
     */
    private String getContent(String box) {
        return pattern(Uri.decode(box == null ? "" : box));
    }

    /**
     * Counts started minus stopped activities to detect moves between foreground and background,
     * reporting them to Tencent IM and restarting the SDKs once terms are accepted.
     */
    class StatisticActivityLifecycleCallback implements ActivityLifecycleCallbacks {
        // 所有已启动的 Activity 计数
        private boolean isChangingConfiguration;
        private int foregroundActivities = 0;

        // 除欢迎页和支付页外的 BaseActivity 计数
        private boolean isChangingConfiguration2;
        private int foregroundActivities2 = 0;

        /**
         * Holds the last started MysettingActivity; nothing in this class reads it.
         */
        private Activity myActivity;

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityStarted(Activity activity) {
            // Counted before the checks below, so the first visible activity makes the count 1.
            foregroundActivities++;
            // Re-read on every start because the dialogs may have changed the stored value since
            // the last start.
            termsVersion = (String) SPUtils.get(activity, "termsVersion", "");
            if (!termsVersion.equals(""))
                JPushInterface.setBadgeNumber(activity, 0);

            // A start that follows a stop caused by a configuration change, such as a rotation, is
            // not reported as entering the foreground.
            if (foregroundActivities == 1 && !isChangingConfiguration) {
                DemoLog.i(TAG, "application enter foreground");
                TIMManager.getInstance().doForeground(new TIMCallBack() {
                    @Override
                    public void onError(int code, String desc) {
                        DemoLog.e(TAG, "doForeground err = " + code + ", desc = " + desc);
                    }

                    @Override
                    public void onSuccess() {
                        DemoLog.i(TAG, "doForeground success");
                    }
                });
            }

            if (activity instanceof MysettingActivity) {
                myActivity = activity;
            }

            // Only BaseActivity screens other than the welcome and pay pages count here, so the
            // SDKs are not restarted from those two screens.
            if (activity instanceof BaseActivity && !(activity instanceof WelcomeActivity) && !(activity instanceof PayWebView)) {
                foregroundActivities2++;

                // Reaching 1 on this counter restarts the SDKs, but only when a terms version has
                // been stored.
                if (foregroundActivities2 == 1 && !isChangingConfiguration2) {
                    Log.e("测试app从后台回前台", "测试app从后台回前台");
                    if (!termsVersion.equals("")) {
                        initThirdSdk();
                    }
                }

                // Cleared after each start so only the start that immediately follows a
                // configuration-change stop is skipped.
                isChangingConfiguration2 = false;
            }
            isChangingConfiguration = false;
        }

        @Override
        public void onActivityResumed(Activity activity) {

        }

        @Override
        public void onActivityPaused(Activity activity) {

        }

        @Override
        public void onActivityStopped(Activity activity) {
            // The app badge is cleared on each stop, as on each start, but only once terms are
            // accepted.
            termsVersion = (String) SPUtils.get(activity, "termsVersion", "");

            if (!termsVersion.equals(""))
                JPushInterface.setBadgeNumber(activity, 0);

            foregroundActivities--;
            if (foregroundActivities == 0) {
                DemoLog.i(TAG, "application enter background");
                // The total unread count over all IM conversations is passed to doBackground as
                // the C2C unread count.
                int unread = 0;
                for (TIMConversation conversation : TIMManager.getInstance().getConversationList()) {
                    unread += conversation.getUnreadMessageNum();
                }
                TIMBackgroundParam param = new TIMBackgroundParam();
                param.setC2cUnread(unread);
                TIMManager.getInstance().doBackground(param, new TIMCallBack() {
                    @Override
                    public void onError(int code, String desc) {
                        DemoLog.e(TAG, "doBackground err = " + code + ", desc = " + desc);
                    }

                    @Override
                    public void onSuccess() {
                        DemoLog.i(TAG, "doBackground success");
                    }
                });
            }
            // Saved so the next onActivityStarted can tell a configuration-change restart from a
            // real return to the foreground.
            isChangingConfiguration = activity.isChangingConfigurations();
            // Every non-welcome activity decrements the second counter, including ones that did
            // not increment it at start, and sets "nextShow" to 1, so a later terms check shows
            // its dialog again.
            if (!(activity instanceof WelcomeActivity)) {
                PreferenceUtils.putInt(activity, "nextShow", 1);
                foregroundActivities2--;
                isChangingConfiguration2 = activity.isChangingConfigurations();
            }
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

        }

        @Override
        public void onActivityDestroyed(Activity activity) {

        }
    }


}
