/*
 * Supplies the login screen's data: two network requests built as parameter maps for
 * RetrofitManager's service, a 60-second countdown, local validation rules, and page content from
 * string resources and shared preferences. Validation and page data are wrapped in Single.just, so
 * each value is computed when the method is called, not on subscription.
 */
package com.bellatra.lrapp.login.model;

import com.capgemini.app.api.RetrofitManager;
import com.capgemini.app.bean.User;
import com.bellatra.lrapp.JLRApplication;
import com.bellatra.lrapp.R;
import com.bellatra.lrapp.login.contract.LoginContract;
import com.bellatra.lrapp.mvp.base.model.biz.BaseMvpModel;
import com.bellatra.lrapp.utils.SharedPreferencesUtil;
import com.alrarex.jpush.JpushUtil;
import com.tortavo.base.bean.RequestBean;
import com.tortavo.base.bean.ResponseData;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;

import java.util.concurrent.TimeUnit;

public class LoginModel extends BaseMvpModel implements LoginContract.Model {

    /**
     * 发送短信验证码
     */
    @Override
    public Observable<ResponseData<String>> abc(String phoneNumber) {
        RequestBean requestBean = new RequestBean();
        requestBean.addParams("picCaptcha", "");
        requestBean.addParams("phone", phoneNumber);
        requestBean.addParams("businessType", "USER_REG");
        requestBean.addParams("appType", "APP01");
        requestBean.addParams("deviceNum", "041B0851-12D1-413E-81BE-A810CF93459E");
        // The presenter applies threading and lifetime to this Observable; none is set here.
        return RetrofitManager.getService()
                .abc(requestBean.getParam(), "YOUR_APP_ID");
    }


    @Override
    public Single<Boolean> canLogin(String ph, String sn, boolean isAccept) {
        // Both strings must be non-null, since length is called on them; "13812345678", "123456"
        // and true give true, while a five-digit code gives false.
        return Single.just(isValidPhone(ph) && sn.length() == 6 && isAccept);
    }

    @Override
    public Single<Boolean> canSendSmsCode(String ph, String fetchSmsCodeLable) {
        // The label is compared with the same text that initialLabelForGettingSmsCode returns, so
        // sending is refused while any other label, such as countdown text, is shown.
        return Single.just(isValidPhone(ph) && fetchSmsCodeLable.equals("获取验证码"));
    }

    @Override
    public Observable<String> countDownForSmsCode() {
        // Emits 60 values, 0 to 59, the first at once and then one per second on the main thread,
        // and then completes.
        return Observable.intervalRange(0, 60, 0, 1, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
                .map(new Function<Long, String>() {
                    @Override
                    @NonNull
                    public String apply(@NonNull Long along) throws Exception {
                        // 0 maps to "(60s)" and 59 to "(1s)".
                        return "(" + (60 - along) + "s)";
                    }
                });
    }

    @Override
    public Observable<ResponseData<User>> login(String phone, String smsCode, String invitation) {
        RequestBean bean = new RequestBean();
        bean.addParams("username", phone);
        // The SMS code is sent under the password key.
        bean.addParams("password", smsCode);
        bean.addParams("inviteCode", invitation);
        bean.addParams("secret", "YOUR_CLIENT_SECRET");
        bean.addParams("clientId", "App");
        bean.addParams("appType", "APP01");
        bean.addParams("userId", "");
        bean.addParams("deviceNumber", JpushUtil.getDeviceId(JLRApplication.getInstance()));
        return RetrofitManager.getService().loginByMobileCode(bean.getParam());
    }


    @Override
    public Single<Boolean> needShowMessage(String showTip) {
        // Null, empty or whitespace-only text gives false.
        return Single.just(showTip != null && !showTip.trim().isEmpty());

    }

    @Override
    public Single<String> getAcceptProtocolTipContent() {

        return Single.just(JLRApplication.getInstance().getString(R.string.service_term));
    }

    @Override
    public Single<String> getAccountNameLastLogin() {
        // Falls back to an empty string when nothing is stored under localTel.
        return Single.just(SharedPreferencesUtil.getInstance(JLRApplication.getInstance()).get("localTel", ""));

    }


    private Boolean isValidPhone(String phone) {
        // Requires exactly 11 digits: a 1, then 3 to 9, then nine more; "13812345678" passes,
        // while "12812345678" fails on the second digit.
        return phone.length() == 11 && phone.matches("1[3-9][0-9]{9}");
    }

    @Override
    public String initialLabelForGettingSmsCode() {
        return "获取验证码";
    }
}
