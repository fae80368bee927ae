/*
 * Shows the outcome of a service booking from values passed in the launching Intent, and lets the
 * user cancel a booking that succeeded. openActivity packs dealer, order type, id, time, address,
 * service type and result into extras. initView reads them back, picks labels by order type ("取车"
 * pickup, "送车" delivery, anything else a plain booking) and shows or hides views by result. The
 * bottom bar opens CancelOrderDialog, whose listener calls cancelOrder; that posts the cancel
 * request and, on success, switches the screen to the cancelled state. initView sets bookingId and
 * orderType, which the dialog and the request read later, so it has to run before either.
 */
package cn.com.obnoro.service_booking;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.capgemini.app.api.RetrofitManager;
import com.capgemini.app.bean.ServiceHistoryRecordBean;
import com.capgemini.app.base.BaseActivity;
import com.capgemini.app.model.CommonModelImpl;
import com.bellatra.lrapp.JLRApplication;
import com.bellatra.lrapp.R;
import com.bellatra.lrapp.dialog.CancelOrderDialog;
import com.bellatra.lrapp.utils.AppUtils;
import com.tortavo.base.bean.RequestBean;
import com.tortavo.base.bean.ResponseData;
import com.tortavo.base.model.IBaseRequestCallBack;

public class BookingResultActivity extends BaseActivity {

    @BindView(R.id.title)
    TextView mTitleView;

    @BindView(R.id.ll_bottom)
    View mCancelBtn;

    @BindView(R.id.tv_result_status)
    TextView mTextViewStatus;
    @BindView(R.id.tv_result_dealer_name)
    TextView mTextViewDealerName;
    @BindView(R.id.tv_result_dealer_add)
    TextView mTextViewDealerAdd;
    @BindView(R.id.tv_result_service)
    TextView mTextViewServiceType;
    @BindView(R.id.tv_result_time)
    TextView mTextViewTime;
    @BindView(R.id.tv_result_address)
    TextView mTextViewAdd;

    @BindView(R.id.ll_service_type)
    LinearLayout layServiceType;
    @BindView(R.id.v_service_type)
    View vServiceType;
    @BindView(R.id.tv_title_desc)
    TextView tv_title_desc;
    @BindView(R.id.tv_bottom_status)
    TextView tv_bottom_status;
    @BindView(R.id.ll_address_parent)
    LinearLayout ll_address_parent;
    @BindView(R.id.tv_address_dest)
    TextView tv_address_dest;
    @BindView(R.id.tv_time_dest)
    TextView tv_time_dest;
    /**
     * Read from the "id" extra with 0 as the default, so a launch without an id sends 0 to both
     * the cancel request and the progress record.
     */
    private Long bookingId;

