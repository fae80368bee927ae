/*
 * Shows the health-check report for one of the user's cars. setCarTitle takes the car at carIndex
 * from the application's car list and fills the header, and its returned string becomes vin, which
 * keys the report request. A loaded report colours six overlay images by status, lists every item
 * not marked "1" in a two-column grid, and supplies the details popup. The vin, carIndex and bean
 * fields are read by every click handler, and a valuation lookup, run only when the report's
 * isUpdate is 1, adds two more popup fields.
 */
package com.capgemini.app.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.capgemini.app.base.BaseActivity;
import com.capgemini.app.bean.CarBean;
import com.capgemini.app.bean.EventBusMsg_BindCarSucess;
import com.capgemini.app.bean.EvhcBean;
import com.capgemini.app.bean.ValuationDetailBean;
import com.capgemini.app.presenter.EvhcMainPresenter;
import com.capgemini.app.ui.adatper.MainItemAdapter;
import com.capgemini.app.view.EvhcMainView;
import com.bellatra.lrapp.JLRApplication;
import com.bellatra.lrapp.R;
import com.bellatra.lrapp.dialog.CommomOnebuttonDialog;
import com.bellatra.lrapp.helpService.evhc.popupwindow.AddCarPoppupWindow;
import com.bellatra.lrapp.utils.AnimationUtil;
import com.bellatra.lrapp.utils.AppUtils;
import com.tortavo.base.bean.RequestBean;
import com.yanzhenjie.recyclerview.OnItemClickListener;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * eVHC的主页面
 */
