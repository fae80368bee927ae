/*
 * Runs a topic's comment screen: a paged, always-expanded two-level list of comments with their
 * replies, plus a bottom input bar for posting comments with up to six pictures, or for replying
 * to a tapped comment. Input handlers choose between the comment path and the reply path through
 * flagpan, build a RequestBean and hand it to CommentPresenter. The presenter calls back through
 * the CommentView methods at the end, which update the list, reset the input or show dialogs.
 * Paging state lives in curentPage and listData, which loadDataSuccess updates. isResult records
 * whether anything changed, so the caller gets RESULT_OK when the screen closes.
 */
package com.capgemini.app.ui.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.capgemini.app.base.BaseActivity;
import com.capgemini.app.bean.CommentBean;
import com.capgemini.app.bean.ShareCode;
import com.capgemini.app.bean.TopicBean;
import com.capgemini.app.presenter.CommentPresenter;
import com.capgemini.app.ui.adatper.CommentExpandAdapter;
import com.capgemini.app.ui.adatper.CommentPicAdapter;
import com.capgemini.app.view.CommentView;
import com.capgemini.app.widget.ClearEditText;
import com.hjq.permissions.OnPermission;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.bellatra.lrapp.DisplayStartCount;
import com.bellatra.lrapp.R;
import com.bellatra.lrapp.dialog.CommomDialog;
import com.bellatra.lrapp.dialog.CommomOnebuttonDialog;
import com.bellatra.lrapp.helpService.onlineHelp.ChatEmoji;
import com.bellatra.lrapp.helpService.onlineHelp.GifSizeFilter;
import com.bellatra.lrapp.helpService.onlineHelp.Glide4Engine;
import com.bellatra.lrapp.homeActivity.bean.commentSubmitBody;
import com.bellatra.lrapp.homeActivity.homeInterface.OnItemClickListener;
import com.bellatra.lrapp.personalCenter.SoftKeyBoardListener;
import com.bellatra.lrapp.utils.AnimationUtil;
import com.bellatra.lrapp.utils.AppUtils;
import com.bellatra.lrapp.utils.ClickUtil;
import com.bellatra.lrapp.utils.LogUtils;
import com.bellatra.lrapp.utils.PermissionUtils;
import com.bellatra.lrapp.utils.StringUtil;
import com.bellatra.lrapp.utils.ToastUtils;
import com.tortavo.base.bean.RequestBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.umeng.socialize.ShareAction;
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

/**
 * 主题回复页--二级列表
 */
public class ActivityCommentActivity extends BaseActivity implements CommentView {

