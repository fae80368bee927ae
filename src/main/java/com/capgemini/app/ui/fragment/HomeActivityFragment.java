/*
 * Runs a home screen that plays a looping local video, fills a tab strip and a ViewPager of list
 * pages from a menu query, and offers a floating quick-action menu and a publish popup.
 * onActivityCreated builds the presenter, reads the saved dicCode, registers for EventBus and
 * calls initData, which starts the video and sends the title query through getActivityTitle. The
 * presenter answers through loadDataSuccess or loadDataError. On success, tabs, codes and
 * permissions are rebuilt as index-parallel lists, and initQmuiTab wires the tabs, the adapter and
 * the scroll listeners that slide the header. EventBus messages either reload after a club join or
 * select the tab whose code equals the message.
 */
package com.capgemini.app.ui.fragment;

import android.Manifest;
import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.capgemini.app.bean.CarBean;
import com.capgemini.app.bean.ClubInfoBean;
import com.capgemini.app.bean.TitleListBean;
import com.capgemini.app.presenter.HomeFragmentPresenter;
import com.capgemini.app.ui.activity.BindCarActivity;
import com.capgemini.app.ui.activity.EvhcMainActivity;
import com.capgemini.app.ui.activity.HomePageActivity;
import com.capgemini.app.ui.activity.SearchActivity;
import com.capgemini.app.ui.activity.TopicAddActivity;
import com.capgemini.app.ui.activity.TopicVideoRecordActivity;
import com.capgemini.app.ui.activity.VehicleBookingActivity;
import com.capgemini.app.ui.activity.WebViewShowActivity;
import com.capgemini.app.ui.adatper.HomeActivityPagerAdapter2;
import com.capgemini.app.util.ScreenUtil;
import com.capgemini.app.util.UrlUtil;
import com.capgemini.app.view.HomeFragmentView;
import com.capgemini.app.widget.ScrollChangListener;
import com.hjq.permissions.OnPermission;
import com.hjq.permissions.XXPermissions;
import com.bellatra.lrapp.JLRApplication;
import com.bellatra.lrapp.R;
import com.bellatra.lrapp.dialog.CommomDialog;
import com.bellatra.lrapp.dialog.ImgGyhDialog;
import com.bellatra.lrapp.homeActivity.bean.ActivityEvent;
import com.bellatra.lrapp.utils.AnimationUtil;
import com.bellatra.lrapp.utils.AppUtils;
import com.bellatra.lrapp.utils.PixelUtil;
import com.bellatra.lrapp.utils.SPUtils;
import com.bellatra.lrapp.utils.ToastUtils;
import com.bellatra.lrapp.weight.CustomVideoView;
import com.bellatra.lrapp.weight.JQMUITabSegment;
import com.bellatra.lrapp.weight.JRecyclerview;
import com.tortavo.base.bean.RequestBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.umeng.analytics.MobclickAgent;
import com.zyyoona7.lib.EasyPopup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Acts as the HomeFragmentView handed to HomeFragmentPresenter, so the query results come back
 * through loadDataSuccess, loadDataError and getClubInfoResult.
 */
public class HomeActivityFragment extends Fragment implements HomeFragmentView {
    /**
     * Set in onCreateView and used for the dp conversions in initViewConfig and in the scroll
     * listener.
     */
    private Context mContext;
    private View mView;