public class EvhcMainActivity extends BaseActivity implements EvhcMainView {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.title_right)
    TextView titleRight;
    @BindView(R.id.iv_car_img)
    ImageView mIvCar;
    @BindView(R.id.tv_car_type)
    TextView carType;
    @BindView(R.id.tv_car_num)
    TextView carNum;
    @BindView(R.id.tv_car_change)
    TextView mTvCarChange;
    @BindView(R.id.evhcpos3)
    ImageView evhcpos3;
    @BindView(R.id.evhcpos5)
    ImageView evhcpos5;
    @BindView(R.id.evhcpos6)
    ImageView evhcpos6;
    @BindView(R.id.evhcpos478)
    ImageView evhcpos478;
    @BindView(R.id.evhci1)
    ImageView evhcposi1;
    @BindView(R.id.evhcposi2i9)
    ImageView evhcposi2i9;
    @BindView(R.id.tv_update_time)
    TextView tvUpdateTime;
    @BindView(R.id.rl_good)
    RelativeLayout rlGood;
    @BindView(R.id.recycler_view)
    SwipeRecyclerView recyclerView;
    @BindView(R.id.rl_details)
    RelativeLayout rlDetails;

    /**
     * Grid adapter; it is given newListData, the filtered list, rather than the full report list.
     */
    MainItemAdapter mAdapter;
    EvhcMainPresenter presenter;
    RequestBean requestBean;
    String vin;
    /**
     * Last report received; null until the first successful load, and left unchanged when a later
     * load returns null.
     */
    EvhcBean bean;
    /**
     * Full position list of the current report, including items whose status is "1".
     */
    List<EvhcBean.EvhcPositionVoListBean> listData;
    /**
     * Positions shown in the grid: listData without its status "1" entries, in the same order.
     */
    List<EvhcBean.EvhcPositionVoListBean> newListData;
    //弹出详情的三个数据
    String time;
    String name;
    String total;
    CarBean.CarBeanBig cars;
    /**
     * Index into cars.getData() of the car on screen; it starts at the first car and changes only
     * when a car is picked in the switch popup. It is also passed to EvhcCheckActivity.
     */
    int carIndex = 0;
    /**
     * Result of the last valuation lookup; null when none was requested for the current report, in
     * which case the details popup gets empty strings for the SA name and repair note.
     */
    ValuationDetailBean mValuationDetailBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so bind events reach onEventMainThread
        // only while this screen is alive.
        EventBus.getDefault().register(this);
        presenter = new EvhcMainPresenter(this);
        // As a lifecycle observer the presenter receives this activity's lifecycle events.
        getLifecycle().addObserver(presenter);
        // The request is built from the vin field as it stands at this point; setCarTitle and the
        // car-switch popup are the only places that assign it.
        getData(vin);
    }

    @Override
    public void initView() {
        title.setText("车辆健康状态");
        titleRight.setText("eVHC报告");
        // Sets up the grid adapter and the header; setData later calls mAdapter, so the adapter
        // must exist before any report arrives.
        initData();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_evhc_main;
    }

    @Subscribe
    public void onEventMainThread(EventBusMsg_BindCarSucess event) {
        Log.e("xxx", "EvhcMainActivity EventBusMsg_BindCarSucess");
        setCarTitle();
    }

    /**
     * 初始化TitleBar信息
     */
    private void setCarTitle() {
        // Car list held by the application; when it is null the header and vin are left as they
        // are.
        cars = JLRApplication.getInstance().getCars();
        if (cars == null) {
            return;
        }
        // The switch-car control appears only with two or more cars, e.g. 3 cars make it visible
        // and 1 car hides it.
        if (cars.getData().size() > 1) {
            mTvCarChange.setVisibility(View.VISIBLE);
        } else {
            mTvCarChange.setVisibility(View.GONE);
        }

        // setTitleCarInfo receives the header views and the car at carIndex; its returned string
        // becomes vin, which the report link and the valuation query read later.
        vin = AppUtils.setTitleCarInfo(cars.getData().get(carIndex), this, carType, carNum, mIvCar);
    }

    /**
     * Builds the report request for the given vin with a fixed report type and the current user
     * id; the answer is handled by the EvhcMainView callbacks this class implements.
     */
    private void getData(String vin) {
        requestBean = new RequestBean();
        requestBean.addParams("vin", vin);
        requestBean.addParams("reportType", "RETYPE02");
        requestBean.addParams("userId", AppUtils.getUserId());
        presenter.searchEvhc(requestBean, true);
    }

    /**
     * Paints the screen from the bean field, which must be non-null, so loadDataSuccess stores it
     * before calling this.
     */
    private void setData() {
        tvUpdateTime.setText("更新日期：" + bean.getUpdateTime());
        listData = bean.getEvhcPositionVoList();
        // Each position whose code matches one of the six overlay images sets that image: status
        // "1" hides it, "2" shows the yellow picture, and any other value shows the red one. An
        // overlay whose code does not appear in the list keeps whatever state it had before.
        for (EvhcBean.EvhcPositionVoListBean position : bean.getEvhcPositionVoList()) {
            if ("EVHCPOS478".equals(position.getAppDispaly())) {
                if (("1").equals(position.getAppDisplayStatus())) {
                    evhcpos478.setVisibility(View.GONE);
                } else {
                    evhcpos478.setVisibility(View.VISIBLE);
                    if (("2").equals(position.getAppDisplayStatus())) {
                        evhcpos478.setImageResource(R.mipmap.evhcpos478_yellow);
                    } else {
                        evhcpos478.setImageResource(R.mipmap.evhcpos478_red);
                    }
                }
            }
            if ("EVHCPOS3".equals(position.getAppDispaly())) {
                if (("1").equals(position.getAppDisplayStatus())) {
                    evhcpos3.setVisibility(View.GONE);
                } else {
                    evhcpos3.setVisibility(View.VISIBLE);
                    if (("2").equals(position.getAppDisplayStatus())) {
                        evhcpos3.setImageResource(R.mipmap.evhcpos3_yellow);
                    } else {
                        evhcpos3.setImageResource(R.mipmap.evhcpos3_red);
                    }
                }
            }
            if ("EVHCPOSi2i9".equals(position.getAppDispaly())) {
                if (("1").equals(position.getAppDisplayStatus())) {
                    evhcposi2i9.setVisibility(View.GONE);
                } else {
                    evhcposi2i9.setVisibility(View.VISIBLE);
                    if (("2").equals(position.getAppDisplayStatus())) {
                        evhcposi2i9.setImageResource(R.mipmap.evhcposi2i9_yellow);
                    } else {
                        evhcposi2i9.setImageResource(R.mipmap.evhcposi2i9_red);
                    }
                }
            }
            if ("EVHCPOSi1".equals(position.getAppDispaly())) {
                if (("1").equals(position.getAppDisplayStatus())) {
                    evhcposi1.setVisibility(View.GONE);
                } else {
                    evhcposi1.setVisibility(View.VISIBLE);
                    if (("2").equals(position.getAppDisplayStatus())) {
                        evhcposi1.setImageResource(R.mipmap.evhcposi1_yellow);
                    } else {
                        evhcposi1.setImageResource(R.mipmap.evhcposi1_red);
                    }
                }
            }
            if ("EVHCPOS6".equals(position.getAppDispaly())) {
                if (("1").equals(position.getAppDisplayStatus())) {
                    evhcpos6.setVisibility(View.GONE);
                } else {
                    evhcpos6.setVisibility(View.VISIBLE);
                    if (("2").equals(position.getAppDisplayStatus())) {
                        evhcpos6.setImageResource(R.mipmap.evhcpos6_yellow);
                    } else {
                        evhcpos6.setImageResource(R.mipmap.evhcpos6_red);
                    }
                }
            }
            if ("EVHCPOS5".equals(position.getAppDispaly())) {
                if (("1").equals(position.getAppDisplayStatus())) {
                    evhcpos5.setVisibility(View.GONE);
                } else {
                    evhcpos5.setVisibility(View.VISIBLE);
                    if (("2").equals(position.getAppDisplayStatus())) {
                        evhcpos5.setImageResource(R.mipmap.evhcpos5_yellow);
                    } else {
                        evhcpos5.setImageResource(R.mipmap.evhcpos5_red);
                    }
                }
            }
        }
        // Example: statuses "2", "1" and null give two grid items and hide the all-good panel; if
        // every status is "1" the list is empty and the all-good panel replaces the grid.
        newListData = new ArrayList<>();
        //去掉AppDisplayStatus是1的数据
        for (EvhcBean.EvhcPositionVoListBean bean : listData) {
            // A null status is kept, as the overlay loop above treats null as red.
            if (!"1".equals(bean.getAppDisplayStatus())) {
                newListData.add(bean);
            }
        }
        if (newListData.size() == 0) {
            rlGood.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        } else {
            rlGood.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        }
        // The details row is shown for any loaded report, even when the grid is empty.
        rlDetails.setVisibility(View.VISIBLE);
        // The filtered list, not listData, is handed to the adapter.
        mAdapter.notifyDataSetChanged(newListData);
        //弹出详情的三个数据
        time = bean.getUpdateTime();
        name = bean.getLastDealerName();
        total = bean.getTotalMiles();
    }

    private void initData() {
        mAdapter = new MainItemAdapter(this);
        // Two items per row.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        // A tap on a grid item goes to itemClickListener, which opens EvhcCheckActivity.
        recyclerView.setOnItemClickListener(itemClickListener);
        recyclerView.setAdapter(mAdapter);
        //标题.
        setCarTitle();
    }

    @OnClick({R.id.back, R.id.title_right, R.id.tv_car_change, R.id.rl_details})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.title_right:
                // Opens the web report for the current vin, passing the user's token and user id
                // as query parameters.
                Intent intent = new Intent(this, NewWebViewActivity.class);
                String url = "vin=" + vin +
                        "&token=" + AppUtils.getToken() +
                        "&userId=" +
                        AppUtils.getUserId();
                Log.i("xxx", "---https://h5.app.example/#//evhc-health-report/evhc-check-report");
                intent.putExtra("url", "https://h5.app.example/#/evhc-health-report/evhc-check-report?" + url);
                intent.putExtra("title", "车辆入厂检测报告");
                AnimationUtil.openActivity(this, intent);
                break;
            case R.id.tv_car_change:
                showUpPop();
                break;
            case R.id.rl_details:
                // Reads bean directly, so it needs a report to have loaded; when a load returns
                // null, loadDataSuccess hides this row. Without a held valuation, the SA name and
                // repair note arguments are empty strings.
                AddCarPoppupWindow addCarPoppupWindow = new AddCarPoppupWindow();
                //最近进厂时间	上次检测总里程	最近合作经销商
                addCarPoppupWindow.showUpDetailsPop(this, bean.getLastDate(), name, total
                        , mValuationDetailBean == null ? "" : mValuationDetailBean.getSaName()
                        , mValuationDetailBean == null ? "" : mValuationDetailBean.getRepairNote());
                break;
            default:
                break;
        }
    }

    /**
     * Works on the cars list as last read by setCarTitle; the first listener switches cars and the
     * second opens the bind-car screen.
     */
    private void showUpPop() {
        AddCarPoppupWindow poppupWindow = new AddCarPoppupWindow();
        poppupWindow.showUpPop(this, cars.getData(), new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The picked car's vin is passed straight to getData, because the vin field is
                // only updated afterwards, from setTitleCarInfo's return value.
                poppupWindow.hidePop();
                //vin 切换 去请求对应车的数据
                getData(cars.getData().get(position).getVin());
                // Stored so that setCarTitle, which runs again on a bind event, keeps showing the
                // car picked here rather than the first one.
                carIndex = position;
                //切换title信息
                vin = AppUtils.setTitleCarInfo(cars.getData().get(position), EvhcMainActivity.this, carType, carNum, mIvCar);
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //设置车辆界面
                AnimationUtil.openActivity(EvhcMainActivity.this, BindCarActivity.class);
                poppupWindow.hidePop();
            }
        });
    }

    /**
     * Opens the check detail for a grid tap, passing the tapped position, carIndex and the whole
     * report bean as extras.
     */
    private OnItemClickListener itemClickListener = new OnItemClickListener() {
        @Override
        public void onItemClick(View view, int position) {
            Intent intent = new Intent(EvhcMainActivity.this, EvhcCheckActivity.class);
            intent.putExtra("position", position);
            intent.putExtra("carIndex", carIndex);
            intent.putExtra("data", bean);
            AnimationUtil.openActivity(EvhcMainActivity.this, intent);
        }
    };

    @Override
    protected void onDestroy() {
        // Pairs with the register call in onCreate.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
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
    public void loadDataSuccess(EvhcBean bean) {
        // A null report means no intake data for this vin: a one-button dialog says so, and every
        // report view, the six overlays included, is hidden. The bean field keeps the previous
        // report.
        if (bean == null) {

            final CommomOnebuttonDialog commomDialog1 = new CommomOnebuttonDialog(this, R.style.dialog,
                    "暂无进厂数据",
                    "",
                    new CommomOnebuttonDialog.OnCloseListener() {
                        @Override
                        public void onClick(Dialog dialog, boolean confirm) {
                            if (confirm) {
                                dialog.dismiss();
                            }
                        }
                    });
            commomDialog1.setPositiveButton("确认").show();
            tvUpdateTime.setText("当前车辆暂无进厂数据");
            rlGood.setVisibility(View.GONE);
            recyclerView.setVisibility(View.GONE);
            rlDetails.setVisibility(View.GONE);
            evhcpos478.setVisibility(View.GONE);
            evhcpos3.setVisibility(View.GONE);
            evhcposi1.setVisibility(View.GONE);
            evhcpos6.setVisibility(View.GONE);
            evhcpos5.setVisibility(View.GONE);
            evhcposi2i9.setVisibility(View.GONE);
        } else {
            // Stored before setData and queryLastValuation, because both read the field, not the
            // parameter.
            this.bean = bean;
            setData();
            // The valuation is fetched only when getIsUpdate() is 1; otherwise
            // mValuationDetailBean stays cleared.
            mValuationDetailBean = null;
            if (bean.getIsUpdate() == 1) {
                queryLastValuation();
            }
        }
    }

    /**
     * Looks up the valuation whose number the current report holds, for the current vin; the
     * answer comes back through lastValuationResult.
     */
    private void queryLastValuation() {
        RequestBean lastParams = new RequestBean();
        lastParams.addParams("appType", "APP01");
        lastParams.addParams("estimateNo", bean.getValuationNo());
        lastParams.addParams("userId", AppUtils.getUserId());
        lastParams.addParams("vinNo", vin);
        presenter.queryLastValuation(lastParams, true);
    }

    @Override
    public void loadDataError(String msg) {
        return;
    }

    @Override
    public void lastValuationResult(ValuationDetailBean valuationDetailBean) {
        // Replaces the held valuation; the details popup reads it on the next tap of the details
        // row.
        this.mValuationDetailBean = valuationDetailBean;
    }
}
