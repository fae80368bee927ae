/*
 * Drives a vehicle service booking form: it shows the selected car, loads booking defaults and two
 * coupon lists through VehicleServerPresenter, lets the user pick a service type, dealer, time and
 * optional pickup, and submits the booking. The presenter answers through the VehicleServerView
 * callbacks, which fill shared fields such as vin, the dealer fields, bookingDate, bookingTime and
 * mPickupData that submit later reads. onCreate registers with EventBus, starts both coupon
 * queries and posts a delayed message that requests the booking details, which loadDataSuccess
 * then applies. The map, pickup and coupon screens return through onActivityResult, and each
 * change re-runs isSubmit so the submit button is enabled only when the required fields are
 * filled.
 */
package com.capgemini.app.ui.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.com.obnoro.service_booking.BookingResultActivity;
import cn.com.obnoro.service_booking.PickupActivity;
import cn.com.obnoro.service_booking.ServiceBookingHistoryFragment;
import cn.com.obnoro.service_booking.ServiceHistoryActivity;
import cn.com.obnoro.service_booking.biz.bean.PickupData;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.capgemini.app.base.BaseActivity;
import com.capgemini.app.bean.CarBean;
import com.capgemini.app.bean.CouponBean;
import com.capgemini.app.bean.CouponUserListBean;
import com.capgemini.app.bean.EventBusMsg_BindCarSucess;
import com.capgemini.app.bean.MapListBean;
import com.capgemini.app.bean.MyInfoBean;
import com.capgemini.app.bean.ServiceBean;
import com.capgemini.app.bean.ServiceBookBean;
import com.capgemini.app.presenter.VehicleServerPresenter;
import com.capgemini.app.ui.adatper.CouponAdapter;
import com.capgemini.app.ui.adatper.CouponUserListItemAdapter;
import com.capgemini.app.util.DateUtil;
import com.capgemini.app.util.EditInputFilterUtil;
import com.capgemini.app.view.VehicleServerView;
import com.bellatra.lrapp.R;
import com.bellatra.lrapp.R2;
import com.bellatra.lrapp.Config;
import com.bellatra.lrapp.JLRApplication;
import com.bellatra.lrapp.dialog.CommomDialog;
import com.bellatra.lrapp.helpService.evhc.popupwindow.AddCarPoppupWindow;
import com.bellatra.lrapp.utils.AnimationUtil;
import com.bellatra.lrapp.utils.AppUtils;
import com.bellatra.lrapp.utils.PermissionUtils;
import com.bellatra.lrapp.utils.PhoneUtils;
import com.bellatra.lrapp.utils.PickerUtils;
import com.bellatra.lrapp.utils.SPUtils;
import com.bellatra.lrapp.utils.ToastUtils;
import com.tortavo.base.bean.RequestBean;
import com.yanzhenjie.recyclerview.OnItemClickListener;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class VehicleBookingActivity extends BaseActivity implements VehicleServerView {

    @BindView(R2.id.tv_car_type)
    TextView tvCarType;
    @BindView(R2.id.tv_car_num)
    TextView tvCarNum;
    @BindView(R2.id.tv_type)
    TextView tvType;
    @BindView(R2.id.btn_vehicle)
    Button btnVehicle;
    @BindView(R2.id.title)
    TextView title;
    @BindView(R2.id.title_right)
    TextView titleRight;
    @BindView(R2.id.et_name)
    EditText etName;
    @BindView(R2.id.et_phone)
    EditText etPhone;
    @BindView(R2.id.tv_time)
    TextView tvTime;
    @BindView(R2.id.tv_4s_name)
    TextView tv4sName;
    @BindView(R2.id.tv_4s_address)
    TextView tv4sAddress;
    @BindView(R2.id.et_remark)
    EditText etRemark;
    @BindView(R2.id.tv_car_change)
    TextView mTvCarChange;
    @BindView(R2.id.iv_car)
    ImageView mIvCar;
    @BindView(R2.id.tv_red_round)
    TextView mTvRedRound;
    @BindView(R2.id.tv_service_name)
    TextView mTvServiceName;
    @BindView(R2.id.tv_door)
    TextView tvDoor;
    @BindView(R2.id.pick_up_car)
    RelativeLayout pickUpCar;
    /**
     * Lists the user's coupons that pass the dealer and time filter in getMyCouponListResult.
     */
    @BindView(2131494171)
    SwipeRecyclerView recyclerView;
    @BindView(2131494714)
    TextView tvCouponName;
    @BindView(2131494713)
    TextView tvCouponTime;
    /**
     * Shown once a coupon is picked through the COUPON result, and hidden again when the car
     * changes.
     */
    @BindView(2131494225)
    RelativeLayout llCouponInfo;

    VehicleServerPresenter vehicleServerPresenter;
    CouponUserListItemAdapter mAdapter;
    List<ServiceBookBean.ServiceTypeBean> list;
    /**
     * Car list from the application, read by setCarTitle; defaultIndex indexes its data list.
     */
    CarBean.CarBeanBig cars;
    /**
     * Shared form state: vin comes from setCarTitle or the car picker, bookingDate and bookingTime
     * from the time picker or pickup data, the dealer fields from booking details, the map or
     * pickup data, and campaignCode and campaignId from the coupon result; submit reads them all.
     */
    String vin,customerName,phone,bookingTime,bookingDate,bookingType,dealerName,dealeraddress
            ,takeAddress,takeTime,takeRess,tel,takeAdd,aaa,campaignCode,campaignId,serviceBookingDealerCode;
    RequestBean requestBean;
    /**
     * Dealer coordinates, sent as the trip end point in submit and handed to the pickup screen.
     */
    private double endLat,endLng;
    @BindView(R2.id.rl_name_address)
    RelativeLayout rlNameAddress;
    @BindView(R2.id.rl_time)
    RelativeLayout rlTime;
    /**
     * Lists the coupons from getCouponList that pass the time filter in getCouponListResult.
     */
    @BindView(2131494173)
    SwipeRecyclerView recyclerViewBusiess;
    CouponAdapter manufacturerCouponItemAdapter;

    /**
     * Request codes passed to AnimationUtil.openActivity and matched in onActivityResult.
     */
    private final int GETMAPINFO=11;
    private final int CARD=13;
    private final int DOOR=12;
    private final int COUPON=14;
    /**
     * Index into cars.getData(); initView reads it from the intent, but setCarTitle overwrites it
     * with the application's selected index.
     */
    int defaultIndex=0;
    /**
     * Filtered lists whose positions the two item click listeners index, so they must match what
     * each adapter shows.
     */
    List<CouponUserListBean> filterData = new ArrayList<>();
    List<CouponBean.DataBean> filterList = new ArrayList<>();

    /**
     * Parses picked times and coupon dates in the form yyyy-MM-dd HH:mm:ss; a picked time gets its
     * seconds by appending :00.
     */
    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    /**
     * Pickup details from the intent or the pickup screen; when set, its values override the
     * booking defaults and submit adds its trip data.
     */
    private PickupData mPickupData;

    /**
     * The EventBus registration here is matched by unregister in onDestroy. The presenter is added
     * as a lifecycle observer so it follows this activity's lifecycle.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        vehicleServerPresenter=new VehicleServerPresenter(this);
        getLifecycle().addObserver(vehicleServerPresenter);
        initRecycler();
        filterCoupon();
        // The coupon list is queried with the selected car's VIN set by setCarTitle; switching
        // cars later queries again with the chosen VIN.
        getCouponList(vin);

        // Message 1 makes the handler call getDitdicList one second later, which requests the
        // booking details that loadDataSuccess uses to fill the form.
        handler.sendEmptyMessageDelayed(1,1000);
    }

    /**
     * Sets up both coupon lists with the stacking layout manager, and gives each an item click
     * that opens a detail screen for the tapped coupon.
     */
    private void initRecycler(){
        //商家优惠券列表
        manufacturerCouponItemAdapter = new CouponAdapter(activity);
        recyclerViewBusiess.setLayoutManager(new VehicleBookingActivity.MyLinearLayoutManager(activity));
        recyclerViewBusiess.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(activity,MyCouponDetailActivity.class);
                // The position indexes filterList, the list last given to this adapter in
                // getCouponListResult.
                intent.putExtra("CouponBean",filterList.get(position));
                AnimationUtil.openActivity(activity,intent);
            }
        });
        recyclerViewBusiess.setAdapter(manufacturerCouponItemAdapter);
        //用户优惠券列表
        mAdapter = new CouponUserListItemAdapter(activity);
        recyclerView.setLayoutManager(new VehicleBookingActivity.MyLinearLayoutManager(activity));
        recyclerView.setOnItemClickListener(new com.yanzhenjie.recyclerview.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int i) {
                Intent intent = new Intent(activity, CouponDetailsActivity.class);
                CouponUserListBean couponUserListBean = filterData.get(i);
                intent.putExtra("couponId",""+couponUserListBean.getCouponId());
                // Dealer code and name come from the first applicable merchant, so an empty
                // merchant list throws IndexOutOfBoundsException here.
                intent.putExtra("dealerCode",couponUserListBean.getCouponApplicableMerList().get(0).getDealerCode());
                intent.putExtra("status","1");
                intent.putExtra("instanceNo", couponUserListBean.getInstanceNo());
                intent.putExtra("name", couponUserListBean.getCouponApplicableMerList().get(0).getDealerName());
                // The validity text is the begin and end times, each formatted as yyyy-MM-dd,
                // joined by 至.
                intent.putExtra("cardTime", DateUtil.transferLongToDate("yyyy-MM-dd",couponUserListBean.getBeginTime())+" 至 "+DateUtil.transferLongToDate("yyyy-MM-dd",couponUserListBean.getEndTime()));
                AnimationUtil.openActivity(activity,intent);
            }
        });
        recyclerView.setAdapter(mAdapter);
    }

    /**
     * Lays out every item at once, stacked top to bottom, so the list binds and places all its
     * rows rather than only the visible ones.
     */
    class MyLinearLayoutManager extends LinearLayoutManager {

        public MyLinearLayoutManager(Context context) {
            super(context);
        }

        public MyLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
            super(context, orientation, reverseLayout);
        }

        public MyLinearLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
            super(context, attrs, defStyleAttr, defStyleRes);
        }
        /**
         * Sum of the decorated heights of the items laid out so far, which is the top edge of the
         * next item.
         */
        int totalHeight = 0;
        @Override
        public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
            // The parent's layout runs first; its views are then scrapped so that
            // calculateChildrenSite can re-add and position every item itself.
            super.onLayoutChildren(recycler, state);
            detachAndScrapAttachedViews(recycler);
            calculateChildrenSite(recycler);
        }
        /**
         * Each item is measured with its margins and placed at x 0 with its decorated width, from
         * totalHeight down by its height. Example: items of 120 and 80 pixels go to 0–120 and
         * 120–200, leaving totalHeight at 200.
         */
        private void calculateChildrenSite(RecyclerView.Recycler recycler) {
            totalHeight = 0;
            // getViewForPosition is called for every position, so all items are bound on each
            // layout pass.
            for (int i = 0; i < getItemCount(); i++) {
                View view = recycler.getViewForPosition(i);

                addView(view);
                //再从缓存中把view取出来，只是做个测量和布局；
                measureChildWithMargins(view, 0, 0);

                int width= getDecoratedMeasuredWidth(view);
                int height = getDecoratedMeasuredHeight(view);

                Rect outRect = new Rect();
                calculateItemDecorationsForChild(view, outRect);
                //目的是在布局所有ItemView的时候，将item垂直堆叠在一起了
                layoutDecorated(view, 0, totalHeight, width,totalHeight + height);
                //每加载一个item，都需要累加布局的高度。
                totalHeight += height;
            }

        }
    }

    /**
     * Sent after a car is bound on another screen; reloads the car list and the selected car into
     * the title views.
     */
    @Subscribe
    public void onEventMainThread(EventBusMsg_BindCarSucess msg) {
        Log.e("xxx","VehicleBookingActivity EventBusMsg_BindCarSucess");
        setCarTitle();
    }

    /**
     * Reads the car index and pickup data passed by the caller, wires the text watchers, fills the
     * car title and remarks, and blocks emoji in the name field.
     */
    @Override
    public void initView() {
        title.setText("预约服务");
        titleRight.setText("历史记录");
        defaultIndex = getIntent().getIntExtra("carIndex",0);
        mPickupData = (PickupData) getIntent().getSerializableExtra("pickupData");
        initData();
        setCarTitle();
        setRemarksData();
        etName.setFilters(new InputFilter[]{new EditInputFilterUtil.EmojiInputFilter()});

        // tvDoor showing 是 is what submit and submitResult check to choose the pickup path.
        if (mPickupData != null){
            tvDoor.setText("是");
        }
    }

    /**
     * Both watchers re-check the form after each edit so the submit button tracks the name and
     * phone fields; temp is only recorded.
     */
    private void initData(){
        etName.addTextChangedListener(new TextWatcher() {

            private CharSequence temp;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                temp = s;
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                isSubmit();
            }
        });

        etPhone.addTextChangedListener(new TextWatcher() {

            private CharSequence temp;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                temp = s;
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                isSubmit();
            }
        });
    }

    /**
     * 将传入的车辆健康报告问题项填入备注
     */
    private void setRemarksData(){
        // Each passed item becomes one numbered line. Example: items A and B give 车辆健康报告-问题项1:A
        // and 车辆健康报告-问题项2:B, each ended by a newline. With no items the remark field is left as it
        // is.
        List<String> listRemarks = new ArrayList<>();
        listRemarks = getIntent().getStringArrayListExtra("listRemarks");
        String remarks = "";
        if (listRemarks != null && listRemarks.size()>0){
            for (int i = 0 ; i < listRemarks.size() ; i ++){
                int j = i+1;
                remarks = remarks+"车辆健康报告-问题项"+j+":"+listRemarks.get(i) + "\n";
            }
            etRemark.setText(remarks);
        }
    }

    /**
     * Returns early without touching vin when the application has no car list. The change link is
     * shown only when there is more than one car. AppUtils.setTitleCarInfo is given the chosen car
     * and the title views and returns the VIN, which coupon, booking-detail and submit requests
     * use; defaultIndex must be within the list size.
     */
    private void setCarTitle(){
        cars= JLRApplication.getInstance().getCars();
        defaultIndex= JLRApplication.getInstance().getSelectedCarIndex();
        if (cars == null) return;
        if (cars.getData().size() >1){
            mTvCarChange.setVisibility(View.VISIBLE);
        }else {
            mTvCarChange.setVisibility(View.GONE);
        }
        vin= AppUtils.setTitleCarInfo(cars.getData().get(defaultIndex),activity,tvCarType,tvCarNum,mIvCar);
    }
    @Override
    public int getLayoutId() {
        return R.layout.activity_vehicle;
    }

    /**
     * Fills the form from booking details. The first service type is preselected, so the type list
     * must not be empty. The contact name falls back from the server name to the stored realName
     * and then nickName; the phone falls back to AppUtils.getMobileNo().
     */
    private void setDefaultData(final ServiceBookBean bookBean){
        list=bookBean.getServiceType();
        tvType.setText(list.get(0).getDicName());
        bookingType=list.get(0).getDicCode();
        if (TextUtils.isEmpty(bookBean.getCustomerName())){
            customerName=TextUtils.isEmpty((String)
                    SPUtils.get(activity,"realName",""))?
                    (String)SPUtils.get(activity,"nickName","")
                    :(String)SPUtils.get(activity,"realName","");
        }else {
            customerName=bookBean.getCustomerName();
        }
        if (TextUtils.isEmpty(bookBean.getServiceBookingMobileNo())){
            tel = AppUtils.getMobileNo();
        }else {
            tel=bookBean.getServiceBookingMobileNo();
        }
        // A dealer passed in the intent under dealer takes priority; its name, address, code and
        // coordinates replace those in the booking details.
        MapListBean.DataBean serviceData = (MapListBean.DataBean) getIntent().getSerializableExtra("dealer");
        if (serviceData != null){
            if (!TextUtils.isEmpty(serviceData.getDealerName())){
                mTvServiceName.setText(serviceData.getDealerName());
                mTvServiceName.setTextColor(getResources().getColor(R.color.coupontextcolor));
                tv4sName.setText(serviceData.getDealerName());
                tv4sAddress.setText(TextUtils.isEmpty(serviceData.getDealerDetailAddress())?"":serviceData.getDealerDetailAddress());
                dealerName=serviceData.getDealerName();
                dealeraddress=serviceData.getDealerDetailAddress();
                serviceBookingDealerCode = serviceData.getDealerCode();
                endLat = serviceData.getAmapLatitude();
                endLng = serviceData.getAmapLongitude();
                // The user coupon list is queried again now that serviceBookingDealerCode is
                // known, since getMyCouponListResult keeps only that dealer's coupons.
                filterCoupon();
                // The pickup row is shown if any of the dealer's services has code SPESER01; it is
                // never hidden here.
                if (serviceData.getDealerServiceApiVoList().size() > 0){
                    for (MapListBean.DataBean.DealerServiceApiVoListBean dealerServiceApiVoListBean : serviceData.getDealerServiceApiVoList()){
                        if ("SPESER01".equals(dealerServiceApiVoListBean.getServiceCode()) ){
                            pickUpCar.setVisibility(View.VISIBLE);
                        }
                    }
                }
                if ("APP02".equals("APP01")){
                    phone = serviceData.getJaguarAftersalesTel();
                }else {
                    phone = serviceData.getLrAftersalesTel();
                }
            }
        }else {
            // Without a dealer name in the booking details, the dealer row is hidden and
            // dealerName is left unset, so isSubmit keeps the button disabled until a dealer is
            // picked on the map or the pickup screen.
            if (TextUtils.isEmpty(bookBean.getServiceBookingDealerName())){
                rlNameAddress.setVisibility(View.GONE);
            }else {
                mTvServiceName.setText(bookBean.getServiceBookingDealerName());
                mTvServiceName.setTextColor(getResources().getColor(R.color.coupontextcolor));
                tv4sName.setText(bookBean.getServiceBookingDealerName());
                tv4sAddress.setText(bookBean.getDealerDetailAddress());
                dealerName=bookBean.getServiceBookingDealerName();
                dealeraddress=bookBean.getDealerDetailAddress();
                serviceBookingDealerCode = bookBean.getServiceBookingDealerCode();
                endLat = bookBean.getDealerLatitude();
                endLng = bookBean.getDealerLongitude();
            }
            // A value of 1 in getDefaultDealerService shows the pickup row.
            if (!TextUtils.isEmpty(bookBean.getDefaultDealerService()) && bookBean.getDefaultDealerService().equals("1")){
                pickUpCar.setVisibility(View.VISIBLE);
            }
            if("APP02".equals("APP01")){
                phone = bookBean.getJaAfterSalesTel();
            }else {
                phone = bookBean.getLrAfterSalesTel();
            }
        }

        // A status mark of 1 shows the red dot.
        if (bookBean.getServiceBookingStatusMrak() == 1){
            mTvRedRound.setVisibility(View.VISIBLE);
        }else {
            mTvRedRound.setVisibility(View.GONE);
        }

        // With no name from any source, the profile is requested and getMyInfoResult fills the
        // field. Setting either field fires its watcher, which runs isSubmit.
        if (TextUtils.isEmpty(customerName)){
            getMyInfoData();
        }else {
            etName.setText(customerName);
        }
        etPhone.setText(tel);
    }

    /**
     * Copies pickup data into the form and the shared fields. A null value clears mPickupData,
     * disables the time row and leaves the form as it is. takeTime joins the date and time with a
     * space, e.g. date D and time 10:30 give D 10:30, and is shown as the booking time.
     */
    private void showPickDoor(PickupData pickData) {
        mPickupData = pickData;
        if (pickData == null) {
            rlTime.setClickable(false);
            return;
        }
        rlTime.setClickable(true);
        bookingDate = pickData.getBookingDate();
        bookingTime = pickData.getBookingTime();
        tvType.setText(pickData.getBookingTypeName());
        bookingType = pickData.getBookingType();
        takeTime = bookingDate + " " + bookingTime;
        tvTime.setText(takeTime);
        etName.setText(pickData.getCustomerName());
        etPhone.setText(pickData.getServiceBookingMobileNo());
        dealerName = pickData.getServiceBookingDealerName();
        serviceBookingDealerCode = pickData.getServiceBookingDealerCode();
        takeAddress = pickData.getTakeAddress();
        mTvServiceName.setText(dealerName);
        endLat = pickData.getEndLat();
        endLng = pickData.getEndLng();
        dealeraddress = pickData.getEndPoiAddress();
        tv4sName.setText(dealerName);
        tv4sAddress.setText(pickData.getEndPoiAddress());
    }

    /**
     * Requests booking details for the user and the current vin; the answer arrives in
     * loadDataSuccess or loadDataError.
     */
    private void getDitdicList(){
        requestBean=new RequestBean();
        requestBean.addParams("userId",AppUtils.getUserId());
        requestBean.addParams("vinNo",vin);
        vehicleServerPresenter.bookingDetailPage(requestBean,true);
    }

    /**
     * Requests the profile; getMyInfoResult puts its real name into the name field.
     */
    private void getMyInfoData(){

        requestBean=new RequestBean();
        requestBean.addParams("userId",AppUtils.getUserId());
        vehicleServerPresenter.getMyInfoData(requestBean,false);
    }

    @Override
    public void showProgress() {
        showProgressDialog("");
    }

    @Override
    public void disimissProgress() {
        closeProgressDialog();
    }

    /**
     * Defaults are applied first and pickup data, when present, is applied over them, so pickup
     * values win; isSubmit then re-checks the form.
     */
    @Override
    public void loadDataSuccess(ServiceBookBean bookBean) {
        Log.i("xxx","time==="+ Calendar.getInstance().getTimeInMillis());
        setDefaultData(bookBean);
        if (mPickupData != null){
            showPickDoor(mPickupData);
            isSubmit();
        }
        Log.i("xxx","time22222==="+ Calendar.getInstance().getTimeInMillis());
    }

    /**
     * When tvDoor shows 是, opens the result screen with the pickup end point, 取车 and the start
     * name from mPickupData; otherwise uses the dealer name and address. Then finishes this
     * screen.
     */
    @Override
    public void submitResult(final ServiceBean serviceBean) {
        if ("是".equals(tvDoor.getText().toString())){
            BookingResultActivity.openActivity(activity,  mPickupData.getEndPoiName(),  mPickupData.getEndPoiAddress( ) , "取车",
                    serviceBean.getId() , bookingDate + " " + bookingTime, mPickupData.getStartPoiName(), ServiceBookingHistoryFragment.getBookingNameByType(mPickupData.getBookingType()), "success");
        }else {
            BookingResultActivity.openActivity(activity,  dealerName,  dealeraddress , "",
                    serviceBean.getId() , bookingDate + " " + bookingTime,"", ServiceBookingHistoryFragment.getBookingNameByType(bookingType), "success");
        }
        finish();
    }

    /**
     * A blank real name clears the field.
     */
    @Override
    public void getMyInfoResult(MyInfoBean data) {
        etName.setText(TextUtils.isEmpty(data.getRealName())?"":data.getRealName());
    }

    /**
     * Keeps coupons whose first applicable merchant has serviceBookingDealerCode and whose time
     * window fits. With no picked time, a coupon passes once its begin time has passed; with a
     * picked time, its begin and end times must enclose that time. Null or empty data hides the
     * list.
     */
    @Override
    public void getMyCouponListResult(List<CouponUserListBean> data) {
        // Clearing the adapter empties the list it holds, which is filterData once a filtered
        // result has been shown, so each result rebuilds the list.
        mAdapter.clear();
        if (data !=null && data.size()>0){
            recyclerView.setVisibility(View.VISIBLE);
            // isFilter is set by filterCoupon and never reset in this class, so every result after
            // the first filterCoupon call is filtered.
            if (isFilter){
                for (int i = 0 ; i < data.size() ; i ++){
                    if (data.get(i).getCouponApplicableMerList().get(0).getDealerCode().equals(serviceBookingDealerCode)){
                        if (TextUtils.isEmpty(tvTime.getText().toString())){
                         if (System.currentTimeMillis() >= data.get(i).getBeginTime()){
                             filterData.add(data.get(i));
                         }
                        }else {
                         // The picked text gains seconds for sdf; a parse failure yields 0, so
                         // only coupons beginning at 0 could pass.
                         long times = getUserCouponsLongTime(tvTime.getText().toString() + ":00");
                         if (times >= data.get(i).getBeginTime() && times <= data.get(i).getEndTime()){
                             filterData.add(data.get(i));
                         }
                        }
                    }
                }
                mAdapter.setmDataList(filterData);
            }else {
                mAdapter.setmDataList(data);
            }
            mAdapter.notifyDataSetChanged();
        }else {
            recyclerView.setVisibility(View.GONE);
        }
    }

    /**
     * Switches user coupon results into filtered mode; see getMyCouponListResult.
     */
    Boolean isFilter = false;

    /**
     * Enables filtering and requests the user's coupons again.
     */
    public void filterCoupon() {
        isFilter = true;
        getUserCouponList();
    }

    /**
     * Applies the same time rule as for user coupons, but to date strings parsed by
     * getUserCouponsLongTime and with no dealer check. Example: with 10:30 picked on a day, a
     * coupon is kept only if its start is at or before that moment and its end at or after it.
     */
    @Override
    public void getCouponListResult(CouponBean data) {
        // Cleared first because this same list is handed to the adapter.
        filterList.clear();
        List<CouponBean.DataBean> list = data.getData();
        if (list !=null && list.size()>0){
            recyclerViewBusiess.setVisibility(View.VISIBLE);
            for (int i = 0; i < list.size(); i++) {
                if (TextUtils.isEmpty(tvTime.getText().toString())) {
                    long timeMillis = System.currentTimeMillis();
                    if (timeMillis >= getUserCouponsLongTime(list.get(i).getUserCouponsStartDate())){
                        filterList.add(list.get(i));
                    }
                } else {
                    long times = getUserCouponsLongTime(tvTime.getText().toString() + ":00");
                    if(times >= getUserCouponsLongTime(list.get(i).getUserCouponsStartDate()) && times <= getUserCouponsLongTime(list.get(i).getUserCouponsEndDate())){
                        filterList.add(list.get(i));
                    }
                }
            }
            manufacturerCouponItemAdapter.setmDataList(filterList);
            manufacturerCouponItemAdapter.notifyDataSetChanged();
        }else {
            recyclerViewBusiess.setVisibility(View.GONE);
        }
    }

    /**
     * Returns epoch milliseconds, or 0 when the text does not match yyyy-MM-dd HH:mm:ss; the
     * exception is printed, not thrown.
     */
    private long getUserCouponsLongTime(String time){
        long countTime = 0;
        try {
            countTime = sdf.parse(time).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return countTime;
    }

    /**
     * Shows the server message, or 预约失败 when it is empty.
     */
    @Override
    public void loadDataError(String error) {
        if (!TextUtils.isEmpty(error)){
            ToastUtils.showShort(activity,error);
        }else {
            ToastUtils.showShort(activity,"预约失败");
        }
        Log.e("xxx","loadDataError=="+error);
    }

    /**
     * Ids are registered through the R2 list in the annotation and compared here with R.id values.
     */
    @OnClick({R2.id.back, R2.id.tv_car_change, R2.id.iv_tel, R2.id.pick_up_car, R2.id.rl_time, R2.id.rl_coupon, R2.id.rl_service_type, R2.id.rl_dealer, R2.id.btn_vehicle,R2.id.title_right})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.back) {
            finish();
        } else if (id == R.id.tv_car_change) {
            //弹出切换我的车辆窗口
            showUpPop();
        } else if (id == R.id.rl_service_type) {
            //弹出选择预约类型窗口弹出窗口
            showTypePop();
        } else if (id == R.id.rl_dealer) {
            startMap();
        } else if (id == R.id.pick_up_car) {
            startDoor();
        } else if (id == R.id.rl_time) {
            // The picker's hour and minute values are offsets: the hour adds 9 and the minute
            // counts half-hours. Example: hour value 0 and minute value 1 give 9, padded to 09,
            // and 30, so the row shows the date then 09:30; minute value 0 gives 00.
            PickerUtils.initTimePicker(activity, 9,new OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date, View v) {
                    String year = PickerUtils.getYMD(date);
                    String hour = (Integer.parseInt(PickerUtils.getHH(date))+9)+"";
                    String minute = Integer.parseInt(PickerUtils.getMM(date))*30 + "";

                    if (Integer.parseInt(hour) < 10)
                        hour = "0" + hour;
                    if ("0".equals(minute))
                        minute = "00";

                    tvTime.setText(year + " " + hour + ":" + minute);
                    bookingDate = year;
                    bookingTime = hour + ":" + minute;
                    // Both coupon lists are fetched again so their filters use the new time.
                    filterAllCouponData(year+ " " + hour + ":" + minute);
                    isSubmit();
                }
            });
        } else if (id == R.id.rl_coupon) {
            // The coupon list needs a dealer; without one, a dialog asks the user to pick a dealer
            // first.
            if (serviceBookingDealerCode != null && !serviceBookingDealerCode.isEmpty()) {
                Intent intent = new Intent(activity, CouponListActivity.class);
                intent.putExtra("name", dealerName);
                intent.putExtra("dealerCode", serviceBookingDealerCode);

                // Returns with CARD, which refilters the user coupons whatever the result code.
                AnimationUtil.openActivity(activity,intent,CARD);
            }else {
                new CommomDialog(activity, R.style.dialog, "请先选择服务经销商", null, new CommomDialog.OnCloseListener() {
                    @Override
                    public void onClick(Dialog dialog, boolean confirm) {
                        dialog.dismiss();
                    }
                }).setPositiveButton("知道了").show();
            }
        }else if (id == R.id.iv_tel) {
            callPhone();
        } else if (id == R.id.btn_vehicle) {
            submit();
        } else if (id == R.id.title_right) {
            AnimationUtil.openActivity(activity, ServiceHistoryActivity.class);
        }
    }

    /**
     * 筛选出所有适用的卡券信息
     */
    private void filterAllCouponData(String couponTime) {
        // Both result callbacks read tvTime, which the time picker sets before calling this.
        filterCoupon();
        getCouponList(vin);
    }

    /**
     * 取车
     */
    private void startDoor(){
        // Copies the current form into a new PickupData for the pickup screen, keeping the start
        // point of any earlier pickup data; the result returns with DOOR.
        Intent intent = new Intent(activity, PickupActivity.class);
        PickupData pickupData = new PickupData();

        pickupData.setBookingDate(bookingDate);
        pickupData.setBookingTime(bookingTime);
        pickupData.setBookingType(bookingType);
        pickupData.setBookingTypeName(tvType.getText().toString());
        pickupData.setCustomerName(etName.getText().toString());
        pickupData.setServiceBookingMobileNo(etPhone.getText().toString());
        pickupData.setServiceBookingDealerCode(serviceBookingDealerCode);
        pickupData.setServiceBookingDealerName(dealerName);
        pickupData.setEndLat(endLat);
        pickupData.setEndLng(endLng);
        pickupData.setEndPoiName(dealerName);
        // The end address is read from the dealer address text on screen.
        pickupData.setEndPoiAddress(tv4sAddress.getText().toString());

        if(mPickupData != null) {
            pickupData.setStartLat(mPickupData.getStartLat());
            pickupData.setStartLng(mPickupData.getStartLng());
            pickupData.setStartPoiName(mPickupData.getStartPoiName());
            pickupData.setStartPoiAddress(mPickupData.getStartPoiAddress());
        }

        intent.putExtra("page_from","vehicleBooking");
        intent.putExtra("carIndex", defaultIndex);
        intent.putExtra("pickupData", pickupData);
        AnimationUtil.openActivity(activity, intent, DOOR);
    }

    /**
     * 去地图
     */
    private void startMap(){
        // With GPS off, only a toast is shown. Missing permissions are requested with code 0, and
        // onRequestPermissionsResult calls startMap again once all are granted. Otherwise the map
        // opens and returns the chosen dealer with GETMAPINFO.
        boolean gpsOPen =false;
        gpsOPen = PhoneUtils.isLocServiceEnable(activity);
        if (!gpsOPen){
            ToastUtils.showShort(activity,"请手动打开GPS定位，获取精准定位！");
        }else {
            if (PermissionUtils.lacksPermissions(activity, Config.needPermissions)){
                PermissionUtils.checkPermissions(activity, 0, Config.needPermissions);
            }else {
                Intent intent = new Intent(activity,MapActivity.class);
                intent.putExtra("type","service");
                AnimationUtil.openActivity(activity,intent,GETMAPINFO);
            }
        }
    }

    /**
     * Checks run in order and stop at the first failure with a toast: licence plate, type, name,
     * phone, dealer, time. The plate check is not part of isSubmit, so an enabled button can still
     * be refused here.
     */
    private void submit(){
        if (TextUtils.isEmpty(tvCarNum.getText().toString()) || "暂无车牌".equals(tvCarNum.getText().toString())){
            ToastUtils.showShort(activity,"您暂未维护车牌号码，请您前往个人中心-我的车库完善信息");
            return;
        }
        if (TextUtils.isEmpty(tvType.getText().toString())){
            ToastUtils.showShort(activity,"请选择服务类型");
            return;
        }
        if (TextUtils.isEmpty(etName.getText().toString())){
            ToastUtils.showShort(activity,"联系人姓名不能为空");
            return;
        }
        if (TextUtils.isEmpty(etPhone.getText().toString())){
            ToastUtils.showShort(activity,"联系手机号不能为空");
            return;
        }
        if (TextUtils.isEmpty(dealerName)){
            ToastUtils.showShort(activity,"请选择经销商");
            return;
        }
        if (TextUtils.isEmpty(tvTime.getText().toString())){
            ToastUtils.showShort(activity,"请选择预约日期");
            return;
        }
        // Empty strings are sent for the sales advisor code, the advisor name and gender.
        requestBean=new RequestBean();
        requestBean.addParams("userId", AppUtils.getUserId());
        requestBean.addParams("bookingType",bookingType);
        requestBean.addParams("customerName",etName.getText().toString());
        requestBean.addParams("serviceBookingMobileNo",etPhone.getText().toString());
        requestBean.addParams("serviceBookingLicense",tvCarNum.getText().toString());
        requestBean.addParams("serviceBookingVin",vin);
        requestBean.addParams("serviceBookingDealerCode",serviceBookingDealerCode);
        requestBean.addParams("serviceBookingDealerName",dealerName);
        requestBean.addParams("bookingDate",bookingDate);
        requestBean.addParams("bookingTime",bookingTime);
        requestBean.addParams("serviceBookingCreateDate",getNowTime());
        requestBean.addParams("serviceBookingRemark",etRemark.getText().toString());
        requestBean.addParams("serviceBookingSaCode","");
        requestBean.addParams("saName","");
        requestBean.addParams("couponId",campaignId);
        requestBean.addParams("gender","");
        requestBean.addParams("appType","APP01");
        requestBean.addParams("campaignCode",campaignCode);
        requestBean.addParams("fromType","ANDROID");
        requestBean.addParams("endLat",endLat);
        requestBean.addParams("endLng",endLng);
        requestBean.addParams("endPoiName",dealerName);
        requestBean.addParams("endPoiAddress",dealeraddress);
        // takeTosendType is 1 when tvDoor shows 是 and 3 otherwise; the pickup trip fields are
        // added only when mPickupData is also set.
        if ("是".equals(tvDoor.getText().toString())){
            requestBean.addParams("takeTosendType",1);
            if(mPickupData != null) {
                requestBean.addParams("takeTime", takeTime);
                requestBean.addParams("takeAddress", takeAddress);
                requestBean.addParams("startLat", mPickupData.getStartLat());
                requestBean.addParams("startLng", mPickupData.getStartLng());
                requestBean.addParams("startPoiName", mPickupData.getStartPoiName());
                requestBean.addParams("startPoiAddress", mPickupData.getStartPoiAddress());
                requestBean.addParams("totalMoney",mPickupData.getTotalMoney());
                requestBean.addParams("mileage",mPickupData.getMileage());
                requestBean.addParams("totalTIme",mPickupData.getTotalTime());
            }
        }else {
            requestBean.addParams("takeTosendType",3);
        }
        // takeTime is set only in showPickDoor, so without pickup data this sends whatever it last
        // held, which is null at first.
        requestBean.addParams("goDateTime",takeTime);
        vehicleServerPresenter.submit(requestBean,true);
    }

    /**
     * Builds the creation time in GMT+8 with no zero padding. The hour is HOUR, plus 12 in the
     * afternoon, giving 0 to 23. Example: 9:07:04 PM gives the time part 21:7:4.
     */
    private String getNowTime(){
        Calendar cal = Calendar.getInstance();
        cal.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));
        String year = String.valueOf(cal.get(Calendar.YEAR));
        String month = String.valueOf(cal.get(Calendar.MONTH) + 1);
        String day = String.valueOf(cal.get(Calendar.DAY_OF_MONTH));
        String hour = cal.get(Calendar.AM_PM) == 0 ? String.valueOf(cal.get(Calendar.HOUR)) : String.valueOf(cal.get(Calendar.HOUR) + 12);
        String minute = String.valueOf(cal.get(Calendar.MINUTE));
        String second = String.valueOf(cal.get(Calendar.SECOND));
        String currentDate = year + "-" + month + "-" + day;
        String currentTime = hour + ":" + minute + ":" + second;
        return currentDate + " " + currentTime;
    }


    /**
     * The button is greyed and disabled first, so any early return leaves it disabled; it is
     * enabled only when type, name, phone, dealer name and time are all non-empty.
     */
    private void isSubmit(){
        Log.i("xxx","isSubmit----");
        btnVehicle.setBackgroundResource(R.mipmap.grey_button);
        btnVehicle.setClickable(false);
        if (TextUtils.isEmpty(tvType.getText().toString())){
            return;
        }
        if (TextUtils.isEmpty(etName.getText().toString())){
            return;
        }
        if (TextUtils.isEmpty(etPhone.getText().toString())){
            return;
        }
        if (TextUtils.isEmpty(dealerName)){
            return;
        }
        if (TextUtils.isEmpty(tvTime.getText().toString())){
            return;
        }
        btnVehicle.setBackgroundResource(R.mipmap.button_active);
        btnVehicle.setClickable(true);
    }


    /**
     * Does nothing without a dealer phone. A missing call permission is requested with code 4, and
     * granting it calls this again; otherwise a call dialog shows the number.
     */
    private void callPhone(){
        if (!TextUtils.isEmpty(phone)){
            if (PermissionUtils.lacksPermissions(activity, Config.callPermissions)){
                PermissionUtils.checkPermissions(activity, 4, Config.callPermissions);
            }else {
                PhoneUtils.showCallPhoneDialog(activity,phone);
            }
        }
    }

    /**
     * The map and pickup branches update the form, fetch both coupon lists again and re-check the
     * form; the coupon branches update only the coupon state.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == GETMAPINFO && resultCode == Activity.RESULT_OK ){
            // The chosen dealer replaces the name, code, address, coordinates and phone, and makes
            // the time row clickable.
            MapListBean.DataBean mapListBean = (MapListBean.DataBean) data.getSerializableExtra("dealer");
            if ("APP02".equals("APP01")){
                phone = mapListBean.getJaguarAftersalesTel();
            }else {
               phone = mapListBean.getLrAftersalesTel();
            }
            mTvServiceName.setText(mapListBean.getDealerName());
            mTvServiceName.setTextColor(getResources().getColor(R.color.coupontextcolor));
            serviceBookingDealerCode = mapListBean.getDealerCode();
            dealerName=mapListBean.getDealerName();
            dealeraddress=mapListBean.getDealerDetailAddress();
            tv4sName.setText(mapListBean.getDealerName());
            tv4sAddress.setText(mapListBean.getDealerDetailAddress());
            endLat = mapListBean.getAmapLatitude();
            endLng = mapListBean.getAmapLongitude();
            // The pickup row is shown if any service has code SPESER01; a row that is already
            // visible stays visible.
            for (MapListBean.DataBean.DealerServiceApiVoListBean dealerServiceApiVoListBean : mapListBean.getDealerServiceApiVoList()){
                if ("SPESER01".equals(dealerServiceApiVoListBean.getServiceCode()) ){
                    pickUpCar.setVisibility(View.VISIBLE);
                }
            }
            rlTime.setClickable(true);
            filterCoupon();
            getCouponList(vin);
            isSubmit();
        }else if (requestCode == DOOR && resultCode == Activity.RESULT_OK){

            // The pickup screen returns the car index and its PickupData; a null PickupData
            // disables the time row in showPickDoor.
            defaultIndex = data.getIntExtra("carIndex",0);
            PickupData pickData = (PickupData) data.getSerializableExtra("pickupData");
            tvDoor.setText("是");
            showPickDoor(pickData);
            filterCoupon();
            getCouponList(vin);
            isSubmit();
        }else if(requestCode == DOOR && resultCode == Activity.RESULT_CANCELED){
            // Cancelling pickup sets tvDoor to 否, so submit uses takeTosendType 3; mPickupData
            // keeps its value.
            tvDoor.setText("否");
        }
        else if (requestCode == COUPON && resultCode == Activity.RESULT_OK){
            // The coupon code and id become campaignCode and campaignId for submit, and the coupon
            // name and validity range are shown.
            CouponBean.DataBean dataBean = (CouponBean.DataBean) data.getSerializableExtra("data") ;
            campaignCode = dataBean.getUserCouponsCode();
            campaignId = ""+dataBean.getId();
            llCouponInfo.setVisibility(View.VISIBLE);
            tvCouponName.setText(dataBean.getUserCouponsName());
            tvCouponTime.setText("有效期：" + dataBean.getUserCouponsStartDate() + "至" + dataBean.getUserCouponsEndDate());
        }else if (requestCode == CARD ){
            filterCoupon();
        }
    }


    //选择预约类型弹出窗口
    private void showTypePop() {
        // Uses list from setDefaultData, so the booking details must have loaded before this popup
        // opens.
        final AddCarPoppupWindow poppupWindow = new AddCarPoppupWindow();
        poppupWindow.showUpServiceType(activity,list, new OnItemClickListener() {

            @Override
            public void onItemClick(View view, int position) {
                Log.e("xxx","onItemClick");
                // A choice sets both the shown name and the bookingType code, then re-checks the
                // form.
                tvType.setText(list.get(position).getDicName());
                bookingType=list.get(position).getDicCode();
                poppupWindow.hidePop();
                isSubmit();
            }
        });

    }
    //我的车辆弹出窗口
    private void showUpPop() {
        final AddCarPoppupWindow poppupWindow = new AddCarPoppupWindow();
        // The popup lists cars.getData(), so the car list must be loaded.
        poppupWindow.showUpPop(activity,cars.getData(), new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Picking the current car does nothing. Another car resets the remarks and the
                // chosen coupon, takes its VIN, fetches the coupons again and reloads the booking
                // details after one second.
                if (position == defaultIndex) return;
                defaultIndex = position;
                etRemark.setText("");
                vin= AppUtils.setTitleCarInfo(cars.getData().get(position),activity, tvCarType, tvCarNum,mIvCar);
                campaignCode = "";
                campaignId = "";
                llCouponInfo.setVisibility(View.GONE);
                filterCoupon();
                getCouponList(vin);
                handler.sendEmptyMessageDelayed(1,1000);
                poppupWindow.hidePop();
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Adding a car opens the bind screen; a successful bind reaches onEventMainThread.
                AnimationUtil.openActivity(activity, BindCarActivity.class);
                poppupWindow.hidePop();
            }
        });
    }

    /**
     * Only message 1 is handled; it is used to delay the booking detail request by one second.
     */
    Handler handler=new Handler(){
        @Override
        public void handleMessage( Message msg) {
            if (msg.what == 1){
                getDitdicList();
            }
        }
    };

    /**
     * Code 0 belongs to startMap and code 4 to callPhone. Any denied permission shows an
     * explanation dialog and stops; an empty permissions array, as after an interrupted request,
     * counts as not granted. When all are granted, the original action runs again.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 0) {
            boolean granted = permissions.length > 0;
            for (int i = 0; i < permissions.length; i++) {
                if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                    AppUtils.showDialog(activity);
                    granted = false;
                    break;
                }
            }
            if (granted) {
                startMap();
            }
        } else if (requestCode == 4) {
            boolean granted = permissions.length > 0;
            for (int i = 0; i < permissions.length; i++) {
                if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                    AppUtils.showCallDialog(activity);
                    granted = false;
                    break;
                }
            }
            if (granted) {
                callPhone();
            }
        }

    }

    @Override
    protected void onDestroy() {
        // Unregisters before super, matching the registration in onCreate, so no further bind
        // events reach this activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Requests the user's coupons with status 1; getMyCouponListResult filters them.
     */
    public void getUserCouponList(){
        requestBean = new RequestBean();
        requestBean.addParams("userId",AppUtils.getUserId());
        requestBean.addParams("couponStatus", "1");
        requestBean.addParams("appType","APP01");
        vehicleServerPresenter.getUserCouponList(requestBean,true);
    }

    /**
     * Requests coupons with status CSTATUS01 for the given VIN; getCouponListResult filters them
     * by time.
     */
    public void getCouponList(String vin) {
        requestBean = new RequestBean();
        requestBean.addParams("userId",AppUtils.getUserId());
        requestBean.addParams("appType","APP01");
        requestBean.addParams("userCouponsStatus","CSTATUS01");
        requestBean.addParams("userCouponsVin",vin);
        vehicleServerPresenter.getCouponList(requestBean,true);
    }
}