    @BindView(R.id.iv_home_activity_head)
    ImageView mIv_home_head;
    @BindView(R.id.rl_activity_head_banner)
    RelativeLayout mRl_activity_head_banner;
    @BindView(R.id.srl_home_activity)
    SmartRefreshLayout mSr_home_activity;
    @BindView(R.id.tab_segment)
    JQMUITabSegment mTabSegment;
    @BindView(R.id.vp_home_activity)
    ViewPager mVp_home_activity;
    @BindView(R.id.flag)
    View flag;
    @BindView(R.id.iv_fabu)
    ImageView mIvFabu;
    /**
     * Created once in onActivityCreated, and the same instance is passed to both the title query
     * and the club-info query.
     */
    RequestBean requestBean;
    HomeFragmentPresenter presenter;
    @BindView(R.id.rel_pic)
    RelativeLayout relPic;
    @BindView(R.id.iv_Social_v)
    ImageView ivSocial_v;
    @BindView(R.id.video_activity)
    CustomVideoView video_activity;
    /**
     * Index-parallel with listData and permissions: entry i of each describes the same tab.
     */
    private ArrayList<JQMUITabSegment.Tab> tabArrayList = new ArrayList<>();
    /**
     * Captured before each title request and used in loadDataSuccess as the tab to select when no
     * code matches dicCode.
     */
    private int selectedIndex;
    /**
     * The tab strip's X position captured before a reload, which initQmuiTab later applies as the
     * strip's horizontal scroll.
     */
    private float tabX;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        //在这里加载布局
        mView = inflater.inflate(R.layout.fragment_home_activity, null);
        mContext = getContext();
        isCreate = true;
        // Binds every @BindView field and @OnClick handler to the inflated view; the returned
        // Unbinder is released in onDestroyView.
        unbinder = ButterKnife.bind(this, mView);
        return mView;
    }

    Unbinder unbinder;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Passing this fragment makes it the view that receives the presenter's callbacks.
        presenter = new HomeFragmentPresenter(this);
        getLifecycle().addObserver(presenter);//注意：这一行必须添加，否则无法自动销毁

        requestBean = new RequestBean();
        // Falls back to "LIGHTFRE" when nothing is stored; loadDataSuccess uses this code to
        // choose the initial tab.
        dicCode = (String) SPUtils.get(getActivity(), "dicCode", "LIGHTFRE");
        // Registration lasts until onDestroy, not onDestroyView, so events can arrive while the
        // views are unbound.
        EventBus.getDefault().register(this);

        // initViewConfig must run first because it installs the listeners and sizes that the data
        // load relies on.
        initViewConfig();
        initData(null);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Bound fields are null once the Unbinder has run, so the video is touched only while the
        // views exist.
        if (video_activity != null) {
            video_activity.pause();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Resumes the video each time the fragment becomes visible again; initData starts it the
        // first time.
        if (video_activity != null) {
            video_activity.start();
        }
    }

    private void initViewConfig() {
        final ViewGroup.LayoutParams layoutParams = mVp_home_activity.getLayoutParams();
        // Example: a 2000px screen at density 3 with a 75px status bar gives 2000 - 375 - 75 =
        // 1550px for the pager.
        layoutParams.height = ScreenUtil.getScreenHeight(mContext) - ScreenUtil.dip2px(mContext, 125) - ScreenUtil.getStatusBarHeight(mContext);//留出头部空间
        mVp_home_activity.setLayoutParams(layoutParams);

        mSr_home_activity.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;//让滚动条无法被拉动
            }
        });

        //无数据点击
        mLl_no_data.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //重新加载
                initData(null);
            }
        });


        mSr_home_activity.setEnableRefresh(false);//是否启用下拉刷新功能
        mSr_home_activity.setEnableLoadMore(false);//是否启用上拉加载功能
        mSr_home_activity.setRefreshHeader(new ClassicsHeader(mContext));//设置 Header 为 经典样式
        mSr_home_activity.setRefreshFooter(new ClassicsFooter(mContext));//设置 Footer 为 经典样式
        // Completion is signalled by finishRefresh in loadDataSuccess and loadDataError, not
        // inside this listener.
        mSr_home_activity.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull final RefreshLayout refreshLayout) {
                //执行刷新
                initData(refreshLayout);
            }
        });
    }

    /**
     * Plays the local video, records the tab state, sends the title query and switches the publish
     * button against the picture layout; the refreshLayout argument is not read here.
     */
    private void initData(final RefreshLayout refreshLayout) {
        video_activity.setVisibility(View.VISIBLE);
        String uriPath=null;
        // The same AppUtils.isLanAndJa check chooses both the video resource and which of mIvFabu
        // or relPic is visible.
        if (AppUtils.isLanAndJa()){
            uriPath = "android.resource://" + mContext.getPackageName() + "/" + R.raw.lr_video;
        } else{
            uriPath = "android.resource://" + mContext.getPackageName() + "/" + R.raw.ja_handbrake;
        }

        Uri uri = Uri.parse(uriPath);
        video_activity.setVideoURI(uri);
        video_activity.start();
        // Restarting on completion makes the clip loop.
        video_activity.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                video_activity.start();
            }
        });

        // Recorded before the request goes out so that the response can restore the selection and
        // scroll position.
        selectedIndex = mTabSegment.getSelectedIndex();
        tabX = mTabSegment.getX();
        getActivityTitle();

        if (AppUtils.isLanAndJa()) {
            mIvFabu.setVisibility(View.VISIBLE);
            relPic.setVisibility(View.GONE);
        } else {
            mIvFabu.setVisibility(View.GONE);
            relPic.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Called from outside; a null activity means the fragment is detached, so the views are left
     * alone.
     */
    public void updateHead() {
        if (getActivity() == null) return;
        // Unlike onResume, this leaves the avatar unchanged when the user is not logged in.
        if (AppUtils.isNewLogin()) {
            Glide.with(this).load(AppUtils.getAvatar())
                    .apply(new RequestOptions().placeholder(R.mipmap.avatar))
                    .into(mIv_home_head);
            if (AppUtils.getisShowV()) {
                ivSocial_v.setVisibility(View.VISIBLE);
            } else {
                ivSocial_v.setVisibility(View.GONE);
            }
        }
    }

    public void setFlag(boolean isLogin) {
        flag.setVisibility(isLogin ? View.VISIBLE : View.GONE);
    }

    /**
     * Adds userId, appType and crVersion to the shared request and asks the presenter for the
     * menu; the answer arrives in loadDataSuccess or loadDataError.
     */
    private void getActivityTitle() {
        requestBean.addParams("userId", AppUtils.getUserId());
        requestBean.addParams("appType", "APP01");
        requestBean.addParams("crVersion", "crUserAnonym");
        presenter.queryClubMenu(requestBean, false);
    }

    /**
     * Codes of the tabs in display order; null until the first successful load, then replaced by a
     * new list on each load and also handed to HomePageActivity and the adapter.
     */
    ArrayList<String> listData;

    @Override
    public void loadDataSuccess(TitleListBean titleListBean) {
        // The refresh is ended before any checks, so a null or empty response still stops the
        // indicator.
        mSr_home_activity.finishRefresh();
        // A null or empty data list changes nothing: the old tabs stay and the no-data view is not
        // shown.
        if (titleListBean != null) {
            if (titleListBean.getData() != null) {
                if (titleListBean.getData().size() > 0) {
                    // permissions is cleared in place because the adapter holds that same list,
                    // while listData is replaced by a new list.
                    tabArrayList.clear();
                    permissions.clear();
                    listData = new ArrayList<>();
                    // Example: if the saved code is the third entry, selectIndex becomes 2; if no
                    // entry matches, the index captured in initData is kept.
                    int selectIndex = selectedIndex;
                    for (int i = 0; i < titleListBean.getData().size(); i++) {
                        TitleListBean.DataBean dataBean = titleListBean.getData().get(i);
                        String text = String.format(getResources().getString(R.string.homepage_title), dataBean.getDicName());
                        tabArrayList.add(new JQMUITabSegment.Tab(text));
                        // Keyed by the raw dicName, not the formatted tab text; entries from
                        // earlier loads are never removed.
                        activityBlock.put(dataBean.getDicName(), dataBean.getDicCode());//数据
                        listData.add(dataBean.getDicCode());
                        // If several entries share the code, the last match wins.
                        if (dataBean.getDicCode().equals(dicCode)) {
                            selectIndex = i;
                        }
                        // One Integer per tab: the publishComment value, or 1 when the entry has
                        // no permission object.
                        if (dataBean.getPermission() != null) {
                            permissions.add(dataBean.getPermission().getPublishComment());
                        } else {
                            permissions.add(1);
                        }
                    }
                    // The stored code drives only one load; it is then reset to the default and
                    // saved, so later loads match "LIGHTFRE".
                    dicCode = "LIGHTFRE";
                    SPUtils.put(getActivity(), "dicCode", dicCode);
                    mLl_no_data.setVisibility(View.GONE);

                    int finalSelectIndex = selectIndex;
                    initQmuiTab(finalSelectIndex, tabX);
                }
            }
        }
    }

    /**
     * Ends the refresh, shows a toast and reveals the no-data view, whose click retries initData.
     */
    @Override
    public void loadDataError(String errorMsg) {
        mSr_home_activity.finishRefresh();
        ToastUtils.normal("暂无数据");
        mLl_no_data.setVisibility(View.VISIBLE);
    }

    /**
     * Rebuilds the tab strip from tabArrayList, attaches it to the pager, refreshes the adapter,
     * selects finalSelectIndex and installs the two scroll listeners that move the header.
     */
    private void initQmuiTab(int finalSelectIndex, float tabX) {
        int selectedColor = ContextCompat.getColor(getActivity(), R.color.white);
        int normalColor = ContextCompat.getColor(getActivity(), R.color.white);

        //注意tab需要先移除
        mTabSegment.reset();
        //然后重新布局
        for (int i = 0; i < tabArrayList.size(); i++) {//TAB增加
            mTabSegment.addTab(tabArrayList.get(i));
            Log.i("xxx", "tabArrayList.get(i)==" + tabArrayList.get(i).getText());
        }

        mTabSegment.setDefaultNormalColor(normalColor);
        mTabSegment.setDefaultNormalColor(normalColor);
        mTabSegment.setDefaultSelectedColor(selectedColor);
        mTabSegment.setHasIndicator(true);
        mTabSegment.setupWithViewPager(mVp_home_activity, false);//，false不动画
        mTabSegment.setMode(0);//可滚动模式
        //TAB文字
        mTabSegment.setTabTextSize(15);
        mTabSegment.setItemSpaceInScrollMode(ScreenUtil.dip2px(mContext, 10));//间距
        // tabX holds the strip's getX value from before the reload and is applied here as its
        // scroll offset.
        mTabSegment.setScrollX((int) tabX);

        // The adapter must hold the new pages before setSelectChange picks one of them.
        initList(tabArrayList.size(), finalSelectIndex);//刷新界面

        mTabSegment.setSelectChange(finalSelectIndex);//默认选中的
        // Both listeners are installed through static members of HomeActivityListFragment. This
        // one records whether the list has scrolled down (y > 0) into isUp.
        HomeActivityListFragment.getmRcl_home_activity().setScrollViewListener(new JRecyclerview.ScrollViewListener() {
            @Override
            public void onScrollChanged(final JRecyclerview scrollView, final int x, final int y, final int oldx, final int oldy) {
                if (y > 0) {
                    isUp = true;
                } else {
                    isUp = false;
                }
            }
        });
        // Moves the strip, banner and pager up by the list's scroll offset once scrolling stops.
        // Example at density 3: headContentHeight is 243px. At y=100 the views animate to -100,
        // unless isUp is set and they are already at -243 or beyond. At y=300 they animate to -243
        // if not yet there, otherwise they snap to -243.
        HomeActivityListFragment.setonScrollChangListener(new ScrollChangListener() {
            @Override
            public void onScrollChanged(final int y, final int oldy, final int state) {
                HomeActivityFragment.this.y = y;
                // Any scroll past 5px closes the floating quick menu.
                if (y >5) {
                    clickToScaleGone();
                }
                int headContentHeight = ScreenUtil.dip2px(mContext, 81);
                float tabTransitionY = Math.abs(mTabSegment.getTranslationY());

                // Only the idle state moves views, so nothing animates during a fling; other
                // states only update y.
                if (state == 0) {//SCROLL_STATE_IDLE
                    if (y < headContentHeight) {//一开始没展示完，正常情况滑动
                        if (isUp && tabTransitionY >= headContentHeight) {
                            return;
                        } else {
                            startMoveView(mTabSegment);
                            startMoveView(mRl_activity_head_banner);
                            startMoveView(mVp_home_activity);
                        }
                    } else {
                        if (tabTransitionY < headContentHeight) {
                            // startMoveView reads the field y, so it is clamped to
                            // headContentHeight here before the three animations.
                            HomeActivityFragment.this.y = headContentHeight;
                            startMoveView(mTabSegment);
                            startMoveView(mRl_activity_head_banner);
                            startMoveView(mVp_home_activity);
                        } else {
                            mTabSegment.setTranslationY(-headContentHeight);
                            mVp_home_activity.setTranslationY(-headContentHeight);
                            mRl_activity_head_banner.setTranslationY(-headContentHeight);
                        }
                    }
                }
            }
        });
    }

    /**
     * Last list scroll offset; startMoveView animates views to its negation.
     */
    private int y = 0;
    /**
     * True when the list's own scroll position is past 0, as set by the JRecyclerview listener.
     */
    private boolean isUp = false;

    /**
     * Animates translationY from its current value to -y over 500ms; all three header views
     * receive the same target.
     */
    private void startMoveView(View itemView) {
        ObjectAnimator animY = ObjectAnimator.ofFloat(itemView, "translationY", -y);
        animY.setDuration(500);
        animY.start();//动画开始
    }

    /**
     * Requires a HomePageActivity host. The adapter is created with the two lists on the first
     * call; later calls hand it the new listData and the same permissions list.
     */
    private void initList(int size, int finalSelectIndex) {
        ((HomePageActivity) getActivity()).listCode = listData;
        if (homeActivityAdapter == null) {
            homeActivityAdapter = new HomeActivityPagerAdapter2(getFragmentManager(), listData, permissions);
            mVp_home_activity.setAdapter(homeActivityAdapter);
        } else {
            homeActivityAdapter.setList(listData);
            homeActivityAdapter.setList_p(permissions);
        }
        // Runs on both paths so that the pager re-reads the page count.
        homeActivityAdapter.notifyDataSetChanged();
    }

    HomeActivityPagerAdapter2 homeActivityAdapter;

    /**
     * Not logged in, or logged in with an empty avatar URL, loads the default image; the badge is
     * updated only for logged-in users.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (!AppUtils.isNewLogin()) {
            Glide.with(this).load(R.mipmap.avatar).apply(new RequestOptions().placeholder(R.mipmap.avatar)).into(mIv_home_head);
        } else {
            if (!TextUtils.isEmpty(AppUtils.getAvatar())) {
                Glide.with(this).load(AppUtils.getAvatar())
                        .apply(new RequestOptions().placeholder(R.mipmap.avatar))
                        .into(mIv_home_head);
            } else {
                Glide.with(this).load(R.mipmap.avatar)
                        .apply(new RequestOptions().placeholder(R.mipmap.avatar))
                        .into(mIv_home_head);
            }
            if (AppUtils.getisShowV()) {
                ivSocial_v.setVisibility(View.VISIBLE);
            } else {
                ivSocial_v.setVisibility(View.GONE);
            }
        }
    }

    @OnClick({R.id.iv_activity_fab_evhc, R.id.ll_home_search, R.id.iv_home_activity_head,
            R.id.iv_home_activity_floating, R.id.iv_activity_fab_sevice, R.id.iv_activity_fab_try, R.id.iv_activity_fab_24h
            , R.id.iv_fabu})
    public void onViewClicked(View view) {
        // Each quick action logs an analytics event and closes the floating menu before its login
        // and car checks, so the menu closes even when the action is refused.
        switch (view.getId()) {
            //                跳转到客服
            case R.id.iv_activity_fab_24h:
                MobclickAgent.onEventObject(getActivity(), "Android_Quick_ToCustomerService", JLRApplication.getMap_Umeng());
                clickToScaleGone();
                if (AppUtils.isLogin(getActivity())) {//登录返回true
                    Intent intent = new Intent(getActivity(), WebViewShowActivity.class);
                    // vin comes from the first bound car; with no cars it stays null, and the
                    // concatenation below then contains "vin=null".
                    String vin = null;
                    CarBean.CarBeanBig carBeanBig = JLRApplication.getInstance().getCars();
                    if (carBeanBig != null && carBeanBig.getData() != null && carBeanBig.getData().size() > 0) {
                        vin = carBeanBig.getData().get(0).getVin();
                    }
                    String url = "https://app.carbrand.example/#/online400/service-center/entry";

                    // The whole query string, separators included, goes through UrlUtil.encode
                    // before it is appended to the base URL.
                    url += UrlUtil.encode("?id=" + AppUtils.getUserId() + "&realName=" + AppUtils.getRealName() + "&nickName=" + AppUtils.getNikeName() + "&gender=" + AppUtils.getGender(getContext()) + "&mobileNo=" + AppUtils.getMobileNo() + "&brand=APP01" + "&vin=" + vin);
                    intent.putExtra("url", url);
                    AnimationUtil.openActivity(getActivity(), intent);
                }
                break;
            //                跳转到试乘
            case R.id.iv_activity_fab_try:
                MobclickAgent.onEventObject(getActivity(), "Android_Quick_ToTestDrive", JLRApplication.getMap_Umeng());
                clickToScaleGone();

                // The test-drive page opens only when the user is logged in and has a bound car.
                if (AppUtils.isLogin(getActivity()) && AppUtils.isBindCar(getActivity())) {
                    startTrial();
                }
                break;
//                跳转到车联网
            case R.id.iv_activity_fab_evhc:
                MobclickAgent.onEventObject(getActivity(), "Android_Quick_ToEVHC", JLRApplication.getMap_Umeng());
                clickToScaleGone();
                if (AppUtils.isLogin(getActivity()) && AppUtils.isBindCar(getActivity())) {
                    AnimationUtil.openActivity(getActivity(), EvhcMainActivity.class);
                }
                break;
//                到维修预约
            case R.id.iv_activity_fab_sevice:
                MobclickAgent.onEventObject(getActivity(), "Android_Quick_ToServiceBooking", JLRApplication.getMap_Umeng());
                clickToScaleGone();
                if (AppUtils.isLogin(getActivity()) && AppUtils.isBindCar(getActivity())) {
                    AnimationUtil.openActivity(getActivity(), VehicleBookingActivity.class);
                }
                break;
//                悬浮点击事件
            case R.id.iv_home_activity_floating:
                MobclickAgent.onEventObject(getActivity(), "Android_Quick_OpenMenu", JLRApplication.getMap_Umeng());
                // Toggles the quick menu: shown if gone, hidden otherwise.
                if (mRl_home_activity_float.getVisibility() == View.GONE) {
                    clickToScaleVisible();
                } else {
                    clickToScaleGone();
                }
                break;
            case R.id.ll_home_search:
                // This local shadows the field. A negative index sends an empty code. Otherwise
                // the lookup uses the displayed tab text, and a text missing from activityBlock
                // sends null.
                int selectedIndex = mTabSegment.getSelectedIndex();
                String sActivityBlock = "";
                if (selectedIndex >= 0) {
                    String text = tabArrayList.get(selectedIndex).getText().toString();
                    sActivityBlock = activityBlock.get(text);

                }
                Intent intent = new Intent(getActivity(), SearchActivity.class);
                intent.putExtra("sActivityBlock", sActivityBlock);//当前显示item对应的code
                AnimationUtil.openActivity(getActivity(), intent);
                break;
//                跳转个人中心
            case R.id.iv_home_activity_head:
                // Switches the host activity to tab index 3; this also requires a HomePageActivity
                // host.
                if (AppUtils.isLogin(getActivity(), "")) {//不需要跳转因此不用传，false则跳转登录
                    ((HomePageActivity) getActivity()).defaultTabSel(3, "");
                }
                break;
            case R.id.iv_fabu:
                // Publishing requires login and a bound car, and isBindCar opens the bind dialog
                // itself when no car is bound.
                if (!AppUtils.isLogin(getActivity())) return;
                if (!isBindCar()) return;
                initQQPop();
                break;
        }
    }

    /**
     * Built on the first need and reused afterwards.
     */
    CommomDialog commomDialog;

    /**
     * Reads the cars held by the application object; with none it shows the bind prompt and
     * returns false.
     */
    public boolean isBindCar() {
        CarBean.CarBeanBig carBeanBig = JLRApplication.getInstance().getCars();
        if (carBeanBig == null || carBeanBig.getData().size() == 0) {
            checkBindCar();
            return false;
        }
        return true;
    }

    private void checkBindCar() {
        // The close listener dismisses the dialog on either button and opens BindCarActivity only
        // on confirm.
        if (commomDialog == null) {
            commomDialog = new CommomDialog(getActivity(), R.style.dialog, "绑定您的爱车后即可发帖", null, new CommomDialog.OnCloseListener() {
                @Override
                public void onClick(Dialog dialog, boolean confirm) {
                    dialog.dismiss();
                    if (confirm) {
                        AnimationUtil.openActivity(getActivity(), BindCarActivity.class);
                    }
                }
            }).setPositiveButton("去绑车").setNegativeButton("暂时不用");
        }
        commomDialog.show();
    }

    /**
     * A new popup is built on every tap of the publish button; it offers an image post or a video
     * post.
     */
    private void initQQPop() {
        EasyPopup mCirclePop = new EasyPopup(getActivity())
                .setContentView(R.layout.layout_right_pop)
                .setAnimationStyle(R.style.RightTop2PopAnim)
                .setFocusAndOutsideEnable(true)
                .createPopup();

        int width = PixelUtil.dp2px(30);
        // Example at density 3: 30dp is 90px, so a 120px-wide icon gives 90 - 60 = 30px of
        // horizontal offset.
        int xOffSize = width - mIvFabu.getWidth() / 2;
        int yOffSize = (mIvFabu.getHeight() - mIvFabu.getHeight()) / 2;
        mCirclePop.showAtAnchorView(mIvFabu, 2, 4, xOffSize, yOffSize);

        TextView image_text = mCirclePop.getView(R.id.image_text);
        TextView video = mCirclePop.getView(R.id.video);

        image_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Asks for camera, storage and audio together; TopicAddActivity opens only when
                // isAll is true. A partial grant or a denial only logs, except when quick is set,
                // which shows AppUtils.showDialog.
                XXPermissions.with(getActivity())
                        .permission(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO)      //支持多个权限
                        .request(new OnPermission() {
                            @Override
                            public void hasPermission(List<String> granted, boolean isAll) {
                                if (isAll) {
                                    AnimationUtil.openActivity(getActivity(), TopicAddActivity.class);
                                } else {
                                    Log.e("xxx", "获取权限成功，部分权限未正常授予");
                                }
                            }

                            @Override
                            public void noPermission(List<String> denied, boolean quick) {
                                if (quick) {
                                    AppUtils.showDialog(getActivity());
                                } else {
                                    Log.e("xxx", "获取权限失败");
                                }
                            }
                        });
                // The popup is dismissed right after the request is issued, without waiting for
                // the permission result.
                mCirclePop.dismiss();
            }
        });

        video.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same permission flow as the image option, but opens TopicVideoRecordActivity.
                XXPermissions.with(getActivity())
                        .permission(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO)      //支持多个权限
                        .request(new OnPermission() {
                            @Override
                            public void hasPermission(List<String> granted, boolean isAll) {
                                if (isAll) {
                                    AnimationUtil.openActivity(getActivity(), TopicVideoRecordActivity.class);
                                } else {
                                    Log.e("xxx", "获取权限成功，部分权限未正常授予");
                                }
                            }

                            @Override
                            public void noPermission(List<String> denied, boolean quick) {
                                if (quick) {
                                    AppUtils.showDialog(getActivity());
                                } else {
                                    Log.e("xxx", "获取权限失败");
                                }
                            }
                        });
                mCirclePop.dismiss();
            }
        });
    }

    /**
     * Phone and name are appended only for a new-style login; otherwise the URL ends with its bare
     * "?".
     */
    private void startTrial() {
        Intent intent = new Intent(getActivity(), WebViewShowActivity.class);

        String url = "https://app.carbrand.example/#/marketing/test-driver?";
        if (AppUtils.isNewLogin()) {
            String realName = AppUtils.getRealName();
            url += "testDriverPhoneNo=" + AppUtils.getMobileNo()
                    + "&testDriverUserName=" + realName;
        }
        intent.putExtra("url", url);
        AnimationUtil.openActivity(getActivity(), intent);
    }

    /**
     * Declared late in the file but bound with the other fields in onCreateView.
     */
    @BindView(R.id.ll_no_data)
    LinearLayout mLl_no_data;
    @BindView(R.id.rl_home_activity_float)
    RelativeLayout mRl_home_activity_float;

    /**
     * Returns early when already gone; otherwise it hides the menu and runs a 200ms scale from
     * full size to zero about its center.
     */
    public void clickToScaleGone() {
        if (mRl_home_activity_float.getVisibility() == View.GONE) {
            return;
        }
        ScaleAnimation scaleAnimation = new ScaleAnimation(1f, 0f, 1f, 0f, Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF, 0.5F);
        scaleAnimation.setDuration(200);//设置动画持续时间
        mRl_home_activity_float.setVisibility(View.GONE);
        mRl_home_activity_float.startAnimation(scaleAnimation);
    }

    /**
     * Mirror of clickToScaleGone: returns early when already visible, otherwise it shows the menu
     * and scales it up from zero in 100ms.
     */
    public void clickToScaleVisible() {
        if (mRl_home_activity_float.getVisibility() == View.VISIBLE) {
            return;
        }
        ScaleAnimation scaleAnimation = new ScaleAnimation(0f, 1f, 0f, 1f, Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF, 0.5F);
        scaleAnimation.setDuration(100);//设置动画持续时间
        mRl_home_activity_float.setVisibility(View.VISIBLE);
        mRl_home_activity_float.startAnimation(scaleAnimation);
    }

    /**
     * Maps dicName to dicCode for the search button; filled in loadDataSuccess.
     */
    private HashMap<String, String> activityBlock = new HashMap<>();

    /**
     * Tab code to select on the next successful load; set from SPUtils at start and reset to the
     * default after use.
     */
    String dicCode = "LIGHTFRE";

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onActivityCreated.
        EventBus.getDefault().unregister(this);
    }

    private boolean isCreate = false;

    /**
     * Adds clubId and clubCode to the shared request and asks for club details; the answer arrives
     * in getClubInfoResult.
     */
    private void getClubInfo(String clubId, String clubCode) {
        requestBean.addParams("clubId", clubId);
        requestBean.addParams("clubCode", clubCode);
        presenter.getClubInfo(requestBean, false);//查询俱乐部信息
    }

    @Override
    public void getClubInfoResult(ClubInfoBean clubInfoBean) {
        // A null result shows nothing, and neither does getClubInfoError.
        if (clubInfoBean == null) return;

        ImgGyhDialog imgDialog = new ImgGyhDialog(getActivity(), R.style.dialog, clubInfoBean.getClubBackgroundUrl(),
                clubInfoBean.getClubIconUrl(), "恭喜加入" + clubInfoBean.getClubName());
        imgDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(final DialogInterface dialog) {
                // When the welcome dialog closes, the tab whose code is "LIGHTFRE" is selected;
                // the loop does not break, so the last match wins.
                for (int i = 0; i < listData.size(); i++) {
                    if (listData.get(i).equals("LIGHTFRE")) {
                        mTabSegment.setSelectChange(i);//选中光来部落
                    }
                }
            }
        });
        imgDialog.show();
    }

    /**
     * No progress UI is shown for the presenter's requests.
     */
    @Override
    public void showProgress() {

    }

    @Override
    public void disimissProgress() {

    }

    @Override
    public void getClubInfoError(String errorMsg) {

    }

    /**
     * Per-tab publishComment values, parallel to listData; the same list instance is held by the
     * adapter.
     */
    private List<Integer> permissions = new ArrayList<>();

    @Subscribe
    public void onEventMainThread(ActivityEvent event) {//事件
        // "apply_success" fetches club info for the welcome dialog, captures the tab state and
        // reloads the titles so the new tab list appears.
        if (event.getMessage().equals("apply_success")) {
            getClubInfo(event.getClubId(), event.getClubCode());
            selectedIndex = mTabSegment.getSelectedIndex();
            tabX = mTabSegment.getX();

            getActivityTitle();
            return;
        }

        // listData is null until the first successful title load, so an event that arrives before
        // then, or while the views are unbound, is ignored.
        if (listData == null || mTabSegment == null) return;
        // Any other message is compared with each tab code. The first match is selected, and its
        // page fragment, obtained from the adapter with instantiateItem, reloads topics from 0.
        for (int i = 0; i < listData.size(); i++) {
            if (listData.get(i).equals(event.getMessage())) {
                mTabSegment.setSelectChange(i);
                ((HomeActivityListFragment) homeActivityAdapter.instantiateItem(mVp_home_activity, i)).getBbsTopicInfo(0);
                break;
            }
        }
    }

    ArrayList<Fragment> fragments = new ArrayList<>();

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bindings, after which the bound fields are null; EventBus stays registered
        // until onDestroy.
        unbinder.unbind();
    }
}
