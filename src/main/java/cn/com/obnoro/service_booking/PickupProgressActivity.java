/*
 * Shows the live progress of one vehicle pick-up or drop-off service order, taken from the
 * ServiceHistoryRecordBean passed in the launch intent. On create it draws start and end markers
 * on an AMap view and starts an async driving-route search, which is used only to fit the camera.
 * It also starts polling the order status: an immediate request, then one every 30 seconds. Each
 * status reply picks the ViewFlipper page, updates the step view and sets the dealer phone numbers
 * that the click listeners dial. Driver statuses start a second 30-second poll for the driver's
 * map marker. The finished status stops the status poll and fetches the driven track, the bill and
 * the driver details. onDestroy stops both polls through the model and disposable kept in fields.
 */
package cn.com.obnoro.service_booking;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.DriveStep;
import com.amap.api.services.route.RideRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkRouteResult;
import com.baoyachi.stepview.HorizontalStepView;
import com.baoyachi.stepview.bean.StepBean;
import com.bumptech.glide.Glide;
import com.capgemini.app.api.Course;
import com.capgemini.app.api.FeeDetails;
import com.capgemini.app.api.RetrofitManager;
import com.capgemini.app.base.BaseActivity;
import com.capgemini.app.bean.BillDetail;
import com.capgemini.app.bean.DriverInfo;
import com.capgemini.app.bean.DriverLocation;
import com.capgemini.app.bean.DrivingRoad;
import com.capgemini.app.bean.FeeItem;
import com.capgemini.app.bean.OrderStatus;
import com.capgemini.app.bean.ServiceHistoryRecordBean;
import com.capgemini.app.model.CommonModelImpl;
import com.coder.zzq.smartshow.dialog.ChooseListDialog;
import com.coder.zzq.toolkit.Utils;
import com.bellatra.lrapp.JLRApplication;
import com.bellatra.lrapp.R;
import com.bellatra.lrapp.dialog.CancelOrderDialog;
import com.bellatra.lrapp.utils.AppUtils;
import com.tortavo.base.bean.RequestBean;
import com.tortavo.base.bean.ResponseData;
import com.tortavo.base.model.IBaseRequestCallBack;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

public class PickupProgressActivity extends BaseActivity implements RouteSearch.OnRouteSearchListener {

    /**
     * Map view whose lifecycle this activity forwards by hand: onCreate before getMap, and
     * onDestroy when the activity is destroyed.
     */
    @BindView(R.id.m_map_view)
    MapView mMapView;
    @BindView(R.id.ll_sale_info)
    LinearLayout laySaleInfo;

    @BindView(R.id.tv_driver_desc)
    TextView tv_driver_desc;
    @BindView(R.id.flipper)
    ViewFlipper mViewFlipper;
    @BindView(R.id.h_step_view)
    HorizontalStepView mHorizontalStepView;

    @BindView(R.id.call_dealer)
    TextView tvCallDealer;
    @BindView(R.id.page_title)
    TextView mPageTitle;
    /**
     * Most views from here down are looked up in onCreate with findViewById rather than bound by
     * ButterKnife, so each one is null until that call has run.
     */
    TextView mTvEndPoi;
    AMap mAMap;
    TextView mTvStartTime;
    private CancelOrderDialog mCancelOrderDialog;
    ChooseListDialog mChooseListDialog2;
    /**
     * Start and end place names from the record; they fill the address rows and the labels of the
     * two map markers.
     */
    String startPoi;
    String endPoi;
    /**
     * Order number sent as "takeTosendNo" in every status, driver, location, bill and detail
     * request, and passed on to the check-car screen.
     */
    String takeTosendNo;
    // 司机电话
    String phoneNumber;
    /**
     * Created by the first of onOrderCancel or cancelOrder2 to run, then reused by both; its
     * listener forwards the chosen reason to cancelOrder.
     */
    private ChooseListDialog mChooseListDialog;
    /**
     * The suffixes 2, 3 and 5 mark copies of the driver card on different flipper pages;
     * getDriverInfo writes the same values into every copy, so whichever page is showing has them.
     */
    TextView mTvDriverCount5;
    TextView mTvDriverCount3;
    TextView mTvDriverCount2;
    TextView mTvDriverName5;
    TextView mTvDriverName3;
    TextView mTvDriverName2;
    TextView mTvStar2;
    TextView mTvStar3;
    TextView mTvStar5;
    TextView mTvMobile2;
    TextView mTvMobile3;
    TextView mTvMobile5;
    TextView mTvStartPoi;
    TextView mTvTotalMoney;
    // 完成情况显示的钱
    TextView tvTotalMoneyEnd;
    TextView tvDealerDiscount;
    TextView tvCouponDiscount;
    // 加费价格
    LinearLayout llFee;
    TextView tvFee;
    // 等待费用
    LinearLayout llWaitFee;
    TextView tvWaitFee;
    TextView tvYouhui;
    TextView tvDealerName;
    TextView tvDealerAddress;
    ImageView mIvAvator5;
    ImageView mIvAvator3;
    ImageView mIvAvator2;
    TextView mTvCheckTicket;
    TextView tvTimeMileage;
    TextView tvAfterSalePhone;
    TextView tvSalePhone;
    TextView tvReservationTime;
    TextView tvTotalMoneyAmount;
    TextView tvOwnerAmount;

    /**
     * Last track polyline drawn by addRoadLine with isInit true; every such polyline is also
     * appended to mPolylineList.
     */
    Polyline mPolyline;
    List<Polyline> mPolylineList = new ArrayList<>();

    /**
     * Record id, sent as "id" in the cancel request and passed to the booking result screen.
     */
    Long recordId;
    private ServiceHistoryRecordBean serviceHistoryRecordBean;
    /**
     * Intent extra key under which start() stores the record and onCreate reads it back.
     */
    public static final String SERVICE_RECORD_BEAN = "ServiceHistoryRecordBean";
    /**
     * Driver position marker; created on the first usable location reply and moved on each later
     * one.
     */
    private Marker driverMarker;
    /**
     * Screen width in pixels from getWidthAndHeight; addRoadLine divides it by 7 to get the side
     * padding for the camera fit.
     */
    private int width;
    private int height;
    /**
     * Measured heights of the address block (top) and the flipper (bottom), recorded in post
     * callbacks after layout; both stay 0 until those callbacks run, and are used as vertical
     * camera padding.
     */
    private int top;
    private int bottom;
    LinearLayout llMileFee;
    LinearLayout llStartFee;
    LinearLayout llBridgeFee;
    TextView tvMileFee;
    TextView tvStartFee;
    TextView tvBridgeFee;

