/*
 * Drives the car-owner home tab, which shows the selected bound car, its unread messages, an
 * auto-cycling activity banner and two pages of service shortcut grids. LoveCarFragmentPresenter
 * does the network calls and answers through the LoveCarFragmentView callbacks in this class. The
 * hosting HomePageActivity pushes index data in through setIndexInfo and refresh, and is asked to
 * reload when the user pulls to refresh. onActivityCreated must run first because it creates the
 * presenter and inflater that setCarInfo, initData and the grid builder use. The shortcut grids
 * are built only once the accessory check answers, on success or failure, and each grid tap is
 * routed by the label text of the tapped cell.
 */
package com.capgemini.app.ui.fragment;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.com.obnoro.service_booking.PickupServiceActivity;

import com.bumptech.glide.Glide;
import com.capgemini.app.base.BaseFragmet;
import com.capgemini.app.bean.CarAdminRightPhoneBean;
import com.capgemini.app.bean.CarBean;
import com.capgemini.app.bean.CarItemBean;
import com.capgemini.app.bean.IndexBean;
import com.capgemini.app.bean.TitleListBean;
import com.capgemini.app.bean.UserInfoBean;
import com.capgemini.app.presenter.LoveCarFragmentPresenter;
import com.capgemini.app.ui.activity.ActivityDetailsActivity;
import com.capgemini.app.ui.activity.BindCarActivity;
import com.capgemini.app.ui.activity.ChargingMapActivity;
import com.capgemini.app.ui.activity.DashboardViewActivity;
import com.capgemini.app.ui.activity.EquetiCardActivity;
import com.capgemini.app.ui.activity.EvhcMainActivity;
import com.capgemini.app.ui.activity.HomePageActivity;
import com.capgemini.app.ui.activity.IllegalActivity;
import com.capgemini.app.ui.activity.IntegralShoppingMallActivity;
import com.capgemini.app.ui.activity.MapActivity;
import com.capgemini.app.ui.activity.MyCarListActivity;
import com.capgemini.app.ui.activity.MyCouponActivity;
import com.capgemini.app.ui.activity.NewWebViewActivity;
import com.capgemini.app.ui.activity.NoCarActivity;
import com.capgemini.app.ui.activity.OriginalAccessActivity;
import com.capgemini.app.ui.activity.RoadHelpActivity;
import com.capgemini.app.ui.activity.ServiceAgreementActivity;
import com.capgemini.app.ui.activity.UsedCarMakeActivity;
import com.capgemini.app.ui.activity.VehicleBookingActivity;
import com.capgemini.app.ui.activity.WebViewShowActivity;
import com.capgemini.app.ui.activity.WorkshopActivity;
import com.capgemini.app.ui.adatper.CarItemAdapter;
import com.capgemini.app.ui.adatper.CarMsgAdapter;
import com.capgemini.app.ui.adatper.ViewPagerAdapter;
import com.capgemini.app.ui.adatper.ViewPagerBannerAdapter;
import com.capgemini.app.util.UrlUtil;
import com.capgemini.app.view.LoveCarFragmentView;
import com.hjq.permissions.OnPermission;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.bellatra.lrapp.JLRApplication;
import com.bellatra.lrapp.R;
import com.bellatra.lrapp.helpService.evhc.popupwindow.AddCarPoppupWindow;
import com.bellatra.lrapp.utils.AnimationUtil;
import com.bellatra.lrapp.utils.AppUtils;
import com.bellatra.lrapp.utils.ClickUtil;
import com.bellatra.lrapp.utils.PhoneUtils;
import com.bellatra.lrapp.utils.SPUtils;
import com.bellatra.lrapp.utils.SharedPreferencesUtil;
import com.bellatra.lrapp.utils.ToastUtils;
import com.bellatra.lrapp.utils.ViewUtil;
import com.tortavo.base.bean.RequestBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.umeng.analytics.MobclickAgent;
import com.yanzhenjie.recyclerview.OnItemClickListener;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Registered as the page listener of the service-grid pager, so onPageSelected moves its circular
 * dot; it also receives the presenter's results as its view.
 */
