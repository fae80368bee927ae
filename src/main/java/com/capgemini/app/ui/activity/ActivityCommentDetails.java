/*
 * Shows the thread under one comment: the main comment first, then a paged list of replies. A
 * bottom input bar posts either a top-level reply to the main comment or a reply to a reply the
 * user taps, and the list also offers like, delete and share actions. Intent extras and the user
 * id are read in initView. Each user action writes its parameters into one shared RequestBean and
 * hands it to CommentListPresenter, which answers through the CommentListView callbacks
 * implemented here. A successful post resets to page 0 and reloads, and isResult tells the calling
 * screen on exit whether anything changed.
 */
package com.capgemini.app.ui.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.capgemini.app.base.BaseActivity;
import com.capgemini.app.bean.CommentListBean;
import com.capgemini.app.bean.ShareCode;
import com.capgemini.app.presenter.CommentListPresenter;
import com.capgemini.app.ui.adatper.CommentListAdapter;
import com.capgemini.app.view.CommentListView;
import com.capgemini.app.widget.ClearEditText;
import com.bellatra.lrapp.DisplayStartCount;
import com.bellatra.lrapp.R;
import com.bellatra.lrapp.dialog.CommomDialog;
import com.bellatra.lrapp.helpService.onlineHelp.ChatEmoji;
import com.bellatra.lrapp.personalCenter.SoftKeyBoardListener;
import com.bellatra.lrapp.utils.AnimationUtil;
import com.bellatra.lrapp.utils.AppUtils;
import com.bellatra.lrapp.utils.ClickUtil;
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
import com.yanzhenjie.recyclerview.OnItemClickListener;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class ActivityCommentDetails extends BaseActivity implements CommentListView {
    /**
     * 评论
     */
    private static final String COMMENT = "0";
    /**
     * 回复评论
     */
    private static final String REPLY_COMMENT = "1";

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.ll_bottom_bar_comment)
    LinearLayout mLlBottomBarComment;
    @BindView(R.id.ll_bottom_bar_favourite)
    LinearLayout mLlBottomBarFavourite;
    @BindView(R.id.ll_bottom_bar_like)
    LinearLayout mLlBottomBarLike;

    @BindView(R.id.et_comment)
    ClearEditText mEtComment;
    @BindView(R.id.iv_comment_select_pic)
    ImageView mIv_comment_select_pic;
    @BindView(R.id.iv_comment_select_emoji)
    ImageView mIv_comment_select_emoji;
    @BindView(R.id.layout_emoji)
    LinearLayout mLayout_emoji;
    @BindView(R.id.srl_activity_detail)
    SmartRefreshLayout mSrlActivityDetail;
    /**
     * Not bound by ButterKnife; the like handler assigns it from the tapped like view before
     * changing its icon.
     */
    ImageView mIvLike;
    @BindView(R.id.recycler_view)
    SwipeRecyclerView recyclerView;
    @BindView(R.id.iv_forward)
    ImageView mIvForward;
    @BindView(R.id.ll_bottom_bar_eye)
    LinearLayout mLl_bottom_bar_eye;

    /**
     * clubId, topicId and commentId come from intent extras in initView, and userId comes from
     * AppUtils; every request helper below reads them.
     */
    private String clubId, topicId, userId;
    private String commentId;
    private String replyId;
    /**
     * Counts pages that returned at least one reply; while it is 0, the next successful load
     * replaces the list instead of appending to it.
     */
    private int curentPage = 0;
    /**
     * 1 lets the user post; any other value makes taps on the input field or on a reply open the
     * join-club dialog instead.
     */
    private int publishComment = 1;
    /**
     * "0" sends the typed text as a reply to the main comment (commentId); "1" sends it as a reply
     * to the reply stored in replyId.
     */
    private String flagpan = "0";
    /**
     * Index 0 always holds the main comment from getFirstData, so reply counts shown in the title
     * are size minus one.
     */
    List<CommentListBean.DataBean> listData = new ArrayList<>();
    CommentListAdapter adapter;
    InputMethodManager imm;
    /**
     * One instance shared by every request helper, created lazily by whichever helper runs first.
     */
    RequestBean requestBean;
    CommentListPresenter commentPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        commentPresenter = new CommentListPresenter(this);
        // Registered as a lifecycle observer so the presenter receives this activity's lifecycle
        // events.
        getLifecycle().addObserver(commentPresenter);
        // First load starts at offset 0; because curentPage is 0, loadDataSuccess will rebuild the
        // list with the main comment at its head.
        getCommentListData(curentPage);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_comment_details;
    }

    @Override
    public void initView() {

        //转发按钮
        mIvForward.setVisibility(View.VISIBLE);
        mIvForward.setImageResource(R.mipmap.icon_forward);
        userId = AppUtils.getUserId();
        clubId = getIntent().getStringExtra("clubId");
        topicId = getIntent().getStringExtra("topicId");
        commentId = getIntent().getStringExtra("commentId");
        forwardTitle = getIntent().getStringExtra("forwardTitle");
        forwardContent = getIntent().getStringExtra("forwardContent");
        forwardUrl = getIntent().getStringExtra("forwardUrl");

        // Kept so a reply tap can open the soft keyboard, and checked before the hint is reset
        // when the keyboard hides.
        imm = (InputMethodManager) activity.getSystemService(INPUT_METHOD_SERVICE);
        initData();
        initRecyclerViewView();
        initEmoji();
        shareMeth();
    }

    @SuppressLint("ResourceAsColor")
    private void initData() {
        if (AppUtils.isLanAndJa()) {
            mEtComment.setTextColor(getResources().getColor(R.color.black));
        } else {
            mEtComment.setTextColor(getResources().getColor(R.color.white));
        }
        mIv_comment_select_emoji.setVisibility(View.GONE);

        mLl_bottom_bar_eye.setVisibility(View.GONE);
        mLlBottomBarComment.setVisibility(View.GONE);
        mLlBottomBarFavourite.setVisibility(View.GONE);
        mLlBottomBarLike.setVisibility(View.GONE);
        mIv_comment_select_pic.setVisibility(View.GONE);
        mEtComment.setHint("发布评论");
        // On a touch-down by a logged-in user who may not post, the join dialog opens instead of
        // the field taking focus.
        mEtComment.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    if (AppUtils.isLogin(activity, "")) {
                        if (publishComment != 1) //不允许发布评论
                        {
                            checkJoin();// 检测是否加入该论坛
                            // Returning true consumes the down event, so the field does not gain
                            // focus and no keyboard appears.
                            return true;
                        }
                    }
                }
                return false;
            }
        });
        mEtComment.setOnEditorActionListener(new TextView.OnEditorActionListener() {//输入法上的回车键监听
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // Only the IME send action triggers a post; the listener returns false on every
                // path, so the default editor handling still runs.
                if (AppUtils.isLogin(activity)) {
                    if (i == EditorInfo.IME_ACTION_SEND) {
                        final String comment = mEtComment.getText().toString().trim();
                        if (flagpan.equals("0")) {//评论(一级回复)
                            if (StringUtil.isEmpty(comment)) {
                                ToastUtils.normal("请输入评论内容");
                            } else {
                                // Text is trimmed first, so 141 visible characters after trimming
                                // show the length tip and send nothing, while exactly 140 passes.
                                if (comment.length() > 140) {
                                    ToastUtils.normal(getResources().getString(R.string.comment_tips));
                                    return false;
                                }
                                // Top-level replies target the commentId received in the intent.
                                replyComment(comment, commentId);//评论主贴的Id
                            }
                        } else { //回复评论(二级回复)
                            if (StringUtil.isEmpty(comment)) {
                                ToastUtils.normal("请输入评论内容");
                                return false;
                            }
                            if (comment.length() > 140) {
                                ToastUtils.normal(getResources().getString(R.string.comment_tips));
                                return false;
                            }
                            // Second-level replies target the reply chosen by the last list tap.
                            replyComment(comment, replyId);
                        }

                    }

                }
                return false;
            }
        });

        /**
         * 软键盘数据监听
         */
        SoftKeyBoardListener.setListener(activity, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                Log.e("chenst", "显示");

                // While replying to a specific user, the "回复 nickname" hint set on tap is kept
                // rather than being replaced.
                if (!"1".equals(flagpan)) {
                    mEtComment.setHint(R.string.comment_tips);
                }
                mIv_comment_select_emoji.setVisibility(View.VISIBLE);

            }

            @Override
            public void keyBoardHide(int height) {
                Log.e("chenst", "隐藏");
                //软键盘隐藏时恢复提示
                if (imm != null) {
                    mEtComment.setHint("发布评论");

                    // The emoji button is shown only while the keyboard is open and hidden again
                    // when it closes.
                    mIv_comment_select_emoji.setVisibility(View.GONE);
                }
            }
        });

    }

    private void initEmoji() {
        ChatEmoji chatEmoji = new ChatEmoji(activity, mEtComment);
        chatEmoji.initEmoView();
    }

    CommomDialog commomDialog;

    private void checkJoin() {

        // The dialog is built once and reused on later taps.
        if (commomDialog == null) {
            commomDialog = new CommomDialog(activity, R.style.dialog, "很遗憾你没有该板块的评论权限加入光友会即可评论", null, new CommomDialog.OnCloseListener() {
                @Override
                public void onClick(Dialog dialog, boolean confirm) {
                    dialog.dismiss();
                    if (confirm) {
                        // Confirming sends the join-validation request; its outcome arrives in
                        // validateJoinClub or validateJoinClubError below.
                        validateJoinClub();
                    }
                }
            }).setPositiveButton("申请加入").setNegativeButton("暂时不用");
        }

        commomDialog.show();
    }

    /**
     * The commentId parameter shadows the field, so callers pass either the main comment id or
     * replyId as the target.
     */
    private void replyComment(String comment, String commentId) {
        if (requestBean == null)
            requestBean = new RequestBean();
        requestBean.addParams("topicId", topicId);
        requestBean.addParams("userId", userId);
        requestBean.addParams("userComment", comment);
        requestBean.addParams("commentId", commentId);
        commentPresenter.replyComment(requestBean, true);
    }

    private void validateJoinClub() {
        if (requestBean == null)
            requestBean = new RequestBean();
        requestBean.addParams("clubId", clubId);
        requestBean.addParams("userId", userId);
        commentPresenter.validateJoinClub(requestBean, true);
    }

    private void getCommentListData(int start) {
        if (requestBean == null)
            requestBean = new RequestBean();
        requestBean.addParams("userId", userId);
        requestBean.addParams("commentId", commentId);
        // The start offset is 0 on first load and refresh; load-more passes the value from
        // DisplayStartCount.
        requestBean.addParams("displayStart", start);
        // Page size is fixed at 10, matching the 10 passed to DisplayStartCount in onLoadMore.
        requestBean.addParams("displayLength", 10);
        requestBean.addParams("topicId", topicId);
        commentPresenter.queryCommentList(requestBean, true);
    }

    private void delComment(String commentId) {
        if (requestBean == null)
            requestBean = new RequestBean();
        requestBean.addParams("userId", userId);
        requestBean.addParams("commentId", commentId);
        commentPresenter.delCommentDetail(requestBean, false);
    }

    private void topicPraiseCancel(String commentId) {
        if (requestBean == null)
            requestBean = new RequestBean();
        requestBean.addParams("userId", userId);
        requestBean.addParams("commentId", commentId);
        requestBean.addParams("appType", "APP01");
        commentPresenter.topicPraisedetailCancle(requestBean, false);
    }

    private void topicPraise(String commentId) {// comentId=评论id
        if (requestBean == null)
            requestBean = new RequestBean();
        requestBean.addParams("userId", userId);
        requestBean.addParams("commentId", commentId);
        requestBean.addParams("appType", "APP01");
        commentPresenter.topicPraisedetail(requestBean, false);
    }

    /**
     * 初始化回复列表
     */
    private void initRecyclerViewView() {
        // Both pull-to-refresh and load-more are enabled; their callbacks both call
        // getCommentListData.
        mSrlActivityDetail.setRefreshHeader(new ClassicsHeader(activity));
        mSrlActivityDetail.setRefreshFooter(new ClassicsFooter(activity));
        mSrlActivityDetail.setEnableLoadMore(true);
        mSrlActivityDetail.setEnableRefresh(true);

        adapter = new CommentListAdapter(activity);
        adapter.setUserId(userId);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The row click listener handles reply targeting, while the adapter listener below handles
        // the delete and like buttons inside rows.
        recyclerView.setOnItemClickListener(itemClickListener);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(adaClickListener);
        mSrlActivityDetail.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                //加载更多
                int start = DisplayStartCount.getDisplayStartCount(curentPage + 1, 10);
                // The offset is derived from the page after the current one, and curentPage itself
                // advances only in loadDataSuccess.
                getCommentListData(start);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting to 0 makes loadDataSuccess clear the list and reinsert the main
                // comment.
                curentPage = 0;
                getCommentListData(curentPage);
            }
        });
    }

    @OnClick(R.id.ll_back)
    public void onViewClicked() {
        // RESULT_OK is returned only after a reply or delete succeeded, so the caller can tell
        // whether to reload.
        if (isResult)
            setResult(RESULT_OK);
        finish();
    }

    @OnClick(R.id.iv_forward)
    public void onForwardClicked() {
        mShareAction.open();

    }

    @Override
    public void onBackPressed() {
        if (isResult)
            setResult(RESULT_OK);
        super.onBackPressed();
    }

    private CommentListAdapter.OnItemClickListener adaClickListener = new CommentListAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(View view, int position) {
            // Taps repeated too quickly on the same view are ignored, so one press cannot send two
            // deletes or toggle a like twice.
            if (ClickUtil.isFastDoubleClick(view))
                return;

            int vId = view.getId();
            if (vId == R.id.iv_activity_comment_del) {
                Log.e("xxx", "删除");
                // The row is removed locally right after the request is sent, without waiting for
                // delCommentResult.
                delComment(listData.get(position).getId() + "");
                listData.remove(position);
                // For example, 11 items (main comment plus 10 replies) become 10 after removal,
                // and the title shows "9条回复".
                title.setText((listData.size() - 1) + "条回复");
            } else if (vId == R.id.rb_activity_comment_like) {
                // The tapped view is the like icon of that row, so its image can be switched
                // directly.
                mIvLike = (ImageView) view;
                Log.e("xxx", "点赞");

                String isPraiseStatus;// 0-没点赞 1-点过赞
                int count;

                if (AppUtils.isLogin(activity)) {
                    isPraiseStatus = listData.get(position).getIsPraiseStatus();
                    // Toggles optimistically: status "1" with count 5 becomes "0" with 4 and sends
                    // a cancel request, while "0" with 5 becomes "1" with 6 and sends a like
                    // request.
                    if ("1".equals(listData.get(position).getIsPraiseStatus())) {//之前点赞过,调用取消点赞接口
                        mIvLike.setImageResource(R.mipmap.icon_bottom_bar_like);
                        count = listData.get(position).getPraiseCount() - 1;
                        isPraiseStatus = "0";
                        topicPraiseCancel(listData.get(position).getId() + "");
                    } else {//没有点过赞
                        mIvLike.setImageResource(R.mipmap.icon_bottom_bar_like_feedback);
                        count = listData.get(position).getPraiseCount() + 1;
                        isPraiseStatus = "1";
                        topicPraise(listData.get(position).getId() + "");
                    }
                    // The new count and status are stored in the row bean so the adapter refresh
                    // below keeps them.
                    listData.get(position).setPraiseCount(count);
                    listData.get(position).setIsPraiseStatus(isPraiseStatus);
                }

            }
            // The adapter is refreshed after every tap that passes the double-click check, even
            // when the user is not logged in and nothing changed.
            adapter.setmDataList(listData);
            adapter.notifyDataSetChanged();

        }
    };

    private OnItemClickListener itemClickListener = new OnItemClickListener() {
        @Override
        public void onItemClick(View view, int position) {
            // Row 0 is the main comment; replying to it uses the default top-level path, so
            // tapping it does nothing.
            if (position == 0) return;//第一个条目不能点击
            if (AppUtils.isLogin(activity)) {
                if (publishComment == 1) //0-不允许发布  1:允许发布
                {
                    // Switching to reply mode lasts until replyCommentResult sets flagpan back to
                    // "0".
                    flagpan = "1";//回复评论
                    replyId = listData.get(position).getId() + "";
                    mEtComment.setFocusable(true);
                    String nickName = "";
                    // A missing nickname leaves the hint as "回复 " followed by nothing.
                    nickName = TextUtils.isEmpty(listData.get(position).getNickName()) ? "" : listData.get(position).getNickName();
                    mEtComment.setHint("回复 " + nickName);
                    // The keyboard is opened only after focus is requested, since showSoftInput
                    // targets the focused field.
                    if (imm != null) {
                        mEtComment.requestFocus();
                        imm.showSoftInput(mEtComment, 0);
                    }
                } else {
                    checkJoin();
                }
            }
        }

    };

    @OnClick(R.id.iv_comment_select_emoji)
    public void onSelectEmoji() {
        // Toggles the emoji panel that initEmoji attached to the comment field.
        if (mLayout_emoji.getVisibility() == View.VISIBLE) {
            mLayout_emoji.setVisibility(View.GONE);
        } else
            mLayout_emoji.setVisibility(View.VISIBLE);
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
    public void loadDataSuccess(CommentListBean bean) {
        // Both refresh and load-more indicators are stopped, because the same callback serves both
        // gestures.
        if (mSrlActivityDetail != null) {
            mSrlActivityDetail.finishLoadMore();
            mSrlActivityDetail.finishRefresh();
        }

        if (bean == null) return;

        // For example, a refresh returning the main comment and 10 replies gives 11 items, the
        // title "10条回复", and curentPage 1.
        if (curentPage == 0) {
            listData.clear();
            listData.add(bean.getFirstData());
        }

        // An empty page adds nothing and leaves curentPage unchanged, so the next load-more asks
        // for the same offset again.
        if (bean.getData() != null && bean.getData().size() > 0) {
            listData.addAll(bean.getData());
            curentPage++;
        }

        title.setText((listData.size() - 1) + "条回复");

        adapter.setmDataList(listData);
        adapter.notifyDataSetChanged();

    }

    CommomDialog commomDialog_validateJoinClub;

    @Override
    public void validateJoinClub(String message) {
        //跳到申请加入俱乐部界面
        Intent intent = new Intent(activity, ApplyWebActivity.class);
        intent.putExtra("clubId", clubId);
        intent.putExtra("clubName", "光友会");
        intent.putExtra("clubCode", "LIGHTFRE");
        AnimationUtil.openActivity(activity, intent);

    }

    @Override
    public void validateJoinClubError(String errorMsg) {
        // Unlike the cached join dialog, a new dialog is built for each error, showing the server
        // message and offering the car-binding screen.
        commomDialog_validateJoinClub = new CommomDialog(activity, R.style.dialog, "" + errorMsg, null, new CommomDialog.OnCloseListener() {
            @Override
            public void onClick(Dialog dialog, boolean confirm) {
                dialog.dismiss();
                if (confirm) {
                    AnimationUtil.openActivity(activity, BindCarActivity.class);
                }
            }
        }).setPositiveButton("去绑定").setNegativeButton("暂时不用");
        commomDialog_validateJoinClub.show();
    }

    @Override
    public void loadDataError(String errorMsg) {
        // Failures stop both indicators just as success does, so the list does not stay in a
        // loading state.
        if (mSrlActivityDetail != null) {
            mSrlActivityDetail.finishLoadMore();
            mSrlActivityDetail.finishRefresh();
        }
        ToastUtils.normal(errorMsg);
    }

    @Override
    public void giveResult(String message) {
    }

    @Override
    public void cancleGiveResult(String message) {
    }

    boolean isResult = false;

    @Override
    public void replyCommentResult(String message) {
        // Marks the thread as changed so leaving the screen returns RESULT_OK.
        isResult = true;
        ToastUtils.custom("回复成功");
        mEtComment.setText("");
        mEtComment.setHint(R.string.comment_tips);
        // Resetting flagpan to "0" means the next send goes to the main comment again.
        flagpan = "0";
        mLayout_emoji.setVisibility(View.GONE);
        // Reloads from offset 0 so the new reply appears in a fully rebuilt list.
        curentPage = 0;
        getCommentListData(curentPage);
    }

    @Override
    public void replyCommenError(String message) {
    }

    @Override
    public void delCommentResult(String message) {
        // Only the result flag is set here, because the row was already removed from listData when
        // delete was tapped.
        isResult = true;
    }

    @Override
    public void delCommenError(String message) {
    }

    /*-----------分享区域-----------*/
    String forwardTitle, forwardContent, forwardUrl;


    private ShareAction mShareAction;
    private UMShareListener mShareListener;
    String shareUrl;

    public void shareMeth() {
        //分享----------
        shareUrl = "http://community.app.example/#/social-community/detail?id=" + topicId;
        // For users where AppUtils.isNewLogin is true, AppUtils.builderUrlByParams rebuilds the
        // link with extra parameters.
        if (AppUtils.isNewLogin() && shareUrl.contains("http://community.app.example/#/")) {
            shareUrl = AppUtils.builderUrlByParams(activity, shareUrl, true);
        }
        Log.e("xxx", "shareUrl===" + shareUrl);
        mShareListener = new UMShareListener() { // 友盟分享回调
            @Override
            public void onStart(SHARE_MEDIA share_media) {
            }

            @Override
            public void onResult(SHARE_MEDIA platform) {
                // Only a completed share reports to the server; start, error and cancel callbacks
                // do nothing.
                topicshare();
            }

            @Override
            public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media) {
            }
        };

        // The board shows WeChat and WeChat Moments plus a custom "复制链接" button, and all three are
        // routed through the click callback below.
        mShareAction = new ShareAction(activity)
                .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE)
                .addButton("复制链接", "复制链接", "umeng_socialize_copyurl", "umeng_socialize_copyurl")
                .setShareboardclickCallback(new ShareBoardlistener() {
                    @Override
                    public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA media) {
                        // The custom button is recognised by its display text, which must match
                        // the label given to addButton.
                        if (snsPlatform.mShowWord.equals("复制文本")) {
                            Toast.makeText(activity, "复制文本成功", Toast.LENGTH_LONG).show();
                        } else if (snsPlatform.mShowWord.equals("复制链接")) {
                            Toast.makeText(activity, "复制链接成功", Toast.LENGTH_LONG).show();
                            ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                            // Both the copied link and the shared link get "&env=1" appended to
                            // shareUrl.
                            clipboard.setText(shareUrl + "&env=1");
                        } else {
                            // WeChat targets are shared only when WeChat is detected; otherwise
                            // only a toast is shown.
                            if (AppUtils.isWeixinAvilible(activity)) {
                                UMWeb web = new UMWeb(shareUrl + "&env=1");
                                // Empty forwarded title or content falls back to fixed placeholder
                                // texts.
                                web.setTitle(TextUtils.isEmpty(forwardTitle) ? "来自分享面板标题" : forwardTitle);//标题
                                web.setDescription(TextUtils.isEmpty(forwardContent) ? "来自分享面板内容" : forwardContent);
                                web.setThumb(new UMImage(activity, forwardUrl));  //缩略图
                                // A new ShareAction performs the actual share to the chosen
                                // platform, with mShareListener attached so onResult can call
                                // topicshare.
                                new ShareAction(activity).withMedia(web).setPlatform(media).setCallback(mShareListener).share();

                            } else {
                                ToastUtils.showShort(activity, "系统检测到您未安装微信");
                            }

                        }
                    }
                });
    }

    public void topicshare() {
        // Only users where AppUtils.isNewLogin is true report shares; it reuses the shared
        // requestBean populated by earlier calls.
        if (!AppUtils.isNewLogin()) return;
        requestBean.addParams("userId", userId);
        requestBean.addParams("topicId", topicId);
        requestBean.addParams("appType", "APP01");
        commentPresenter.topicShare(requestBean, false);//分享
    }

    @Override
    public void topicShareResult(ShareCode bean) {
        //分享成功，提示获得的积分
        if (bean != null && bean.getScore() > 0) {
            ToastUtils.custom("分享成功 +" + bean.getScore() + "分");
        }
    }

    /*-----------分享区域-----------*/
}
