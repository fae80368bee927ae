package com.capgemini.app.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindView;

import cn.jpush.android.api.JPushInterface;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.capgemini.app.api.RetrofitManager;
import com.capgemini.app.base.BaseActivity;
import com.capgemini.app.bean.CarBean;
import com.capgemini.app.bean.EventBusMsg_BindCarSucess;
import com.capgemini.app.bean.EventBusMsg_IndexTabChange;
import com.capgemini.app.bean.ImJIhuoBean;
import com.capgemini.app.bean.ImLoginInfoBean;
import com.capgemini.app.bean.ImTransparencyWorkshopVo;
import com.capgemini.app.bean.IndexBean;
import com.capgemini.app.bean.MarketBean;
import com.capgemini.app.bean.ReadMsgBean;
import com.capgemini.app.bean.ShowDialogBean;
import com.capgemini.app.bean.User;
import com.capgemini.app.bean.UserInfoBean;
import com.capgemini.app.presenter.HomePagePresenter;
import com.capgemini.app.ui.fragment.HomeActivityFragment;
import com.capgemini.app.ui.fragment.LoveCarFragment;
import com.capgemini.app.ui.fragment.MarketFragment;
import com.capgemini.app.ui.fragment.MyFragment;
import com.capgemini.app.util.ActivityCollector;
import com.capgemini.app.util.ToastUtil;
import com.capgemini.app.view.HomePageView;
import com.capgemini.app.widget.NoScrollViewPager;
import com.coder.zzq.mvp.ThreadMode;
import com.coder.zzq.version_updater.VersionUpdater;
import com.coder.zzq.version_updater.bean.IgnorePeriod;
import com.coder.zzq.version_updater.util.UpdateUtil;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.hjq.permissions.OnPermission;
import com.hjq.permissions.XXPermissions;
import com.bellatra.lrapp.JLRApplication;
import com.bellatra.lrapp.R;
import com.bellatra.lrapp.dialog.CommomDialog;
import com.bellatra.lrapp.dialog.CommomOnebuttonDialog;
import com.bellatra.lrapp.dialog.TermDialog;
import com.bellatra.lrapp.upgrade.ResponseData;
import com.bellatra.lrapp.utils.AnimationUtil;
import com.bellatra.lrapp.utils.AppUtils;
import com.bellatra.lrapp.utils.LogUtils;
import com.bellatra.lrapp.utils.SPUtils;
import com.bellatra.lrapp.utils.StatusBarUtils;
import com.bellatra.lrapp.utils.ToastUtils;
import com.alrarex.jpush.JpushUtil;
import com.alrarex.jpush.myjpush.PreferenceUtils;
import com.tortavo.base.bean.BaseBean;
import com.tortavo.base.bean.RequestBean;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMManager;
import com.tencent.qcloud.tim.demo.chat.ChatActivity;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.umeng.analytics.MobclickAgent;
import com.xiao.nicevideoplayer.NiceVideoPlayerManager;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 首页TAB
 */

public class HomePageActivity extends BaseActivity implements HomePageView {


    private LoveCarFragment loveCarFragment;
    private HomeActivityFragment homeActivityFragment;
    private MarketFragment marketFragment;
    private MyFragment myFragment;

    int index = 1;
    @BindView(R.id.myViewpage)
    NoScrollViewPager myViewpage;

    String notice = "1";

    @BindView(R.id.tablayout)
    TabLayout tablayout;
    @BindView(R.id.rel_guide)
    RelativeLayout rel_guide;

    private long mExitTime;

    HomePagePresenter presenter;
    private MessageReceiver mMessageReceiver;
    RequestBean requestBean;

    public static final String MESSAGE_RECEIVED_ACTION = "com.example.jpushdemo.MESSAGE_RECEIVED_ACTION";
    public static final String KEY_TITLE = "title";
    public static final String KEY_MESSAGE = "message";
    public static final String KEY_EXTRAS = "extras";

    @BindView(R.id.rl_dialog)
    RelativeLayout rlDialog;
    @BindView(R.id.iv_bg)
    ImageView mIvBg;
    @BindView(R.id.iv_del)
    ImageView mIvDel;
    private ImTransparencyWorkshopVo transparencyWorkshopVo;

    private Disposable mDisposable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = new HomePagePresenter(this);
        getLifecycle().addObserver(presenter);
        requestBean = new RequestBean();
        hideActionbar();
        initData();
        registerMessageReceiver();
        intViewPagerFragment();
        handleOpenClick();
        getIndexInfo(false);
        getActivityList();
        if(AppUtils.isNewLogin()){
            updateUserCars();
            homeActivityFragment.updateHead();
            marketFragment.updateHead();
            getRedisUserUnReadMsg();
            getPersonList();
        }
        if (AppUtils.isLanAndJa()) {
            StatusBarUtils.setAndroidNativeLightStatusBar(activity, true);
        }

