/*
 * Searches community posts by keyword within one activity block and shows them in a paged list
 * with like, follow and view-count actions. A search from the keyboard resets paging and asks the
 * presenter for the first page. The load-more footer asks for later pages, and loadDataSuccess
 * appends each page to data, which the adapter is bound to. Every request reuses the single
 * requestBean and reports back through the HomeSearchView callbacks. The like and view-count
 * callbacks find the widget to change through the radioButton and tv_activity_view fields, which
 * are set just before each request. EventBus messages from other screens patch comment, like and
 * follow state in data and refresh the adapter.
 */
package com.capgemini.app.ui.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.capgemini.app.base.BaseActivity;
import com.capgemini.app.bean.ClubListBean;
import com.capgemini.app.bean.EventBusMsg_SetTopicPraise;
import com.capgemini.app.bean.SocialFollowResultBean;
import com.capgemini.app.bean.TopInfoBean;
import com.capgemini.app.bean.TopicPraiseBean;
import com.capgemini.app.presenter.HomeSearchPresenter;
import com.capgemini.app.ui.adatper.BbsListAdapter;
import com.capgemini.app.util.ToastUtil;
import com.capgemini.app.view.HomeSearchView;
import com.bellatra.lrapp.DisplayStartCount;
import com.bellatra.lrapp.R;
import com.bellatra.lrapp.homeActivity.bean.ContextActivityBean;
import com.bellatra.lrapp.personalCenter.Events;
import com.bellatra.lrapp.utils.AppUtils;
import com.bellatra.lrapp.utils.LogUtils;
import com.bellatra.lrapp.utils.StringUtil;
import com.bellatra.lrapp.utils.ToastUtils;
import com.tortavo.base.bean.BaseBean;
import com.tortavo.base.bean.RequestBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class SearchActivity extends BaseActivity implements HomeSearchView {
    private RecyclerView mRcl_home_search;
    private SmartRefreshLayout mSr_home_search;
    private TextView mTv_home_search_no_result;
    private TextView mEt_home_search;
    private BbsListAdapter mActivityAdapter;
    /**
     * Number of pages loaded for the current keyword. It is reset to 0 on a new search and raised
     * only when a page returns at least one item, so an empty page does not move the next
     * load-more offset.
     */
    private int currentPage = 0;
    /**
     * Sent as displayLength with every list request, and passed with currentPage to
     * DisplayStartCount to work out the offset for load more.
     */
    private int pageSize = 10;
    /**
     * Keyword of the last search submitted from the keyboard. Load more reuses it, so editing the
     * box without pressing search does not change what later pages match.
     */
    private String mSearchStr;
    private String userid;
    /**
     * All rows loaded so far for the current keyword. Pages are appended here and the whole list
     * is rebound to the adapter; event handlers index and edit it in place.
     */
    private ArrayList<ContextActivityBean> data = new ArrayList<>();
    /**
     * Block filter taken from the intent extra "sActivityBlock". It is sent with each list request
     * and used to choose the adapter flag.
     */
    private String sActivityBlock;
    HomeSearchPresenter presenter;
    /**
     * One parameter holder shared by every request this screen sends; each request sets its own
     * keys on it before calling the presenter.
     */
    RequestBean requestBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering only when not yet registered avoids EventBus throwing for a subscriber
        // registered twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // The presenter gets this view for its callbacks and is also added as an observer of this
        // activity's lifecycle.
        presenter = new HomeSearchPresenter(this);
        getLifecycle().addObserver(presenter);
        requestBean = new RequestBean();
        initData();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    public void initView() {
        // userid is captured once here and sent with list requests, while like, follow and view
        // requests read AppUtils.getUserId() again at call time.
        userid = AppUtils.getUserId();
        sActivityBlock = getIntent().getStringExtra("sActivityBlock");

    }

    private void initData() {
        findViewById(R.id.tv_home_search_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        mRcl_home_search = findViewById(R.id.rcl_home_search);
        mSr_home_search = findViewById(R.id.sr_home_search);
        mTv_home_search_no_result = findViewById(R.id.tv_home_search_no_result);
        mEt_home_search = findViewById(R.id.et_home_search);
        // The list stays hidden until a search returns rows; loadDataSuccess and loadDataError
        // switch between it and the no-result text.
        mRcl_home_search.setVisibility(View.GONE);
        // Only load more is enabled. Pull-to-refresh is off, and a new search starts from page 0
        // through the keyboard action instead.
        mSr_home_search.setEnableRefresh(false);
        mSr_home_search.setEnableLoadMore(true);
        mSr_home_search.setRefreshFooter(new ClassicsFooter(this));

        mRcl_home_search.setLayoutManager(new LinearLayoutManager(this));
        mActivityAdapter = new BbsListAdapter(this, true);
        // The adapter flag is "1" only for the LCOMMUNITY and LIGHTFRE blocks. A null block,
        // including one not given in the intent, or any other block gets "0".
        if ("LCOMMUNITY".equals(sActivityBlock) || "LIGHTFRE".equals(sActivityBlock)) {
            mActivityAdapter.setFlag("1");
        } else {
            mActivityAdapter.setFlag("0");
        }
        mRcl_home_search.setAdapter(mActivityAdapter);
        mActivityAdapter.setOnItemClickListener(itemClickListener);
        // Search text is black when AppUtils.isLanAndJa() is true and white otherwise.
        if (AppUtils.isLanAndJa()) {
            mEt_home_search.setTextColor(getResources().getColor(R.color.black));
        } else {
            mEt_home_search.setTextColor(getResources().getColor(R.color.white));
        }

        mSr_home_search.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load more needs a keyword from an earlier search; without one it shows a toast
                // asking for a keyword and sends no request. For example, after one full page
                // currentPage is 1, so the offset is computed for page 2 with size 10.
                if (StringUtil.isNotEmpty(mSearchStr)) {
                    int displayStartCount = DisplayStartCount.getDisplayStartCount(currentPage + 1, pageSize);
                    getActivityList(displayStartCount, mSearchStr);
                } else {
                    ToastUtils.normal("请输入搜索关键字");
                }
            }
        });
        mEt_home_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // Only the IME search action runs a search. The keyword is trimmed and currentPage
                // reset, and passing 0 as displayStart makes getActivityList drop the old rows.
                // Returning false leaves the action unconsumed for default handling.
                if (i == EditorInfo.IME_ACTION_SEARCH) {
                    mSearchStr = mEt_home_search.getText().toString().trim();
                    currentPage = 0;
                    if (StringUtil.isNotEmpty(mSearchStr)) {
                        getActivityList(currentPage, mSearchStr);
                    } else {
                        ToastUtils.normal("请输入搜索关键字");
                    }

                }
                return false;
            }
        });
    }

    private BbsListAdapter.OnItemClickListener itemClickListener = new BbsListAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(int id, RadioButton radioButton, int position) {

            // The topic id comes from the adapter's row at position, not from the id argument. A
            // selected button means the post is already liked, so the click cancels the like.
            int postTopicId = mActivityAdapter.getData().get(position).getId();

            if (radioButton.isSelected()) {
                // 点赞取消
                topicPraiseCancel(postTopicId + "", radioButton);
            } else {
                // 点赞
                topicPraise(postTopicId + "", radioButton);
            }
        }

        @Override
        public void onVideoClick(int id, TextView textView, int position) {
            // 更新 浏览量 ，跟新界面
            videoViewUpdate(id, textView);
        }

        @Override
        public void onSocialFollow(int position, String focusedUserId, ImageView imageView) {
            // unFocus false asks to follow the author, and true in onSocialUnFollow asks to
            // unfollow. The result comes back through followResult and is applied to every row by
            // that author.
            requestBean.addParams("appType", "APP01");
            requestBean.addParams("focusedUserId", focusedUserId);
            requestBean.addParams("unFocus", false);
            requestBean.addParams("userId", AppUtils.getUserId());
            presenter.focusOrCancel(requestBean, false);
        }

        @Override
        public void onSocialUnFollow(int position, String focusedUserId, ImageView imageView) {
            requestBean.addParams("appType", "APP01");
            requestBean.addParams("focusedUserId", focusedUserId);
            requestBean.addParams("unFocus", true);
            requestBean.addParams("userId", AppUtils.getUserId());
            presenter.focusOrCancel(requestBean, false);
        }
    };

    /**
     * Parses a like count shown on the button and adds one, e.g. "12" gives 13. Text that is not a
     * plain integer makes parseInt throw NumberFormatException.
     */
    private int addOne(String str) {
        int i = Integer.parseInt(str);
        return i + 1;
    }

    /**
     * Same parsing as addOne but subtracts one, e.g. "12" gives 11.
     */
    private int minusOne(String str) {
        int i = Integer.parseInt(str);
        return i - 1;
    }

    /**
     * Last like button the user tapped. The like and unlike result callbacks and changeTopicPraise
     * update this button, so it must be set before the presenter call that leads to them.
     */
    RadioButton radioButton;

    private void topicPraiseCancel(String topicId, RadioButton radioButton) {
        this.radioButton = radioButton;
        // Nothing is sent when AppUtils.isLogin(activity) is false, though the button has already
        // been remembered.
        if (AppUtils.isLogin(activity)) {
            requestBean.addParams("userId", AppUtils.getUserId());
            requestBean.addParams("topicId", topicId);
            presenter.topicPraiseCancel(requestBean, false);
        }
    }

    @Override
    public void topicPraiseCancelResult(BaseBean bean) {
        // Turns the remembered button back to unselected and lowers its count by one, working from
        // the button's own text rather than from server data.
        radioButton.setSelected(false);
        radioButton.setText(minusOne(radioButton.getText().toString()) + "");
        LogUtils.error("贴子的点赞 取消点赞成功");
    }

    @Override
    public void topicPraiseCancelbError(String msg) {

    }

    private void topicPraise(String topicId, RadioButton radioButton) {
        this.radioButton = radioButton;
        if (AppUtils.isLogin(activity)) {
            requestBean.addParams("userId", AppUtils.getUserId());
            requestBean.addParams("appType", "APP01");
            requestBean.addParams("topicId", topicId);
            presenter.topicPraiseCreate(requestBean, false);
        }
    }

    @Override
    public void topicPraiseResult(TopicPraiseBean bean) {
        // The count text is raised by one. A toast names the score only when the server reports a
        // positive one; for example, a score of 5 shows a gain of 5 points.
        radioButton.setSelected(true);
        radioButton.setText(addOne(radioButton.getText().toString()) + "");
        LogUtils.error("贴子的点赞 点赞成功");
        if (bean.getScore() > 0) {
            ToastUtils.custom("点赞成功 +" + bean.getScore() + "分");
        }
    }

    @Override
    public void topicPraiseError(String msg) {
        ToastUtils.normal("点赞失败");
        LogUtils.error("贴子的点赞 点赞失败");
    }

    /**
     * Remembers textView so mainTopicInfoResult knows where to write the view count returned for
     * topicId.
     */
    private void videoViewUpdate(int topicId, TextView textView) {
        this.tv_activity_view = textView;
        requestBean.addParams("userId", AppUtils.getUserId());
        requestBean.addParams("id", topicId);
        presenter.mainTopicInfo(requestBean, false);
    }

    TextView tv_activity_view;

    @Override
    public void mainTopicInfoResult(TopInfoBean bean) {
        LogUtils.error("视频的浏览量 " + bean.getViewCount());
        tv_activity_view.setText(bean.getViewCount() + "");
    }

    @Override
    public void mainTopicInfoError(String msg) {

    }

    /**
     * 按关键字和activityBlock分页搜索列表，displayStart为0时清空已有数据
     */
    private void getActivityList(int displayStart, String titleSearch) {
        // Offset 0 means a new search, so earlier rows are dropped before the request; later pages
        // keep them so results append.
        if (displayStart == 0) {
            data.clear();
        }
        // The list request sends offset, page length, user, keyword and block together with fixed
        // app-type and client values.
        requestBean.addParams("displayStart", displayStart);
        requestBean.addParams("displayLength", pageSize);
        requestBean.addParams("userId", userid);
        requestBean.addParams("titleSearch", titleSearch);
        requestBean.addParams("activityBlock", sActivityBlock);
        requestBean.addParams("appType", "APP01");
        requestBean.addParams("clientId", "APP");
        presenter.getNewActivityList(requestBean, true);
    }

    /**加载数据
     * @param bean
     */
    @Override
    public void loadDataSuccess(ClubListBean bean) {
        // The footer is stopped first so it ends on every outcome, including an empty or null
        // response.
        mSr_home_search.finishLoadMore();
        if (bean != null) {
            // A non-empty page is appended, the whole list is rebound and currentPage is raised;
            // e.g. 10 rows on the first search make currentPage 1.
            if (bean.getData() != null && bean.getData().size() > 0) {
                mTv_home_search_no_result.setVisibility(View.GONE);
                mRcl_home_search.setVisibility(View.VISIBLE);
                data.addAll(bean.getData());
                mActivityAdapter.bindData(data);
                currentPage++;
            } else {
                // An empty page keeps showing rows already loaded. The no-result text appears only
                // when nothing has been loaded at all, as for a keyword with no matches.
                if (data.size() > 0) {
                    mTv_home_search_no_result.setVisibility(View.GONE);
                    mRcl_home_search.setVisibility(View.VISIBLE);
                } else {
                    mTv_home_search_no_result.setVisibility(View.VISIBLE);
                    mRcl_home_search.setVisibility(View.GONE);
                }
            }
        } else {
            // A null response shows the no-result text but leaves the list's visibility as it was.
            mTv_home_search_no_result.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void loadDataError(String msg) {
        // Any load error replaces the list with the no-result text, even when earlier pages had
        // loaded.
        mTv_home_search_no_result.setVisibility(View.VISIBLE);
        mRcl_home_search.setVisibility(View.GONE);
        mSr_home_search.finishLoadMore();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the registration in onCreate.
        EventBus.getDefault().unregister(this);
    }

    /**
     * 论坛评论 点赞数量
     *
     * @param commentaries
     */
    @Subscribe
    public void onEventMainThread(Events.Commentaries commentaries) {
        // Flag "3" carries a new comment count and "4" a new like count for the row at position;
        // other flags are ignored. position indexes data directly, so it must lie within the
        // loaded rows.
        int position = commentaries.getPosition();
        int commentNum = commentaries.getCommentNum();
        int likeNum = commentaries.getLikeNum();
        String flag = commentaries.getFlag();
        if ("3".equals(flag)) {
            data.get(position).setCommentCount(commentNum);
            mActivityAdapter.Update(position);
        } else if ("4".equals(flag)) {
            data.get(position).setPraiseCount(likeNum);
            mActivityAdapter.Update(position);
        }
    }

    /**
     * 秀特色、论坛关注状态通知
     *
     * @param bean
     */
    @Subscribe
    public void onEventMainThread(SocialFollowResultBean bean) {
        // Follow changes from other screens go through the same update as this screen's own
        // followResult.
        changeFollowStatu(bean);
    }

    /**
     * 秀特色、论坛点赞数通知
     *
     * @param msg
     */
    @Subscribe
    public void onEventMainThread(EventBusMsg_SetTopicPraise msg) {
        changeTopicPraise(msg);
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
    public void followResult(SocialFollowResultBean bean) {
        changeFollowStatu(bean);
    }

    private void changeFollowStatu(SocialFollowResultBean bean) {
        if (bean == null) {
            return;
        }
        boolean isNeedUpdate = false;
        // Every row whose creator matches the followed user gets the new focus code, so several
        // posts by one author change together. The adapter is rebound only if at least one row
        // matched.
        for (ContextActivityBean itemBean : data) {
            if (itemBean.getCreateUser().equals(bean.getFocusedUserId())) {
                isNeedUpdate = true;
                itemBean.setFocusCode(bean.getFocusCode());
            }
        }
        if (isNeedUpdate) {
            mActivityAdapter.bindData(data);
            mActivityAdapter.notifyDataChanged();
        }
    }

    @Override
    public void followError(String msg) {
        ToastUtil.showToast(activity, msg);
    }

    private void changeTopicPraise(EventBusMsg_SetTopicPraise msg) {
        if (msg == null) {
            return;
        }
        boolean isNeedUpdate = false;
        for (ContextActivityBean itemBean : data) {
            // Rows are matched by comparing the numeric id as text with the message's topic id.
            // The remembered button, the last one tapped here, takes the checked state, and the
            // row stores status "1" or "0" with the message's praise count.
            if (String.valueOf(itemBean.getId()).equals(msg.getTopicId())) {
                isNeedUpdate = true;
                if (msg.getChecked()) {
                    if (radioButton != null) {
                        radioButton.setSelected(true);
                    }
                    itemBean.setIsTopicPraiseStatus("1");
                } else {
                    if (radioButton != null) {
                        radioButton.setSelected(false);
                    }
                    itemBean.setIsTopicPraiseStatus("0");
                }
                itemBean.setPraiseCount(msg.getPraiseNum());
            }
        }
        if (isNeedUpdate) {
            mActivityAdapter.bindData(data);
            mActivityAdapter.notifyDataChanged();
        }
    }
}
