/*
 * Collects a door-to-door pick-up or drop-off request for the selected car: customer address,
 * dealer, time slot, contact name and phone, and agreement to the terms. The mode from the
 * launching intent sets the labels, whether a service type is asked for, and what the final button
 * does. Pick-up passes a PickupData snapshot on to VehicleBookingActivity or back to the caller,
 * while drop-off submits an AppointmentData at once. PickupPresenter answers through the
 * PickupView callbacks; they and the picker and result handlers write shared fields that
 * submitCheck re-reads to enable the button.
 */
package cn.com.obnoro.service_booking;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationManagerCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import cn.com.obnoro.service_booking.biz.bean.PickupData;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.capgemini.app.api.AppointmentData;
import com.capgemini.app.api.Course;
import com.capgemini.app.api.FeeDetails;
import com.capgemini.app.api.SubmitAppointmentResult;
import com.capgemini.app.base.BaseActivity;
import com.capgemini.app.bean.CarBean;
import com.capgemini.app.bean.MapListBean;
import com.capgemini.app.bean.PickCouponBean;
import com.capgemini.app.bean.ServiceBookBean;
import com.capgemini.app.bean.UserTermsH5ByType;
import com.capgemini.app.bindcardialog.ConfirmDialog;
import com.capgemini.app.presenter.PickupPresenter;
import com.capgemini.app.ui.activity.BindCarActivity;
import com.capgemini.app.ui.activity.MapActivity;
import com.capgemini.app.ui.activity.MyCarListActivity;
import com.capgemini.app.ui.activity.VehicleBookingActivity;
import com.capgemini.app.util.CustomUrlSpan;
import com.capgemini.app.util.EditInputFilterUtil;
import com.capgemini.app.view.PickupView;
import com.capgemini.app.widget.CarCodeInput;
import com.bellatra.lrapp.Config;
import com.bellatra.lrapp.JLRApplication;
import com.bellatra.lrapp.R;
import com.bellatra.lrapp.dialog.CommomDialog;
import com.bellatra.lrapp.dialog.CommonTextDialog;
import com.bellatra.lrapp.dialog.MobileCarDialog;
import com.bellatra.lrapp.dialog.NotificationDialog;
import com.bellatra.lrapp.dialog.PickCouponDialog;
import com.bellatra.lrapp.helpService.evhc.popupwindow.AddCarPoppupWindow;
import com.bellatra.lrapp.utils.AnimationUtil;
import com.bellatra.lrapp.utils.AppUtils;
import com.bellatra.lrapp.utils.KeyboardUtil;
import com.bellatra.lrapp.utils.LogUtils;
import com.bellatra.lrapp.utils.PermissionUtils;
import com.bellatra.lrapp.utils.PhoneUtils;
import com.bellatra.lrapp.utils.PickerUtils;
import com.bellatra.lrapp.utils.PixelUtil;
import com.bellatra.lrapp.utils.StringUtil;
import com.bellatra.lrapp.utils.ToastUtils;
import com.tortavo.base.bean.RequestBean;
import com.yanzhenjie.recyclerview.OnItemClickListener;
import com.zyyoona7.lib.EasyPopup;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class PickupActivity extends BaseActivity implements PickupView {

    /**
     * Intent extra key whose value decides where the finished pick-up data goes;
     * PAGE_FROM_VEHICLE_BOOKING means the booking screen launched this one for a result.
     */
    public static final String PAGE_FROM = "page_from";
    public static final String PAGE_FROM_VEHICLE_BOOKING = "vehicleBooking";
    public static final String PAGE_FROM_PICKUP_SERVICE = "pickupService";
    /**
     * Private extra key, so the mode can only be set through startAction; when it is absent,
     * initData falls back to SERVICE_BOOKING_TYPE_TAKE.
     */
    private static final String SERVICE_BOOKING_TYPE = "service_booking_type";
    public static final int SERVICE_BOOKING_TYPE_TAKE = 1;
    public static final int SERVICE_BOOKING_TYPE_SEND = 2;

    @BindView(R.id.btn_next_step)
    Button btnNext;
    @BindView(R.id.tv_protocol)
    TextView tvProtocol;
    @BindView(R.id.cb_protocol)
    CheckBox cbProtocol;
    @BindView(R.id.img_mobile_car)
    ImageView imgMobileCar;
    @BindView(R.id.tv_page_title)
    TextView mPageTitle;

    @BindView(R.id.tv_take_or_send)
    TextView tvTakeOrSend;
    @BindView(R.id.tv_address_label)
    TextView tvAddressLabel;
    @BindView(R.id.tv_time_label)
    TextView tvTimeLabel;

    @BindView(R.id.tv_total_fee)
    TextView tvTotalFee;

    /**
     * Service types from bookingDetailResult, shown by showTypePop; stays null until that result
     * arrives.
     */
    List<ServiceBookBean.ServiceTypeBean> list;
    @BindView(R.id.tv_car_type)
    TextView carType;
    @BindView(R.id.tv_car_num)
    TextView carNum;
    @BindView(R.id.tv_car_code)
    CarCodeInput carCodeInput;
    @BindView(R.id.tv_name)
    EditText mCustomerName;
    @BindView(R.id.tv_phone_no)
    EditText mBookPhoneNo;
    @BindView(R.id.tv_number_flag)
    TextView mTvFlag;
    /**
     * Not bound by ButterKnife; initView looks it up by id, and only getKeyboard uses it.
     */
    EditText mEtNum;
    @BindView(R.id.tv_service_type)
    TextView tvType;
    @BindView(R.id.rl_service_type)
    RelativeLayout rlServiceType;
    @BindView(R.id.tv_time_name)
    TextView tvTime;
    @BindView(R.id.tv_service_name)
    TextView serviceName;
    @BindView(R.id.tv_dealer_address_name)
    TextView mDealerAddress;
    @BindView(R.id.tv_address_name)
    TextView mPickupAddress;
    @BindView(R.id.iv_car)
    ImageView mIvCar;
    @BindView(R.id.tv_car_change)
    TextView mTvCarChange;
    @BindView(R.id.ll_mobile_car)
    LinearLayout llMobileCar;

    @BindView(R.id.img_estimate_ask)
    ImageView imgEstimateAsk;
    @BindView(R.id.plan_estimate)
    TextView estimateFee;

    @BindView(R.id.img_coupon)
    ImageView imgCoupon;
    @BindView(R.id.tv_coupon)
    TextView tvCoupond;

    /**
     * VIN of the car at carIndex, set by setCarTitle or the car switcher and sent with the coupon,
     * prepare-data and address-search requests.
     */
    String vin;
    CarBean.CarBeanBig cars;
    /**
     * Index into cars.getData(); it must be inside that list because setCarTitle and showUpPop
     * read get(carIndex) without a bounds check.
     */
    int carIndex = 0;

    /**
     * Request codes that onActivityResult uses to tell the dealer map, the address search and the
     * car list apart.
     */
    private final int GETMAPINFO = 11;
    private final int JUMP_SEARCH_ADDRESS = 12;
    private final int JUMP_CAR_LIST_ADDRESS = 13;

    /**
     * Duration and distance from the last fee estimate or the prefilled data; they are sent
     * unchanged with the order.
     */
    private int totalTime;
    private int mileage;
    /**
     * Value of the chosen coupon. getPickCoupon resets it to 0 before each lookup, so a car with
     * no coupon shows "-¥ 0.0".
     */
    private double couponMoney = 0;
    /**
     * The start fields always hold the customer address and the end fields the dealer, in both
     * modes. The default of 0 means "not chosen yet", which costEstimate relies on.
     */
    private double startLat, startLng, endLat, endLng;
    private String serviceType;
    private float totalMoney;
    private String startPoiName;
    private String startPoiAddress;
    private String mDealerName;
    private String mDealerPhoneNo;
    private String mDealerCode;
    private String userTerms005Title;
    private String userTerms005Content;
    /**
     * Either SERVICE_BOOKING_TYPE_TAKE or SERVICE_BOOKING_TYPE_SEND; almost every label, check and
     * branch reads it.
     */
    private int currentBookingType;
    /**
     * Filled together by the time picker or initPickupData as "HH:mm" and the picker's date text;
     * submitCheck tests only bookingDate.
     */
    private String bookingTime;
    private String bookingDate;
    @BindView(R.id.tv_coupon_label)
    TextView tvCouponLabel;
    PickupPresenter pickupPresenter;
    /**
     * Server id from preparePickDataResult, carried into returnPickupData; it stays null when the
     * data came from the intent instead.
     */
    private Long pickupId;
    KeyboardUtil keyboardUtil;

    /**
     * Coupon shown by showCouponPop; it is set only when the coupon amount parsed without error.
     */
    PickCouponBean.UserCouponByVinRecordVo mCoupon;

    /**
     * Entry point for other screens. The animation helper starts the activity, so no result is
     * requested through this path.
     */
    public static void startAction(Activity activity, String pageFrom, int serviceBookingType) {
        Intent in = new Intent(activity, PickupActivity.class);
        in.putExtra(PAGE_FROM, pageFrom);
        in.putExtra(SERVICE_BOOKING_TYPE, serviceBookingType);
        AnimationUtil.openActivity(activity, in);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getLayoutId returns the same layout; it is set here directly before initView binds views
        // against it.
        setContentView(R.layout.activity_pickup);
        getWindow().setStatusBarColor(Color.WHITE);
        initView();
        initData();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_pickup;
    }

    @Override
    public void initView() {
        // Binding must happen first, because the listener and filter set below use the bound
        // views.
        ButterKnife.bind(this);
        mEtNum = findViewById(R.id.tv_car_num_for_pickup);
        // Every input that counts toward submitCheck re-runs it on change, so the button state
        // follows the form.
        cbProtocol.setOnCheckedChangeListener((buttonView, isChecked) -> submitCheck());
        // The filter class name points to emoji input being blocked in the contact name.
        mCustomerName.setFilters(new InputFilter[]{new EditInputFilterUtil.EmojiInputFilter()});
    }

    @OnTextChanged(value = R.id.tv_name, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void onCustomerNameTextChanged() {
        submitCheck();
    }

    @OnTextChanged(value = R.id.tv_phone_no, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void onPhoneNoTextChanged() {
        submitCheck();
    }

    private void initData() {
        // Registered as a lifecycle observer, so the presenter receives this activity's lifecycle
        // events.
        pickupPresenter = new PickupPresenter(this);
        getLifecycle().addObserver(pickupPresenter);
        // First step of a chain of two: its result stores the first terms text and then asks for
        // the second, which builds the protocol links.
        pickupPresenter.getUserTermsH5ByType(false);
        // Coming from the booking screen, the mode is forced to pick-up and the form is refilled
        // from the PickupData that screen sent back. Otherwise the server is asked for previously
        // saved data through preparePickData.
        if (PAGE_FROM_VEHICLE_BOOKING.equals(getIntent().getStringExtra(PAGE_FROM))) {
            currentBookingType = SERVICE_BOOKING_TYPE_TAKE;
            initTakeOrSendType();
            carIndex = getIntent().getIntExtra("carIndex", 0);
            setCarTitle();
            PickupData pickupData = (PickupData) getIntent().getSerializableExtra("pickupData");
            if (pickupData != null) {
                initPickupData(pickupData);
            }
        } else {
            currentBookingType = getIntent().getIntExtra(SERVICE_BOOKING_TYPE, SERVICE_BOOKING_TYPE_TAKE);
            initTakeOrSendType();
            carIndex = JLRApplication.getInstance().getSelectedCarIndex();
            // setCarTitle must run before the request below is built, because it is what assigns
            // vin.
            setCarTitle();
            RequestBean requestBean = new RequestBean();
            requestBean.addParams("userId", AppUtils.getUserId());
            requestBean.addParams("vinNo", vin);
            requestBean.addParams("takeTosendType", currentBookingType);
            pickupPresenter.preparePickData(requestBean, true);
        }
        // Runs for both branches after vin has been set by setCarTitle.
        getPickCoupon();
        checkNotification();
    }

    private void checkNotification() {
        // Only offers a dialog when app notifications are off; the result doesn't block the form.
        boolean enabled = NotificationManagerCompat.from(PickupActivity.this).areNotificationsEnabled();
        if (!enabled) {
            new NotificationDialog(PickupActivity.this, R.style.dialog).show();
        }
    }

    private void getPickCoupon() {
        couponMoney = 0;
        RequestBean requestBean1 = new RequestBean();
        requestBean1.addParams("appType", "APP01");
        // The coupon name filter follows the mode, so switching car refetches coupons for the same
        // service.
        requestBean1.addParams("userCouponsName", currentBookingType == SERVICE_BOOKING_TYPE_TAKE ? "取车" : "送车");
        requestBean1.addParams("userCouponsVin", vin);
        pickupPresenter.searchPickCouponByVinNo(requestBean1, true);
    }

    private void initTakeOrSendType() {
        // Only pick-up needs the service-type list, and only pick-up shows its row and the
        // mobile-car entry.
        if (currentBookingType == SERVICE_BOOKING_TYPE_TAKE) {
            initServiceType();
        }
        mPageTitle.setText(currentBookingType == SERVICE_BOOKING_TYPE_TAKE ? "取车服务" : "送车服务");
        tvTakeOrSend.setText(currentBookingType == SERVICE_BOOKING_TYPE_TAKE ? "取车信息" : "送车信息");
        tvAddressLabel.setText(currentBookingType == SERVICE_BOOKING_TYPE_TAKE ? "取车地址" : "送车地址");
        tvTimeLabel.setText(currentBookingType == SERVICE_BOOKING_TYPE_TAKE ? "取车时间" : "送车时间");
        tvTime.setText(currentBookingType == SERVICE_BOOKING_TYPE_TAKE ? "请选择取车时间" : "请选择送车时间");
        rlServiceType.setVisibility(currentBookingType == SERVICE_BOOKING_TYPE_TAKE ? View.VISIBLE : View.GONE);
        llMobileCar.setVisibility(currentBookingType == SERVICE_BOOKING_TYPE_TAKE ? View.VISIBLE : View.GONE);
        // The button text differs because pick-up continues to another screen, while drop-off
        // submits from here.
        btnNext.setText(currentBookingType == SERVICE_BOOKING_TYPE_TAKE ? "下一步" : "确认提交");
        tvCouponLabel.setText(currentBookingType == SERVICE_BOOKING_TYPE_TAKE ? "取车服务抵用券" : "送车服务抵用券");
    }

    private void initServiceType() {
        RequestBean requestBean = new RequestBean();
        requestBean.addParams("userId", AppUtils.getUserId());
        requestBean.addParams("vinNo", vin);
        pickupPresenter.bookingDetailPage(requestBean, false);
    }

    private void updateUserCars() {
        RequestBean requestBean = new RequestBean();
        requestBean.addParams("userId", AppUtils.getUserId());
        requestBean.addParams("appType", "APP01");
        // Paging parameters for the car list; the result arrives in getuserIdQuery.
        requestBean.addParams("displayStart", 1);
        requestBean.addParams("displayLength", 20);
        pickupPresenter.userIdQuery(requestBean, false);
    }

    private void showDialog(String msg) {
        // After confirming, opens the car list with the "pickUp" flag for a result;
        // JUMP_CAR_LIST_ADDRESS then reloads the cars.
        new ConfirmDialog(this, R.style.dialog, msg, dialog -> {
            dialog.dismiss();
            Intent intent1 = new Intent(this, MyCarListActivity.class);
            intent1.putExtra("pickUp", "2");
            startActivityForResult(intent1, JUMP_CAR_LIST_ADDRESS);
        }).show();
    }

    /**
     * Reads the app-wide car list and shows the car at carIndex. An empty list leaves vin and the
     * plate untouched.
     */
    private void setCarTitle() {
        cars = JLRApplication.getInstance().getCars();
        if (!cars.getData().isEmpty()) {
            // The change-car link only makes sense with two or more cars.
            if (cars.getData().size() > 1) {
                mTvCarChange.setVisibility(View.VISIBLE);
            } else {
                mTvCarChange.setVisibility(View.GONE);
            }
            //设置顶部车辆信息展示
            vin = AppUtils.setTitleCarInfo(cars.getData().get(carIndex), this, carType, carNum, mIvCar);
            // A plate that fails the format check isn't shown; the user is sent to the garage to
            // fix it instead.
            if (StringUtil.checkPlateNumberFormat(cars.getData().get(carIndex).getCarNo())) {
                carCodeInput.setText(cars.getData().get(carIndex).getCarNo());
            } else {
                showDialog("请前往我的车库维护车牌号信息");
            }
            // The plate input always stays disabled, so the plate can only come from the stored
            // car record.
            carCodeInput.setEnabled(false);
        }
    }

    @OnClick({R.id.img_estimate_ask, R.id.img_coupon, R.id.tv_car_change, R.id.tv_address_name, R.id.back, R.id.rl_service_type,
            R.id.btn_next_step, R.id.tv_time_name, R.id.tv_service_name, R.id.img_mobile_car})
    public void onViewClick(View view) {
        if (view.getId() == R.id.back) {
            confirmExit();
        } else if (view.getId() == R.id.tv_car_change) {
            showUpPop();
        } else if (view.getId() == R.id.rl_service_type) {
            showTypePop();
        } else if (view.getId() == R.id.btn_next_step) {
            submit();
        } else if (view.getId() == R.id.tv_time_name) {
            showTimePickPop();
        } else if (view.getId() == R.id.tv_service_name) {
            startMap();
        } else if (view.getId() == R.id.img_mobile_car) {
            showMobileCarPop();
        } else if (view.getId() == R.id.tv_address_name) {
            Intent intent = new Intent(this, SearchPoiActivity.class);
            intent.putExtra("vin", vin);
            intent.putExtra("takeTosendType", currentBookingType);
            AnimationUtil.openActivity(this, intent, JUMP_SEARCH_ADDRESS);
        } else if (view.getId() == R.id.img_estimate_ask) {
            showEstimatePop();
        } else if (view.getId() == R.id.img_coupon) {
            showCouponPop();
        }
    }

    private void showUpPop() {
        AddCarPoppupWindow poppupWindow = new AddCarPoppupWindow();
        poppupWindow.showUpPop(activity, cars.getData(), new OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // Picking the car already shown does nothing, so no coupon is refetched.
                if (position == carIndex) {
                    return;
                }
                carIndex = position;
                vin = AppUtils.setTitleCarInfo(cars.getData().get(carIndex), activity, carType, carNum, mIvCar);
                carCodeInput.setText(cars.getData().get(carIndex).getCarNo());
                if (StringUtil.checkPlateNumberFormat(cars.getData().get(carIndex).getCarNo())) {
                    carCodeInput.clearText();
                    carCodeInput.setText(cars.getData().get(carIndex).getCarNo());
                } else {
                    carCodeInput.clearText();
                    showDialog("请前往我的车库维护车牌号信息");
                }
                // A new car may have no valid plate, so the button state is recomputed and the
                // coupon for the new VIN is looked up again.
                submitCheck();
                getPickCoupon();
                poppupWindow.hidePop();
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The add-car entry opens car binding; the list here isn't refreshed afterwards.
                AnimationUtil.openActivity(activity, BindCarActivity.class);
                poppupWindow.hidePop();
            }
        });
    }

    private void showTimePickPop() {
        // The picker's hour value is added to 9 and its minute value is multiplied by 30. For
        // example, hour "03" and minute "01" give "12:30", and hour "00" and minute "00" give
        // "09:00".
        PickerUtils.initTimePicker(this, 9, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                String ymd = PickerUtils.getYMD(date);
                String hh = "" + (Integer.parseInt(PickerUtils.getHH(date)) + 9);
                String mm = "" + Integer.parseInt(PickerUtils.getMM(date)) * 30;
                // Pads single-digit hours, so 9 becomes "09"; hours from 10 on need no padding.
                if (Integer.parseInt(hh) < 10) {
                    hh = "0" + hh;
                }
                // Only a minute value of 0 needs padding; 30 already has two digits.
                if ("0".equals(mm)) {
                    mm = "00";
                }
                tvTime.setText(ymd + " " + hh + ":" + mm);
                tvTime.setTextColor(getColor(R.color.pickup_title_color));
                bookingDate = ymd;
                bookingTime = hh + ":" + mm;
                submitCheck();
            }
        });
    }

    private void showMobileCarPop() {
        new MobileCarDialog(this, R.style.dialog).show();
    }

    private void showCouponPop() {
        if (mCoupon != null) {
            new PickCouponDialog(this, R.style.dialog, mCoupon).show();
        }
    }

    private void showEstimatePop() {
        EasyPopup easyPopup = new EasyPopup(this);
        easyPopup.setContentView(R.layout.popowindow_pickup_prompt)
                .setAnimationStyle(R.style.RightTop2PopAnim)
                .setFocusAndOutsideEnable(true)
                .createPopup();
        TextView textView = easyPopup.getView(R.id.tv_msg);
        textView.setText("预估费用仅包含里程费，不包含小费、等候费、路桥费等");
        int c = PixelUtil.dp2px(30);
        // The popup is shifted 30 dp from the question-mark icon, converted to pixels for the
        // current screen.
        easyPopup.showAtAnchorView(imgEstimateAsk, 1, 4, c, 0);
    }

    private void showTypePop() {
        AddCarPoppupWindow poppupWindow = new AddCarPoppupWindow();
        poppupWindow.showUpServiceType(this, list, new OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                Log.e("xxx", "onItemClick");
                tvType.setText(list.get(position).getDicName());
                tvType.setTextColor(getColor(R.color.pickup_title_color));
                // The code, not the display name, is what checkValue tests and returnPickupData
                // sends as the booking type.
                serviceType = list.get(position).getDicCode();
                poppupWindow.hidePop();
                submitCheck();
            }
        });
    }

    /**
     * Turns the button grey and unclickable first, so any failed condition below leaves it
     * disabled. The checks cover plate, address, dealer, date, name, phone length of at least 11
     * characters, and the protocol box. The service type isn't checked here; checkValue catches it
     * when the button is pressed.
     */
    private void submitCheck() {
        btnNext.setBackgroundResource(R.mipmap.grey_button);
        btnNext.setClickable(false);
        if (TextUtils.isEmpty(carCodeInput.getText())) {
            return;
        }
        if (TextUtils.isEmpty(startPoiAddress)) {
            return;
        }
        if (TextUtils.isEmpty(mDealerCode)) {
            return;
        }
        if (TextUtils.isEmpty(bookingDate)) {
            return;
        }
        if (TextUtils.isEmpty(mCustomerName.getText().toString())) {
            return;
        }
        if (mBookPhoneNo.getText().toString().length() < 11) {
            return;
        }
        if (!cbProtocol.isChecked()) {
            return;
        }
        btnNext.setBackgroundResource(R.mipmap.button_active);
        btnNext.setClickable(true);
    }

    /**
     * Runs when the button is pressed and shows a toast for the first missing field. A missing
     * date returns without a message, because submitCheck keeps the button disabled in that case.
     */
    private boolean checkValue() {
        if (TextUtils.isEmpty(bookingDate)) {
            return false;
        }
        if (TextUtils.isEmpty(startPoiAddress)) {
            ToastUtils.showShort(this, "请选择地址！");
            return false;
        }
        if (currentBookingType == SERVICE_BOOKING_TYPE_TAKE && TextUtils.isEmpty(serviceType)) {
            ToastUtils.showShort(this, "请选择服务类型！");
            return false;
        }
        if (TextUtils.isEmpty(mDealerCode)) {
            ToastUtils.showShort(this, "请选择服务经销商！");
            return false;
        }
        if (TextUtils.isEmpty(mCustomerName.getText().toString())) {
            ToastUtils.showShort(this, "请输入联系人姓名！");
            return false;
        }
        if (TextUtils.isEmpty(mBookPhoneNo.getText().toString())) {
            ToastUtils.showShort(this, "请输入电话号码！");
            return false;
        }
        // Only the length is checked, so 11 or more characters of any kind pass.
        if (mBookPhoneNo.getText().toString().length() < 11) {
            ToastUtils.showShort(this, "请输入正确的电话号码！");
            return false;
        }
        // The 40000 threshold matches the 40 km limit named in the dialog text. Beyond it, the
        // user can only call the dealer: the call permission is requested with code 4 if missing,
        // otherwise the call is placed.
        if (mileage > 40000) {
            new CommonTextDialog(this, R.style.dialog,
                    "联系经销商", "里程超出40公里范围，请联系经销商下单", mDealerName,
                    () -> {
                        if (PermissionUtils.lacksPermissions(activity, Config.callPermissions)) {
                            PermissionUtils.checkPermissions(activity, 4, Config.callPermissions);
                        } else {
                            PhoneUtils.CallP(activity, mDealerPhoneNo);
                        }
                    }).show();
            return false;
        }
        return true;
    }


    private void submit() {
        if (!checkValue()) {
            return;
        }
        //取车
        if (currentBookingType == SERVICE_BOOKING_TYPE_TAKE) {
            if (PAGE_FROM_VEHICLE_BOOKING.equals(getIntent().getStringExtra(PAGE_FROM))) {
                // The launching intent is reused as the result, so its PAGE_FROM extra comes back
                // to the caller too.
                Intent intent = getIntent();
                intent.putExtra("carIndex", carIndex);
                intent.putExtra("pickupData", returnPickupData());
                setResult(RESULT_OK, intent);
            } else {
                Intent intent = new Intent(activity, VehicleBookingActivity.class);
                intent.putExtra("carIndex", carIndex);
                intent.putExtra("pickupData", returnPickupData());
                AnimationUtil.openActivity(activity, intent);
            }
            finish();
            return;
        }

        AppointmentData appointmentData = new AppointmentData();

        appointmentData.setAppType("APP01");
        appointmentData.setFromType("ANDROID");
        // parseInt throws NumberFormatException if the stored user id isn't numeric.
        appointmentData.setUserId(Integer.parseInt(AppUtils.getUserId()));
        appointmentData.setCustomerName(mCustomerName.getText().toString());
        appointmentData.setServiceBookingLicense(carCodeInput.getText());
        appointmentData.setServiceBookingVin(vin);

        appointmentData.setBookingType("0");
        appointmentData.setServiceBookingDealerCode(mDealerCode);
        appointmentData.setServiceBookingDealerName(mDealerName);
        appointmentData.setServiceBookingMobileNo(mBookPhoneNo.getText().toString());
        // Creation time formatted in the device's default time zone.
        appointmentData.setServiceBookingCreateDate(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        appointmentData.setBookingDate(bookingDate);
        appointmentData.setBookingTime(bookingTime);
        appointmentData.setGoDateTime(bookingDate + " " + bookingTime);
        appointmentData.setTakeTime(bookingDate + " " + bookingTime);
        // For drop-off the route runs from the dealer to the customer, so the dealer's end fields
        // fill the order's start and the customer's start fields fill its end.
        appointmentData.setStartLat(endLat);
        appointmentData.setStartLng(endLng);
        appointmentData.setStartPoiName(mDealerName);
        appointmentData.setStartPoiAddress(mDealerAddress.getText().toString());
        appointmentData.setEndLat(startLat);
        appointmentData.setEndLng(startLng);
        appointmentData.setEndPoiName(startPoiName);
        appointmentData.setEndPoiAddress(startPoiAddress);

        appointmentData.setTakeTosendType(currentBookingType);
        appointmentData.setTotalTime(totalTime);
        appointmentData.setTotalMoney(totalMoney);
        appointmentData.setMileage(mileage);
        pickupPresenter.submitAppointment(appointmentData, true);
    }

    /**
     * Builds the custom plate keyboard for mEtNum once and reuses it. An existing visible prefix
     * label is handed to it, and its callback shows any newly chosen prefix in mTvFlag.
     */
    private void getKeyboard() {
        if (keyboardUtil == null) {
            keyboardUtil = new KeyboardUtil(this, mEtNum);
            if (!TextUtils.isEmpty(mTvFlag.getText().toString()) && mTvFlag.getVisibility() == View.VISIBLE) {
                keyboardUtil.setLable(mTvFlag.getText().toString());
            }
            keyboardUtil.setCallback(new KeyboardUtil.Callback() {
                @Override
                public void showP(String s) {
                    mTvFlag.setVisibility(View.VISIBLE);
                    mTvFlag.setText(s);
                }
            });
            keyboardUtil.hideSoftInputMethod();
        }
    }

    private void startMap() {
        // Location services must be on before the dealer map opens; if location permissions are
        // missing, they are requested with code 0 and the map isn't opened this time.
        if (!PhoneUtils.isLocServiceEnable(this)) {
            ToastUtils.showShort(this, "请手动打开GPS定位，获取精准定位！");
            return;
        }
        if (PermissionUtils.lacksPermissions(this, Config.needPermissions)) {
            PermissionUtils.checkPermissions(this, 0, Config.needPermissions);
        } else {
            Intent intent = new Intent(this, MapActivity.class);
            intent.putExtra("type", "service");
            AnimationUtil.openActivity(this, intent, GETMAPINFO);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == GETMAPINFO && resultCode == RESULT_OK) {
            // A RESULT_OK from the map must carry a "dealer" extra; a missing extra would make
            // data or dataBean null here.
            MapListBean.DataBean dataBean = (MapListBean.DataBean) data.getSerializableExtra("dealer");
            mDealerName = dataBean.getDealerName();
            serviceName.setText(mDealerName);
            serviceName.setTextColor(getColor(R.color.pickup_title_color));
            mDealerAddress.setText(dataBean.getDealerDetailAddress());
            mDealerAddress.setTextColor(getColor(R.color.pickup_title_color));
            mDealerCode = dataBean.getDealerCode();
            mDealerPhoneNo = dataBean.getDealerPhoneNo();
            // Dealer coordinates go into the end fields, in line with the start = customer, end =
            // dealer rule.
            endLng = dataBean.getAmapLongitude();
            endLat = dataBean.getAmapLatitude();
            submitCheck();
            // Each address change re-runs the estimate; it only fires once the other end is known
            // too.
            costEstimate();
        } else if (requestCode == JUMP_SEARCH_ADDRESS && resultCode == RESULT_OK) {
            startLng = data.getExtras().getDouble("startLong");
            startLat = data.getExtras().getDouble("startLat");
            startPoiName = data.getExtras().getString("startPoiName");
            // Same extras read as getExtras(), just through the intent's shortcut.
            startPoiAddress = data.getStringExtra("startPoiAddress");
            mPickupAddress.setText(startPoiName);
            mPickupAddress.setTextColor(getColor(R.color.pickup_title_color));
            submitCheck();
            costEstimate();
        } else if (requestCode == JUMP_CAR_LIST_ADDRESS && resultCode == RESULT_OK) {
            updateUserCars();
        }
    }

    /**
     * Zero means unset, so the estimate waits until both ends are picked; only positive
     * coordinates pass this test. The Course is built dealer first and customer second.
     */
    private void costEstimate() {
        if (startLat > 0 && startLng > 0 && endLat > 0 && endLng > 0) {
            pickupPresenter.estimateFees(new Course(endLat, endLng, startLat, startLng), true);
        }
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
    public void loadDataError(String errorMsg) {
    }

    @Override
    public void loadDataSuccess(ServiceBookBean bookBean) {
    }

    /**
     * Only stores the list; the service-type popup reads it when opened.
     */
    @Override
    public void bookingDetailResult(ServiceBookBean serviceBookBean) {
        list = serviceBookBean.getServiceType();
    }

    /**
     * Fills the form from data saved on the server. For drop-off, the server's end point is the
     * customer address, so start and end are swapped back into this screen's start = customer, end
     * = dealer layout.
     */
    @Override
    public void preparePickDataResult(PickupData pickupData) {
        mDealerCode = pickupData.getServiceBookingDealerCode();
        pickupId = pickupData.getId();
        mDealerName = pickupData.getServiceBookingDealerName();
        serviceName.setText(mDealerName);
        serviceName.setTextColor(getColor(R.color.pickup_title_color));
        if (currentBookingType == SERVICE_BOOKING_TYPE_TAKE) {
            startLat = pickupData.getStartLat();
            startLng = pickupData.getStartLng();
            startPoiAddress = pickupData.getStartPoiAddress();
            startPoiName = pickupData.getStartPoiName();
            mPickupAddress.setText(pickupData.getStartPoiName());
            endLng = pickupData.getEndLng();
            endLat = pickupData.getEndLat();
            mDealerAddress.setText(pickupData.getEndPoiAddress());
        } else {
            startLat = pickupData.getEndLat();
            startLng = pickupData.getEndLng();
            startPoiAddress = pickupData.getEndPoiAddress();
            startPoiName = pickupData.getEndPoiName();
            mPickupAddress.setText(pickupData.getEndPoiName());
            endLng = pickupData.getStartLng();
            endLat = pickupData.getStartLat();
            mDealerAddress.setText(pickupData.getStartPoiAddress());
        }
        mPickupAddress.setTextColor(getColor(R.color.pickup_title_color));
        mDealerAddress.setTextColor(getColor(R.color.pickup_title_color));

        mCustomerName.setText(pickupData.getCustomerName());
        mBookPhoneNo.setText(pickupData.getServiceBookingMobileNo());
        totalMoney = pickupData.getTotalMoney();
        totalTime = pickupData.getTotalTime();
        mileage = pickupData.getMileage();
        // Shows the saved fee at once, without a new estimate; calculationTotalMoney then
        // subtracts whatever coupon amount is known so far.
        estimateFee.setText("¥ " + totalMoney);
        tvCoupond.setText("-¥ " + couponMoney);
        calculationTotalMoney();
    }

    @Override
    public void estimateFeesResult(FeeDetails feeDetails) {
        // New estimate values replace the earlier ones, which are then sent with the order or the
        // PickupData.
        totalMoney = feeDetails.getTotalMoney();
        totalTime = feeDetails.getTotalTime();
        mileage = feeDetails.getMileage();
        estimateFee.setText("¥ " + totalMoney);
        calculationTotalMoney();
    }

    @Override
    public void submitAppointmentResult(SubmitAppointmentResult appointmentResult) {
        // Only the drop-off path calls submitAppointment, so the service name passed on is fixed
        // to the drop-off text.
        BookingResultActivity.openActivity(this, mDealerName, mDealerAddress.getText().toString(),
                "送车", appointmentResult.getId(), bookingDate + " " + bookingTime, mPickupAddress.getText().toString(), "", "success");
        finish();
    }

    /**
     * Prefers getFirstData() and falls back to the first entry of getData(). If the amount doesn't
     * parse, the error is logged, couponMoney stays as it was, and mCoupon isn't replaced.
     */
    @Override
    public void searchPickCouponResult(PickCouponBean bookBean) {
        if (bookBean != null) {
            try {
                if (bookBean.getFirstData() != null) {
                    couponMoney = Double.parseDouble(bookBean.getFirstData().getCouponTotalMoney());
                    mCoupon = bookBean.getFirstData();
                } else if (bookBean.getData() != null && !bookBean.getData().isEmpty()) {
                    couponMoney = Double.parseDouble(bookBean.getData().get(0).getCouponTotalMoney());
                    mCoupon = bookBean.getData().get(0);
                }
            } catch (Exception e) {
                LogUtils.error(e);
            }
        }
        tvCoupond.setText("-¥ " + couponMoney);
        // The coupon icon and the recalculated total only appear for a positive amount with a
        // coupon object to show.
        if (couponMoney > 0 && mCoupon != null) {
            imgCoupon.setVisibility(View.VISIBLE);
            calculationTotalMoney();
        } else {
            imgCoupon.setVisibility(View.GONE);
        }
    }

    @Override
    public void getUserTermsH5ByTypeResult(UserTermsH5ByType userTermsH5ByType) {
        // Kept for getUserTermsH5ByTypeSecondResult, which must run after this result because it
        // reads these two fields.
        userTerms005Title = userTermsH5ByType.getTermsTitle();
        userTerms005Content = getContent(userTermsH5ByType.getTermsH5Content());
        pickupPresenter.getUserTermsH5ByTypeSecond(false);
    }

    @Override
    public void getUserTermsH5ByTypeSecondResult(UserTermsH5ByType userTermsH5ByType) {
        SpannableString spannableString = new SpannableString("请知悉上门取送车由第三方服务商提供，并仔细阅读《服务条款》和《注意事项》");
        // Span offsets are fixed to this literal: the first span starts at the first bracketed
        // title, and the second ends at 36, the text length. Editing the sentence means editing
        // the offsets too.
        spannableString.setSpan(new CustomUrlSpan(this, userTerms005Content, userTerms005Title), 23, 30, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new CustomUrlSpan(this, getContent(userTermsH5ByType.getTermsH5Content()), userTermsH5ByType.getTermsTitle()), 30, 36, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvProtocol.setText(spannableString);
        // Without LinkMovementMethod, taps on the spans wouldn't reach CustomUrlSpan.
        tvProtocol.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The hardware back key goes through the same confirmation as the on-screen back button.
        // Other keys are reported as not handled.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            confirmExit();
            return true;
        }

        return false;
    }

    private void confirmExit() {
        // Leaving pick-up asks for confirmation and returns RESULT_CANCELED, so a waiting booking
        // screen can tell it was abandoned; drop-off closes without asking.
        if (currentBookingType == SERVICE_BOOKING_TYPE_TAKE) {
            new CommomDialog(this, R.style.dialog, "是否放弃使用取车服务？", null, (dialog, confirm) -> {
                if (confirm) {
                    setResult(RESULT_CANCELED);
                    finish();
                }
            }).setTitle("放弃上门取车").setPositiveButton("确定").setNegativeButton("取消").show();
        } else {
            finish();
        }
    }

    @Override
    public void getuserIdQuery(CarBean.CarBeanBig carBeanBig) {
        // Stores the refreshed cars app-wide before re-rendering, because setCarTitle reads them
        // from there, plate check included.
        JLRApplication.getInstance().setCars(carBeanBig);
        setCarTitle();
    }

    /**
     * "&amp;" is replaced last, so "&amp;lt;" becomes "&lt;" and not "<".
     */
    public String pattern(String str) {
        return str.replaceAll("&quot;", "\"")
                .replaceAll("&apos;", "\'")
                .replaceAll("&lt;", "<")
                .replaceAll("&gt;", ">")
                .replaceAll("&amp;", "&");
    }

    /**
     * Percent-decodes the terms content, then unescapes HTML entities, in that order.
     */
    private String getContent(String content) {
        return pattern(Uri.decode(content));
    }

    /**
     * totalMoney is a float and couponMoney a double, so the result prints as a double clamped at
     * zero. For example, 80 minus 20 shows "¥ 60.0", and 35.5 minus 50 shows "¥ 0.0".
     */
    private void calculationTotalMoney() {
        tvTotalFee.setText("¥ " + Math.max(totalMoney - couponMoney, 0));
    }


    /**
     * Applies each group of fields only when its values are present, so a partly filled PickupData
     * leaves the other inputs as they are. Dealer data needs both name and code, and address data
     * needs both POI name and address.
     */
    private void initPickupData(PickupData pickupData) {
        if (!TextUtils.isEmpty(pickupData.getBookingType())) {
            serviceType = pickupData.getBookingType();
            tvType.setText(pickupData.getBookingTypeName());
            tvType.setTextColor(getColor(R.color.pickup_title_color));
        }

        if (!TextUtils.isEmpty(pickupData.getCustomerName())) {
            mCustomerName.setText(pickupData.getCustomerName());
        }

        if (!TextUtils.isEmpty(pickupData.getServiceBookingMobileNo())) {
            mBookPhoneNo.setText(pickupData.getServiceBookingMobileNo());
        }

        if (!TextUtils.isEmpty(pickupData.getBookingDate()) && !TextUtils.isEmpty(pickupData.getBookingTime())) {
            bookingDate = pickupData.getBookingDate();
            bookingTime = pickupData.getBookingTime();
            tvTime.setText(pickupData.getBookingDate() + " " + pickupData.getBookingTime());
            tvTime.setTextColor(getColor(R.color.pickup_title_color));
        }
        if (!TextUtils.isEmpty(pickupData.getServiceBookingDealerName()) && !TextUtils.isEmpty(pickupData.getServiceBookingDealerCode())) {
            mDealerName = pickupData.getServiceBookingDealerName();
            serviceName.setText(mDealerName);
            serviceName.setTextColor(getColor(R.color.pickup_title_color));
            endLng = pickupData.getEndLng();
            endLat = pickupData.getEndLat();
            mDealerAddress.setText(pickupData.getEndPoiAddress());
            mDealerAddress.setTextColor(getColor(R.color.pickup_title_color));
            mDealerCode = pickupData.getServiceBookingDealerCode();
        }

        if (!TextUtils.isEmpty(pickupData.getStartPoiName()) && !TextUtils.isEmpty(pickupData.getStartPoiAddress())) {
            startLat = pickupData.getStartLat();
            startLng = pickupData.getStartLng();
            startPoiName = pickupData.getStartPoiName();
            startPoiAddress = pickupData.getStartPoiAddress();
            mPickupAddress.setText(startPoiName);
            mPickupAddress.setTextColor(getColor(R.color.pickup_title_color));
        }
        // Re-run after prefilling, because setting text and fields here may complete the form and
        // both ends of the route.
        submitCheck();
        costEstimate();
    }

    /**
     * Builds a fresh snapshot of the form in the pick-up layout; initPickupData reads it back when
     * it returns through the intent. The dealer name fills endPoiName, and the customer address
     * also fills takeAddress.
     */
    private PickupData returnPickupData() {
        PickupData pickupData = new PickupData();
        pickupData.setId(pickupId);
        pickupData.setBookingType(serviceType);
        // Takes the label's current text, which is whatever tvType shows at this moment.
        pickupData.setBookingTypeName(tvType.getText().toString());
        pickupData.setBookingDate(bookingDate);
        pickupData.setBookingTime(bookingTime);
        pickupData.setCustomerName(mCustomerName.getText().toString());
        pickupData.setServiceBookingMobileNo(mBookPhoneNo.getText().toString());
        pickupData.setServiceBookingDealerCode(mDealerCode);
        pickupData.setServiceBookingDealerName(mDealerName);
        pickupData.setStartLat(startLat);
        pickupData.setStartLng(startLng);
        pickupData.setStartPoiName(startPoiName);
        pickupData.setStartPoiAddress(startPoiAddress);
        pickupData.setEndLat(endLat);
        pickupData.setEndLng(endLng);
        pickupData.setEndPoiName(mDealerName);
        pickupData.setEndPoiAddress(mDealerAddress.getText().toString());
        pickupData.setTakeAddress(startPoiAddress);
        pickupData.setTotalTime(totalTime);
        pickupData.setTotalMoney(totalMoney);
        pickupData.setMileage(mileage);
        return pickupData;
    }
}
