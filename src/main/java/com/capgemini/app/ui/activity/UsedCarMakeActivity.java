/*
 * Drives a screen that submits a car for sale with its mileage, expected price and first
 * registration month, sent to a dealer chosen from a list near a city. The city comes from a
 * single AMap location fix, or from AreaSelectActivity. The fix is requested only when location
 * service is on and every location permission is granted. Either path stores cityCode and calls
 * selectDistributor, and the reply fills the dealer list in loadDataSuccess. Tapping a dealer sets
 * dealerCode, and the commit button validates the inputs and sends the save through
 * UsedCarMakePresenter, whose result dialog closes the screen with RESULT_OK.
 */
package com.capgemini.app.ui.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.capgemini.app.base.BaseActivity;
import com.capgemini.app.bean.AreaBean;
import com.capgemini.app.bean.CarBean;
import com.capgemini.app.bean.MapListBean;
import com.capgemini.app.presenter.UsedCarMakePresenter;
import com.capgemini.app.ui.adatper.UsedCarMakeAdapter;
import com.capgemini.app.ui.dialog.WorkshopListChangePopView;
import com.capgemini.app.util.ToastUtil;
import com.capgemini.app.view.UsedCarMakeView;
import com.hjq.permissions.OnPermission;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.bellatra.jaguarchina.R;
import com.bellatra.lrapp.JLRApplication;
import com.bellatra.lrapp.dialog.OnebuttonDialog;
import com.bellatra.lrapp.utils.AppUtils;
import com.bellatra.lrapp.utils.PhoneUtils;
import com.bellatra.lrapp.utils.PickerUtils;
import com.bellatra.lrapp.utils.ToastUtils;
import com.bellatra.lrapp.widgets.WiseEditText;
import com.tortavo.base.bean.RequestBean;
import com.yanzhenjie.recyclerview.OnItemClickListener;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;
import com.yanzhenjie.recyclerview.widget.DefaultItemDecoration;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class UsedCarMakeActivity extends BaseActivity implements UsedCarMakeView {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.et_kilometre)
    WiseEditText etKilometre;
    @BindView(R.id.et_phone)
    WiseEditText etPhone;
    @BindView(R.id.et_price)
    WiseEditText etPrice;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.recycler_view)
    SwipeRecyclerView recyclerView;
    @BindView(R.id.iv_car)
    ImageView mIvCar;
    @BindView(R.id.tv_car_num)
    TextView tvCarNum;
    @BindView(R.id.tv_car_type)
    TextView tvCarType;
    @BindView(R.id.tv_car_change)
    TextView mTvCarChange;
    @BindView(R.id.tv_location)
    TextView tvLocation;

    /**
     * Starts empty and is replaced by the located province or by the province of the city picked
     * in AreaSelectActivity; it is also passed to that activity as its starting province.
     */
    String cur_Province = "";
    UsedCarMakeAdapter mAdapter;
    UsedCarMakePresenter presenter;
    RequestBean requestBean;
    /**
     * Dealers currently shown, in adapter order, so a row position indexes it directly; it stays
     * null until the first dealer reply arrives.
     */
    List<MapListBean.DataBean> list;
    /**
     * lat and lon stay 0.0 until a location fix succeeds; picking a city by hand does not change
     * them, so a manual search sends the last fix or zeros.
     */
    double lat;
    double lon;
    /**
     * The user's cars read from JLRApplication, refreshed in setCarTitle; saveUsedCar reads the
     * car at defaultIndex.
     */
    private CarBean.CarBeanBig cars;
    WorkshopListChangePopView workshopListChangePopView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initRecyView dereferences recyclerView, so the view must already be bound when this line
        // runs.
        initRecyView();
        presenter = new UsedCarMakePresenter(this);
        // addObserver requires the presenter to be a lifecycle observer; it then receives this
        // activity's lifecycle events.
        getLifecycle().addObserver(presenter);
        // Created once here, then shared by selectDistributor and saveUsedCar instead of being
        // rebuilt for each request.
        requestBean = new RequestBean();
    }

    @Override
    public int getLayoutId() {
        return com.bellatra.lrapp.R.layout.activity_used_car_make;
    }

    @Override
    public void initView() {
        title.setText("卖车估价");
        //初始化定位
        mLocationClient = new AMapLocationClient(getApplicationContext());
        //初始化定位参数
        mLocationOption = new AMapLocationClientOption();
        //设置定位回调监听
        mLocationClient.setLocationListener(mLocationListener);
        //只定位一次
        mLocationOption.setOnceLocation(true);
        //设置定位参数
        mLocationClient.setLocationOption(mLocationOption);
        // With location service off, only a toast appears and no fix is requested, so the dealer
        // list stays empty until a city is picked by hand.
        if (!PhoneUtils.isLocServiceEnable(activity)) {
            ToastUtils.showShort(activity, "请手动打开GPS定位，获取精准定位！");
        } else {
            //申请定位权限，授权后开始定位
            XXPermissions.with(activity)
                    .permission(Permission.Group.LOCATION)
                    .request(new OnPermission() {
                        @Override
                        public void hasPermission(List<String> granted, boolean all) {
                            // Location starts only when every requested permission is granted; a
                            // partial grant shows the same dialog as a denial.
                            if (all) {
                                mLocationClient.startLocation();
                            } else {
                                AppUtils.showDialog(activity);
                            }
                        }

                        @Override
                        public void noPermission(List<String> denied, boolean never) {
                            AppUtils.showDialog(activity);
                        }
                    });
        }

        cars = JLRApplication.getInstance().getCars();
        // The car header is filled only when at least one car exists; with two or more cars, the
        // change button appears and the picker is prepared with the car at defaultIndex (0 at
        // first) selected.
        if (cars != null && cars.getData().size() > 0) {
            setCarTitle(cars.getData().get(defaultIndex));
            if (cars.getData().size() > 1) {
                mTvCarChange.setVisibility(View.VISIBLE);
                getWorkshopListChangePopView(cars.getData(), defaultIndex);
            }
        }
        etPhone.setText(AppUtils.getMobileNo());
    }

    private String vin;
    /**
     * Re-reads the car list so the change button matches its current size. It then lets
     * AppUtils.setTitleCarInfo fill the car views and keeps its return value as vin, which
     * saveUsedCar sends.
     */
    private void setCarTitle(CarBean carBean) {
        cars = JLRApplication.getInstance().getCars();
        if(cars == null){
            return;
        }
        if (cars.getData().size() > 1) {
            mTvCarChange.setVisibility(View.VISIBLE);
        } else {
            mTvCarChange.setVisibility(View.GONE);
        }
        vin = AppUtils.setTitleCarInfo(carBean, activity, tvCarType, tvCarNum, mIvCar);
    }

    private void initRecyView() {
        mAdapter = new UsedCarMakeAdapter(activity);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.addItemDecoration(new DefaultItemDecoration(ContextCompat.getColor(activity, com.bellatra.lrapp.R.color.divider_color)));
        recyclerView.setNestedScrollingEnabled(false);
        // A tapped row records that dealer's code for saveUsedCar and marks the row as the only
        // selected one in the adapter.
        recyclerView.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                dealerCode = list.get(position).getDealerCode();
                mAdapter.singleChoose(position);
            }
        });
        recyclerView.setAdapter(mAdapter);
    }

    @OnClick({R.id.back, R.id.rl_date, R.id.rl_distributor, R.id.tv_commit,R.id.tv_car_change})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == com.bellatra.lrapp.R.id.back) {
            finish();
        } else if (id == com.bellatra.lrapp.R.id.rl_date) {
            PickerUtils.initTimePicker2(activity, "", new OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date, View v) { //选中事件回调
                    // time keeps the full day as yyyy-MM-dd for the request, while the label shows
                    // only yyyy-MM; saveUsedCar refuses to send until time is set.
                    time = PickerUtils.getDate(date, "yyyy-MM-dd");
                    tvDate.setText(PickerUtils.getDate(date, "yyyy-MM"));
                }
            });
        } else if (id == com.bellatra.lrapp.R.id.rl_distributor) {
            // The city picked there comes back in onActivityResult under the AREA_SELECT request
            // code.
            AreaSelectActivity.selectArea(activity, cur_Province, AREA_SELECT);
        } else if (id == com.bellatra.lrapp.R.id.tv_commit) {
            //提交卖车申请
            saveUsedCar();
        }else if(id == com.bellatra.lrapp.R.id.tv_car_change){
            // The popup exists only when there were two or more cars, so with one car this tap
            // does nothing.
            if(workshopListChangePopView != null){
                workshopListChangePopView.showPopupWindow(mTvCarChange);
            }
        }
    }


    /**
     * Position in cars.getData() of the car that is shown and sent; the popup callback updates it.
     */
    int defaultIndex = 0;
    private void getWorkshopListChangePopView(List<CarBean> carVinList, int index) {
        // The popup is built once; later calls only replace its list and its selected index.
        if (workshopListChangePopView == null) {
            workshopListChangePopView = new WorkshopListChangePopView(activity, new WorkshopListChangePopView.OnSelectCallback() {
                @Override
                public void select(int index) {
                    defaultIndex = index;
                    setCarTitle(cars.getData().get(index));
                }
            });
        }
        workshopListChangePopView.setList(carVinList, index);
    }

    /**
     * 定位相关
     */
    public AMapLocationClient mLocationClient = null;
    /**
     * The client and the option are created in initView; the listener below is built when the
     * activity is constructed, so it already exists when initView passes it to
     * setLocationListener.
     */
    public AMapLocationClientOption mLocationOption = null;
    //声明定位回调监听器
    public AMapLocationListener mLocationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation amapLocation) {
            // A null result is ignored. Error code 0 means success; any other code logs
            // getErrorInfo and hides the dealer list.
            if (amapLocation != null) {
                if (amapLocation.getErrorCode() == 0) {
                    //定位成功回调信息，设置相关消息
                    amapLocation.getLocationType();//获取当前定位结果来源，如网络定位结果，详见定位类型表
                    amapLocation.getLatitude();//获取纬度
                    amapLocation.getLongitude();//获取经度
                    amapLocation.getAccuracy();//获取精度信息
                    SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    Date date = new Date(amapLocation.getTime());
                    df.format(date);//定位时间
                    amapLocation.getAddress();//地址，如果option中设置isneedaddress为false，则没有此结果，网络定位结果中会有地址信息，GPS定位不返回地址信息。
                    amapLocation.getCountry();//国家信息
                    amapLocation.getProvince();//省信息
                    amapLocation.getCity();//城市信息
                    amapLocation.getDistrict();//城区信息
                    amapLocation.getStreet();//街道信息
                    amapLocation.getStreetNum();//街道门牌号信息
                    amapLocation.getCityCode();//城市编码
                    amapLocation.getAdCode();//地区编码
                    amapLocation.getAoiName();//获取当前定位点的AOI信息
                    // The city name is shown, and the city code, province and coordinates feed the
                    // dealer search started right after.
                    tvLocation.setText(amapLocation.getCity());

                    cityCode = amapLocation.getCityCode();
                    cur_Province = amapLocation.getProvince();
                    lat = amapLocation.getLatitude();
                    lon = amapLocation.getLongitude();
                    selectDistributor();
                } else {
                    //显示失败信息
                    Log.e("xxx", "ErrorInfo===" + amapLocation.getErrorInfo());
                    recyclerView.setVisibility(View.GONE);
                }
            }
        }
    };


    private String cityCode;

    private void selectDistributor() {
        // Sends the current cityCode and coordinates with one fixed service code to
        // presenter.dealerChoice, using the shared requestBean rather than a fresh one.
        List<String> list = new ArrayList<>();
        list.add("SPESER04");
        requestBean.addParams("userId", AppUtils.getUserId());
        // the city located or chosen in AreaSelectActivity
        requestBean.addParams("cityCode", cityCode);
        requestBean.addParams("longitude", lon);
        requestBean.addParams("latitude", lat);
        requestBean.addParams("serviceCodeList", list);
        presenter.dealerChoice(requestBean, true);
    }

    /**
     * 提交保存二手车申请
     */
    private void saveUsedCar() {
        // Checks phone, mileage, first date and dealer in that order and stops at the first empty
        // one with its toast; the expected price may be left empty.
        String phone = etPhone.getText().toString();
        String kilometre = etKilometre.getText().toString();
        String price = etPrice.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showShort(activity, "请输入联系方式");
            return;
        }
        if (TextUtils.isEmpty(kilometre)) {
            ToastUtils.showShort(activity, "请输入行驶里程");
            return;
        }
        if (TextUtils.isEmpty(time)) {
            ToastUtils.showShort(activity, "请选择首登日期");
            return;
        }
        if (TextUtils.isEmpty(dealerCode)) {
            ToastUtils.showShort(activity, "请选择经销商");
            return;
        }
        requestBean.addParams("userId", AppUtils.getUserId());
        requestBean.addParams("dealerCode", dealerCode);
        // Needs cars to hold an entry at defaultIndex; carType is that car's series.
        requestBean.addParams("carType", cars.getData().get(defaultIndex).getCarSeries());
        requestBean.addParams("firstDate", time);
        requestBean.addParams("carOwnerName", AppUtils.getRealName());
        requestBean.addParams("carOwnerPhone", phone);
        requestBean.addParams("expectPrice", price);
        requestBean.addParams("mileage", kilometre);
        requestBean.addParams("appType", "APP01");
        // vin is the value from the most recent setCarTitle call.
        requestBean.addParams("vin",vin);
        presenter.saveUsedCar(requestBean, true);
    }

    /**
     * Set only by tapping a dealer row, and it keeps that value when the city later changes.
     */
    String dealerCode;

    /**
     * 首登日期
     */
    String time;


    @Override
    public void showProgress() {
        showProgressDialog("");
    }

    @Override
    public void disimissProgress() {
        closeProgressDialog();
    }

    @Override
    public void loadDataSuccess(MapListBean response) {
        // A null or empty reply resets list to empty and shows a toast; the list view is made
        // visible either way, which undoes the hide from a failed fix.
        if (response.getData() != null && response.getData().size() > 0) {
            list = response.getData();
        } else {
            list = new ArrayList<>();
            ToastUtil.showToast(activity, "所选城市无经销商门店");
        }
        recyclerView.setVisibility(View.VISIBLE);
        // The adapter gets the reply's own list, so when data is present its rows match list
        // position for position.
        mAdapter.setList(response.getData());
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void loadDataError(String errorMsg) {
        ToastUtil.showToast(activity, errorMsg);
        Log.e("xxx", "errorMsg==" + errorMsg);
    }

    @Override
    public void saveUsedCarResult(String msg) {
        // Whatever the dialog reports in confirm, its button sets RESULT_OK and closes this
        // screen.
        new OnebuttonDialog(activity, com.bellatra.lrapp.R.style.dialog, msg, "", new OnebuttonDialog.OnCloseListener() {
            @Override
            public void onClick(Dialog dialog, boolean confirm) {
                setResult(Activity.RESULT_OK,new Intent());
                finish();
                dialog.dismiss();
            }
        }).setPositiveButton("确定")
                .show();
    }

    /**
     * Request code shared by the AreaSelectActivity launch in onViewClicked and the check in
     * onActivityResult.
     */
    private final int AREA_SELECT = 10;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for AREA_SELECT is handled. The city extra replaces the province, the
        // shown name and cityCode, and the dealer search reruns with the unchanged coordinates.
        if (requestCode == AREA_SELECT && resultCode == Activity.RESULT_OK) {
            AreaBean.CityBean bean = (AreaBean.CityBean) data.getSerializableExtra("city");
            cur_Province = bean.getGeoProvinceName();
            tvLocation.setText("" + bean.getGeoCityName());
            Log.e("xxx", "bean.getGeoCityName()=" + bean.getGeoCityName() + "----bean.getGeoCityCityCode()=" + bean.getGeoCityCityCode());
            cityCode = bean.getGeoCityCityCode();
            selectDistributor();
        }
    }
}
