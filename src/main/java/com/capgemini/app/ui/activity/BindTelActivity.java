/*
 * Lets the user enter a phone number and an SMS code, request the code, and then log in with it.
 * Text watchers on both fields enable the get-code and next buttons only at the expected lengths.
 * Clicks reach onViewClicked, which sends a request through LoginPresenter. Results come back
 * through the LoginView methods this activity implements. loadDataSuccess starts a 60-second
 * countdown on a background thread that updates the button through handler, and loginResult stores
 * the user and opens the home page.
 */
package com.capgemini.app.ui.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.RequiresApi;

import butterknife.BindView;
import butterknife.OnClick;

import com.capgemini.app.base.BaseActivity;
import com.capgemini.app.bean.User;
import com.capgemini.app.presenter.LoginPresenter;
import com.capgemini.app.util.ToastUtil;
import com.capgemini.app.view.LoginView;
import com.bellatra.lrapp.JLRApplication;
import com.bellatra.lrapp.R;
import com.bellatra.lrapp.utils.AnimationUtil;
import com.bellatra.lrapp.utils.AppUtils;
import com.bellatra.lrapp.utils.PhoneUtils;
import com.bellatra.lrapp.utils.SharedPreferencesUtil;
import com.bellatra.lrapp.utils.ToastUtils;
import com.tortavo.base.bean.RequestBean;

/**
 * 绑定手机号
 */
public class BindTelActivity extends BaseActivity implements LoginView {

    @BindView(R.id.btn_next)
    Button btnNext;
    @BindView(R.id.et_tel)
    EditText etTel;
    @BindView(R.id.btn_get_code)
    Button btnGetCode;
    @BindView(R.id.et_code)
    EditText etCode;

    /**
     * Registered as a lifecycle observer in onCreate, so it follows this activity's lifecycle.
     */
    LoginPresenter presenter;
    /**
     * One instance, built in onCreate, is used by both requestCode and requestLogin, and each adds
     * its parameters to it.
     */
    RequestBean requestBean;

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initData dereferences the bound views, so the views must already be bound when it runs.
        initData();

