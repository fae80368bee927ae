/*
 * Lets the user pick one of three cancellation reasons and hands the chosen number and its fixed
 * text to a listener. Calling show(int) runs super.show(), which triggers onCreate the first time
 * to build the views. It then sets which reasons are visible for the order type and checks the
 * first reason. The radio group listener keeps selType in step with the checked button, and OK
 * reads selType when pressed.
 */
package com.bellatra.lrapp.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.bellatra.lrapp.R;

/**
 * 取消订单
 */
public class CancelOrderDialog extends Dialog {

    public static final int ORDER_TYPE_TAKE = 1;//接送业务
    public static final int ORDER_TYPE_SEND = 2;//运车业务
    public static final int ORDER_TYPE_OTHER = 3;//其它业务
    private OnSelectListener listener;
    private RadioGroup rg_parent;
    private RadioButton cb_2, cb_3;
    /**
     * Holds 1 to 3, matching cb_1 to cb_3, and starts at 1 because cb_1 is checked by default.
     */
    private int selType = 1;
    private int orderType;

    public CancelOrderDialog(Context context) {
        super(context);
    }

    public void show(int orderType) {
        super.show();

        // This is set after super.show(), so on the first show initView still sees the previous
        // value (0 at first). The block below is what applies the new type.
        this.orderType = orderType;
        //接送、运车展示不一样
        if (cb_2 != null) {
            cb_2.setVisibility(View.VISIBLE);
            cb_3.setVisibility(View.VISIBLE);
            // Both reasons are made visible first, so a hide from an earlier show is undone. Type
            // 2 hides reason 2, type 1 shows both, and any other value, such as 3, hides reason 3.
            if (orderType == ORDER_TYPE_SEND) {//运车
                cb_2.setVisibility(View.GONE);
            } else if (orderType == ORDER_TYPE_TAKE) {//接送
                cb_2.setVisibility(View.VISIBLE);
            } else {
                cb_3.setVisibility(View.GONE);
            }
        }

        //选择
        if (rg_parent != null) {
            // Checking cb_1 keeps selType at 1 after every show, so a reopened dialog starts from
            // the first reason.
            rg_parent.check(R.id.cb_1);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_cancel_order);
        setCanceledOnTouchOutside(false);
        initView();
    }

    private void initView() {

        cb_2 = findViewById(R.id.cb_2);
        cb_3 = findViewById(R.id.cb_3);
        rg_parent = findViewById(R.id.rg_parent);
        rg_parent.check(R.id.cb_1);
        rg_parent.setOnCheckedChangeListener((radioGroup, i) -> {
            if (i == R.id.cb_1) {
                selType = 1;
            } else if (i == R.id.cb_2) {
                selType = 2;
            } else if (i == R.id.cb_3) {
                selType = 3;
            }
        });

        findViewById(R.id.bt_cancel).setOnClickListener(view -> dismiss());
        findViewById(R.id.bt_ok).setOnClickListener(view -> {
            switch (selType) {
                case 1:
                    if (listener != null) listener.onSelect(1, "重新预约服务时间");
                    break;
                case 2:
                    if (listener != null) listener.onSelect(2, "计划有变，车辆暂时不保养/维修");
                    break;
                case 3:
                    if (listener != null) listener.onSelect(3, "没有司机接单");
                    break;
            }
            // Dismissal follows the listener call whether or not a listener is set.
            dismiss();
        });

        //接送、运车展示不一样
        if (orderType == ORDER_TYPE_SEND) {//运车
            cb_2.setVisibility(View.GONE);
        } else {//接送
            cb_2.setVisibility(View.VISIBLE);
        }


    }

    public void setListener(OnSelectListener listener) {
        this.listener = listener;
    }


    public interface OnSelectListener {
        void onSelect(int type, String content);
    }
}
