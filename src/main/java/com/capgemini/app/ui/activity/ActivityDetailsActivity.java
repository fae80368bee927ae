/*
 * Shows a community topic's detail page in a WebView, with a native bottom bar for view counts,
 * likes, favourites, sharing and writing comments or replies. The topic id comes from intent
 * extras, push extras or a deep-link URI. That id builds the page URL and goes into every request
 * sent through BbsDetailsPresenter, whose results come back through the ActivityDetailsView
 * callbacks below. Calls run both ways: the page calls the JsInteration bridge to open native
 * screens or start a reply, and the app calls page functions such as loginInfo, activityJoin and
 * refreshComments through evaluateJavascript, only while the WebView shows a community page. The
 * comment box has two modes, comment and reply, held in flagpan, and the soft-keyboard listener
 * sets it back to comment mode each time the keyboard closes.
 */
package com.capgemini.app.ui.activity;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cc.shinichi.library.ImagePreview;
import cc.shinichi.library.bean.ImageInfo;

import com.capgemini.app.base.BaseActivity;
import com.capgemini.app.bean.CarBean;
import com.capgemini.app.bean.EventBusMsg_IndexTabChange;
import com.capgemini.app.bean.EventBusMsg_SetTopicPraise;
import com.capgemini.app.bean.ShareCode;
import com.capgemini.app.bean.SocialFollowResultBean;
import com.capgemini.app.bean.TopicBean;
import com.capgemini.app.bean.TopicNumBean;
import com.capgemini.app.bean.TopicPraiseBean;
import com.capgemini.app.bean.User;
import com.capgemini.app.bean.UserInfoBean;
import com.capgemini.app.presenter.BbsDetailsPresenter;
import com.capgemini.app.ui.adatper.CommentPicAdapter;
import com.capgemini.app.util.ActivityCollector;
import com.capgemini.app.util.UrlUtil;
import com.capgemini.app.view.ActivityDetailsView;
import com.capgemini.app.widget.ClearEditText;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.bellatra.lrapp.Config;
import com.bellatra.lrapp.JLRApplication;
import com.bellatra.lrapp.R;
import com.bellatra.lrapp.dialog.CommomDialog;
import com.bellatra.lrapp.dialog.CommomOnebuttonDialog;
import com.bellatra.lrapp.helpService.onlineHelp.ChatEmoji;
import com.bellatra.lrapp.helpService.onlineHelp.GifSizeFilter;
import com.bellatra.lrapp.helpService.onlineHelp.Glide4Engine;
import com.bellatra.lrapp.homeActivity.bean.ActivityEvent;
import com.bellatra.lrapp.homeActivity.bean.commentSubmitBody;
import com.bellatra.lrapp.homeActivity.homeInterface.OnItemClickListener;
import com.bellatra.lrapp.personalCenter.Events;
import com.bellatra.lrapp.personalCenter.SoftKeyBoardListener;
import com.bellatra.lrapp.personalCenter.personCodeEntity.EnlistCode;
import com.bellatra.lrapp.personalCenter.personCodeEntity.UserCarAppTypeCode;
import com.bellatra.lrapp.utils.AnimationUtil;
import com.bellatra.lrapp.utils.AppUtils;
import com.bellatra.lrapp.utils.ClickUtil;
import com.bellatra.lrapp.utils.JsonUtils;
import com.bellatra.lrapp.utils.LogUtils;
import com.bellatra.lrapp.utils.PermissionUtils;
import com.bellatra.lrapp.utils.PhoneUtils;
import com.bellatra.lrapp.utils.SPUtils;
import com.bellatra.lrapp.utils.StringUtil;
import com.bellatra.lrapp.utils.ToastUtils;
import com.bellatra.lrapp.utils.Util;
import com.alrarex.jpush.JpushUtil;
import com.tortavo.base.bean.BaseBean;
import com.tortavo.base.bean.RequestBean;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.filter.Filter;
import com.zhihu.matisse.internal.entity.CaptureStrategy;
import com.zhihu.matisse.listener.OnCheckedListener;
import com.zhihu.matisse.listener.OnSelectedListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 活动详情
 */
public class ActivityDetailsActivity extends BaseActivity implements ActivityDetailsView, View.OnClickListener, TextView.OnEditorActionListener {
    /**
     * backView runs goBack; iv_title_right opens the share board built in shareMeth.
     */
    private ImageView iv_title_right,backView;
    /**
     * Presenter for every network call on this screen; it is added as a lifecycle observer in
     * onCreate and reports back through the ActivityDetailsView methods.
     */
    BbsDetailsPresenter commentPresenter;
    /**
     * commomDialog is built once in checkJoin and reused; commomDialog_validateJoinClub is rebuilt
     * on every join-validation error.
     */
    CommomDialog commomDialog, commomDialog_validateJoinClub;
    /**
     * Shared request object. Collect, praise, share, count, join and points calls add their params
     * to this same instance, while submitComment and ReplyComment replace it with a new one first.
     */
    RequestBean requestBean;
    /**
     * loadUrl is the page first loaded and the base for isCommunityPage; flagUrl is a copy taken
     * just before loading for onPageStarted; shareUrl is what is copied or shared, always with
     * "&env=1" appended.
     */
    private String loadUrl, flagUrl,shareUrl;
    /**
     * isResume follows onResume and onPause; isSharing is set to true in onStop.
     */
    private boolean isResume, isSharing;
    String userId;
    /**
     * Starts as an empty bean so the share and comment-forward getters can be called before
     * loadDataSuccess replaces it with server data.
     */
    private TopicNumBean beanData = new TopicNumBean();
    /**
     * Display name of the comment being replied to, set by commentReply and shown in the input
     * hint.
     */
    private String mNickName;
    /**
     * The page view; every page call is posted to it and checked against isCommunityPage first.
     */
    private WebView mQMUIWebView;

    /**
     * Defaults to "1" and is overwritten from the deep-link query in onCreate, which leaves it
     * null if the URI has no env parameter.
     */
    String env="1";
    /**
     * Single input used for both new comments and replies; its hint shows which mode is active.
     */
    private ClearEditText mEt_activity_detail_comment;
    private CommentPicAdapter mAdapter;
    private TextView mTitle,
            mTv_bottom_bar_eye, mTv_bottom_bar_comment, mTv_bottom_bar_like, mTv_bottom_bar_favourite;
    private LinearLayout mLlBottomBarFavourite, mLlBottomBarLike, mLlBottomBarComment, mLl_bottom_bar_eye;
    private RadioButton mRb_bottom_bar_favourite, mRb_bottom_bar_like;
    private RecyclerView mRc_comment_pic;
    private ImageView mIv_comment_select_pic, mIv_comment_select_emoji;
    private FrameLayout mFl_comment_bottom_bar;
    private View mView_mask;

    /**
     * The only two values flagpan ever holds; onEditorAction and the keyboard listener compare
     * flagpan with them by identity, which matches because only these constants are assigned.
     */
    private static final String COMMENT = "0", REPLY_COMMENT = "1";
    /**
     * Id of the comment being answered, set from the page in commentReply and sent as a string by
     * ReplyComment.
     */
    private int mCommentId;//评论id--回复评论时使用
    /**
     * Boolean form of the praise state; false maps to "0" and true to "1".
     */
    private void setTopicPraiseStatus(boolean status) {
        if (!status) {
            setTopicPraiseStatus("0");
        } else {
            setTopicPraiseStatus("1");
        }
    }

    /**
     * Only "0", in any case, counts as not liked; any other value, including null, checks the
     * button and shows the highlighted icon.
     */
    private void setTopicPraiseStatus(String status) {
        if ("0".equalsIgnoreCase(status)) {
            //false 没点赞
            mRb_bottom_bar_like.setChecked(false);
            mRb_bottom_bar_like.setBackgroundResource(R.mipmap.icon_bottom_bar_like);
        } else {
            //已点赞
            mRb_bottom_bar_like.setChecked(true);
            mRb_bottom_bar_like.setBackgroundResource(R.mipmap.icon_bottom_bar_like_feedback);
        }
    }

    /**
     * Boolean form of the favourite state, mapped onto the string overload the same way as praise.
     */
    private void setTopicCollectStatus(boolean status) {
        if (!status) {
            setTopicCollectStatus("0");
        } else {
            setTopicCollectStatus("1");
        }

    }

    /**
     * Same rule as praise: "0" shows the button as not favourited, any other value, including
     * null, as favourited.
     */
    private void setTopicCollectStatus(String status) {
        if ("0".equalsIgnoreCase(status)) {
            //false 没收藏
            mRb_bottom_bar_favourite.setChecked(false);
            mRb_bottom_bar_favourite.setBackgroundResource(R.mipmap.icon_bottom_bar_favourite);
        } else {
            //已收藏
            mRb_bottom_bar_favourite.setChecked(true);
            mRb_bottom_bar_favourite.setBackgroundResource(R.mipmap.icon_bottom_bar_favourite_feedback);
        }
    }


    /**
     * Request code for the comment list and comment detail screens; a RESULT_OK return under it
     * makes the page refresh its comments.
     */
    private static final int REQUEST_CODE = 11;

    /**
     * Must equal the code passed to Matisse's forResult in getPicture, since onActivityResult
     * reads picked images only under this code.
     */
    private static final int REQUEST_CODE_SELECT = 12;

