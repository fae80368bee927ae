/*
 * Offers WeChat account binding or a skip option, then sends the user on to the screen named by
 * the activity extra. initView reads the flag, activity and showHint extras to decide whether skip
 * is visible and whether the bind button starts enabled, and it builds the terms text with two
 * tappable links. Tapping bind asks the Umeng SDK for the WeChat profile, and authListener turns
 * that profile into a WxPresenter sign-up request whose result arrives in loadDataSuccess. Both
 * the confirmed skip path and the success path close login screens kept in ActivityCollector and
 * call setStartActivity. The exception is flag "1", where success just sets RESULT_OK and closes.
 */
package com.capgemini.app.ui.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.capgemini.app.base.BaseActivity;
import com.capgemini.app.bean.User;
import com.capgemini.app.presenter.WxPresenter;
import com.capgemini.app.util.ActivityCollector;
import com.capgemini.app.util.CustomUrlSpan;
import com.capgemini.app.util.ToastUtil;
import com.capgemini.app.view.WxView;
import com.bellatra.lrapp.R;
import com.bellatra.lrapp.JLRApplication;
import com.bellatra.lrapp.dialog.CommomDialog;
import com.bellatra.lrapp.utils.AnimationUtil;
import com.bellatra.lrapp.utils.AppUtils;
import com.bellatra.lrapp.utils.GetDeviceId;
import com.bellatra.lrapp.utils.SPUtils;
import com.tortavo.base.bean.RequestBean;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareConfig;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.List;
import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;

/**
 * 绑定微信
 */
public class BindWXActivity extends BaseActivity implements WxView {

    @BindView(R.id.btn_skip)
    Button btn_skip;
    @BindView(R.id.cb_home)
    CheckBox cbHome;
    @BindView(R.id.btn_bind)
    Button btnWx;
    @BindView(R.id.tv_service)
    TextView tv_service;

    @BindView(R.id.ll_content)
    RelativeLayout ll_content;
    /**
     * Holds the activity extra; setStartActivity uses it to choose the next screen.
     */
    String fromActivity;

    WxPresenter presenter;
    RequestBean requestBean;
    /**
     * Holds the showHint extra; "1" hides the terms block and enables binding without the
     * checkbox.
     */
    String showHint;

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // Clears the inherited isCanShowIm flag on every focus change, whether focus is gained or
        // lost.
        isCanShowIm=false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = new WxPresenter(this);
        getLifecycle().addObserver(presenter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_bind_wx;
    }

