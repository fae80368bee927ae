/*
 * Drives a phone-number and SMS-code login screen as the view half of LoginContract. The injected
 * presenter is told about each edit, checkbox change and button press, and it calls back through
 * the View methods to read field values, enable buttons, show the countdown label and report
 * success or failure. The "activity" and "msg" extras are read at start, and "activity" decides
 * where the user goes after logging in or skipping. On success the user is stored in the
 * application and in preferences, and the screen then either opens BindWXActivity or routes
 * through setStartActivity, which always finishes this activity. BindWXActivity is started for a
 * result so that a RESULT_OK reply also closes this screen.
 */
package com.capgemini.app.ui.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.capgemini.app.base.BaseActivity;
import com.capgemini.app.bean.User;
import com.capgemini.app.util.CustomUrlSpan;
import com.capgemini.app.widget.VerificationInput;
import com.bellatra.lrapp.JLRApplication;
import com.bellatra.lrapp.R;
import com.bellatra.lrapp.dialog.CommomDialog;
import com.bellatra.lrapp.dialog.CommomOnebuttonDialog;
import com.bellatra.lrapp.login.DaggerLoginComponent;
import com.bellatra.lrapp.login.contract.LoginContract;
import com.bellatra.lrapp.utils.AnimationUtil;
import com.bellatra.lrapp.utils.PhoneUtils;
import com.bellatra.lrapp.utils.SPUtils;
import com.bellatra.lrapp.utils.SharedPreferencesUtil;
import com.umeng.analytics.MobclickAgent;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class LoginActivity
        extends BaseActivity<LoginContract.Presenter>
        implements LoginContract.View {

    /**
     * Request code for BindWXActivity; onActivityResult finishes this screen only when a result
     * with this code comes back as RESULT_OK.
     */
    private final int LOGIN = 18;
    @BindView(R.id.et_tel)
    EditText etTel;
    @BindView(R.id.btn_get_code)
    Button btnGetCode;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.btn_next)
    Button btnNext;
    @BindView(R.id.cb_home)
    CheckBox cbHome;
    @BindView(R.id.tv_service)
    TextView tv_service;
    @BindView(R.id.invitaionInput)
    VerificationInput invitaionInput;

    /**
     * Value of the "activity" extra. setStartActivity treats null or empty like "homepage", and
     * startBindWX forwards it to BindWXActivity.
     */
    private String sourceActivity;
    private String msg;
    /**
     * Last text reported by invitaionInput's listener; it stays null until the user types there,
     * so retrieveInvitationCode can return null.
     */
    private String inviteCode;

    @Override
    protected void extractIntentExtra(final Intent intent) {
        super.extractIntentExtra(intent);
        // Reads from getIntent() rather than from the intent parameter; onNewIntent calls
        // setIntent, so later getIntent() calls see the newest intent.
        sourceActivity = getIntent().getStringExtra("activity");
        msg = getIntent().getStringExtra("msg");
    }

    @Override
    protected void injectDependencies() {
        super.injectDependencies();

        // The component hands the presenter to the @Inject setPresenter below, and every listener
        // here reaches it through getPresenter().
        DaggerLoginComponent.create()
                .injectFor(this);
    }

    @Override
    public void onWindowFocusChanged(final boolean hasFocus) {
        // Clears the inherited isCanShowIm flag on every focus gain or loss; hasFocus is not
        // consulted.
        isCanShowIm = false;
    }

    @Override
    public void initView() {
        // Checkbox state changes reach the presenter from here. The click binding on cb_home goes
        // to onViewClicked, which has no branch for it.
        cbHome.setOnCheckedChangeListener((buttonView, isChecked) -> getPresenter().acceptProtocolStatusChanged());
        // Both callbacks store the code, so partial input is kept as well as completed input.
        invitaionInput.setOnInputListener(new VerificationInput.OnInputListener() {
            @Override
            public void onComplete(String code) {
                inviteCode = code;
            }

            @Override
            public void onInput(String code) {
                inviteCode = code;
            }
        });
        btnNext.setBackgroundResource(R.drawable.login_btn_background);
        btnGetCode.setBackgroundResource(R.drawable.get_sms_background);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @OnTextChanged(value = R.id.et_tel,
                   callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void onPhoneEdtTextChanged() {
        getPresenter().phoneChanged();
    }

    @OnTextChanged(value = R.id.et_code,
                   callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void onSmsCodeTextChanged() {
        getPresenter().smsCodeChanged();
    }

    /**
     * Fires whenever the get-code button's label changes, including each write by
     * showCurrentCountDownProgress, so the presenter hears about every countdown tick.
     */
    @OnTextChanged(value = R.id.btn_get_code,
                   callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void onGetVerityCodeButtonTextChanged() {
        getPresenter().getSmsCodeLabelChanged();
    }

    @Inject
    @Override
    public void setPresenter(final LoginContract.Presenter presenter) {
        super.setPresenter(presenter);
    }

    /**
     * Routes skip to openPage, get-code to the presenter's abc and next to login; a click on
     * cb_home matches no branch and does nothing here.
     */
    @OnClick({R.id.btn_skip, R.id.btn_get_code, R.id.btn_next, R.id.cb_home})
    public void onViewClicked(final View view) {
        final int id = view.getId();
        if (id == R.id.btn_skip) {
            openPage();
        } else if (id == R.id.btn_get_code) {
            getPresenter().abc();
        } else if (id == R.id.btn_next) {
            getPresenter().login();
        }
    }

    private void openPage() {
        // When isWeixinAvilible is true the user goes to BindWXActivity with showHint "2";
        // otherwise a confirm dialog asks whether to continue as a guest.
        if (PhoneUtils.isWeixinAvilible(activity)) {
            startBindWX("2");
        } else {
            final CommomDialog dialog =
                    new CommomDialog(activity, R.style.dialog, "是否以游客身份登录", null,
                            new CommomDialog.OnCloseListener() {
                                @Override
                                public void onClick(final Dialog dialog, final boolean confirm) {
                                    if (confirm) {
                                        // With skip=true, the map, share and TestDriver sources
                                        // only finish this screen, without opening or posting
                                        // anything.
                                        setStartActivity(true);
                                    }
                                    // Dismissed on both buttons; cancelling leaves the user on the
                                    // login screen.
                                    dialog.dismiss();
                                }
                            })
                            .setPositiveButton("确定")
                            .setNegativeButton("取消");
            dialog.show();
        }
    }

    private void startBindWX(String type) {
        final Intent intent = new Intent(activity, BindWXActivity.class);
        intent.putExtra("activity", sourceActivity);
        intent.putExtra("showHint", type);
        // Started for a result under LOGIN so that onActivityResult can close this screen when
        // binding ends with RESULT_OK.
        AnimationUtil.openActivity(activity, intent, LOGIN);
    }

    /**
     * Routes by sourceActivity, then always finishes. For example, "map" with skip false opens
     * MapActivity and with skip true opens nothing; null, empty or "homepage" opens
     * HomePageActivity with index "1" whatever skip is.
     */
    private void setStartActivity(boolean skip) {
        if (TextUtils.isEmpty(sourceActivity) || "homepage".equals(sourceActivity)) {
            Intent intentHome = new Intent(activity, HomePageActivity.class);
            intentHome.putExtra("index", "1");
            startActivity(intentHome);
        }

        if ("map".equals(sourceActivity)) {
            if (!skip) {
                AnimationUtil.openActivity(activity, MapActivity.class);
            }
        }

        if ("share".equals(sourceActivity)) {
            if (!skip) {
                // Posts the source string itself as the event, so subscribers receive the String
                // "share".
                EventBus.getDefault().post(sourceActivity);
            }
        }

        // Same pattern as "share": the event posted is the String "TestDriver", and only when skip
        // is false.
        if ("TestDriver".equals(sourceActivity)) {
            if (!skip) {
                EventBus.getDefault().post(sourceActivity);
            }
        }
        finish();
    }

    @Override
    protected void onActivityResult(final int requestCode,
                                    final int resultCode,
                                    final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other request code or result leaves the screen open, so backing out of
        // BindWXActivity returns the user here.
        if (requestCode == LOGIN && resultCode == Activity.RESULT_OK) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(final Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so getIntent() returns the new one; the fields set in
        // extractIntentExtra are not refreshed here.
        setIntent(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public String retrieveLoginPhoneNumber() {
        // Trimmed, so surrounding spaces never reach the presenter; onLoginSuccessfully saves the
        // untrimmed text instead.
        return etTel.getText()
                .toString()
                .trim();
    }

    @Override
    public void onSendSmdCodeSuccessfully() {
        Toast.makeText(getApplicationContext(), "验证码发送成功！", Toast.LENGTH_SHORT)
                .show();
    }

    @Override
    public String retrieveLoginSmsCode() {
        return etCode.getText()
                .toString()
                .trim();
    }

    @Override
    public boolean isAcceptedProtocol() {
        return cbHome.isChecked();
    }

    @Override
    public void enableLogin(final boolean enable) {
        btnNext.setEnabled(enable);
    }

    @Override
    public void enableSendVerifyCode(final Boolean enable) {
        btnGetCode.setEnabled(enable);
    }

    @Override
    public void showCurrentCountDownProgress(final String remainSeconds) {
        // Changing the label fires onGetVerityCodeButtonTextChanged through the bound text
        // watcher.
        btnGetCode.setText(remainSeconds);
    }

    @Override
    public String provideGettingSmsCodeTip() {
        // Returns the button's current label, which during a countdown is whatever
        // showCurrentCountDownProgress last wrote.
        return btnGetCode.getText()
                .toString();
    }

    @Override
    public String retrieveInvitationCode() {
        return inviteCode;
    }

    @Override
    public void onLoginSuccessfully(final User u) {
        // These three writes run before the null check, so a null user still clears isJpush, is
        // set on the application and saves localTel, and the screen then stays open.
        SPUtils.put(activity, "isJpush", false);
        JLRApplication.getInstance().setUser(u);
        SharedPreferencesUtil.getInstance(activity) // 共享数据
                .put("localTel",
                        etTel.getText()
                                .toString());
        if (u != null) {
            // A result of -1 is the default and means the key was never written, so it is set to
            // 0; any stored value is left alone.
            final Integer isNotFirst = (Integer) SPUtils.get(getApplicationContext(),
                    "isNotFirst",
                    Integer.valueOf(-1));
            if (isNotFirst == -1) {
                SPUtils.put(getApplicationContext(), "isNotFirst", 0);
            }

            // TestDriver logins skip the binding check and the MobclickAgent sign-in and go
            // straight to setStartActivity(false), which posts "TestDriver" and finishes.
            if ("TestDriver".equals(sourceActivity)) {
                setStartActivity(false);
            } else {

                // A non-null getWechatInfo takes this branch: it stores the flag, signs the
                // profile in with the user ID (an empty string when getAuthInfo is null) and
                // routes onward.
                if (u.getWechatInfo() != null) {
                    SPUtils.put(activity, "isWxBonding", "isWxBonding");
                    // 绑定了微信
                    MobclickAgent.onProfileSignIn(u.getAuthInfo() != null ? u.getAuthInfo()
                            .getUserId() : "");
                    setStartActivity(false);
                } else {
                    // 未绑定微信
                    if (PhoneUtils.isWeixinAvilible(activity)) {
                        // 微信已安装
                        startBindWX("1");
                    } else {
                        // Signs in and routes the same way as the branch above; the startBindWX
                        // branch instead leaves this screen open until onActivityResult.
                        MobclickAgent.onProfileSignIn(u.getAuthInfo() != null ? u.getAuthInfo()
                                .getUserId() : "");
                        setStartActivity(false);
                    }
                }
            }
        }
    }

    @Override
    public void onLoginFailed(final String errorMessage) {
        Toast.makeText(getApplicationContext(), "登录失败：" + errorMessage, Toast.LENGTH_SHORT)
                .show();
    }

    @Override
    public void onSendSmdCodeFailed(final String errorMessage) {
        // errorMessage is ignored; the same fixed text is always shown.
        Toast.makeText(getApplicationContext(), "获取验证码失败,请稍后再试。", Toast.LENGTH_SHORT)
                .show();
    }

    @Override
    public String getMessageExtra() {
        // Null when the "msg" extra was absent.
        return msg;
    }

    @Override
    public void showMessageWhenPageLoaded(String msg) {
        CommomOnebuttonDialog dialog =
                new CommomOnebuttonDialog(LoginActivity.this, R.style.dialog, msg, "",
                    (dialog1, confirm) -> {
                        dialog1.dismiss();
                    }).setPositiveButton("确定");

        // dismiss() from the button does not fire the cancel listener, so only cancelling by back
        // or an outside tap finishes this activity.
        dialog.setOnCancelListener(dialog1 -> finish());
        dialog.show();
    }

    @Override
    public void showAcceptProtocolTipContent(String tip) {
        // Spans use fixed offsets: [11,17) links to the stored "contentPrivacy" value and [18,24)
        // links to "contentAgree". The tip must be at least 24 characters long or setSpan throws
        // IndexOutOfBoundsException, and each title must sit exactly at those positions.
        SpannableString spannableString = new SpannableString(tip);
        spannableString.setSpan(new CustomUrlSpan(
                LoginActivity.this, (String) SPUtils.get(activity, "contentPrivacy", ""), "隐私政策"),
                11, 17, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        spannableString.setSpan(new CustomUrlSpan(
                LoginActivity.this, (String) SPUtils.get(activity, "contentAgree", ""), "用户使用协议"),
                18, 24, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        tv_service.setText(spannableString);
        // Needed for the TextView to pass taps on to clickable spans.
        tv_service.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    public void showAccountNameLastLogin(String accountName) {
        // Also fires onPhoneEdtTextChanged through the text watcher, so the presenter re-evaluates
        // the prefilled number.
        etTel.setText(accountName);
    }

}
