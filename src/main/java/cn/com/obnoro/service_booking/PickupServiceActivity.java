/*
 * Shows the pick-up and drop-off service screen for one vehicle, whose VIN arrives in the
 * launching intent. initView binds the views, creates the presenter, ties it to the activity
 * lifecycle and builds the request parameters once. Every onResume then asks the presenter for the
 * current booking with that same request. The presenter reports back through loadDataSuccess or
 * loadDataError, which store the booking and toggle the two progress labels. The click handlers
 * read the stored booking to choose between opening the booking form and opening the progress page
 * for an active order.
 */
package cn.com.obnoro.service_booking;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.obnoro.service_booking.biz.bean.PickupData;

import com.capgemini.app.base.BaseActivity;
import com.capgemini.app.bean.CurrentBookingBean;
import com.capgemini.app.bean.ServiceHistoryRecordBean;
import com.capgemini.app.presenter.PickupServicePresenter;
import com.capgemini.app.util.ToastUtil;
import com.capgemini.app.view.CurrentBookingView;
import com.bellatra.jaguarchina.R;
import com.bellatra.lrapp.utils.AppUtils;
import com.tortavo.base.bean.RequestBean;

public class PickupServiceActivity extends BaseActivity implements CurrentBookingView {

    @BindView(R.id.title)
    TextView mPageTitle;
    @BindView(R.id.car_pic)
    ImageView mCarPic;
    @BindView(R.id.car_pic_2)
    ImageView mCarPic2;
    @BindView(R.id.history)
    TextView mHistory;
    @BindView(R.id.tv_send_service_progress)
    TextView tv_send_service_progress;
    @BindView(R.id.tv_take_service_progress)
    TextView tv_take_service_progress;
    private PickupServicePresenter presenter;
    /**
     * Built once in initView and reused for every onResume refresh, so the user id and VIN stay
     * fixed for the life of the activity.
     */
    private RequestBean requestBean;
    /**
     * Latest booking from loadDataSuccess; null until the first success, and it keeps its previous
     * value after loadDataError.
     */
    private CurrentBookingBean mCurrentBookingBean;

    @Override
    public int getLayoutId() {
        return R.layout.activity_pickup_service;
    }

