/*
 * Shows the personal settings screen: it loads the privacy and user agreement texts, caches them
 * in SPUtils, and lets the user open them, log out, or run a manual update check. Loading starts
 * in onCreate with two chained AgreeManager requests. The first one shows the progress dialog and,
 * on success, starts the second, which closes it on error or completion. The click handler later
 * reads the cached texts by key, so those keys tie the requests to the screens they open. The
 * update check keeps its subscription in mDisposable so that onDestroy can dispose it.
 */
package com.capgemini.app.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.RequiresApi;

import butterknife.BindView;
import butterknife.OnClick;

import com.capgemini.app.api.RetrofitManager;
import com.capgemini.app.base.BaseActivity;
import com.capgemini.app.bean.UserTermsH5ByType;
import com.capgemini.app.presenter.LogoutPresenter;
import com.coder.zzq.mvp.ThreadMode;
import com.coder.zzq.version_updater.VersionUpdater;
import com.coder.zzq.version_updater.bean.IgnorePeriod;
import com.coder.zzq.version_updater.util.UpdateUtil;
import com.bellatra.lrapp.AgreeManager;
import com.bellatra.lrapp.JLRApplication;
import com.bellatra.lrapp.R;
import com.bellatra.lrapp.dialog.CommomDialog;
import com.bellatra.lrapp.utils.AnimationUtil;
import com.bellatra.lrapp.utils.SPUtils;
import com.tortavo.base.bean.ResponseData;
import com.tortavo.base.model.IBaseRequestCallBack;
import com.tortavo.base.view.IBaseView;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Implements IBaseView so that the presenter and AgreeManager callbacks can show and hide the
 * progress dialog through showProgress and disimissProgress.
 */
