/*
 * Drives the SMS-code login screen: it reads input from the view, asks the model for data or
 * yes/no decisions, and pushes results back as view callbacks. startUp fills the page with the
 * optional message, the protocol text and the last account name. Input-change events recompute
 * whether the login and send-code buttons are enabled. abc sends a code and, on success, starts a
 * countdown; when the countdown ends, the label is restored and sending is rechecked. Most streams
 * are bound with LifecycleBinder.cancelOnViewDetach.
 */
package com.bellatra.lrapp.login.contract;

import com.capgemini.app.bean.User;
import com.coder.zzq.mvp.LifecycleBinder;
import com.coder.zzq.mvp.ThreadMode;
import com.bellatra.lrapp.login.model.LoginModel;
import com.bellatra.lrapp.mvp.base.presenter.BaseMvpPresenter;
import com.tortavo.base.bean.ResponseData;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class LoginPresenter extends BaseMvpPresenter<LoginContract.View, LoginContract.Model> implements LoginContract.Presenter {


    /**
     * The model is created here rather than injected, so each presenter owns its own LoginModel.
     */
    public LoginPresenter() {
        setModel(new LoginModel());
    }

    @Override
    public void startUp() {
        // The three requests are independent and each is subscribed separately; a null or blank
        // extra makes needShowMessage emit false, so nothing is shown.
        String showTip = getView().getMessageExtra();
        getModel().needShowMessage(showTip)
                .compose(LifecycleBinder.cancelOnViewDetach(this))
                .doOnSuccess(b -> {
                    if (b) {
                        getView().showMessageWhenPageLoaded(showTip);

                    }
                }).subscribe();

        getModel().getAcceptProtocolTipContent()
                .compose(LifecycleBinder.cancelOnViewDetach(this))
                .doOnSuccess(s -> getView().showAcceptProtocolTipContent(s))
                .subscribe();

        getModel().getAccountNameLastLogin()
                .compose(LifecycleBinder.cancelOnViewDetach(this))
                .doOnSuccess(s -> getView().showAccountNameLastLogin(s))
                .subscribe();
    }


    /**
     * 倒计时
     */
    public void countSmsCode() {
        // Ticks come from the model's 60-step interval, "(60s)" down to "(1s)", and each one
        // replaces the button label.
        getModel()
                .countDownForSmsCode()
                .compose(LifecycleBinder.cancelOnViewDetach(this))
                .compose(ThreadMode.ioToMainThread())
                .doOnNext(s -> getView().showCurrentCountDownProgress(s))
                .doOnComplete(() -> {
                    // After the last tick the label returns to the model's initial text, and
                    // sending is rechecked, because canSendSmsCode passes only while the view
                    // reports that exact label.
                    getView().showCurrentCountDownProgress(getModel().initialLabelForGettingSmsCode());
                    controlCanSenSmsCode();
                })
                .doOnError(n -> {

                })
                .subscribe();

    }

    /**
     * 发送短信验证码
     */
    @Override
    public void abc() {
        String phoneNumber = getView().retrieveLoginPhoneNumber();
        getModel()
                .abc(phoneNumber)
                .compose(ThreadMode.ioToMainThread())
                .compose(LifecycleBinder.cancelOnViewDetach(this))
                .subscribe(new Observer<ResponseData<String>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResponseData<String> responseData) {
                        // A response code of 1 means success; any other code is routed into this
                        // observer's own onError, so every failure reaches onSendSmdCodeFailed
                        // through one path.
                        if (responseData.getCode() == 1) {
                            getView().onSendSmdCodeSuccessfully();
                            // The countdown starts only after a confirmed send.
                            countSmsCode();
                        } else {
                            onError(new IllegalStateException());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        getView().onSendSmdCodeFailed(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void login() {
        // All three inputs are read once, at click time, and sent together.
        String phone = getView().retrieveLoginPhoneNumber();
        String smsCode = getView().retrieveLoginSmsCode();
        String invitation = getView().retrieveInvitationCode();
        getModel()
                .login(phone, smsCode, invitation)
                .compose(ThreadMode.ioToMainThread())
                .subscribe(new Observer<ResponseData<User>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The loading indicator is shown on subscribe and hidden in both onNext
                        // and onError.
                        getView().showLoadingIndicator("");
                    }

                    @Override
                    public void onNext(ResponseData<User> responseData) {
                        getView().hideLoadingIndicator();
                        if (responseData.getCode() == 1) {
                            getView().onLoginSuccessfully(responseData.getObj());
                        } else {
                            // The server's msg becomes the exception message, which onError shows
                            // through onLoginFailed.
                            onError(new IllegalStateException(responseData.getMsg()));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        getView().hideLoadingIndicator();
                        getView().onLoginFailed(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    @Override
    public void skipLogin() {

    }

    @Override
    public void phoneChanged() {

        // A phone edit affects both rules, since canLogin and canSendSmsCode each validate the
        // phone.
        controlCanLogin();
        controlCanSenSmsCode();

    }

    private void controlCanSenSmsCode() {
        String ph = getView().retrieveLoginPhoneNumber();
        String fetchSmsCodeLable = getView().provideGettingSmsCodeTip();
        getModel()
                .canSendSmsCode(ph, fetchSmsCodeLable)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(LifecycleBinder.cancelOnViewDetach(this))
                .doOnSuccess(b -> getView().enableSendVerifyCode(b)).subscribe();
    }

    /**
     * Login is enabled only for a valid phone, a 6-character code and an accepted protocol; for
     * example, "13812345678", "123456" and true give true.
     */
    private void controlCanLogin() {
        String ph = getView().retrieveLoginPhoneNumber();
        String sn = getView().retrieveLoginSmsCode();
        boolean isAccept = getView().isAcceptedProtocol();

        getModel()
                .canLogin(ph, sn, isAccept)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(LifecycleBinder.cancelOnViewDetach(this))
                .doOnSuccess(b -> getView().enableLogin(b))
                .subscribe();

    }

    @Override
    public void smsCodeChanged() {
        // Only the login rule reads the code field and the protocol state, so these events skip
        // the send-code check.
        controlCanLogin();

    }

    @Override
    public void acceptProtocolStatusChanged() {
        controlCanLogin();
    }

    @Override
    public void getSmsCodeLabelChanged(){
        // Only the send-code rule reads the label, so only that rule is rechecked.
        controlCanSenSmsCode();
    }

}
