/*
 * Shows one home-feed tab: a paged, pull-to-refresh list of topics for the block code taken from
 * listCode at index. For some blocks it also shows a club carousel and a switch between the topic
 * feed and an activity list. Requests go through HomeListFragmentPresenter with one shared
 * RequestBean, and replies return through the HomeListFragmentView callbacks, which fill bbsData
 * and rebind BbsListAdapter. Like, follow and view-count taps store the tapped button and item
 * index in fields so the later reply can update them, while EventBus events from other screens
 * keep like, comment and follow state in step. Setup order matters: arguments in onCreate, the
 * view in onCreateView, then presenter, request bean, event registration, views and the first
 * request in onActivityCreated.
 */
package com.capgemini.app.ui.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.capgemini.app.bean.CarClubBody;
import com.capgemini.app.bean.ClubListBean;
import com.capgemini.app.bean.EventBusMsg_SetTopicPraise;
import com.capgemini.app.bean.SocialFollowResultBean;
import com.capgemini.app.bean.TopInfoBean;
import com.capgemini.app.bean.TopicPraiseBean;
import com.capgemini.app.presenter.HomeListFragmentPresenter;
import com.capgemini.app.ui.activity.ClubActivity;
import com.capgemini.app.ui.activity.CornerTransform;
import com.capgemini.app.ui.activity.HomePageActivity;
import com.capgemini.app.ui.activity.NewWebViewActivity;
import com.capgemini.app.ui.adatper.BbsListAdapter;
import com.capgemini.app.ui.adatper.ViewPagerAdapter;
import com.capgemini.app.util.SingleUtil;
import com.capgemini.app.util.ToastUtil;
import com.capgemini.app.view.HomeListFragmentView;
import com.capgemini.app.widget.RecycleViewUtils;
import com.capgemini.app.widget.ScrollChangListener;
import com.bellatra.lrapp.DisplayStartCount;
import com.bellatra.lrapp.R;
import com.bellatra.lrapp.homeActivity.bean.ActivityEvent;
import com.bellatra.lrapp.homeActivity.bean.ContextActivityBean;
import com.bellatra.lrapp.personalCenter.Events;
import com.bellatra.lrapp.utils.AnimationUtil;
import com.bellatra.lrapp.utils.AppUtils;
import com.bellatra.lrapp.utils.LogUtils;
import com.bellatra.lrapp.utils.ToastUtils;
import com.bellatra.lrapp.utils.ViewUtil;
import com.bellatra.lrapp.weight.JRecyclerview;
import com.tortavo.base.bean.BaseBean;
import com.tortavo.base.bean.RequestBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.xiao.nicevideoplayer.NiceVideoPlayerManager;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Listings are paged by currentPage and pageSize; butFlag picks which request refresh and
 * load-more send, and currentPage equal to 0 tells the result handlers to replace bbsData instead
 * of appending to it.
 */
@SuppressLint("ValidFragment")
public class HomeActivityListFragment extends Fragment implements HomeListFragmentView {

    private Context mContext;
    private HomePageActivity mHomePageActivity;

    /**
     * Static, so it holds the list view of whichever instance ran initView last; the static
     * getters and the scroll callback read it from outside any instance.
     */
    private static JRecyclerview mRcl_home_activity;
    /**
     * Set through setonScrollChangListener and shared by all instances; the scroll listener calls
     * it on every scroll state change, so it has to be set before the list is scrolled.
     */
    private static ScrollChangListener sOnScrollChangListener;
    private SmartRefreshLayout mSr_home_activity_list;
    private LinearLayout mLl_empty_view;
    private View mView;
    private BbsListAdapter mBbsAdapter;
    /**
     * Zero-based page of the latest request; 0 makes the result handlers clear bbsData first.
     */
    private int currentPage = 0;
    private RecycleViewUtils mRecycleViewUtils;
    /**
     * Only the Events.Commentaries handler reads this list, by position; onActivityCreated clears
     * it.
     */
    private ArrayList<ContextActivityBean> data = new ArrayList<>();
    /**
     * Topics shown by the adapter; the result handlers and the state-sync methods update items
     * here by index or by id.
     */
    private ArrayList<ContextActivityBean> bbsData = new ArrayList<>();

