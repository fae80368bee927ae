/*
 * Shows one car club: its name and picture from the 'clubBean' intent extra, and a paged list of
 * the club's posts requested through ClubPresenter, whose results arrive in the ClubView callbacks
 * implemented here. Pull-to-refresh restarts from offset 0 after clearing bbsData, while load-more
 * asks for the next offset, and each list result is appended to bbsData and re-bound to
 * BbsListAdapter. Adapter callbacks drive like, unlike, view-count and follow requests, all
 * sharing the requestBean field, and EventBus events for follow and like changes patch matching
 * posts in bbsData. For logged-in users the apply button runs a join check.
 */
package com.capgemini.app.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.capgemini.app.base.BaseActivity;
import com.capgemini.app.bean.CarClubBody;
import com.capgemini.app.bean.ClubListBean;
import com.capgemini.app.bean.EventBusMsg_SetTopicPraise;
import com.capgemini.app.bean.SocialFollowResultBean;
import com.capgemini.app.bean.TopInfoBean;
import com.capgemini.app.bean.TopicPraiseBean;
import com.capgemini.app.presenter.ClubPresenter;
import com.capgemini.app.ui.adatper.BbsListAdapter;
import com.capgemini.app.util.ToastUtil;
import com.capgemini.app.view.ClubView;
import com.capgemini.app.widget.RecycleViewUtils;
import com.bellatra.lrapp.DisplayStartCount;
import com.bellatra.lrapp.R;
import com.bellatra.lrapp.dialog.CommomDialog;
import com.bellatra.lrapp.homeActivity.bean.ContextActivityBean;
import com.bellatra.lrapp.utils.AnimationUtil;
import com.bellatra.lrapp.utils.AppUtils;
import com.bellatra.lrapp.utils.LogUtils;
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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ClubActivity extends BaseActivity implements  ClubView {


    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.iv_bg)
    ImageView ivBg;
    @BindView(R.id.tv_car_name)
    TextView tvCarName;
    @BindView(R.id.tv_posts_num)
    TextView tvPostsNum;
    @BindView(R.id.tv_uss_num)
    TextView tvUserNum;
    @BindView(R.id.rcl_home_activity)
    JRecyclerview mRcl_home_activity;
    @BindView(R.id.ll_empty_view)
    LinearLayout mLl_empty_view;
    @BindView(R.id.sr_home_activity_list)
    SmartRefreshLayout srHomeActivityList;
    /**
     * pageSize is also sent as displayLength in each list request; currentPage counts load-more
     * pages from 0 and is reset to 0 on refresh.
     */
    private int pageSize = 10;
    private int currentPage = 0;

    private BbsListAdapter mBbsAdapter;
    /**
     * Holds all posts loaded so far across pages. The adapter is re-bound with the whole list
     * after each change, and the EventBus handlers edit its items in place.
     */
    private ArrayList<ContextActivityBean> bbsData = new ArrayList<>();

    /**
     * Club read from the intent in initView; the list, join and apply steps all read its id, name
     * or code.
     */
    CarClubBody carClub;
    // 传参对象
    RequestBean requestBean;
    ClubPresenter clubPresenter;
    private  String userId;
    /**
     * Last count TextView passed from a video tap; mainTopicInfoResult writes the returned view
     * count into it.
     */
    TextView tv_activity_view;
    /**
     * Set only when the user pulls to refresh or load more. It stays null for the first load, so
     * setHideRefresh has nothing to stop then.
     */
    RefreshLayout refresh;

    @Override public int getLayoutId() {
        return R.layout.activity_club;
    }


    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The guard is needed because EventBus throws when a subscriber that is already registered
        // is registered again.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        clubPresenter = new ClubPresenter(this);
        getLifecycle().addObserver(clubPresenter);

        // Requests the first page at offset 0. This reads carClub and userId, so initView must
        // already have run; the refresh listeners are only attached afterwards by initData.
        getNewActivityList(currentPage);

        initData();
    }

    @Override public void initView() {
        userId = AppUtils.getUserId();
        // Comes from the 'clubBean' intent extra. The texts and background are filled only when it
        // is present, and the adapter below is also given its id.
        carClub = (CarClubBody) getIntent().getSerializableExtra("clubBean");
        if(carClub!=null){
            title.setText(carClub.getClubName());
            tvCarName.setText(carClub.getClubName());
            Glide.with(activity).load(carClub.getClubPicUrl1()).into(ivBg);
        }

        LinearLayoutManager linearLayoutManager =
                new LinearLayoutManager(activity);
        mRcl_home_activity.setLayoutManager(linearLayoutManager);

        DividerItemDecoration dividerLine =
                new DividerItemDecoration(activity, DividerItemDecoration.VERTICAL);
        dividerLine.setDrawable(getResources().getDrawable(R.drawable.list_divider));
        mRecycleViewUtils = new RecycleViewUtils().with(mRcl_home_activity, 0);
        mBbsAdapter = new BbsListAdapter(activity, 0, carClub.getId());
        mRcl_home_activity.setAdapter(mBbsAdapter);
        // itemClickListener is set by a field initializer, so it already exists when initView
        // runs.
        mBbsAdapter.setOnItemClickListener(itemClickListener);
       mBbsAdapter.setFlag("1");
    }


    private void initData() {

        srHomeActivityList.setEnableRefresh(true);
        srHomeActivityList.setRefreshHeader(new ClassicsHeader(activity));
        srHomeActivityList.setEnableLoadMore(true);
        srHomeActivityList.setRefreshFooter(new ClassicsFooter(activity));
        srHomeActivityList.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Keeps the layout so setHideRefresh can stop its spinner when the result or an
                // error arrives.
                refresh = refreshLayout;
                // 加载更多
                currentPage++;

                // DisplayStartCount turns the page counter into the item offset that
                // getNewActivityList sends as displayStart.
                int displayStart = DisplayStartCount.getDisplayStartCount(currentPage + 1, pageSize);

                getNewActivityList(displayStart);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // 刷新
                refresh = refreshLayout;
                // Clearing the list before the request means the result is appended to an empty
                // list, so old rows are replaced rather than duplicated.
                currentPage = 0;
                bbsData.clear();
                getNewActivityList(currentPage);
            }
        });


    }


    /**
     * Both views share this handler. The apply path runs the join check only when AppUtils.isLogin
     * reports a logged-in user.
     */
    @OnClick({R.id.back,  R.id.tv_apply}) public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tv_apply:
                if (AppUtils.isLogin(activity, "")){
                    validateJoinClub();
                }
                break;
        }
    }

    /**
     * Parses a displayed count and adds one, so "12" gives 13. Non-numeric text throws
     * NumberFormatException.
     */
    private int addOne(String stringNum){

       return Integer.parseInt(stringNum) +1 ;
    }

    /**
     * Works like addOne but subtracts, so "12" gives 11.
     */
    private int minusOne(String stringNum){

        return Integer.parseInt(stringNum) -1 ;
    }

    /**
     * Last like button tapped. The praise result callbacks and changeTopicPraise update this one
     * button, so only the most recent tap is tracked.
     */
    RadioButton radioButton;
    /**
     * 取消点赞
     */
    private void topicPraiseCancel(String topicId, RadioButton ckb) {
        radioButton = ckb;
        if (AppUtils.isLogin(activity)) {
            // Adds to the requestBean last created by a list or join request rather than to a
            // fresh bean.
            requestBean.addParams("userId", AppUtils.getUserId());
            requestBean.addParams("topicId", topicId);
            clubPresenter.topicPraiseCancel(requestBean, false);
        }
    }
    @Override public void topicPraiseCancelResult(BaseBean result) {
        // Deselects the button and lowers the shown count by one, so "7" becomes "6", without
        // reloading the list.
        radioButton.setSelected(false);
        radioButton.setText(minusOne(radioButton.getText().toString())+"");
        LogUtils.error("贴子的点赞 取消点赞成功" );
    }

    @Override public void topicPraiseCancelbError(String error) {
    }

    /**
     * 点赞
     */
    private void topicPraise(String topicId, RadioButton ckb) {
        radioButton = ckb;
        if (AppUtils.isLogin(activity)) {
            requestBean.addParams("userId", AppUtils.getUserId());
            requestBean.addParams("appType", "APP01");
            requestBean.addParams("topicId", topicId);
            clubPresenter.topicPraiseCreate(requestBean, false);
        }
    }
    @Override public void topicPraiseResult(TopicPraiseBean result) {
        radioButton.setSelected(true);
        // Selects the button and raises the shown count by one, so "7" becomes "8".
        radioButton.setText(addOne(radioButton.getText().toString())+"");
        LogUtils.error("贴子的点赞 点赞成功" );
        // Shows a toast only when points were awarded; a score of 5 shows "+5".
        if(result.getScore()>0){
            ToastUtils.custom( "点赞成功 +" + result.getScore() + "分");
        }

    }
    @Override public void topicPraiseError(String error) {
        ToastUtils.normal("点赞失败");
        LogUtils.error("贴子的点赞 点赞失败" );
    }

    /**
     * 视图点击量 +1
     */
    private void videoViewUpdate(int id, TextView tv_activity_view) {
        // Remembers the TextView so mainTopicInfoResult knows where to write the count.
        this.tv_activity_view = tv_activity_view;
        requestBean.addParams("userId", AppUtils.getUserId());
        // The tapped post's topic id is sent here.
        requestBean.addParams("id", id);
        clubPresenter.mainTopicInfo(requestBean, false);
    }
    @Override public void mainTopicInfoResult(TopInfoBean result) {
        // 更新浏览量
        LogUtils.error("视频的浏览量 " + result.getViewCount());
        tv_activity_view.setText(result.getViewCount() + "");
    }

    @Override public void mainTopicInfoError(String error) {
    }


    private void validateJoinClub() {

        // Creates a fresh bean with only userId and clubId, so keys from earlier list requests are
        // not sent.
        requestBean = new RequestBean();
        requestBean.addParams("userId",userId);
        requestBean.addParams("clubId", carClub.getId());


        clubPresenter.getValidateJoinClub(requestBean, true);
    }

    private RecycleViewUtils mRecycleViewUtils;

    /**
     * The parameter is an item offset, not a page: 0 for the first load and for refresh, and
     * DisplayStartCount's result for load more. Each call replaces requestBean with a new bean.
     */
    private void getNewActivityList(int currentPage) {
        requestBean = new RequestBean();
        requestBean.addParams("userId", userId);
        requestBean.addParams("displayStart", currentPage);
        requestBean.addParams("displayLength", pageSize);
        requestBean.addParams("appType", "APP01");
        // Posts are filtered by the club's code.
        requestBean.addParams("activityBlock", carClub.getClubCode());
        // 非空
        requestBean.addParams("titleSearch", "");
        requestBean.addParams("subjectTitle", "");
        clubPresenter.getNewActivityList(requestBean, true);
    }


    @Override public void showProgress() {
        showProgressDialog("");
    }

    @Override public void disimissProgress() {
        closeProgressDialog();
    }

    /**
     * Opens the application page with the club's id, name and code as extras.
     */
    @Override public void loadDataSuccess(String bindCarBody) {
        Intent intent = new Intent(activity, ApplyWebActivity.class);
        intent.putExtra("clubId", carClub.getId());
        intent.putExtra("clubName", carClub.getClubName());
        intent.putExtra("clubCode", carClub.getClubCode());
        AnimationUtil.openActivity(activity, intent);
    }

    @Override public void loadDataError(String error) {

        // Shows the error text in a dialog. Confirming opens BindCarActivity, and either button
        // dismisses the dialog.
        new CommomDialog(activity, R.style.dialog, error, null,
                new CommomDialog.OnCloseListener() {
                    @Override public void onClick(Dialog dialog, boolean confirm) {
                        if (confirm) {
                            AnimationUtil.openActivity(activity, BindCarActivity.class);
                        }
                        dialog.dismiss();
                    }
                }).setPositiveButton("去绑定")
                .setNegativeButton("暂时不用")
                .show();


        // Also stops any refresh or load-more spinner that is still running.
        setHideRefresh();
    }

    private void setHideRefresh() {
        // refresh is null until the user has pulled once. Both finish calls are made because the
        // same layout serves refresh and load more.
        if (refresh != null) {
            refresh.finishLoadMore();
            refresh.finishRefresh();
        }
    }


    @Override public void getActivityListResult(ClubListBean bbsBean) {
        setHideRefresh();
        if (bbsBean != null) {
            // An empty page shows the empty view only if nothing was loaded before; a null data
            // list is treated as an empty page.
            if (bbsBean.getData() == null || bbsBean.getData().size() <= 0) {
                if (bbsData.size() <= 0) {
                    mLl_empty_view.setVisibility(View.VISIBLE);
                }
            } else {
                mLl_empty_view.setVisibility(View.GONE);
                // Appending keeps earlier pages; the refresh path clears bbsData first so a reload
                // starts empty.
                bbsData.addAll(bbsBean.getData());
                mBbsAdapter.bindData(bbsData);
            }
        } else {
            // A null response leaves any rows already shown and shows the empty view only if none
            // are loaded.
            if (bbsData.size() <= 0) {
                mLl_empty_view.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override public void followResult(SocialFollowResultBean responseBean) {
        changeFollowStatu(responseBean);
    }

    @Override public void followError(String error) {
        ToastUtil.showToast(activity, error);
    }

    @Subscribe public void onEventMainThread(SocialFollowResultBean event) {
        changeFollowStatu(event);
    }


    /**
     * Sets the new focus code on every post by the followed user, since one author may have
     * several posts. The adapter is re-bound only if at least one post matched.
     */
    private void changeFollowStatu(SocialFollowResultBean responseBean){
        if(responseBean == null){
            return;
        }
        boolean isChanged = false;
        for(ContextActivityBean bbs : bbsData) {
            if (bbs.getCreateUser().equals(responseBean.getFocusedUserId())) {
                isChanged = true;
                bbs.setFocusCode(responseBean.getFocusCode());
            }
        }
        if(isChanged) {
            mBbsAdapter.bindData(bbsData);
            mBbsAdapter.notifyDataChanged();
        }
    }

    @Subscribe
    public void onEventMainThread(EventBusMsg_SetTopicPraise event) {
        changeTopicPraise(event);
    }


    private void changeTopicPraise(EventBusMsg_SetTopicPraise event) {
        if (event == null) {
            return;
        }
        boolean isChanged = false;
        for (ContextActivityBean bbs : bbsData) {
            // The post id is compared as a string, via String.valueOf, against the event's topic
            // id.
            if(String.valueOf(bbs.getId()).equals(event.getTopicId())) {
                isChanged = true;
                // Status "1" means liked and "0" means not liked; the tracked radioButton is
                // toggled to match.
                if(event.getChecked()){
                    if (radioButton != null) {
                        radioButton.setSelected(true);
                    }
                    bbs.setIsTopicPraiseStatus("1");
                }else{
                    if (radioButton != null) {
                        radioButton.setSelected(false);
                    }
                    bbs.setIsTopicPraiseStatus("0");
                }
                // The count is taken from the event rather than recalculated here.
                bbs.setPraiseCount(event.getPraiseNum());

            }
        }
        if (isChanged) {
            mBbsAdapter.bindData(bbsData);
            mBbsAdapter.notifyDataChanged();
        }
    }



    @Override protected void onDestroy() {
        super.onDestroy();
        // Unregisters after super.onDestroy so the destroyed activity no longer receives events;
        // onCreate registers it only once.
        EventBus.getDefault().unregister(this);


    }

    private BbsListAdapter.OnItemClickListener itemClickListener = new BbsListAdapter.OnItemClickListener() {
        @Override public void onItemClick(int position, RadioButton ckb, int id) {
            // The item is looked up by using the id argument as a list index.
            ContextActivityBean topicListBean = mBbsAdapter.getData().get(id);
            // The button's selected state decides the action: a selected button sends an unlike,
            // otherwise a like is sent.
            if (ckb.isSelected()) {
                topicPraiseCancel(topicListBean.getId() + "", ckb); // 取消点赞
            } else {
                topicPraise(topicListBean.getId() + "", ckb);
            }

        }

        @Override public void onVideoClick(int id,TextView view,int position) {
            // 增加视频浏览量
            videoViewUpdate(id, view);

        }

        @Override
        public void onSocialFollow(int position, String userId, ImageView iv_follow) {
            // Follow and unfollow put the same keys on the shared requestBean and differ only in
            // unFocus being false or true.
            requestBean.addParams("appType","APP01");
            requestBean.addParams("focusedUserId",userId);
            requestBean.addParams("unFocus",false);
            requestBean.addParams("userId", AppUtils.getUserId());
            clubPresenter.focusOrCancel(requestBean, false);
        }

        @Override
        public void onSocialUnFollow(int position, String userId, ImageView iv_follow) {
            requestBean.addParams("appType","APP01");
            requestBean.addParams("focusedUserId",userId);
            requestBean.addParams("unFocus",true);
            requestBean.addParams("userId", AppUtils.getUserId());
            clubPresenter.focusOrCancel(requestBean, false);
         }
    };
}