    LinearLayout llStartDest;
    LinearLayout llCouponDiscount;
    LinearLayout llDealerDiscount;
    /**
     * Dealer phone numbers copied from the dealer info of each successful status reply; null until
     * then, and navigationDial does nothing for an empty value.
     */
    String afterSalePhone;
    String salePhone;
    /**
     * Subscription of the driver-location timer; replaced by getDriverLocation and disposed in
     * onDestroy.
     */
    private Disposable mDisposable;
    /**
     * Model that runs the status poll, kept so onDestroy can unsubscribe it.
     */
    private CommonModelImpl mStatusModel;

    /**
     * Options reused for the driver marker; its icon is set again on every location reply, and its
     * position matters only when the marker is first added.
     */
    MarkerOptions markerOptions = new MarkerOptions();



    @OnClick({R.id.back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }


    /**
     * Intended launch path: it puts the record as a parcelable extra under SERVICE_RECORD_BEAN,
     * and onCreate reads that extra without a null check.
     */
    public static void start(Context context, ServiceHistoryRecordBean serviceHistoryRecordBean) {
        Intent starter = new Intent(context, PickupProgressActivity.class);
        starter.putExtra(SERVICE_RECORD_BEAN, serviceHistoryRecordBean);
        context.startActivity(starter);
    }

    /**
     * Same layout that onCreate passes to setContentView.
     */
    @Override
    public int getLayoutId() {
        return R.layout.activity_pickup_progress;
    }

    @Override
    public void initView() {

    }

    /**
     * A value of 1 means a pick-up order and any other value means drop-off. It must be non-null
     * because every comparison with 1 unboxes it.
     */
    Integer takeTosendType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pickup_progress);
        // Binding must come after setContentView so the annotated fields resolve against the
        // inflated layout.
        ButterKnife.bind(this);
        // Precondition: the intent must carry the record, because the next lines dereference it at
        // once.
        serviceHistoryRecordBean = getIntent().getParcelableExtra(SERVICE_RECORD_BEAN);
        takeTosendNo = serviceHistoryRecordBean.getTakeTosendNo();
        recordId = serviceHistoryRecordBean.getId();
        startPoi = serviceHistoryRecordBean.getStartPoiName();
        endPoi = serviceHistoryRecordBean.getEndPoiName();
        takeTosendType = serviceHistoryRecordBean.getTakeTosendType();
        mPageTitle.setText(takeTosendType == 1 ? "取车服务" : "送车服务");
        // Both order types get the same arrival text, except that pick-up adds a prompt to view
        // the inspection voucher.
        tv_driver_desc.setText(takeTosendType == 1 ? "司机已到达您的取车地址，请查看验车凭证" : "司机已到达您的取车地址");
        mTvStartTime = findViewById(R.id.tv_start_time);
        mTvStartPoi = findViewById(R.id.tv_start_poi);
        mTvEndPoi = findViewById(R.id.tv_end_poi);
        mTvTotalMoney = findViewById(R.id.tv_total_money);
        mTvDriverName5 = findViewById(R.id.tv_driver_name_5);
        mTvDriverName2 = findViewById(R.id.tv_driver_name_2);
        mTvDriverName3 = findViewById(R.id.tv_driver_name_3);
        mTvDriverCount2 = findViewById(R.id.tv_drive_count_2);
        mTvDriverCount3 = findViewById(R.id.tv_drive_count_3);
        mTvDriverCount5 = findViewById(R.id.tv_drive_count_5);
        mTvMobile2 = findViewById(R.id.tv_mobile_2);
        mTvMobile3 = findViewById(R.id.tv_mobile_3);
        mTvMobile5 = findViewById(R.id.tv_mobile_5);
        mTvStar2 = findViewById(R.id.tv_star_2);
        mTvStar3 = findViewById(R.id.tv_star_3);
        mTvStar5 = findViewById(R.id.tv_star_5);
        mIvAvator2 = findViewById(R.id.iv_avatar_2);
        mIvAvator3 = findViewById(R.id.iv_avatar_3);
        mIvAvator5 = findViewById(R.id.iv_avatar_5);
        mTvCheckTicket = findViewById(R.id.tv_check_ticket);
        tvTimeMileage = findViewById(R.id.tv_time_mile);
        tvDealerName = findViewById(R.id.tv_dealer_name);
        tvDealerAddress = findViewById(R.id.tv_dealer_address);
        tvYouhui = findViewById(R.id.tv_youhui_money);
        llMileFee = findViewById(R.id.ll_mile_fee);
        llStartFee = findViewById(R.id.ll_start_fee);
        llBridgeFee = findViewById(R.id.ll_bridge_fee);
        llFee = findViewById(R.id.ll_fee);
        llWaitFee = findViewById(R.id.ll_wait_fee);
        llStartDest = findViewById(R.id.ll_progress_dest_start);
        tvMileFee = findViewById(R.id.tv_mile_fee);
        tvStartFee = findViewById(R.id.tv_start_fee);
        tvBridgeFee = findViewById(R.id.tv_bridge_fee);
        tvFee = findViewById(R.id.tv_fee);
        tvWaitFee = findViewById(R.id.tv_wait_fee);
        tvTotalMoneyEnd = findViewById(R.id.tv_total_money_end);
        llCouponDiscount = findViewById(R.id.ll_coupon_discount);
        tvCouponDiscount = findViewById(R.id.tv_coupon_discount);
        llDealerDiscount = findViewById(R.id.ll_dealer_discount);
        tvDealerDiscount = findViewById(R.id.tv_dealer_discount);
        tvAfterSalePhone = findViewById(R.id.tv_after_sale_phone);
        tvSalePhone = findViewById(R.id.tv_sale_phone);
        tvReservationTime = findViewById(R.id.tv_reservation_time);
        tvTotalMoneyAmount = findViewById(R.id.tv_total_money_amount);
        tvOwnerAmount = findViewById(R.id.tv_owner_amount);

        // The dealer card shows the end point name and address, whatever the order type.
        tvDealerName.setText(serviceHistoryRecordBean.getEndPoiName());
        tvDealerAddress.setText(serviceHistoryRecordBean.getEndPoiAddress());


        // 经销商联系电话
        tvCallDealer.setText(serviceHistoryRecordBean.getServiceBookingDealerName());

        // 设置地址
        mTvStartPoi.setText(startPoi);
        mTvEndPoi.setText(endPoi);

