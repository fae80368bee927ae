/*
 * Adapter listing a user's coupons, where each row layout holds two alternative blocks: a
 * stored-value block and a common block. setData shows exactly one block per item, chosen by the
 * coupon's use type and name. In the common block the status picks either the validity period or
 * the dealer and update time. Every row's button logs an analytics event and opens the vehicle
 * booking screen. The list is supplied with setmDataList, which does not refresh the adapter.
 */
package com.capgemini.app.ui.adatper;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.capgemini.app.bean.CouponBean;
import com.capgemini.app.ui.activity.VehicleBookingActivity;
import com.bellatra.lrapp.JLRApplication;
import com.bellatra.lrapp.R;
import com.bellatra.lrapp.personalCenter.adapter.BaseAdapter;
import com.bellatra.lrapp.utils.AnimationUtil;
import com.bellatra.lrapp.utils.StringUtil;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

public class CouponAdapter extends BaseAdapter<CouponAdapter.ViewHolder> {
    private List<CouponBean.DataBean> mDataList;
    Activity activity;

    @Override
    public int getItemCount() {
        // A list that was never set gives zero rows.
        return mDataList == null ? 0 : mDataList.size();
    }

    public void setmDataList(List<CouponBean.DataBean> mDataList) {
        this.mDataList = mDataList;
    }

    public CouponAdapter(Activity activity) {
        super(activity);
        this.activity = activity;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(getInflater().inflate(R.layout.item_coupon, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
        viewHolder.setData(mDataList.get(i));
    }


    /**
     * Returns true, meaning the common layout, unless the use type is non-empty and contains
     * "储值券". A null item also counts as common.
     */
    private boolean isCommonCouponType(CouponBean.DataBean item) {
        boolean result = true;
        if (item != null) {
            String type = item.getCouponsUseType();
            if (!TextUtils.isEmpty(type) && type.contains("储值券")) {
                result = false;
            }
        }
        return result;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ConstraintLayout clytChuzhi;
        TextView tvCardName, tvCardType, tvCardNo, tvCardRemain;
        TextView mTvBut;
        ImageView mIvBg;

        ConstraintLayout clytCommon;
        TextView tvCardNameCommon, tvCardTypeCommon, tvCardNoCommon,
                tvCardTime;
        ImageView mIvBgCommon;
        TextView tvDealerName;//经销商名称
        TextView tvUpdateTime;//要用时间

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            //个人中心->储值券取到的数据
            clytChuzhi = itemView.findViewById(R.id.clyt_chuzhiquan_layout);
            tvCardName = itemView.findViewById(R.id.tv_coupon_name);
            tvCardType = itemView.findViewById(R.id.tv_coupon_type);
            tvCardNo = itemView.findViewById(R.id.tv_coupon_no);
            tvCardRemain = itemView.findViewById(R.id.tv_remain);
            mTvBut = itemView.findViewById(R.id.tv_but);
            mIvBg = itemView.findViewById(R.id.iv_bg);
            //同用券
            clytCommon = itemView.findViewById(R.id.clyt_tongyong_layout);
            tvCardNameCommon = itemView.findViewById(R.id.tv_coupon_name_common);
            tvCardTypeCommon = itemView.findViewById(R.id.tv_coupon_type_common);
            tvCardNoCommon = itemView.findViewById(R.id.tv_coupon_no_common);//NO
            tvCardTime = itemView.findViewById(R.id.tv_coupon_time);
            mIvBgCommon = itemView.findViewById(R.id.iv_common_bg);

            tvDealerName = itemView.findViewById(R.id.tv_coupon_dealer);
            tvUpdateTime = itemView.findViewById(R.id.tv_coupon_update_time);

        }

        /**
         * A null item leaves the recycled row with its previous content and click listener.
         */
        public void setData(CouponBean.DataBean item) {

            if (item != null) {
                // The listener is set again on each bind. It records the "Android_Coupon_ToUse"
                // event with the application's shared map before opening the booking screen.
                mTvBut.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        MobclickAgent.onEventObject(activity, "Android_Coupon_ToUse", JLRApplication.getMap_Umeng());
                        AnimationUtil.openActivity(activity, VehicleBookingActivity.class);
                    }
                });
                // A name containing "老卡券" forces the common block even when the use type marks a
                // stored-value coupon.
                if (isCommonCouponType(item) || item.getUserCouponsName().contains("老卡券")) {
                    clytChuzhi.setVisibility(View.GONE);
                    clytCommon.setVisibility(View.VISIBLE);
                } else {
                    clytChuzhi.setVisibility(View.VISIBLE);
                    clytCommon.setVisibility(View.GONE);
                }
                // Same test as above, so the filled block is always the visible one.
                if (isCommonCouponType(item) || item.getUserCouponsName().contains("老卡券")) {
                    //是同用券 数据显示当对应的view
                    tvCardNoCommon.setText("NO:" + item.getCouponCode());
                    tvCardNameCommon.setText(item.getUserCouponsName());

                    tvCardTypeCommon.setText(item.getCouponsUseType());
                    tvCardTime.setText("有效期：" + item.getUserCouponsStartDate() + "至" + item.getUserCouponsEndDate());
                    // Status "CSTATUS02" blanks the dealer name; every other status shows it,
                    // although "CSTATUS01" then hides it below.
                    if ("CSTATUS02".equals(item.getUserCouponsStatus())) {
                        tvDealerName.setText("");
                    } else {
                        tvDealerName.setText("" + item.getCerWoDealerName());

                    }
                    tvUpdateTime.setText(item.getUpdateTime());
                    // Only "CSTATUS01" shows the validity period; every other status shows the
                    // dealer and update time instead.
                    if ("CSTATUS01".equals(item.getUserCouponsStatus())) {
                        //当前是未使用
                        tvDealerName.setVisibility(View.GONE);
                        tvUpdateTime.setVisibility(View.GONE);
                        tvCardTime.setVisibility(View.VISIBLE);
                    } else {
                        tvDealerName.setVisibility(View.VISIBLE);
                        tvUpdateTime.setVisibility(View.VISIBLE);
                        tvCardTime.setVisibility(View.GONE);
                    }
                } else {
                    //是储值券 数据显示当对应的view
                    tvCardNo.setText("NO:" + item.getCouponCode());
                    tvCardName.setText(item.getUserCouponsName());
                    tvCardType.setText(item.getCouponsUseType());
                    String counBean;
                    // An empty remaining amount is shown as "0" rather than as blank text.
                    if (!StringUtil.isEmpty(item.getCouponRemainMoney())) {
                        counBean = item.getCouponRemainMoney();
                    } else {
                        counBean = "0";
                    }
                    tvCardRemain.setText("余额：" + counBean);
                }
            }
        }

    }

}