    /**
     * Request code for the comment details screen; when that screen returns RESULT_OK,
     * onActivityResult reloads the list from the first page.
     */
    private static final int REQUEST_CODE = 11;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.expandableListView)
    ExpandableListView expandableListView;
    @BindView(R.id.mSrl_activity_detail)
    SmartRefreshLayout mSrlActivityDetail;
    /**
     * Counts pages that came back with data; 0 means the next loadDataSuccess replaces listData
     * instead of appending to it.
     */
    private int curentPage = 0;
    /**
     * Backing list of top-level comments, handed to the adapter after each change; list positions
     * from the adapter and from the ExpandableListView index into it.
     */
    List<CommentBean.DataBean> listData = new ArrayList<>();
    CommentExpandAdapter adapter;
    CommentPresenter commentPresenter;
    /**
     * Replaced by every request builder, so it only ever holds the parameters of the most recent
     * request.
     */
    RequestBean requestBean;
    CommomDialog commomDialog;
    CommomDialog commomDialog_validateJoinClub;
    @BindView(R.id.mIv_comment_select_emoji)
    ImageView mIv_comment_select_emoji;
    @BindView(R.id.comment_et)
    ClearEditText mEtComment;
    @BindView(R.id.mIv_comment_select_pic)
    ImageView mIv_comment_select_pic;
    @BindView(R.id.mRc_comment_pic)
    RecyclerView mRc_comment_pic;
    @BindView(R.id.mLayout_emoji)
    LinearLayout mLayout_emoji;
    @BindView(R.id.mLl_bottom_bar_eye)
    LinearLayout mLl_bottom_bar_eye;
    @BindView(R.id.mLl_bottom_bar_comment)
    LinearLayout mLlBottomBarComment;
    @BindView(R.id.mLl_bottom_bar_favourite)
    LinearLayout mLlBottomBarFavourite;
    @BindView(R.id.mLl_bottom_bar_like)
    LinearLayout mLlBottomBarLike;

    @BindView(R.id.mIv_forward)
    ImageView mIvForward;

    /**
     * Not bound by ButterKnife; it is set from the clicked like view inside the adapter item
     * listener.
     */
    ImageView mIvLike;
    private String clubId = "";
    String topicId;
    String commentId;
    InputMethodManager imm;
    private CommentPicAdapter imgAdapter;
    private String userId;
    private int publishComment = 1;//1=有评论权限
    /**
     * Set in onGroupClick and read by replyComment to decide which group gets the locally added
     * reply.
     */
    private int groupIndex = 0; //记录回复哪个一级父项
    private static final int REQUEST_CODE_SELECT = 12;
    /**
     * "2" is set when a comment is tapped for a reply and "0" is restored after a successful
     * reply; any other value sends the send action down the reply branch.
     */
    private String flagpan = "0";//0代表评论  2代表回复评论
    /**
     * Local file paths picked through Matisse; at most six, matching the six-column preview grid.
     */
    private ArrayList<String> imgPaths = new ArrayList<>();
    /**
     * Cleared together with the paths; the text-only path submits it as is, while the picture path
     * builds its own list in uploadImageResult.
     */
    private ArrayList<commentSubmitBody.commentBean> imgUrls = new ArrayList<>();
    private static final String COMMENT = "0";
    private static final String REPLY_COMMENT = "1";
    String forwardTitle;
    String forwardContent;
    private ShareAction mShareAction;
    private UMShareListener mShareListener;
    String forwardUrl;
    String shareUrl;
    /**
     * Becomes true after a successful comment, reply, delete, like or unlike, so the back button
     * and the back key return RESULT_OK.
     */
    boolean isResult = false;

    /**
     * The presenter is registered as a lifecycle observer before the first page request, so it can
     * follow this activity's lifecycle.
     */
    @SuppressLint("ResourceAsColor")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        commentPresenter = new CommentPresenter(this);
        getLifecycle().addObserver(commentPresenter);
        // Requests the first page with offset 0; this relies on initView, called from
        // BaseActivity, having already read topicId and userId.
        getCommentData(curentPage);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_comment;
    }

    /**
     * Order matters: initData reads the intent extras and userId that initExpandableListView
     * passes to the adapter and that shareMeth uses to build the share URL.
     */
    @Override
    public void initView() {
        // Kept for showing the keyboard when a reply starts; keyBoardHide also checks it for null
        // before resetting the bar.
        imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        initData();
        initExpandableListView();
        initEmoji();
        shareMeth();
    }

    @SuppressLint("ResourceAsColor")
    private void initData() {
        title.setText("评论");
        topicId = getIntent().getStringExtra("topicId");
        // Without the extra, commenting is allowed by default; any value other than 1 sends
        // touches on the input to the join dialog.
        publishComment = getIntent().getIntExtra("publishComment", 1);
        clubId = getIntent().getStringExtra("clubId");
        forwardTitle = getIntent().getStringExtra("forwardTitle");
        forwardContent = getIntent().getStringExtra("forwardContent");
        forwardUrl = getIntent().getStringExtra("forwardUrl");
        userId = AppUtils.getUserId();
        mIvForward.setVisibility(View.VISIBLE);
        mIvForward .setImageResource(R.mipmap.icon_forward);
        // The input text is black when AppUtils.isLanAndJa returns true and white otherwise.
        if (AppUtils.isLanAndJa()) {
            mEtComment.setTextColor(getResources().getColor(R.color.black));
        } else {
            mEtComment.setTextColor(getResources().getColor(R.color.white));
        }
        mIv_comment_select_emoji.setVisibility(View.VISIBLE);
        mLl_bottom_bar_eye.setVisibility(View.GONE);
        mLlBottomBarComment.setVisibility(View.GONE);
        mLlBottomBarFavourite.setVisibility(View.GONE);
        mLlBottomBarLike.setVisibility(View.GONE);
        mIv_comment_select_pic.setVisibility(View.VISIBLE);

        // Lets the text wrap so the input grows to at most four lines instead of scrolling
        // sideways.
        mEtComment.setHorizontallyScrolling(false);
        mEtComment.setMaxLines(4);


        // Checks commenting rights on the first touch rather than on send, so a user without
        // rights never gets to type.
        mEtComment.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    //判断用户是否登录
                    if (AppUtils.isLogin(activity, "")) {
                        // Returning true consumes the touch, so the field neither gains focus nor
                        // opens the keyboard while the join dialog shows.
                        if (publishComment != 1) {
                            checkJoin();
                            return true;
                        }
                    }
                }
                return false;
            }
        });
        //输入框的监听
        mEtComment.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's send action submits; other editor actions fall through to
                // the final return false.
                if (AppUtils.isLogin(activity)) {
                    if (actionId == EditorInfo.IME_ACTION_SEND) {
                        //软键盘的点击事件
                        //防止重复提交
                        if (ClickUtil.isFastDoubleClick(mEtComment)) {
                            // A second send within ClickUtil's interval is dropped, so a single
                            // comment is not posted twice.
                            return false;
                        }
                        String comment = mEtComment.getText().toString().trim();
                        // Comment mode allows a comment with pictures but no text; reply mode
                        // below needs text, and it never sends pictures because onGroupClick
                        // cleared them.
                        if (flagpan == "0") {
                            if (StringUtil.isEmpty(comment) && imgPaths.size() == 0) {
                                ToastUtils.normal("请输入评论内容");
                            } else {
                                //判断输入框的图片数量是不是0,如果是0就直接提交评论，如果不是就调用图片上传的接口
                                if (imgPaths.size() == 0) {
                                    // The 140-character check runs on this branch before
                                    // submitComment; the picture branch goes straight to the
                                    // upload.
                                    if (comment.length() > 140) {

                                        ToastUtils.normal(getResources().getString(R.string.comment_tips));
                                        return false;
                                    }
                                    // imgUrls is empty on this path, so submitComment leaves out
                                    // the commentUrl parameter.
                                    submitComment(comment, imgUrls);
                                } else {
                                    // Two steps: the presenter uploads the paths, then
                                    // uploadImageResult reads the text again and calls
                                    // submitComment with the returned URLs.
                                    uploadImage();
                                }
                            }
                        } else {
                            if (StringUtil.isEmpty(comment)) {
                                ToastUtils.normal("请输入评论内容");
                                return false;
                            }
                            //评论内容长度超出限制
                            if (comment.length() > 140) {

                                ToastUtils.normal(getResources().getString(R.string.comment_tips));
                                return false;
                            }
                            // replyComment also adds the reply to the list on screen right away,
                            // before the server answers.
                            replyComment(comment);
                        }
                    }
                }
                // Always returns false, so the editor's default handling of the action still runs
                // after the submit.
                return false;
            }
        });

        // When the keyboard shows, the emoji button appears in both modes, while the picture
        // button and comment hint appear only outside reply mode; when it hides, both buttons are
        // hidden again.
        SoftKeyBoardListener.setListener(activity, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                Log.e("kbd", "显示");
                if (!flagpan.equals("2")) {
                    mEtComment.setHint(R.string.comment_tips);
                    mIv_comment_select_pic.setVisibility(View.VISIBLE);
                }
                mIv_comment_select_emoji.setVisibility(View.VISIBLE);
            }

            @Override
            public void keyBoardHide(int height) {
                Log.e("kbd", "隐藏");
                if (imm != null) {
                    mEtComment.setHint("发布评论");
                    mIv_comment_select_emoji.setVisibility(View.GONE);
                    mIv_comment_select_pic.setVisibility(View.GONE);
                }
            }
        });

        // Preview grid for the picked pictures; its delete callback keeps imgPaths and the grid in
        // step.
        imgAdapter = new CommentPicAdapter(activity);
        mRc_comment_pic.setLayoutManager(new GridLayoutManager(this, 6));
        mRc_comment_pic.setAdapter(imgAdapter);
        imgAdapter.setOnItemonDelClickListener(new OnItemClickListener() {

            @Override
            public void onItemClick(View view, int position, Bundle bundle) {
                // Position comes from the adapter and is assumed to match the imgPaths index,
                // since the adapter is always bound from imgPaths.
                imgPaths.remove(position);
                imgAdapter.bindData(imgPaths, "comment");
                if (imgPaths.size() == 0) {
                    mRc_comment_pic.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Runs before child views get the touch, so a tap anywhere outside the focused input closes
     * the keyboard and clears focus.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isHideInput(v, event)) {
                HideSoftInput(v.getWindowToken());
                v.clearFocus();
            }
        }
        // The touch is always passed on, so the view under the finger still gets its click after
        // the keyboard closes.
        return super.dispatchTouchEvent(event);
    }

    /**
     * 是否隐藏输入框
     *
     * @param view
     * @param ev
     * @return
     */
    private boolean isHideInput(View view, MotionEvent ev) {
        // Only an EditText with focus triggers hiding; any other focused view, or no focus,
        // returns false.
        if (view != null && (view instanceof EditText)) {
            int[] l = {0, 0};
            view.getLocationInWindow(l);
            int left = l[0],
                    top = l[1],
                    bottom = top + view.getHeight(),
                    right = left + view.getWidth();
            // Bounds are strict, so a touch exactly on an edge counts as outside; for an input at
            // left 0, top 1500, 1080 by 120, a touch at y 1000 returns true and one at y 1550
            // returns false.
            return !(ev.getX() > left && ev.getX() < right
                    && ev.getY() > top && ev.getY() < bottom);
        }
        return false;
    }

    /**
     * 隐藏键盘
     *
     * @param token
     */
    private void HideSoftInput(IBinder token) {
        // A null token means there is no window to hide the keyboard from, so nothing is done.
        if (token != null) {
            InputMethodManager manager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            manager.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * 上传图片
     */
    private void uploadImage() {
        // Sends every picked path; the resulting URLs come back through uploadImageResult.
        commentPresenter.uploadImage(imgPaths);
    }

    @OnClick(R.id.back)
    public void onViewClicked() {
        // Same result rule as onBackPressed, so both ways out report changes to the caller.
        if (isResult) {
            setResult(Activity.RESULT_OK);
        }
        this.finish();
    }

    @Override
    public void onBackPressed() {
        if (isResult) {
            setResult(Activity.RESULT_OK);
        }
        super.onBackPressed();
    }

    @OnClick(R.id.mIv_forward)
    public void onForwardClicked() {
        // The share board is built once in shareMeth during initView, so it is ready before the
        // first tap.
        mShareAction.open();
    }

    @OnClick(R.id.mIv_comment_select_emoji)
    public void onSelectEmoji() {

        // Tapping the emoji button shows the panel when it is hidden and hides it when it shows;
        // ChatEmoji from initEmoji fills the panel.
        if (mLayout_emoji.getVisibility() == View.VISIBLE) {
            mLayout_emoji.setVisibility(View.GONE);
        } else {
            mLayout_emoji.setVisibility(View.VISIBLE);
        }
    }

    @OnClick(R.id.mIv_comment_select_pic)
    public void selectPic() {
        // The picker opens only when every requested permission is granted; partial grants are
        // only logged.
        XXPermissions.with(activity)
                // 申请存储权限
                .permission(Permission.WRITE_EXTERNAL_STORAGE)
                .request(new OnPermission() {
                    @Override
                    public void hasPermission(List<String> granted, boolean all) {
                        if (all) {
                            mLayout_emoji.setVisibility(View.GONE);
                            getPicture();
                        } else {
                            Log.e("xxx", "获取权限成功，部分权限未正常授予");


                        }
                    }

                    @Override
                    public void noPermission(List<String> denied, boolean never) {
                        // never means the user blocked further prompts, so the dialog sends them
                        // to the system settings page instead.
                        if (never) {
                            new CommomDialog(activity, R.style.dialog, "获取权限失败,请至手机系统设置打开", null, new CommomDialog.OnCloseListener() {
                                @Override
                                public void onClick(Dialog dialog, boolean confirm) {
                                    if (confirm) {
                                        PermissionUtils.startSystemPermission(activity);
                                    }
                                    dialog.dismiss();
                                }
                            }).setPositiveButton("去设置").setNegativeButton("取消").show();
                        } else {
                            Log.e("xxx", "获取权限失败");

                        }
                    }
                });

    }

    /**
     * 提交评论
     *
     * @param comment
     * @param imgUrls
     */
    private void submitComment(String comment, ArrayList<commentSubmitBody.commentBean> imgUrls) {
        // Each request on this screen starts from a fresh RequestBean.
        requestBean = new RequestBean();
        // commentUrl is added only when pictures exist; a text-only comment sends just the user,
        // app type, text and topic.
        if (imgUrls != null && imgUrls.size() > 0) {
            requestBean.addParams("commentUrl", imgUrls);
        }
        requestBean.addParams("userId", userId);
        requestBean.addParams("appType", "APP01");
        requestBean.addParams("userComment", comment);
        requestBean.addParams("topicId", topicId);
        commentPresenter.commenSubmit(requestBean, true);
    }

    /**
     * 非光友 先验证
     */
    private void checkJoin() {
        // The dialog is created on first use and reused later, so repeat taps show the same
        // instance.
        if (commomDialog == null) {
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

        // Confirming asks the server through validateJoinClub; success opens the apply page,
        // failure opens the binding dialog in validateJoinClubError.
        commomDialog.show();
    }

    private void initExpandableListView() {
        mSrlActivityDetail.setRefreshHeader(new ClassicsHeader(activity));
        mSrlActivityDetail.setRefreshFooter(new ClassicsFooter(activity));
        mSrlActivityDetail.setEnableLoadMore(true);
        mSrlActivityDetail.setEnableRefresh(true);
        // 去掉默认的展开二级列表导航栏的箭头
        expandableListView.setGroupIndicator(null);
        // The adapter gets userId before data arrives, since it is set here and not with each
        // page.
        adapter = new CommentExpandAdapter(this);
        adapter.setUserId(userId);
        expandableListView.setAdapter(adapter);
        // Tapping a comment switches the bar to reply mode for it; returning true blocks the
        // default collapse, so the groups expanded in loadDataSuccess stay open.
        expandableListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                Log.e("xxx", "onGroupClick: " + "当前的评论id>>>");
                if (AppUtils.isLogin(activity)) {
                    if (publishComment == 1) {
                        // Replies are text only, so the picture button is hidden and any pending
                        // pictures are discarded below.
                        mIv_comment_select_pic.setVisibility(View.GONE);
                        groupIndex = groupPosition;
                        flagpan = "2";
                        imgAdapter.clear();
                        imgUrls.clear();
                        imgPaths.clear();
                        // The tapped comment's id is kept as a string for replyComment; a missing
                        // nickname gives the hint "回复 " with nothing after it.
                        commentId = listData.get(groupPosition).getId() + "";
                        mEtComment.setFocusable(true);
                        String showName;
                        if (TextUtils.isEmpty(listData.get(groupPosition).getNickName())) {
                            showName = "";
                        } else {
                            showName = listData.get(groupPosition).getNickName();
                        }
                        mEtComment.setHint("回复 " + showName);
                        if (imm != null) {
                            mEtComment.requestFocus();
                            //弹出软键盘
                            imm.showSoftInput(mEtComment, 0);
                        }
                    } else {
                        checkJoin();
                    }
                }
                // Returned even when the user is not logged in, so a group click never expands or
                // collapses the list.
                return true;
            }
        });
        // Tapping a reply opens the whole thread of its parent comment; only the group's id is
        // passed, not the child's.
        expandableListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                Log.e("xxx", "onChildClick: ");
                Intent intent = new Intent(activity, ActivityCommentDetails.class);
                intent.putExtra("topicId", topicId);
                intent.putExtra("commentId", listData.get(groupPosition).getId() + "");
                intent.putExtra("forwardTitle",forwardTitle);
                intent.putExtra("forwardContent",forwardContent);
                intent.putExtra("forwardUrl",forwardUrl);
                // Started for a result with REQUEST_CODE, so a change in the details screen
                // reloads this list from the first page.
                AnimationUtil.openActivity(activity, intent,REQUEST_CODE);
                return true;
            }
        });
        // 下拉刷新/上拉加载
        mSrlActivityDetail.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The next page number comes from curentPage, which counts loaded pages, but
                // curentPage itself is only raised in loadDataSuccess once data arrives.
                int page = curentPage;
                page = page + 1;
                // The offset comes from DisplayStartCount for the next page with 10 per page, the
                // same page size as in getCommentData.
                int displayStart = DisplayStartCount.getDisplayStartCount(page, 10);
                getCommentData(displayStart);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting to 0 before the request makes loadDataSuccess clear the old list
                // before adding the new page.
                curentPage = 0;
                getCommentData(curentPage);

            }
        });

        // Handles the delete and like buttons inside a comment row; both change listData locally,
        // then the adapter is refreshed at the end.
        adapter.setOnItemClickListener(new CommentExpandAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // Fast repeated taps are ignored, so a like does not switch twice or send two
                // requests.
                if (ClickUtil.isFastDoubleClick(v)) {
                    return;
                }
                switch (v.getId()) {
                    case R.id.iv_comment_del:
                        Log.e("xxx", "删除");
                        // The delete request goes out and the row is removed at once, without
                        // waiting for delCommentResult.
                        delComment(listData.get(position).getId() + "");
                        listData.remove(position);
                        break;
                    case R.id.rb_comment_like:
                        mIvLike = (ImageView) v;
                        Log.e("xxx", "点赞");
                        if (AppUtils.isLogin(activity)) {
                            listData.get(position).getIsPraiseStatus();
                            int isLike;
                            int votes;
                            // Status 1 means already liked. For example, liked with 5 votes: the
                            // icon is reset, the count becomes 4, the status becomes 0 and a
                            // cancel goes out; otherwise 5 becomes 6, the status becomes 1 and a
                            // like goes out.
                            if (1 == listData.get(position).getIsPraiseStatus()) {
                                mIvLike.setImageResource(R.mipmap.icon_bottom_bar_like);
                                votes = listData.get(position).getPraiseCount();
                                votes = votes - 1;
                                isLike = 0;
                                topicPraiseCancel(listData.get(position).getId() + "");
                            } else {
                                mIvLike.setImageResource(R.mipmap.icon_bottom_bar_like_feedback);
                                votes = listData.get(position).getPraiseCount();
                                votes = votes + 1;
                                isLike = 1;
                                topicPraise(listData.get(position).getId() + "");
                            }
                            // The new count and status are written back, so the refreshed row and
                            // the next tap see the new state.
                            listData.get(position).setPraiseCount(votes);
                            listData.get(position).setIsPraiseStatus(isLike);
                        }
                        break;
                    default:
                        break;
                }
                // Runs for every button, including the default case, so the list always redraws
                // from listData.
                adapter.setCommentBeanList(listData);
                adapter.notifyDataSetChanged();
            }
        });

    }

    private void initEmoji() {
        // ChatEmoji is given the comment field, and its emoji view fills the panel that
        // onSelectEmoji toggles.
        ChatEmoji chatEmoji = new ChatEmoji(activity, mEtComment);
        chatEmoji.initEmoView();
    }

    /**
     * The parameter is a row offset, not a page number: 0 for the first page and the
     * DisplayStartCount value when loading more, with 10 rows per request.
     */
    private void getCommentData(int currentPage) {
        requestBean = new RequestBean();
        requestBean.addParams("userId", userId);
        requestBean.addParams("displayStart", currentPage);
        requestBean.addParams("displayLength", 10);
        requestBean.addParams("topicId", topicId);
        commentPresenter.queryCommentReply(requestBean, true);

    }

    /**
     * 验证当前用户是否有发帖的权限&&当前公告是否有发帖的权限
     */
    private void validateJoinClub() {
        // Asks whether this user may join the club given in the intent extra; the presenter
        // answers through validateJoinClub or validateJoinClubError.
        requestBean = new RequestBean();
        requestBean.addParams("clubId", clubId);
        requestBean.addParams("userId", userId);
        commentPresenter.validateJoinClub(requestBean, true);
    }

    /**
     * 回复评论
     *
     * @param comment
     */
    private void replyComment(String comment) {
        // Replies target the commentId stored in onGroupClick; replyCommentResult clears the field
        // and returns the bar to comment mode.
        requestBean = new RequestBean();
        requestBean.addParams("topicId", topicId);
        requestBean.addParams("userId", userId);
        requestBean.addParams("userComment", comment);
        requestBean.addParams("commentId", commentId);
        commentPresenter.replyComment(requestBean, true);
        // A local reply with the user's nickname and the typed text is added to the stored group
        // at once, so it shows before the server answers.
        CommentBean.DataBean.GreatRepliesBean data = new CommentBean.DataBean.GreatRepliesBean();
        data.setReplyUserNickName(AppUtils.getNikeName());
        // The text is read untrimmed here, while the request above sends the trimmed text; the
        // field is only cleared later, in replyCommentResult.
        data.setUserComment(mEtComment.getText().toString());
        adapter.addTheReplyData(data, groupIndex);
    }

    /**
     * 删除评论
     *
     * @param id
     */
    private void delComment(String id) {
        requestBean = new RequestBean();
        requestBean.addParams("userId", userId);
        requestBean.addParams("commentId", id);
        // false is passed for delete and like requests, while load, submit, reply and join checks
        // pass true.
        commentPresenter.delCommentDetail(requestBean, false);
    }

    /**
     * 取消评论点赞
     *
     * @param id
     */
    private void topicPraiseCancel(String id) {
        requestBean = new RequestBean();
        requestBean.addParams("userId", userId);
        requestBean.addParams("commentId", id);
        requestBean.addParams("appType", "APP01");
        commentPresenter.topicPraisedetailCancle(requestBean, false);
    }



    /**
     * 评论点赞
     *
     * @param id
     */
    private void topicPraise(String id) {
        requestBean = new RequestBean();
        requestBean.addParams("userId", userId);
        requestBean.addParams("commentId", id);
        requestBean.addParams("appType", "APP01");
        commentPresenter.topicPraisedetail(requestBean, false);
    }


    /**
     * Called when the join check succeeds; it opens the club application page with the club id and
     * fixed name and code extras.
     */
    @Override
    public void validateJoinClub(String result) {
        Intent intent = new Intent(activity, ApplyWebActivity.class);
        intent.putExtra("clubId", clubId);
        intent.putExtra("clubName", "光友会");
        intent.putExtra("clubCode", "LIGHTFRE");
        AnimationUtil.openActivity(activity, intent);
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
    public void loadDataSuccess(CommentBean result) {
        // Both indicators are stopped on every answer, since one handler serves both refresh and
        // load more.
        if (mSrlActivityDetail != null) {
            mSrlActivityDetail.finishLoadMore();
            mSrlActivityDetail.finishRefresh();
        }
        // A null result leaves the list and curentPage unchanged.
        if (result == null) {
            return;
        }
        // curentPage is 0 after the first request, a refresh, or a reload after submit, reply
        // error or a result; in those cases the new page replaces the old list.
        if (curentPage == 0) {
            listData.clear();
        }

        if (result.getData() != null && result.getData().size() > 0) {
            listData.addAll(result.getData());
            adapter.setCommentBeanList(listData);
            // Expands every group in the list, including the newly added ones.
            for (int i = 0; i < listData.size(); i++) {
                // Opening every group keeps replies visible under their comments; onGroupClick
                // prevents collapsing.
                expandableListView.expandGroup(i);
            }
            adapter.notifyDataSetChanged();
            // Raised only when rows arrive. After a refresh returning 10 rows, the list holds 10
            // and curentPage is 1, so the next load more asks for page 2.
            curentPage++;
        }

    }


    @Override
    public void loadDataError(String errorMsg) {
        // Stops the refresh and load-more indicators so they do not spin forever; the list is left
        // as it was.
        if (mSrlActivityDetail != null) {
            mSrlActivityDetail.finishLoadMore();
            mSrlActivityDetail.finishRefresh();
        }
        Log.e("xxx", "errorMsg==" + errorMsg);
    }

    @Override
    public void validateJoinClubError(String errorMsg) {

        // A new dialog is built for each failure with the server's message; confirming opens the
        // binding page.
        commomDialog_validateJoinClub = new CommomDialog(activity, R.style.dialog, "" + errorMsg, null, new CommomDialog.OnCloseListener() {
            @Override
            public void onClick(Dialog dialog, boolean confirm) {
                dialog.dismiss();
                if (confirm) {
                    //去绑定记录页面
                    AnimationUtil.openActivity(activity, BindCarActivity.class);
                }
            }
        }).setPositiveButton("去绑定").setNegativeButton("暂时不用");
        commomDialog_validateJoinClub.show();
    }
    @Override
    public void replyCommenError(String error) {
        ToastUtils.custom("回复失败");
        // Reloading from the first page rebuilds the list from server data after the reply failed.
        curentPage = 0;
        getCommentData(curentPage);
    }
    @Override
    public void commenSubmit(TopicBean body) {
        String str = "评论成功";
        // The picture check must come before imgPaths is cleared below, or the toast would always
        // show the text-only wording.
        if (imgPaths != null && imgPaths.size() > 0) {
            str = "带图评论";
        }
        // A toast appears only when the server awards points; a score of 0 gives no message.
        if (body.getScore() > 0) {
            ToastUtils.custom(str + " +" + body.getScore() + "分");
        }
        isResult = true;
        mRc_comment_pic.setVisibility(View.GONE);
        mEtComment.setText("");
        imgAdapter.clear();
        imgUrls.clear();
        imgPaths.clear();
        // Rebinding with the emptied list clears the preview grid, which is also hidden above.
        imgAdapter.bindData(imgPaths, "comment");
        mLayout_emoji.setVisibility(View.GONE);
        // Reloads from the first page so the new comment appears at its server position.
        curentPage = 0;
        getCommentData(curentPage);

    }

    @Override
    public void commenError(String error) {
        new CommomOnebuttonDialog(activity, R.style.dialog, error, "", new CommomOnebuttonDialog.OnCloseListener() {
            @Override
            public void onClick(Dialog dialog, boolean confirm) {
                dialog.dismiss();
            }
        }).setPositiveButton("我知道了").show();

    }

    @Override
    public void uploadImageResult(List<String> imgUrls) {
        // Each returned URL is paired with its position as a string; for example, two URLs become
        // entries with "0" and "1".
        ArrayList<commentSubmitBody.commentBean> beans = new ArrayList<>();
        for (int i = 0; i < imgUrls.size(); i++) {
            beans.add(new commentSubmitBody.commentBean(imgUrls.get(i), i + ""));
        }
        // The text is read again from the field after the upload, so edits made during the upload
        // are what gets sent.
        String comment = mEtComment.getText().toString().trim();
        submitComment(comment, beans);
    }

    @Override
    public void replyCommentResult(String result) {
        ToastUtils.custom("回复成功");
        isResult = true;
        imgPaths.clear();
        imgUrls.clear();
        mLayout_emoji.setVisibility(View.GONE);
        mEtComment.setText("");
        mEtComment.setHint(R.string.comment_tips);
        mIv_comment_select_pic.setVisibility(View.VISIBLE);
        // Returning flagpan to "0" makes the next send a new comment; the bar was set up for
        // comment mode in the lines above.
        flagpan = "0";
    }

    @Override
    public void delCommentResult(String result) {
        // The row was already removed locally when delete was tapped, so only the flag for the
        // caller is set here.
        isResult = true;
    }

    @Override
    public void delCommenError(String error) {
        ToastUtils.custom("删除失败");
    }

    @Override
    public void cancleGiveResult(String result) {
        isResult = true;
    }

    @Override
    public void giveResult(String result) {
        isResult = true;
    }

    public void shareMeth() {
        // The share URL is built from topicId, so this must run after initData has read it.
        shareUrl = "http://community.example/#/social-community/detail?id=" + topicId;
        // For a new login, a URL with the expected prefix is rewritten by
        // AppUtils.builderUrlByParams.
        if (AppUtils.isNewLogin()){
            if (shareUrl.contains("http://community.example/#/")){
                shareUrl = AppUtils.builderUrlByParams(activity,shareUrl,true);
            }
        }
        Log.e("xxx", "shareUrl===" + shareUrl);
        // Only onResult does anything: a completed share triggers topicshare, which may report
        // points.
        mShareListener = new UMShareListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {

            }

            @Override
            public void onResult(SHARE_MEDIA share_media) {
                // The points report goes out only after a share that reached its result callback;
                // cancel and error do nothing.
                topicshare();
            }

            @Override
            public void onError(SHARE_MEDIA share_media, Throwable throwable) {

            }

            @Override
            public void onCancel(SHARE_MEDIA share_media) {

            }
        };

        /**增加自定义按钮的分享面板*/
        mShareAction = new ShareAction(activity)
                .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE)
                .addButton("复制链接", "复制链接", "umeng_socialize_copyurl", "umeng_socialize_copyurl")
                .setShareboardclickCallback(new ShareBoardlistener() {
                    // Custom buttons arrive here identified by their display word; any other entry
                    // is one of the two platforms set in setDisplayList.
                    public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
                        // Only the copy-link button is added to this board, so the copy-text
                        // branch only shows a toast.
                        if (snsPlatform.mShowWord.equals("复制文本")) {
                            Toast.makeText(activity, "复制文本成功", Toast.LENGTH_LONG).show();
                        } else if (snsPlatform.mShowWord.equals("复制链接")) {
                            Toast.makeText(activity, "复制链接成功", Toast.LENGTH_LONG).show();
                            ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                            // The copied link, like the shared link below, gets "&env=1" added
                            // after the URL from shareMeth.
                            cmb.setText(shareUrl+ "&env=1");
                            Log.e("xxx", "shareUrl==" + shareUrl+ "&env=1");

                        } else {
                            // When AppUtils.isWeixinAvilible returns false, a toast is shown and
                            // nothing is shared.
                            if (AppUtils.isWeixinAvilible(activity)) {
                                UMWeb web = new UMWeb(shareUrl+ "&env=1");
                                // Empty intent extras fall back to fixed title and description
                                // texts.
                                web.setTitle(TextUtils.isEmpty(forwardTitle) ? "来自分享面板标题" : forwardTitle);
                                web.setDescription(TextUtils.isEmpty(forwardContent) ? "来自分享面板内容" : forwardContent);
                                // The thumbnail is built from the forwardUrl extra.
                                web.setThumb(new UMImage(activity, forwardUrl));
                                new ShareAction(activity)
                                        .withMedia(web)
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

    public void getPicture() {

        // Up to five stored paths open the picker, and exactly six shows the limit toast.
        if (imgPaths != null && imgPaths.size() < 7) {
            // With six pictures the picker is not opened, since maxSelectable would be 0.
            if (imgPaths.size() == 6) {
                ToastUtils.normal("最多只能选6张图");
            } else {
                // The picker allows only the remaining slots; for example, with two pictures
                // already picked, at most four more can be chosen.
                Matisse.from(activity)
                        .choose(MimeType.ofImage(), false)
                        .countable(true)
                        .capture(false)
                        .captureStrategy(
                                new CaptureStrategy(true, getPackageName() + ".fileprovider", "test"))
                        .maxSelectable(6 - imgPaths.size())
                        .addFilter(new GifSizeFilter(320, 320, 5 * Filter.K * Filter.K))
                        .gridExpectedSize(
                                getResources().getDimensionPixelSize(R.dimen.grid_expected_size))
                        .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                        .thumbnailScale(0.85f)
                        .imageEngine(new Glide4Engine())
                        .setOnSelectedListener(new OnSelectedListener() {
                            @Override
                            public void onSelected(
                                    @NonNull List<Uri> uriList, @NonNull List<String> pathList) {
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
                        .forResult(REQUEST_CODE_SELECT);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled pickers or detail screens return nothing here, so the list and pictures stay
        // unchanged.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_CODE_SELECT) {
                // New paths are added to the ones already picked; the picker limit kept the total
                // at six or fewer.
                List<String> pathList = Matisse.obtainPathResult(data);
                for (String path : pathList) {
                    LogUtils.error("picker", "图片地址：" + path);
                    imgPaths.add(path);
                }

                // Rebinding the whole list and showing the grid makes the new pictures visible
                // before sending.
                imgAdapter.bindData(imgPaths, "comment");
                mRc_comment_pic.setVisibility(View.VISIBLE);
            }
            if (requestCode == REQUEST_CODE) {
                // The details screen returned a change, so the list reloads from the first page.
                curentPage = 0;
                getCommentData(curentPage);
            }
        }

    }

    public void topicshare() {
        // Share points are reported only for a new login.
        if (!AppUtils.isNewLogin()){
            return;
        }

        // Sends user, topic and app type; the answer arrives in topicShareResult.
        requestBean = new RequestBean();
        requestBean.addParams("userId", userId);
        requestBean.addParams("topicId", topicId);
        requestBean.addParams("appType", "APP01");
        commentPresenter.topicShare(requestBean, false);
    }

    @Override
    public void topicShareResult(ShareCode body) {
        // A null body, or a score of 0 or less, shows nothing.
        if (body != null) {
            if (body.getScore() > 0) {
                ToastUtils.custom("分享成功 +" + body.getScore() + "分");
            }
        }
    }
}