        // Initial step view states: the first three steps 1, the fourth 0 and the last -1. Each
        // status poll later calls setStepStatus with the polled status.
        List<StepBean> stepsBeanList = new ArrayList<>();
        StepBean stepBean0 = new StepBean("待结单", 1);
        StepBean stepBean1 = new StepBean("已接单", 1);
        StepBean stepBean2 = new StepBean("已到达", 1);
        StepBean stepBean3 = new StepBean("开始服务", 0);
        StepBean stepBean4 = new StepBean("结束服务", -1);
        stepsBeanList.add(stepBean0);
        stepsBeanList.add(stepBean1);
        stepsBeanList.add(stepBean2);
        stepsBeanList.add(stepBean3);
        stepsBeanList.add(stepBean4);

        // The same tinted, 3 dp icon is used for completed, default and attention steps, so steps
        // differ only by line and text color.
        Drawable drawable = getDrawable(R.drawable.complted);
        DrawableCompat.setTint(drawable, getColor(R.color.main_bg));

        drawable.setBounds(0, 0, Utils.dpToPx(3), Utils.dpToPx(3));
        mHorizontalStepView
                .setStepViewTexts(stepsBeanList)//总步骤
                .setTextSize(10)
                .setStepsViewIndicatorCompletedLineColor(ContextCompat.getColor(this, android.R.color.white))
                .setStepsViewIndicatorUnCompletedLineColor(ContextCompat.getColor(this, R.color.uncompleted_text_color))
                .setStepViewComplectedTextColor(Color.parseColor("#69727A"))
                .setStepViewUnComplectedTextColor(Color.parseColor("#69727A"))
                .setStepsViewIndicatorCompleteIcon(drawable)
                .setStepsViewIndicatorDefaultIcon(drawable)
                .setStepsViewIndicatorAttentionIcon(drawable);


        // Must run before getMap so the map is created with the saved state.
        mMapView.onCreate(savedInstanceState);
        mAMap = mMapView.getMap();
        mAMap.setMapType(5);
        mAMap.setMinZoomLevel(1.5f);
        // Zoom buttons are hidden; the camera is moved in code by the route fit and the driver
        // location updates.
        mAMap.getUiSettings().setZoomControlsEnabled(false);


        ArrayList<LatLonPoint> latLonPoints = new ArrayList<>();
        LatLonPoint latLonPoint0 = new LatLonPoint(serviceHistoryRecordBean.getStartLat(), serviceHistoryRecordBean.getStartLng());
        latLonPoints.add(latLonPoint0);  // 起始坐标点
        LatLonPoint latLonPoint1 = new LatLonPoint(serviceHistoryRecordBean.getEndLat(), serviceHistoryRecordBean.getEndLng());

        latLonPoints.add(latLonPoint1); // 终点坐标点
        // The query uses only the start and end points, with 0 as the drive mode and no waypoints
        // or avoid areas. The result arrives asynchronously in onDriveRouteSearched.
        RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(
                latLonPoint0, latLonPoint1);
        RouteSearch.DriveRouteQuery query = new RouteSearch.DriveRouteQuery(fromAndTo, 0, null,
                null, "");// 第一个参数表示路径规划的起点和终点，第三个参数表示途经点。
        RouteSearch routeSearch = new RouteSearch(this);
        routeSearch.setRouteSearchListener(this);
        routeSearch.calculateDriveRouteAsyn(query);

        // Starts the status poll; its first tick fires with no delay.
        fetchOrderStatusData(takeTosendNo);