    private int pageSize = 10;
    /**
     * "0" makes refresh and load-more fetch topics with getBbsTopicInfo, "1" makes them fetch the
     * activity list with getMyActivity; the two radio buttons switch it.
     */
    String butFlag = "0";
    private String userId;
    private LayoutInflater mInflater;
    private List<View> views;
    private ViewPagerAdapter pagerAdapter;
    HomeListFragmentPresenter presenter;
    /**
     * Position in listCode of this tab's block code; onCreate reads it from the arguments and
     * setCode can replace it.
     */
    public int index = 0;
    private int publishComment = 1; //发布评论和点赞 总开关
    public List<String> listCode = new ArrayList<>();
    private RelativeLayout mRlGyhTitle;
    private TextView mTvCarName;
    private TextView mTvPostsNum;
    private TextView mTvUserNum;
    ImageView mIvOwnerBg;
    CircleImageView mIvOwnerAvatar;
    private TextView mTvOwner;
    private RadioGroup mRg;
    private RadioButton mRbPosts, mRbActivity;
    /**
     * Block code sent with topic requests and tested in initData and changeFollowStatu; it is
     * re-read from listCode at each lifecycle step and before every topic request.
     */
    private String activityBlock;
    /**
     * One request bean reused by every call; each request method sets its parameters just before
     * calling the presenter.
     */
    RequestBean requestBean;
    View addView;
    CornerTransform transformation;
    /**
     * Adapter index of the item whose like button was tapped last; the praise result callbacks
     * update bbsData at this index.
     */
    int bbsIndex;
    /**
     * Last tapped like button, kept so the praise replies can change its text and selection after
     * the network round trip.
     */
    RadioButton radioButton;
    /**
     * Container whose visibility setTitleIsShow toggles; it is shown once a non-empty club list
     * arrives.
     */
    FrameLayout fl;
    private String titleSearch;


    /**
     * Adapter callbacks; each one only starts a presenter request, and the matching result method
     * on this fragment finishes the work.
     */
    private BbsListAdapter.OnItemClickListener itemClickListener = new BbsListAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(int postion, RadioButton rb, int mbbsIndex) {

            // Stored before the request so topicPraiseResult and topicPraiseCancelResult know
            // which item to update; the topic id is read with mbbsIndex, not postion.
            bbsIndex = mbbsIndex;
            int id = mBbsAdapter.getData().get(mbbsIndex).getId();
            // A selected button means the topic is already liked, so the tap cancels; otherwise it
            // likes.
            if (rb.isSelected()) {
                topicPraiseCancel(id + "", rb);
            } else {
                topicPraise(id + "", rb);
            }
        }

        @Override
        public void onVideoClick(int id, TextView textView, int position) {
            // The text view is kept in tv_activity_view and filled in by mainTopicInfoResult.
            videoViewUpdate(id, textView);
        }

        @Override
        public void onSocialFollow(int position, String focusedUserId, ImageView mFocusStatusImg) {
            // Follow request: the same parameters as onSocialUnFollow except unFocus false; the
            // reply reaches followResult or followError.
            requestBean.addParams("appType", "APP01");
            requestBean.addParams("focusedUserId", focusedUserId);
            requestBean.addParams("unFocus", false);
            requestBean.addParams("userId", AppUtils.getUserId());
            presenter.focusOrCancel(requestBean, false);
        }