public class LoveCarFragment extends BaseFragmet implements ViewPager.OnPageChangeListener, LoveCarFragmentView {
    @BindView(R.id.car_img)
    ImageView carImg;
    /**
     * Car switch button; setCarInfo makes it visible only when more than one car is bound.
     */
    @BindView(2131494688)
    TextView mTvCarChange;
    @BindView(2131494861)
    TextView tvName;
    @BindView(2131495009)
    TextView tvVin;
    @BindView(com.bellatra.jaguarchina.R.id.car_main)
    ConstraintLayout carMain;
    @BindView(2131494171)
    SwipeRecyclerView recyclerView;
    @BindView(2131494014)
    ConstraintLayout noCar;
    @BindView(2131494852)
    TextView mTvMore;
    @BindView(2131494015)
    CardView noMsg;
    @BindView(R.id.flag)
    View flag;
    @BindView(2131493706)
    ImageView iv_im_icon;
    /**
     * Held so onDestroyView can release the ButterKnife bindings made in onCreateView.
     */
    Unbinder unbinder;
    /**
     * Message list adapter; it shows either the first two messages or, when expanded, up to four.
     */
    CarMsgAdapter carMsgAdapter;
    @BindView(2131493926)
    public SmartRefreshLayout srlActivityDetail;
    @BindView(2131495117)
    ViewPager viewpagerService;
    @BindView(2131493898)
    LinearLayout mLlServiceDot;
    @BindView(2131495116)
    ViewPager viewpagerActivity;
    @BindView(2131493842)
    LinearLayout mLlActivityDot;
    /**
     * Wraps the two service-grid pages that defaultView inflates into views.
     */
    private ViewPagerAdapter pagerAdapter;
    private ViewPagerBannerAdapter imgPagerAdapter;
    private LayoutInflater mInflater;
    private List<View> views;
    /**
     * Banner pages for the activity carousel, replaced by a new list on each setIndexInfo call
     * that has activities.
     */
    private List<View> imgView;
    /**
     * Page of the service pager whose dot is currently highlighted; onPageSelected resets that dot
     * before storing the new page.
     */
    int curIndex = 0;
    /**
     * Cell labels for the first and second grid page; itemClickListener matches these exact
     * strings, so a label renamed here must be renamed there too.
     */
    List<CarItemBean> listCarOne = new ArrayList<>();
    List<CarItemBean> listCarTwo = new ArrayList<>();
    /**
     * Snapshot of the bound cars taken from the application instance in setCarInfo; changeCar
     * lists and indexes into it.
     */
    CarBean.CarBeanBig cars;
    /**
     * Full message list from the last index response; onViewClicked slices it for expand and
     * collapse.
     */
    List<IndexBean.MessagesBean> listCarMeg = new ArrayList<>();
    LoveCarFragmentPresenter presenter;
    View addView;
    /**
     * Not changed by this class, so setCarInfo selects the car at index 0 each time it runs.
     */
    int defaultIndex = 0;
    /**
     * Car currently displayed; set to null when the user is not logged in or has no car, and read
     * for its vin by the pickup and service-progress entries.
     */
    private CarBean defCarBean;
    /**
     * Request code passed when the used-car screen is opened.
     */
    private final int USEDCODE = 11;
    /**
     * Rights page address from the service-phone query; onClickCaRight fills it with a brand
     * default when it is still empty.
     */
    private String rightUrl;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflating with a null parent means layout_* attributes on the layout root are not
        // applied.
        View view = inflater.inflate(R.layout.fragment_love_car, null);
        // Binding must happen here, before onActivityCreated touches any bound view.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The presenter must exist before setCarInfo, because setCar sends requests through it;
        // adding it as a lifecycle observer lets it follow this fragment's lifecycle.
        presenter = new LoveCarFragmentPresenter(this);
        getLifecycle().addObserver(presenter);
        mInflater = LayoutInflater.from(getActivity());
        // Order matters: the car header first, then the list and refresh setup, then the accessory
        // check whose answer builds the service grids.
        setCarInfo();
        initData();
        checkShowOriginal();

    }

    /**
     * 检测原厂是否展示
     */
    private void checkShowOriginal() {
        // The answer arrives in checkShowOrginalResult or checkShowOrginalResultError, and both of
        // them call defaultView.
        RequestBean requestBean = new RequestBean();
        requestBean.addParams("appType", "APP01");
        presenter.checkShowOrginal(requestBean, true);
    }

    private void getRightUrl(String vin) {
        RequestBean requestBean = new RequestBean();
        requestBean.addParams("vin", vin);
        // Answered in queryServicePhoneResult, which stores the rights page address.
        presenter.queryServicePhone(requestBean, true);
    }

    @Override
    public void queryServicePhoneResult(CarAdminRightPhoneBean bean) {
        // Only the first entry's address is used; a null or empty response leaves the previous
        // rightUrl in place.
        if (null != bean && null != bean.getData() && bean.getData().size() > 0) {
            rightUrl = bean.getData().get(0).getRightsUrl();
        }

    }

    public void refresh() {
        // Returns early when the fragment is detached, because setCar loads an image with the
        // activity as context.
        if (getActivity() == null) return;
        setCarInfo();
    }

    private void setCarInfo() {
        //判断登录
        if (AppUtils.isNewLogin()) {
            cars = ((JLRApplication) JLRApplication.getInstance()).getCars();
            if (null != cars && null != cars.getData() && cars.getData().size() > 0) {
                carMain.setVisibility(View.VISIBLE);
                noCar.setVisibility(View.GONE);
                ((JLRApplication) JLRApplication.getInstance()).setSelectedCarIndex(defaultIndex);
                setCar(cars.getData().get(defaultIndex));
                if (cars.getData().size() > 1) {
                    mTvCarChange.setVisibility(View.VISIBLE);
                }
            } else {
                //没车
                defCarBean = null;
                carMain.setVisibility(View.GONE);
                noCar.setVisibility(View.VISIBLE);
            }
        } else {
            //没车
            defCarBean = null;
            carMain.setVisibility(View.GONE);
            noCar.setVisibility(View.VISIBLE);
        }
    }

    private void setCar(CarBean carBean) {
        // Updates the header, saves this car as the default through the presenter, and then
        // fetches the rights address for the same vin.
        this.defCarBean = carBean;
        tvName.setText(carBean.getCarSeries());
        // A null or empty plate shows the no-plate text instead of a plate number.
        if (TextUtils.isEmpty(carBean.getCarNo())) {
            tvVin.setText("暂无车牌");
        } else {
            tvVin.setText("车牌号：" + carBean.getCarNo());
        }
        // If the thumbnail fails to load, Glide shows the launcher icon instead.
        Glide.with(getActivity())
                .load(carBean.getThumbnailPicUrl())
                .error(R.mipmap.ic_launcher)
                .into(carImg);

        // Sends this car's identifiers with the user id so the presenter can store it as the
        // default car; status is always sent as "1".
        RequestBean requestBean = new RequestBean();
        requestBean.addParams("appType", "APP01");
        requestBean.addParams("vin", carBean.getVin());
        requestBean.addParams("userId", AppUtils.getUserId());
        requestBean.addParams("carNo", carBean.getCarNo());
        requestBean.addParams("status", "1");
        requestBean.addParams("engineNo", carBean.getEngineNo());
        presenter.setDeafultUserCar(requestBean, true);

        // Queried per car, so the rights page follows whichever car is displayed.
        getRightUrl( carBean.getVin());
    }

    /**
     * 切换车辆
     */
    @OnClick(2131494688)
    public void changeCar() {
        // Lists the cars from the setCarInfo snapshot; this button is shown only when that list
        // has more than one entry. Choosing a row stores its index in the application instance and
        // redisplays that car, while the second listener opens the full car list instead.
        AddCarPoppupWindow poppupWindow = new AddCarPoppupWindow();
        poppupWindow.showUpPop(getActivity(), cars.getData(), new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                ((JLRApplication) JLRApplication.getInstance()).setSelectedCarIndex(position);
                setCar(cars.getData().get(position));
                poppupWindow.hidePop();
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnimationUtil.openActivity(getActivity(), MyCarListActivity.class);
                poppupWindow.hidePop();
            }
        });
    }

    /**
     * 添加车辆
     */
    @OnClick(2131494014)
    public void addCar() {
        // The bind-car screen opens only after the login check passes.
        if (AppUtils.isLogin(getActivity()))
            AnimationUtil.openActivity(getActivity(), BindCarActivity.class);
    }

    @OnClick(2131493122)
    public void onClickCarList() {
        if (AppUtils.isLogin(getActivity())) {
            AnimationUtil.openActivity(getActivity(), MyCarListActivity.class);
        }
    }

    @OnClick(2131493706)
    public void onClickIm() {
        ((HomePageActivity) getActivity()).clickIm();
    }

    @OnClick(2131493675)
    public void onClickCaRight() {
        // The brand flag chooses a default page, which is used only when the server gave no rights
        // address.
        String url = AppUtils.isLanAndJa() ? "http://app.carbrand.example/#/social-community/preview-detail?id=3662"
                : "http://app.carbrand.example/#/social-community/preview-detail?id=3661";
        // The default is kept in rightUrl, so later taps reuse it until queryServicePhoneResult
        // stores a server address.
        if (TextUtils.isEmpty(rightUrl)) {
            rightUrl = url;
        }
        Intent intent1 = new Intent(getActivity(), WebViewShowActivity.class);
        intent1.putExtra("url", rightUrl);
        startActivity(intent1);
    }

    private void initData() {
        //im 移动位置
        iv_im_icon.animate().translationX(ViewUtil.dp2px(getActivity(), 100)).setDuration(3);

        carMsgAdapter = new CarMsgAdapter(getActivity());

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Every message row opens the message center whatever its position; the row's data is not
        // read.
        recyclerView.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                startWebview("http://app.carbrand.example/#/message-center");
            }
        });
        recyclerView.setAdapter(carMsgAdapter);

        srlActivityDetail.setRefreshHeader(new ClassicsHeader(getActivity()));
        srlActivityDetail.setRefreshFooter(new ClassicsFooter(getActivity()));
        // Only pull-down refresh is enabled; the footer is set but load-more stays off.
        srlActivityDetail.setEnableLoadMore(false);
        srlActivityDetail.setEnableRefresh(true);
        srlActivityDetail.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Without a login the spinner is stopped at once. Otherwise the host reloads the
                // index data, and the spinner keeps running until finishRefresh is called.
                if (!AppUtils.isNewLogin()) {
                    if (srlActivityDetail != null)
                        srlActivityDetail.finishRefresh();
                } else {
                    ((HomePageActivity) getActivity()).getIndexInfo(true);
                }

            }
        });
    }

    @OnClick(2131494852)
    public void onViewClicked() {
        // The current label decides the direction, "see more" or "collapse". Expanding shows at
        // most four messages: with 3 messages subList(0, 3) shows all three, and with 7 it shows
        // the first four. Collapsing goes back to the first two; the button is only visible when
        // there are more than two messages, so that range is always valid.
        if ("查看更多".equals(mTvMore.getText().toString())) {
            mTvMore.setText("收起全部");
            Drawable drawable = getActivity().getResources().getDrawable(R.mipmap.icon_arrow_up);
            mTvMore.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
            if (listCarMeg.size() < 4) {
                carMsgAdapter.setList(newSubList(listCarMeg, listCarMeg.size()));
            } else {
                carMsgAdapter.setList(newSubList(listCarMeg, 4));
            }
        } else {
            carMsgAdapter.setList(newSubList(listCarMeg, 2));
            mTvMore.setText("查看更多");
            Drawable drawable = getActivity().getResources().getDrawable(R.mipmap.icon_arrow_down);
            mTvMore.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
        }
        // The sublists are views onto listCarMeg, so the adapter reads the same message objects
        // rather than copies.
        carMsgAdapter.notifyDataSetChanged();
    }

    /**
     * 消息中心
     */
    @OnClick(2131493718)
    public void onViewMsgClicked() {
        // The message center opens only for a logged-in user.
        if (AppUtils.isLogin(getActivity()))
            startWebview("http://app.carbrand.example/#/message-center");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbind, ButterKnife sets the bound fields to null, which is why finishRefresh and
        // setFlag check them for null.
        unbinder.unbind();
    }

    /**
     * Builds the two service-grid pages. The pager gets its adapter over the still-empty views
     * list first; the pages are appended afterwards and announced through notifyDataSetChanged.
     */
    private void defaultView(boolean isOriginnal) {
        views = new ArrayList<>();
        pagerAdapter = new ViewPagerAdapter(views);
        //保持所有view不被回收，却不会跳页
        viewpagerService.setOffscreenPageLimit(views.size());
        viewpagerService.addOnPageChangeListener(this);
        viewpagerService.setAdapter(pagerAdapter);
        viewpagerService.setCurrentItem(curIndex);

        // Eight cells fill the first page as two rows in the four-column grid.
        listCarOne.add(new CarItemBean(R.mipmap.icon_service, "预约服务"));
        listCarOne.add(new CarItemBean(R.mipmap.pickup_service, "取送车服务"));
        listCarOne.add(new CarItemBean(R.mipmap.icon_dealer_map, "经销商查询"));
        listCarOne.add(new CarItemBean(R.mipmap.icon_coupon, "我的卡券"));
        listCarOne.add(new CarItemBean(R.mipmap.workshop_icon_workshop, "服务进度"));
        listCarOne.add(new CarItemBean(R.mipmap.icon_home_sos, "一键救援"));
        listCarOne.add(new CarItemBean(R.mipmap.icon_shoppingcart, "积分商城"));
        listCarOne.add(new CarItemBean(R.mipmap.icon_400, "7x24h客服"));

        listCarTwo.add(new CarItemBean(R.mipmap.icon_charging_map, "充电地图"));
        listCarTwo.add(new CarItemBean(R.mipmap.icon_book, "电子车书"));
        listCarTwo.add(new CarItemBean(R.mipmap.workshop_icon_ar, "智驾助手"));
        listCarTwo.add(new CarItemBean(R.mipmap.icon_jg_usedcar_big, "二手车"));
        // The accessory cell is added only when the accessory check returned an address, giving
        // the second page five or six cells.
        if(isOriginnal){
            listCarTwo.add(new CarItemBean(R.mipmap.icon_yuanchangfujian, "原厂附件"));
        }

        listCarTwo.add(new CarItemBean(R.mipmap.icon_evhc, "车辆健康报告"));
        // Pass 0 builds the first page from listCarOne and pass 1 builds the second from
        // listCarTwo, each in its own inflated layout.
        for (int i = 0; i < 2; i++) {
            addView = mInflater.inflate(R.layout.layout_car_item, null);
            SwipeRecyclerView bottomRecycleView = addView.findViewById(R.id.recycler_view);

            CarItemAdapter adapter = null;
            if (i == 0) {
                adapter = new CarItemAdapter(getActivity(), listCarOne);
            } else {
                adapter = new CarItemAdapter(getActivity(), listCarTwo);
            }
            bottomRecycleView.setLayoutManager(new GridLayoutManager(getActivity(), 4));
            // Both pages share one click listener, which dispatches on the cell text rather than
            // on the position.
            bottomRecycleView.setOnItemClickListener(itemClickListener);
            bottomRecycleView.setAdapter(adapter);
            views.add(addView);
        }

        pagerAdapter.notifyDataSetChanged();
        // Creates one dot per grid page, currently two, with the first dot highlighted.
        setOvalLayout(views.size());
    }

    @Override
    public void loadDataError(String errorMsg) {
        // A presenter load failure still builds the grids, without the accessory cell.
        defaultView(false);
    }

    public void finishRefresh() {
        // The null check covers calls made after onDestroyView has cleared the bindings.
        if (srlActivityDetail != null)
            srlActivityDetail.finishRefresh();
    }

    /**
     * 主页接口数据
     *
     * @param indexBean
     */
    public void setIndexInfo(IndexBean indexBean) {
        // Ignored when there is no data or the fragment is not attached, since the banner
        // inflation needs a context.
        if (null == indexBean || null == getContext()) return;
        if (null != indexBean.getActivites() && indexBean.getActivites().size() > 0) {
            //活动
            imgView = new ArrayList<>();
            imgViewPageInit(indexBean.getActivites());
        }

        if (null != indexBean.getMessages() && indexBean.getMessages().size() > 0) {
            //未读消息
            noMsg.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            // The full list is kept so onViewClicked can expand or collapse it later.
            listCarMeg = indexBean.getMessages();
            // For example, five messages show the "see more" button and the first two rows, while
            // two messages hide the button and show both.
            if (indexBean.getMessages().size() > 2) {
                mTvMore.setVisibility(View.VISIBLE);
                carMsgAdapter.setList(newSubList(indexBean.getMessages(), 2));
            } else {
                mTvMore.setVisibility(View.GONE);
                carMsgAdapter.setList(indexBean.getMessages());
            }
            carMsgAdapter.notifyDataSetChanged();
        } else {
            recyclerView.setVisibility(View.GONE);
            noMsg.setVisibility(View.VISIBLE);
        }
    }

    //主页活动指示点
    private void setLineFlag(int position) {
        RelativeLayout mRlViewDot;
        for (int i = 0; i < imgView.size(); i++) {
            if (i == position) {
                mRlViewDot = mLlActivityDot.getChildAt(position).findViewById(R.id.v_dot);
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mRlViewDot.getLayoutParams();
                mRlViewDot.setBackgroundResource(R.drawable.sliver_dot_selected);
                mRlViewDot.setLayoutParams(params);
            } else {
                mRlViewDot = mLlActivityDot.getChildAt(i).findViewById(R.id.v_dot);
                mRlViewDot.setBackgroundResource(R.drawable.sliver_dots_normal);
            }
        }
    }

    //主页活动轮播展示
    private void imgViewPageInit(List<IndexBean.ActivitesBean> activitesBeanList) {
        for (final IndexBean.ActivitesBean activites : activitesBeanList) {
            // Activities without banners are skipped, so imgView can be shorter than the activity
            // list, or even empty.
            if (activites.getBannerUrl() == null || activites.getBannerUrl().size() <= 0) continue;
            View inflate = LayoutInflater.from(getContext()).inflate(R.layout.layout_love_car_item, null);
            TextView textView = inflate.findViewById(R.id.tv_title);
            ImageView imageView = inflate.findViewById(R.id.iv_img);
            textView.setText(activites.getTitle());
            // Only the first banner of each activity is shown.
            IndexBean.ActivitesBean.BannerUrlBean bannerUrlBean = activites.getBannerUrl().get(0);
            if (null != bannerUrlBean && !TextUtils.isEmpty(bannerUrlBean.getBannerType())) {
                // Banner type "1" shows the video cover image and any other non-empty type shows
                // the banner image; a null or empty type leaves the image blank.
                if (bannerUrlBean.getBannerType().equals("1")) {
                    Log.e("xxx", "getVideoCoverImage==" + bannerUrlBean.getVideoCoverImage());
                    Glide.with(JLRApplication.getInstance()).load(bannerUrlBean.getVideoCoverImage())
                            .into(imageView);
                } else {
                    Log.e("xxx", "getBannerUrl==" + bannerUrlBean.getBannerUrl());
                    Glide.with(getActivity()).load(bannerUrlBean.getBannerUrl())
                            .into(imageView);
                }
            }
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(getActivity(), ActivityDetailsActivity.class);
                    // The activity id is passed as a string, with the comment flag set to "1".
                    intent.putExtra("topicId", activites.getId() + "");
                    intent.putExtra("publishComment", "1");
                    AnimationUtil.openActivity(getActivity(), intent);
                }
            });
            imgView.add(inflate);
        }
        // Old dots are removed so the row ends up with exactly one dot per banner page.
        if (mLlActivityDot.getChildCount() > 0) {
            mLlActivityDot.removeAllViews();
        }
        for (int i = 0; i < imgView.size(); i++) {
            mLlActivityDot.addView(mInflater.inflate(R.layout.line_dot, null));
        }
        // With no pages there is no first dot, so the method stops before getChildAt(0) would
        // return null.
        if (imgView.isEmpty()) return;

        // Highlights the first dot to match the starting banner.
        RelativeLayout mRlViewDot = mLlActivityDot.getChildAt(0).findViewById(R.id.v_dot);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mRlViewDot.getLayoutParams();
        mRlViewDot.setBackgroundResource(R.drawable.sliver_dot_selected);
        mRlViewDot.setLayoutParams(params);

        imgPagerAdapter = new ViewPagerBannerAdapter(imgView);
        viewpagerActivity.setAdapter(imgPagerAdapter);

        viewpagerActivity.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                if (imgView.isEmpty()) return;
                // Folds the pager position into a banner index. For example, with 3 banners
                // position 30 gives 0 and position 31 gives 1; the negative branch keeps the
                // result in range for negative input.
                i %= imgView.size();
                if (i < 0) {
                    i += imgView.size();
                }
                setLineFlag(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
        // Starts at position 30 (2 * 15) rather than 0; onPageSelected maps that position back to
        // a banner index by modulo.
        viewpagerActivity.setCurrentItem(2 * 15);

        // Auto-advance runs only when there is more than one banner, with the first tick after 5
        // seconds.
        if (imgView.size() > 1)
            handler.sendEmptyMessageDelayed(0, 5000);
    }

    /**
     * Each tick moves the carousel forward one page, removes any pending ticks so only one timer
     * chain runs, and schedules the next tick 5 seconds later; onDestroy stops the chain.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            //每5秒自动轮播到下一页
            if (msg.what == 0) {
                viewpagerActivity.setCurrentItem(viewpagerActivity.getCurrentItem() + 1);
                handler.removeCallbacksAndMessages(null);
                handler.sendEmptyMessageDelayed(0, 5000);
            }
        }
    };

    private OnItemClickListener itemClickListener = new OnItemClickListener() {
        @Override
        public void onItemClick(View view, int position) {
            // The cell text is the dispatch key and must match the labels added in defaultView
            // exactly.
            String str = ((TextView) view.findViewById(R.id.tv_text)).getText().toString();
            // Quick repeated taps on the same cell are dropped before any analytics event or
            // navigation.
            if (ClickUtil.isFastDoubleClick(view)) {
                return;
            }

            if (str.equals("预约服务")) {
                MobclickAgent.onEventObject(getActivity(), "Android_LoveCar_ServiceBooking", JLRApplication.getMap_Umeng());
                startService();
            } else if (str.equals("一键救援")) {
                MobclickAgent.onEventObject(getActivity(), "Android_LoveCar_RoadsideService", JLRApplication.getMap_Umeng());
                startRoadHelp();
            } else if (str.equals("电子车书")) {
                MobclickAgent.onEventObject(getActivity(), "Android_LoveCar_E-Book", JLRApplication.getMap_Umeng());
                startBook();
            } else if (str.equals("取送车服务")) {
                MobclickAgent.onEventObject(getActivity(), "Android_LoveCar_ServiceProgress", JLRApplication.getMap_Umeng());
                // Needs a login and a bound car; the screen receives the vin of the car currently
                // shown.
                if (AppUtils.isLogin(getActivity()) && AppUtils.isBindCar(getActivity())) {
                    Intent intent = new Intent(getActivity(), PickupServiceActivity.class);
                    intent.putExtra("vin", defCarBean.getVin());
                    AnimationUtil.openActivity(getActivity(), intent);
                }
            }else if (str.equals("智驾助手")) {
                MobclickAgent.onEventObject(getActivity(), "Android_LoveCar_CuteHand", JLRApplication.getMap_Umeng());
                AnimationUtil.openActivity(getActivity(), DashboardViewActivity.class);
            } else if (str.equals("车辆健康报告")) {
                MobclickAgent.onEventObject(getActivity(), "Android_LoveCar_EVHC", JLRApplication.getMap_Umeng());
                strtEvhc();
            } else if (str.equals("违章查询")) {
                MobclickAgent.onEventObject(getActivity(), "Android_LoveCar_TrafficInquiry", JLRApplication.getMap_Umeng());
                illegal();
            } else if (str.equals("经销商查询")) {
                MobclickAgent.onEventObject(getActivity(), "Android_LoveCar_DealerCenter", JLRApplication.getMap_Umeng());
                startMap();
            } else if (str.equals("7x24h客服")) {
                MobclickAgent.onEventObject(getActivity(), "Android_LoveCar_CustomerService", JLRApplication.getMap_Umeng());
                if (AppUtils.isLogin(getActivity())) {
                    start24H();
                }
            } else if (str.equals("充电地图")) {
                MobclickAgent.onEventObject(getActivity(), "Android_LoveCar_ChargingMap", JLRApplication.getMap_Umeng());
                startCharg();
            } else if (str.equals("我的卡券")) {
                MobclickAgent.onEventObject(getActivity(), "Android_LoveCar_MyCoupon", JLRApplication.getMap_Umeng());
                startMyCoupon();
            } else if (str.equals("IM")) {
                // The customer-service address is built from the configured server address plus
                // the current login token.
                String urlKefu = com.bellatra.lrapp.Config.serverUrl() + "#/lre/list?token=" + AppUtils.getLoginToken();
                startActivity(new Intent(getActivity(), NewWebViewActivity.class).
                        putExtra("url", urlKefu).putExtra("isLre",true));
            } else if (str.equals("二手车")) {
                if (AppUtils.isLogin(getActivity()) && AppUtils.isBindCar(getActivity())) {
                    Intent intent = new Intent(getActivity(), UsedCarMakeActivity.class);

                    // Started through AnimationUtil with request code USEDCODE after the login and
                    // bound-car checks.
                    AnimationUtil.openActivity(getActivity(), intent, USEDCODE);
                }
            } else if (str.equals("后续权益")) {
                //该入口不做跳转
            } else if (str.equals("后续服务")) {
                AnimationUtil.openActivity(getActivity(), new Intent(getActivity(), EquetiCardActivity.class)
                        .putExtra("url", "549"));
            } else if (str.equals("原厂附件")) {
                // Owners and non-owners are logged as different analytics events, but both open
                // the same screen.
                if (AppUtils.isCarUser(getActivity())){
                    MobclickAgent.onEventObject(getActivity(), "Android_Original_Love_Accessories_Owner", JLRApplication.getMap_Umeng());
                }else {
                    MobclickAgent.onEventObject(getActivity(), "Android_Original_Love_Accessories_N_Owner", JLRApplication.getMap_Umeng());
                }
                Intent originalIntent = new Intent(getActivity(), OriginalAccessActivity.class);
                // Reads the address saved by checkShowOrginalResult; an empty string is returned
                // when nothing was saved.
                String orginalUrl = (String)SPUtils.get(getActivity(),"orginalUrl","");
                originalIntent.putExtra("url",orginalUrl);
                AnimationUtil.openActivity(getActivity(), originalIntent);

            } else if (str.equals("积分商城")) {
                // Needs a login and a bound car that passes the store check; the mall address then
                // comes from the user-details request in getPersonList.
                if (AppUtils.isLogin(getActivity()) && AppUtils.isBindCarWithStore(getActivity())) {
                    getPersonList();
                }
            }else if (str.equals("服务进度")) {
                MobclickAgent.onEventObject(getActivity(), "Android_LoveCar_ServiceProgress", JLRApplication.getMap_Umeng());
                startServiceProgress();
            }
        }
    };

    /**
     * Returns a view of the first size elements; size must not exceed list.size(), or subList
     * throws IndexOutOfBoundsException, and the callers keep it within that bound.
     */
    private List<IndexBean.MessagesBean> newSubList(List<IndexBean.MessagesBean> list, int size) {
        return list.subList(0, size);
    }

    /**
     * Rebuilds the service dot row with one dot per page and highlights the first; lenth must be
     * at least 1, because child 0 is read without a check.
     */
    public void setOvalLayout(int lenth) {
        if (mLlServiceDot.getChildCount() > 0) {
            mLlServiceDot.removeAllViews();
        }
        for (int i = 0; i < lenth; i++) {
            mLlServiceDot.addView(mInflater.inflate(R.layout.circular_dot, null));
        }
        setViewWith((RelativeLayout) mLlServiceDot.getChildAt(0).findViewById(R.id.v_dot));
    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {
    }

    @Override
    public void onPageSelected(int pos) {
        // curIndex is read before it is updated, so the previously selected dot is reset before
        // the new one is highlighted.
        mLlServiceDot.getChildAt(curIndex).findViewById(R.id.v_dot).setBackgroundResource(R.drawable.circular_dots_normal);
        setViewWith((RelativeLayout) mLlServiceDot.getChildAt(pos).findViewById(R.id.v_dot));
        curIndex = pos;
    }

    @Override
    public void onPageScrollStateChanged(int arg0) {
    }

    /**
     * Applies the selected background and sets the existing layout params back on the view, which
     * requests a new layout pass.
     */
    private void setViewWith(RelativeLayout mRlViewDot) {
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mRlViewDot.getLayoutParams();
        mRlViewDot.setBackgroundResource(R.drawable.circular_dot_selected);
        mRlViewDot.setLayoutParams(params);
    }

    /**
     * The answer arrives in personalDetailsListResult or personalDetailslListError.
     */
    public void getPersonList() {
        RequestBean requestBean = new RequestBean();
        requestBean.addParams("userId", AppUtils.getUserId());
        requestBean.addParams("appType", "APP01");
        presenter.personalList(requestBean, true);
    }

    @Override
    public void personalDetailsListResult(UserInfoBean bean) {
        // Opens the points mall with the address from the user details; without one, the else
        // branch shows a toast instead of navigating.
        if (!TextUtils.isEmpty(bean.getPointMallURL())) {
            startActivity(new Intent(getActivity(), IntegralShoppingMallActivity.class).putExtra("url", bean.getPointMallURL()));
        } else {
            ToastUtils.normal("");
        }

    }

    @Override
    public void personalDetailslListError(String errorMsg) {
        // The presenter's error text is shown as a toast.
        ToastUtils.normal(errorMsg);
    }

    private void startService() {
        // Service booking needs a login and a bound car.
        if (AppUtils.isLogin(getActivity()) && AppUtils.isBindCar(getActivity()))
            AnimationUtil.openActivity(getActivity(), VehicleBookingActivity.class);

    }

    private void startServiceProgress() {
        // Also needs a displayed car, because its vin is passed to the progress screen.
        if (AppUtils.isLogin(getActivity()) && AppUtils.isBindCar(getActivity()) && null != defCarBean)
            AnimationUtil.openActivity(getActivity(), new Intent(getActivity(), WorkshopActivity.class)
                    .putExtra("vin", defCarBean.getVin()));
    }


    private void strtEvhc() {
        // The health report needs a login and a bound car.
        if (AppUtils.isLogin(getActivity()) && AppUtils.isBindCar(getActivity()))
            AnimationUtil.openActivity(getActivity(), EvhcMainActivity.class);
    }

    private void startMyCoupon() {
        // Coupons need a login and a bound car.
        if (AppUtils.isLogin(getActivity()) && AppUtils.isBindCar(getActivity()))
            AnimationUtil.openActivity(getActivity(), MyCouponActivity.class);

    }

    private void illegal() {
        if (AppUtils.isLogin(getActivity())) {
            CarBean.CarBeanBig carBean = ((JLRApplication) JLRApplication.getInstance()).getCars();
            // With no car in the application's list the no-car screen opens; otherwise the
            // violation query opens.
            if (null == carBean || carBean.getData().size() == 0) {
                AnimationUtil.openActivity(getActivity(), NoCarActivity.class);
            } else {
                AnimationUtil.openActivity(getActivity(), IllegalActivity.class);
            }
        }
    }

    private void start24H() {
        Intent intent = new Intent(getActivity(), WebViewShowActivity.class);
        // Takes the vin of the first car in the application list, not of the displayed car; with
        // no cars, string concatenation writes null into the query.
        String vin = null;
        CarBean.CarBeanBig carBeanBig = ((JLRApplication) JLRApplication.getInstance()).getCars();
        if (null != carBeanBig && carBeanBig.getData() != null && carBeanBig.getData().size() > 0) {
            vin = carBeanBig.getData().get(0).getVin();
        }
        // The user's id, names, gender, phone, brand and vin are joined into one query string,
        // which is encoded with UrlUtil.encode and appended to the service-center address.
        intent.putExtra("url", "http://app.carbrand.example/#/online400/service-center/entry" + UrlUtil.encode("?id=" + AppUtils.getUserId() + "&realName=" + AppUtils.getRealName() + "&nickName=" + AppUtils.getNikeName() + "&gender=" + AppUtils.getGender(getContext())
                + "&mobileNo=" + AppUtils.getMobileNo() + "&brand=APP01&vin=" + vin));
        AnimationUtil.openActivity(getActivity(), intent);
    }

    private void startCharg() {

        // With location services off, only a toast asks the user to enable GPS. Otherwise the
        // location permission group is requested: full grant opens the charging map, partial grant
        // is logged, and a permanent denial opens the settings dialog from AppUtils.
        boolean loc = PhoneUtils.isLocServiceEnable(getActivity());
        if (!loc) {
            ToastUtils.showShort(getActivity(), "请手动打开GPS定位，获取精准定位！");
        } else {
            XXPermissions.with(getActivity())
                    .permission(Permission.Group.LOCATION)
                    .request(new OnPermission() {
                        @Override
                        public void hasPermission(List<String> granted, boolean all) {
                            if (all) {
                                AnimationUtil.openActivity(getActivity(), ChargingMapActivity.class);
                            } else {
                                Log.e("xxx", "获取权限成功，部分权限未正常授予");
                            }
                        }

                        @Override
                        public void noPermission(List<String> denied, boolean never) {
                            if (never) {
                                AppUtils.showDialog(getActivity());
                            } else {
                                Log.e("xxx", "获取权限失败");
                            }
                        }
                    });

        }
    }


    private void startMap() {
        // The same location-service check and permission flow as startCharg, ending in the dealer
        // map.
        boolean loc = PhoneUtils.isLocServiceEnable(getActivity());
        if (!loc) {
            ToastUtils.showShort(getActivity(), "请手动打开GPS定位，获取精准定位！");
        } else {
            XXPermissions.with(getActivity())
                    .permission(Permission.Group.LOCATION)
                    .request(new OnPermission() {
                        @Override
                        public void hasPermission(List<String> granted, boolean all) {
                            if (all) {
                                AnimationUtil.openActivity(getActivity(), MapActivity.class);
                            } else {
                                Log.e("xxx", "获取权限成功，部分权限未正常授予");
                            }
                        }

                        @Override
                        public void noPermission(List<String> denied, boolean never) {
                            if (never) {
                                AppUtils.showDialog(getActivity());
                            } else {
                                Log.e("xxx", "获取权限失败");
                            }
                        }
                    });
        }
    }

    private void startBook() {
        String url = null;
        // The brand flag chooses which owner-information site the e-book page loads.
        if (AppUtils.isLanAndJa()) {
            url = "http://www.ownerinfo.brand-b.example/";
        } else {
            url = "http://www.ownerinfo.brand-a.example/";
        }
        Intent intent = new Intent(getActivity(), NewWebViewActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", "电子车书");
        AnimationUtil.openActivity(getActivity(), intent);

    }

    public void startRoadHelp() {

        // Needs a login, a bound car, location services and the full location permission group.
        // Users with the isService preference set to true go straight to road help, while all
        // others see the service agreement page first.
        if (AppUtils.isLogin(getActivity()) && AppUtils.isBindCar(getActivity())) {
            boolean loc = PhoneUtils.isLocServiceEnable(getActivity());
            if (!loc) {
                ToastUtils.showShort(getActivity(), "请手动打开GPS定位，获取精准定位！");
            } else {
                XXPermissions.with(getActivity())
                        .permission(Permission.Group.LOCATION)
                        .request(new OnPermission() {
                            @Override
                            public void hasPermission(List<String> granted, boolean all) {
                                if (all) {
                                    if (SharedPreferencesUtil.getInstance(getActivity()).get("isService", false)) {
                                        AnimationUtil.openActivity(getActivity(), RoadHelpActivity.class);
                                    } else {
                                        Intent intent = new Intent(getActivity(), ServiceAgreementActivity.class);
                                        intent.putExtra("url", "APP01".equals("APP01") ? "file:///android_asset/JA_RSA_Aggreement.html" : "file:///android_asset/LR_RSA_Aggreement.html");
                                        AnimationUtil.openActivity(getActivity(), intent);
                                    }
                                } else {
                                    Log.e("xxx", "获取权限成功，部分权限未正常授予");
                                }
                            }

                            @Override
                            public void noPermission(List<String> denied, boolean never) {
                                if (never) {
                                    AppUtils.showDialog(getActivity());
                                } else {
                                    Log.e("xxx", "获取权限失败");
                                }
                            }
                        });
            }
        }
    }

    /**
     * Opens the given address in WebViewShowActivity with the shared open animation.
     */
    private void startWebview(String url) {
        Intent intent = new Intent(getActivity(), WebViewShowActivity.class);
        intent.putExtra("url", url);
        AnimationUtil.openActivity(getActivity(), intent);
    }

    public void setFlag(boolean isShow) {
        // The null check lets the host call this before binding or after onDestroyView.
        if (null != flag)
            flag.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops pending carousel ticks so the handler stops driving the pager once the fragment is
        // destroyed.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void loadDataSuccess(TitleListBean t) {

    }

    @Override
    public void showProgress() {

    }

    @Override
    public void disimissProgress() {

    }

    @Override
    public void checkShowOrginalResult(String data) {
        // A non-null answer is the accessory page address: the grids are built with the accessory
        // cell, and the address is saved for the accessory click branch to read.
        if(data != null){
            defaultView(true);
            SPUtils.put(getActivity(),"orginalUrl",data);
        }else {
            defaultView(false);
        }
    }

    @Override
    public void checkShowOrginalResultError(String msg) {
        // A failed check builds the grids without the accessory cell, so the service pages still
        // appear.
        defaultView(false);
    }
}
