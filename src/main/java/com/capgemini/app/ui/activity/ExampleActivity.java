/*
 * Requests a sign-up verification code and logs in with it. The get-code button sends the phone
 * number from et_tel with fixed request parameters, and the next button sends that phone as the
 * username and the typed code as the password. Both requests go through ExamplePresenter, and the
 * ExampleView callbacks here report the outcome as toasts.
 */
package com.capgemini.app.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.capgemini.app.base.BaseActivity;
import com.capgemini.app.bean.LoginBean;
import com.capgemini.app.presenter.ExamplePresenter;
import com.capgemini.app.util.ToastUtil;
import com.capgemini.app.view.ExampleView;
import com.bellatra.lrapp.R;
import com.tortavo.base.bean.RequestBean;

public class ExampleActivity extends BaseActivity implements ExampleView {

    @BindView(R.id.et_tel)
    EditText et_tel;
    @BindView(R.id.et_code)
    EditText et_code;
    ExamplePresenter examplePresenter;
    /**
     * Rebuilt for each request, so the two calls never share parameters.
     */
    RequestBean requestBean;

    @OnClick(R.id.btn_get_code)
    public void btn_get_code(View view) {
        getCode();
    }

    @OnClick(R.id.btn_next)
    public void btn_next(View view) {
        login();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        examplePresenter = new ExamplePresenter(this);
        getLifecycle().addObserver(examplePresenter);
    }

    @Override
    public void initView() {

    }

    @Override
    public int getLayoutId() {
        // Uses the login layout, which must contain et_tel, et_code and both buttons.
        return R.layout.activity_login;
    }

    private void getCode() {
        requestBean = new RequestBean();
        // The phone number is sent as typed, with no check for empty input.
        requestBean.addParams("phone", et_tel.getText().toString());
        requestBean.addParams("picCaptcha", "xxxxx");
        requestBean.addParams("appType", "APP01");
        requestBean.addParams("businessType", "USER_REG");
        requestBean.addParams("deviceNum", "041B0851-12D1-413E-81BE-A810CF93459E");
        examplePresenter.sendVerifyCode(requestBean, true);
    }

    public void login() {
        requestBean = new RequestBean();
        requestBean.addParams("username", et_tel.getText().toString());
        // The password parameter carries the code typed into et_code.
        requestBean.addParams("password", et_code.getText().toString());
        requestBean.addParams("secret", "<CLIENT_SECRET>");
        requestBean.addParams("clientId", "App");
        requestBean.addParams("appType", "App01");
        requestBean.addParams("userId", "");
        examplePresenter.loginByMobileCode(requestBean, true);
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
    public void sendVerifyCodeResult(String data) {
        ToastUtil.showToast(this, "验证码发送成功！");
    }

    @Override
    public void loadDataSuccess(LoginBean data) {
        // The toast includes the access token returned by the login.
        ToastUtil.showToast(this, "登录成功：" + data.getAccessToken());
    }

    @Override
    public void loadDataError(String message) {
        // Concatenating with "" turns a null message into the text "null".
        ToastUtil.showToast(this, "" + message);
    }
}