        // 费用预估
        RetrofitManager.getService().estimateFees(AppUtils.getToken(),
                new Course(
                        serviceHistoryRecordBean.getEndLat(),
                                serviceHistoryRecordBean.getEndLng(),
                        serviceHistoryRecordBean.getStartLat(),
                        serviceHistoryRecordBean.getStartLng()
                        )).
                subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseData<FeeDetails>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResponseData<FeeDetails> feeDetailsResponseData) {
                        FeeDetails feeDetails = feeDetailsResponseData.getObj();
                        if (feeDetails == null) {
                            return;
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        String message = e.toString();
                    }

                    @Override
                    public void onComplete() {

                    }
                });

        // 地图中需要的标记图标，创建时可直接使用View，也可以使用Bitmap
        final View beginView = View.inflate(this, R.layout.view_marker, null);
        final View endView = View.inflate(this, R.layout.view_marker, null);
        TextView beginName = (TextView) beginView.findViewById(R.id.tv_name);
        TextView endName = (TextView) endView.findViewById(R.id.tv_name);

        final ImageView iv_logo_end = (ImageView) endView.findViewById(R.id.iv_logo);
        iv_logo_end.setImageResource(R.drawable.end_point);
        beginName.setText(startPoi);
        MarkerOptions startMarkerOptions = new MarkerOptions();
        // An anchor of 0.5, 0.5 centers the bitmap on the coordinate instead of placing its bottom
        // edge there.
        startMarkerOptions
                .position(new LatLng(serviceHistoryRecordBean.getStartLat(), serviceHistoryRecordBean.getStartLng()))
                .icon(BitmapDescriptorFactory.fromBitmap(convertViewToBitmap(beginView)))
                .anchor(0.5f, 0.5f)
                .setFlat(false); // marker不平贴地图
        endName.setText(endPoi);
        // getMap returns the same map held in mAMap; the start marker's info window is opened
        // right away.
        Marker marker = mMapView.getMap().addMarker(startMarkerOptions);
        marker.showInfoWindow();


        MarkerOptions endMarkerOptions = new MarkerOptions();
        endMarkerOptions
                .position(new LatLng(serviceHistoryRecordBean.getEndLat(), serviceHistoryRecordBean.getEndLng()))
                .icon(BitmapDescriptorFactory.fromBitmap(convertViewToBitmap(endView)))
                .anchor(0.5f, 0.5f)
                .setFlat(false);
        mMapView.getMap().addMarker(endMarkerOptions);
        ArrayList<LatLng> latLngs = new ArrayList<>();
        latLngs.add(new LatLng(serviceHistoryRecordBean.getStartLat(), serviceHistoryRecordBean.getStartLng()));
        latLngs.add(new LatLng(serviceHistoryRecordBean.getEndLat(), serviceHistoryRecordBean.getEndLng()));


        // All three driver mobile views dial phoneNumber as it is at click time, so they use the
        // latest driver info; before that arrives the field is null and navigationDial returns.
        mTvMobile2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                navigationDial(v.getContext(), phoneNumber);
            }
        });
        mTvMobile3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                navigationDial(v.getContext(), phoneNumber);
            }
        });
        mTvMobile5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                navigationDial(v.getContext(), phoneNumber);
            }
        });

        // Opens the check-car screen with the literal type "1", whereas checkCar picks its type
        // from takeTosendType.
        mTvCheckTicket.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CheckCarActivity.startAction(PickupProgressActivity.this, "1", takeTosendNo);
            }
        });

        // The sales number is dialled both from this view and from the dealer button below; both
        // read the field at click time.
        tvSalePhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                navigationDial(v.getContext(), salePhone);
            }
        });
        tvAfterSalePhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                navigationDial(v.getContext(), afterSalePhone);
            }
        });


        tvCallDealer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                navigationDial(v.getContext(), salePhone);
            }
        });


        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PickupProgressActivity.this.finish();
            }
        });

        // 根据订单状态，显示预约取车或时间
        String takeTosendStatus = serviceHistoryRecordBean.getTakeTosendStatus();
        //待接单
        if ("0".equals(takeTosendStatus)) {
        } else if ("1".equals(takeTosendStatus)) {
            tvReservationTime.setText("预约取车时间");
        } else if ("3".equals(takeTosendStatus)) {
        } else if ("4".equals(takeTosendStatus)) {
            tvReservationTime.setText("司机接单时间");
            getDriverInfo(takeTosendNo);
            getDriverLocation(takeTosendNo);
        } else if ("5".equals(takeTosendStatus)) {
            tvReservationTime.setText("司机到达时间");
            getDriverInfo(takeTosendNo);
            getDriverLocation(takeTosendNo);
        } else if ("6".equals(takeTosendStatus)) {
            tvReservationTime.setText("开始服务时间");
            getDriverInfo(takeTosendNo);
            getDriverLocation(takeTosendNo);
        } else if ("7".equals(takeTosendStatus)) {
            tvReservationTime.setText("结束服务时间");
        } else if ("8".equals(takeTosendStatus)) {
        }

        // Only the width is used later for padding; the screen size is read once here and not
        // refreshed on rotation.
        final int[] widthAndHeight = getWidthAndHeight(this);
        width = widthAndHeight[0];
        height = widthAndHeight[1];

        // post runs after the first layout pass, so getMeasuredHeight returns the real height; a
        // route fit that lands before this uses 0 padding.
        llStartDest.post(() -> {
            PickupProgressActivity.this.top = llStartDest.getMeasuredHeight();
        });

        mViewFlipper.post(() -> {
            PickupProgressActivity.this.bottom = mViewFlipper.getMeasuredHeight();
        });


    }

    /**
     * Opens the dialer with the number filled in, without placing the call. The new-task flag lets
     * a non-activity context start it, and an empty or null number does nothing.
     */
    public void navigationDial(Context context, String phoneNumber) {
        if (TextUtils.isEmpty(phoneNumber)) return;

        Intent dialIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNumber));
        dialIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(dialIntent);
    }

    public void onFlipper(View view) {
    }

    /**
     * 展开或收起当前页的内容
     *
     * @param view     顶部的箭头
     */
    public void onArrowClicked(View view) {
        int displayedChild = mViewFlipper.getDisplayedChild();
        View childView = getViewBody(displayedChild);

        if (childView.getVisibility() == View.GONE) {
            ImageView img = (ImageView) view;
            img.setImageResource(R.drawable.up);
            childView.setVisibility(View.VISIBLE);
        } else {
            ImageView img = (ImageView) view;
            img.setImageResource(R.drawable.down);
            childView.setVisibility(View.GONE);
        }
        mViewFlipper.postInvalidate();

    }

    /**
     * Maps the page index to the id of its collapsible body: 0 to flipper_item_body, 1 to _5, 2 to
     * _2, 3 to _3, and any other index, including 4, to _4. It searches only inside the current
     * page, so it returns null if that page lacks the id.
     */
    private View getViewBody(int displayedChild) {
        if (displayedChild == 0) {
            return mViewFlipper.getCurrentView().findViewById(R.id.flipper_item_body);
        } else if (displayedChild == 1) {
            return mViewFlipper.getCurrentView().findViewById(R.id.flipper_item_body_5);
        } else if (displayedChild == 2) {
            return mViewFlipper.getCurrentView().findViewById(R.id.flipper_item_body_2);
        } else if (displayedChild == 3) {
            return mViewFlipper.getCurrentView().findViewById(R.id.flipper_item_body_3);
        } else {
            return mViewFlipper.getCurrentView().findViewById(R.id.flipper_item_body_4);
        }
    }

    /**
     * Creates the shared cancel dialog on first use, then shows it for the record's order type;
     * the reason picked in the dialog goes to cancelOrder.
     */
    public void onOrderCancel(View view) {
        if (mCancelOrderDialog == null) {
            mCancelOrderDialog = new CancelOrderDialog(PickupProgressActivity.this);
            mCancelOrderDialog.setListener((reasonType, textContent) -> {
                        cancelOrder(takeTosendNo, reasonType, textContent);
                    }
            );
        }
        mCancelOrderDialog.show(serviceHistoryRecordBean.getTakeTosendType());
    }

    /**
     * Shows or hides the bill detail block and switches the clicked TextView between the up arrow
     * with "收起详情" and the down arrow with "展开详情".
     */
    public void extendsDetails(View view) {
        View billDetails = findViewById(R.id.bill_details);
        if (billDetails.getVisibility() == View.GONE) {
            billDetails.setVisibility(View.VISIBLE);
            TextView tv = (TextView) view;
            tv.setCompoundDrawablesWithIntrinsicBounds(null, null, Utils.getDrawableFromRes(R.drawable.up), null);
            tv.setText("收起详情");
        } else {
            billDetails.setVisibility(View.GONE);
            TextView tv = (TextView) view;
            tv.setCompoundDrawablesWithIntrinsicBounds(null, null, Utils.getDrawableFromRes(R.drawable.down), null);
            tv.setText("展开详情");
        }
    }

    /**
     * Same behaviour as onOrderCancel and the same dialog instance, so a listener set by either
     * method serves both.
     */
    public void cancelOrder2(View view) {
        if (mCancelOrderDialog == null) {
            mCancelOrderDialog = new CancelOrderDialog(PickupProgressActivity.this);
            mCancelOrderDialog.setListener((reasonType, textContent) -> {
                        cancelOrder(takeTosendNo, reasonType, textContent);
                    }
            );
        }
        mCancelOrderDialog.show(serviceHistoryRecordBean.getTakeTosendType());
    }


    /**
     * Pick-up orders open the check-car screen in GET mode and every other order type in SEND
     * mode.
     */
    public void checkCar(View view) {
        CheckCarActivity.startAction(this, takeTosendType == 1 ? CheckCarActivity.CHECK_CAR_TYPE_GET : CheckCarActivity.CHECK_CAR_TYPE_SEND, takeTosendNo);
    }


    private void addRoadLine(List<LatLonPoint> latLonPoints, boolean isInit) {

        List<LatLng> latLngs = new ArrayList<LatLng>();
        for (LatLonPoint point : latLonPoints) {
            latLngs.add(new LatLng(point.getLatitude(), point.getLongitude()));
        }

        ArrayList<BitmapDescriptor> textureList = new ArrayList<BitmapDescriptor>();
        textureList.add(BitmapDescriptorFactory.fromResource(R.drawable.navi_path));
        PolylineOptions polylineOptions = new PolylineOptions().setUseTexture(true)
                .setCustomTexture( //设置线路纹理
                        BitmapDescriptorFactory.fromResource(R.drawable.navi_path))
                .addAll(latLngs)
                .width(35); // 宽度
        if (isInit) {
            mPolyline = mMapView.getMap().addPolyline(polylineOptions);
            mPolylineList.add(mPolyline);
        }

        // The padding depends on the status in the launch record, not on the polled one. For "7",
        // with width 1080 and bottom 600: sides are 1080 / 7 = 154 and the bottom is 660.
        // Otherwise the sides are 154 * 2 = 308 and the bottom is 600; top is the address block
        // height in both cases.
        if (!isInit){
            if("7".equals(serviceHistoryRecordBean.getTakeTosendStatus())){
                animateMove2LatLngBoundsByPoi(mMapView.getMap(), latLngs, width /7, width /7, top  , (int) (bottom * 1.1));
            }else {
                animateMove2LatLngBoundsByPoi(mMapView.getMap(), latLngs, width /7 * 2, width /7 * 2, top  , bottom);
            }
        }

    }

    /**
     * 调整视野覆盖物  按照四个角度适应
     **/
    public void animateMove2LatLngBoundsByPoi(AMap aMap, List<LatLng> latLngList, int paddingLeft, int paddingRight
            , int paddingTop, int paddingBottom) {
        // Moves the camera at once, without animation, so the bounds of the list fit inside the
        // padded rectangle; a null list leaves the camera unchanged.
        if (latLngList == null) return;
        aMap.moveCamera(CameraUpdateFactory.newLatLngBoundsRect(getLatLngBounds(latLngList), paddingLeft, paddingRight
                , paddingTop, paddingBottom));
    }

    /**
     * Builds the smallest bounds that include every point, in list order.
     */
    public LatLngBounds getLatLngBounds(List<LatLng> line) {
        LatLngBounds.Builder b = LatLngBounds.builder();
        for (int i = 0; i < line.size(); i++) {
            b.include(line.get(i));
        }
        return b.build();
    }

    @Override
    public void onBusRouteSearched(BusRouteResult busRouteResult, int i) {

    }

    /**
     * Acts only when errorCode is 1000 and at least one path is returned; the short-circuit keeps
     * result from being dereferenced otherwise. It joins the polylines of every step of the first
     * path in step order and uses them only to fit the camera.
     */
    @Override
    public void onDriveRouteSearched(DriveRouteResult result, int errorCode) {
        if (errorCode == 1000 && !result.getPaths().isEmpty()) {
            final DrivePath drivePath = result.getPaths().get(0);
            List<LatLonPoint> latLngList = new ArrayList<>();
            List<DriveStep> roadList = drivePath.getSteps();
            for (int m = 0; m < roadList.size(); m++) {
                DriveStep tempRoad = roadList.get(m);
                latLngList.addAll(tempRoad.getPolyline());
            }
            addRoadLine(latLngList, false);
        }
    }

    @Override
    public void onRideRouteSearched(RideRouteResult rideRouteResult, int i) {

    }

    @Override
    public void onWalkRouteSearched(WalkRouteResult walkRouteResult, int i) {

    }

    /**
     * Measuring with UNSPECIFIED lets the view take its natural content size, and layout gives it
     * those bounds so the drawing cache can be built. The view is meant to be detached; the
     * returned bitmap is the view's own drawing cache.
     */
    public static Bitmap convertViewToBitmap(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        view.buildDrawingCache();
        Bitmap bitmap = view.getDrawingCache();
        return bitmap;
    }

    /**
     * Polls the order status. interval emits at 0 s and then every 30 s, and flatMap subscribes to
     * the same request observable again on each tick, so every tick issues a new request. The raw
     * Function cast works around the wildcard return type. The model is kept in mStatusModel so
     * onDestroy can stop the poll.
     */
    private void fetchOrderStatusData(String takeTosendNo) {
        RequestBean requestBean = new RequestBean();
        requestBean.addParams("userId", AppUtils.getUserId());
        requestBean.addParams("takeTosendNo", takeTosendNo);

        CommonModelImpl commonModel = new CommonModelImpl();
        mStatusModel = commonModel;
        Observable<ResponseData<OrderStatus>> observable = RetrofitManager.getService().getOrderStatus(JLRApplication.getToken(), requestBean.getParam());
        // 每30秒轮询一次订单状态
        Function<Long, ObservableSource<?>> pollFunction = new Function<Long, ObservableSource<?>>() {

            @Override
            @NonNull
            public ObservableSource<?> apply(@NonNull Long aLong) throws Exception {
                return observable;
            }
        };
        commonModel.getDataFromHttp(
                Observable.interval(0, 30, TimeUnit.SECONDS).flatMap((Function) pollFunction),
                new IBaseRequestCallBack<OrderStatus>() {
                    @Override
                    public void beforeRequest() {
                    }

                    // Any reply whose code is not 1 is ignored, leaving the screen as the previous
                    // reply set it. A code-1 reply must carry a non-null order status, because it
                    // is used without a check.
                    @Override
                    public void requestSuccess(ResponseData<OrderStatus> response, String id) {
                        System.out.println(response);
                        if (response.getCode() != 1) {
                            return;
                        }
                        OrderStatus orderStatus = response.getObj();
                        OrderStatus.DealerInfo dealerInfo = orderStatus.getDealerInfo();
                        if (dealerInfo != null) {
                            afterSalePhone = dealerInfo.getLrAftersalesTel();
                            salePhone = dealerInfo.getLrSalesTel();
                        }

                        // 服务单状态推进
                        String status = orderStatus.getStatus();

                        // The full price is shown struck through, next to the owner's amount; both
                        // are formatted by toBigDecimal, so a missing value shows as 0.
                        tvTotalMoneyAmount.setText(getString(R.string.total_money_amount, String.valueOf(toBigDecimal(orderStatus.getTotalMoney()))));
                        tvTotalMoneyAmount.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

                        tvOwnerAmount.setText(" ¥ " + String.valueOf(toBigDecimal(orderStatus.ownerAmount)));


                        // Status to page: "0" and "1" show page 0 with the first timestamp, and
                        // "2" and "3" leave the page as it is. "4", "5" and "6" show pages 1, 2
                        // and 3, and "7" shows page 4; "5" also shows the voucher link only for
                        // pick-up orders. Statuses "7" and "8" stop the poll.
                        if ("0".equals(status)) {  // 等待接单
                            mViewFlipper.setDisplayedChild(0);
                            mTvStartTime.setText(orderStatus.getState1Time());
                        } else if ("1".equals(status)) {
                            mViewFlipper.setDisplayedChild(0);
                            mTvStartTime.setText(orderStatus.getState1Time());
                        } else if ("2".equals(status)) {
                        } else if ("3".equals(status)) {
                        } else if ("4".equals(status)) { // 司机接单
                            mViewFlipper.setDisplayedChild(1);
                            mTvStartTime.setText(orderStatus.getState4Time());
                        } else if ("5".equals(status)) { // 司机已到达
                            mViewFlipper.setDisplayedChild(2);
                            mTvStartTime.setText(orderStatus.getState5Time());
                            mTvCheckTicket.setVisibility(takeTosendType == 1 ? View.VISIBLE : View.GONE);
                        } else if ("6".equals(status)) { // 开始服务
                            mViewFlipper.setDisplayedChild(3);
                            mTvStartTime.setText(orderStatus.getState6Time());
                        } else if ("7".equals(status)) { // 服务结束
                            // Unsubscribing stops any further ticks, so this branch's one-time
                            // fetches are not repeated every 30 seconds.
                            commonModel.onUnsubscribe();
                            mViewFlipper.setDisplayedChild(4);

                            // Pick-up orders show the sales info block and drop-off orders show
                            // the call-dealer button, never both.
                            laySaleInfo.setVisibility(takeTosendType == 1 ? View.VISIBLE : View.GONE);
                            tvCallDealer.setVisibility(takeTosendType != 1 ? View.VISIBLE : View.GONE);
                            mTvStartTime.setText(orderStatus.getState7Time());
                            String ownerAmount = orderStatus.ownerAmount;
                            String totalMoney = orderStatus.totalMoney;
                            tvTotalMoneyEnd.setText(getString(R.string.total_money_end, String.valueOf(toBigDecimal(ownerAmount))));
                            // The discount is total minus owner amount, both rounded to two
                            // decimals first. For example, total "120" and owner "100.5" give
                            // 120.00 - 100.50 = 19.50. The color span then covers characters 3 to
                            // 3 + 5 = 8, which assumes the formatted string puts the amount at
                            // character 3.
                            BigDecimal subtract = toBigDecimal(totalMoney).subtract(toBigDecimal(ownerAmount));
                            String youhuiStr = getString(R.string.youhui_text, "" + subtract);
                            setTextColor(tvYouhui, youhuiStr, ContextCompat.getColor(PickupProgressActivity.this, R.color.jl_text), 3, ("" + subtract).length() + 3);
                            String couponTotalMoney = orderStatus.couponTotalMoney;
                            String dealerAmount = orderStatus.dealerAmount;

                            // 经销商立减
                            tvDealerDiscount.setText(""+String.valueOf(toBigDecimal(dealerAmount)));
                            // 优惠卷
                            tvCouponDiscount.setText(""+String.valueOf(toBigDecimal(couponTotalMoney)));

                            // On completion, fetches the driven track (drawn as a line), the bill
                            // breakdown and the driver card, and restarts location polling.
                            getOrderDetail(takeTosendNo);
                            getBillDetail(takeTosendNo);
                            getDriverInfo(takeTosendNo);
                            getDriverLocation(takeTosendNo);
                        } else if ("8".equals(status)) { // 停止轮询

                            commonModel.onUnsubscribe();
                        }

                        // Runs for every code-1 reply, including the statuses that change no page,
                        // so the step view and its five dates always follow the latest status.
                        mHorizontalStepView.setStepStatus(status);
                        mHorizontalStepView.setDateVisibility(View.VISIBLE);
                        mHorizontalStepView.setDate(orderStatus.getState1Time(),
                                orderStatus.getState4Time(),
                                orderStatus.getState5Time(),
                                orderStatus.getState6Time(),
                                orderStatus.getState7Time()
                        );

                    }

                    @Override
                    public void requestError(Throwable throwable, String id) {
                    }

                    @Override
                    public void requestComplete() {
                    }
                },
                "getOrderStatus",
                true
        );
    }


    /**
     * 服务单取消接口
     */
    private void cancelOrder(String takeTosendNo, int reasonType, String reason) {
        RequestBean requestBean = new RequestBean();
        requestBean.addParams("userId", AppUtils.getUserId());
        requestBean.addParams("appType", "APP01");
        requestBean.addParams("id", recordId);
        requestBean.addParams("reasonType", reasonType);
        requestBean.addParams("reason", reason);
        requestBean.addParams("name", AppUtils.getRealName());
        CommonModelImpl commonModel = new CommonModelImpl();
        Observable<ResponseData<Boolean>> observable = RetrofitManager.getService().cancelOrder(JLRApplication.getToken(), requestBean.getParam());
        commonModel.getDataFromHttp(observable, new IBaseRequestCallBack<Boolean>() {
            @Override
            public void beforeRequest() {
            }

            @Override
            public void requestSuccess(ResponseData<Boolean> response, String id) {
                if (response.getCode() != 1) {
                    return;
                }
                EventBus.getDefault().post(response);

                // For pick-up, the result screen's first place is the end point and the later one
                // the start point; drop-off swaps them, and the service label follows the same
                // flag.
                boolean pickCar = takeTosendType == 1;
                BookingResultActivity.openActivity(PickupProgressActivity.this,
                        pickCar ? serviceHistoryRecordBean.getEndPoiName() : serviceHistoryRecordBean.getStartPoiName(),
                        pickCar ? serviceHistoryRecordBean.getEndPoiAddress() : serviceHistoryRecordBean.getStartPoiAddress(),
                        pickCar ? "取车" : "送车",
                        recordId,
                        serviceHistoryRecordBean.getGoDateTime(),
                        pickCar ? serviceHistoryRecordBean.getStartPoiName() : serviceHistoryRecordBean.getEndPoiName(),
                        ServiceBookingHistoryFragment.getBookingNameByType(serviceHistoryRecordBean.getBookingType()),
                        "cancel"
                );
                // The dialog is never null here, because cancelOrder is called only from the
                // dialog's own listener.
                mCancelOrderDialog.dismiss();
                finish();
            }

            @Override
            public void requestComplete() {
            }

            @Override
            public void requestError(Throwable throwable, String id) {
            }
        }, "cancelOrder", true);
    }

    /**
     * Loads the driver card once and fills all three copies of it. It also stores the mobile
     * number in phoneNumber for the dial listeners. A reply whose code is not 1 leaves the cards
     * untouched.
     */
    private void getDriverInfo(String takeTosendNo) {

        RequestBean requestBean = new RequestBean();
        requestBean.addParams("userId", AppUtils.getUserId());
        requestBean.addParams("takeTosendNo", takeTosendNo);
        CommonModelImpl commonModel = new CommonModelImpl();
        Observable<ResponseData<DriverInfo>> observable = RetrofitManager.getService().getDriverInfo(JLRApplication.getToken(), requestBean.getParam());
        commonModel.getDataFromHttp(observable, new IBaseRequestCallBack<DriverInfo>() {
            @Override
            public void beforeRequest() {
            }

            @Override
            public void requestSuccess(ResponseData<DriverInfo> response, String id) {
                System.out.println(response);
                if (response.getCode() != 1) {
                    return;
                }
                DriverInfo obj = response.getObj();

                // 司机姓名
                String driverName = obj.getDriverName();
                // 驾龄
                obj.getDriveingAge();
                // 司机电话
                String driverCall = obj.getMob();
                // 头像
                String avatar = obj.getHeadThumbUrl();
                //代驾次数
                int drivingCount = obj.getDrivingCount();
                // 星级
                double starLever = obj.getStarLever();

                // From here on, the three mobile views dial this number.
                phoneNumber = driverCall;

                mTvDriverName2.setText(driverName);
                mTvDriverName3.setText(driverName);
                mTvDriverName5.setText(driverName);

                mTvDriverCount2.setText("代驾" + drivingCount + "次");
                mTvDriverCount3.setText("代驾" + drivingCount + "次");
                mTvDriverCount5.setText("代驾" + drivingCount + "次");

                mTvMobile2.setText(driverCall);
                mTvMobile3.setText(driverCall);
                mTvMobile5.setText(driverCall);

                // The star rating is a double shown with Java's default formatting, so 4.5 shows
                // "4.5" and 5 shows "5.0".
                mTvStar2.setText(starLever + "");
                mTvStar3.setText(starLever + "");
                mTvStar5.setText(starLever + "");
                // Stops before the Glide loads if the activity is finishing or destroyed, since
                // the reply can arrive after the user has left.
                if (isDestroy(PickupProgressActivity.this)) return;
                Glide.with(PickupProgressActivity.this).load(avatar).placeholder(R.drawable.avator_circle).into(mIvAvator2);
                Glide.with(PickupProgressActivity.this).load(avatar).placeholder(R.drawable.avator_circle).into(mIvAvator3);
                Glide.with(PickupProgressActivity.this).load(avatar).placeholder(R.drawable.avator_circle).into(mIvAvator5);
            }

            @Override
            public void requestComplete() {
            }

            @Override
            public void requestError(Throwable throwable, String id) {
            }
        }, "getDriverInfo", true);
    }

    /**
     * Makes one location request and uses only the first position in the reply. An empty or
     * missing position list, or a zero latitude or longitude, changes nothing on the map.
     */
    public void getDriverLocationData(String takeTosendNo) {

        RequestBean requestBean = new RequestBean();
        requestBean.addParams("userId", AppUtils.getUserId());
        requestBean.addParams("takeTosendNo", takeTosendNo);
        CommonModelImpl commonModel = new CommonModelImpl();
        Observable<ResponseData<DriverLocation>> observable = RetrofitManager.getService().queryDriverLocation(JLRApplication.getToken(), requestBean.getParam());
        commonModel.getDataFromHttp(observable, new IBaseRequestCallBack<DriverLocation>() {
            @Override
            public void beforeRequest() {
            }

            @Override
            public void requestSuccess(ResponseData<DriverLocation> response, String id) {
                System.out.println(response);
                if (response.getCode() != 1) {
                    return;
                }
                DriverLocation driverLocation = response.getObj();
                if (driverLocation.getPositions() == null || driverLocation.getPositions().isEmpty()) {
                    return;
                }
                DriverLocation.Position position = driverLocation.getPositions().get(0);

                markerOptions
                        .icon(BitmapDescriptorFactory.fromResource(R.drawable.driver_location));// 设置更新后的图片

                // A value of 0 in either coordinate is treated as no fix, so the marker and camera
                // stay where they are.
                if (position.getLat() != 0 && position.getLng() != 0) {
                    double lat = position.getLat();
                    double lng = position.getLng();
                    // Recenters on the driver while keeping the user's current zoom level.
                    CameraUpdate cu = CameraUpdateFactory.newLatLngZoom(new LatLng(lat, lng), mAMap.getCameraPosition().zoom);
                    mAMap.animateCamera(cu);
                    // The marker is added once and then only moved, so repeated replies never
                    // stack markers.
                    if (driverMarker == null) {
                        markerOptions.position(new LatLng(lat, lng));// 设置更新后的位置
                        driverMarker = mMapView.getMap().addMarker(markerOptions);
                    } else {
                        driverMarker.setPosition(new LatLng(lat, lng));
                    }

                    driverMarker.setFlat(false);
                    driverMarker.setAnchor(0.5f, 0.5f);

                }
            }

            @Override
            public void requestComplete() {
            }

            @Override
            public void requestError(Throwable throwable, String id) {
            }
        }, "getDriverLocation", true);
    }

    /**
     * Stops the status poll and the location timer so neither calls back into a destroyed
     * activity, and releases the map.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mStatusModel != null) {
            mStatusModel.onUnsubscribe();
        }
        mMapView.onDestroy();
        if (mDisposable != null) {
            mDisposable.dispose();
            mDisposable = null;
        }
    }

    /**
     * Starts a timer that requests the driver location at once and then every 30 seconds. The
     * ticks are observed on the main thread, so each request starts there.
     */
    private void getDriverLocation(String takeTosendNo) {
        // 停止已有的轮询，避免重复订阅
        if (mDisposable != null) {
            mDisposable.dispose();
        }
        mDisposable = Observable.interval(0, 30, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(@NonNull Long aLong) throws Exception {
                        getDriverLocationData(takeTosendNo);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                    }
                });
    }

    /**
     * Loads the bill of a finished order, fills the time and distance line, and shows one row for
     * each known fee type. A reply whose code is not 1 leaves the bill section as it is.
     */
    private void getBillDetail(String takeTosendNo) {

        RequestBean requestBean = new RequestBean();
        requestBean.addParams("userId", AppUtils.getUserId());
        requestBean.addParams("takeTosendNo", takeTosendNo);
        CommonModelImpl commonModel = new CommonModelImpl();
        Observable<ResponseData<BillDetail>> observable = RetrofitManager.getService().getBillDetail(JLRApplication.getToken(), requestBean.getParam());
        commonModel.getDataFromHttp(observable, new IBaseRequestCallBack<BillDetail>() {
            @Override
            public void beforeRequest() {
            }

            @Override
            public void requestSuccess(ResponseData<BillDetail> response, String id) {
                System.out.println(response);
                if (response.getCode() != 1) {
                    return;
                }

                BillDetail obj = response.getObj();
                // 行驶时间
                int driveTime = obj.getDriveTime();

                // 显示费用详情
                double v = (1.0 * obj.getMileage()) / 1000;
                // Drive time is divided by 60 and rounded half-up to two decimals: 95 gives
                // 1.58333... and shows as 1.58.
                BigDecimal time = new BigDecimal(driveTime * 1.0 / 60).setScale(2, BigDecimal.ROUND_HALF_UP);

                tvTimeMileage.setText(getString(R.string.time_mile, time + "", String.format("%.1f", v)));
                List<FeeItem> feeItems = obj.getFeeItems();
                // 加费，等待费，...
                for (FeeItem feeItem : feeItems) {
                    int type = feeItem.getType();

                    if (type == 1) {
                        llFee.setVisibility(View.VISIBLE);
                        tvFee.setText(feeItem.getMoney());
                    } else if (type == 2) {
                        llWaitFee.setVisibility(View.VISIBLE);
                        tvWaitFee.setText(feeItem.getMoney());
                    } else if (type == 3) {
                        llStartFee.setVisibility(View.VISIBLE);
                        tvStartFee.setText(feeItem.getMoney());
                    } else if (type == 4) {
                        llMileFee.setVisibility(View.VISIBLE);
                        tvMileFee.setText(feeItem.getMoney());
                    } else if (type == 5) {
                        llBridgeFee.setVisibility(View.VISIBLE);
                        tvBridgeFee.setText(feeItem.getMoney());
                    }


                }

                String yingshui = obj.getShouldPayFee();
                String daijinquan = obj.getVoucherAmount();
                String total1 = obj.getTotalMoney();

                BigDecimal voulist = toBigDecimal(total1).subtract(toBigDecimal(yingshui)).subtract(toBigDecimal(daijinquan));
                BigDecimal subtract = toBigDecimal(total1).subtract(toBigDecimal(yingshui));
                String youhuiStr = getString(R.string.youhui_text, "" + subtract);
            }

            @Override
            public void requestComplete() {
            }

            @Override
            public void requestError(Throwable throwable, String id) {
            }
        }, "getBillDetail", true);
    }

    /**
     * Loads the track the driver actually drove and draws it as the textured line, without moving
     * the camera. A null road list draws nothing.
     */
    private void getOrderDetail(String takeTosendNo) {
        RequestBean requestBean = new RequestBean();
        requestBean.addParams("userId", AppUtils.getUserId());
        requestBean.addParams("takeTosendNo", takeTosendNo);
        CommonModelImpl commonModel = new CommonModelImpl();
        Observable<ResponseData<BillDetail>> observable = RetrofitManager.getService().getOrderDetail(JLRApplication.getToken(), requestBean.getParam());
        commonModel.getDataFromHttp(observable, new IBaseRequestCallBack<BillDetail>() {
            @Override
            public void beforeRequest() {
            }

            @Override
            public void requestSuccess(ResponseData<BillDetail> response, String id) {
                System.out.println(response);
                if (response.getCode() != 1) {
                    return;
                }

                BillDetail obj = response.getObj();
                List<DrivingRoad> drivingRoads = obj.getDrivingRoads();
                if (drivingRoads == null) {
                    return;
                }
                List<LatLonPoint> latLngList = new ArrayList<>();
                for (DrivingRoad road : drivingRoads) {
                    String lat = road.getLat();
                    String lng = road.getLng();
                    // A point whose coordinates fail to parse is skipped, so one bad entry does
                    // not drop the rest of the line.
                    try {
                        LatLonPoint latLonPoint = new LatLonPoint(Double.parseDouble(lat), Double.parseDouble(lng));
                        latLngList.add(latLonPoint);
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                }
                addRoadLine(latLngList,true);
            }

            @Override
            public void requestComplete() {
            }

            @Override
            public void requestError(Throwable throwable, String id) {
            }
        }, "getOrderDetail", true);
    }

    /**
     * Treats a null, finishing, or (on API 17 and above) destroyed activity as gone; below API 17
     * only the null and finishing checks apply.
     */
    public boolean isDestroy(FragmentActivity mActivity) {
        if (mActivity == null || mActivity.isFinishing() ||
                (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && mActivity.isDestroyed())) {
            return true;
        } else {
            return false;
        }
    }


    /**
     * colorResId is applied directly as an ARGB color, and the one caller passes a color already
     * resolved with ContextCompat.getColor. The start and end values must fall inside the text
     * length, or setSpan throws.
     */
    public void setTextColor(TextView textView, String text, int colorResId, int start, int end) {
        SpannableString ss = new SpannableString(text);
        ForegroundColorSpan span = new ForegroundColorSpan(colorResId);
        ss.setSpan(span, start, end,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(ss);
    }

    /**
     * Turns an amount string into a BigDecimal rounded half-up to two decimals, so "12.345" gives
     * 12.35. A null or unparseable string gives 0 at scale 0, which prints "0" rather than "0.00".
     */
    private BigDecimal toBigDecimal(String string) {
        if (string == null) {
            return new BigDecimal(0);
        }
        try {
            return new BigDecimal(string).setScale(2, BigDecimal.ROUND_HALF_UP);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return new BigDecimal(0);
    }

    /**
     * 得到activity的宽高
     *
     * @param activity
     * @return
     */
    public int[] getWidthAndHeight(Activity activity) {
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);// 获取分辨率
        int width = dm.widthPixels; // 宽
        int height = dm.heightPixels; //高
        return new int[]{width, height};
    }

}
