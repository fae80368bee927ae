/*
 * Shows one car model's detail as an H5 page inside a WebView, with a collapsible list of all
 * models under the title for switching between them. onCreate builds the presenter and calls
 * initData. initData reads the wanted model id from the intent extra or the launch URI, builds the
 * load and share URLs, and asks the presenter for all models. loadDataSuccess then picks the
 * matching model and loads the page with its id appended; after each page finish and each list
 * selection, the native side calls the page's getDetail function with the current id. The page
 * talks back through the JsInteration bridge to toggle title and share controls, take over the
 * back key, require login and open other screens, while list, position_cur and the two URLs are
 * the state all of these share.
 */
package com.capgemini.app.ui.activity;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.capgemini.app.base.BaseActivity;
import com.capgemini.app.bean.ProductCenterBean;
import com.capgemini.app.presenter.ProductCenterPresenter;
import com.capgemini.app.ui.adatper.ProductCenterAdatper;
import com.capgemini.app.view.ProductCenterView;
import com.bellatra.lrapp.Config;
import com.bellatra.lrapp.R;
import com.bellatra.lrapp.dialog.CommomDialog;
import com.bellatra.lrapp.utils.AnimationUtil;
import com.bellatra.lrapp.utils.AppUtils;
import com.bellatra.lrapp.utils.PermissionUtils;
import com.bellatra.lrapp.utils.PhoneUtils;
import com.bellatra.lrapp.utils.ToastUtils;
import com.bellatra.lrapp.widgets.CustomShareListener;
import com.tortavo.base.bean.RequestBean;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * Acts as the ProductCenterView that ProductCenterPresenter reports to; only loadDataSuccess does
 * any work, and the progress and error callbacks are empty.
 */
public class CarDetailsActivity extends BaseActivity implements ProductCenterView {

    @BindView(R.id.webview)
    WebView webview;
    @BindView(R.id.fl_video_container)
    FrameLayout flVideoContainer;
    RelativeLayout rlRoot;
    ProductCenterAdatper productCenterAdatper;
    @BindView(R.id.rv)
    RecyclerView rv;