        Log.e("xxx", "JLRApplication.getDialogFlag()---" + JLRApplication.getDialogFlag());
        if (JLRApplication.getDialogFlag()) {
            getFwByAppType();
        }


        /**
         * 有透明的车间消息进入应用
         */
        String imJpush = JpushUtil.getExtras(getIntent());
        if (TextUtils.isEmpty(imJpush)) {
            Log.e(HomePageActivity.TAG, "ImJpush");
            if ((getIntent().getIntExtra("ImJpush", -1) == 1)) {
                Log.e(HomePageActivity.TAG, "ImJpush==1");
                toImIntent(getIntent().getStringExtra("ImTransparencyWorkshopVo"));
            }
        } else {
            try {
                Log.e(HomePageActivity.TAG, "jpush");
                toImIntent(JpushUtil.getObject(imJpush).toString());
            } catch (Exception e) {
            }
        }


        RetrofitManager.getService().versionCheck(
                JLRApplication.getToken(),
                "2", UpdateUtil.getLocalVersionCode() + "", "APP01").compose(ThreadMode.ioToMainThread())
                .subscribe(new Observer<ResponseData>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mDisposable = d;
                    }

                    @Override
                    public void onNext(ResponseData responseDataModel) {
                        VersionUpdater
                                .builder()
                                .remoteVersionCode(responseDataModel.getObj().getVersionCode())
                                .remoteVersionName(responseDataModel.getObj().getVersionNum())
                                .remoteVersionDesc(responseDataModel.getObj().getUpdateText())
                                .remoteApkUrl(responseDataModel.getObj().getPackageUrl())
                                .forceUpdate(responseDataModel.getObj().getForce().intValue() == 1)
                                .updateCondition((current, remote) -> TextUtils.equals(responseDataModel.getObj().getRemindUser(), "1"))//远程=="1"的显示
                                .ignorePeriod(IgnorePeriod.create().days(responseDataModel.getObj().getWaitNum()).combine())
                                .observer(HomePageActivity.this)
                                .build()
                                .autoCheck();
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 处理极光推送通知点击，按jumpType跳转
     */
    private void handleOpenClick() {
        if (!flagIntent) {
            return;
        }
        int isAppAlive = JpushUtil.isAppAlive(activity);
        String jpushId = null;
        if(getIntent().getData()!=null){
            jpushId =getIntent().getData().toString();
        };
        if(TextUtils.isEmpty(jpushId) &&getIntent().getExtras()!=null){
            jpushId=getIntent().getExtras().getString("JMessageExtra");
        }
        if (TextUtils.isEmpty(jpushId) ) {
            return;
        }

        try {
            JSONObject oj = new JSONObject(jpushId);
            JSONObject extras = new JSONObject(oj.optString("n_extras"));
            JSONObject androidNotification_extras_key = new JSONObject(extras.getString("androidNotification_extras_key"));
            String jumpType = androidNotification_extras_key.getString("jumpType");
            flagIntent = false;
            Intent intentjpush = null;

            switch (jumpType) {

                case "JPUSHTYPE02":
                    intentjpush = new Intent(activity, WebViewShowActivity.class);
                    intentjpush.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intentjpush.putExtra("url", "http://app.brand.example/#/message-center?activeTab=1");
                    startActivity(intentjpush);
                    break;
                case "JPUSHTYPE03":
                    intentjpush = new Intent(activity, WorkshopActivity.class);
                    intentjpush.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intentjpush);
                    break;
                case "JPUSHTYPE04":
                    intentjpush = new Intent(activity, MyCouponActivity.class);
                    Log.e(TAG, "JPUSHTYPE04");
                    intentjpush.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    startActivity(intentjpush);
                    break;
                case "JPUSHTYPE05":
                    if (!androidNotification_extras_key.isNull("paramData")) {
                        JSONObject paramData = androidNotification_extras_key.getJSONObject("paramData");
                        if (!paramData.isNull("Activity_Id")) {
                            int Activity_Id = paramData.getInt("Activity_Id");
                            String Activity_Block = paramData.getString("Activity_Block");
                            intentjpush = new Intent(activity, ActivityDetailsActivity.class);
                            intentjpush.putExtra("topicId", Activity_Id + "");
                            intentjpush.putExtra("activity_Block", Activity_Block);
                            intentjpush.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intentjpush);
                        }
                    }
                    break;
                case "JPUSHTYPE06":
                    if (!androidNotification_extras_key.isNull("paramData")) {
                        JSONObject paramData = androidNotification_extras_key.getJSONObject("paramData");
                        intentjpush = new Intent(activity, HomePageActivity.class);
                        intentjpush.putExtra("ImTransparencyWorkshopVo", paramData.toString());
                        intentjpush.putExtra("ImJpush", 1);
                        intentjpush.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intentjpush);
                    }

                    break;
                case "JPUSHTYPE07":
                    if (!androidNotification_extras_key.isNull("paramData")) {
                        JSONObject paramData = androidNotification_extras_key.getJSONObject("paramData");
                        intentjpush = new Intent(activity, MyPayActivity.class);
                        intentjpush.putExtra("hasNew", paramData.getString("hasNew"));
                        intentjpush.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intentjpush);
                    }

