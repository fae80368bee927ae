/*
 * Declares the three roles of the SMS-code login screen. The View supplies raw input and shows
 * results. The Presenter turns user events into model calls. The Model returns Rx sources for
 * network requests, countdown ticks, validation decisions and page data. Validation results come
 * back as Single<Boolean>, so the presenter applies them to buttons the same way it applies other
 * async results.
 */
package com.bellatra.lrapp.login.contract;

import com.capgemini.app.bean.User;
import com.bellatra.lrapp.mvp.base.BaseMvpMembers;
import com.tortavo.base.bean.ResponseData;

import io.reactivex.Observable;
import io.reactivex.Single;

public interface LoginContract {
    /**
     * Extends the base MVP view typed to this Presenter, so methods the presenter calls but this
     * interface does not declare, such as showLoadingIndicator, come from that base.
     */
    interface View extends BaseMvpMembers.View<Presenter> {
        /**
         * 手机号
         */
        String retrieveLoginPhoneNumber();

        /**
         * 验证码
         */
        String retrieveLoginSmsCode();

        /**
         * 邀请码
         */
        String retrieveInvitationCode();

        /**
         * 返回消息展示： 从上一个页面跳转而来的
         */
        String getMessageExtra();

        /**
         * 是否接受协议
         */
        boolean isAcceptedProtocol();

        /**
         * 显示验证码的名称
         */
        void showCurrentCountDownProgress(String fetchSmsCodeLable);

        /**
         * 发送短信成功
         */
        void onSendSmdCodeSuccessfully();

        /**
         * 发送短信失败
         */
        void onSendSmdCodeFailed(String message);

        /**
         * 登录成功
         */
        void onLoginSuccessfully(User user);

        /**
         * 登录失败
         */
        void onLoginFailed(String message);


        /**
         * 启用登录功能
         */
        void enableLogin(boolean b);

        /**
         * 启用发送验证码消息
         */
        void enableSendVerifyCode(Boolean b);

        /**
         * 页面加载时展示的信息
         */
        void showMessageWhenPageLoaded(String showTip);

        /**
         * 显示服务协议
         */
        void showAcceptProtocolTipContent(String str);

        /**
         * 显示账号名称
         */
        void showAccountNameLastLogin(String nameLastLogin);

        /**
         * Returns the label currently on the send-code button; the presenter passes it to
         * canSendSmsCode, which compares it with the initial label.
         */
        String provideGettingSmsCodeTip();
    }

    interface Presenter extends BaseMvpMembers.Presenter<View, Model> {
        /**
         * 跳过登录
         */
        void skipLogin();

        /**
         * 获取验证码按钮点击
         */
        void abc();

        /**
         * 登录按钮点击
         */
        void login();

        /**
         * 手机号变化
         */
        void phoneChanged();

        /**
         * 验证码变化
         */
        void smsCodeChanged();

        /**
         * 协议状态变化
         */
        void acceptProtocolStatusChanged();

        /**
         * Event for a change of the send-code label; it triggers only the send-code check.
         */
        void getSmsCodeLabelChanged();
    }

    interface Model extends BaseMvpMembers.Model {
        /**
         * 倒计时让用户过一段时间再次平凡验证码
         */
        Observable<String> countDownForSmsCode();

        /**
         * 发送验证码
         */
        Observable<ResponseData<String>> abc(String phoneNumber);

        /**
         * 登录
         */
        Observable<ResponseData<User>> login(String phone, String smsCode, String invitation);

        /**
         * 是否需要显示信息
         */
        Single<Boolean> needShowMessage(String showTip);

        /**
         * 获取协议条款
         */
        Single<String> getAcceptProtocolTipContent();

        /**
         * 获取上次登录账号
         */
        Single<String> getAccountNameLastLogin();

        /**
         * 展示以下验证码的字样
         */
        String initialLabelForGettingSmsCode();

        /**
         * Whether login may be enabled for the given phone, SMS code and protocol acceptance.
         */
        Single<Boolean> canLogin(String ph, String sn, boolean isAccept);

        /**
         * Whether a code may be sent for the given phone and the label currently shown on the
         * send-code button.
         */
        Single<Boolean> canSendSmsCode(String ph, String fetchSmsCodeLable);


    }
}