    /**
     * Models from the last successful load; null until loadDataSuccess runs, and indexed by
     * position_cur wherever the current model is needed.
     */
    List<ProductCenterBean> list;
    ProductCenterPresenter presenter;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_open)
    ImageView ivOpen;
    @BindView(R.id.lay_title)
    RelativeLayout layTitle;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.title)
    TextView title;

    /**
     * Model id asked for by the caller, matched against each bean's id in loadDataSuccess to
     * choose the starting position.
     */
    String id_2 = "";
    /**
     * Index of the shown model in list; it starts at 0, so the first model is used when no id
     * matches.
     */
    int position_cur = 0;
    /**
     * Set only by the page's backButton bridge call: when methodFlag is "1", goback calls the page
     * function named by methodName instead of navigating natively, and the default "0" keeps
     * native back handling.
     */
    String methodName;
    String methodFlag = "0";

    /**
     * Toggles the model list under the title; the arrow turns to 180 degrees while the list is
     * open and back to 0 when closed. The list callback calls it with a null view, which works
     * because the body never reads the view.
     */
    @OnClick(R.id.lay_title)
    public void lay_title(View view) {
        if (rv.getVisibility() == View.VISIBLE) {
            rv.setVisibility(View.GONE);
            ivOpen.animate().rotation(0).setDuration(100);
        } else {
            rv.setVisibility(View.VISIBLE);
            ivOpen.animate().rotation(180).setDuration(100);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering the presenter as a lifecycle observer lets it follow this activity's
        // lifecycle; it must exist before initData, which sends the first request through it.
        presenter = new ProductCenterPresenter(this);
        getLifecycle().addObserver(presenter);

        // initData uses productCenterAdatper, which initView creates, so initView has to have run
        // before this call.
        initData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // MobclickAgent.onResume and onPause are paired so Umeng analytics can time this screen.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_car_details;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        isCanShowIm = false;
    }

    @Override
    public void initView() {
        //注册事件
        EventBus.getDefault().register(activity);

        rlRoot = findViewById(R.id.title_item_root);

        productCenterAdatper = new ProductCenterAdatper();
        // On a tap in the list: report the chosen index to the caller as the activity result,
        // collapse the list, show the model name and ask the already loaded page for that model's
        // detail, without reloading the WebView.
        productCenterAdatper.setCallBack(new ProductCenterAdatper.CallBack() {
            @Override
            public void select(int position) {
                Intent intent = new Intent();
                intent.putExtra("index", position);
                setResult(RESULT_OK, intent);

                lay_title(null);
                tvTitle.setText(list.get(position).getProductName());
                androidToH5("getDetail", list.get(position).getId());
                // position_cur changes here, so the share board and later page-finish callbacks
                // use the newly chosen model.
                position_cur = position;
            }
        });

        initRv(rv);
        rv.setAdapter(productCenterAdatper);
    }

    @OnClick({R.id.back, R.id.iv_right, R.id.webview})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                goback();
                break;
            case R.id.iv_right:
                // Sharing needs login; without it a prompt offers the login screen tagged with
                // "share", the same string onEventMainThread answers by opening the share board.
                if (AppUtils.isNewLogin())
                    mShareAction.open();
                else
                    new CommomDialog(activity, R.style.dialog, "您还没有登录哦", null, new CommomDialog.OnCloseListener() {
                        @Override
                        public void onClick(Dialog dialog, boolean confirm) {
                            if (confirm) {
                                Intent intent = new Intent(activity, LoginActivity.class);
                                intent.putExtra("activity", "share");
                                AnimationUtil.openActivity(activity, intent);
                            }
                            dialog.dismiss();
                        }
                    }).setPositiveButton("去登录").setNegativeButton("知道了").show();
                break;
        }
    }

    /**
     * 初始化recycleview
     *
     * @param rv
     */
    private void initRv(RecyclerView rv) {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv.setLayoutManager(linearLayoutManager);
    }

    private void initData() {
        title.setText("车型详情");
        layTitle.setVisibility(View.VISIBLE);
        ivRight.setVisibility(View.VISIBLE);
        ivRight.setImageResource(R.mipmap.icon_forward);
        // 读取车型id，没有则从链接参数中取
        id_2 = getIntent().getStringExtra("id");
        if (id_2 == null) {
            Uri uri_data = getIntent().getData();
            if (uri_data != null) {
                try {
                    id_2 = uri_data.getQueryParameter("id");
                } catch (Exception e) {
                }
            }
        }
        productCenterAdatper.setList(list);
        productCenterAdatper.notifyDataSetChanged();
        // url_config starts with the checked base, so the test passes and loadUrl always gets the
        // extra parameters from builderUrlByParams.
        String url_config = "http://app.example/#/product-center/detail";
        loadUrl = url_config;
        if (loadUrl.contains("http://app.example/#/")) {
            loadUrl = AppUtils.builderUrlByParams(activity, loadUrl);
        }

        // The share URL is built the same way but only for a logged-in user, with the extra true
        // flag; otherwise the bare URL is shared. The model id is appended at share time, not
        // here.
        shareUrl = url_config;
        if (AppUtils.isNewLogin() && shareUrl.contains("http://app.example/#/")) {
            shareUrl = AppUtils.builderUrlByParams(activity, shareUrl, true);
        }
        shareMeth();
        // The presenter answers through loadDataSuccess or loadDataError; the page itself is not
        // loaded until a non-empty list arrives.
        requestBean = new RequestBean();
        requestBean.addParams("appType", "APP01");
        presenter.findAllSpuInfo(requestBean, true);

    }

    private String loadUrl;
    private String shareUrl;
    RequestBean requestBean;

    /**
     * 用户分享
     */
    private ShareAction mShareAction;

    /**
     * Builds the share board once: two WeChat targets plus a custom copy-link button. The click
     * callback reads list and position_cur at click time, so it always shares whichever model is
     * current, and it does nothing before the list has loaded.
     */
    public void shareMeth() {
        mShareListener = new CustomShareListener(this);
        mShareAction = new ShareAction(this)
                .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE
                )
                .addButton("复制链接", "复制链接", "umeng_socialize_copyurl", "umeng_socialize_copyurl")
                .setShareboardclickCallback(new ShareBoardlistener() {
                    @Override
                    public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
                        if (list == null || list.isEmpty()) return;
                        // Custom buttons are told apart by their display word; the copy-text
                        // branch only shows a toast.
                        if (snsPlatform.mShowWord.equals("复制文本")) {
                            Toast.makeText(activity, "复制文本成功", Toast.LENGTH_LONG).show();
                        } else if (snsPlatform.mShowWord.equals("复制链接")) {
                            // Copied link example: with current id "42" the clipboard gets
                            // shareUrl followed by "&env=1&id=42", the same URL the platform share
                            // below sends.
                            Toast.makeText(activity, "复制链接成功", Toast.LENGTH_LONG).show();
                            // 从API11开始android推荐使用android.content.ClipboardManager   此处得注意
                            ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                            // 将文本内容放到系统剪贴板里。
                            cm.setText(shareUrl + "&env=1&id=" + list.get(position_cur).getId());
                            Log.e("xxx", "url----:" + shareUrl + "&env=1&id=" + list.get(position_cur).getId());
                        } else {
                            // Platform sharing needs the WeChat app; an empty title or subtitle
                            // falls back to fixed placeholder texts, and the thumbnail comes from
                            // the model's home image URL.
                            if (AppUtils.isWeixinAvilible(activity)) {
                                UMWeb web = new UMWeb(shareUrl + "&env=1&id=" + list.get(position_cur).getId());
                                web.setTitle(TextUtils.isEmpty(list.get(position_cur).getProductTitle()) ? "来自分享面板标题" : list.get(position_cur).getProductTitle());//标题
                                web.setDescription(TextUtils.isEmpty(list.get(position_cur).getProductSubTitle()) ? "来自分享面板内容" : list.get(position_cur).getProductSubTitle());//描述
                                web.setThumb(new UMImage(activity, list.get(position_cur).getProductHomeUrl()));
                                new ShareAction(activity).withMedia(web)
                                        .setPlatform(share_media)
                                        .setCallback(mShareListener)
                                        .share();
                            } else {
                                ToastUtils.showShort(activity, "系统检测到您未安装微信");
                            }
                        }
                    }
                });
    }

    private UMShareListener mShareListener;

    @Override
    public void disimissProgress() {

    }

    @Override
    public void loadDataSuccess(List<ProductCenterBean> beans) {
        // A null or empty result is ignored, leaving any earlier list and page in place.
        if (beans == null || beans.isEmpty()) return;

        list = beans;

        // The loop does not stop at the first match, so with duplicate ids the last one wins; with
        // no match position_cur keeps its previous value, 0 on first load.
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getId().equals(id_2)) {
                //车系
                this.position_cur = i;
                tvTitle.setText(list.get(position_cur).getProductName());
            }
        }

        productCenterAdatper.setList(list);
        // setIndex marks the current model in the list before it is redrawn.
        productCenterAdatper.setIndex(position_cur);
        productCenterAdatper.notifyDataSetChanged();

        // Example: with model "42" current, the WebView opens loadUrl followed by "&id=42".
        setWebview(loadUrl + "&id=" + list.get(position_cur).getId());

    }

    @Override
    public void loadDataError(String msg) {

    }

    @Override
    public void showProgress() {

    }

    /**
     * Configures the WebView, loads the given URL, registers the JsInteration bridge and installs
     * both clients; it runs again on every successful data load.
     */
    private void setWebview(String loadUrl) {
        webview.setVerticalScrollBarEnabled(false);
        webview.getSettings().setJavaScriptEnabled(true);
        webview.getSettings().setBuiltInZoomControls(false);
        webview.getSettings().setAllowFileAccess(true);
        webview.getSettings().setSupportZoom(true);
        webview.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webview.getSettings().setSupportMultipleWindows(true);
        Log.e("xxx", "url:" + loadUrl);
        webview.loadUrl(loadUrl);
        // Page script reaches the JsInteration methods through the global object named
        // Android_webview.
        webview.addJavascriptInterface(new JsInteration(), "Android_webview");
        WebSettings setting = webview.getSettings();
        setting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webview.getSettings().setUseWideViewPort(true);
        webview.getSettings().setLoadWithOverviewMode(true);
        setting.setBuiltInZoomControls(true);
        setting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        setting.setUseWideViewPort(true);
        setting.setLoadWithOverviewMode(true);
        setting.setSavePassword(true);
        setting.setSaveFormData(false);
        setting.setJavaScriptEnabled(true);
        setting.setGeolocationEnabled(true);
        setting.setGeolocationDatabasePath("/data/data/org.itri.html5webview/databases/");
        setting.setDomStorageEnabled(true);
        // LOAD_DEFAULT here resets the cache-first mode that goback switches to.
        setting.setCacheMode(WebSettings.LOAD_DEFAULT);
        setting.setAppCacheEnabled(false);
        setting.setDatabaseEnabled(true);
        setting.setGeolocationEnabled(true);// 启用地理定位
        setting.setDomStorageEnabled(true);
        webview.requestFocus();
        webview.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
        webview.setWebChromeClient(new MyWebChromeClient());
        webview.setWebViewClient(new WebViewClient() {
            // Fires for every page that finishes, including navigations inside this WebView, and
            // each time sends getDetail with the current model's id so the page can render it.
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                closeProgressDialog();
                //获取产品详情
                androidToH5("getDetail", list.get(position_cur).getId());
            }

            // Paired with closeProgressDialog in onPageFinished so the dialog covers each page
            // load.
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                showProgressDialog("");
            }

            // Loading the URL here and returning true keeps every link inside this WebView instead
            // of handing it to another app.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);// 当打开新链接时，使用当前的 WebView，不会使用系统其他浏览器
                return true;
            }
        });
        // View scroll listeners need API 23; below that, scrolling the page leaves an open list as
        // it is.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            webview.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                @Override
                public void onScrollChange(View view, int i, int i1, int i2, int i3) {
                    // Any scroll of the page collapses an open model list and resets the arrow.
                    if (rv.getVisibility() == View.VISIBLE) {
                        rv.setVisibility(View.GONE);
                        ivOpen.animate().rotation(0).setDuration(100);
                    }
                }
            });
        }
    }

    /**
     * Android调用JS中的方法
     *
     * @param function
     */
    private void androidToH5(String function, String params) {
        // Builds a javascript: call with one quoted string argument, e.g. ("getDetail", "42")
        // gives javascript:getDetail('42'). Every call also logs this Umeng event, including the
        // back-key calls from goback.
        String event = "Android_ProductDetail";
        MobclickAgent.onEvent(activity, event);
        // Posting to the WebView runs the evaluation on the UI thread, which evaluateJavascript
        // requires, so callers on other threads can use this method.
        webview.post(new Runnable() {
            @Override
            public void run() {
                String call = "javascript:" + function + "('" + params + "')";
                Log.i("xxx", call);
                //每一次执行就会回调一次（大于4.4的系统）
                webview.evaluateJavascript(call, new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String s) {
                        // 这里是返回值，基本无须进行处理
                    }
                });
            }
        });
    }

    /**
     * Its methods run when page script calls them, on a WebView thread rather than the main
     * thread, which is why those that touch views wrap the work in runOnUiThread.
     */
    public class JsInteration {
        /**
         * isLogin "0" means the page wants a logged-in user: without login a prompt offers the
         * login screen tagged "map", otherwise the map starts; any other value starts the map
         * straight away.
         */
        @JavascriptInterface
        public void startDealer(String isLogin) {
            if ("0".equals(isLogin)) {
                if (!AppUtils.isNewLogin())
                    new CommomDialog(activity, R.style.dialog, "您还没有登录哦", null, new CommomDialog.OnCloseListener() {
                        @Override
                        public void onClick(Dialog dialog, boolean confirm) {
                            if (confirm) {
                                Intent intent = new Intent(activity, LoginActivity.class);
                                intent.putExtra("activity", "map");
                                AnimationUtil.openActivity(activity, intent);
                            }
                            dialog.dismiss();
                        }
                    }).setPositiveButton("去登录").setNegativeButton("知道了").show();
                else
                    startMap();
            } else {
                startMap();
            }
        }

        /**
         * JS跳转登录页面
         */
        @JavascriptInterface
        public void gotoLogin() {
            // Opens login with no activity extra, so no follow-up action is tagged.
            AnimationUtil.openActivity(activity, new Intent(activity, LoginActivity.class));
        }

        /**
         * Collapses the model list if it is open; the title bar itself stays.
         */
        @JavascriptInterface
        public void hideTitle() {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (rv.getVisibility() == View.VISIBLE) {
                        rv.setVisibility(View.GONE);
                        ivOpen.animate().rotation(0).setDuration(100);
                    }
                }
            });
        }

        /**
         * Logged-in users go straight to the test-drive page; others get the login prompt tagged
         * "TestDriver", the string onEventMainThread answers with startTrial.
         */
        @JavascriptInterface
        public void gotoTestDriver() {
            if (AppUtils.isNewLogin())
                startTrial();
            else
                new CommomDialog(activity, R.style.dialog, "您还没有登录哦", null, new CommomDialog.OnCloseListener() {
                    @Override
                    public void onClick(Dialog dialog, boolean confirm) {
                        if (confirm) {
                            Intent intent = new Intent(activity, LoginActivity.class);
                            intent.putExtra("activity", "TestDriver");
                            AnimationUtil.openActivity(activity, intent);
                        }
                        dialog.dismiss();
                    }
                }).setPositiveButton("去登录").setNegativeButton("知道了").show();
        }

        /**
         * Only "1" shows the title bar; any other value, null included, hides it.
         */
        @JavascriptInterface
        public void titleIsShow(final String flag) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if ("1".equals(flag))
                        layTitle.setVisibility(View.VISIBLE);
                    else
                        layTitle.setVisibility(View.GONE);

                }
            });
        }

        /**
         * Only "1" shows the share icon; any other value hides it, which also blocks opening the
         * share board from the top bar.
         */
        @JavascriptInterface
        public void shareButton(final String flag) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if ("1".equals(flag))
                        ivRight.setVisibility(View.VISIBLE);
                    else

                        ivRight.setVisibility(View.GONE);
                }
            });
        }

        /**
         * "0" runs native goback at once. Any other value is read as "flag,function": "1,onBack"
         * stores flag "1" and function onBack, so later back presses call onBack('') in the page,
         * while a stored flag other than "1" keeps native back handling.
         */
        @JavascriptInterface
        public void backButton(String methodName) {
            if (!TextUtils.isEmpty(methodName)) {
                if ("0".equals(methodName)) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            goback();
                        }
                    });
                } else {
                    //如果等于１说明需要调用H5的方法来处理返回事件
                    CarDetailsActivity.this.methodFlag = methodName.split(",")[0];
                    CarDetailsActivity.this
                            .methodName = methodName.split(",")[1];
                }
            }
        }

        /**
         * Sets the top-bar title view, not tvTitle, which shows the model name.
         */
        @JavascriptInterface
        public void setTitleName(final String title) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    CarDetailsActivity.this.title.setText(title);
                }
            });

        }

        /**
         * Accepts a JSON object and opens its urlStr in NewWebViewActivity with an empty title; a
         * missing or null urlStr opens nothing, and malformed JSON is ignored.
         */
        @JavascriptInterface
        public void openNewWeb(final String openNewWebJson) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The request is honoured only while the WebView shows a page with the same
                    // scheme and host as loadUrl; the check runs on the main thread, as isAppPage
                    // requires.
                    if (!isAppPage()) {
                        return;
                    }
                    try {
                        Intent intent = new Intent(activity, NewWebViewActivity.class);
                        JSONObject jsonObject = new JSONObject(openNewWebJson);
                        if (!jsonObject.isNull("urlStr")) {
                            String urlStr = jsonObject.getString("urlStr");
                            intent.putExtra("url", urlStr);
                            intent.putExtra("title", "");
                            AnimationUtil.openActivity(activity, intent);
                        }

                    } catch (Exception e) {

                    }
                }
            });

        }

        /**
         * Takes a plain URL string, parsed directly rather than as JSON, and hands it to whichever
         * app handles ACTION_VIEW for it; failures such as having no matching app are ignored.
         */
        @JavascriptInterface
        public void openThreeWebUrl(final String openThreeWebUrlJson) {
            Log.e("xxx", "openThreeWebUrl  url==" + openThreeWebUrlJson);
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (!isAppPage()) {
                        return;
                    }
                    try {
                        Intent intent2 = new Intent();
                        intent2.setAction("android.intent.action.VIEW");
                        Uri uri = Uri.parse(openThreeWebUrlJson);
                        intent2.setData(uri);
                        activity.startActivity(intent2);
                    } catch (Exception e) {

                    }
                }
            });
        }
    }

    /**
     * 当前页面是否为应用自身的H5页面（需在主线程调用）
     */
    private boolean isAppPage() {
        // Compares only scheme and host, so path, port, query and fragment are ignored: the same
        // host over the same scheme counts, while the same host over a different scheme does not.
        // Returns false while nothing is loaded or loadUrl is unset.
        String current = webview.getUrl();
        if (current == null || loadUrl == null) {
            return false;
        }
        Uri page = Uri.parse(current);
        Uri app = Uri.parse(loadUrl);
        return TextUtils.equals(page.getScheme(), app.getScheme())
                && TextUtils.equals(page.getHost(), app.getHost());
    }

    /**
     * Opens the test-drive page in WebViewShowActivity; for a logged-in user the query carries the
     * phone number and real name, otherwise the URL ends with a bare '?'.
     */
    private void startTrial() {
        Intent intent = new Intent(activity, WebViewShowActivity.class);
        String suffixUrl = "";
        if (AppUtils.isNewLogin()) {//已登录
            String userName = AppUtils.getRealName();
            String mobileNo = AppUtils.getMobileNo();
            suffixUrl = "testDriverPhoneNo=" + mobileNo + "&testDriverUserName=" +
                    userName;
        }
        String url = "http://app.example/#/marketing/test-driver" + "?" + suffixUrl;
        intent.putExtra("url", url);
        AnimationUtil.openActivity(activity, intent);
    }

    /**
     * Three outcomes: location service off shows a toast; missing Config.needPermissions triggers
     * a request with code 0, answered in onRequestPermissionsResult; otherwise MapActivity opens.
     */
    private void startMap() {
        if (!PhoneUtils.isLocServiceEnable(activity)) {
            ToastUtils.showShort(activity, "请手动打开GPS定位，获取精准定位！");
        } else
            //地图需要的定位信息
            if (PermissionUtils.lacksPermissions(activity, Config.needPermissions))
                PermissionUtils.checkPermissions(activity, 0, Config.needPermissions);
            else
                AnimationUtil.openActivity(activity, MapActivity.class);
    }

    /**
     * 点击物理键的返回事件，WebView返回上一页
     *
     * @param keyCode
     * @param event
     * @return
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is always consumed and routed through goback; every other key returns false.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            goback();
            return true;
        }
        return false;
    }

    /**
     * 点击返回上一页面而不是退出浏览器
     */
    private void goback() {
        // If the page took over back with flag "1", only its stored function is called; otherwise
        // the WebView steps back through its history, or the activity finishes when there is none.
        if (methodFlag.equals("1")) {
            //调js的返回事件
            androidToH5(methodName, "");
        } else {
            if (webview.canGoBack()) {
                // Cache-first makes the previous page come from cache where possible; it stays in
                // effect until setWebview sets LOAD_DEFAULT again.
                webview.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
                webview.goBack();
            } else {
                finish();
            }
        }
    }

    /**
     * EventBus监听事件
     *
     * @param name
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(String name) {
        // Receives plain strings posted on EventBus, delivered on the main thread: "share" opens
        // the share board and "TestDriver" opens the test-drive page, matching the activity extras
        // given to LoginActivity.
        if ("share".equals(name))
            mShareAction.open();
        if ("TestDriver".equals(name)) {
            startTrial();
        }
    }

    /**
     * Unregisters from EventBus first so no events arrive during teardown, then hides and destroys
     * the WebView before the base onDestroy runs.
     */
    @Override
    protected void onDestroy() {
        //解绑定事件
        EventBus.getDefault().unregister(this);
        //防止webview内存泄漏，先销毁webview
        if (webview != null) {
            webview.getSettings().setBuiltInZoomControls(true); // 设置支持缩放
            webview.setVisibility(View.GONE);
            webview.destroy();
        }
        super.onDestroy();
    }

    /**
     * Closes the share board and flips the window between fullscreen in landscape and forced
     * non-fullscreen in portrait; each case clears one flag and adds the other, so only one is set
     * at a time.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        mShareAction.close();
        switch (newConfig.orientation) {
            case Configuration.ORIENTATION_PORTRAIT:
                CarDetailsActivity.this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                CarDetailsActivity.this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
                break;
            case Configuration.ORIENTATION_LANDSCAPE:
                CarDetailsActivity.this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
                CarDetailsActivity.this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                break;
            default:
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Request code 0 is the one startMap uses. A -1 result is a denial: the first one shows
        // the app's dialog and stops the loop. The map opens only when nothing was denied and at
        // least one result came back, since an interrupted request returns empty arrays.
        if (requestCode == 0) {
            //判断权限有没有授权
            boolean granted = true;
            for (int i = 0; i < permissions.length; i++) {
                if (grantResults[i] == -1) {
                    AppUtils.showDialog(activity);
                    granted = false;
                    break;
                }
            }
            if (granted && grantResults.length > 0)
                startMap();
        }
    }

    /**
     * 切换全屏和竖屏
     */
    private void fullScreen() {
        // Requests the opposite of the current orientation, so one call on video show and one on
        // hide return to the start: portrait goes to landscape, then back to portrait.
        int orientation = getResources().getConfiguration().orientation;
        if (orientation == Configuration.ORIENTATION_PORTRAIT)
        //如果当前屏幕是竖屏，那么切换成横屏
        {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            Log.i("ToVmp", "横屏");
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            Log.i("ToVmp", "竖屏");
        }
    }

    /**
     * WebView 视频全屏播放事件
     */
    private class MyWebChromeClient extends WebChromeClient {
        /**
         * Moves HTML5 fullscreen video into flVideoContainer and back; this field holds the
         * callback from the last onShowCustomView.
         */
        WebChromeClient.CustomViewCallback mCallback;

        /**
         * Turns the screen, hides the WebView, title bar and model list, then shows the container
         * holding the player view the WebView supplies.
         */
        @Override
        public void onShowCustomView(View view, CustomViewCallback callback) {

            Log.i("ToVmp", "onShowCustomView");

            fullScreen();//切换到全屏的方法
            webview.setVisibility(View.GONE);
            layTitle.setVisibility(View.GONE);
            rv.setVisibility(View.GONE);
            ivOpen.animate().rotation(0).setDuration(100);
            flVideoContainer.setVisibility(View.VISIBLE);

            flVideoContainer.addView(view);//将视频播放的view添加到自己的容器中

            this.mCallback = callback;
            super.onShowCustomView(view, callback);//执行播放的事件
        }

        /**
         * Turns the screen back, restores the title bar and WebView and empties the container; the
         * model list stays collapsed.
         */
        @Override
        public void onHideCustomView() {
            Log.i("ToVmp", "onHideCustomView");
            fullScreen();//切换回原来的屏幕方向
            layTitle.setVisibility(View.VISIBLE);
            webview.setVisibility(View.VISIBLE);
            flVideoContainer.setVisibility(View.GONE);
            flVideoContainer.removeAllViews();
            super.onHideCustomView();//退出全屏播放的事件

        }
    }
}
