/*
 * Shows one user's profile page, picked by the "focusedUserId" extra, together with a paged list
 * of that user's topics. Profile and topic requests go through OtherCenterPresenter, and the
 * answers come back through the OtherCenterView callbacks. Pull-to-refresh resets the page counter
 * and list and fetches both again, while load-more advances currentPage. bbsData is the one list
 * every callback appends to or edits before rebinding the adapter, so follow and praise results
 * change items in place. The follow button stays hidden on the viewer's own page and otherwise
 * follows or unfollows based on the loaded focusCode.
 */
package com.capgemini.app.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.capgemini.app.base.BaseActivity;
import com.capgemini.app.bean.ClubListBean;
import com.capgemini.app.bean.FollowAndFansBean;
import com.capgemini.app.bean.SocialFollowResultBean;
import com.capgemini.app.bean.TopInfoBean;
import com.capgemini.app.bean.TopicPraiseBean;
import com.capgemini.app.presenter.OtherCenterPresenter;
import com.capgemini.app.ui.adatper.BbsListAdapter;
import com.capgemini.app.util.ToastUtil;
import com.capgemini.app.view.OtherCenterView;
import com.bellatra.lrapp.DisplayStartCount;
import com.bellatra.lrapp.R;
import com.bellatra.lrapp.homeActivity.bean.ContextActivityBean;
import com.bellatra.lrapp.utils.AnimationUtil;
import com.bellatra.lrapp.utils.AppUtils;
import com.bellatra.lrapp.utils.ToastUtils;
import com.bellatra.lrapp.weight.JRecyclerview;
import com.tortavo.base.bean.BaseBean;
import com.tortavo.base.bean.RequestBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.Map;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * 他人主页：用户信息（关注、粉丝、获赞）、关注/取消关注，以及该用户发布的话题列表（点赞、浏览量）。
 */