    /**
     * Holds the flag extra. "1" hides skip and makes a successful sign-up return RESULT_OK instead
     * of navigating. It is also sent to the server as loginType.
     */
    private String flag;
    @Override
    public void initView() {
        flag = getIntent().getStringExtra("flag");
        fromActivity = getIntent().getStringExtra("activity");
        showHint = getIntent().getStringExtra("showHint");
        if("1".equals(flag)){
            btn_skip.setVisibility(View.GONE);
        }else {
            btn_skip.setVisibility(View.VISIBLE);
        }
        // Example: showHint "1" makes the terms block INVISIBLE (its space is kept) and calls
        // setCodeBtn(0), so bind works at once. Any other value shows the block and leaves bind
        // disabled until cbHome is checked.
        if("1".equals(showHint)){
            ll_content.setVisibility(View.INVISIBLE);
            setCodeBtn(0,btnWx);
        }else {
            ll_content.setVisibility(View.VISIBLE);
            setCodeBtn(1,btnWx);
        }


        // The links sit at fixed character positions in service_term_wx: 11 to 17 and 18 to 24,
        // end exclusive, six characters each. Changing that string means changing these numbers.
        // Link targets come from the contentPrivacy and contentAgree preferences, or an empty
        // string if unset.
        SpannableString spannableString = new SpannableString(getString(R.string.service_term_wx));
        spannableString.setSpan(new CustomUrlSpan(this, (String) SPUtils.get(activity,"contentPrivacy",""), "隐私政策"),11,17, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new CustomUrlSpan(this,  (String) SPUtils.get(activity,"contentAgree",""), "用户使用协议"),18,24, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        tv_service.setText(spannableString);
        // Without LinkMovementMethod the spans would display, but taps would not reach them.
        tv_service.setMovementMethod(LinkMovementMethod.getInstance());

    }

    @OnClick({R.id.btn_skip, R.id.cb_home, R.id.btn_bind, R.id.back_view})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_skip://跳过
                // When AppUtils.isNewLogin() is false, the user must confirm continuing as a
                // guest, and cancelling only closes the dialog. Otherwise skip proceeds directly,
                // passing isSkip as false.
                if(!AppUtils.isNewLogin()){
                    new CommomDialog(activity, R.style.dialog, "是否以游客身份登录", null, new CommomDialog.OnCloseListener() {
                        @Override
                        public void onClick(Dialog dialog, boolean confirm) {
                                if (confirm) {
                                    removeLoginActivity();
                                    setStartActivity(true);
                                }
                                dialog.dismiss();
                        }
                    }).setPositiveButton("确定").setNegativeButton("取消").show();
                }else{
                    removeLoginActivity();
                    setStartActivity(false);
                }
                break;
            case R.id.cb_home:
                // The checkbox gates binding: unchecked disables the bind button and checked
                // enables it.
                if (!cbHome.isChecked())
                    setCodeBtn(1,btnWx);
                else
                    setCodeBtn(0,btnWx);
                break;
            case R.id.btn_bind://绑定微信
                bindWx();
                break;
            case R.id.back_view:
                onBackPressed();
                break;

        }
    }

    /**
     * Finishes LoginActivity instances found in ActivityCollector's list and removes them from
     * that list, so they are not left underneath the next screen.
     */
    private void removeLoginActivity() {
        List<Activity> list = ActivityCollector.getList();
        for (int i = 0; i < list.size(); i++) {
            if(list.get(i) instanceof LoginActivity) {
                Activity activity = list.get(i);
                activity.finish();
                ActivityCollector.removeActivity(activity);
            }
        }
    }

    private void setStartActivity(boolean isSkip) {
        // No extra, an empty one or "homepage" opens HomePageActivity with index "1", whether the
        // user skipped or not.
        if(TextUtils.isEmpty(fromActivity) || "homepage".equals(fromActivity) ){
            Intent intent = new Intent(activity, HomePageActivity.class);
            intent.putExtra("index", "1");
            startActivity(intent);
        }
        // map, share and TestDriver act only when isSkip is false: map opens MapActivity, and the
        // other two post the origin string on EventBus. Example: fromActivity "share" with isSkip
        // true only finishes this screen, and an unrecognised value also just finishes.
        if("map".equals(fromActivity)){
            if(!isSkip)
                AnimationUtil.openActivity(activity, MapActivity.class);
        }
        if("share".equals(fromActivity)){
            if(!isSkip)
                EventBus.getDefault().post(fromActivity);
        }

        if("TestDriver".equals(fromActivity)){
            if(!isSkip)
                EventBus.getDefault().post(fromActivity);

        }
        finish();
    }


    private void setCodeBtn(int flag, Button button) {//0：btn可用   1：btn不可用
        if(flag ==0 ) {
            button.setBackgroundResource(R.color.main_btn_bg);
            button.setClickable(true);
        }else{
            button.setBackgroundResource(R.color.btn_esc);
            button.setClickable(false);
        }
    }

    /**
     * 微信授权回调
     */
    UMAuthListener authListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
            // Only the listed keys are read. A missing key leaves its value as an empty string,
            // which is sent as is.
            Set<String> set = map.keySet();
            String gender = "";
            String region = "";
            String iconUrl = new String();
            String unionId = new String();
            String screenName = new String();
            for (String key : set) {
                if(key.equals("city"))
                    region=map.get("city");
                if(key.equals("gender"))
                    gender =map.get("gender");
                if(key.equals("screen_name")) {
                    screenName =map.get("screen_name");
                    Log.e("xxx","screenname:"+screenName);
                }
                if(key.equals("profile_image_url")) {
                    iconUrl =map.get("profile_image_url");
                    Log.e("xxx","iconurl:"+iconUrl);
                }
                if(key.equals("unionid")) {
                    unionId =map.get("unionid");
                    Log.e("xxx","unionid:"+unionId);
                }
            }

            requestBean = new RequestBean();
            requestBean.addParams("gender", gender);
            requestBean.addParams("region", region);
            // loginType carries the flag extra, which is null when that extra was not supplied.
            requestBean.addParams("loginType", flag);
            requestBean.addParams("unionId", unionId);
            requestBean.addParams("userId", AppUtils.getUserId());
            requestBean.addParams("headPic", iconUrl);
            requestBean.addParams("nickName", screenName);
            requestBean.addParams("deviceNumber", GetDeviceId.getDeviceId(activity));
            requestBean.addParams("appType", "APP01");
            requestBean.addParams("clientId", "App");
            // The reply comes back through loadDataSuccess or loadDataError.
            presenter.signUpWxUser(requestBean, true);

            Log.i("xxx","---成功了---");


        }

        @Override
        public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
            Log.i("xxx","---失败---"+throwable.getMessage());
            // Authorization errors show the throwable's message to the user; a cancel is only
            // logged.
            Toast.makeText(activity,"失败："+throwable.getMessage(),Toast.LENGTH_LONG).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media, int i) {
            Log.i("xxx","---取消了---");
        }
    };


    /**
     * 绑定微信
     */
    private void bindWx() {
        UMShareConfig config = new UMShareConfig();
        // Configures the SDK to require authorization when getting user info, then requests the
        // WeChat profile. The results arrive in authListener.
        config.isNeedAuthOnGetUserInfo(true);
        UMShareAPI.get(activity).setShareConfig(config);
        UMShareAPI.get(activity).getPlatformInfo(activity, SHARE_MEDIA.WEIXIN, authListener);


    }

    @Override
    public void showProgress() {
        showProgressDialog("");
    }

    @Override
    public void disimissProgress() {
        closeProgressDialog();
    }

    @Override
    public void loadDataSuccess(User user) {
        // A null user ends the flow here, and the screen stays open.
        if(user==null)
            return;
        JLRApplication.getInstance().setUser(user);
        if(user != null && user.getAuthInfo()!=null){
            // When auth info is present, reports the sign-in to Umeng analytics under the WX
            // provider with the user id.
            MobclickAgent.onProfileSignIn("WX", user.getAuthInfo().getUserId());
        }
        // flag "1" sets RESULT_OK and closes without navigating. Otherwise login screens are
        // closed and the navigation based on the origin extra runs with isSkip false.
        if(flag !=null && "1".equals(flag)){
            setResult(RESULT_OK);
            finish();
        }else {
            removeLoginActivity();
            setStartActivity(false);
        }

    }

    @Override
    public void loadDataError(String error) {
        ToastUtil.showToast(activity,error);

    }
}
