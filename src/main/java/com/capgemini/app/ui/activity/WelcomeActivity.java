/*
 * Runs the launch screen. It fetches the privacy-policy and user-agreement texts and asks for
 * consent when the stored accepted terms version is empty or differs from the server's. It then
 * shows a guide pager and a skippable countdown over a boot ad before opening the home or login
 * screen. onCreate calls initDialogContent, whose success handler also starts getAgreementContent,
 * and their callbacks post message 2 (guide pager, cached ad URL, dealer request, push setup) and
 * message 1 (countdown) to mHandler. Steps share state through SPUtils keys such as termsVersion,
 * url_Ad and duration_Ad, and declining the terms ends the process.
 */
package com.capgemini.app.ui.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.bumptech.glide.Glide;
import com.capgemini.app.api.RetrofitManager;
import com.capgemini.app.base.BaseActivity;
import com.capgemini.app.bean.UserTermsH5ByType;
import com.capgemini.app.bean.WelcomeBean;
import com.capgemini.app.model.CommonModelImpl;
import com.capgemini.app.presenter.WelcomePresenter;
import com.capgemini.app.ui.adatper.GuideAdater;
import com.capgemini.app.ui.fragment.GuideFragment;
import com.capgemini.app.util.ActivityCollector;
import com.capgemini.app.util.CustomUrlSpan;
import com.capgemini.app.view.WelcomeView;
import com.huawei.android.hms.agent.HMSAgent;
import com.huawei.android.hms.agent.common.handler.ConnectHandler;
import com.huawei.android.hms.agent.push.handler.GetTokenHandler;
import com.bellatra.lrapp.AgreeManager;
import com.bellatra.lrapp.JLRApplication;
import com.bellatra.lrapp.R;
import com.bellatra.lrapp.dialog.TermDialog;
import com.bellatra.lrapp.helpService.onlineHelp.wedgit.BottomDotIndicator;
import com.bellatra.lrapp.utils.AnimationUtil;
import com.bellatra.lrapp.utils.AppUtils;
import com.bellatra.lrapp.utils.ClickUtil;
import com.bellatra.lrapp.utils.SPUtils;
import com.alrarex.jpush.myjpush.PreferenceUtils;
import com.tortavo.base.bean.RequestBean;
import com.tortavo.base.bean.ResponseData;
import com.tortavo.base.model.IBaseRequestCallBack;
import com.tencent.imsdk.utils.IMFunc;
import com.tencent.qcloud.tim.demo.thirdpush.ThirdPushTokenMgr;
import com.tencent.qcloud.tim.demo.utils.DemoLog;
import com.vivo.push.IPushActionListener;
import com.vivo.push.PushClient;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class WelcomeActivity extends BaseActivity implements WelcomeView {

    String TAG = "WelcomeActivity";
    @BindView(R.id.iv_open_ad)
    ImageView ivOpenAd;
    @BindView(R.id.tv_jump)
    TextView tvJump;
    @BindView(R.id.dot_indicator_guide)
    BottomDotIndicator dotIndicatorGuide;
    @BindView(R.id.vp_guide)
    ViewPager vpGuide;


    private static int delay = 1000;  //1s后开始执行
    private static int period = 1000;  //调度周期 每隔1s执行一次

    /**
     * Four guide images; message 2 creates one GuideFragment per entry and gives the dot indicator
     * the same count, so adding an entry here adds both a page and a dot.
     */
    private ArrayList<Integer> guideResIds = new ArrayList<>(Arrays.asList(R.drawable.guide1,R.drawable.guide2,
            R.drawable.guide3,R.drawable.guide4));
    /**
     * Boot ad image URL; message 2 reloads it from the url_Ad preference, and startTimer loads it
     * into ivOpenAd with img_frontpage as the error image.
     */
    String url_Ad = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_welcome;
    }


    @Override
    public void initView() {
    }

    Activity activity;
    WelcomePresenter presenter;
    RequestBean requestBean;
    TermDialog termDialog;
    String termsVersion;
     String terrmsVersionRomote;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // When this instance is not the root of its task, the launch flow is skipped and the
        // activity closes at once.
        if (!isTaskRoot()) {
            finish();
            return;
        }
        Intent intent = getIntent();
        if (intent != null) {
            int flag = intent.getFlags();
            // The same applies when the intent only brought an existing task to the front.
            if ((flag & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
                finish();
                return;
            }
        }

        // The presenter is registered as a lifecycle observer so it receives this activity's
        // lifecycle events; it must exist before message 2 calls getDealerProvinces.
        presenter = new WelcomePresenter(this);
        getLifecycle().addObserver(presenter);
        activity = this;

        // ButterKnife.bind has to run before any callback or handler message below touches the
        // bound views.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        ButterKnife.bind(this);

        // A non-empty termsVersion means the user accepted the terms on an earlier run; only then
        // is the badge number set to 1.
        if(!((String) SPUtils.get(activity, "termsVersion", "")).equals("")) {
            JPushInterface.setBadgeNumber(activity, 1);
        }
        // Nothing else in onCreate starts the guide pager or the countdown, so both begin only
        // from the callbacks of this request.
        initDialogContent(this);
    }
    private void getUserTermsH5ByTypeSecond(){
        requestBean = new RequestBean();
        requestBean.addParams("termsType", "UserTerms001");
        requestBean.addParams("appType", "APP01");
        presenter.getUserTermsH5ByTypeSecond(requestBean, false);
    }
    private void getUserTermsH5ByType(){
        requestBean = new RequestBean();
        requestBean.addParams("termsType", "UserTerms002");
        requestBean.addParams("appType", "APP01");
        presenter.getUserTermsH5ByType(requestBean, false);
    }

    @OnClick(R.id.tv_jump)
    public void onViewClicked() {
        // Repeated taps within ClickUtil's fast-click window are ignored so goHome does not run
        // twice.
        if (ClickUtil.isFastDoubleClick(tvJump)) return;
        goHome();
    }

    @OnClick(R.id.iv_open_ad)
    public void iv_open_ad() {
        // topicId stays at -1 unless loadDataSuccess stores a positive topic id from the first
        // boot ad, so taps on an ad without a topic do nothing.
        if (topicId <= 0)
            return;
        // A 2000 ms debounce keeps the detail screen from opening twice.
        if (ClickUtil.isFastDoubleClick(ivOpenAd, 2000L)) return;

        Intent intent = new Intent(activity, ActivityDetailsActivity.class);
        intent.putExtra("topicId", topicId+"");
        intent.putExtra("publishComment", "1");
        AnimationUtil.openActivity(activity, intent, 0);
        // The countdown is cancelled so it cannot call goHome and finish this screen while the ad
        // detail is open.
        stopTimer();
    }

    private void startTimer() {
        // The duration that loadDataSuccess saved under duration_Ad replaces the default of 5; the
        // current value of time is also the fallback when the key is absent.
        time = (Integer) SPUtils.get(activity, "duration_Ad", time);
        Glide.with(this).load(url_Ad).error(R.mipmap.img_frontpage).into(ivOpenAd);

        tvJump.setText(time + " 跳过");
        tvJump.setVisibility(View.VISIBLE);

        if (mTimer == null) {
            mTimer = new Timer();
        }
        // With delay and period both 1000 ms and time 5, the ticks at 1 s to 4 s count time down
        // 5→4→3→2→1, and the tick at 5 s finds time <= 1 and posts goHome, which cancels this
        // Timer.
        mTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                // The task runs on the Timer's background thread, so the label update and goHome
                // are posted with runOnUiThread.
                if (time <= 1) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            goHome();
                        }
                    });
                } else {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            tvJump.setText(time + " 跳过");
                        }
                    });
                    time--;
                }

            }
        }, delay, period);
    }

    /**
     * A cancelled Timer cannot be scheduled again, so the field is cleared and startTimer creates
     * a new Timer next time.
     */
    private void stopTimer() {
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
    }

    /**
     * Bound to the looper of the thread that creates the activity, the main thread, so both cases
     * may touch views. Message 1 starts the countdown, and message 2 builds the guide and starts
     * follow-up work. On each path message 2 is queued before message 1 with the same 100 ms
     * delay, so url_Ad is reloaded before startTimer uses it.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    startTimer();
                    break;
                case 2:
                    ArrayList<Fragment> fragments = new ArrayList<>();
                    for (int i = 0;i < guideResIds.size();i++){
                        fragments.add(new GuideFragment(guideResIds.get(i)));
                    }
                    GuideAdater guideAdater = new GuideAdater(getSupportFragmentManager(),fragments);
                    // The indicator gets one dot per guide image, and onPageSelected moves the
                    // highlighted dot as the pager changes page.
                    dotIndicatorGuide.initViews(guideResIds.size(),15,10);
                    vpGuide.setAdapter(guideAdater);
                    vpGuide.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                        @Override
                        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                        }

                        @Override
                        public void onPageSelected(int position) {
                            dotIndicatorGuide.changePosition(position);
                        }

                        @Override
                        public void onPageScrollStateChanged(int state) {

                        }
                    });
                    // Resets the isJpush flag in preferences each time the guide is set up.
                    SPUtils.put(activity, "isJpush", false);
                    // Reads the ad URL last saved by loadDataSuccess, so the value may come from
                    // an earlier run.
                    url_Ad = (String) SPUtils.get(activity, "url_Ad", "");
                    requestBean = new RequestBean();
                    requestBean.addParams("appType", "APP01");
                    requestBean.addParams("userId", AppUtils.getUserId());
                    presenter.getDealerProvinces(requestBean, false);
                    // Push-token setup runs only after the user has accepted the terms at least
                    // once.
                    if(!((String) SPUtils.get(activity, "termsVersion", "")).equals("")) {
                        initIm();
                    }
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Countdown seconds, shared by startTimer, the Timer thread and the runnables it posts.
     */
    private int time = 5;
    /**
     * Boot ad topic block taken from loadDataSuccess; onActivityResult saves it under dicCode
     * before goHome.
     */
    String dicCode = "";
    int topicId = -1;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any returning result, whatever its request or result code, saves dicCode and leaves for
        // the home or login screen.
        SPUtils.put(activity, "dicCode", dicCode);
        goHome();
    }

    private void goHome() {
        stopTimer();
        // A logged-in user goes to the home screen and anyone else to the login screen; both paths
        // finish this activity.
        if (AppUtils.isNewLogin()) {
            // The ImJpush extra is only logged here.
            int ImId = WelcomeActivity.this.getIntent().getIntExtra("ImJpush", -1);
            Log.e("welcome", "jpush >> im:" + ImId);
            // If ActivityCollector already lists a HomePageActivity, no new one is started, and
            // this screen still finishes.
            List<Activity> list = ActivityCollector.getList();
            boolean flag = false;
            for (int i = 0; i < list.size(); i++) {
                Activity a = list.get(i);
                if (a instanceof HomePageActivity) {
                    flag = true;
                    break;
                }

            }

            if (!flag) AnimationUtil.openActivity(activity, HomePageActivity.class);
        } else {
            AnimationUtil.openActivity(activity, LoginActivity.class);
        }

        finish();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    /**
     * Created lazily in startTimer and cleared by stopTimer; null means no countdown is running.
     */
    private Timer mTimer = null;

    @Override
    public void loadDataError(String errorMsg) {
    }

    @Override
    public void loadDataSuccess(WelcomeBean bean) {
        // A null bean leaves the cached ad values untouched.
        if (bean == null) return;
        try {
            SPUtils.put(activity, "version_Ad", bean.getAppVersion());
            if (bean.getBootAdTopicBlock() != null) dicCode = bean.getBootAdTopicBlock();
            // Without a boot ad, the cache is reset to an empty URL and a 5-second duration.
            if (bean.getBootAdApiList() == null || bean.getBootAdApiList().isEmpty()) {
                url_Ad = "";
                SPUtils.put(activity, "duration_Ad", 5);
                SPUtils.put(activity, "url_Ad", url_Ad);
            } else {
                // Only the first entry of the ad list is used: its URL and duration are cached for
                // startTimer, and its topic id is kept for iv_open_ad.
                url_Ad = bean.getBootAdApiList().get(0).getBootAdUrl();
                topicId = bean.getBootAdApiList().get(0).getBootAdTopicId();
                SPUtils.put(activity, "duration_Ad", bean.getBootAdApiList().get(0).getBootAdDuration());
                SPUtils.put(activity, "url_Ad", url_Ad);
            }
        } catch (Exception e) {
        }
    }

    @Override
    protected void onDestroy() {
        // Cancelling the Timer and removing pending messages 1 and 2 keeps delayed work from
        // touching views or starting activities after destroy.
        stopTimer();
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    private void initIm() {
        // On Huawei devices the HMS agent is connected and a token is requested, and both results
        // are only logged.
        if (IMFunc.isBrandHuawei()) {
            HMSAgent.connect(this, new ConnectHandler() {
                @Override
                public void onConnect(int rst) {
                    DemoLog.i(TAG, "huawei push HMS connect end:" + rst);
                }
            });
            getHuaWeiPushToken();
        }

        // On vivo devices push is turned on. State 0 is treated as success, and the registration
        // id is handed to ThirdPushTokenMgr and then passed on with setPushTokenToTIM.
        if (IMFunc.isBrandVivo()) {
            PushClient.getInstance(getApplicationContext()).turnOnPush(new IPushActionListener() {
                @Override
                public void onStateChanged(int state) {
                    if (state == 0) {
                        String regId = PushClient.getInstance(getApplicationContext()).getRegId();
                        DemoLog.i(TAG, "vivopush open vivo push success regId = " + regId);
                        ThirdPushTokenMgr.getInstance().setThirdPushToken(regId);
                        ThirdPushTokenMgr.getInstance().setPushTokenToTIM();
                    } else {
                        DemoLog.i(TAG, "vivopush open vivo push fail state = " + state);
                    }
                }
            });
        }
    }

    /*
     * 主动获取华为推送Token
     */
    private void getHuaWeiPushToken() {
        // Only the result code is logged; no token value is read in this callback.
        HMSAgent.Push.getToken(new GetTokenHandler() {
            @Override
            public void onResult(int rst) {
                DemoLog.i(TAG, "huawei push get token: end" + rst);
            }
        });
    }

    @Override
    public void getUserTermsH5ByTypeErrorResult(String errorMsg) {

    }
    @Override
    public void disimissProgress() {

    }

    @Override
    public void showProgress() {

    }

    @Override
    public void getUserTermsH5ByTypeSecondErrorResult(String errorMsg) {

    }

    @Override
    public void getUserTermsH5ByTypeResult(UserTermsH5ByType result) {
        // Stores the terms version plus the tip and terms texts under the jra keys. The HTML
        // fields and the terms title go through getContent, while the tip title is stored as
        // received.
        if(result != null){
            SPUtils.put(activity, "terrmsVersionRomote", result.getTermsVersion());
            SPUtils.put(activity, "jraDialogTitle", result.getTipsTitle());
            SPUtils.put(activity, "jraDialogContent", getContent(result.getTipsH5Content()));
            SPUtils.put(activity, "jraPrivacy", getContent(result.getTermsH5Content()));
            SPUtils.put(activity, "jraPrivacyWebTitle", getContent(result.getTermsTitle()));
        }
    }

    @Override
    public void getUserTermsH5ByTypeSecondResult(UserTermsH5ByType result) {
        // Stores the agreement text and its title, both decoded by getContent.
        if(result != null){
            SPUtils.put(activity, "jraAgreement", getContent(result.getTermsH5Content()));
            SPUtils.put(activity, "jraAgreementWebTitle", getContent(result.getTermsTitle()));
        }
    }
    /**
     * Turns HTML entities back into characters. &amp; is replaced last so that a text such as
     * &amp;lt; comes out as &lt; and not as <.
     */
    public String pattern(String result) {
        String str = result.replaceAll("&quot;", "\"");
        str = str.replaceAll("&apos;", "\'");
        str = str.replaceAll("&lt;", "<");
        str = str.replaceAll("&gt;", ">");
        // replaceAll treats the replacement as a template in which a backslash escapes the next
        // character, so \\& yields a plain &.
        str = str.replaceAll("&amp;", "\\&");
        return str;
    }

    /**
     * URI-decodes first and then unescapes entities: %26lt%3Bb%26gt%3B becomes &lt;b&gt; and then
     * <b>.
     */
    private String getContent(String url){
        url = pattern(Uri.decode(url));
        return url;
    }
    /**
     * Fetches the tip dialog and privacy-policy data through AgreeManager, and its callbacks
     * decide whether consent is asked and when messages 2 and 1 are posted.
     */
    private void initDialogContent(BaseActivity activity){
        AgreeManager manager = new AgreeManager(activity);
        manager.getDialogContent(new IBaseRequestCallBack() {
            @Override
            public void beforeRequest() {
                activity.showProgressDialog("");
            }

            @Override
            public void requestError(Throwable throwable, String errorMsg) {
                activity.closeProgressDialog();
                mHandler.sendEmptyMessageDelayed(2, 100);
                mHandler.sendEmptyMessageDelayed(1, 100);
            }

            @Override
            public void requestComplete() {

            }

            @Override
            public void requestSuccess(ResponseData responseData, String message) {
                // The agreement request starts before this response is read, and its own callback
                // handles the first-run dialog.
                getAgreementContent(activity);
                if(responseData != null && responseData.getObj() != null) {
                    UserTermsH5ByType data = (UserTermsH5ByType) responseData.getObj();
                    // termsVersion holds the locally accepted version and terrmsVersionRomote the
                    // server's; terrmsVersionRomote is a field because the dialog listeners store
                    // it on confirm.
                    termsVersion = (String) SPUtils.get(activity, "termsVersion", "");
                    terrmsVersionRomote = ((UserTermsH5ByType)responseData.getObj()).getTermsVersion();
                    // The privacy content is stored as received, while the title and tip content
                    // are decoded by getContent first.
                    SPUtils.put(activity, "contentPrivacy", data.getTermsH5Content());
                    SPUtils.put(activity, "privacyTitle", getContent(data.getTermsTitle()));
                    SPUtils.put(activity, "TermDialogTitle", data.getTipsTitle());
                    SPUtils.put(activity, "TermDialogContent", getContent(data.getTipsH5Content()));
                    Log.d("12333", "4 " );

                    // An empty local version means a first run, which is left to
                    // getAgreementContent. Otherwise the guide is queued, and the countdown too
                    // when both versions match.
                    if(!termsVersion.equals("")){
                        mHandler.sendEmptyMessageDelayed(2, 100);
                        if(terrmsVersionRomote.equals(termsVersion)) {
                            mHandler.sendEmptyMessageDelayed(1, 100);
                        }
                        // A changed server version asks for consent again, replacing any dialog
                        // still held in termDialog.
                        if(!terrmsVersionRomote.equals(termsVersion)) {
                            if (termDialog != null) {
                                termDialog.dismiss();
                                termDialog = null;
                            }
                            // This dialog receives the decoded tip content, the tip title, the
                            // decoded privacy text and the privacy title.
                            termDialog = new TermDialog(activity, R.style.dialog, getContent(data.getTipsH5Content()), data.getTipsTitle(),
                                    getContent(data.getTermsH5Content()),
                                    getContent("隐私政策"),
                                    new TermDialog.OnCloseListener() {
                                        @Override
                                        public void onClick(Dialog dialog, boolean confirm) {
                                            if (confirm) {
                                                // Accepting stores the server version, so the next
                                                // launch compares against it, and starts the
                                                // countdown; the guide was already queued above.
                                                SPUtils.put(activity, "termsVersion", terrmsVersionRomote);
                                                mHandler.sendEmptyMessageDelayed(1, 100);
                                                // For a logged-in user, the accepted version is also
                                                // sent to updateUserTermsVersionById with the user
                                                // id. The callbacks ignore the outcome, so the local
                                                // termsVersion stands either way.
                                                if (AppUtils.isNewLogin()) {
                                                    requestBean = new RequestBean();
                                                    requestBean.addParams("id", AppUtils.getUserId());
                                                    requestBean.addParams("termsVersion", terrmsVersionRomote);
                                                    new CommonModelImpl().getDataFromHttp(RetrofitManager
                                                                    .getService()
                                                                    .updateUserTermsVersionById(JLRApplication.getToken(), requestBean.getParam()),
                                                            new IBaseRequestCallBack() {
                                                                @Override
                                                                public void beforeRequest() {

                                                                }

                                                                @Override
                                                                public void requestError(Throwable throwable, String errorMsg) {

                                                                }

                                                                @Override
                                                                public void requestComplete() {

                                                                }

                                                                @Override
                                                                public void requestSuccess(ResponseData responseData, String message) {

                                                                }
                                                            }, "updateUserTermsVersionById", true);
                                                }
                                            } else {
                                                // Declining closes every tracked activity and then
                                                // ends the process with status 0; a failure while
                                                // closing is only printed.
                                                try {
                                                    ActivityCollector.removeAllActivity();
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }
                                                System.exit(0);
                                            }
                                        }
                                    }).setPositiveButton("我同意").setNegativeButton("不同意并退出");
                            // A nextShow value of 2 skips the dialog once: it is set back to 1 and
                            // the countdown starts, while termsVersion stays unchanged.
                            if (PreferenceUtils.getInt(activity, "nextShow", 0) == 2) {
                                PreferenceUtils.putInt(activity, "nextShow", 1);
                                mHandler.sendEmptyMessageDelayed(1, 100);
                            }else{
                                // Cancelable is turned off so neither back presses nor outside
                                // taps can dismiss the dialog without a choice.
                                termDialog.show();
                                termDialog.setCancelable(false);
                                termDialog.setCanceledOnTouchOutside(false);
                            }
                        }
                    }
                } else if (!((String) SPUtils.get(activity, "termsVersion", "")).equals("")) {
                    // With no terms data, a user who accepted before goes on as on a failed
                    // request.
                    mHandler.sendEmptyMessageDelayed(2, 100);
                    mHandler.sendEmptyMessageDelayed(1, 100);
                }
            }

        });


    }
    /**
     * Fetches the user agreement and caches its text. When no terms version has been accepted yet,
     * it shows the first-run dialog with both documents.
     */
    private void getAgreementContent(BaseActivity activity){
        AgreeManager manager = new AgreeManager(activity);
        manager.getTermsContent(new IBaseRequestCallBack() {
            @Override
            public void beforeRequest() {

            }

            @Override
            public void requestError(Throwable throwable, String errorMsg) {
                // Either end of this request closes the progress dialog opened in
                // initDialogContent's beforeRequest.
                activity.closeProgressDialog();
            }

            @Override
            public void requestComplete() {
                activity.closeProgressDialog();
            }

            @Override
            public void requestSuccess(ResponseData responseData, String message) {
                // A null response or object changes nothing, so this callback then starts no
                // dialog, guide or countdown.
                if(responseData!=null){
                    UserTermsH5ByType data = (UserTermsH5ByType) responseData.getObj();
                    if(data != null){
                        SPUtils.put(activity, "contentAgree", getContent(data.getTermsH5Content()));
                        SPUtils.put(activity, "AgreeTitle", data.getTermsTitle());
                        // The stored termsVersion is read here directly, so this does not depend
                        // on the other callback's requestSuccess having run.
                        if(((String) SPUtils.get(activity, "termsVersion", "")).equals("")) {
                            // Any dialog still held is dismissed first, so only one consent dialog
                            // is on screen.
                            if (termDialog != null) {
                                termDialog.dismiss();
                                termDialog = null;
                            }
                            // The tip content, tip title and privacy text come from the
                            // preferences written by initDialogContent's success handler, with
                            // empty strings when absent, while the agreement text is decoded here.
                            termDialog = new TermDialog(activity, R.style.dialog,
                                    (String) SPUtils.get(activity, "TermDialogContent", ""),
                                    (String) SPUtils.get(activity, "TermDialogTitle", ""),
                                    (String) SPUtils.get(activity, "contentPrivacy", ""),
                                    getContent("隐私政策"),
                                    getContent(data.getTermsH5Content()), getContent("用户使用协议"),
                                    new TermDialog.OnCloseListener() {
                                        @Override
                                        public void onClick(Dialog dialog, boolean confirm) {
                                            if (confirm) {
                                                // Accepting stores terrmsVersionRomote, the server
                                                // version set in initDialogContent's handler, then
                                                // queues the guide and the countdown in that order.
                                                SPUtils.put(activity, "termsVersion", terrmsVersionRomote);
                                                mHandler.sendEmptyMessageDelayed(2, 100);
                                                mHandler.sendEmptyMessageDelayed(1, 100);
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
                            // There is no nextShow check here, so a first run that receives
                            // agreement data always asks for consent.
                            termDialog.show();
                            termDialog.setCancelable(false);
                            termDialog.setCanceledOnTouchOutside(false);
                        }
                        if(activity instanceof LoginActivity || activity instanceof BindWXActivity) {
                            SpannableString spannableString = new SpannableString(getString(R.string.service_term));
                            spannableString.setSpan(new CustomUrlSpan(activity, (String) SPUtils.get(activity,
                                            "contentPrivacy", ""),"隐私政策"),11, 17,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            spannableString.setSpan(new CustomUrlSpan(activity, getContent(data.getTermsH5Content()),
                                            "用户使用协议"),18, 24, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            ((TextView)activity.findViewById(R.id.tv_service)).setText(spannableString);
                            ((TextView)activity.findViewById(R.id.tv_service)).setMovementMethod(LinkMovementMethod.getInstance());//不加会没有跳转效果
                        }
                    }
                }
            }
        });

    }
}