public class MysettingActivity extends BaseActivity implements IBaseView {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.version_codetext)
    TextView version_codetext;

    /**
     * Created in onCreate and used only when logout is confirmed.
     */
    LogoutPresenter presenter;
    /**
     * Both versions are filled in only when the first request succeeds with a non-null response.
     */
    String termsVersion;
    String terrmsVersionRomote;
    /**
     * The decoded privacy body and title, also written to SPUtils under the same names.
     */
    String contentPrivacy,privacyTitle;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = new LogoutPresenter(this);
        // Runs after the presenter exists; the chain it starts writes the SPUtils entries that the
        // privacy and agreement rows read.
        initDialogContent();
    }

    private void initDialogContent() {
        // If this request fails, only disimissProgress runs and the agreement request is never
        // made.
        new AgreeManager(activity).getDialogContent(new IBaseRequestCallBack() {
            @Override
            public void beforeRequest() {
                showProgress();
            }

            @Override
            public void requestError(Throwable throwable, String s) {
                disimissProgress();
            }

            @Override
            public void requestSuccess(ResponseData responseData, String s) {
                // Starts before the null check, so the agreement text is requested even when this
                // response is null; that request's callbacks close the progress dialog shown in
                // beforeRequest.
                getAgreementContent();
                if (responseData != null) {
                    // Reads the locally stored terms version, with "" as the default when none was
                    // saved.
                    termsVersion = (String) SPUtils.get(activity, "termsVersion", "");
                    terrmsVersionRomote = ((UserTermsH5ByType) responseData.getObj()).getTermsVersion();
                    UserTermsH5ByType obj = (UserTermsH5ByType) responseData.getObj();
                    //隐私弹窗内容
                    contentPrivacy = getContent(obj.getTermsH5Content());
                    SPUtils.put(activity, "contentPrivacy", contentPrivacy);
                    privacyTitle = getContent(obj.getTermsTitle());
                    SPUtils.put(activity, "privacyTitle", privacyTitle);
                }
            }

            @Override
            public void requestComplete() {

            }
        });
    }

    private void getAgreementContent() {
        new AgreeManager(activity).getTermsContent(new IBaseRequestCallBack() {
            @Override
            public void requestError(Throwable throwable, String s) {
                disimissProgress();
            }

            @Override
            public void requestComplete() {
                disimissProgress();
            }

            @Override
            public void requestSuccess(ResponseData responseData, String s) {
                if (responseData != null) {
                    UserTermsH5ByType obj = (UserTermsH5ByType) responseData.getObj();
                    // Only the body is decoded here; the title is cached exactly as received.
                    SPUtils.put(activity, "contentAgree", getContent(obj.getTermsH5Content()));
                    SPUtils.put(activity, "AgreeTitle", obj.getTermsTitle());
                }
            }

            @Override
            public void beforeRequest() {

            }
        });
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_setting;
    }

    /**
     * Runs after the layout is set and the views are bound, so title and version_codetext are not
     * null here.
     */
    @Override
    public void initView() {
        title.setText("个人设置");
         String host = "https://app.carbrand.example/";
         // The suffix is added only when the host contains "uat" in any letter case; the host
         // written above does not, so the plain version is shown.
         String versionText = host.toLowerCase().contains("uat") ? "4.0.7" + "-uat" : "4.0.7";
        version_codetext.setText(versionText);
    }

    /**
     * Decodes five XML entities in turn. Each replaceAll takes a regular expression, but none of
     * these patterns contains special characters, so each one matches itself literally.
     */
    public String pattern(String content){
        // "&amp;" is replaced last so an escaped entity is decoded once only. For example,
        // "&amp;lt;" becomes "&lt;", not "<".
        if (content!=""){
            String decodeStr = content.replaceAll("&quot;", "\"")
                    .replaceAll("&apos;", "'")
                    .replaceAll("&lt;", "<")
                    .replaceAll("&gt;", ">")
                    .replaceAll("&amp;", "&");
            return decodeStr;
        }else{
            return content;
        }
    }
    /**
     * A null string becomes "" before decoding. Percent-decoding runs before entity decoding, so
     * "%26lt%3B" turns into "&lt;" and then "<".
     */
    private String getContent(String str){
        if (str == null){
            str = "";
        }
        String s = Uri.decode(str);
        return pattern(s);
    }
    /**
     * Handles taps on all five bound rows; the binding class sends every one of them here.
     */
    @OnClick({R.id.back, R.id.agreement_layout, R.id.exit_text,R.id.privacy_layout,R.id.edition_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.agreement_layout:
                Intent intent = new Intent(activity, AgreementShowActivity.class);
                // Falls back to "" when the agreement request has not yet succeeded, so the screen
                // can open with no content.
                intent.putExtra("content", (String) SPUtils.get(activity, "contentAgree", ""));
                intent.putExtra("title", "用户使用协议");
                AnimationUtil.openActivity(activity,intent);
                break;
            case R.id.exit_text:
                // The dialog shows a confirmation message with confirm and cancel buttons; only a
                // confirm runs the logout steps.
                CommomDialog dialog2 = new CommomDialog(this, R.style.dialog, "确认退出？", null,
                        new CommomDialog.OnCloseListener() {
                            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
                            @Override
                            public void onClick(Dialog dialog, boolean confirm) {
                                if (confirm) {
                                    // The presenter logout runs first, then the application-wide
                                    // logout, and the dialog is dismissed last.
                                    presenter.logout(false);
                                    JLRApplication.getInstance().loginOut("");
                                    dialog.dismiss();
                                }
                            }
                        });
                dialog2.setPositiveButton("确定").setNegativeButton("取消").show();
                break;
            case R.id.privacy_layout:
                Intent i = new Intent(activity, AgreementShowActivity.class);
                i.putExtra("title","隐私政策");
                i.putExtra("content",(String)SPUtils.get(activity, "contentPrivacy", ""));
                AnimationUtil.openActivity(activity,i);
                break;
            case R.id.edition_layout:
                // Sends the token and the local version code; the result is delivered on the main
                // thread because of ioToMainThread.
                RetrofitManager.getService().versionCheck(JLRApplication.getToken(),"2",""+ UpdateUtil.getLocalVersionCode(),"APP01")
                        .compose(ThreadMode.ioToMainThread())
                        .subscribe(new Observer<com.bellatra.lrapp.upgrade.ResponseData>() {
                            @Override
                            public void onSubscribe(Disposable d) {
                                // Each tap replaces the stored subscription, so onDestroy disposes
                                // only the most recent check.
                                mDisposable = d;
                            }

                            @Override
                            public void onNext(com.bellatra.lrapp.upgrade.ResponseData responseData) {
                                VersionUpdater.builder()
                                        .remoteVersionCode(responseData.getObj().getVersionCode())  // 远程新版本versionCode
                                        .remoteVersionName(responseData.getObj().getVersionNum())  // 远程新版本versionName
                                        .remoteVersionDesc(responseData.getObj().getUpdateText())  // 远程新版本描述
                                        .remoteApkUrl(responseData.getObj().getPackageUrl())  // 远程新版本apk文件的下载地址
                                        .forceUpdate(responseData.getObj().getForce()==1)  // 是否强制升级
                                        .updateCondition((localVersionCode, remoteVersionCode) -> TextUtils.equals(responseData.getObj().getRemindUser(),"1"))  // 提醒用户更新的条件，满足才会提醒用户，不满足不会提醒用户
                                        .ignorePeriod(IgnorePeriod.create()
                                                .days(responseData.getObj().getWaitNum())  // 用户选择不再更新后指定时限内不再提醒，单位为天
                                                .combine())
                                        .observer(MysettingActivity.this)  // 可观察当前升级任务是否升级成功或失败
                                        .build()
                                        .manualCheck();  // 手动检测升级
                            }

                            @Override
                            public void onError(Throwable e) {
                                e.toString();
                            }

                            @Override
                            public void onComplete() {

                            }
                        });
                break;
            default:
                break;
        }
    }

    private void LoginOut() {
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
     * Holds the subscription from the update check so it can be disposed when the activity is
     * destroyed.
     */
    private Disposable mDisposable;//用于取消请求

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stays null when the update row was never tapped.
        if (mDisposable != null) {
            mDisposable.dispose();
        }
    }

    @Override
    public void loadDataError(String s) {
    }

    @Override
    public void loadDataSuccess(Object o) {
    }
}