    @Override
    public void initView() {
        // Binding must come before any use of the annotated view fields, which are null until
        // then.
        ButterKnife.bind(this);
        presenter = new PickupServicePresenter(this);
        // Registering the presenter as a lifecycle observer lets it receive this activity's
        // lifecycle events.
        getLifecycle().addObserver(presenter);

        mPageTitle.setText("取送车服务");
        mHistory.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                startActivity(new Intent(PickupServiceActivity.this, ServiceHistoryActivity.class));
            }
        });

        requestBean = new RequestBean();
        requestBean.addParams("userId", AppUtils.getUserId());
        requestBean.addParams("appType", "APP01");
        // getStringExtra returns null when the extra is absent, and that null is passed to
        // addParams as is.
        String vin = getIntent().getStringExtra("vin");
        requestBean.addParams("vin", vin);

    }

    @Override
    protected void onResume() {
        // Fetching here rather than in initView re-reads the booking each time the screen returns
        // to the foreground, for example after the booking form or progress page closes.
        super.onResume();
        //当前预约
        presenter.getCurrentBooking(requestBean, true);
    }

    @OnClick({R.id.back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }


    /**
     * With no booking, or a take part that isPickupDataEmpty treats as empty, this opens the
     * booking form with type 1; otherwise it opens the progress page for the active take order.
     */
    public void onPickupClick(View v) {

        if (mCurrentBookingBean == null || isPickupDataEmpty(mCurrentBookingBean.getTake())) {
            PickupActivity.startAction(this, "pickupService", 1);
        } else if (!isPickupDataEmpty(mCurrentBookingBean.getTake())) {
            goProgressActivity(mCurrentBookingBean.getTake());
        }


    }

    /**
     * Same choice as onPickupClick but for the send part, opening the booking form with type 2.
     */
    public void onSendClick(View v) {

        if (mCurrentBookingBean == null || isPickupDataEmpty(mCurrentBookingBean.getSend())) {
            PickupActivity.startAction(this, "pickupService", 2);
        } else if (!isPickupDataEmpty(mCurrentBookingBean.getSend())) {
            goProgressActivity(mCurrentBookingBean.getSend());
        }

    }

    /**
     * Copies the order number, type, status, start and end coordinates, place names and addresses,
     * departure time, booking type and id into a new record bean and hands it to
     * PickupProgressActivity.start.
     */
    public void goProgressActivity(PickupData pickupData) {
        ServiceHistoryRecordBean serviceHistoryRecordBean = new ServiceHistoryRecordBean();
        serviceHistoryRecordBean.setTakeTosendNo(pickupData.getTakeTosendNo());
        serviceHistoryRecordBean.setTakeTosendType(pickupData.getTakeTosendType());
        serviceHistoryRecordBean.setTakeTosendStatus(pickupData.getTakeTosendStatus());
        serviceHistoryRecordBean.setStartLat(pickupData.getStartLat());
        serviceHistoryRecordBean.setStartLng(pickupData.getStartLng());
        serviceHistoryRecordBean.setStartPoiName(pickupData.getStartPoiName());
        serviceHistoryRecordBean.setStartPoiAddress(pickupData.getStartPoiAddress());
        serviceHistoryRecordBean.setEndLat(pickupData.getEndLat());
        serviceHistoryRecordBean.setEndLng(pickupData.getEndLng());
        serviceHistoryRecordBean.setEndPoiName(pickupData.getEndPoiName());
        serviceHistoryRecordBean.setEndPoiAddress(pickupData.getEndPoiAddress());
        serviceHistoryRecordBean.setGoDateTime(pickupData.getGoDateTime());
        serviceHistoryRecordBean.setBookingType(pickupData.getBookingType());
        serviceHistoryRecordBean.setId(pickupData.getId());
        //开启进度页
        PickupProgressActivity.start(PickupServiceActivity.this, serviceHistoryRecordBean);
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
    public void loadDataSuccess(CurrentBookingBean currentBookingBean) {
        Log.i("PICK_UP_SERVICE", "loadDataSuccess");
        // The booking is stored before the labels change because the click handlers read it later;
        // each label is shown only when its part is active.
        mCurrentBookingBean = currentBookingBean;
        if (isPickupDataEmpty(mCurrentBookingBean.getSend())) {
            tv_send_service_progress.setVisibility(View.GONE);
        } else {
            tv_send_service_progress.setVisibility(View.VISIBLE);
        }
        if (isPickupDataEmpty(mCurrentBookingBean.getTake())) {
            tv_take_service_progress.setVisibility(View.GONE);
        } else {
            tv_take_service_progress.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 判断预约信息是否生效
     *
     * @param pickupData 接车/送车
     */
    public boolean isPickupDataEmpty(PickupData pickupData) {
        // A missing part, or one without an id, counts as no booking.
        if (pickupData == null || pickupData.getId() == null) {
            return true;
        }

        // A part with an id still counts as empty when its status is one of these four codes, so
        // only other statuses are active; for example status "2" returns true and a click opens
        // the form instead of progress.
        return "7".equals(pickupData.getTakeTosendStatus())
                || "2".equals(pickupData.getTakeTosendStatus())
                || "3".equals(pickupData.getTakeTosendStatus())
                || "8".equals(pickupData.getTakeTosendStatus());
    }

    @Override
    public void loadDataError(String errMsg) {
        // Both labels are hidden on failure, while mCurrentBookingBean keeps whatever the last
        // success stored.
        tv_send_service_progress.setVisibility(View.GONE);
        tv_take_service_progress.setVisibility(View.GONE);
        ToastUtil.showToast(PickupServiceActivity.this, errMsg);
    }
}
