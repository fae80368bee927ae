/*
 * Runs a certified used-car screen. It opens on an intro panel of benefit items, and once the user
 * confirms it switches to a paged, pull-to-refresh car list filtered by city and car type. Every
 * request goes through UsedCarPresenter with one shared RequestBean, and the UsedCarView callbacks
 * write each result into an adapter. The fields curentPage and listAllData hold the paging state:
 * each new query resets curentPage to 0 so the next result replaces the list, while load-more
 * results are appended. The area and car-type dropdown panels load their data on first open, and
 * isShowHide keeps at most one of them visible.
 */
package com.capgemini.app.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.capgemini.app.base.BaseActivity;
import com.capgemini.app.bean.AreaBean;
import com.capgemini.app.bean.RemarksBean;
import com.capgemini.app.bean.UsedCarListBean;
import com.capgemini.app.bean.UsedCarTypeBean;
import com.capgemini.app.presenter.UsedCarPresenter;
import com.capgemini.app.ui.adatper.CarTypeAdatper;
import com.capgemini.app.ui.adatper.DialogItemAdapter;
import com.capgemini.app.ui.adatper.RecyclerViewNoBugLinearLayoutManager;
import com.capgemini.app.ui.adatper.UsedCarAreaAdatper;
import com.capgemini.app.ui.adatper.UsedCarCityAdatper;
import com.capgemini.app.ui.adatper.UsedCarItemAdapter;
import com.capgemini.app.view.UsedCarView;
import com.bellatra.lrapp.DisplayStartCount;
import com.bellatra.lrapp.R;
import com.bellatra.lrapp.utils.AnimationUtil;
import com.bellatra.lrapp.utils.AppUtils;
import com.tortavo.base.bean.RequestBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.yanzhenjie.recyclerview.OnItemClickListener;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class UsedCarActivity extends BaseActivity implements UsedCarView {

    UsedCarPresenter presenter;
    /**
     * A single instance is handed to every presenter call below, so each request method sets its
     * own parameters on it before calling the presenter.
     */
    RequestBean requestBean;
    @BindView(R.id.tv_bottom_tips)
    TextView tv_bottom_tips;
    @BindView(R.id.title_right)
    TextView titleRight;
    DialogItemAdapter dialogItemAdapter;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tv_top_tips)
    TextView tv_top_tips;
    @BindView(R.id.recycler_car_list)
    SwipeRecyclerView recycler_car_list;
    /**
     * Number of pages received that held data. It is 0 for a fresh query, which tells
     * getCarAllListResult to clear listAllData before adding results.
     */
    int curentPage = 0;
    @BindView(R.id.tv_car_type)
    TextView tvCarType;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.rv_left)
    SwipeRecyclerView rvLeft;
    @BindView(R.id.rv_right)
    SwipeRecyclerView rvRight;
    @BindView(R.id.ll_add_window)
    LinearLayout mLlAddWindow;
    @BindView(R.id.rv_car)
    SwipeRecyclerView rvCar;
    @BindView(R.id.recycler_view)
    SwipeRecyclerView recyclerView;
    @BindView(R.id.layout_used_car_list)
    RelativeLayout layoutUsedCarList;
    @BindView(R.id.ll_car_window)
    LinearLayout mLlCarWindow;
    @BindView(R.id.layout_used_car_dialog)
    ScrollView layoutUsedCarDialog;
    UsedCarAreaAdatper usedCarAreaAdatper;
    UsedCarItemAdapter usedCarItemAdapter;
    /**
     * Area list from the last successful area request. While it is null or empty, opening the
     * address panel requests it again.
     */
    List<AreaBean> listData;
    /**
     * Car types chosen in the car-type panel, sent as "carTypes". It is replaced only when the
     * user commits that panel.
     */
    ArrayList<String> arrayList = new ArrayList<>();
    /**
     * Cities chosen in the area panel, sent as "citys". It is replaced only when the user commits
     * that panel.
     */
    List<String> cityList = new ArrayList<>();
    List<UsedCarTypeBean> listCar;
    /**
     * Every car loaded so far across pages. Item clicks index into it by adapter position.
     */
    List<UsedCarListBean.DataBean> listAllData = new ArrayList<>();
    UsedCarCityAdatper cityAdatper;
    CarTypeAdatper carTypeAdatper;
    /**
     * Request code for the valuation screen. onActivityResult checks it before reloading the list.
     */
    private final int USEDCODE = 11;
    @BindView(R.id.data_refresh)
    public SmartRefreshLayout srlActivityDetail;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The adapters are built before the presenter exists and before the first request, so the
        // result callbacks always have an adapter to fill.
        super.onCreate(savedInstanceState);

        initDialogView();
        initCarView();
        initSelectWindow();

        presenter = new UsedCarPresenter(this);
        requestBean = new RequestBean();
        // The presenter is added as a lifecycle observer so it receives this activity's lifecycle
        // events.
        getLifecycle().addObserver(presenter);

        ditdicListData();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_used_car;
    }

    @Override
    public void initView() {

        // Brand-dependent texts: the first branch is used when AppUtils.isLanAndJa() returns true,
        // and the same flag picks the dictionary code in ditdicListData.
        if (AppUtils.isLanAndJa()) {
            title.setText("路虎认证二手车");
            tv_bottom_tips.setText("*  详情请咨询路虎认证二手车经销商");
            tv_top_tips.setText("每辆路虎认证二手车均享受：");
        } else {
            title.setText("捷豹认证二手车");
            tv_bottom_tips.setText("*  详情请咨询捷豹认证二手车经销商");
            tv_top_tips.setText("每辆捷豹认证二手车均享受：");
        }

        titleRight.setText("卖车估价");
        titleRight.setTextSize(8);
        titleRight.setCompoundDrawablesWithIntrinsicBounds(null, activity.getResources().getDrawable(R.mipmap.icon_lr_usedcar_small), null, null);

        // The screen starts on the intro panel with the car list hidden. tv_i_do swaps them and
        // loads the first page.
        layoutUsedCarDialog.setVisibility(View.VISIBLE);
        layoutUsedCarList.setVisibility(View.GONE);
    }

    /**
     * 初始化dialog 布局 View
     */
    private void initDialogView() {
        dialogItemAdapter = new DialogItemAdapter(activity);
        // The intro benefit items are shown through dialogItemAdapter, which ditdicListResult
        // fills.
        recyclerView.setLayoutManager(new RecyclerViewNoBugLinearLayoutManager(activity));
        recyclerView.setAdapter(dialogItemAdapter);
    }

    /**
     * 初始化 列表卖车
     */
    private void initCarView() {
        srlActivityDetail.setRefreshHeader(new ClassicsHeader(activity));
        srlActivityDetail.setRefreshFooter(new ClassicsFooter(activity));
        srlActivityDetail.setEnableLoadMore(true);
        srlActivityDetail.setEnableRefresh(true);
        srlActivityDetail.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A pull-down refresh restarts from page 0, so the response replaces the current
                // list instead of appending to it.
                curentPage = 0;
                getAllCarList(curentPage);
            }
        });

        srlActivityDetail.setOnLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The offset of the next page comes from DisplayStartCount for page curentPage + 1
                // with 10 rows, matching the displayLength of 10 in getAllCarList. For example,
                // after one page curentPage is 1, so this asks for page 2.
                int displayStart = DisplayStartCount.getDisplayStartCount(curentPage + 1, 10);
                getAllCarList(displayStart);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
            }
        });

        usedCarItemAdapter = new UsedCarItemAdapter(activity);
        recycler_car_list.setLayoutManager(new LinearLayoutManager(activity));
        recycler_car_list.setOnItemClickListener(itemClickListener);
        recycler_car_list.setAdapter(usedCarItemAdapter);
    }

    /**
     * 初始化选择的View
     */
    private void initSelectWindow() {

        usedCarAreaAdatper = new UsedCarAreaAdatper();
        rvLeft.setLayoutManager(new LinearLayoutManager(activity));
        rvLeft.setAdapter(usedCarAreaAdatper);
        // Tapping an area in the left list reloads the right list with that area's cities.
        usedCarAreaAdatper.setCallBack(new UsedCarAreaAdatper.CallBack() {
            @Override
            public void select(AreaBean bean) {
                selectArea(bean);
            }
        });

        cityAdatper = new UsedCarCityAdatper(activity);
        rvRight.setLayoutManager(new LinearLayoutManager(activity));
        rvRight.setAdapter(cityAdatper);

        carTypeAdatper = new CarTypeAdatper(activity);
        rvCar.setLayoutManager(new LinearLayoutManager(activity));
        rvCar.setAdapter(carTypeAdatper);
    }

    private void selectArea(AreaBean bean) {
        // The city adapter takes the tapped area's list from getCitys() and redraws.
        cityAdatper.setList(bean.getCitys());
        cityAdatper.notifyDataSetChanged();
    }


    @OnClick({R.id.back, R.id.title_right, R.id.tv_i_do, R.id.tv_car_type, R.id.tv_address, R.id.view1, R.id.view2
            , R.id.tv_add_commit, R.id.tv_add_clear, R.id.tv_car_type_clear, R.id.tv_car_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                //返回
                finish();
                break;
            case R.id.title_right:
                //卖车估价
                if (AppUtils.isBindCar(activity)) {
                    Intent intent = new Intent(activity, UsedCarMakeActivity.class);
                    AnimationUtil.openActivity(activity, intent, USEDCODE);
                }
                break;

            case R.id.tv_i_do:
                layoutUsedCarDialog.setVisibility(View.GONE);
                layoutUsedCarList.setVisibility(View.VISIBLE);
                curentPage = 0;
                getAllCarList(curentPage);
                break;
            case R.id.tv_car_type:
                // Car types are requested only while none are cached. The panel opens at once and
                // is filled later by getCarListResult.
                if (listCar == null || listCar.size() == 0) {
                    getCarType();
                }
                isShowHide(tvCarType);
                break;
            case R.id.tv_address:
                if (listData == null || listData.size() == 0) {
                    getAreaList();
                }
                isShowHide(tvAddress);
                break;
            case R.id.view1:
                // The overlay area closes the panel. The explicit GONE afterwards makes sure it
                // ends up closed even if isShowHide just opened it.
                isShowHide(tvAddress);
                mLlAddWindow.setVisibility(View.GONE);
                break;
            case R.id.view2:
                isShowHide(tvCarType);
                mLlCarWindow.setVisibility(View.GONE);
                break;
            case R.id.tv_add_commit:
                isShowHide(tvAddress);
                // Committing copies the city adapter's current selection into cityList and reruns
                // the query from page 0.
                cityList = cityAdatper.getCityListData();
                curentPage = 0;
                getAllCarList(curentPage);
                break;
            case R.id.tv_add_clear:
                // Clearing resets only the adapter's selection. cityList and the loaded cars stay
                // the same until the next commit.
                cityAdatper.cityListDataClear();
                break;
            case R.id.tv_car_type_clear:
                carTypeAdatper.cityListDataClear();
                break;
            case R.id.tv_car_commit:
                isShowHide(tvCarType);
                arrayList = carTypeAdatper.getCarTypeList();
                curentPage = 0;
                getAllCarList(curentPage);
                break;
        }
    }

    @SuppressLint("ResourceAsColor")
    private void isShowHide(TextView view) {
        // Toggles the panel for the tapped label and closes the other one. The other label goes
        // back to black with a down arrow, and the tapped label is highlighted with a green up
        // arrow while its panel is open.
        Drawable drawableDownUp = ContextCompat.getDrawable(activity, R.mipmap.icon_lr_arrow_up_green);
        drawableDownUp.setTint(getColor(R.color.green));
        Drawable drawableDown = ContextCompat.getDrawable(activity, R.mipmap.icon_arrow_down);

        if (view == tvAddress) {
            if (mLlCarWindow.getVisibility() == View.VISIBLE) {
                mLlCarWindow.setVisibility(View.GONE);
            }
            tvCarType.setTextColor(getColor(R.color.black));
            tvCarType.setCompoundDrawablesWithIntrinsicBounds(null, null, drawableDown, null);
            if (mLlAddWindow.getVisibility() == View.VISIBLE) {
                mLlAddWindow.setVisibility(View.GONE);
                view.setTextColor(getColor(R.color.black));
                view.setCompoundDrawablesWithIntrinsicBounds(null, null, drawableDown, null);
            } else {
                mLlAddWindow.setVisibility(View.VISIBLE);
                view.setTextColor(getColor(R.color.used_car_price));
                view.setCompoundDrawablesWithIntrinsicBounds(null, null, drawableDownUp, null);
            }
        } else {
            if (mLlAddWindow.getVisibility() == View.VISIBLE) {
                mLlAddWindow.setVisibility(View.GONE);
            }
            tvAddress.setTextColor(getColor(R.color.black));
            tvAddress.setCompoundDrawablesWithIntrinsicBounds(null, null, drawableDown, null);
            if (mLlCarWindow.getVisibility() == View.VISIBLE) {
                mLlCarWindow.setVisibility(View.GONE);
                view.setTextColor(getColor(R.color.black));
                view.setCompoundDrawablesWithIntrinsicBounds(null, null, drawableDown, null);
            } else {
                mLlCarWindow.setVisibility(View.VISIBLE);
                view.setTextColor(getColor(R.color.used_car_price));
                view.setCompoundDrawablesWithIntrinsicBounds(null, null, drawableDownUp, null);
            }
        }
    }

    /**
     * 获取车类型
     */
    private void getCarType() {
        // Sets the request parameters for the car-type list and asks the presenter for it.
        requestBean.addParams("appType", "APP01");
        requestBean.addParams("code", "CARTYPESYS");
        presenter.cartypesDitdicList(requestBean, true);
    }

    @Override
    public void getCarListResult(List<UsedCarTypeBean> listCar) {
        // An empty or null reply is ignored, so listCar stays unset and the next open of the
        // car-type panel requests it again.
        if (listCar != null && listCar.size() > 0) {
            this.listCar = listCar;
            carTypeAdatper.setList(listCar);
            carTypeAdatper.notifyDataSetChanged();
        }
    }

    private void getAllCarList(int displayStart) {
        // Each call sends the current city and car-type filters with the given display offset and
        // a page length of 10.
        requestBean.addParams("province", "");
        requestBean.addParams("citys", cityList);
        requestBean.addParams("carTypes", arrayList);
        requestBean.addParams("displayStart", "" + displayStart);
        requestBean.addParams("displayLength", 10);
        requestBean.addParams("appType", "APP01");
        requestBean.addParams("userId", AppUtils.getUserId());
        presenter.pageUsedCar(requestBean, true);
    }

    @Override
    public void getCarAllListResult(UsedCarListBean bean) {
        // Both the refresh and load-more indicators are stopped, because either gesture could have
        // started this request.
        if (srlActivityDetail != null) {
            srlActivityDetail.finishLoadMore();
            srlActivityDetail.finishRefresh();
        }

        // curentPage is 0 only for a fresh query, so the old rows are dropped before the new ones
        // are added.
        if (curentPage == 0) {
            listAllData.clear();
        }

        // curentPage advances only when the page had data. For example, an empty reply at page 2
        // leaves it at 2, so the next load-more asks for the same offset again.
        if (bean.getData() != null && bean.getData().size() > 0) {
            listAllData.addAll(bean.getData());
            curentPage++;
        }

        usedCarItemAdapter.setList(listAllData);
        usedCarItemAdapter.notifyDataSetChanged();
    }


    private void getAreaList() {
        // Sets blank filter parameters for the area request and asks the presenter for the area
        // list.
        requestBean.addParams("province", "");
        requestBean.addParams("city", "");
        requestBean.addParams("carType", "");
        presenter.getDealerProvinces(requestBean, true);
    }

    @Override
    public void loadDataSuccess(List<AreaBean> listData) {
        if (listData != null && listData.size() > 0) {
            this.listData = listData;
            // The first area's cities are shown right away so the right list is not empty when the
            // panel opens.
            selectArea(listData.get(0));
            usedCarAreaAdatper.setList(listData);
            usedCarAreaAdatper.notifyDataSetChanged();
            // Scrolls the area list to the position given by the adapter's getIndex().
            rvLeft.scrollToPosition(usedCarAreaAdatper.getIndex());
        }
    }

    /**
     * Dialog
     */
    private void ditdicListData() {
        // 这里做判断 捷豹 路虎 是否不同
        if (AppUtils.isLanAndJa()) {
            // The dictionary code depends on the same brand flag used in initView.
            requestBean.addParams("code", "USEDCAR");
        } else {
            requestBean.addParams("code", "USEDCARJLR");
        }
        presenter.ditdicList(requestBean, true);
    }

    @Override
    public void ditdicListResult(List<RemarksBean> list) {

        // A null or empty list leaves the intro items unchanged.
        if (list != null && list.size() > 0) {
            dialogItemAdapter.setList(list);
            dialogItemAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 获取数据失败
     */
    @Override
    public void loadDataError(String errorMsg) {
        // Stops both indicators so the pull gestures can be used again. curentPage is left as it
        // was, so a retry asks for the same page.
        if (srlActivityDetail != null) {
            srlActivityDetail.finishLoadMore();
            srlActivityDetail.finishRefresh();
        }
        Log.e("xxx", "errorMsg==" + errorMsg);
    }

    @Override
    public void showProgress() {
        // Shows the base progress dialog with an empty message.
        showProgressDialog("");
    }

    @Override
    public void disimissProgress() {
        closeProgressDialog();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The list is reloaded from page 0 only when the valuation screen returns RESULT_OK.
        if (requestCode == USEDCODE && resultCode == RESULT_OK) {
            curentPage = 0;
            getAllCarList(curentPage);
        }
    }

    private OnItemClickListener itemClickListener = new OnItemClickListener() {
        @Override
        public void onItemClick(View itemView, int adapterPosition) {
            // Opens a web view for the tapped car, using its id from listAllData at the clicked
            // position. Nothing happens while the list is empty.
            if (listAllData != null && listAllData.size() > 0) {

                Intent intent = new Intent(activity, WebViewShowActivity.class);
                intent.putExtra("url", "http://usedcar.example/#/used-car/car-preview?id=" + listAllData.get(adapterPosition).getId());
                AnimationUtil.openActivity(activity, intent);
            }
        }
    };


}