    /**
     * Each extra key here must match a key read in initView, and "result" should be "success",
     * "fail" or "cancel" for the screen to get a title.
     */
    public static void openActivity(Activity activity, String name, String add, String orderType
            , Long bookingId, String time, String address, String serviceType, String success) {
        Intent intent = new Intent(activity, BookingResultActivity.class);
        intent.putExtra("dealerName", name);
        intent.putExtra("dealerAdd", add);
        intent.putExtra("orderType", orderType);
        intent.putExtra("id", bookingId);
        intent.putExtra("time", time);
        intent.putExtra("address", address);
        intent.putExtra("serviceType", serviceType);
        intent.putExtra("result", success);
        activity.startActivity(intent);
        // Sets the transition animations for this launch, so it has to come right after
        // startActivity.
        activity.overridePendingTransition(R.anim.ap2, R.anim.ap);
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        // Declared final because the title click listener below captures it.
        final String bookingResult;
        String title = "";

        getWindow().setStatusBarColor(Color.WHITE);
        Intent intent = getIntent();
        bookingId = intent.getLongExtra("id", 0L);
        bookingResult = intent.getStringExtra("result");
        orderType = intent.getStringExtra("orderType");

        // Pickup and delivery keep the address row and give it matching labels. Any other type,
        // null included, shows the booking-time label and hides the address row.
        if (TextUtils.equals("取车", orderType)) {
            tv_time_dest.setText("取车时间");
            tv_address_dest.setText("取车地址");

        } else if (TextUtils.equals("送车", orderType)) {
            tv_time_dest.setText("送车时间");
            tv_address_dest.setText("送车地址");

        } else {
            tv_time_dest.setText("预约时间");
            ll_address_parent.setVisibility(View.GONE);
        }

        mTextViewDealerName.setText(intent.getStringExtra("dealerName"));
        mTextViewDealerAdd.setText(intent.getStringExtra("dealerAdd"));
        String serviceType = intent.getStringExtra("serviceType");
        // The service-type row and its separator view are hidden together when the extra is null
        // or empty.
        if (TextUtils.isEmpty(serviceType)) {
            layServiceType.setVisibility(View.GONE);
            vServiceType.setVisibility(View.GONE);
        } else {
            layServiceType.setVisibility(View.VISIBLE);
            vServiceType.setVisibility(View.VISIBLE);
            mTextViewServiceType.setText(serviceType);
        }
        mTextViewTime.setText(intent.getStringExtra("time"));
        mTextViewAdd.setText(intent.getStringExtra("address"));
        // Only the three listed values set a title. Any other value leaves title empty and leaves
        // the cancel bar and both notes as the layout declares them.
        switch (bookingResult) {
            case "success":
                //预约成功
                title = "预约成功";
                mCancelBtn.setVisibility(View.VISIBLE);
                tv_title_desc.setVisibility(View.VISIBLE);
                tv_bottom_status.setVisibility(View.VISIBLE);
                // For pickup and delivery, the time extra is passed as the format argument of the
                // description string resource.
                if (TextUtils.equals("取车", orderType)) {
                    tv_bottom_status.setText("*取车服务进入开始服务状态后无法取消");
                    tv_title_desc.setText(getString(R.string.string_booking_result_title_desc1, intent.getStringExtra("time")));
                } else if (TextUtils.equals("送车", orderType)) {
                    tv_bottom_status.setText("*送车服务进入开始服务状态后无法取消");
                    tv_title_desc.setText(getString(R.string.string_booking_result_title_desc2, intent.getStringExtra("time")));
                } else {
                    // A plain booking hides both notes and the address row, so a successful plain
                    // booking shows only dealer, service and time.
                    tv_title_desc.setVisibility(View.GONE);
                    tv_bottom_status.setVisibility(View.GONE);

                    ll_address_parent.setVisibility(View.GONE);
                }
                break;
            case "fail":
                //预约失败
                title = "预约失败";
                mCancelBtn.setVisibility(View.GONE);
                tv_title_desc.setVisibility(View.GONE);
                tv_bottom_status.setVisibility(View.GONE);
                break;
            case "cancel":
                title = "已取消";
                mCancelBtn.setVisibility(View.GONE);
                tv_title_desc.setVisibility(View.GONE);
                tv_bottom_status.setVisibility(View.GONE);
                break;
        }
        // The toolbar title and the status line always show the same text.
        mTitleView.setText(title);
        mTextViewStatus.setText(title);

        mTitleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only a successful result reacts to a title tap. It rebuilds a history record
                // from the extras and opens PickupProgressActivity with it.
                if (bookingResult.equals("success")) {
                    // the order just made, as far as this screen knows it
                    boolean take = TextUtils.equals("取车", orderType);
                    ServiceHistoryRecordBean record = new ServiceHistoryRecordBean();
                    record.setId(bookingId);
                    // Pickup maps to type 1 and every other order type, plain bookings included,
                    // maps to 2. The status always starts as "0".
                    record.setTakeTosendType(take ? 1 : 2);
                    record.setTakeTosendStatus("0");
                    record.setGoDateTime(intent.getStringExtra("time"));
                    record.setServiceBookingDealerName(intent.getStringExtra("dealerName"));
                    // The route direction follows the order type. For pickup the start is the
                    // "address" extra and the end is "dealerName". For delivery the two are
                    // swapped, so the trip starts at the dealer.
                    record.setStartPoiName(intent.getStringExtra(take ? "address" : "dealerName"));
                    record.setEndPoiName(intent.getStringExtra(take ? "dealerName" : "address"));
                    PickupProgressActivity.start(BookingResultActivity.this, record);
                }
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_booking_result;
    }

    private String orderType;
    private CancelOrderDialog cancelOrderDialog;

    public void showCancelDialog() {
        // The dialog is created once and reused, so the listener is attached only on the first
        // call.
        if (cancelOrderDialog == null) {

            cancelOrderDialog = new CancelOrderDialog(this);
            cancelOrderDialog.setListener(this::cancelOrder);
        }
        // The dialog mode is 3 when orderType is null or empty, 1 for "取车", and 2 for anything
        // else, "送车" included.
        cancelOrderDialog.show(TextUtils.isEmpty(orderType) ? 3 : TextUtils.equals("取车", orderType) ? 1 : 2);
    }

    /**
     * Back tries the usual back navigation. The bottom bar opens the cancel dialog, and it is only
     * visible after a successful booking.
     */
    @OnClick({R.id.back, R.id.ll_bottom})
    public void onViewClick(View view) {
        if (view.getId() == R.id.back) {
            onBackPressed();
        } else if (view.getId() == R.id.ll_bottom) {
            showCancelDialog();
        }
    }

    /**
     * Sends the user id, a fixed app type, bookingId, the reason picked in the dialog and the
     * user's real name with the session token. On success the screen shows the same state as the
     * "cancel" result in initView. The error and lifecycle callbacks are empty, so a failed
     * request leaves the screen unchanged.
     */
    public void cancelOrder(int reasonType, String reason) {
        RequestBean params = new RequestBean();
        params.addParams("userId", AppUtils.getUserId());
        params.addParams("appType", "APP01");

        params.addParams("id", bookingId);
        params.addParams("reasonType", reasonType);
        params.addParams("reason", reason);
        params.addParams("name", AppUtils.getRealName());
        CommonModelImpl model = new CommonModelImpl();
        model.getDataFromHttp(RetrofitManager.getService().cancelOrder(JLRApplication.getToken(),params.getParam()), new IBaseRequestCallBack() {
            @Override
            public void requestSuccess(ResponseData responseData, String data) {
                mCancelBtn.setVisibility(View.GONE);
                mTitleView.setText("已取消");
                mTextViewStatus.setText("已取消");
                tv_title_desc.setVisibility(View.GONE);
                tv_bottom_status.setVisibility(View.GONE);
            }

            @Override
            public void beforeRequest() {

            }

            @Override
            public void requestComplete() {

            }

            @Override
            public void requestError(Throwable throwable, String errorCode) {

            }
        }, "cancelOrder", true);
    }


}
