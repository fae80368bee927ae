/*
 * Shows one coupon record from PickCouponBean: its number, name, use type and validity period. The
 * window is full-width with the decor padding removed, and the close image dismisses it.
 */
package com.bellatra.lrapp.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.capgemini.app.bean.PickCouponBean;
import com.bellatra.lrapp.R;

public class PickCouponDialog extends Dialog {


    private TextView tvCardNameCommon;
    private TextView tvCardTypeCommon;
    private TextView tvCardNoCommon;
    private TextView tvCardTime;
    private TextView tvTopTitle;

    PickCouponBean.UserCouponByVinRecordVo mCoupon;

    public PickCouponDialog(Context context, int themeResId, PickCouponBean.UserCouponByVinRecordVo mCoupon) {
        super(context, themeResId);
        this.mCoupon = mCoupon;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.dialog_pick_coupon);

        Window window = this.getWindow();
        //设置无边距
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // MATCH_PARENT width reaches the screen edges only because the decor view's padding was
        // zeroed just above.
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(layoutParams);
        initView();
    }

    private void initView() {
        tvCardNameCommon = findViewById(R.id.tv_coupon_name_common);
        tvCardTypeCommon = findViewById(R.id.tv_coupon_type_common);
        tvCardNoCommon = findViewById(R.id.tv_coupon_no_common);
        tvCardTime = findViewById(R.id.tv_coupon_time);
        // mCoupon must be non-null here. The number gets an "NO:" prefix, and the validity line
        // joins the start and end dates by string concatenation, so a null date prints as "null".
        tvCardNoCommon.setText("NO:" + mCoupon.getId());
        tvCardNameCommon.setText(mCoupon.getUserCouponsName());
        tvCardTypeCommon.setText(mCoupon.getCouponsUseType());
        tvCardTime.setText("有效期：" + mCoupon.getUserCouponsStartDate() + "至" + mCoupon.getUserCouponsEndDate());
        findViewById(R.id.img_close).setOnClickListener(v -> this.dismiss());
    }
}
