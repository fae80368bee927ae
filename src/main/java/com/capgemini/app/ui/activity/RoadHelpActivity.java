/*
 * Screen for requesting a roadside rescue and then following the resulting order on an AMap map.
 * Network requests go through RoadHelpPresenter, which reports back through the RoadHelpView
 * callbacks. On start it asks for the user's rescue status. With no active order it shows the
 * request form, takes one location fix and reverse-geocodes the map centre after each camera stop
 * to fill the rescue address; createRsa then submits the form. With an active order it hides the
 * form and polls order details every 60 seconds through the handler, where setOrderData turns the
 * status text into panel visibility and picks the next message, and finishing evaluation or
 * cancellation returns the screen to the form. orderId, the shared requestBean and the flags
 * localFlag, isMove, flag, callFlag and dialogFlag carry state between these callbacks.
 */
package com.capgemini.app.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.capgemini.app.base.BaseActivity;
import com.capgemini.app.bean.CarBean;
import com.capgemini.app.bean.OrderInfoBean;
import com.capgemini.app.bean.RsaOrderBean;
import com.capgemini.app.bean.RsaRightsBean;
import com.capgemini.app.bean.SOSStatusBean;
import com.capgemini.app.presenter.RoadHelpPresenter;
import com.capgemini.app.view.RoadHelpView;
import com.bellatra.jaguarchina.R;
import com.bellatra.lrapp.Config;
import com.bellatra.lrapp.JLRApplication;
import com.bellatra.lrapp.dialog.CommomDialog;
import com.bellatra.lrapp.dialog.CommomOnebuttonDialog;
import com.bellatra.lrapp.dialog.RoadHelpDialog;
import com.bellatra.lrapp.helpService.evhc.popupwindow.AddCarPoppupWindow;
import com.bellatra.lrapp.personalCenter.personCodeEntity.MyCommentSubmitCode;
import com.bellatra.lrapp.personalCenter.personCodeEntity.SubjectBean;
import com.bellatra.lrapp.personalCenter.personCodeEntity.SubmitConBean;
import com.bellatra.lrapp.utils.AnimationUtil;
import com.bellatra.lrapp.utils.AppUtils;
import com.bellatra.lrapp.utils.ClickUtil;
import com.bellatra.lrapp.utils.MapUtils;
import com.bellatra.lrapp.utils.PermissionUtils;
import com.bellatra.lrapp.utils.PhoneUtils;
import com.bellatra.lrapp.utils.PickerUtils;
import com.bellatra.lrapp.utils.ToastUtils;
import com.tortavo.base.bean.BaseBean;
import com.tortavo.base.bean.RequestBean;
import com.yanzhenjie.recyclerview.OnItemClickListener;

import java.text.SimpleDateFormat;
import java.util.Date;

public class RoadHelpActivity extends BaseActivity implements RoadHelpView, GeocodeSearch.OnGeocodeSearchListener {
    @BindView(R.id.equity_dialog)
    RelativeLayout equity_dialog;
    @BindView(com.bellatra.lrapp.R.id.follow_equity)
    Button follow_equity;
    @BindView(R.id.call_dialog)
    RelativeLayout call_dialog;
    @BindView(R.id.cancel_please)
    TextView cancelPlease;
    @BindView(2131494567)
    TextView mTvTitle;
    @BindView(2131494573)
    TextView titleRight;
    @BindView(2131494382)
    Button phoneCall;
    @BindView(2131493937)
    MapView mMapView;
    @BindView(2131493678)
    ImageView mIvCenter;
    @BindView(2131494599)
    TextView mTv4SAdd;
    @BindView(2131494205)
    RelativeLayout rl4sInfo;
    @BindView(2131494600)
    TextView mTv4SName;
    @BindView(2131494675)
    TextView tvCarType;
    @BindView(2131494855)
    TextView tvMyCarInfo;
    @BindView(2131495000)
    TextView mTvType;
    @BindView(2131494860)
    TextView tvMyTime;
    @BindView(2131494906)
    TextView tvRescueTimeTitle;
    @BindView(2131493544)
    RelativeLayout helpDetails;
    @BindView(2131494618)
    TextView tvAddress;
    @BindView(2131494905)
    TextView tvRescueTime;
    @BindView(2131494854)
    TextView tvMyAdd;
    @BindView(2131494249)
    RelativeLayout rlHelpDetails;
    @BindView(2131494196)
    RadioGroup rgNowMake;
    @BindView(2131495021)
    TextView tvYYTime;
    @BindView(2131494271)
    RelativeLayout rlNowMake;
    @BindView(2131494885)
    TextView tvPleaseContext;

    @BindView(2131494755)
    TextView mTvDriverName;
    @BindView(2131494873)
    TextView mTvCarNo;


    @BindView(2131494263)
    RelativeLayout rlMakeTime;
    @BindView(2131494840)
    TextView tvMakeTime;


    @BindView(2131494960)
    TextView tvSuccessPlease;
    @BindView(2131493748)
    ImageView ivSos;
    @BindView(2131493901)
    LinearLayout llSosDetalis;

    @BindView(2131494670)
    TextView tvCarNum;

    @BindView(2131494859)
    TextView tvMyOrder;
    @BindView(2131495009)
    TextView tvVin;


    /**
     * Created anew on every initMap call; only the most recent client is kept in this field.
     */
    public AMapLocationClient mLocationClient = null;
    public AMapLocationClientOption mLocationOption = null;
    AMap aMap = null;
    /**
     * Each MarkerOptions keeps the options of the marker last added for its role (picked point,
     * current-position dot, rescue vehicle), so the matching Marker can be recognised and replaced
     * later.
     */
    MarkerOptions markerOptions, markerLocation, markerOptionsCar;
    Marker marker, currentMarker, markerCar;
    /**
     * true means an immediate rescue and false a scheduled one; set by the radio group and read by
     * createRsa to decide whether a picked time is required and sent.
     */
    boolean flag = true;
    /**
     * While true, a location fix or the first order poll places the green pick marker and moves
     * the camera; once false, fixes draw the separate current-position dot instead and later polls
     * leave the camera where it is.
     */
    boolean localFlag = true;
    /**
     * Lets the equity dialog pop up again on each poll until the user has tapped the follow button
     * once.
     */
    boolean dialogFlag = true;
    /**
     * lat/lon hold the last location fix; sosLat/sosLon hold the map centre from the last camera
     * stop, and those are the coordinates sent with a new order.
     */
    double lat, lon, sosLat, sosLon;
    String address, city, detailedAdd;
    RoadHelpPresenter presenter;
    RequestBean requestBean;
    CarBean.CarBeanBig cars;
    CarBean car;
    String vin, brand, series;
    /**
     * Request code for the address picker, matched in onActivityResult.
     */
    private final int ADDRESS = 11;
    /**
     * Id of the rescue order being shown. Null or empty means no order, which makes
     * searchRescueOrderInfo return without a request. Set from the launch intent, from a status
     * reply or from a newly created order, and cleared after evaluation or a cancellation dialog.
     */
    private String orderId;
    private String orderCode;
    String serviceId;
    private String userId;
    private String token;
    String id_2;
    /**
     * Kept in a field so its own close listener can dismiss it.
     */
    RoadHelpDialog commomServiceDialog;
    /**
     * While true, each reverse-geocode result moves the green marker to the map centre, so the
     * user picks the rescue point by panning the map; false while an order is being tracked.
     */
    boolean isMove = true;
    /**
     * true until an order has been created; afterwards the call button shows call_dialog for 10
     * seconds instead of opening the hotline dialog.
     */
    boolean callFlag = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The bound views and id_2 are used right after this call, so they must already be set
        // when it returns.
        super.onCreate(savedInstanceState);
        // MapView needs the activity lifecycle forwarded to it, starting with onCreate and the
        // saved state; onResume, onPause, onSaveInstanceState and onDestroy below forward the
        // rest.
        mMapView.onCreate(savedInstanceState);
        initOnclick();