        @Override
        public void onSocialUnFollow(int position, String focusedUserId, ImageView mFocusStatusImg) {
            requestBean.addParams("appType", "APP01");
            requestBean.addParams("focusedUserId", focusedUserId);
            // true turns the same focusOrCancel call into an unfollow.
            requestBean.addParams("unFocus", true);
            requestBean.addParams("userId", AppUtils.getUserId());
            presenter.focusOrCancel(requestBean, false);
        }
    };



    /**
     * Factory that puts the values in the arguments Bundle, which the framework restores when it
     * recreates the fragment; onCreate reads them back, so position has to be a valid index into
     * mCodes.
     */
    public static HomeActivityListFragment getInstance(String title, ArrayList<String> mCodes, int publish, int position) {
        HomeActivityListFragment fragment = new HomeActivityListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("titleSearch",title);
        bundle.putStringArrayList("listCode", mCodes);
        bundle.putInt("publishComment", publish);
        bundle.putInt("index", position);
        fragment.setArguments(bundle);
        return fragment;
    }
    Activity activity;
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle b = getArguments();
        // listCode.get(index) below requires a non-empty list and an index inside it, or it throws
        // IndexOutOfBoundsException.
        index = b.getInt("index");
        listCode = b.getStringArrayList("listCode");

        publishComment = b.getInt("publishComment");
        titleSearch = b.getString("titleSearch");
        activityBlock = listCode.get(index);
        userId = AppUtils.getUserId();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Re-derived each time the view is created, so listCode or index changed through setCode
        // take effect here.
        activityBlock = listCode.get(index);
        mView = inflater.inflate(R.layout.fragment_home_activity_list, null);
        mContext = getContext();
        // The cast requires the host to be HomePageActivity; mHomePageActivity serves the login
        // checks, the adapter and the divider.
        mHomePageActivity = (HomePageActivity) getActivity();
        return mView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The presenter observes this fragment's lifecycle; every request method needs it and
        // requestBean, so initView and initData must come after these lines.
        presenter = new HomeListFragmentPresenter(this);
        getLifecycle().addObserver(presenter);
        requestBean = new RequestBean();
        userId = AppUtils.getUserId();
        activityBlock = listCode.get(index);
        mInflater = LayoutInflater.from(getActivity());
        transformation= new CornerTransform( ViewUtil.dp2px(getActivity(),1));

        // Guarded so a repeated onActivityCreated on the same instance does not register twice;
        // onDestroy unregisters.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // initView has to run first: initData and getBbsTopicInfo use the views it finds, and
        // getBbsTopicInfo returns early while mLl_empty_view is still null.
        initView();
        // Page 0 so the first reply replaces any list left from an earlier view.
        currentPage = 0;
        data.clear();
        initData();
    }

    private void initView() {
        fl = mView.findViewById(R.id.fl);
        mRcl_home_activity = (JRecyclerview) mView.findViewById(R.id.rcl_home_activity);
        mSr_home_activity_list = (SmartRefreshLayout) mView.findViewById(R.id.sr_home_activity_list);
        mLl_empty_view = (LinearLayout) mView.findViewById(R.id.ll_empty_view);

        viewPager = mView.findViewById(R.id.view_pager);
        mRg = mView.findViewById(R.id.rg_but);
        mRbPosts = mView.findViewById(R.id.rb_posts);
        mRbActivity = mView.findViewById(R.id.rb_activity);
        mRlGyhTitle = mView.findViewById(R.id.rl_gyh_bg);
        mTvCarName = mView.findViewById(R.id.tv_car_name);
        mTvPostsNum = mView.findViewById(R.id.tv_posts_num);
        mTvUserNum = mView.findViewById(R.id.tv_uss_num);
        mIvOwnerBg = mView.findViewById(R.id.iv_owner_bg);
        mIvOwnerAvatar = mView.findViewById(R.id.iv_owner_avatar);
        mTvOwner = mView.findViewById(R.id.tv_owner);

        mSr_home_activity_list.setEnableRefresh(true);
        mSr_home_activity_list.setRefreshHeader(new ClassicsHeader(mContext));
        mSr_home_activity_list.setEnableLoadMore(true);
        mSr_home_activity_list.setRefreshFooter(new ClassicsFooter(mContext));
        mSr_home_activity_list.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // The page advances before the request, so the result handlers append because
                // currentPage is above 0. Example: from page 0, currentPage becomes 1 and
                // DisplayStartCount.getDisplayStartCount receives 2 and 10.
                currentPage++;
                int displayStart = DisplayStartCount.getDisplayStartCount(currentPage + 1, pageSize);
                if ("1".equals(butFlag)) {
                    getMyActivity(displayStart);

                } else {
                    getBbsTopicInfo(displayStart);
                }
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Resetting to 0 makes the next reply replace bbsData; the 0 is also passed
                // straight through as displayStart.
                currentPage = 0;
                if ("1".equals(butFlag)) {
                    getMyActivity(currentPage);

                } else {
                    getBbsTopicInfo(currentPage);
                }
            }
        });
    }
    @Override
    public void onResume() {
        super.onResume();
        // The host's listCode replaces the argument list; a null list leaves everything unchanged,
        // and the adapter is refreshed only when the list has entries.
        listCode = ((HomePageActivity) getActivity()).listCode;
        if (listCode == null) return;
        if (!listCode.isEmpty()) {
            activityBlock = listCode.get(index);
            if (bbsData != null){
                mBbsAdapter.notifyDataChanged();
            }
        }
    }

    private void initData() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        views = new ArrayList<>();


        // Extra page appended last to the club carousel; its apply button opens the club list page
        // in NewWebViewActivity.
        addView = mInflater.inflate(R.layout.main_activity_default_club, null);
        addView.findViewById(R.id.tv_apply).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), NewWebViewActivity.class);
                intent.putExtra("url", "http://club.app.example/#/social-community/club-list");
                intent.putExtra("title", "地方俱乐部列表");
                AnimationUtil.openActivity(getActivity(), intent);
            }
        });
        // The adapter gets the views list while it is still empty; showCube fills the list, then
        // sets the adapter on the pager and notifies it.
        pagerAdapter = new ViewPagerAdapter(views);


        mRcl_home_activity.setLayoutManager(layoutManager);
        DividerItemDecoration divider = new DividerItemDecoration(mHomePageActivity, layoutManager.getOrientation());
        divider.setDrawable(getResources().getDrawable(R.drawable.list_divider));

        // Supplies the vertical scroll distance the scroll listener below passes on.
        mRecycleViewUtils = new RecycleViewUtils().with(mRcl_home_activity, 0);
        // Created once per initData; itemClickListener routes the adapter's taps back to this
        // fragment.
        mBbsAdapter = new BbsListAdapter(mHomePageActivity, publishComment, "");
        mBbsAdapter.setOnItemClickListener(itemClickListener);
        mRcl_home_activity.setAdapter(mBbsAdapter);

        // Both block codes set the adapter flag "1"; only LCOMMUNITY shows the posts/activity
        // switch and requests the club carousel, and every other block hides the switch.
        if ("LCOMMUNITY".equals(activityBlock) || "LIGHTFRE".equals(activityBlock)) {
            // A follow change stored in SingleUtil is copied onto every loaded item whose creator
            // equals the followed user id.
            SocialFollowResultBean recordBean = SingleUtil.getInstance().getRecordBean();
            if (recordBean != null) {

                for (ContextActivityBean b : bbsData) {
                    if (b.getCreateUser().equals(recordBean.getFocusedUserId())) {
                        b.setFocusCode(recordBean.getFocusCode());
                    }
                }
            }

            if ("LIGHTFRE".equals(activityBlock)) {
                mRg.setVisibility(View.GONE);
            } else {
                listAvailableCarClub();
                mRg.setVisibility(View.VISIBLE);
            }
            mBbsAdapter.setFlag("1");
        } else {
            mRg.setVisibility(View.GONE);
            mBbsAdapter.setFlag("0");
        }

        // The first request always fetches topics, whatever the block.
        getBbsTopicInfo(currentPage);



        mRcl_home_activity.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Holds the first visible item position from the layout manager; it goes with the
                // scroll distance and new state to the static listener.
                int lastVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
                if (mRecycleViewUtils != null) {
                    sOnScrollChangListener.onScrollChanged(mRecycleViewUtils.getScollYDistance(), lastVisibleItemPosition, newState);
                }

            }
        });


        mRbPosts.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The list is cleared before the request so old activity items disappear at once,
                // and currentPage 0 makes the reply replace instead of append.
                bbsData.clear();
                mBbsAdapter.setFlag("1");
                mBbsAdapter.notifyDataChanged();
                butFlag = "0";
                currentPage = 0;
                getBbsTopicInfo(currentPage);
            }
        });

        mRbActivity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Switches refresh and load-more to the activity list; its reply arrives in
                // searchTopicByStatusResult.
                bbsData.clear();
                mBbsAdapter.notifyDataChanged();
                mBbsAdapter.setFlag("0");
                butFlag = "1";
                currentPage = 0;
                getMyActivity(currentPage);
            }
        });
    }


    /**
     * Parses a displayed count; text that is not a number throws NumberFormatException. Example:
     * "12" gives 13.
     */
    private int addOne(String num) {
        int count = Integer.parseInt(num);
        return count + 1;
    }

    /**
     * Example: "12" gives 11; text that is not a number throws NumberFormatException.
     */
    private int minusOne(String num) {
        int count = Integer.parseInt(num);
        return count - 1;
    }

    private void topicPraiseCancel(String id, RadioButton rb) {
        radioButton = rb;
        // radioButton is recorded even when AppUtils.isLogin returns false; in that case no
        // request is sent.
        if (!AppUtils.isLogin(mHomePageActivity)) return;
        requestBean.addParams("userId", AppUtils.getUserId());
        requestBean.addParams("topicId", id);
        presenter.topicPraiseCancel(requestBean, false);
    }

    @Override
    public void topicPraiseCancelResult(BaseBean bean) {
        // The new count comes from the button's own text, not from the reply. Example: text "5"
        // becomes 4, stored at bbsIndex with status "0".
        int countNum = minusOne(radioButton.getText().toString());
        bbsData.get(bbsIndex).setPraiseCount(countNum);

        bbsData.get(bbsIndex).setIsTopicPraiseStatus("0");

        radioButton.setSelected(false);
        radioButton.setText("" + countNum);
        LogUtils.error("贴子的点赞 取消点赞成功");
    }

    @Override
    public void topicPraiseCancelbError(String error) {

    }

    private void topicPraise(String id, RadioButton rb) {
        radioButton = rb;
        if (!AppUtils.isLogin(mHomePageActivity)) return;
        requestBean.addParams("userId", AppUtils.getUserId());
        requestBean.addParams("appType", "APP01");
        requestBean.addParams("topicId", id);
        presenter.topicPraiseCreate(requestBean, false);
    }

    @Override
    public void topicPraiseResult(TopicPraiseBean bean) {
        // Example: text "5" becomes 6 with status "1"; a bean score of 3 also shows a toast
        // carrying +3.
        int countNum = addOne(radioButton.getText().toString());
        bbsData.get(bbsIndex).setPraiseCount(countNum);

        bbsData.get(bbsIndex).setIsTopicPraiseStatus("1");
        radioButton.setSelected(true);
        radioButton.setText("" + countNum);
        LogUtils.error("贴子的点赞 点赞成功");
        if (bean.getScore() > 0) {
            ToastUtils.custom("点赞成功 +" + bean.getScore() + "分");
        }
    }

    @Override
    public void topicPraiseError(String error) {
        // Only a toast and a log; the button and the item keep their previous state.
        ToastUtils.normal("点赞失败");

        LogUtils.error("贴子的点赞 点赞失败");
    }


    TextView tv_activity_view;

    private void videoViewUpdate(int id, TextView mTvGroupView) {
        // Only the latest text view is kept, so the reply goes to the most recently tapped one.
        tv_activity_view = mTvGroupView;
        requestBean.addParams("userId", AppUtils.getUserId());
        requestBean.addParams("id", id);
        presenter.mainTopicInfo(requestBean, false);

    }

    @Override
    public void mainTopicInfoResult(TopInfoBean value) {
        LogUtils.error("视频的浏览量 " + value.getViewCount());
        tv_activity_view.setText("" + value.getViewCount());
    }

    @Override
    public void mainTopicInfoError(String msg) {
    }

    /**
     * Needs initView to have run, since fl is found there.
     */
    public void setTitleIsShow(boolean show) {
        fl.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onStop() {
        super.onStop();
        NiceVideoPlayerManager videoPlayerManager = NiceVideoPlayerManager.instance();
        // Releases the shared video player each time the fragment stops, so playback does not
        // continue while it is not visible.
        videoPlayerManager.releaseNiceVideoPlayer();
    }

    /**
     * Static, so one listener serves every instance.
     */
    public static void setonScrollChangListener(ScrollChangListener listener) {
        sOnScrollChangListener = listener;
    }

    /**
     * Reads the static list view, so some instance must have run initView first.
     */
    public static int getoverMode() {
        return mRcl_home_activity.getOverScrollMode();
    }

    public static JRecyclerview getmRcl_home_activity() {
        return mRcl_home_activity;
    }

    /**
     * Stores codes, index and host; onActivityCreated and onResume read listCode and index, and
     * followError shows its toast on activity.
     */
    public void setCode(List<String> listCode, int index, Activity activity) {
        this.listCode = listCode;
        this.index = index;
        this.activity = activity;
    }


    public void getBbsTopicInfo(int displayStart) {

        // Does nothing until initView has found the views.
        if(mLl_empty_view == null) {
            return;
        }
        if(getActivity() != null) {
            activity = getActivity();
        }
        // The host's listCode is used, not the one from the arguments; the cast assumes a
        // HomePageActivity host.
        listCode = ((HomePageActivity) getActivity()).listCode;

        if (listCode == null) {
            return;
        }
        // An empty code list sends no request.
        if (!listCode.isEmpty()) {
            activityBlock = listCode.get(index);
            requestBean.addParams("userId", userId);
            requestBean.addParams("appType", "APP01");
            // displayStart and pageSize select the page of topics.
            requestBean.addParams("displayStart", displayStart);
            requestBean.addParams("displayLength", pageSize);
            requestBean.addParams("activityBlock", activityBlock);
            requestBean.addParams("titleSearch","");//搜索数据传空
            requestBean.addParams("subjectTitle","");//搜索数据传空
            presenter.getNewActivityList(requestBean, false);

        }
    }

    @Override
    public void loadDataSuccess(ClubListBean bean) {
        // Both indicators are finished first, whichever of refresh or load-more started the
        // request.
        mSr_home_activity_list.finishLoadMore();
        mSr_home_activity_list.finishRefresh();
        // A missing body keeps the current list; the empty view appears only when nothing is
        // loaded yet.
        if (bean == null || bean.getData() == null) {
            if (bbsData.size() <= 0) {
                mLl_empty_view.setVisibility(View.VISIBLE);
            }
            return;
        }
        // Page 0 replaces the list and later pages append. Example: a refresh returning 10 items
        // gives 10; a following load-more with 10 more gives 20.
        if (currentPage == 0) {
            bbsData.clear();
        }
        if (!bean.getData().isEmpty()) {
            bbsData.addAll(bean.getData());
        }
        mBbsAdapter.bindData(bbsData);
        mBbsAdapter.notifyDataChanged();

        // The empty view follows the total size, so an empty later page keeps it hidden while
        // earlier items remain.
        if (bbsData.isEmpty()) {
            mLl_empty_view.setVisibility(View.VISIBLE);
        } else {
            mLl_empty_view.setVisibility(View.GONE);
        }
    }

    @Override
    public void loadDataError(String error) {
        // On error only the indicators stop; the list stays as it was.
        mSr_home_activity_list.finishLoadMore();
        mSr_home_activity_list.finishRefresh();
    }

    /**
     * Activity list request; its reply comes to searchTopicByStatusResult, which follows the same
     * page-0 replace rule.
     */
    private void getMyActivity(int displayStart) {
        requestBean.addParams("userId", userId);
        requestBean.addParams("appType", "APP01");
        requestBean.addParams("displayStart", displayStart);
        requestBean.addParams("displayLength", pageSize);
        requestBean.addParams("topicType", "ACTIVITY02");
        requestBean.addParams("appType", "APP01");
        requestBean.addParams("topicStatus", "TOPIC02");
        presenter.searchTopicByStatus(requestBean, false);

    }

    @Override
    public void searchTopicByStatusResult(ClubListBean bean) {
        mSr_home_activity_list.finishLoadMore();
        mSr_home_activity_list.finishRefresh();
        if (bean == null || bean.getData() == null) {
            if (bbsData.size() <= 0) {
                mLl_empty_view.setVisibility(View.VISIBLE);
            }
            return;
        }
        if (currentPage == 0) {
            bbsData.clear();
        }
        // An empty page shows the empty view only when nothing is loaded; a non-empty page hides
        // it and appends.
        if (bean.getData() != null && bean.getData().size() <= 0) {
            if (bbsData.size() <= 0) {
                mLl_empty_view.setVisibility(View.VISIBLE);
            }
        } else {
            mLl_empty_view.setVisibility(View.GONE);
            bbsData.addAll(bean.getData());
            mBbsAdapter.bindData(bbsData);
            // Like loadDataSuccess, this handler never changes currentPage; onLoadMore does that.
        }
    }

    @Override
    public void searchTopicByStatusError(String error) {
        mSr_home_activity_list.finishLoadMore();
        mSr_home_activity_list.finishRefresh();
    }

    /**
     * Club carousel request, sent from initData for LCOMMUNITY only; vin is sent empty.
     */
    private void listAvailableCarClub() {
        requestBean.addParams("userId", userId);
        requestBean.addParams("vin", "");
        requestBean.addParams("appType", "APP01");
        presenter.listAvailableCarClub(requestBean, false);
    }


    @Override
    public void listAvailableCarClubError(String error) {

    }

    @Override
    public void listAvailableCarClubResult(List<CarClubBody> list) {
        // A null or empty list leaves the carousel container as it was.
        if (list == null || list.size() == 0) return;
        Log.i("xxx", "true");
        setTitleIsShow(true);
        showCube(list);
    }

    ViewPager viewPager;

    private void showCube(List<CarClubBody> list) {
        // One carousel page per club, in list order.
        for (CarClubBody clubBody : list) {
            View view = mInflater.inflate(R.layout.main_activity_item, null);
            ImageView iv_bg = view.findViewById(R.id.iv_bg);
            TextView tv_title = view.findViewById(R.id.tv_title);
            TextView tv_posts_num = view.findViewById(R.id.tv_posts_num);
            TextView tv_uss_num = view.findViewById(R.id.tv_uss_num);
            Glide.with(mContext).load(clubBody.getClubPicUrl())
                    .transform(transformation).into(iv_bg);
            // The club's flag picks the title: the series name when set, otherwise a fixed prefix
            // followed by the club name.
            if (clubBody.isFlag()) {
                tv_title.setText(clubBody.getClubSeriesName() );
            } else {
                tv_title.setText("加入" + clubBody.getClubName());
            }

            tv_posts_num.setText(clubBody.getTopicCount() + "");
            tv_uss_num.setText(clubBody.getClubUserCount() + "");
            iv_bg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With the flag set the tap posts an ActivityEvent carrying the club code;
                    // otherwise it opens ClubActivity with the club in the clubBean extra.
                    if (clubBody.isFlag()) {
                        EventBus.getDefault().post(new ActivityEvent(clubBody.getClubCode()));
                    } else {
                        Intent intent = new Intent(getActivity(), ClubActivity.class);
                        intent.putExtra("clubBean", clubBody);
                        AnimationUtil.openActivity(getActivity(), intent);
                    }
                }
            });
            views.add(view);
        }
        // The apply page always comes last. Example: 2 clubs give 3 pages and an offscreen limit
        // of 3, so every page stays loaded.
        views.add(addView);
        viewPager.setPageMargin(ViewUtil.dp2px(getActivity(), 8));
        viewPager.setOffscreenPageLimit(views.size());
        viewPager.setAdapter(pagerAdapter);
        pagerAdapter.notifyDataSetChanged();
        viewPager.setCurrentItem(0);

    }

    @Override
    public void showProgress() {

    }

    @Override
    public void disimissProgress() {

    }

    /**
     * Flag "2" sets the comment count; flag "4" sets the like count and marks the item liked
     * unless its stored count is higher than the new one. Example: stored 5 with likeNum 4 gives
     * status "0", stored 4 with likeNum 5 gives "1". Items are found by position in data.
     */
    @Subscribe
    public void onEventMainThread(Events.Commentaries bus) {
        int position = bus.getPosition();
        int commentNum = bus.getCommentNum();
        int likeNum = bus.getLikeNum();
        String flag = bus.getFlag();
        if ("2".equals(flag)) {
            data.get(position).setCommentCount(commentNum);
        } else if ("4".equals(flag)) {
            if (data.get(position).getPraiseCount() > likeNum) {
                data.get(position).setIsTopicPraiseStatus("0");
            } else {
                data.get(position).setIsTopicPraiseStatus("1");
            }
            data.get(position).setPraiseCount(likeNum);
        }
    }

    @Override
    public void followResult(SocialFollowResultBean bean) {
        // Reply to this fragment's own follow or unfollow request.
        changeFollowStatu(bean);
    }

    /**
     * Follow events from other screens, and those posted by changeFollowStatu, land here; this
     * path updates the list but does not post again, so no event loop forms.
     */
    @Subscribe
    public void onEventMainThread(SocialFollowResultBean bean) {
       changeEventFollowStatu(bean);
    }

    private void changeFollowStatu(SocialFollowResultBean bean) {
        if (bean == null) return;
        boolean isChange = false;
        for (ContextActivityBean b : bbsData) {
            // Every item by the followed user gets the new focus code; the adapter is rebound only
            // if at least one matched.
            if (b.getCreateUser().equals(bean.getFocusedUserId())) {
                isChange = true;
                b.setFocusCode(bean.getFocusCode());

            }
        }
        if (isChange) {
            mBbsAdapter.bindData(bbsData);
            mBbsAdapter.notifyDataChanged();
        }

        // For the two block codes the result is posted on EventBus so other screens, and this
        // fragment's own subscriber, see the change.
        if ("LCOMMUNITY".equals(activityBlock) || "LIGHTFRE".equals(activityBlock)) {
            EventBus.getDefault().post(bean);
        }
    }

    private void changeEventFollowStatu(SocialFollowResultBean bean) {
        if (bean == null) return;
        boolean isChange = false;
        for (ContextActivityBean b : bbsData) {
            if (b.getCreateUser().equals(bean.getFocusedUserId())) {
                isChange = true;
                b.setFocusCode(bean.getFocusCode());

            }
        }
        if (isChange) {
            mBbsAdapter.bindData(bbsData);
            mBbsAdapter.notifyDataChanged();
        }
    }


    @Override
    public void followError(String error) {
        // activity comes from setCode or from the last getBbsTopicInfo call that found a host.
        ToastUtil.showToast(activity,error);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
    @Subscribe
    public void onEventMainThread(EventBusMsg_SetTopicPraise bean){
        // Like changes made on other screens arrive here.
        changeTopicPraise(bean);
    }

    /**
     * Syncs like state and count for the matching topic id. It also sets the selected state of the
     * last tapped radioButton when that button belongs to the matching item.
     */
    private void changeTopicPraise(EventBusMsg_SetTopicPraise bean) {
        if (bean == null) return;
        boolean isChange = false;
        for (ContextActivityBean b : bbsData) {
            // Topic ids are compared as strings, so the numeric item id is converted first.
            if(String.valueOf(b.getId()).equals(bean.getTopicId())){
                if (bean.getChecked()){
                    if (isTappedTopic(bean.getTopicId())) radioButton.setSelected(true);
                    b.setIsTopicPraiseStatus("1");
                }else {
                    if (isTappedTopic(bean.getTopicId())) radioButton.setSelected(false);
                    b.setIsTopicPraiseStatus("0");
                }
                // The count is taken from the event as it is, not counted up or down here.
                b.setPraiseCount(bean.getPraiseNum());
                isChange = true;
            }
        }
        if (isChange) {
            mBbsAdapter.bindData(bbsData);
            mBbsAdapter.notifyDataChanged();
        }
    }

    private boolean isTappedTopic(String topicId) {
        // The bounds are checked before get, so a bbsIndex left over from a list that has since
        // shrunk returns false instead of throwing.
        return radioButton != null && bbsIndex >= 0 && bbsIndex < mBbsAdapter.getData().size()
                && String.valueOf(mBbsAdapter.getData().get(bbsIndex).getId()).equals(topicId);
    }

}