                    break;
                case "JPUSHTYPE08":
                    intentjpush = new Intent(activity, MyCouponActivity.class);
                    intentjpush.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intentjpush);
                    break;
                case "JPUSHTYPE09":
                    if (!androidNotification_extras_key.isNull("paramData")) {

                        JSONObject paramData = androidNotification_extras_key.getJSONObject("paramData");
                        if (!paramData.isNull("orderId")) {
                            intentjpush = new Intent(activity, RoadHelpActivity.class);
                            intentjpush.putExtra("id", paramData.getString("orderId"));
                            intentjpush.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intentjpush);
                        }
                    }


                    break;
                case "JPUSHTYPE10":
                    intentjpush = new Intent(activity, MysettingActivity.class);
                    intentjpush.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    PreferenceUtils.putInt(this.activity, "nextShow", 2);
                    startActivity(intentjpush);
                    break;

                default:
                    // 未知类型时，仅在app存活状态为2时打开首页
                    if (isAppAlive != 2) {
                        break;
                    } else {
                        intentjpush = new Intent(activity, HomePageActivity.class);
                        intentjpush.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intentjpush);

                    }
            }
        } catch (JSONException e) {
        }


    }

    /**
     * 加载h5的activity
     */
    private void loadH5ToActivity() {
        Intent intent = getIntent();
        if (Intent.ACTION_VIEW.equals(intent.getAction())) {
            Uri uri = intent.getData();
            if (uri != null) {
                String tab = uri.getQueryParameter("tab");
                intent.setData(null);
                if ("bindCars".equals(tab)) {
                    if (AppUtils.isLogin(activity)) {
                        AnimationUtil.openActivity(activity, new Intent(activity, BindCarActivity.class));
                    }
                } else {
                    if (AppUtils.isLogin(activity) && AppUtils.isBindCar(activity)) {
                        AnimationUtil.openActivity(activity, VehicleBookingActivity.class);
                    }
                }
            }
        }
    }

    public String pattern(String src) {
        if (src != "") {
            src = src.replaceAll("&quot;", "\"");
            src = src.replaceAll("&apos;", "'");
            src = src.replaceAll("&lt;", "<");
            src = src.replaceAll("&gt;", ">");
            src = src.replaceAll("&amp;", "&");
        }
        return src;
    }

    private String getContent(String str) {
        if (str == null) {
            str = "";
        }
        /**
         * 先转码
         */
        String content = Uri.decode(str);

        return pattern(content);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_home_page;
    }

    @Override
    public void initView() {
        EventBus.getDefault().register(activity);
    }

    CommomOnebuttonDialog dialog;

    private void getVersion() {
        try {
            if ((int) SPUtils.get(activity, "version_Ad", 40070) > 40070) {
                String upStr = "\n享非凡，星驰新版APP" + ("APP01".equals("APP01") ? "豹速" : "御风") + "而至\n";
                dialog = new CommomOnebuttonDialog(activity, R.style.dialog, upStr, "", new CommomOnebuttonDialog.OnCloseListener() {
                    @Override
                    public void onClick(Dialog dialog, boolean confirm) {
                        Uri uri = Uri.parse("market://details?id=" + getPackageName());
                        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                        goToMarket.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(goToMarket);
                        dialog.dismiss();
                    }
                }).setPositiveButton("去更新");
                //不是手动关闭的话程序关闭,
                dialog.setOnCancelListener(dialog -> finish());
                dialog.show();
            } else {
                AppUtils.isbindingMobile(activity);//判断手机号绑定
            }
        } catch (Exception e) {

        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        getVersion();
        handleOpenClick();
        SPUtils.put(this, "isForeground", true);
        MobclickAgent.onResume(activity);

    }

    @Subscribe
    public void onEventMainThread(EventBusMsg_BindCarSucess bean) {
        if (AppUtils.isNewLogin() && TextUtils.isEmpty(bean.getType())) {
            updateUserCars();
        }
    }

    @Subscribe
    public void onEventMainThread(EventBusMsg_IndexTabChange bean) {
        changeTabSel(bean.getIndex());

    }

    boolean flagIntent = true;


    @Override
    protected void onPause() {
        super.onPause();
        SPUtils.put(activity, "isForeground", false);
        MobclickAgent.onPause(activity);
    }

    @Override
    protected void onDestroy() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }

        handler.removeCallbacksAndMessages(null);
        LocalBroadcastManager.getInstance(activity).unregisterReceiver(mMessageReceiver);
        EventBus.getDefault().unregister(activity);
        super.onDestroy();
        if (mDisposable != null) {
            mDisposable.dispose();
        }
    }

    /**
     * 隐藏标题
     */
    private void hideActionbar() {
        try {
            getSupportActionBar().hide();
        } catch (Exception e) {
            LogUtils.error(e.getMessage());
        }
    }

    private void initData() {
        myViewpage.setNoScroll(true);
        myViewpage.setOffscreenPageLimit(4);
        getImeiAndSubmitJPushRegistrationID();

        //首次进入时显示引导页
        if ((int) SPUtils.get(getApplicationContext(), "isNotFirst", -1) == 0) {
            ImageView imageView = (ImageView) findViewById(R.id.iv_guide_top);
            if ("APP01".equals("APP01")) {
                imageView.setVisibility(View.INVISIBLE);
            } else {
                imageView.setVisibility(View.VISIBLE);
            }
            rel_guide.setVisibility(View.VISIBLE);
            rel_guide.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
            findViewById(R.id.tv_guide_ok).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    rel_guide.setVisibility(View.GONE);
                }
            });
            SPUtils.put(getApplicationContext(), "isNotFirst", 1);
        } else {
            rel_guide.setVisibility(View.GONE);
        }
    }

    private void jumpIm(Intent intent) {
        Log.e("homepage", "jpush >> im1");
        if ((intent.getIntExtra("ImJpush", -1) == 1)) {
            Log.e("homepage", "jpush >> im2");
            toImIntent(intent.getStringExtra("ImTransparencyWorkshopVo"));
        } else {
            String imJpush = JpushUtil.getExtras(intent);
            Log.e("homepage", "jpush >> im3" + imJpush);
            if (!TextUtils.isEmpty(imJpush)) {
                try {
                    Log.e("homepage", "jpush >> im4");
                    toImIntent(JpushUtil.getObject(imJpush).toString());
                } catch (Exception e) {
                }
            }

            setIntent(intent);

            getImeiAndSubmitJPushRegistrationID();

            String flag = getIntent().getStringExtra("index");
            String service = getIntent().getStringExtra("service");

            if (!TextUtils.isEmpty(flag)) {
                Log.e("xxx", "Integer.parseInt(flag)===" + Integer.parseInt(flag));
                defaultTabSel(Integer.parseInt(flag), service);
            }
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        flagIntent = true;
        jumpIm(intent);
    }

    private void getImeiAndSubmitJPushRegistrationID() {
        String imei = "";
        try {
            TelephonyManager telephonyManager = (TelephonyManager) getApplication().getSystemService(TELEPHONY_SERVICE);
            if (ActivityCompat.checkSelfPermission(
                    this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                return;
            }
            imei = telephonyManager.getDeviceId();
            if (imei == null) {
                imei = android.provider.Settings.Secure.getString(JLRApplication.getInstance().getContentResolver(),
                        android.provider.Settings.Secure.ANDROID_ID);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            submitJPushRegistrationID(imei);
        }
    }


    @Override
    protected void onRestart() {
        super.onRestart();
        if (AppUtils.isNewLogin()) {
            updateUserCars();
            homeActivityFragment.updateHead();
            marketFragment.updateHead();
            getPersonList();
        }
    }

    private void updateUserCars() {
        requestBean.addParams("userId", AppUtils.getUserId());
        requestBean.addParams("appType", "APP01");
        requestBean.addParams("displayStart", 1);
        requestBean.addParams("displayLength", 20);
        presenter.userIdQuery(requestBean, false);
    }

    private void getActivityList() {
        requestBean.addParams("userId", AppUtils.getUserId());
        requestBean.addParams("searchTitle", "");
        requestBean.addParams("appType", "APP01");
        presenter.activityList(requestBean, false);
    }

    @Override
    public void loadDataSuccess(CarBean.CarBeanBig carBigDto) {
        JLRApplication.getInstance().setCars(carBigDto);
        loveCarFragment.refresh();
        EventBus.getDefault().post(new EventBusMsg_BindCarSucess("local"));
    }

    @Override
    public void loadDataError(String errorMsg) {
        Log.e("xxx", "response==" + errorMsg);
    }

    private void getRedisUserUnReadMsg() {
        requestBean.addParams("userId", AppUtils.getUserId());
        presenter.getRedisUserUnReadMsg(requestBean, false);
    }

    @Override
    public void redisUserUnReadMsgResult(ReadMsgBean readMsgBean) {
        if (null != readMsgBean) {
            int msgNum = readMsgBean.getActivityMsg() + readMsgBean.getCommentMsg()
                    + readMsgBean.getGiftMsg() + readMsgBean.getLetterMsg()
                    + readMsgBean.getPraiseMsg() + readMsgBean.getShowCarMsg();
            ImTransparencyWorkshopVo imTransparencyWorkshopVo = readMsgBean.getTransparencyWorkshopVo();
            if (loveCarFragment != null && loveCarFragment.getActivity() != null) {
                if (imTransparencyWorkshopVo == null) {
                    SPUtils.put(JLRApplication.getInstance(), "isShowIm", false);
                } else {
                    setTransparencyWorkshopVo(imTransparencyWorkshopVo);
                    SPUtils.put(JLRApplication.getInstance(), "isShowIm", true);
                }
                ((BaseActivity) (ActivityCollector.getTopActivity())).imViewChange();
            }
            setFlag(msgNum > 0);
        }
        handler.sendEmptyMessageDelayed(0,150000);
    }

    @Override
    public void redisUserUnReadMsgError(String message) {
        handler.sendEmptyMessageDelayed(0,150000);
    }

    public ImTransparencyWorkshopVo getTransparencyWorkshopVo() {
        return transparencyWorkshopVo;
    }

    public void setTransparencyWorkshopVo(ImTransparencyWorkshopVo transparencyWorkshopVo) {
        this.transparencyWorkshopVo = transparencyWorkshopVo;
    }

    public void getPersonList() {
        requestBean.addParams("userId", AppUtils.getUserId());
        requestBean.addParams("appType", "APP01");
        presenter.personalList(requestBean, false);
    }

    @Override
    public void personalListResult(UserInfoBean userInfoBean) {
        if (null != userInfoBean) {
            AppUtils.setGender(this, userInfoBean.getSex());
            if (!TextUtils.isEmpty(userInfoBean.getEmailAddress())) {
                User user = JLRApplication.getInstance().getUser_2();
                if (user != null && user.getAuthInfo() != null) {
                    user.getAuthInfo().setEmailAddress(userInfoBean.getEmailAddress());
                }
                JLRApplication.getInstance().setUser(user);
            }
        }
    }

    @Override
    public void personalListError(String message) {
        Log.e("xxx", "response==" + message);
    }

    private void getFwByAppType() {
        requestBean.addParams("userId", AppUtils.getUserId());
        requestBean.addParams("appType", "APP01");
        presenter.getFwByAppType(requestBean, false);
    }

    @Override
    public void getFwByAppTypeResult(ShowDialogBean showDialogBean) {
        JLRApplication.setDialogFlag(false);
        if (null != showDialogBean) {
            showDialogView(showDialogBean);
        }
    }

    public void getIndexInfo(boolean isLogin) {
        requestBean = new RequestBean();
        requestBean.addParams("userId", AppUtils.getUserId());
        requestBean.addParams("appType", "APP01");
        presenter.indexHome(requestBean, isLogin);
    }

    @Override
    public void indexResult(IndexBean indexBean) {
        loveCarFragment.finishRefresh();
        loveCarFragment.setIndexInfo(indexBean);
    }

    @Override
    public void indexError(String message) {
        loveCarFragment.finishRefresh();
        Log.e("xox", message);
    }

    @Override
    public void getFwByAppTypeError(String message) {
        Log.e("xxx", "response==" + message);
    }

    private void showDialogView(ShowDialogBean showDialogBean) {
        Glide.with(activity).asBitmap().load(showDialogBean.getUploadPicUrl()).into(new BitmapImageViewTarget(mIvBg) {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                rlDialog.setBackgroundResource(R.color.color_guide);
                mIvDel.setVisibility(View.VISIBLE);
                super.onResourceReady(resource, transition);
            }
        });

        mIvBg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rlDialog.setVisibility(View.GONE);
                Intent intent = new Intent(activity, ActivityDetailsActivity.class);
                intent.putExtra("topicId", showDialogBean.getTopicId() + "");
                intent.putExtra("publishComment", "1");
                AnimationUtil.openActivity(activity, intent);
            }
        });
        mIvDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rlDialog.setVisibility(View.GONE);
            }
        });
        rlDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rlDialog.setVisibility(View.GONE);
            }
        });
        rlDialog.setVisibility(View.VISIBLE);
    }

    //app消息提示
    public void setFlag(boolean flag) {
        marketFragment.setFlag(flag);
        loveCarFragment.setFlag(flag);
    }


    public void defaultTabSel(int index, String service) {
        changeTabSel(index);
    }

    private void changeTabSel(int index) {
        Log.e("homepage", "jpush >> im4");
        myViewpage.setCurrentItem(index);
        tablayout.getTabAt(index).select();
    }

    /**
     * viewPager适配器
     * getItem  每个页面的显示
     * getCount  tab的个数
     */
    class FragmentAdapter extends FragmentPagerAdapter {
        public FragmentAdapter(FragmentManager fm) {
            super(fm);
            loveCarFragment = findRestored(fm, 0) instanceof LoveCarFragment ? (LoveCarFragment) findRestored(fm, 0) : new LoveCarFragment();
            homeActivityFragment = findRestored(fm, 1) instanceof HomeActivityFragment ? (HomeActivityFragment) findRestored(fm, 1) : new HomeActivityFragment();
            marketFragment = findRestored(fm, 2) instanceof MarketFragment ? (MarketFragment) findRestored(fm, 2) : new MarketFragment();
            myFragment = findRestored(fm, 3) instanceof MyFragment ? (MyFragment) findRestored(fm, 3) : new MyFragment();
        }

        private Fragment findRestored(FragmentManager fm, int position) {
            return fm.findFragmentByTag("android:switcher:" + myViewpage.getId() + ":" + position);
        }

        @Override
        public Fragment getItem(int position) {
            Fragment fragment = null;
            switch (position) {
                case 0:
                    fragment = loveCarFragment;
                    break;
                case 1:
                    fragment = homeActivityFragment;
                    break;
                case 2:
                    fragment = marketFragment;
                    break;
                case 3:
                    fragment = myFragment;
                    break;
            }
            return fragment;
        }

        @Override
        public int getCount() {
            return 4;
        }
    }


    //TAB点击事件
    private View.OnClickListener mTabOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int position = (int) v.getTag();
            if (position == myViewpage.getCurrentItem()) {
                return;
            }
            if (3 == position && !AppUtils.isNewLogin()) {
                CommomDialog commomOnekeyDialog = new
                        CommomDialog(activity, R.style.dialog, "您还没有登录哦", null, new CommomDialog.OnCloseListener() {
                    @Override
                    public void onClick(Dialog dialog, boolean confirm) {
                        if (confirm) {
                            defaultTabSel(1, "");
                            AnimationUtil.openActivity(activity, LoginActivity.class);
                        }
                        dialog.dismiss();
                    }
                }).setPositiveButton("去登录").setNegativeButton("知道了");
                commomOnekeyDialog.show();
                return;
            }
            index = position;
            myViewpage.setCurrentItem(position);
        }
    };


    /**
     * 初始化fragment
     */
    private void intViewPagerFragment() {
        FragmentAdapter adapter = new FragmentAdapter(getSupportFragmentManager());
        myViewpage.setAdapter(adapter);
        tablayout.addTab(tablayout.newTab().setCustomView(tab_icon(R.drawable.home_car_select, "爱车")));
        tablayout.addTab(tablayout.newTab().setCustomView(tab_icon(R.drawable.home_activity_select, "精选")));
        tablayout.addTab(tablayout.newTab().setCustomView(tab_icon(R.drawable.home_mkt_select, "探索")));
        tablayout.addTab(tablayout.newTab().setCustomView(tab_icon(R.drawable.home_my_select, "我的")));

        for (int i = 0; i < tablayout.getTabCount(); i++) {
            TabLayout.Tab tab = tablayout.getTabAt(i);
            if (null != tab && null != tab.getCustomView()) {
                View tabView = (View) tab.getCustomView().getParent();
                tabView.setTag(i);
                tabView.setOnClickListener(mTabOnClickListener);
            }
        }
        tablayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                Log.e("xxx", "tab.getPosition()1111==" + tab.getPosition());
                TextView textView = tab.getCustomView().findViewById(R.id.tab_text);
                textView.setTextColor(getResources().getColor(R.color.text_select));
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                Log.e("xxx", "tab.getPosition()2222==" + tab.getPosition());
                TextView textView = tab.getCustomView().findViewById(R.id.tab_text);
                textView.setTextColor(getResources().getColor(R.color.color_cbcbcb));
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        defaultTabSel(index, "");
    }

    /**
     * 设置tab图片
     */
    private View tab_icon(int imageid, String text) {
        View tab = LayoutInflater.from(activity).inflate(R.layout.custom_tab, null);
        ImageView imageview = (ImageView) tab.findViewById(R.id.tabicon);
        TextView tv = (TextView) tab.findViewById(R.id.tab_text);
        tv.setText(text);
        imageview.setBackgroundResource(imageid);
        return tab;
    }


    /**
     * 返回键：先交给视频播放器处理，在"我的"页时回到精选页，否则退出
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            if (NiceVideoPlayerManager.instance().onBackPressd()) {
                return true;
            } else {
                if (myViewpage.getCurrentItem() == 3) {
                    myViewpage.setCurrentItem(1);
                    tablayout.setVisibility(View.VISIBLE);
                    return true;
                }
                exit();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }


    /**
     * 退出程序
     */
    public void exit() {
        if ((System.currentTimeMillis() - mExitTime) > 2000) {
            ToastUtils.showShort(activity, "再按一次退出程序");
            mExitTime = System.currentTimeMillis();
        } else {
            finish();
            System.exit(0);
        }
    }

    @Override
    public void showProgress() {
        showProgressDialog("");
    }

    @Override
    public void disimissProgress() {
        closeProgressDialog();
    }


    //提交极光registrationId
    private void submitJPushRegistrationID(String iMEI) {
        boolean isJpush = (boolean) SPUtils.get(activity, "isJpush", false);
        if (isJpush) {
            return;
        }
        requestBean.addParams("userId", AppUtils.getUserId());
        requestBean.addParams("appType", "APP01");
        requestBean.addParams("jpushRegistrationId", JPushInterface.getRegistrationID(activity));
        requestBean.addParams("appOperationSys", "android");
        requestBean.addParams("deviceNumber", JPushInterface.getUdid(activity));
        presenter.submitJPushRegistrationID(requestBean, false);
    }

    /**
     * 提交注册id返回
     *
     * @param baseBean
     */
    @Override
    public void submitJPushRegistrationIDResult(BaseBean baseBean) {
        SPUtils.put(activity, "isJpush", true);
    }

    @Override
    public void activityListResult(List<MarketBean> marketBeanList) {
        if (null != marketBeanList && marketBeanList.size() > 0) {
            marketFragment.setData(marketBeanList);
        }
    }

    //返回后的动作
    @Override
    public void onBackPressed() {
        if (myViewpage.getCurrentItem() == 3) {
            Intent intent = new Intent(activity, WebViewShowActivity.class);
            intent.putExtra("url", "http://app.brand.example/#/online400/chat-online");

            AnimationUtil.openActivity(activity, intent);
            myViewpage.setCurrentItem(1);
            tablayout.setVisibility(View.VISIBLE);
        }


    }

    //for receive customer msg from jpush server
    public void registerMessageReceiver() {
        mMessageReceiver = new MessageReceiver();
        IntentFilter filter = new IntentFilter();
        filter.setPriority(1000);
        filter.addAction(MESSAGE_RECEIVED_ACTION);
        LocalBroadcastManager.getInstance(activity).registerReceiver(mMessageReceiver, filter);
    }

    public class MessageReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                if (MESSAGE_RECEIVED_ACTION.equals(intent.getAction())) {
                    String messge = intent.getStringExtra(KEY_MESSAGE);
                    String extras = intent.getStringExtra(KEY_EXTRAS);
                    StringBuilder showMsg = new StringBuilder();
                    showMsg.append(KEY_MESSAGE + " : " + messge + "\n");
                }
            } catch (Exception e) {
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            getPersonList();
        }
    }


    public static final String TAG = HomePageActivity.class.getCanonicalName();

    /**
     * 跳转IM页面
     *
     * @param ImTransparencyWorkshopVo
     */
    private void toImIntent(String ImTransparencyWorkshopVo) {
        if (TextUtils.isEmpty(ImTransparencyWorkshopVo)) {
            return;
        }
        Log.e("homepage", "jpush >> im5");
        try {
            Log.e(TAG, "transparencyWorkshopVo");
            ImTransparencyWorkshopVo transparencyWorkshopVo = new Gson().fromJson(ImTransparencyWorkshopVo, ImTransparencyWorkshopVo.class);
            if (transparencyWorkshopVo != null) {
                Log.e("homepage", "jpush >> im6");
                Log.e(TAG, "transparencyWorkshopVo is un null to im");
                toIm(transparencyWorkshopVo);
            }
        } catch (Exception e) {
            Log.e("homepage", "jpush >> im54"+e.getMessage());
        }
    }


    @Override
    public void ImLoginInfoBeanReuslt(ImLoginInfoBean imLoginInfoBean) {
        if (imLoginInfoBean != null && imLoginInfoBean.getImCustomerVo() != null) {
            Log.e(TAG, "登录 imLoginInfoBean !=null login ");
            //登录
            login(imLoginInfoBean.getImCustomerVo().getCustomerImId(),
                    imLoginInfoBean.getImCustomerVo().getUserSig());
        } else {
            closeProgressDialog();
            Log.e(TAG, "登录 imLoginInfoBean null return");
        }

    }

    @Override
    public void ImLoginInfoBeanReuslt(String errorm) {
        Log.e(TAG, "登录 失败 提示: " + errorm);
        closeProgressDialog();
        ToastUtil.showToast(JLRApplication.getInstance(), "" + errorm);
    }

    @Override
    public void activeTransparencyWorkResult(ImJIhuoBean imJIhuoBean) {
        closeProgressDialog();
        Log.e(TAG, "激活聊天室成功 进入群聊");
        startChatActivity(imRoomId, workshopDesc, vin, orderId, imJIhuoBean.getWorkshopStatus());
    }

    @Override
    public void activeTransparencyWorkFail(BaseBean baseBean) {
        closeProgressDialog();
        Log.e(TAG, "激活聊天室失败 WorkshopActivity");
        AnimationUtil.openActivity(activity, WorkshopActivity.class);
    }


    /**
     * 请求im失败统计
     */
    int loginCount = 0;

    /**
     * 登录IM
     *
     * @param customerImId
     * @param userSig
     */
    private void login(String customerImId, String userSig) {
        Log.e(TAG, "TUIKit.login");
        TUIKit.login(customerImId, userSig, new IUIKitCallBack() {
            @Override
            public void onError(String module, final int errCode, final String errMsg) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
//                        登录失败
                        if (loginCount >= 2) {
                            Log.e(TAG, "TUIKit.login Error loginCount>=2" + errMsg);
                            com.tencent.qcloud.tim.uikit.utils.ToastUtil.toastLongMessage(errCode, errMsg);
                            loginCount = 0;
                            return;
                        }
                        Log.e(TAG, "重新登录presenter.customerUserLogin");
                        loginCount++;
                        requestBean.addParams("userId", AppUtils.getUserId());
                        presenter.customerUserLogin(requestBean, false);
                    }
                });
            }

            @Override
            public void onSuccess(Object data) {
//                登录成功
                activeTransparencyWork(roomId);
            }
        });
    }

    private void startChatActivity(String imRoomId, String desc, String vin, String orderId, String workshopStatus) {
        XXPermissions.with(activity).permission(Manifest.permission.CAMERA
                , Manifest.permission.WRITE_EXTERNAL_STORAGE
                , Manifest.permission.RECORD_AUDIO).request(new OnPermission() {
            @Override
            public void hasPermission(List<String> granted, boolean isAll) {
                ChatInfo info = new ChatInfo();
                info.setType(TIMConversationType.Group);
                info.setId(imRoomId);
                info.setChatName("掌上车间");
                Intent intent = new Intent(JLRApplication.getInstance(), ChatActivity.class);
                intent.putExtra("chatInfo", info);
                intent.putExtra("vin", vin);
                intent.putExtra("roomId", roomId);
                intent.putExtra("orderId", orderId);
                intent.putExtra("isEdit", workshopStatus.equals("20") ? true : false);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                JLRApplication.getInstance().startActivity(intent);
            }

            @Override
            public void noPermission(List<String> denied, boolean quick) {
            }
        });
    }

    public void clickIm() {
        showProgressDialog("");
        toIm(getTransparencyWorkshopVo());
    }

    String imRoomId = "";
    String vin = "";
    String workshopDesc = "";
    String roomId = "";
    String orderId = "";

    /**
     * 跳转透明的车间
     *
     * @param transparencyWorkshopVo
     */
    public void toIm(ImTransparencyWorkshopVo transparencyWorkshopVo) {
        if (transparencyWorkshopVo == null) {
            return;
        }
        setImData(transparencyWorkshopVo.getWorkshopNo(), transparencyWorkshopVo.getVin(),
                transparencyWorkshopVo.getWorkshopDesc(), transparencyWorkshopVo.getId() + "", transparencyWorkshopVo.getOrderId() + "");

        if (TIMManager.getInstance().getLoginUser() == null) {
            Log.e(TAG, "getLoginUser==null 登录IM");
            requestBean.addParams("userId", AppUtils.getUserId());
            presenter.customerUserLogin(requestBean, false);
        } else {
            Log.e(TAG, "getLoginUser!+null 激活聊天");
            activeTransparencyWork(roomId);
        }
    }

    //保存进入IM所需的数据
    private void setImData(String workshopNo, String vin, String workshopDesc, String roomid, String orderId) {
        this.imRoomId = workshopNo;
        this.vin = vin;
        this.workshopDesc = workshopDesc;
        this.roomId = roomid + "";
        this.orderId = orderId;
    }

    /**
     * 激活IM
     *
     * @param roomId
     */
    private void activeTransparencyWork(String roomId) {
        Log.e(TAG, "激活聊天 RoomID:" + roomId);
        RequestBean requestBean = new RequestBean();
        requestBean.addParams("userId", AppUtils.getUserId());
        requestBean.addParams("roomId", roomId);
        presenter.activeTransparencyWork(requestBean, false);
    }

    public List<String> listCode = new ArrayList<>();


    String terrmsVersionRomote;
    String termsVersion;

    @Override
    public void updateUserTermsVersionByIdErrorResult(String errorMsg) {
    }

    @Override
    public void updateUserTermsVersionByIdResult(BaseBean baseBean) {

    }

    TermDialog termDialog;

    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    if (AppUtils.isNewLogin()) {
                        getRedisUserUnReadMsg();
                    }
            }
            super.handleMessage(msg);
        }
    };

}
