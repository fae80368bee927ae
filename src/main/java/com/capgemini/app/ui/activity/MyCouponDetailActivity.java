/*
 * Shows the details of one coupon that the caller passes as a serializable "CouponBean" extra: its
 * validity dates, instructions, scope and attention text. Two links depend on the coupon: the
 * consume-record link shows only for one exact use-type label, and the reservation link only when
 * the status is CSTATUS01. The reservation link routes by pick type to PickupActivity or to
 * VehicleBookingActivity. The presenter is created and registered with the lifecycle, but its
 * success callbacks here leave the screen unchanged, and its errors are logged and shown as a
 * toast.
 */
package com.capgemini.app.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.com.obnoro.service_booking.PickupActivity;

import com.capgemini.app.base.BaseActivity;
import com.capgemini.app.bean.ApplyDealerCouponBean;
import com.capgemini.app.bean.CouponBean;
import com.capgemini.app.bean.DMSCouponDetailsBean;
import com.capgemini.app.presenter.CouponDetailsPresenter;
import com.capgemini.app.util.ToastUtil;
import com.capgemini.app.view.CouponDetailsView;
import com.bellatra.lrapp.R;
import com.bellatra.lrapp.utils.AnimationUtil;
import com.tortavo.base.bean.RequestBean;

public class MyCouponDetailActivity extends BaseActivity implements CouponDetailsView {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.iv_zxing)
    ImageView iv_zxing;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_instructions)
    TextView tv_instructions;
    @BindView(R.id.tv_bizld)
    TextView tv_bizld;
    @BindView(2131494634)
    TextView mTvAttention;
    @BindView(R.id.tv_consume_record)
    TextView tvConsumeRecord;
    @BindView(R.id.tv_reservation)
    TextView tvReservation;

    private CouponBean.DataBean couponDataBean;
    CouponDetailsPresenter presenter;
    RequestBean requestBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = new CouponDetailsPresenter(this);
        getLifecycle().addObserver(presenter);
        requestBean = new RequestBean();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_mycoupon_detail;
    }

    @Override
    public void initView() {
        title.setText("我的卡券");
        // The extra must hold a CouponBean.DataBean; the fields below are read straight from it.
        couponDataBean = (CouponBean.DataBean) getIntent().getSerializableExtra("CouponBean");
        if (couponDataBean != null) {
            couponDataBean.getCouponsId();
        }
        // The start and end dates are joined into one line with a separator between them.
        tv_time.setText(couponDataBean.getUserCouponsStartDate() + " 至 " + couponDataBean.getUserCouponsEndDate());
        tv_instructions.setText(couponDataBean.getCouponsInstruction());
        tv_bizld.setText(couponDataBean.getCouponsScope());
        mTvAttention.setText(couponDataBean.getCouponsAttention());
        // An exact string match on the use type decides whether the consume-record link is shown.
        if (couponDataBean.getCouponsUseType().equals("服务储值券")) {
            tvConsumeRecord.setVisibility(View.VISIBLE);
        } else {
            tvConsumeRecord.setVisibility(View.GONE);
        }
        // The constant is on the left, so a null status simply hides the reservation link.
        if ("CSTATUS01".equals(couponDataBean.getUserCouponsStatus())) {
            tvReservation.setVisibility(View.VISIBLE);
        } else {
            tvReservation.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.back, R.id.tv_consume_record, R.id.tv_reservation})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.back) {
            finish();
        } else if (id == R.id.tv_consume_record) {
            Intent intent = new Intent(this, ConsumeRecordActivity.class);
            // The same bean goes on to ConsumeRecordActivity under the same key.
            intent.putExtra("CouponBean", couponDataBean);
            startActivity(intent);
        } else if (id == R.id.tv_reservation) {
            // Pick type 1 or 2 is passed through to PickupActivity with the same title; any other
            // value opens VehicleBookingActivity instead.
            if (couponDataBean.getCouponsPickType() == 1) {
                PickupActivity.startAction(this
                        , "我的卡券", 1);
            } else if (couponDataBean.getCouponsPickType() == 2) {
                PickupActivity.startAction(this
                        , "我的卡券", 2);
            } else {
                Intent intent1 = new Intent(activity, VehicleBookingActivity.class);
                AnimationUtil.openActivity(activity, intent1);
            }
        }
    }

    @Override
    public void loadDataError(String errorMsg) {
        Log.i("xxx", "loadDataError==" + errorMsg);
        ToastUtil.showToast(activity, errorMsg);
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
     * Left empty, so results from the presenter do not change this screen.
     */
    @Override
    public void loadDataSuccess(DMSCouponDetailsBean bean) {

    }

    @Override
    public void applyDealerCouponResult(ApplyDealerCouponBean bean) {

    }

    @Override
    public void applyDealerCouponErrorResult(String message) {

    }
}