        presenter = new LoginPresenter(this);
        getLifecycle().addObserver(presenter);
        requestBean = new RequestBean();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_bind_tel;
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    private void initData() {
        // Initial state: get-code is shown in the inactive color and next is not clickable until
        // the watchers see valid lengths.
        btnGetCode.setBackgroundResource(R.color.btn_esc);
        btnNext.setClickable(false);
        etTel.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Exactly 11 characters enables get-code: typing the 11th digit turns it green and
                // clickable, and a 10th or 12th character turns it off again. Digits are not
                // checked here; PhoneUtils.isMobileNO runs later in getPhoneCode.
                if(editable.toString().length() == 11) {
                    btnGetCode.setBackgroundResource(R.color.green);
                    btnGetCode.setClickable(true);
                }else{
                    btnGetCode.setBackgroundResource(R.color.btn_esc);
                    btnGetCode.setClickable(false);
                }

                // Editing the phone number also changes whether next is allowed, so re-check it.
                isNext();

            }
        });

        etCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The code field only affects the next button.
                isNext();
            }
        });

    }

    /**
     * Enables next only when the code has exactly 6 characters and the phone exactly 11. For
     * example, an 11-digit phone with a 5-character code calls setCodeBtn(1), and next stays off.
     */
    private void isNext() {
        if(etCode.getText().toString().length()==6 && etTel.getText().toString().length()==11 ) {
            setCodeBtn(0,btnNext);
        }else{
            setCodeBtn(1,btnNext);
        }
    }

    /**
     * flag 0 makes the button active (main color, clickable); any other value makes it inactive.
     */
    private void setCodeBtn(int flag, Button button) {
        if(flag ==0 ) {
            button.setBackgroundResource(R.color.main_btn_bg);
            button.setClickable(true);
        }else{
            button.setBackgroundResource(R.color.btn_esc);
            button.setClickable(false);
        }
    }

    @OnClick({R.id.btn_next, R.id.btn_get_code, R.id.back_view})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_next://点击下一步
                requestLogin();
                break;
            case R.id.btn_get_code://点击获取验证码
                requestCode();
                break;
            case R.id.back_view:
                finish();
                break;
        }
    }

    /**
     * 登录
     */
    private void requestLogin() {
        // The phone number is sent as username and the SMS code as password. The other values are
        // fixed, except userId.
        requestBean.addParams("username",etTel.getText().toString());
        requestBean.addParams("password",etCode.getText().toString());
        requestBean.addParams("secret","12345");
        requestBean.addParams("clientId","App");
        requestBean.addParams("appType","APP01");
        requestBean.addParams("userId", AppUtils.getUserId());
        presenter.loginByMobileCode(requestBean,true);
    }

    @Override
    public void loginResult(User user) {
        // On success, the user is kept on the application object and the phone number is saved
        // under localTel before leaving this screen.
        JLRApplication.getInstance().setUser(user);
        SharedPreferencesUtil.getInstance(activity).put("localTel", etTel.getText().toString());
        Intent intent = new Intent(activity, HomePageActivity.class);
        // HomePageActivity receives index "1", and finish removes this screen from the back stack.
        intent.putExtra("index", "1");
        AnimationUtil.openActivity(activity,intent);
        finish();
    }

    @Override
    public void login400Result(String error) {
        // Any 400 response shows the same fixed message; the error text itself is not displayed.
        ToastUtils.showShort(activity, "手机号已被注册，换个试试？");
    }


    /**
     * 获取验证码倒计时
     */
    private void getPhoneCode() {
        // Runs only from loadDataSuccess, after the code has been sent. An invalid number just
        // shows a toast and starts no countdown.
        if (PhoneUtils.isMobileNO(etTel.getText().toString())) {//手机验证OK
            btnGetCode.setBackgroundResource(R.color.btn_esc);
            btnGetCode.setClickable(false);
            // The button is locked and shows the start value, "(60s)" by default, before the
            // thread's first tick.
            btnGetCode.setText("(" + countdownSeconds + "s)");

            // The countdown runs off the main thread and never touches views directly. It posts -9
            // to handler for each tick and -8 at the end.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    while (countdownSeconds > 0) {//倒计
                        handler.sendEmptyMessage(-9);
                        if (countdownSeconds <= 0) {
                            break;
                        }
                        try {
                            Thread.sleep(1000);//线程暂停1秒，单位毫秒
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        // Trace from 60: a tick shows 60, the thread sleeps, the count drops to
                        // 59; and so on until a tick shows 1, the thread sleeps, and the count
                        // drops to 0. The loop then ends, giving 60 tick messages over about 60
                        // seconds, followed by -8.
                        countdownSeconds--;
                    }
                    handler.sendEmptyMessage(-8);//倒计时完毕
                }
            }).start();

        } else {
            ToastUtils.showShort(this, "手机号码输入有误！");
        }
    }

    /**
     * 获取验证码
     */
    private void requestCode() {
        // Parameters for a registration-type verification code; picCaptcha is sent empty and
        // deviceNum is a fixed value.
        requestBean.addParams("picCaptcha", "");
        requestBean.addParams("phone", etTel.getText().toString());
        requestBean.addParams("businessType", "USER_REG");
        requestBean.addParams("appType", "APP01");
        requestBean.addParams("deviceNum", "041B0851-12D1-413E-81BE-A810CF93459E");
        presenter.sendVerifyCode(requestBean, true);
    }

    /**
     * Shared between the countdown thread, which decrements it, and handler, which displays it and
     * resets it to 60 when the countdown ends.
     */
    int countdownSeconds = 60;//倒计时60s

    /**
     * Created with the no-argument constructor while the activity is being constructed, so
     * handleMessage runs on that thread's looper, the main thread, where views may be changed.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // -9 is one countdown tick and shows the current number of seconds.
            if (msg.what == -9) {
                btnGetCode.setBackgroundResource(R.color.btn_esc);
                btnGetCode.setText("(" + countdownSeconds + "s)");
            } else if (msg.what == -8) {
                btnGetCode.setBackgroundResource(R.color.green);
                btnGetCode.setText("获取验证码");
                btnGetCode.setClickable(true);
                countdownSeconds = 60;
            }
        }
    };

    /**
     * 验证码发送成功
     */
    @Override
    public void loadDataSuccess(String result) {
        ToastUtils.showShort(activity, "验证码发送成功！");
        // The countdown starts only once the presenter reports that the code was sent.
        getPhoneCode();
    }

    @Override
    public void loadDataError(String error) {
        // Errors are logged and shown unchanged as a toast.
        Log.e("xxx","errorMsg=="+error);
        ToastUtil.showToast(this,error);
    }

    @Override
    public void initView() {

    }

    @Override
    public void showProgress() {
        showProgressDialog("");
    }

    @Override
    public void disimissProgress() {
        closeProgressDialog();
    }

    /**
     * Required by LoginView; this screen has nothing to do here.
     */
    @Override
    public void updateUserTermsVersionByIdResult(String result) {

    }

    @Override
    public void updateUserTermsVersionByIdErrorResult(String msg) {

    }
}