    /**
     * topicId keys every request and the page URL; publishComment equal to "1" lets showKeyBoard
     * skip the join dialog; clubId is sent when checking or applying to join.
     */
    String topicId = "", publishComment = "", clubId = "";//发帖id和评论标志位,发帖id是帖子id    发帖id和即将回复的那条评论的评论id 是不同的数据
    /**
     * Non-empty only for launches from a push or an intent that names a home-page module; goBack
     * then returns to the home page on that module.
     */
    String activity_Block = "";//activity返回首页的模块

    /**
     * Sets up the presenter, request bean and event subscription, resolves the topic id, then
     * builds the views that depend on it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        commentPresenter = new BbsDetailsPresenter(this);
        getLifecycle().addObserver(commentPresenter);
        requestBean = new RequestBean();
        // 注册EventBus
        if (!EventBus.getDefault().isRegistered(activity)) {
            EventBus.getDefault().register(activity);
        }
        // If topicId is already filled from extras or push data, only a missing activity_Block is
        // read again; if it is empty, the launch is treated as a deep link and env and the topic
        // id come from the data URI's query, with a missing parameter giving null.
        if (!TextUtils.isEmpty(topicId)) {
            if (TextUtils.isEmpty(activity_Block)) {
                activity_Block = getIntent().getStringExtra("activity_Block");
            }
        } else {
            //深度链接,从链接参数中获取env和帖子id
            Uri uri = getIntent().getData();
            if (uri != null) {
                try {
                    env = uri.getQueryParameter("env");
                    topicId = uri.getQueryParameter("id");
                } catch (Exception e) {
                }
            }
        }

        // Kept for the keyboard listener, the mask click and showKeyException, which all skip
        // their keyboard work while this is null.
        imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);

        // initData must run before initBdwebview, which loads the loadUrl built there, and before
        // initClick, which attaches a listener to the adapter created there.
        initData();
        initBdwebview();
        initClick();
        //初始化表情视图
        initEmoji();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_activity_details;
    }

    /**
     * Reads the topic from plain extras or, when push extras exist, from their JSON, then binds
     * every view and sets the picture and emoji touch handlers.
     */
    @Override
    public void initView() {
        String extras = JpushUtil.getExtras(getIntent());
        if (TextUtils.isEmpty(extras)) {
            topicId = getIntent().getStringExtra("topicId");//发帖id发帖id是帖子id
            publishComment = getIntent().getStringExtra("publishComment");
            clubId = getIntent().getStringExtra("clubId");
            activity_Block = getIntent().getStringExtra("activity_Block");//当此activity为推送进入时则需要标识进入主页和tab
        }else{
            try {
                JSONObject object = JpushUtil.getObject(extras);
                // The push payload holds the id as an integer, so 57 becomes "57". A missing key
                // or unparsable payload calls finish(), but the rest of initView still runs.
                topicId = ""+object.getInt("Activity_Id");//发帖id发帖id是帖子id
                activity_Block = object.getString("Activity_Block");
            }catch (Exception e){
                //非活动或者其他推送信息不做处理,关闭
                finish();
            }
        }

        userId = AppUtils.getUserId();
        backView = (ImageView) findViewById(R.id.back);
        mTitle = (TextView) findViewById(R.id.title);
        mTitle.setText("详情");
        backView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goBack();
            }
        });
        iv_title_right = (ImageView) findViewById(R.id.iv_title_right);
        iv_title_right.setImageResource(R.mipmap.icon_forward);
        iv_title_right.setVisibility(View.VISIBLE);
        iv_title_right.setOnClickListener(this);
        mQMUIWebView = (WebView) findViewById(R.id.bdwebview_activity);
        mEt_activity_detail_comment = (ClearEditText) findViewById(R.id.et_activity_detail_comment);
        mLlBottomBarComment = (LinearLayout) findViewById(R.id.ll_bottom_bar_comment);
        mLl_bottom_bar_eye = (LinearLayout) findViewById(R.id.ll_bottom_bar_eye);
        mLlBottomBarFavourite = (LinearLayout) findViewById(R.id.ll_bottom_bar_favourite);
        mLlBottomBarLike = (LinearLayout) findViewById(R.id.ll_bottom_bar_like);
        mRb_bottom_bar_favourite = (RadioButton) findViewById(R.id.rb_bottom_bar_favourite);
        mRb_bottom_bar_like = (RadioButton) findViewById(R.id.rb_bottom_bar_like);
        mTv_bottom_bar_eye = (TextView) findViewById(R.id.tv_bottom_bar_eye);
        mTv_bottom_bar_comment = (TextView) findViewById(R.id.tv_bottom_bar_comment);
        mTv_bottom_bar_favourite = (TextView) findViewById(R.id.tv_bottom_bar_favourite);
        mTv_bottom_bar_like = (TextView) findViewById(R.id.tv_bottom_bar_like);
        mRc_comment_pic = (RecyclerView) findViewById(R.id.rc_comment_pic);
        mIv_comment_select_emoji = (ImageView) findViewById(R.id.iv_comment_select_emoji);
        mIv_comment_select_pic = (ImageView) findViewById(R.id.iv_comment_select_pic);
        mFl_comment_bottom_bar = (FrameLayout) findViewById(R.id.fl_comment_bottom_bar);
        mView_mask = (View) findViewById(R.id.view_mask);
        mLayout_emoji = (LinearLayout)findViewById(R.id.layout_emo);
        // Acts on ACTION_DOWN and consumes it. Without storage read permission it only asks for it
        // with request code 4 and does not open the picker on this touch; with permission it hides
        // the emoji panel and opens the picker.
        mIv_comment_select_pic.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int action = event.getActionMasked();
                if (action == MotionEvent.ACTION_DOWN) {
                    if (ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(activity, new String[]{
                                Manifest.permission.READ_EXTERNAL_STORAGE}, 4);
                    } else {
                        // 选择图片
                        mLayout_emoji.setVisibility(View.GONE);
                        getPicture();
                    }
                    return true;
                }
                return false;
            }
        });

        // Toggles the emoji panel on ACTION_DOWN. The soft keyboard is hidden before the panel is
        // shown so the two do not show together.
        mIv_comment_select_emoji.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int action = event.getActionMasked();
                if (action == MotionEvent.ACTION_DOWN) {
                    if(mLayout_emoji.getVisibility() == View.VISIBLE){
                        mLayout_emoji.setVisibility(View.GONE);
                    }else{
                        //隐藏软键盘
                        InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(
                                Context.INPUT_METHOD_SERVICE);
                        inputMethodManager.hideSoftInputFromWindow(
                                mEt_activity_detail_comment.getWindowToken(), 0);
                        mLayout_emoji.setVisibility(View.VISIBLE);
                    }
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Sees every touch before any view does, so comment-box handling here applies to the whole
     * screen.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        Log.e("dispatchTouchEvent","===="+ev.getActionMasked());
        // A press outside the focused EditText closes the keyboard, drops focus and collapses the
        // box back to one horizontally scrolling line. super is always called, so the touch still
        // reaches its target.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            Log.e("dispatchTouchEvent","2===="+ev.getActionMasked());
            View view = getCurrentFocus();
            if (isHideInput(view, ev)) {
                Log.e("dispatchTouchEvent","3===="+ev.getActionMasked());
                HideSoftInput(view.getWindowToken());
                view.clearFocus();
                mEt_activity_detail_comment.setHorizontallyScrolling(true);
                mEt_activity_detail_comment.setMaxLines(1);
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        Log.e("onTouchEvent","===="+ev.getActionMasked());
        return super.onTouchEvent(ev);
    }

    /**
     * True only when the focused view is an EditText and the press lies outside its window
     * rectangle. Example: a box at left 0, top 1500, width 1080, height 120 gives true for a press
     * at y 1400 and false for y 1550; a press exactly on an edge counts as outside because the
     * tests are strict.
     */
    private boolean isHideInput(View v, MotionEvent ev) {
        if (v != null && (v instanceof EditText)) {
            int[] l = {0, 0};
            v.getLocationInWindow(l);
            int left = l[0], top = l[1], bottom = top + v.getHeight(), right = left
                    + v.getWidth();
            if (ev.getX() > left && ev.getX() < right && ev.getY() > top
                    && ev.getY() < bottom) {
                return false;
            } else
                return true;
        }
        return false;
    }

    /**
     * 隐藏软键盘
     *
     * @param token
     */
    private void HideSoftInput(IBinder token) {
        // A null token, as from a view without a window, does nothing.
        if (token != null) {
            InputMethodManager im = (InputMethodManager) getSystemService(
                    INPUT_METHOD_SERVICE);
            im.hideSoftInputFromWindow(token,
                    InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * Emoji panel; its visibility is toggled by the emoji button and it is hidden whenever the
     * keyboard shows or the picture picker opens.
     */
    private LinearLayout mLayout_emoji;
    private void initEmoji(){
        // ChatEmoji is given the comment box, so picked emoji go into that same input.
        ChatEmoji chatEmoji = new ChatEmoji(activity,mEt_activity_detail_comment);
        chatEmoji.initEmoView();
    }

    /**
     * Sets the input colour by language, fetches the topic counts, prepares sharing and the
     * picture grid, and builds loadUrl and shareUrl from topicId.
     */
    private void initData() {
        if (AppUtils.isLanAndJa()) {
            //日文下EditText字体设置为黑色
            mEt_activity_detail_comment.setTextColor(getResources().getColor(R.color.black));
        } else {
            mEt_activity_detail_comment.setTextColor(getResources().getColor(R.color.white));
        }
        // Needs userId and topicId, which initView has already set.
        topicNum();
        shareMeth();
        mAdapter = new CommentPicAdapter(activity);
        // Picked pictures show six per row, matching the six-picture limit in getPicture.
        mRc_comment_pic.setLayoutManager(new GridLayoutManager(activity, 6));
        mRc_comment_pic.setAdapter(mAdapter);
        // With the new login type, AppUtils adds its parameters to the community URL; otherwise
        // the bare URL with the topic id is loaded.
        loadUrl = "http://community.example/#/social-community/detail?id=" + topicId;
        if (AppUtils.isNewLogin() && loadUrl.contains("http://community.example/#/")) {
            //拼接参数
            loadUrl = AppUtils.builderUrlByParams(activity, loadUrl);
        }

        // Built the same way, but through the three-argument overload, and kept apart from loadUrl
        // because share and copy-link append "&env=1" to it.
        shareUrl = "http://community.example/#/social-community/detail?id=" + topicId;
        if (AppUtils.isNewLogin() && shareUrl.contains("http://community.example/#/")) {
            //拼接参数
            shareUrl = AppUtils.builderUrlByParams(activity, shareUrl,true);
        }
        Log.e("xxx","loadUrl==="+loadUrl);
    }

    /**
     * Configures the WebView, installs the JS bridge and both clients, and then loads loadUrl.
     */
    private void initBdwebview() {

        mQMUIWebView.setVerticalScrollBarEnabled(false);
        WebSettings settings = mQMUIWebView.getSettings();
        settings.setPluginState(WebSettings.PluginState.ON);
        if (Build.VERSION.SDK_INT >= 21) {
            settings.setMixedContentMode(0);
        }


        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        settings.setUseWideViewPort(true);//设置此属性，可任意比例缩放。大视图模式
        settings.setLoadWithOverviewMode(true);  //和setUseWideViewPort(true)一起解决网页自适应问题
        settings.setJavaScriptEnabled(true); // 设置支持javascript
        settings.setBuiltInZoomControls(false);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setSupportMultipleWindows(true);
        //缩放操作
        settings.setBuiltInZoomControls(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setSavePassword(true);
        settings.setSaveFormData(false);
        settings.setJavaScriptEnabled(true);
        settings.setGeolocationEnabled(true);
        settings.setGeolocationDatabasePath("/data/data/org.itri.html5webview/databases/");
        settings.setDomStorageEnabled(true);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        settings.setAppCacheEnabled(false);
        settings.setDatabaseEnabled(true);
        String dir = this.activity.getApplicationContext().getDir("database", Context.MODE_PRIVATE).getPath();
        settings.setGeolocationEnabled(true);
        settings.setGeolocationDatabasePath(dir);
        settings.setDomStorageEnabled(true);
        mQMUIWebView.requestFocus();
        mQMUIWebView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        // Page scripts reach the JsInteration methods through the object name "Android_webview".
        mQMUIWebView.addJavascriptInterface(new JsInteration(), "Android_webview");
        mQMUIWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                // The page title replaces the fixed "详情" set in initView.
                mTitle.setText(title);
            }

            @Override
            @TargetApi(21)
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                //Android5.0以上系统调用文件选择器
                if (uploadMessage != null) {
                    // A chooser still pending from an earlier request is first answered with null,
                    // so the page is not left waiting on it.
                    uploadMessage.onReceiveValue(null);
                    uploadMessage = null;
                }
                // Kept until onActivityResult receives REQUEST_SELECT_FILE. If no activity can
                // handle the chooser intent, it is cleared and false tells the WebView that no
                // chooser opened.
                uploadMessage = filePathCallback;
                Intent intent = fileChooserParams.createIntent();
                try {
                    AnimationUtil.openActivity(activity, intent, REQUEST_SELECT_FILE);

                } catch (ActivityNotFoundException e) {
                    uploadMessage = null;
                    Toast.makeText(getBaseContext(), "Cannot Open File Chooser", Toast.LENGTH_LONG).show();
                    return false;
                }
                return true;
            }

        });
        mQMUIWebView.setWebViewClient(new WebViewClient() {
            //证书校验失败时取消加载
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler,
                                           SslError error) {
                handler.cancel();
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Runs after every finished page load, so the page receives login and car data
                // again after each navigation.
                sendUserInfo();
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                try {
                    //web界面如果次数过多,则退出此界面
                    if (flagcurrent > 100) {
                        // flagcurrent counts page starts and is checked before it is raised, so
                        // from the 102nd start onward any community page start closes this screen.
                        if (url.contains("http://community.example/#/")) {
                            finish();
                        }
                    }
                    flagcurrent++;
                    // A page whose URL contains neither the six characters starting at flagUrl's
                    // first dot nor the community prefix is also opened in WebViewShowActivity.
                    // Any exception here, such as from a URL without a dot, is only printed.
                    if (!url.contains(flagUrl.substring(flagUrl.indexOf("."), flagUrl.indexOf(".") + 6)) && !url.contains("http://community.example/#/")) {
                        Intent intent = new Intent();
                        intent.setClass(activity, WebViewShowActivity.class);
                        intent.putExtra("url", url);
                        startActivity(intent);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Always returns true, so the WebView never follows a link by itself: tel and sms
                // go to the system, and of http and https links, those with the outside-web
                // parameter equal to "1" open in an external viewer, community links load here and
                // the rest open in WebViewShowActivity. Other schemes are ignored, and when
                // offline only a toast appears.
                if (Util.isNetworkConnected(activity)) {
                    if (url.startsWith("tel:")) {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        startActivity(intent);
                    } else if (url.startsWith("sms:")) {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        startActivity(intent);
                    } else if (url.startsWith("http:") || url.startsWith("https:")){
                        UrlUtil.UrlEntity urlEntity = UrlUtil.parse(url);
                        if(urlEntity.params != null && urlEntity.params.get("jaguarlandrover-outside-web") != null &&
                                urlEntity.params.get("jaguarlandrover-outside-web").equals("1")){
                            Uri uri = Uri.parse(url);
                            Intent intent = new Intent(Intent.ACTION_VIEW, uri );
                            startActivity(intent);
                        } else if (isCommunityPage(url)) {
                            view.loadUrl(url);
                        } else {
                            Intent intent = new Intent(activity, WebViewShowActivity.class);
                            intent.putExtra("url", url);
                            startActivity(intent);
                        }
                    }
                } else {
                    Toast.makeText(activity, "无网络，请检查网络！", Toast.LENGTH_SHORT).show();
                }
                return true;
            }
        });
        // Snapshot read by onPageStarted; set before loadUrl so the first page start already has
        // it.
        flagUrl = loadUrl;
        mQMUIWebView.loadUrl(loadUrl);

    }

    /**
     * Page-start counter used by onPageStarted; it only ever grows for the life of this screen.
     */
    private int flagcurrent = 0;

    //弹框
    private void checkJoin() {
        // The dialog is made on first use and reused. Confirming sends the join validation
        // request; either button dismisses it.
        if (null == commomDialog) {
            commomDialog = new CommomDialog(activity, R.style.dialog, "很遗憾你没有该板块的评论权限加入光友会即可评论", null, new CommomDialog.OnCloseListener() {
                @Override
                public void onClick(Dialog dialog, boolean confirm) {
                    dialog.dismiss();
                    if (confirm) {
                        validateJoinClub();
                    }
                }
            }).setPositiveButton("申请加入").setNegativeButton("暂时不用");
        }
        commomDialog.show();
    }


    /**
     * Wires the bottom bar, comment input, mask, keyboard listener and picture-delete callback;
     * mAdapter must already exist.
     */
    private void initClick() {
        mLlBottomBarComment.setOnClickListener(this);
        mLlBottomBarFavourite.setOnClickListener(this);
        mLlBottomBarLike.setOnClickListener(this);
        mIv_comment_select_pic.setOnClickListener(this);
        mIv_comment_select_emoji.setOnClickListener(this);
        mEt_activity_detail_comment.setOnEditorActionListener(this);
        // Every touch on the input is consumed, so it never opens the keyboard on its own. A press
        // when logged in goes through showKeyBoard, which applies the comment-permission check.
        mEt_activity_detail_comment.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    if (!AppUtils.isLogin(activity, ""))
                        return true;
                    //如果是回复评论需要检查加入
                    showKeyBoard();
                }
                return true;
            }
        });
        mView_mask.setOnClickListener(this);
        SoftKeyBoardListener.setListener(this, mBoardChangeListener);
        mAdapter.setOnItemonDelClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, Bundle extras) {
                // Removes by adapter position, rebinds the whole list, hides the grid once it is
                // empty and reopens the keyboard so composing goes on.
                imgPaths.remove(position);
                mAdapter.bindData(imgPaths, "comment");
                if (imgPaths.size() == 0) {
                    mRc_comment_pic.setVisibility(View.GONE);
                }
                showKeyBoard();
            }
        });
    }

    /**
     * Handles the bottom bar, the share button and the mask.
     */
    @Override
    public void onClick(View v) {
        Log.e("ActivityDeatail","==== onClick 1");
        if (v == mLlBottomBarComment) {
            if (AppUtils.isLogin(activity)) {
                Intent intent = new Intent(activity, ActivityCommentActivity.class);
                intent.putExtra("topicId", topicId);
                // The comment screen expects an int: 1 only for the string "1", otherwise 0.
                intent.putExtra("publishComment", "1".equals(publishComment) ? 1 : 0);
                intent.putExtra("clubId", clubId);
                intent.putExtra("forwardTitle", beanData.getTopicForwardTitle());
                intent.putExtra("forwardContent", beanData.getTopicForwardContent());
                intent.putExtra("forwardUrl", beanData.getTopicForwardPicUrl());
                AnimationUtil.openActivity(activity, intent, REQUEST_CODE);
            }
        } else if (v == mLlBottomBarFavourite) {
            // The button's checked state decides between adding and removing; it changes only in
            // the result callbacks after the server succeeds, so a failed call leaves it as it
            // was.
            if (mRb_bottom_bar_favourite.isChecked()) {
                //取消收藏
                topicCollectCancel();
            } else {
                topicCollect();
            }
        } else if (v == mLlBottomBarLike) {
            if (mRb_bottom_bar_like.isChecked()) {
                //取消点赞
                topicPraiseCancel();
            } else {
                topicPraise();
            }

        } else if (v == iv_title_right) {
            mShareAction.open();
        }
        else if (v == mView_mask) {//点击遮罩时收起键盘
            Log.e("ActivityDeatail","==== mask 1");
            mView_mask.setVisibility(View.GONE);
            // The mask is shown while the keyboard is up; tapping it removes the mask and toggles
            // the soft input.
            imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * Needs location services on; then it requests Config.needPermissions if any is missing, and
     * only with all of them granted opens MapActivity.
     */
    public void startMap(Activity activity) {
        if (!PhoneUtils.isLocServiceEnable(activity)) {
            ToastUtils.showShort(activity, "请手动打开GPS定位，获取精准定位！");
        } else {
            // 如果GPS开启,则判断权限,无权限则申请
            String[] needPermissions = Config.needPermissions;
            boolean lacksPermissions = PermissionUtils.lacksPermissions(activity, needPermissions);
            if (lacksPermissions) {
                PermissionUtils.checkPermissions(activity, 0, needPermissions);
            } else {
                AnimationUtil.openActivity(activity, MapActivity.class);
            }
        }
    }

    /**
     * 我的优惠券
     */
    private void startMyCoupon() {
        // Opens coupons only when logged in and a car is bound; each check handles its own prompt.
        if (AppUtils.isLogin(activity)) {
            if (AppUtils.isBindCar(activity)) {
                AnimationUtil.openActivity(activity, MyCouponActivity.class);
            }
        }
    }

    /**
     * 编辑我的资料
     */
    private void startEditActivity() {
        if (AppUtils.isLogin(activity)) {
            AnimationUtil.openActivity(activity, EditMyInfoActivity.class);
        }
    }

    /**
     * 绑定车辆
     */
    private void startBindCar() {
        if (AppUtils.isLogin(activity)) {
            AnimationUtil.openActivity(activity, BindCarActivity.class);
        }
    }

    /**
     * Finishes every WebViewShowActivity held by ActivityCollector and removes it from there, so
     * startTrial leaves a single such page.
     */
    private void removeWebActivity() {
        List<Activity> list = ActivityCollector.getList();
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i) instanceof WebViewShowActivity) {
                Activity remove_activity = list.get(i);
                remove_activity.finish();
                ActivityCollector.removeActivity(remove_activity);
            }
        }
    }

    /**
     * Opens the test-drive page in a new WebViewShowActivity after closing any open ones.
     */
    private void startTrial() {
        removeWebActivity();
        Intent intent = new Intent(activity, WebViewShowActivity.class);
        String testDriverPhoneNo = "";
        if (AppUtils.isNewLogin()) {
            String mobileNo = AppUtils.getMobileNo();
            String realName = AppUtils.getRealName();
            // Phone and real name go in the query only with the new login type; otherwise the URL
            // ends at "?".
            testDriverPhoneNo = "testDriverPhoneNo=" + mobileNo + "&testDriverUserName=" + realName;
        }
        intent.putExtra("url", "http://community.example/#/marketing/test-driver?" + testDriverPhoneNo);
        AnimationUtil.openActivity(activity, intent);
    }

    /**
     * Methods called by page scripts. These run on a WebView thread, not the main thread, so
     * methods that touch views go through runOnUiThread or the WebView's post.
     */
    public class JsInteration {
        //1 获取用户信息 和 车辆信息
        @JavascriptInterface
        public void getUserInfo() {
            // Page-side request for the same data that onPageFinished sends; sendUserInfo posts to
            // the WebView itself, so calling it from this thread is fine.
            sendUserInfo();
        }

        //2 跳转评论更多
        @JavascriptInterface
        public void commentMore() {
            // Opens the full comment list with the same extras as the bottom comment button, but
            // without a login check.
            Intent intent = new Intent(activity, ActivityCommentActivity.class);
            intent.putExtra("topicId", topicId);
            intent.putExtra("publishComment", "1".equals(publishComment) ? 1 : 0);
            intent.putExtra("clubId", clubId);
            intent.putExtra("forwardTitle", beanData.getTopicForwardTitle());
            intent.putExtra("forwardContent", beanData.getTopicForwardContent());
            intent.putExtra("forwardUrl", beanData.getTopicForwardPicUrl());
            AnimationUtil.openActivity(activity, intent, REQUEST_CODE);
        }

        @JavascriptInterface
        public void method2(String str1, String str2)
        {
            // Only shows a fixed toast; both arguments are ignored.
            ToastUtils.showShort(activity, "ffffffffffff");
        }

        //4 评论前的接口,去评论详情
        @JavascriptInterface
        public void gotoCommentDetail(String param1) {
            // The JSON argument is read for an integer commentId, which goes to the detail screen
            // as a string together with the topic id.
            Log.e("xxx","param1=="+param1);
            JsonObject jsonObject = JsonUtils.init(param1);
            int commentId = JsonUtils.getJsonElementInt(jsonObject, "commentId");
            JsonUtils.getJsonElement(jsonObject, "nickName");
            Intent intent = new Intent(activity, ActivityCommentDetails.class);
            intent.putExtra("topicId", "" + topicId);
            intent.putExtra("commentId", "" + commentId);
            AnimationUtil.openActivity(activity, intent, REQUEST_CODE);
        }

        //5 根据跳转码执行维保预约,试驾,发送位置,报名,优惠券,编辑资料,绑定车辆
        @JavascriptInterface
        public void activityDetailWebJumpWithData(String jump_url) {
            //维保预约
            if ("JUMPURL01".equals(jump_url)) {
                // Dispatches on the jump code from the page; for the service booking code the
                // analytics event is logged before the login and car checks, so it is counted even
                // when those stop the jump.
                MobclickAgent.onEventObject(activity, "Android_Community_ToServiceBooking", JLRApplication.getMap_Umeng());
                if (AppUtils.isLogin(activity)) {
                    if (AppUtils.isBindCar(activity)) {
                        AnimationUtil.openActivity(activity, VehicleBookingActivity.class);
                    }
                }
            }
            //试驾
            else if ("JUMPURL02".equals(jump_url)) {
                if (AppUtils.isLogin(activity)) {
                    startTrial();
                }
            }
            //发送位置
            else if ("JUMPURL03".equals(jump_url)) {
                startMap(activity);
            }
            //发送预约
            else if ("JUMPURL04".equals(jump_url)) {
                if (AppUtils.isLogin(activity)) {
                    sendDatatoH5();
                }
            }
            //优惠券
            else if ("JUMPURL05".equals(jump_url)) {
                startMyCoupon();
            }
            //编辑我的资料
            else if ("JUMPURL06".equals(jump_url)) {
                startEditActivity();
            }
            //绑定车辆
            else if ("JUMPURL07".equals(jump_url)) {
                startBindCar();
            }
        }

        // 6 根据跳转码跳转车辆详情,网页或积分商城
        @JavascriptInterface
        public void activityPushWeb(String jump_url, String jump_content) {
            // Car details need a bound car; the link code opens jump_content in NewWebViewActivity
            // with isLre; the points-store code logs analytics, checks login and a bound car, then
            // fetches personal data whose store URL arrives in personalDetailsListResult.
            if ("JUMPURL08".equals(jump_url)) {
                if (AppUtils.isBindCar(activity)) {
                    startActivity(new Intent(activity, CarDetailsActivity.class).putExtra("id", jump_content));
                }
            } else if ("JUMPURL09".equals(jump_url)) {
                if (AppUtils.isLogin(activity)) {
                    startActivity(new Intent(activity, NewWebViewActivity.class).putExtra("url", jump_content).putExtra("isLre", true));
                }
            }else if("JUMPURL10".equals(jump_url)){//积分商城
                MobclickAgent.onEventObject(activity, "Android_Community_ToPointsStore", JLRApplication.getMap_Umeng());
                if (AppUtils.isLogin(activity)) {
                    if (AppUtils.isBindCarWithStore(activity)) {//判断绑定车辆
                        getPersonList();//获取积分信息
                    }
                }
            }
        }

        // 7 跳转活动详情
        @JavascriptInterface
        public void activityPushActivity(String id) {
            // Opens another instance of this screen for the given id with publishComment "1", so
            // that instance's showKeyBoard skips the join dialog.
            Intent intent = new Intent(activity, ActivityDetailsActivity.class);
            intent.putExtra("topicId", id);
            intent.putExtra("publishComment", "1");
            AnimationUtil.openActivity(activity, intent);
        }

        /**
         * Has no JavascriptInterface annotation, so pages cannot call it; it is only reached from
         * activityPushWeb.
         */
        public void getPersonList() {
            requestBean.addParams("userId", AppUtils.getUserId());
            requestBean.addParams("appType", "APP01");
            commentPresenter.personalList(requestBean, true);
        }

        // 8 跳转评论加回复
        @JavascriptInterface
        public void commentReply(String param) {
            // A fast second tap on the page is dropped, and nothing happens when not logged in.
            if (ClickUtil.isFastDoubleClick(mQMUIWebView)) {
                return;
            }
            if (!AppUtils.isLogin(activity))
                return;
            JsonObject jsonObject = JsonUtils.init(param);
            // Read on the bridge thread and stored in fields before switching threads, so
            // ReplyComment later uses this id.
            mCommentId = JsonUtils.getJsonElementInt(jsonObject, "commentId");
            mNickName = JsonUtils.getJsonElement(jsonObject, "name");
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Switches to reply mode; the picture list is cleared since replies send no
                    // images, and keyBoardHide switches back to comment mode.
                    flagpan = REPLY_COMMENT;//回复评论
                    mEt_activity_detail_comment.setHint("回复 " + mNickName);
                    imgPaths.clear();
                    //如果是回复评论需要检查加入
                    showKeyBoard();
                }
            });

        }

        //社区通知用户界面,关注/取消
        @JavascriptInterface
        public void focusActionStatus(String userId, int status) {
            // Posts the follow change on EventBus for subscribers elsewhere; this screen does not
            // react to it.
            SocialFollowResultBean resultBean = new SocialFollowResultBean();
            resultBean.setFocusedUserId(userId);
            resultBean.setFocusCode(status);
            EventBus.getDefault().post(resultBean);
        }

        // 9 跳转大图页面
        @JavascriptInterface
        public void viewBigImage(String param) {
            // index chooses the first image shown; each URL in imgList serves as both origin and
            // thumbnail, and downloading is hidden.
            JsonObject jsonObject = JsonUtils.init(param);
            int index = JsonUtils.getJsonElementInt(jsonObject, "index");
            JsonArray jsonArray = JsonUtils.getJsonArray(jsonObject, "imgList");
            List<ImageInfo> list = new ArrayList<>();
            for (int i = 0; i < jsonArray.size(); i++) {
                String asString = jsonArray.get(i).getAsString();
                ImageInfo info = new ImageInfo();
                info.setOriginUrl(asString);
                info.setThumbnailUrl(asString);
                list.add(info);
            }
            ImagePreview.getInstance().setContext(activity).setIndex(index).setImageInfoList(list).setShowDownButton(false).start();
        }

        @JavascriptInterface
        public void checkUserLogin(String param) {
            //弹框
            Log.e("xxx", "checkUserLogin----" + param);
            // A new dialog is made on every call; confirming opens LoginActivity.
            new CommomDialog(activity, R.style.dialog, "您还没有登录哦", null, new CommomDialog.OnCloseListener() {
                @Override
                public void onClick(Dialog dialog, boolean confirm) {
                    if (confirm) {
                        AnimationUtil.openActivity(activity, LoginActivity.class);
                    }
                    dialog.dismiss();

                }
            }).setPositiveButton("去登录").setNegativeButton("知道了").show();
        }

        /**
         * The login check and launch run on the main thread; the user id goes as a string extra.
         */
        @JavascriptInterface
        public void toOtherCenter(String userId) {//点击个人名片和关注,前往个人社区界面
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (AppUtils.isLogin(activity)) {
                        Intent otherCenter = new Intent(activity, OtherCenterActivity.class);
                        otherCenter.putExtra("focusedUserId", "" + userId);
                        AnimationUtil.openActivity(activity, otherCenter);
                    }
                }
            });
        }

        //跳转外联的web界面,参数中urlStr为网址
        @JavascriptInterface
        public void openNewWeb(String msg) {
            // A missing or null urlStr opens nothing, and malformed JSON is swallowed.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        Intent intent = new Intent(activity, NewWebViewActivity.class);
                        JSONObject jsonObject = new JSONObject(msg);
                        if (!jsonObject.isNull("urlStr")) {
                            intent.putExtra("url", jsonObject.getString("urlStr"));
                            intent.putExtra("title", "");
                            AnimationUtil.openActivity(activity, intent);
                        }
                    } catch (Exception e) {
                    }
                }
            });
        }
    }

    /**
     * 发送数据给H5(车辆和用户数据)
     */
    public void sendUserInfo() {
        // Builds the login and car payload for the page's loginInfo function. User and token
        // fields are filled only with the new login type and a stored user, auth fields only when
        // authInfo exists, the car list only when at least one car is stored, and appType always.
        UserCarAppTypeCode usercartypecode = new UserCarAppTypeCode();
        if (AppUtils.isNewLogin()) {
            User user_2 = JLRApplication.getInstance().getUser_2();
            if (user_2 != null) {
                User.AuthInfoBean authInfo = user_2.getAuthInfo();
                usercartypecode.setAccessToken(user_2.getAccessToken());
                if (authInfo != null) {
                    usercartypecode.setAvatar(authInfo.getAvatar());
                    usercartypecode.setDeviceNumber(authInfo.getDeviceNumber());
                    usercartypecode.setExpiresIn(authInfo.getExpiresIn());
                    usercartypecode.setExpiresTime(authInfo.getExpiresTime());
                    usercartypecode.setLoginToken(authInfo.getLoginToken());
                    usercartypecode.setMobileNo(authInfo.getMobileNo());
                    usercartypecode.setNickname(authInfo.getNickname());
                    usercartypecode.setRealName(authInfo.getRealName());
                    usercartypecode.setRefreshToken(authInfo.getRefreshToken());
                    usercartypecode.setScope(authInfo.getScope());
                    usercartypecode.setSignature(authInfo.getSignature());
                    usercartypecode.setTokenType(authInfo.getTokenType());
                    usercartypecode.setUserId(authInfo.getUserId());
                }
            }
        }
        CarBean.CarBeanBig cars = JLRApplication.getInstance().getCars();

        // Each stored car becomes a list entry with its number and series, the series going into
        // vehicleTypeName.
        if (cars != null && cars.getData().size() > 0) {
            List<UserCarAppTypeCode.CarlistBean> list = new ArrayList<>();
            for (int i = 0; i < cars.getData().size(); i++) {
                UserCarAppTypeCode.CarlistBean carlistBean = new UserCarAppTypeCode.CarlistBean();
                carlistBean.setCarNo(cars.getData().get(i).getCarNo());
                carlistBean.setVehicleTypeName(cars.getData().get(i).getCarSeries());
                list.add(carlistBean);
            }
            usercartypecode.setCarlist(list);
        }
        usercartypecode.setAppType("APP01");
        // Serialised before posting so the Runnable sends a fixed string even if stored data
        // changes meanwhile.
        final String usercartypestr = new Gson().toJson(usercartypecode);
        mQMUIWebView.post(new Runnable() {
            @Override
            public void run() {
                // Skipped when the WebView has moved to a page on another host, scheme or port, so
                // user data only goes to pages matching loadUrl.
                if (!isCommunityPage(mQMUIWebView.getUrl())) {
                    return;
                }
                // The JSON is placed inside a single-quoted script string; the page's return value
                // is ignored.
                mQMUIWebView.evaluateJavascript("javascript:loginInfo('" + usercartypestr + "')", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {

                    }

                });
            }
        });
    }

    /**
     * 发送预约/报名方法到H5
     */
    public void sendDatatoH5() {
        // Sends the real name and phone to the page's activityJoin function, with the same
        // community-page check as sendUserInfo.
        EnlistCode enlistcode = new EnlistCode();
        enlistcode.setName(AppUtils.getRealName());
        enlistcode.setPhone(AppUtils.getMobileNo());
        final String usercartypestr = new Gson().toJson(enlistcode);

        mQMUIWebView.post(new Runnable() {
            @Override
            public void run() {
                if (!isCommunityPage(mQMUIWebView.getUrl())) {
                    return;
                }
                mQMUIWebView.evaluateJavascript("javascript:activityJoin('" + usercartypestr + "')", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {

                    }

                });
            }
        });
    }

    /**
     * Compares only scheme, host (both case-insensitive) and port with loadUrl; path and fragment
     * are ignored. A null URL or loadUrl gives false, as does an https page when loadUrl is http,
     * or an explicit port such as 8080 against a loadUrl with none, where getPort gives -1.
     */
    private boolean isCommunityPage(String url) {
        if (url == null || loadUrl == null) {
            return false;
        }
        Uri page = Uri.parse(url);
        Uri base = Uri.parse(loadUrl);
        return page.getHost() != null && page.getHost().equalsIgnoreCase(base.getHost())
                && page.getScheme() != null && page.getScheme().equalsIgnoreCase(base.getScheme())
                && page.getPort() == base.getPort();
    }

    /**
     * Asks the page for its header info; the callback gets the JSON-encoded result. If parsing
     * fails, title stays empty and the title bar is cleared; isHomePage is only logged.
     */
    public void getTitleText() {
        mQMUIWebView.evaluateJavascript("javascript:getHeaderInfo()", new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String value) {
                String title = "", isHomePage = "";
                try {
                    JSONObject obj = new JSONObject(value);
                    title = obj.get("title").toString();
                    isHomePage = obj.get("isHomePage").toString();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                Log.e("----------", title + "---" + isHomePage);
                mTitle.setText(title);
            }
        });
    }

    /**
     * Acts only on the keyboard's send action and always returns false, so the IME's default
     * handling still runs.
     */
    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEND) {
            String content = mEt_activity_detail_comment.getText().toString().trim();
            // Comment mode: text and pictures both empty gives a prompt; text only is limited to
            // 140 characters after trimming and submitted at once; with pictures the upload runs
            // first and the comment is sent from uploadImageResult, and this branch applies no
            // length check.
            if (flagpan == COMMENT) {
                //评论,没有图片时直接提交,有图片时先上传图片
                if (StringUtil.isEmpty(content) && imgPaths.size() == 0) {
                    ToastUtils.normal("请输入评论内容");
                } else if (imgPaths.size() == 0) {
                    if (content.length() > 140) {
                        ToastUtils.normal(getResources().getString(R.string.comment_tips));
                        return false;
                    }
                    submitComment(content, imgUrls);
                } else {
                    uploadImage();
                }
            } else {
                //回复评论
                if (StringUtil.isEmpty(content)) {
                    ToastUtils.normal("请输入评论内容");
                    return false;
                }
                if (content.length() > 140) {
                    ToastUtils.normal(getResources().getString(R.string.comment_tips));
                    return false;
                }
                ReplyComment("" + mCommentId, content);
            }
        }
        return false;
    }

    private InputMethodManager imm;

    /**
     * Switches the bottom area between the action bar and the compose controls as the keyboard
     * shows and hides.
     */
    private SoftKeyBoardListener.OnSoftKeyBoardChangeListener mBoardChangeListener = new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
        @Override
        public void keyBoardShow(int height) {
            //收起表情视图
            mLayout_emoji.setVisibility(View.GONE);
            Log.e("devtag", "====" + "显示");
            // Logged-out users keep the normal bar even with the keyboard open.
            if (!AppUtils.isLogin(activity))
                return;
            try {
                mView_mask.setVisibility(View.VISIBLE);
                mLlBottomBarComment.setVisibility(View.GONE);
                mLlBottomBarFavourite.setVisibility(View.GONE);
                mLlBottomBarLike.setVisibility(View.GONE);
                mLl_bottom_bar_eye.setVisibility(View.GONE);
                mIv_comment_select_emoji.setVisibility(View.VISIBLE);
                // The picture button appears only in comment mode, and the picture grid only if
                // pictures are already picked.
                if (flagpan == COMMENT) {
                    mIv_comment_select_pic.setVisibility(View.VISIBLE);
                    if(imgPaths.size() > 0){
                        mRc_comment_pic.setVisibility(View.VISIBLE);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Does nothing while imm is null; otherwise it restores the action bar and hides every
        // compose control.
        @Override
        public void keyBoardHide(int height) {
            Log.e("devtag", "====" + "隐藏");
            if (null == imm) {
                return;
            }
            try {

                mView_mask.setVisibility(View.GONE);
                imm.hideSoftInputFromWindow(mEt_activity_detail_comment.getWindowToken(), 0);
                mLlBottomBarComment.setVisibility(View.VISIBLE);
                mLlBottomBarFavourite.setVisibility(View.VISIBLE);
                mLlBottomBarLike.setVisibility(View.VISIBLE);
                mLl_bottom_bar_eye.setVisibility(View.VISIBLE);
                mIv_comment_select_pic.setVisibility(View.GONE);
                mIv_comment_select_emoji.setVisibility(View.GONE);
                mRc_comment_pic.setVisibility(View.GONE);

                // A reply draft is cleared on close; a comment draft is kept. The mode then goes
                // back to comment and the hint back to the default, so a reply lasts one keyboard
                // session.
                if(flagpan == REPLY_COMMENT){
                    // 收起键盘时,删除文本框内容
                    mEt_activity_detail_comment.setText("");
                }
                flagpan = COMMENT;
                mEt_activity_detail_comment.setHint(getResources().getString(R.string.comment_tips));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    //选择图片
    private ArrayList<String> imgPaths = new ArrayList<>();
    /**
     * Holds COMMENT or REPLY_COMMENT only; it chooses the send path in onEditorAction and which
     * controls keyBoardShow displays.
     */
    String flagpan = COMMENT;//0是评论   1是回复评论

    /**
     * Allows at most six pictures per comment. With 2 already picked the picker allows 4 more; at
     * 6 only a prompt appears. The result returns under code 12, the same as REQUEST_CODE_SELECT.
     */
    public void getPicture() {
        if (imgPaths != null && imgPaths.size() < 7) {
            if (imgPaths.size() == 6) {
                ToastUtils.normal("最多只能选6张图");
            } else {
                Matisse.from(activity)
                        .choose(MimeType.ofImage(), false)
                        .countable(true)
                        .capture(false)
                        .captureStrategy(new CaptureStrategy(true, getPackageName() + ".fileprovider", "test"))
                        .maxSelectable(6 - imgPaths.size())
                        .addFilter(new GifSizeFilter(320, 320, 5 * Filter.K * Filter.K))
                        .gridExpectedSize(
                                getResources().getDimensionPixelSize(R.dimen.grid_expected_size))
                        .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                        .thumbnailScale(0.85f)
                        .imageEngine(new Glide4Engine())    // for glide-V4
                        .setOnSelectedListener(new OnSelectedListener() {
                            @Override
                            public void onSelected(@NonNull List<Uri> uriList, @NonNull List<String> pathList) {
                                Log.e("onSelected", "onSelected: pathList=" + pathList);
                            }
                        })
                        .originalEnable(true)
                        .maxOriginalSize(10)
                        .autoHideToolbarOnSingleTap(true)
                        .setOnCheckedListener(new OnCheckedListener() {
                            @Override
                            public void onCheck(boolean isChecked) {
                                Log.e("isChecked", "onCheck: isChecked=" + isChecked);
                            }
                        })
                        .forResult(12);
            }
        }
    }

    /**
     * Routes results to sharing, the picture picker, the comment screens and the WebView file
     * chooser.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        // Every result goes to the share SDK first, so share callbacks complete whatever the
        // request code.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, intent);
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_CODE_SELECT) {
                // New picks are added to those already chosen, then the grid is shown and the
                // keyboard reopened.
                imgPaths.addAll(Matisse.obtainPathResult(intent));
                mRc_comment_pic.setVisibility(View.VISIBLE);
                mAdapter.bindData(imgPaths, "comment");
                showKeyBoard();
            }
            // Returning from the comment list or detail screen makes the page reload its comments.
            if (requestCode == REQUEST_CODE) {
                Log.e("xxx", "REQUEST_CODE---");
                //评论返回刷新评论列表
                androidToH5("refreshComments");
            }
        }
        // From API 21 only REQUEST_SELECT_FILE is handled: the page's callback gets the parsed
        // result, null on cancel, and is cleared. Below 21, FILECHOOSER_RESULTCODE feeds
        // mUploadMessage, and any other request code there shows the upload-failed toast.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (requestCode == REQUEST_SELECT_FILE) {
                if (uploadMessage == null)
                    return;
                uploadMessage.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(resultCode, intent));
                uploadMessage = null;
            }
        } else if (requestCode == FILECHOOSER_RESULTCODE) {
            if (null == mUploadMessage)
                return;
            // A missing intent or a result other than RESULT_OK gives the page null instead of a
            // URI.
            Uri result = intent == null || resultCode != ActivityDetailsActivity.RESULT_OK ? null : intent.getData();
            mUploadMessage.onReceiveValue(result);
            mUploadMessage = null;
        } else
            Toast.makeText(getBaseContext(), "Failed to Upload Image", Toast.LENGTH_LONG).show();

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The open share board is closed whenever the configuration changes, such as on rotation.
        mShareAction.close();
    }

    /**
     * Calls a global page function with the single argument true; "refreshComments" runs
     * refreshComments(true). The call is posted to the WebView and its return value ignored.
     */
    private void androidToH5(final String method) {
        mQMUIWebView.post(new Runnable() {
            @Override
            public void run() {
                mQMUIWebView.evaluateJavascript("javascript:" + method + "(true)", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String s) {

                    }
                });
            }
        });
    }


    @Subscribe
    public void onEventMainThread(Events.Commentaries event) {
        int position = event.getPosition();
        int comnent_num = event.getCommentNum();
        String flag = event.getFlag();
        if ("2".equals(flag) || "3".equals(flag)) {
            mTv_bottom_bar_comment.setText("" + comnent_num);
            androidToH5("refreshComments");
        }
    }

    // ---------------------------------------------------上传图片--------------------------------

    public static final int REQUEST_SELECT_FILE = 100;
    /**
     * Pending chooser callback from onShowFileChooser on API 21 and above; at most one is kept,
     * and it is cleared once answered.
     */
    public ValueCallback<Uri[]> uploadMessage;
    private final static int FILECHOOSER_RESULTCODE = 2;

    /**
     * Pre-21 chooser callback, answered under FILECHOOSER_RESULTCODE in onActivityResult.
     */
    private ValueCallback<Uri> mUploadMessage;

    /**
     * 1.上传图片
     */
    private void uploadImage() {
        // 登录信息
        if (!AppUtils.isNewLogin()) {
            ToastUtils.normal("系统获取登录信息失败，请重新登录");
            return;
        }
        // Needs the new login type; the presenter uploads the local paths and answers through
        // uploadImageResult.
        commentPresenter.uploadImage(imgPaths);
    }

    /**
     * Pairs each uploaded URL with its index as a string, so ["a","b"] gives ("a","0") and
     * ("b","1"), then submits them with the current trimmed text. Null or empty data submits
     * nothing.
     */
    @Override
    public void uploadImageResult(List<String> data) {
        if (data != null && data.size() > 0) {
            ArrayList<commentSubmitBody.commentBean> commentBeans = new ArrayList<>();
            for (int i = 0; i < data.size(); i++) {
                commentSubmitBody.commentBean comment = new commentSubmitBody.commentBean(data.get(i), i + "");
                commentBeans.add(comment);
            }
            submitComment(mEt_activity_detail_comment.getText().toString().trim(), commentBeans);
        }
    }

    /**
     * The list sent by the text-only comment branch; it is cleared after each successful comment.
     */
    private ArrayList<commentSubmitBody.commentBean> imgUrls = new ArrayList<>();

    /**
     * 使用presenter提交评论
     *
     * @param commentContent
     * @param imgUrls
     */
    private void submitComment(String commentContent, ArrayList<commentSubmitBody.commentBean> imgUrls) {
        // Builds a new request each time so params from earlier calls on the shared bean are not
        // sent; commentUrl is added only when there are pictures.
        if (!AppUtils.isLogin(activity))
            return;
        requestBean = new RequestBean();
        if (imgUrls != null && imgUrls.size() > 0) {
            requestBean.addParams("commentUrl", imgUrls);
        }
        requestBean.addParams("userId", userId);
        requestBean.addParams("appType", "APP01");
        requestBean.addParams("userComment", commentContent);
        requestBean.addParams("topicId", topicId);
        commentPresenter.commenSubmit(requestBean, true);

    }

    /**
     * Shows the points toast only for a positive score, then clears the grid, picture lists and
     * text and tells the page to reload its comments.
     */
    @Override
    public void commenSubmit(TopicBean data) {
        String imageCommnet = "评论成功";
        if (imgUrls != null && imgUrls.size() > 0) {
            imageCommnet = "带图评论";
        }
        if (data.getScore() > 0) {
            ToastUtils.custom(imageCommnet + " +" + data.getScore() + "分");
        }

        mRc_comment_pic.setVisibility(View.GONE);
        mAdapter.clear();
        imgUrls.clear();
        imgPaths.clear();
        mEt_activity_detail_comment.setText("");

        //评论完成通知H5界面
        androidToH5("refreshComments");
    }

    @Override
    public void commenError(String data) {
        // Shows the server's error text in a one-button dialog that only closes.
        CommomOnebuttonDialog commomDialog = new CommomOnebuttonDialog(activity, R.style.dialog, data, "", new CommomOnebuttonDialog.OnCloseListener() {
            @Override
            public void onClick(Dialog dialog, boolean confirm) {
                dialog.dismiss();
            }
        }).setPositiveButton("我知道了");
        commomDialog.show();
    }


    /**
     * Releases the WebView and share SDK and stops EventBus delivery to this screen.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        mQMUIWebView.destroy();
        UMShareAPI.get(this).release();
        EventBus.getDefault().unregister(this);
    }

    /**
     * For a push launch with a module set, it posts a tab change and the module, saves the module
     * under "dicCode" and starts HomePageActivity. In every case it then steps back in web history
     * if possible, or else finishes.
     */
    private void goBack() {
        if (!TextUtils.isEmpty(activity_Block)) {
            showProgressDialog("");
            //回到首页并切换到对应的模块
            EventBus.getDefault().post(new EventBusMsg_IndexTabChange(1));
            EventBus.getDefault().post(new ActivityEvent(activity_Block));
            SPUtils.put(getApplicationContext(), "dicCode", activity_Block);
            startActivity(new Intent(activity, HomePageActivity.class));
            closeProgressDialog();
        }
        if (mQMUIWebView.canGoBack()) {
            mQMUIWebView.goBack();
        } else {
            finish();
        }
    }


    /**
     * Decrements a displayed count without going below zero for "0": "5" gives 4, "0" gives 0.
     * Text that is not a number throws NumberFormatException.
     */
    private int minusOne(String num) {
        if ("0".equals(num)) {
            return 0;
        } else {
            return Integer.parseInt(num) - 1;
        }
    }

    /**
     * "12" gives 13; text that is not a number throws NumberFormatException.
     */
    private int addOne(String num) {
        return Integer.parseInt(num) + 1;
    }

    /**
     * 评论回复评论
     *
     * @param commentId 即将回复的评论的id
     * @param content   内容
     */
    private void ReplyComment(String commentId, String content) {
        // Builds a new request with the target comment id and the reply text; the answer arrives
        // in replyCommentResult.
        requestBean = new RequestBean();
        requestBean.addParams("userId", userId);
        requestBean.addParams("commentId", commentId);
        requestBean.addParams("userComment", content);
        requestBean.addParams("topicId", topicId + "");
        commentPresenter.replyComment(requestBean, true);
    }

    /**
     * After a reply succeeds the input and hint are reset and the mode goes back to comment before
     * the page reloads its comments.
     */
    @Override
    public void replyCommentResult(String data) {
        ToastUtils.normal("评论成功");
        mEt_activity_detail_comment.setText("");
        mEt_activity_detail_comment.setHint(getResources().getString(R.string.comment_tips));
        flagpan = COMMENT;
        //通知H5界面评论完成刷新界面
        androidToH5("refreshComments");
    }

    @Override
    public void replyCommenError(String data) {

    }

    /**
     * 5.加入该板块的评论权限检查
     */
    private void validateJoinClub() {
        // Sends the club and user ids on the shared request bean; success opens the join
        // application and an error offers car binding.
        if (!AppUtils.isLogin(activity))
            return;
        requestBean.addParams("clubId", clubId);
        requestBean.addParams("userId", userId);
        commentPresenter.validateJoinClub(requestBean, false);

    }

    @Override
    public void validateJoinClub(String data) {
        //进入申请界面
        Intent intent = new Intent(activity, ApplyWebActivity.class);
        intent.putExtra("clubId", clubId);
        intent.putExtra("clubName", "光友会");
        AnimationUtil.openActivity(activity, intent);
    }

    @Override
    public void validateJoinClubError(String data) {
        // Shows the server message; confirming opens car binding.
        commomDialog_validateJoinClub = new CommomDialog(activity, R.style.dialog, data + "", null, new CommomDialog.OnCloseListener() {
            @Override
            public void onClick(Dialog dialog, boolean confirm) {
                dialog.dismiss();
                if (confirm) {
                    //跳转绑定车辆页面
                    AnimationUtil.openActivity(activity, BindCarActivity.class);
                }

            }
        }).setPositiveButton("去绑定").setNegativeButton("暂时不用");
        commomDialog_validateJoinClub.show();
    }

    /**
     * 7.点击收藏帖子
     */
    private void topicCollect() {
        // Needs login; success goes to topicCollectResult, which updates the button and count.
        if (!AppUtils.isLogin(activity))
            return;
        requestBean.addParams("userId", userId);
        requestBean.addParams("topicId", topicId);
        requestBean.addParams("appType", "APP01");
        commentPresenter.topicCollect(requestBean, false);
    }

    /**
     * Marks the topic favourited and raises the shown count by one from its current text.
     */
    @Override
    public void topicCollectResult(BaseBean data) {
        setTopicCollectStatus(true);
        mTv_bottom_bar_favourite.setText("" + addOne(mTv_bottom_bar_favourite.getText().toString()));
        LogUtils.error("贴子的收藏  收藏成功");
    }

    @Override
    public void topicCollectError(String data) {
        ToastUtils.normal("收藏失败");
    }

    /**
     * 8.取消帖子的收藏
     */
    private void topicCollectCancel() {
        // Needs login; success goes to topicCollectCancelResult.
        if (!AppUtils.isLogin(activity))
            return;
        requestBean.addParams("userId", userId);
        requestBean.addParams("topicId", topicId);
        commentPresenter.topicCollectCancel(requestBean, false);
    }

    /**
     * Unmarks the favourite and lowers the shown count, floored at zero for "0".
     */
    @Override
    public void topicCollectCancelResult(BaseBean data) {
        setTopicCollectStatus(false);
        mTv_bottom_bar_favourite.setText("" + minusOne(mTv_bottom_bar_favourite.getText().toString()));
        LogUtils.error("贴子的收藏 取消收藏成功");
    }

    @Override
    public void topicCollectCancelError(String data) {
        ToastUtils.normal("取消收藏失败");
    }

    /**
     * Tells the server about a share; the share listener calls it after a successful share, and it
     * does nothing without the new login type.
     */
    public void topicshare() {
        if (!AppUtils.isNewLogin()) {
            return;
        }
        requestBean.addParams("userId", userId);
        requestBean.addParams("topicId", topicId);
        requestBean.addParams("appType", "APP01");
        commentPresenter.topicShare(requestBean, false);
    }

    @Override
    public void topicShareResult(ShareCode data) {
        if (data != null) {
            //更新积分
            int score = data.getScore();
            // Adds the awarded score to the stored point total, so 120 stored plus a score of 5
            // stores 125; the toast shows only for a positive score.
            int point = (int) SPUtils.get(activity, "point", 0) + score;
            SPUtils.put(activity, "point", point);
            if (data.getScore() > 0) {
                ToastUtils.custom("分享成功 +" + data.getScore() + "分");
            }
        }

    }

    /**
     * 跳转积分商城
     *
     * @param data
     */
    @Override
    public void personalDetailsListResult(UserInfoBean data) {
        // Opens the points store at the URL from the personal data; an empty URL shows a toast
        // with empty text.
        String pointMallURL = data.getPointMallURL();
        if (!TextUtils.isEmpty(pointMallURL)) {
            startActivity(new Intent(activity, IntegralShoppingMallActivity.class).putExtra("url", pointMallURL));
        } else {
            ToastUtils.normal("");
        }
    }

    @Override
    public void personalDetailslListError(String data) {
        ToastUtils.normal(data);
    }

    /**
     * 9.返回该帖子的数量
     */
    private void topicNum() {
        // Requests the counts and this user's like and favourite states; the answer arrives in
        // loadDataSuccess.
        requestBean.addParams("userId", userId);
        requestBean.addParams("topicId", topicId);
        commentPresenter.getBbsTopicCount(requestBean, false);
    }

    /**
     * Fills the four counts from the server and sets both toggles from the server states. beanData
     * is replaced so sharing and comment forwarding use this topic's title, text and picture.
     */
    @Override
    public void loadDataSuccess(TopicNumBean data) {
        if (data != null) {
            setTopicPraiseStatus(false);
            mTv_bottom_bar_eye.setText("" + data.getViewCount());
            mTv_bottom_bar_comment.setText("" + data.getCommentCount());
            mTv_bottom_bar_favourite.setText("" + data.getCollectCount());
            mTv_bottom_bar_like.setText("" + data.getPraiseCount());
            setTopicCollectStatus(data.getIsTopicCollectStatus());
            setTopicPraiseStatus(data.getIsTopicPraiseStatus());
            beanData = data;
            LogUtils.error("贴子的数据  ");
        }
    }

    @Override
    public void loadDataError(String data) {

    }


    /**
     * 10.点赞帖子
     */
    private void topicPraise() {
        // Needs login; success goes to topicPraiseCreateResult.
        if (!AppUtils.isLogin(activity, "")) {
            return;
        } else {
            requestBean.addParams("userId", userId);
            requestBean.addParams("topicId", topicId);
            requestBean.addParams("appType", "APP01");
            commentPresenter.topicPraiseCreate(requestBean, false);
        }
    }

    /**
     * Marks the topic liked, raises the count and posts the new count on EventBus so other screens
     * showing this topic can update.
     */
    @Override
    public void topicPraiseCreateResult(TopicPraiseBean data) {
        setTopicPraiseStatus(true);
        int newPraiseCount = addOne(mTv_bottom_bar_like.getText().toString());
        mTv_bottom_bar_like.setText("" + newPraiseCount);
        EventBus.getDefault().post(new EventBusMsg_SetTopicPraise(topicId, newPraiseCount, true));
        LogUtils.error("贴子的点赞 点赞成功");
        //增加分数
        if (data != null && data.getScore() > 0) {
            ToastUtils.custom("点赞成功 +" + data.getScore() + "分");
        }
    }

    @Override
    public void topicPraiseCreateError(String data) {
        ToastUtils.normal("点赞失败");
    }

    /**
     * Unmarks the like, lowers the count floored at zero for "0" and posts the new count as not
     * liked.
     */
    @Override
    public void topicPraiseCancelResult(BaseBean data) {
        setTopicPraiseStatus(false);
        int newPraiseCount = minusOne(mTv_bottom_bar_like.getText().toString());
        mTv_bottom_bar_like.setText("" + newPraiseCount);
        EventBus.getDefault().post(new EventBusMsg_SetTopicPraise(topicId, newPraiseCount, false));
        LogUtils.error("贴子的点赞 取消点赞成功");
    }

    @Override
    public void topicPraiseCancelError(String data) {
        ToastUtils.normal("取消点赞失败");
        LogUtils.error("贴子的点赞 取消点赞失败");
    }

    /**
     * 11. 取消帖子点赞
     */
    private void topicPraiseCancel() {
        // Needs login; success goes to topicPraiseCancelResult.
        if (!AppUtils.isLogin(activity, ""))
            return;
        requestBean.addParams("userId", userId);
        requestBean.addParams("topicId", topicId);
        commentPresenter.topicPraiseCancel(requestBean, false);
    }


    /**
     * 加入检查---加入标识
     * 1.检查评论权限(普通评论和回复评论)
     * 1.1 没有权限时提示申请加入
     * 1.2 有权限直接弹出键盘
     */
    private void showKeyBoard() {
        // Lets the input wrap up to four lines while composing; dispatchTouchEvent collapses it
        // again. With publishComment equal to "1" the keyboard opens; otherwise the join dialog
        // shows on every attempt.
        mEt_activity_detail_comment.setHorizontallyScrolling(false);
        mEt_activity_detail_comment.setMaxLines(4);
        if ("1".equals(publishComment)) {
            //检查过权限
            try {
                showKeyException();
            } catch (Exception e) {
                e.printStackTrace();
                LogUtils.error("showKeyBoard:" + e.getMessage());
            }
        } else {
            checkJoin();
        }
    }

    private void showKeyException() throws Exception {
        // Focus and the keyboard are requested 200 ms later on the decor view; nothing happens
        // while imm is null and failures are only logged.
        getWindow().getDecorView().postDelayed(new Runnable() {
            public void run() {
                try {
                    if (imm != null) {
                        mEt_activity_detail_comment.requestFocus();
                        imm.showSoftInput(mEt_activity_detail_comment, 0);
                    }
                } catch (Exception e) {
                    LogUtils.error("showKeyException:" + e.getMessage());
                }
            }
        }, 200);
    }


    protected void onStart() {
        super.onStart();
        Log.i("TAG", "onStart");

    }

    protected void onResume() {
        super.onResume();
        Log.i("TAG", "onResume");

        isResume = true;

    }

    protected void onPause() {
        super.onPause();
        Log.i("TAG", "onPause");

        isResume = false;

    }

    protected void onStop() {
        super.onStop();
        Log.i("TAG", "onStop");
        isSharing = true;

    }

    /**
     * Presenter progress callbacks map to the base activity's progress dialog.
     */
    @Override
    public void showProgress() {
        showProgressDialog("");
    }

    @Override
    public void disimissProgress() {
        closeProgressDialog();
    }


    /**
     * Called after a successful share to report it through topicshare.
     */
    private UMShareListener mShareListener;
    /**
     * Share board built once in shareMeth and reused by the title bar's forward button.
     */
    private ShareAction mShareAction;

    /**
     * Builds the share listener and the share board with two chat targets plus a copy-link button;
     * must run before the forward button is tapped.
     */
    public void shareMeth() {
        //--------------------------------------------直接分享
        mShareListener = new UMShareListener() {
            @Override
            public void onStart(SHARE_MEDIA platform) {

            }

            @Override
            public void onResult(SHARE_MEDIA platform) {
                //分享成功后通知服务器
                topicshare();
            }

            @Override
            public void onError(SHARE_MEDIA platform, Throwable t) {

            }

            @Override
            public void onCancel(SHARE_MEDIA platform) {

            }
        };
        // 初始化ShareAction
        mShareAction = new ShareAction(activity)
                // 面板中要显示的平台:微信好友和朋友圈
                .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE)
                .addButton("复制链接", "复制链接", "umeng_socialize_copyurl", "umeng_socialize_copyurl")
                .setShareboardclickCallback(new ShareBoardlistener() {
                    @Override
                    public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {

                        if (snsPlatform.mShowWord.equals("复制文本")) {
                            Toast.makeText(activity, "复制文本成功", Toast.LENGTH_LONG).show();
                        } else if (snsPlatform.mShowWord.equals("复制链接")) {
                            Toast.makeText(activity, "复制链接成功", Toast.LENGTH_LONG).show();
                            ClipboardManager cmb = (ClipboardManager) ActivityDetailsActivity.this.getSystemService(Context.CLIPBOARD_SERVICE);
                            // The copied link is shareUrl with "&env=1" added, the same link the
                            // chat share uses.
                            cmb.setText(shareUrl+"&env=1");
                            Log.e("xxx","shareUrl=="+shareUrl+"&env=1");
                        } else {
                           // Without the chat app installed only a prompt appears. Otherwise the
                           // page is shared with the topic's forward title and description,
                           // falling back to fixed text when either is empty, and its forward
                           // picture as thumbnail.
                           if(!AppUtils.isWeixinAvilible(ActivityDetailsActivity.this.activity)){
                               ToastUtils.showShort(activity,"系统检测到您未安装微信");
                           }else{
                               UMWeb web = new UMWeb(shareUrl+"&env=1");
                               String title = "来自分享面板标题";
                               if(!TextUtils.isEmpty(beanData.getTopicForwardTitle())){
                                   title = beanData.getTopicForwardTitle();
                               }
                               String desc = "来自分享面板内容";
                               if (!TextUtils.isEmpty(beanData.getTopicForwardContent())){
                                   desc = beanData.getTopicForwardContent();
                               }
                               web.setTitle(title);//标题
                               web.setDescription(desc);
                               web.setThumb(new UMImage(activity, beanData.getTopicForwardPicUrl()));
                               // A new ShareAction for the chosen platform carries the link and
                               // mShareListener, so a successful share reaches topicshare.
                               new ShareAction(activity).withMedia(web).
                                       setPlatform(share_media).setCallback(mShareListener).share();
                           }
                        }

                    }
                });
    }


}