        presenter = new RoadHelpPresenter(this);
        this.getLifecycle().addObserver(presenter);
        // One RequestBean is shared by every request this screen builds; each request adds its own
        // params to this same instance.
        requestBean = new RequestBean();
        // Status comes first; its reply decides between the request form and order tracking.
        getInfo();
        // When opened with an order id extra, the equity lookup for that order runs right away,
        // alongside the status request.
        if (!TextUtils.isEmpty(id_2)) {
            orderId = id_2;
            followEquity();
        }
    }


    @Override
    public int getLayoutId() {
        return com.bellatra.lrapp.R.layout.activity_roadhelp;
    }

    @Override
    public void initView() {
        mTvTitle.setText("一键道路救援");
        titleRight.setText("查看记录");
        // Optional order id from the launching intent, consumed in onCreate.
        id_2 = getIntent().getStringExtra("id");
        userId = AppUtils.getUserId();
        token = AppUtils.getToken();
        cars = JLRApplication.getInstance().getCars();
        // The first car of the user's list preselects series, plate, VIN and brand; get(0) needs
        // at least one car. showUpPop can later replace these values.
        car = cars.getData().get(0);
        tvCarType.setText(car.getCarSeries());
        tvCarNum.setText(car.getCarNo());
        vin = car.getVin();
        brand = car.getCarBrand();
        series = car.getCarSeries();
        if ("APP02".equals("APP01")) {
            tel = "400 000 0001";
        } else {
            tel = "400 000 0002";
        }
    }

    /**
     * 设置救援列表Data，然后判断状态来确实流程
     *
     * @param orderInfoBean
     */
    private void setOrderData(OrderInfoBean orderInfoBean) {
        OrderInfoBean.OrderInfoVoBean orderInfoVo = orderInfoBean.getOrderInfoVo();
        OrderInfoBean.CarInfoVoBean carInfoVo = orderInfoBean.getCarInfoVo();
        OrderInfoBean.DriverInfoVoBean driverInfoVo = orderInfoBean.getDriverInfoVo();
        // Next handler message, sent 60 seconds after this method runs: 5 (the default) polls
        // again, 2 ends polling after completion, 1 shows the cancelled-order dialog. Example: a
        // reply with '救援调派中' keeps 5, so the order is fetched again a minute later.
        int status = 5;
        if (orderInfoVo != null) {
            // The follow button and equity dialog follow rescueIsHaveRights: "1" shows them, any
            // other non-empty value hides both, and an empty flag leaves them as they were. The
            // dialog only reappears while dialogFlag is still true.
            if (!TextUtils.isEmpty(orderInfoVo.getRescueIsHaveRights())) {
                if (orderInfoVo.getRescueIsHaveRights().equals("1")) {
                    follow_equity.setVisibility(View.VISIBLE);
                    if (dialogFlag) {
                        equity_dialog.setVisibility(View.VISIBLE);
                    }

                } else {
                    follow_equity.setVisibility(View.GONE);
                    equity_dialog.setVisibility(View.GONE);
                }
            }
        }
        String currentStatusRemind = orderInfoBean.getCurrentStatusRemind();
        if (!TextUtils.isEmpty(orderInfoBean.getCurrentStatusRemind())) {
            tvSuccessPlease.setText(orderInfoBean.getCurrentStatusRemind());
        }
        if (!TextUtils.isEmpty(orderInfoBean.getCurrentStatusRemindDetail())) {
            tvPleaseContext.setText(orderInfoBean.getCurrentStatusRemindDetail());
        }

        // A reply without its order info shows only the texts above and is fetched again at the
        // next poll.
        if (orderInfoVo == null) {
            handler.sendEmptyMessageDelayed(status, 60000);
            return;
        }
        // Once the order can no longer be cancelled, the cancel link is replaced by rlInfo, which
        // shows the time label and time value named by the server.
        if (!orderInfoVo.getCanCancel().equals("1")) {
            cancelPlease.setVisibility(View.GONE);
            rlInfo.setVisibility(View.VISIBLE);
            tvRescueTimeTitle.setText(orderInfoBean.getCurrentTimeName());
            tvRescueTime.setText(orderInfoBean.getCorrespondingTime());
        } else {
            cancelPlease.setVisibility(View.VISIBLE);
            rlInfo.setVisibility(View.GONE);
        }


        // The status text chooses the detail panels. In each per-service branch '路修' keeps the
        // dealer panel hidden, while '拖车' shows it from dispatch on; the driver panel appears from
        // '司机正赶来' on. A text not listed keeps the current panels and the default status 5.
        if (("救援申请成功".equals(currentStatusRemind) || "创建成功".equals(currentStatusRemind))) {
            status = 5;
        } else if ("救援调派中".equals(currentStatusRemind)) {
            if (orderInfoVo.getServiceId().equals("路修")) {
                rlHelpDetails.setVisibility(View.GONE);
                rlDriverInfo.setVisibility(View.GONE);
                rl4sInfo.setVisibility(View.GONE);

            } else if (orderInfoVo.getServiceId().equals("拖车")) {
                rlHelpDetails.setVisibility(View.VISIBLE);
                rl4sInfo.setVisibility(View.VISIBLE);
                rlDriverInfo.setVisibility(View.GONE);

            }
        } else if ("司机正赶来".equals(currentStatusRemind)) {
            if (orderInfoVo.getServiceId().equals("路修")) {
                rlHelpDetails.setVisibility(View.VISIBLE);
                rlDriverInfo.setVisibility(View.VISIBLE);
                rl4sInfo.setVisibility(View.GONE);

            } else if (orderInfoVo.getServiceId().equals("拖车")) {
                rlHelpDetails.setVisibility(View.VISIBLE);
                rl4sInfo.setVisibility(View.VISIBLE);
                rlDriverInfo.setVisibility(View.VISIBLE);

            }
        } else if ("拖车前往经销商".equals(currentStatusRemind) || "拖车到达经销商".equals(currentStatusRemind)) {
            rlHelpDetails.setVisibility(View.VISIBLE);
            rl4sInfo.setVisibility(View.VISIBLE);
            rlDriverInfo.setVisibility(View.VISIBLE);
        } else if ("救援派送中".equals(currentStatusRemind)) {
            if (orderInfoVo.getServiceId().equals("路修")) {
                rlHelpDetails.setVisibility(View.VISIBLE);
                rlDriverInfo.setVisibility(View.VISIBLE);
                rl4sInfo.setVisibility(View.GONE);

            } else if (orderInfoVo.getServiceId().equals("拖车")) {
                rlHelpDetails.setVisibility(View.VISIBLE);
                rl4sInfo.setVisibility(View.VISIBLE);
                rlDriverInfo.setVisibility(View.VISIBLE);

            }
        } else if ("救援已到达".equals(currentStatusRemind)) {
            if (orderInfoVo.getServiceId().equals("路修")) {
                rlHelpDetails.setVisibility(View.VISIBLE);
                rlDriverInfo.setVisibility(View.VISIBLE);
                rl4sInfo.setVisibility(View.GONE);

            } else if (orderInfoVo.getServiceId().equals("拖车")) {
                rlHelpDetails.setVisibility(View.VISIBLE);
                rl4sInfo.setVisibility(View.VISIBLE);
                rlDriverInfo.setVisibility(View.VISIBLE);

            }
        } else if ("救援完成".equals(currentStatusRemind)) {
            // Completion: message 2 does nothing, so polling stops here. The service type is kept
            // for the evaluation dialog, and the completion dialog offers evaluation with the
            // update time.
            status = 2;
            rl4sInfo.setVisibility(View.GONE);
            rlDriverInfo.setVisibility(View.GONE);
            rlHelpDetails.setVisibility(View.GONE);
            serviceId = orderInfoVo.getServiceId();
            showDialogEvaluation(orderInfoVo.getUpdateTime());
        } else if ("取消".equals(currentStatusRemind)) {
            // Cancelled: orderCode is kept for the dialog that message 1 shows after the 60-second
            // delay.
            status = 1;
            orderCode = orderInfoVo.getOrderCode();
        }
        // Only the first poll after localFlag was set places the green marker on the order's
        // coordinates from driverInfoVo and centres the camera there at zoom 14, tilt 30, bearing
        // 0. Clearing the flag keeps later polls from pulling the camera back while the user looks
        // around.
        if (localFlag) {
            if (aMap == null) {
                aMap = mMapView.getMap();
            }
            aMap.getUiSettings().setZoomControlsEnabled(false);
            aMap.setTrafficEnabled(true);

            setLocal(new LatLng(driverInfoVo.getLatitude(), driverInfoVo.getLongitude()));
            CameraUpdate update = CameraUpdateFactory.newCameraPosition(new CameraPosition(new LatLng(driverInfoVo.getLatitude(), driverInfoVo.getLongitude()), 14, 30, 0));
            aMap.moveCamera(update);
            localFlag = false;
        }
        if ((driverInfoVo != null && !TextUtils.isEmpty(driverInfoVo.getAddress()))) {
            tvMyAdd.setText(driverInfoVo.getAddress());
        }
        if ((orderInfoVo != null && !TextUtils.isEmpty(orderInfoVo.getCreateTime()))) {
            tvMyTime.setText(orderInfoVo.getCreateTime());
        }
        // The appointment row hides only when neither the server nor the local picker has a time.
        if ((TextUtils.isEmpty(driverInfoVo.getAppointTime()) && TextUtils.isEmpty(tvMakeTime.getText().toString()))) {
            mLltime.setVisibility(View.GONE);
        } else {
            mLltime.setVisibility(View.VISIBLE);
        }

        // A server appointment time is shown as it is; otherwise the picked text gets ":00"
        // appended, the same suffix createRsa sends.
        tvYYTime.setText(TextUtils.isEmpty(driverInfoVo.getAppointTime()) ? (tvMakeTime.getText().toString() + ":00") : driverInfoVo.getAppointTime());
        tvVin.setText(driverInfoVo.getVin());
        tvMyOrder.setText(orderInfoVo.getOrderCode());
        tvMyCarInfo.setText(driverInfoVo.getModel() + " " + driverInfoVo.getNumberPlate());
        if (!TextUtils.isEmpty(orderInfoVo.getServiceId())) {
            mTvType.setVisibility(View.VISIBLE);
            mTvType.setText(orderInfoVo.getServiceId());
        }

        // Driver name and plate are set to empty text when missing, so values from an earlier poll
        // do not stay on screen.
        if (!TextUtils.isEmpty(carInfoVo.getDriverName())) {
            mTvDriverName.setText(carInfoVo.getDriverName());
        } else {
            mTvDriverName.setText("");
        }

        if (!TextUtils.isEmpty(carInfoVo.getNumberPlate())) {
            mTvCarNo.setText(carInfoVo.getNumberPlate());
        } else {
            mTvCarNo.setText("");
        }
        // The destination name row is hidden and emptied when the order has no destination
        // description.
        if (!TextUtils.isEmpty(orderInfoVo.getRescueDesDescribe())) {
            mTv4SName.setText(orderInfoVo.getRescueDesDescribe());
            mTv4SName.setVisibility(View.VISIBLE);
        } else {
            mTv4SName.setVisibility(View.GONE);
            mTv4SName.setText("");
        }
        if (!TextUtils.isEmpty(orderInfoVo.getDesAddress())) {
            mTv4SAdd.setText(orderInfoVo.getDesAddress());
        } else {
            mTv4SAdd.setText("");
        }
        // Vehicle coordinates arrive as strings, and an empty one stays 0. Example: latitude
        // "31.2" with an empty longitude gives (31.2, 0), which still passes the check below; only
        // both empty or both zero skip the vehicle marker.
        double latitude = 0;
        double longitude = 0;
        if (!TextUtils.isEmpty(carInfoVo.getLatitude())) {
            latitude = Double.parseDouble(carInfoVo.getLatitude());
        }
        if (!TextUtils.isEmpty(carInfoVo.getLongitude())) {
            longitude = Double.parseDouble(carInfoVo.getLongitude());
        }

        if (latitude != 0 || longitude != 0) {
            addCustomMarker(new LatLng(latitude, longitude), orderInfoVo.getServiceId());
        }
        // Schedules the follow-up chosen above. searchRescueOrderInfoNewSuccess clears pending
        // messages before calling here, so only one poll chain runs at a time.
        handler.sendEmptyMessageDelayed(status, 60000);
    }

    /**
     * Draws the rescue vehicle: the previous vehicle marker is removed when it still carries the
     * last vehicle options, then a new one is added with the towing or road-repair icon chosen by
     * serviceId.
     */
    private void addCustomMarker(LatLng latLng, String serviceId) {
        if (markerCar != null) {
            if (markerCar.getOptions().equals(markerOptionsCar)) {
                Log.i("xxx", "aMap.getMapScreenMarkers()----");
                markerCar.remove();
            }
        }

        markerOptionsCar = new MarkerOptions();

        // Flat with a centred anchor, so the icon lies on the map with its middle on the vehicle
        // position.
        markerOptionsCar.setFlat(true);
        markerOptionsCar.anchor(0.5f, 0.5f);
        markerOptionsCar.position(latLng);
        BitmapDescriptor bitmapDescriptor = null;
        if (serviceId.equals("拖车")) {
            bitmapDescriptor = BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), com.bellatra.lrapp.R.mipmap.icon_trailer));
        } else if (serviceId.equals("路修")) {
            bitmapDescriptor = BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), com.bellatra.lrapp.R.mipmap.icon_roadhelp));
        }

        markerOptionsCar.icon(bitmapDescriptor);
        markerCar = aMap.addMarker(markerOptionsCar);
    }


    /**
     * Sets up a one-shot location fix and reverse geocoding of the map centre. It runs on each
     * return to the request form, and each call makes a new location client and geocoder.
     */
    private void initMap() {

        if (aMap == null) {
            aMap = mMapView.getMap();
        }

        aMap.getUiSettings().setZoomControlsEnabled(false);
        //初始化定位
        mLocationClient = new AMapLocationClient(getApplicationContext());
        //设置定位回调监听
        mLocationOption = new AMapLocationClientOption();
        mLocationClient.setLocationListener(mLocationListener);
        // One fix only; mLocationListener handles it and then moves the map there.
        mLocationOption.setOnceLocation(true);
        mLocationClient.setLocationOption(mLocationOption);
        mLocationClient.startLocation();

        GeocodeSearch geocoderSearch = new GeocodeSearch(this);
        geocoderSearch.setOnGeocodeSearchListener(this);
        // Each finished camera move records the centre in sosLat/sosLon and starts an asynchronous
        // reverse geocode whose reply arrives in onRegeocodeSearched.
        aMap.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
            @Override
            public void onCameraChange(CameraPosition cameraPosition) {


            }

            @Override
            public void onCameraChangeFinish(CameraPosition cameraPosition) {
                sosLat = cameraPosition.target.latitude;
                sosLon = cameraPosition.target.longitude;

                // Searches within 5000 metres of the centre, using AMap coordinates.
                RegeocodeQuery query = new RegeocodeQuery(new LatLonPoint(cameraPosition.target.latitude, cameraPosition.target.longitude), 5000, GeocodeSearch.AMAP);
                geocoderSearch.getFromLocationAsyn(query);
            }
        });
    }


    /**
     * 设置当前位置，多以是圆点
     */
    private void setCurrentLocal(LatLng center) {
        // The dot is added once: if the last dot marker still carries its own options, the call
        // returns, so later fixes do not move or duplicate it.
        if (currentMarker != null) {

            if (currentMarker.getOptions().equals(markerLocation)) {
                Log.i("xxx", "aMap.getMapScreenMarkers()----");
                return;
            }
        }
        markerLocation = new MarkerOptions();
        markerLocation.position(center);
        markerLocation.title("当前位置");
        markerLocation.visible(true);
        BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromBitmap(
                BitmapFactory.decodeResource(getResources(), com.bellatra.lrapp.R.mipmap.location_gps));
        markerLocation.icon(bitmapDescriptor);
        currentMarker = aMap.addMarker(markerLocation);
    }


    /**
     * Moves the green pick marker: the previous one is removed only when it still carries the last
     * pick options, then a new one is added at latLng.
     */
    private void setLocal(LatLng latLng) {
        if (marker != null) {
            if (marker.getOptions().equals(markerOptions)) {
                Log.i("xxx", "aMap.getMapScreenMarkers()----");
                marker.remove();
            }
        }

        markerOptions = new MarkerOptions();
        markerOptions.position(latLng);
        markerOptions.title("当前位置");
        markerOptions.visible(true);
        BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), com.bellatra.lrapp.R.mipmap.icon_location_green));
        markerOptions.icon(bitmapDescriptor);
        marker = aMap.addMarker(markerOptions);
    }

    private void initOnclick() {

        // Switching between the immediate and scheduled options sets flag and shows the time row
        // only for a scheduled rescue.
        rgNowMake.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                if (checkedId == com.bellatra.lrapp.R.id.now_time) {
                    flag = true;
                    rlMakeTime.setVisibility(View.GONE);
                } else if (checkedId == com.bellatra.lrapp.R.id.make_time) {
                    flag = false;
                    rlMakeTime.setVisibility(View.VISIBLE);
                }
            }
        });


    }

    @OnClick({2131492993, 2131494285, 2131494573, 2131494382, 2131494081, 2131493104, 2131494263, 2131494284, 2131493715, 2131494290, 2131493464})
    public void onViewClicked(View v) {
        int id = v.getId();
        if (id == com.bellatra.lrapp.R.id.back) {
            finish();

        } else if (id == com.bellatra.lrapp.R.id.rl_select_car) {
            showUpPop();
        } else if (id == com.bellatra.lrapp.R.id.title_right) {
            selectHistory();
        } else if (id == com.bellatra.lrapp.R.id.shouji_call) {
            // Before an order exists the call button opens the hotline dialog; after one is
            // created it shows call_dialog instead, which message 6 hides after 10 seconds. Taps
            // while it is visible do nothing.
            if (callFlag) {
                call_dialog.setVisibility(View.GONE);
                callRescuePhone(tel);
            } else {
                if (call_dialog.getVisibility() == View.GONE) {
                    call_dialog.setVisibility(View.VISIBLE);
                    handler.sendEmptyMessageDelayed(6, 10000);
                }
            }

        } else if (id == com.bellatra.lrapp.R.id.please_call) {
            createRsa();
        } else if (id == com.bellatra.lrapp.R.id.cancel_please) {

            // Ignores a repeated tap in quick succession, so two cancel dialogs are not stacked.
            if (ClickUtil.isFastDoubleClick(cancelPlease)) {
                return;
            }
            cancelSoS();
        } else if (id == com.bellatra.lrapp.R.id.rl_make_time) {
            selectMakeTime();
        } else if (id == com.bellatra.lrapp.R.id.rl_select_add) {
            selectAddress();
        } else if (id == com.bellatra.lrapp.R.id.iv_location) {

            // Recentering: with localFlag false the fix draws the current-position dot, while
            // isMove still decides whether the green marker follows the new centre.
            localFlag = false;
            initMap();
        } else if (id == com.bellatra.lrapp.R.id.rl_sos_info) {
            isSoSDetails();
        } else if (id == com.bellatra.lrapp.R.id.follow_equity) {
            //调去权益服务接口
            dialogFlag = false;
            equity_dialog.setVisibility(View.GONE);
            followEquity();
        }
    }

    /**
     * 跟进权益服务（查看是否购买了哪种权益）
     */
    private void followEquity() {
        // orderId is either the intent id or the rescue id from the last status reply; the reply
        // arrives in searchRsaRightsSuccess.
        requestBean.addParams("orderId", orderId);
        presenter.searchRsaRights(requestBean, true);
    }

    @Override
    public void searchRsaRightsSuccess(RsaRightsBean rsaRightsBean) {
        if (rsaRightsBean != null) {
            //有权益
            Intent intent = new Intent();
            intent.putExtra("bean", rsaRightsBean);
            intent.putExtra("orderId", orderId);
            // Rights status "1" opens the follow-up screen and any other value the in-service
            // screen; both get the rights bean and orderId. A null bean opens nothing.
            if (rsaRightsBean.getOrderRightsStatus().equals("1")) {
                //需要跟进
                intent.setClass(activity, FollowEquityActivity.class);

            } else {
                //服务中
                intent.setClass(activity, EquityServiceActivity.class);
            }
            AnimationUtil.openActivity(activity, intent);
        }
    }

    @Override
    public void searchRsaRightsError(String errorMsg) {
        // Equity lookup failures are only logged.
        Log.e("xxx", "xxx   errorMsg" + errorMsg);
    }

    private void selectHistory() {
        Intent intent = new Intent(RoadHelpActivity.this, NewWebViewActivity.class);
        // userId and token are appended as query parameters for the history web page.
        String join = "?userId=" + userId + "&token=" + token;
        Log.i("xxx", "url==" + "https://app.example/#/rsa-road-rescue/rescue-list");
        intent.putExtra("url", "https://app.example/#/rsa-road-rescue/rescue-list" + join);
        AnimationUtil.openActivity(RoadHelpActivity.this, intent);
    }

    String tel;

    /**
     * Shows the dial dialog only with the call permission; otherwise asks for it with request code
     * 5, and onRequestPermissionsResult retries this method.
     */
    private void callRescuePhone(String tel) {
        if (PermissionUtils.lacksPermissions(activity, Config.callPermissions)) {
            PermissionUtils.checkPermissions(activity, 5, Config.callPermissions);
        } else {
            showCallPhoneDialog(tel);
        }
    }

    /**
     * Same permission pattern with request code 6; the message text depends on AppUtils.isLanAndJa
     * and ends with the hotline number.
     */
    private void callRSAPhone() {
        if (PermissionUtils.lacksPermissions(activity, Config.callPermissions)) {
            //请求权限
            PermissionUtils.checkPermissions(activity, 6, Config.callPermissions);
        } else {
            //有权限
            String message = AppUtils.isLanAndJa() ? "欢迎使用路虎救援服务\n请拨打救援客服电话\n\n" + tel : "欢迎使用捷豹救援服务\n请拨打救援客服电话\n\n" + tel;

            // Skipped while the activity is finishing, so no dialog is attached to a closing
            // window.
            if (isFinishing()) {
                return;
            }
            new CommomDialog(this, com.bellatra.lrapp.R.style.dialog, message,
                    null, new CommomDialog.OnCloseListener() {
                @Override
                public void onClick(Dialog dialog, boolean confirm) {
                    if (confirm) {
                        PhoneUtils.CallP(activity, tel);
                        dialog.dismiss();
                    }

                }
            }).show();
        }
    }

    /**
     * Opens the address picker with the current address, city and displayed text; its result comes
     * back to onActivityResult under ADDRESS.
     */
    private void selectAddress() {
        Intent intent = new Intent(activity, MyAdressActivity.class);
        intent.putExtra("address", address);
        intent.putExtra("city", city);
        intent.putExtra("detailedAdd", tvAddress.getText().toString());
        AnimationUtil.openActivity(activity, intent, ADDRESS);
    }

    private void selectMakeTime() {
        // The picker writes its result straight into tvMakeTime, which createRsa and setOrderData
        // read.
        PickerUtils.initTimePicker(activity, tvMakeTime);

    }

    private void cancelSoS() {
        if (isFinishing()) {
            return;
        }
        // Cancellation needs confirmation; only the positive button triggers cancelRsa.
        new CommomDialog(this, com.bellatra.lrapp.R.style.dialog, "是否取消此次救援申请?",
                null, new CommomDialog.OnCloseListener() {
            @Override
            public void onClick(Dialog dialog, boolean confirm) {
                if (confirm) {

                    cancelRsa();
                    dialog.dismiss();
                }
            }
        }).setPositiveButton("确定").setNegativeButton("返回").show();

    }

    @BindView(2131494235)
    LinearLayout rlDriverInfo;
    @BindView(2131494255)
    RelativeLayout rlInfo;
    @BindView(2131493910)
    LinearLayout mLltime;

    /**
     * Asks for the user's current rescue status; the reply goes to loadDataSuccess or
     * loadDataError. It is asked again whenever order polling fails or returns nothing.
     */
    private void getInfo() {
        requestBean.addParams("userId", AppUtils.getUserId());
        presenter.oneKeyStatusNew(requestBean, false);

    }

    @Override
    public void loadDataSuccess(SOSStatusBean oneKeyStatusNow) {
        if (oneKeyStatusNow != null) {
            // A reply replaces orderId with its rescue id before branching on the status.
            orderId = oneKeyStatusNow.getRescueId();
            Log.i("xxx", "bean.getObj().getRescueId()==" + oneKeyStatusNow.getRescueId());
            // '进行中' switches to tracking and starts polling. '完成' returns to the form only when
            // already evaluated ("1"); otherwise the order is fetched so the completion branch of
            // setOrderData offers evaluation. Any other status only sets up the map, leaving panel
            // visibility as it is.
            if (oneKeyStatusNow.getRescueStatus().equals("进行中")) {
                rlNowMake.setVisibility(View.GONE);
                helpDetails.setVisibility(View.VISIBLE);
                mIvCenter.setVisibility(View.GONE);
                isMove = false;
                searchRescueOrderInfo();
            } else if (oneKeyStatusNow.getRescueStatus().equals("完成")) {
                if (oneKeyStatusNow.getRescueIsEvaluate().equals("1")) {
                    rlNowMake.setVisibility(View.VISIBLE);
                    mIvCenter.setVisibility(View.VISIBLE);
                    helpDetails.setVisibility(View.GONE);
                    isMove = true;
                    hideEquity();
                    initMap();
                } else {
                    rlNowMake.setVisibility(View.GONE);

                    isMove = false;
                    searchRescueOrderInfo();
                }
            } else {
                initMap();
            }
        } else {
            // No reply body: show the request form with centre-following on.
            rlNowMake.setVisibility(View.VISIBLE);
            helpDetails.setVisibility(View.GONE);
            mIvCenter.setVisibility(View.VISIBLE);
            isMove = true;
            initMap();
        }

    }

    @Override
    public void loadDataError(String errorMsg) {
        // A failed status request sets up the request map without changing which panels show.
        isMove = true;
        initMap();

    }

    /**
     * Completion dialog; its button fetches the evaluation subject for orderId.
     */
    private void showDialogEvaluation(String UpdateTime) {
        if (isFinishing()) {
            return;
        }
        new CommomOnebuttonDialog(this, com.bellatra.lrapp.R.style.dialog, "完成救援时间：\n" + UpdateTime,
                "救援已完成", new CommomOnebuttonDialog.OnCloseListener() {
            @Override
            public void onClick(Dialog dialog, boolean confirm) {
                if (confirm) {
                    dialog.dismiss();
                    generateSubject(orderId);

                }
            }
        }).setPositiveButton("去评价").show();
    }

    /**
     * 获取评价主题
     */
    private void generateSubject(String bussissId) {
        // The contest id is sent empty and bussissId is the order id; the reply reaches
        // generateSubjectSuccess.
        requestBean.addParams("userId", userId);
        requestBean.addParams("surveySubjectContestId", "");
        requestBean.addParams("bussissId", bussissId);
        requestBean.addParams("appType", "APP01");
        presenter.generateSubject(requestBean, true);
    }

    @Override
    public void generateSubjectSuccess(SubjectBean subjectBean) {
        if (subjectBean == null) {
            return;
        }
        // The subject id is captured before the dialog so SaveData can send it as surveyContestId.
        final int commentId = subjectBean.getId();
        if (activity.isFinishing()) {
            return;
        }
        commomServiceDialog = new RoadHelpDialog(activity, com.bellatra.lrapp.R.style.dialog, serviceId,
                "评价本次服务", subjectBean, new RoadHelpDialog.OnCloseListener() {
            @Override
            public void onClick(Dialog dialog, MyCommentSubmitCode myCommentSubmitCode) {
                commomServiceDialog.dismiss();
                SaveData(myCommentSubmitCode, commentId);

            }
        });
        commomServiceDialog.show();
    }

    @Override
    public void generateSubjectError(String errorMsg) {
    }

    /**
     * Builds the evaluation submission. orderId must be a decimal integer string, because
     * Integer.valueOf throws NumberFormatException on null or any other text.
     */
    private void SaveData(MyCommentSubmitCode myCommentSubmitCode, int id) {
        requestBean.addParams("userId", userId);
        requestBean.addParams("surveyContestId", id);
        requestBean.addParams("appType", "APP01");
        requestBean.addParams("tagList", "1,");
        requestBean.addParams("rescueId", Integer.valueOf(orderId));
        requestBean.addParams("replyContent", "111");
        // The answers come from the dialog's MyCommentSubmitCode.
        requestBean.addParams("questionResults",
                myCommentSubmitCode.getQuestionResults()
        );
        presenter.submitContest(requestBean, true);
    }

    @Override
    public void submitContestSuccess(SubmitConBean searchVinBean) {
        // After submitting, the screen resets to the request form: orderId cleared, the green
        // marker follows location and centre again, equity hidden and the map re-initialised.
        if (searchVinBean != null) {
            ToastUtils.showShort(activity, "提交成功");
        }
        localFlag = true;
        isMove = true;
        orderId = null;
        rlNowMake.setVisibility(View.VISIBLE);
        mIvCenter.setVisibility(View.VISIBLE);
        helpDetails.setVisibility(View.GONE);
        rlHelpDetails.setVisibility(View.GONE);
        hideEquity();
        initMap();
    }


    @Override
    public void submitContestError(String errorMsg) {
        // On failure the user is pointed to the message centre and the request form is shown
        // anyway.
        ToastUtils.showShort(activity, "网络异常，请至消息中心提交评价");
        orderId = null;
        rlNowMake.setVisibility(View.VISIBLE);
        mIvCenter.setVisibility(View.VISIBLE);
        helpDetails.setVisibility(View.GONE);
        rlHelpDetails.setVisibility(View.GONE);
        initMap();
    }

    private void searchRescueOrderInfo() {
        // Without an order id nothing is requested and no new message is scheduled, so the poll
        // chain ends here.
        if (TextUtils.isEmpty(orderId)) {
            return;
        }
        requestBean.addParams("id", orderId);
        presenter.searchRescueOrderInfoNew(requestBean, false);

    }


    /**
     * Bound to the looper of the thread that builds the activity. Messages by what: 0 restores the
     * call button icon, 1 shows the cancelled-order dialog, 2 does nothing so polling stops, 5
     * polls order details, 6 hides call_dialog.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    phoneCall.setBackgroundResource(com.bellatra.lrapp.R.mipmap.icon_rescue_services_active);
                    break;
                case 1:
                    cancleOrder();
                    break;
                case 2:
                    break;
                case 5:
                    searchRescueOrderInfo();
                    break;

                case 6:
                    call_dialog.setVisibility(View.GONE);

                    break;

                default:
                    break;
            }
        }
    };

    @Override
    public void searchRescueOrderInfoNewSuccess(OrderInfoBean orderInfoBean) {
        if (handler != null) {
            // Clears every pending message, including an earlier poll, so setOrderData schedules
            // the only next one. A null body falls back to a fresh status request.
            handler.removeCallbacksAndMessages(null);
        }
        if (orderInfoBean != null) {
            setOrderData(orderInfoBean);
        } else {
            getInfo();
        }
    }

    @Override
    public void searchRescueOrderInfoNewError(String errorMsg) {
        Log.e("xxx", "searchRescueOrderInfoNewError  " + errorMsg);
        // On error polling restarts from the status request, which resumes polling if the order is
        // still in progress.
        handler.removeCallbacksAndMessages(null);
        getInfo();
    }

    private void createRsa() {
        // Validates in order: picked time when flag is false, plate number, rescue address, real
        // name. The first failure shows a message and returns without a request.
        if (!flag) {
            if (TextUtils.isEmpty(tvMakeTime.getText().toString())) {
                ToastUtils.showShort(this, "请选择预约救援时间！");
                return;
            }
        }
        if (TextUtils.isEmpty(tvCarNum.getText().toString())) {
            ToastUtils.showShort(this, "您暂未维护车牌号码，请您前往个人中心-我的车库完善信息");
            return;
        }
        if (TextUtils.isEmpty(tvAddress.getText().toString())) {
            ToastUtils.showShort(this, "请选择救援地址！");
            return;
        }
        if (TextUtils.isEmpty(AppUtils.getRealName())) {
            if (isFinishing()) {
                return;
            }
            new CommomOnebuttonDialog(this, com.bellatra.lrapp.R.style.dialog, "未填写姓名，请至个人信息修改页面修改",
                    "", new CommomOnebuttonDialog.OnCloseListener() {
                @Override
                public void onClick(Dialog dialog, boolean confirm) {
                    dialog.dismiss();
                }
            }).setPositiveButton("确定").show();
            return;
        }

        String name = AppUtils.getRealName();

        requestBean.addParams("address", tvAddress.getText().toString());
        // Coordinates come from the last camera stop (sosLat/sosLon), not from the location fix,
        // so the sent point is the map centre the user settled on.
        requestBean.addParams("longitude", sosLon + "");
        requestBean.addParams("latitude", sosLat + "");
        requestBean.addParams("brand", brand);
        requestBean.addParams("model", series);
        requestBean.addParams("vin", vin);
        requestBean.addParams("name", name);
        requestBean.addParams("phone", AppUtils.getMobileNo());
        requestBean.addParams("numberPlate", tvCarNum.getText().toString());
        requestBean.addParams("addressProperty", "1");
        requestBean.addParams("userId", userId);
        requestBean.addParams("appType", "APP01");
        // A scheduled request sends the picked time with ":00" appended; an immediate one sends an
        // empty appointTime.
        if (!flag) {
            requestBean.addParams("appointTime", tvMakeTime.getText().toString() + ":00");
        } else {
            requestBean.addParams("appointTime", "");
        }


        presenter.createRsaOrder(requestBean, true);
    }

    @Override
    public void createRsaOrderSuccess(RsaOrderBean searchRsaBean) {
        // On success the screen switches to tracking with the new id, and getInfo's status reply
        // starts polling. The call button is dimmed and callFlag cleared, and message 0 restores
        // the icon after 60 seconds. A null body is treated like an error.
        if (searchRsaBean != null) {
            mIvCenter.setVisibility(View.GONE);
            Log.e("xxx", "sosLat==" + sosLat + "----sosLon==" + sosLon);

            mTvType.setVisibility(View.GONE);
            localFlag = false;
            isMove = false;
            rlNowMake.setVisibility(View.GONE);
            helpDetails.setVisibility(View.VISIBLE);
            orderId = searchRsaBean.getId();
            Log.i("xxx", "id==" + searchRsaBean.getId());
            getInfo();
            phoneCall.setBackgroundResource(com.bellatra.lrapp.R.mipmap.icon_rescue_services);
            callFlag = false;
            handler.sendEmptyMessageDelayed(0, 60000);
        } else {
            showDialogCall();
        }

    }

    @Override
    public void createRsaOrderError(String errorMsg) {
        showDialogCall();
    }

    private void cancelRsa() {
        // Pending polls are dropped before cancelling, so none fires while the cancel request
        // runs.
        handler.removeCallbacksAndMessages(null);
        requestBean.addParams("userId", userId);
        requestBean.addParams("id", orderId);
        requestBean.addParams("appType", "APP01");
        presenter.cancelRsaOrder(requestBean, true);
    }

    @Override
    public void cancelRsaOrderSuccess(BaseBean baseBean) {

        // Back to request mode: markers cleared when the map exists, pick marker and
        // centre-following re-enabled, equity hidden and map re-initialised.
        localFlag = true;
        isMove = true;
        if (aMap == null) {
            aMap = mMapView.getMap();
        } else {
            aMap.clear();
        }
        hideEquity();
        aMap.getUiSettings().setZoomControlsEnabled(false);
        initMap();
        rlNowMake.setVisibility(View.VISIBLE);
        helpDetails.setVisibility(View.GONE);
        mIvCenter.setVisibility(View.VISIBLE);
    }


    @Override
    public void cancelRsaOrderError(String errorMsg) {
        // A failed cancel is only logged; polling stays stopped because cancelRsa already removed
        // pending messages.
        Log.e("xxx", "errorMsg==" + errorMsg);
    }

    @Override
    public void showProgress() {
        showProgressDialog("");
    }

    @Override
    public void disimissProgress() {
        closeProgressDialog();
    }

    private void isSoSDetails() {
        // Toggles the SOS detail list and switches the arrow icon to match.
        if (llSosDetalis.getVisibility() == View.VISIBLE) {
            llSosDetalis.setVisibility(View.GONE);
            ivSos.setImageResource(com.bellatra.lrapp.R.mipmap.icon_arrow_right);
        } else {
            llSosDetalis.setVisibility(View.VISIBLE);
            ivSos.setImageResource(com.bellatra.lrapp.R.mipmap.icon_arrow_up);
        }
    }

    private void showDialogCall() {
        // Failure dialog offering to call the hotline; needs the call permission first and asks
        // with request code 4 when it is missing.
        if (PermissionUtils.lacksPermissions(activity, Config.callPermissions)) {
            PermissionUtils.checkPermissions(activity, 4, Config.callPermissions);
        } else {
            if (isFinishing()) {
                return;
            }
            new CommomDialog(this, com.bellatra.lrapp.R.style.dialog, "请重新申请救援，或拨打\n\n" + tel,
                    "发送失败", new CommomDialog.OnCloseListener() {
                @Override
                public void onClick(Dialog dialog, boolean confirm) {
                    if (confirm) {
                        PhoneUtils.CallP(activity, tel);
                        dialog.dismiss();
                    }

                }
            }).setPositiveButton("确定").setNegativeButton("取消").show();
        }
    }

    /**
     * Shown by message 1 after a poll reports cancellation; closing it clears orderId, hides the
     * detail panels and returns to the request form with the map re-initialised.
     */
    private void cancleOrder() {
        Log.i("xxx", "cancleOrder");
        if (isFinishing()) {
            return;
        }
        new CommomOnebuttonDialog(this, com.bellatra.lrapp.R.style.dialog, "\n您发起的单号为\n" +
                orderCode + "的道路救援服务已经取消\n",
                "", new CommomOnebuttonDialog.OnCloseListener() {
            @Override
            public void onClick(Dialog dialog, boolean confirm) {
                dialog.dismiss();
                orderId = null;
                rlNowMake.setVisibility(View.VISIBLE);
                helpDetails.setVisibility(View.GONE);
                rlHelpDetails.setVisibility(View.GONE);
                rl4sInfo.setVisibility(View.GONE);
                rlDriverInfo.setVisibility(View.GONE);
                mIvCenter.setVisibility(View.VISIBLE);
                localFlag = true;
                isMove = true;
                hideEquity();
                initMap();
            }
        }).setPositiveButton("确定").show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Each request code retries its own caller: 4 showDialogCall, 5 callRescuePhone, 6
        // callRSAPhone. The loop runs the retry for each granted entry it reaches and stops at the
        // first denied one, calling AppUtils.showCallDialog instead.
        if (requestCode == 4) {
            for (int i = 0; i < permissions.length; i++) {
                if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                    AppUtils.showCallDialog(activity);
                    break;
                } else {
                    showDialogCall();
                }
            }

        } else if (requestCode == 5) {
            for (int i = 0; i < permissions.length; i++) {
                if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                    AppUtils.showCallDialog(activity);
                    break;
                } else {
                    callRescuePhone(tel);
                }
            }

        } else if (requestCode == 6) {
            for (int i = 0; i < permissions.length; i++) {
                if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                    AppUtils.showCallDialog(activity);
                    break;
                } else {
                    callRSAPhone();
                }
            }

        }
    }


    /**
     * Car picker: choosing an entry replaces the labels and the vin, brand and series that
     * createRsa sends; the extra button opens BindCarActivity.
     */
    private void showUpPop() {
        AddCarPoppupWindow poppupWindow = new AddCarPoppupWindow();
        poppupWindow.showUpPop(this, cars.getData(), new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                tvCarType.setText(cars.getData().get(position).getCarSeries());
                tvCarNum.setText(cars.getData().get(position).getCarNo());
                vin = cars.getData().get(position).getVin();
                brand = cars.getData().get(position).getCarBrand();
                series = cars.getData().get(position).getCarSeries();
                poppupWindow.hidePop();
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnimationUtil.openActivity(activity, BindCarActivity.class);
                poppupWindow.hidePop();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result from the address picker is handled; the chosen POI sets the
        // address, city code and displayed text, and moves the marker and camera there.
        if (requestCode == ADDRESS && resultCode == RESULT_OK) {
            PoiItem item = data.getParcelableExtra("poi");
            // address joins province, city and direction without separators.
            address = item.getProvinceName() + item.getCityName() + item.getDirection();
            detailedAdd = item.getTitle();
            city = item.getCityCode();
            tvAddress.setText(detailedAdd);
            Log.e("xxx", "item.getLatLonPoint().getLatitude()===" + item.getLatLonPoint().getLatitude());
            setLocal(new LatLng(item.getLatLonPoint().getLatitude(), item.getLatLonPoint().getLongitude()));
            CameraUpdate update = CameraUpdateFactory.newCameraPosition(new CameraPosition(new LatLng(item.getLatLonPoint().getLatitude(), item.getLatLonPoint()
                    .getLongitude()), 14, 30, 0));
            aMap.moveCamera(update);
        }
    }

    private void showCallPhoneDialog(String serverPhone) {
        if (isFinishing()) {
            return;
        }
        // Shows the number as the message; confirming dials it through PhoneUtils.CallP,
        // cancelling leaves the dialog to its own handling.
        new CommomDialog(this, com.bellatra.lrapp.R.style.dialog, serverPhone,
                null, new CommomDialog.OnCloseListener() {
            @Override
            public void onClick(Dialog dialog, boolean confirm) {
                if (confirm) {
                    PhoneUtils.CallP(activity, serverPhone);
                    dialog.dismiss();
                }

            }
        }).show();
    }

    /**
     * 实现定位回调
     */
    public AMapLocationListener mLocationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation amapLocation) {
            if (amapLocation != null) {
                // Only a fix with error code 0 is used; any other is logged and changes nothing.
                if (amapLocation.getErrorCode() == 0) {
                    //定位成功回调信息，设置相关消息
                    amapLocation.getLocationType();//获取当前定位结果来源，如网络定位结果，详见定位类型表
                    amapLocation.getLatitude();//获取纬度
                    amapLocation.getLongitude();//获取经度
                    amapLocation.getAccuracy();//获取精度信息
                    SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    Date date = new Date(amapLocation.getTime());
                    df.format(date);//定位时间
                    amapLocation.getAddress();//地址
                    amapLocation.getCountry();//国家信息
                    amapLocation.getProvince();//省信息
                    amapLocation.getCity();//城市信息
                    amapLocation.getDistrict();//城区信息
                    amapLocation.getStreet();//街道信息
                    amapLocation.getStreetNum();//街道门牌号信息
                    amapLocation.getCityCode();//城市编码
                    amapLocation.getAdCode();//地区编码
                    amapLocation.getAoiName();//获取当前定位点的AOI信息
                    // Province, city and district are joined without separators, the same shape
                    // onRegeocodeSearched builds.
                    address = amapLocation.getProvince() + amapLocation.getCity() + amapLocation.getDistrict();
                    lat = amapLocation.getLatitude();
                    lon = amapLocation.getLongitude();
                    // localFlag picks the marker: the green pick marker while true, the fixed
                    // current-position dot otherwise.
                    if (localFlag) {
                        setLocal(new LatLng(lat, lon));
                    } else {
                        setCurrentLocal(new LatLng(lat, lon));
                    }

                    // The camera then moves to the fix at zoom 14 through MapUtils.
                    MapUtils.moveMapToPosition(new LatLng(lat, lon), aMap, 14);
                } else {
                    //显示错误信息ErrCode是错误码，errInfo是错误信息
                    Log.e("xxx", "location Error, ErrCode:"
                            + amapLocation.getErrorCode() + ", errInfo:"
                            + amapLocation.getErrorInfo());
                }
            }
        }
    };

    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mMapView.onSaveInstanceState(outState);

    }

    @Override
    protected void onResume() {
        super.onResume();
        mMapView.onResume();


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mMapView.onDestroy();
        // Pending handler messages are removed so no poll or dialog runs after destruction.
        handler.removeCallbacksAndMessages(null);

    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {
        // Only result code 1000 with a non-null address is used; anything else is logged and
        // leaves city, address and the text as they were.
        if (i != 1000 || regeocodeResult == null || regeocodeResult.getRegeocodeAddress() == null) {
            Log.e("xxx", "onRegeocodeSearched code==" + i);
            return;
        }
        // city becomes the city code.
        city = regeocodeResult.getRegeocodeAddress().getCityCode();
        address = regeocodeResult.getRegeocodeAddress().getProvince() + regeocodeResult.getRegeocodeAddress().getCity()
                + regeocodeResult.getRegeocodeAddress().getDistrict();
        // The first POI title of the reverse-geocode result becomes the displayed rescue address.
        // With no POI in the result, the previous address text is kept.
        if (regeocodeResult.getRegeocodeAddress().getPois() != null && !regeocodeResult.getRegeocodeAddress().getPois().isEmpty()) {
            tvAddress.setText(regeocodeResult.getRegeocodeAddress().getPois().get(0).getTitle());
        }
        // While picking a point the green marker follows the new centre; during tracking it stays
        // on the order's position.
        if (isMove) {

            setLocal(new LatLng(sosLat, sosLon));
        }

        Log.e("xxx", "sosLat111==" + sosLat + "----sosLon1111==" + sosLon);

    }

    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {


    }

    private void hideEquity() {
        // The dialog is hidden only together with a visible follow button; if the button is
        // already hidden, the dialog keeps its state.
        if (follow_equity.getVisibility() == View.VISIBLE) {
            follow_equity.setVisibility(View.GONE);
            equity_dialog.setVisibility(View.GONE);
        }
    }

}