public class OtherCenterActivity extends BaseActivity implements OtherCenterView {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.iv_avatar)
    CircleImageView ivAvatar;
    @BindView(R.id.tv_nike_name)
    TextView tvNikeName;
    @BindView(R.id.iv_level)
    ImageView ivLevel;
    @BindView(R.id.iv_social_v)
    ImageView ivSocialV;
    @BindView(R.id.tv_sign)
    TextView tvSign;
    @BindView(R.id.tv_focus_num)
    TextView tvFocusNum;
    @BindView(R.id.tv_fans_num)
    TextView tvFansNum;
    @BindView(R.id.tv_praise_num)
    TextView tvPraiseNum;
    @BindView(R.id.iv_follow)
    ImageView ivFollow;
    @BindView(R.id.rcl_home_activity)
    JRecyclerview mRcl_home_activity;
    @BindView(R.id.ll_empty_view)
    LinearLayout mLl_empty_view;
    @BindView(R.id.sr_home_activity_list)
    SmartRefreshLayout srHomeActivityList;

    /**
     * pageSize is sent as displayLength on every topic request. currentPage counts pages from 0
     * and is reset by refresh.
     */
    private int pageSize = 10;
    private int currentPage = 0;
    /**
     * Read from the intent in initView. If the extra is missing it stays null, and isMine() is
     * false.
     */
    private String focusedUserId;
    /**
     * The last profile loaded. It is null until the first success, and follow clicks are ignored
     * until then.
     */
    private FollowAndFansBean userBean;
    private BbsListAdapter mBbsAdapter;
    /**
     * Holds every loaded page. Follow and praise results edit these items, and the adapter is
     * rebound from this list.
     */
    private ArrayList<ContextActivityBean> bbsData = new ArrayList<>();
    OtherCenterPresenter presenter;
    /**
     * Replaced on every topic request, so it always holds the last one sent.
     */
    RequestBean requestBean;
    /**
     * The view-count text of the topic whose video was clicked last. mainTopicInfoResult writes
     * into it, and a later click replaces it.
     */
    TextView tv_activity_view;

    @Override
    public int getLayoutId() {
        return R.layout.activity_other_center;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = new OtherCenterPresenter(this);
        getLifecycle().addObserver(presenter);
        getUserInfo();
        // The first page is requested with displayStart 0 because currentPage starts at 0.
        getTopicList(currentPage);
    }

    @Override
    public void initView() {
        focusedUserId = getIntent().getStringExtra("focusedUserId");
        title.setText(isMine() ? "我的主页" : "TA的主页");
        // Hidden until loadDataSuccess knows the focusCode, so the button cannot be tapped with
        // unknown state.
        ivFollow.setVisibility(View.GONE);
        mRcl_home_activity.setLayoutManager(new LinearLayoutManager(activity));
        mBbsAdapter = new BbsListAdapter(activity, 0, "");
        mBbsAdapter.setFlag("1");
        mBbsAdapter.setOnItemClickListener(itemClickListener);
        mRcl_home_activity.setAdapter(mBbsAdapter);

        srHomeActivityList.setEnableRefresh(true);
        srHomeActivityList.setRefreshHeader(new ClassicsHeader(activity));
        srHomeActivityList.setEnableLoadMore(true);
        srHomeActivityList.setRefreshFooter(new ClassicsFooter(activity));
        srHomeActivityList.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // currentPage is raised before the request. The first load-more therefore has
                // currentPage 1 and asks DisplayStartCount for the start of page 2 with pageSize
                // 10.
                currentPage++;
                getTopicList(DisplayStartCount.getDisplayStartCount(currentPage + 1, pageSize));
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                currentPage = 0;
                // The list is emptied before the new first page arrives, so getTopicByUserIdResult
                // appends to an empty list instead of duplicating items.
                bbsData.clear();
                getUserInfo();
                getTopicList(currentPage);
            }
        });
    }

    private boolean isMine() {
        // True only when the extra matches the logged-in user's id. It drives the title and the
        // follow button's visibility.
        return focusedUserId != null && focusedUserId.equals(AppUtils.getUserId());
    }

    private void getUserInfo() {
        RequestBean bean = new RequestBean();
        bean.addParams("userId", AppUtils.getUserId());
        bean.addParams("focusedUserId", focusedUserId);
        bean.addParams("appType", "APP01");
        presenter.userFocus(bean, true);
    }

    private void getTopicList(int displayStart) {
        requestBean = new RequestBean();
        requestBean.addParams("userId", AppUtils.getUserId());
        requestBean.addParams("focusedUserId", focusedUserId);
        requestBean.addParams("displayStart", displayStart);
        requestBean.addParams("displayLength", pageSize);
        requestBean.addParams("appType", "APP01");
        presenter.queryMyBbsTopicInfo(requestBean, false);
    }

    private void focusOrCancel(String userId, boolean unFocus) {
        // Nothing is sent when AppUtils.isLogin returns false. Otherwise the answer comes back in
        // followResult or followError.
        if (AppUtils.isLogin(activity)) {
            RequestBean bean = new RequestBean();
            bean.addParams("appType", "APP01");
            bean.addParams("focusedUserId", userId);
            bean.addParams("unFocus", unFocus);
            bean.addParams("userId", AppUtils.getUserId());
            presenter.focusOrCancel(bean, false);
        }
    }

    @OnClick({R.id.back, R.id.iv_follow, R.id.ll_focus, R.id.ll_fans})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.iv_follow:
                if (userBean != null) {
                    // A focusCode other than 0 means the viewer already follows this user, so the
                    // tap unfollows. For example, code 2 sends unFocus true and code 0 sends
                    // unFocus false.
                    focusOrCancel(focusedUserId, userBean.getFocusCode() != 0);
                }
                break;
            case R.id.ll_focus:
                openFollowList(true);
                break;
            case R.id.ll_fans:
                openFollowList(false);
                break;
        }
    }

    /**
     * isFollow true opens this user's following list, and false opens the fans list.
     */
    private void openFollowList(boolean isFollow) {
        Intent intent = new Intent(activity, FollowAndFansListActivity.class);
        intent.putExtra("focusedUserId", focusedUserId);
        intent.putExtra("isFollow", isFollow);
        AnimationUtil.openActivity(activity, intent);
    }

    /**
     * Code 0 shows follow, 1 shows followed and 2 shows the follow-and-fans icon. Any other code
     * leaves the previous image in place.
     */
    private void setFollowIcon(int focusCode) {
        switch (focusCode) {
            case 0:
                ivFollow.setImageResource(R.mipmap.social_follow);
                break;
            case 1:
                ivFollow.setImageResource(R.mipmap.social_followed);
                break;
            case 2:
                ivFollow.setImageResource(R.mipmap.social_follow_and_fans);
                break;
        }
    }

    /**
     * Both ends are closed, because this is called without knowing whether a refresh or a
     * load-more started the request.
     */
    private void setHideRefresh() {
        srHomeActivityList.finishLoadMore();
        srHomeActivityList.finishRefresh();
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
    public void loadDataSuccess(FollowAndFansBean bean) {
        // A null profile is ignored, and the last userBean and screen stay as they were.
        if (bean == null) {
            return;
        }
        userBean = bean;
        Glide.with(activity).load(bean.getAvatarUrl()).placeholder(R.mipmap.default_avatar).error(R.mipmap.default_avatar).into(ivAvatar);
        Glide.with(activity).load(bean.getLevelIcon()).into(ivLevel);
        tvNikeName.setText(bean.getNickName());
        tvSign.setText(bean.getPersonalizedSignature());
        tvFocusNum.setText(bean.getFocusNums());
        tvFansNum.setText(bean.getFansNums());
        tvPraiseNum.setText(bean.getPraiseNums());
        // The badge shows only when kolType is exactly "1". Null or any other value hides it.
        ivSocialV.setVisibility("1".equals(bean.getKolType()) ? View.VISIBLE : View.GONE);
        if (isMine()) {
            ivFollow.setVisibility(View.GONE);
        } else {
            ivFollow.setVisibility(View.VISIBLE);
            setFollowIcon(bean.getFocusCode());
        }
    }

    @Override
    public void loadDataError(String error) {
        // Profile errors also stop the refresh indicators, so a failed refresh does not keep
        // spinning.
        setHideRefresh();
        ToastUtil.showToast(activity, error);
    }

    @Override
    public void followResult(SocialFollowResultBean result) {
        if (result == null) {
            return;
        }
        // The header is reloaded only when the changed user is the one this page shows. Follows
        // made from list items for other users skip it.
        if (focusedUserId.equals(result.getFocusedUserId())) {
            getUserInfo();
        }
        boolean isChanged = false;
        // Every loaded topic whose creator is the changed user gets the new focusCode, and the
        // adapter is rebound once if any topic changed.
        for (ContextActivityBean bbs : bbsData) {
            if (result.getFocusedUserId() != null && result.getFocusedUserId().equals(bbs.getCreateUser())) {
                bbs.setFocusCode(result.getFocusCode());
                isChanged = true;
            }
        }
        if (isChanged) {
            mBbsAdapter.bindData(bbsData);
        }
        if (result.getFocusTip() != null) {
            ToastUtil.showToast(activity, result.getFocusTip());
        }
    }

    @Override
    public void followError(String msg) {
        ToastUtil.showToast(activity, msg);
    }

    @Override
    public void getTopicByUserIdResult(ClubListBean bbsBean) {
        setHideRefresh();
        // Only non-empty pages are appended. An empty page after earlier ones changes nothing, and
        // the empty view appears only when nothing at all has loaded.
        if (bbsBean != null && bbsBean.getData() != null && bbsBean.getData().size() > 0) {
            mLl_empty_view.setVisibility(View.GONE);
            bbsData.addAll(bbsBean.getData());
            mBbsAdapter.bindData(bbsData);
        } else if (bbsData.size() <= 0) {
            mLl_empty_view.setVisibility(View.VISIBLE);
            mBbsAdapter.bindData(bbsData);
        }
    }

    @Override
    public void getTopicByUserIdError(String msg) {
        setHideRefresh();
        // A failed page keeps the topics already shown. The empty view is shown only when the list
        // is empty.
        if (bbsData.size() <= 0) {
            mLl_empty_view.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void mainTopicInfoResult(TopInfoBean result) {
        // Stays null until a video item has been clicked, and then the count goes into that item's
        // text view.
        if (tv_activity_view != null) {
            tv_activity_view.setText(result.getViewCount() + "");
        }
    }

    @Override
    public void mainTopicInfoError(String msg) {
    }

    /**
     * The praised topic is found through the topicId of the request the interceptor hands back.
     */
    @Override
    public void topicPraiseResult(TopicPraiseBean result, Map dataMap) {
        changeTopicPraise(dataMap, true);
        // The points toast appears only for a positive score, while the item is updated either
        // way.
        if (result != null && result.getScore() > 0) {
            ToastUtils.custom("点赞成功 +" + result.getScore() + "分");
        }
    }

    @Override
    public void topicPraiseError(String msg) {
        ToastUtils.normal("点赞失败");
    }

    @Override
    public void topicPraiseCancelResult(BaseBean msg, Map dataMap) {
        changeTopicPraise(dataMap, false);
    }

    @Override
    public void topicPraiseCancelbError(String msg) {
    }

    /**
     * The id is matched as a string. For a praise request built with topicId "42", the topic whose
     * getId() prints as "42" is set to "1" and its count goes up by 1. A cancel sets "0" and
     * subtracts 1. A null map changes nothing.
     */
    private void changeTopicPraise(Map dataMap, boolean praised) {
        if (dataMap == null) {
            return;
        }
        String topicId = String.valueOf(dataMap.get("topicId"));
        for (ContextActivityBean bbs : bbsData) {
            if (String.valueOf(bbs.getId()).equals(topicId)) {
                bbs.setIsTopicPraiseStatus(praised ? "1" : "0");
                bbs.setPraiseCount(bbs.getPraiseCount() + (praised ? 1 : -1));
            }
        }
        mBbsAdapter.bindData(bbsData);
    }

    private BbsListAdapter.OnItemClickListener itemClickListener = new BbsListAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(int position, RadioButton ckb, int id) {
            if (!AppUtils.isLogin(activity)) {
                return;
            }
            // The id argument, not position, is used as the index into the adapter's data.
            ContextActivityBean topicListBean = mBbsAdapter.getData().get(id);
            RequestBean bean = new RequestBean();
            bean.addParams("userId", AppUtils.getUserId());
            bean.addParams("appType", "APP01");
            bean.addParams("topicId", topicListBean.getId() + "");
            // A selected button means the topic is already praised, so the tap cancels the praise.
            // Otherwise it creates one.
            if (ckb.isSelected()) {
                presenter.topicPraiseCancel(bean, false);
            } else {
                presenter.topicPraiseCreate(bean, false);
            }
        }

        @Override
        public void onVideoClick(int id, TextView view, int position) {
            tv_activity_view = view;
            RequestBean bean = new RequestBean();
            bean.addParams("userId", AppUtils.getUserId());
            bean.addParams("id", id);
            presenter.mainTopicInfo(bean, false);
        }

        @Override
        public void onSocialFollow(int position, String userId, ImageView iv_follow) {
            // Follow and unfollow from a list item use the item's author id, not focusedUserId.
            focusOrCancel(userId, false);
        }

        @Override
        public void onSocialUnFollow(int position, String userId, ImageView iv_follow) {
            focusOrCancel(userId, true);
        }
    };
}
