/*
 * Fills a RecyclerView with payment records, one item_my_pay row per PayBean, and starts the
 * detail screen, the payment-type screen or a phone call from buttons on a row. The caller
 * supplies the records through setList. getItemCount and onBindViewHolder read that list, and each
 * holder keeps the position it was last bound to, so its click listeners read the same shared list
 * at that index. Binding shows one of two sections: a coupon section when the order type is "2",
 * otherwise a default section whose labels, colours, buttons and time rows depend on the status
 * code. Rows are recycled, so each branch sets the visibility and text of the views it controls
 * rather than relying on layout defaults.
 */
package com.capgemini.app.ui.adatper;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.capgemini.app.bean.PayBean;
import com.capgemini.app.ui.activity.MyPayDetailActivity;
import com.capgemini.app.ui.activity.MyPayTypeSelectActivity;
import com.bellatra.lrapp.Config;
import com.bellatra.lrapp.R;
import com.bellatra.lrapp.personalCenter.adapter.BaseAdapter;
import com.bellatra.lrapp.utils.PermissionUtils;
import com.bellatra.lrapp.utils.PhoneUtils;

import java.io.Serializable;
import java.util.List;

public class MyPayAdapter extends BaseAdapter<MyPayAdapter.ViewHolder>{
    /**
     * Stays null until setList is called. It is read at bind time and again at click time by every
     * holder's listeners, so all of them share the same reference.
     */
    private List<PayBean> list;
    /**
     * This is kept as an Activity, not a plain Context, because the pay button needs
     * startActivityForResult and the permission helpers receive it too.
     */
    Activity context;
    public MyPayAdapter(Activity context) {
        super(context);
        this.context = context;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so nothing is bound before setList and onBindViewHolder
        // never reads a null list.
        return list == null ? 0 : list.size();
    }

    @NonNull
    @Override
    public MyPayAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The row is inflated with the parent so its layout parameters are resolved, but with
        // attachToRoot false, because the RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_my_pay, parent, false);
        return new MyPayAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final MyPayAdapter.ViewHolder holder, int position) {
        final PayBean bean = list.get(position);
        // Records the index for the holder's click listeners, which read list.get(position) when
        // clicked rather than keeping the bean.
        holder.setPosition(position);
        //交易状态
        holder.tvState.setText(bean.getStatementStatus());
        //交易类型
        holder.tv_in_time.setText(bean.getPaymentTitle());

        //代金券
        if ( bean.getOrderType() != null && bean.getOrderType().equals("2") ){
            // Order type "2" selects the coupon section and hides the default one. The null check
            // comes first so a missing order type falls to the default section instead of
            // throwing.
            holder.lay_coupon.setVisibility(View.VISIBLE);
            holder.lay_def.setVisibility(View.GONE);
            holder.iv_pic.setImageResource(R.mipmap.icon_pay_coupon);
            //经销商名称
            holder.tv_name_coupon.setText(bean.getDealerName());
            //交易编号
            holder.tv_no_coupon.setText(bean.getTradeId());
            //支付时间
            holder.tv_payTime_coupon.setText(bean.getPayTime());
            //退款时间
            holder.tv_refundTime_coupon.setText(bean.getRefundTime());
            //应付总金额
            holder.tv_amount_coupon.setText(bean.getAmountPayable());

            // Status 5 colours the state with main_bg2, shows the refund-time row and hides the
            // amount row and its divider. Every other status reverses those three visibilities and
            // uses main_bg.
            if ( bean.getStatusCode() == 5 ){
                holder.tvState.setTextColor(context.getResources().getColor(R.color.main_bg2));
                holder.lay_refundTime_coupon.setVisibility(View.VISIBLE);
                holder.v_amount_coupon.setVisibility(View.GONE);
                holder.lay_amount_coupon.setVisibility(View.GONE);
            }else{
                holder.tvState.setTextColor(context.getResources().getColor(R.color.main_bg));
                holder.lay_refundTime_coupon.setVisibility(View.GONE);
                holder.v_amount_coupon.setVisibility(View.VISIBLE);
                holder.lay_amount_coupon.setVisibility(View.VISIBLE);
            }
        }else{
            // Default section. Status codes pick the amount caption, colours, refund tip, buttons
            // and which time rows are visible.
            holder.lay_coupon.setVisibility(View.GONE);
            holder.lay_def.setVisibility(View.VISIBLE);
            holder.iv_pic.setImageResource(R.mipmap.pay_time);

            // Status 1 falls through to 7, and 2, 3 and 6 share one branch. For example, status 3
            // shows the details button but hides the pay button, while status 1 shows both.
            switch (bean.getStatusCode()){
                case 1:
                    //待付款
                case 7:
                    holder.tvAmountTxt.setText("应付金额");
                    holder.tvState.setTextColor(context.getResources().getColor(R.color.main_bg));
                    holder.tvAmount.setTextColor(context.getResources().getColor(R.color.main_bg));
                    holder.tv_amount_icon.setTextColor(context.getResources().getColor(R.color.main_bg));

                    // The tip is hidden and emptied so that a recycled row which earlier showed a
                    // refund does not keep its tip text.
                    holder.tv_tip.setVisibility(View.GONE);
                    holder.tv_tip.setText("");

                    holder.iv_pay_details.setVisibility(View.VISIBLE);
                    // Of all the cases, only codes 1 and 7 make the pay button visible.
                    holder.iv_pay_pay.setVisibility(View.VISIBLE);

                    holder.lay_createTime.setVisibility(View.VISIBLE);
                    holder.lay_payTime.setVisibility(View.VISIBLE);
                    holder.lay_payBackTime.setVisibility(View.GONE);
                    holder.lay_cannelTime.setVisibility(View.GONE);
                    break;
                case 2:
                case 3:
                case 6:
                    holder.tvAmountTxt.setText("应付金额");
                    holder.tvState.setTextColor(context.getResources().getColor(R.color.main_bg));
                    holder.tvAmount.setTextColor(context.getResources().getColor(R.color.main_bg));
                    holder.tv_amount_icon.setTextColor(context.getResources().getColor(R.color.main_bg));

                    holder.tv_tip.setVisibility(View.GONE);
                    holder.tv_tip.setText("");

                    holder.iv_pay_details.setVisibility(View.VISIBLE);
                    holder.iv_pay_pay.setVisibility(View.GONE);

                    holder.lay_createTime.setVisibility(View.VISIBLE);
                    holder.lay_payTime.setVisibility(View.VISIBLE);
                    holder.lay_payBackTime.setVisibility(View.GONE);
                    holder.lay_cannelTime.setVisibility(View.GONE);
                    break;
                case 4:
                    //已取消
                    holder.tvAmountTxt.setText("应付金额");
                    holder.tvState.setTextColor(context.getResources().getColor(R.color.main_bg));
                    holder.tvAmount.setTextColor(context.getResources().getColor(R.color.main_bg));
                    holder.tv_amount_icon.setTextColor(context.getResources().getColor(R.color.main_bg));

                    holder.tv_tip.setVisibility(View.GONE);
                    holder.tv_tip.setText("");

                    holder.iv_pay_details.setVisibility(View.VISIBLE);
                    holder.iv_pay_pay.setVisibility(View.GONE);

                    holder.lay_createTime.setVisibility(View.VISIBLE);
                    holder.lay_payTime.setVisibility(View.VISIBLE);
                    holder.lay_payBackTime.setVisibility(View.GONE);
                    // Only code 4 shows the cancel-time row. It keeps the create-time and pay-time
                    // rows as well.
                    holder.lay_cannelTime.setVisibility(View.VISIBLE);
                    break;
                case 5:
                    //已退款
                    holder.tvState.setTextColor(context.getResources().getColor(R.color.main_bg2));
                    holder.tvAmount.setTextColor(context.getResources().getColor(R.color.main_bg2));
                    holder.tv_amount_icon.setTextColor(context.getResources().getColor(R.color.main_bg2));
                    holder.tvAmountTxt.setText("退款金额");

                    holder.tv_tip.setVisibility(View.VISIBLE);
                    holder.tv_tip.setText(bean.getRefundTip());

                    holder.iv_pay_details.setVisibility(View.VISIBLE);
                    holder.iv_pay_pay.setVisibility(View.GONE);

                    holder.lay_createTime.setVisibility(View.GONE);
                    holder.lay_payTime.setVisibility(View.GONE);
                    holder.lay_payBackTime.setVisibility(View.VISIBLE);
                    holder.lay_cannelTime.setVisibility(View.GONE);
                    break;
            }
            // The coupon chips are cleared before being re-added below. Without this, a recycled
            // row would collect chips from every earlier bind.
            holder.lay_quan.removeAllViews();

            holder.tvCreateTime.setText(bean.getLaunchTime());
            // Concatenating with "" makes the argument a String, so setText shows it as text
            // whatever type the getter returns. If the value is null, the row shows the text
            // "null".
            holder.tvAmount.setText(bean.getAmountPayable() + "");

            PayBean.PaymentDetailBean paymentDetail = bean.getPaymentDetail();
            // With no payment detail, the detail fields are cleared and the coupon background is
            // hidden.
            if (paymentDetail != null) {
                //交易对象
                holder.tvName.setText(paymentDetail.getDealerName());
                //退款成功时间
                holder.tv_payBackTime.setText(paymentDetail.getRefundSuccessTime());
                //交易编号
                holder.tvNo.setText(paymentDetail.getStatementNo());
                //服务顾问
                holder.tvDearlName.setText(paymentDetail.getSaName());
                //手机
                holder.tvPhone.setText(paymentDetail.getSaPhone());
                //车牌号
                holder.tvCarNo.setText(paymentDetail.getCarNo());
                //车型
                holder.tvCarType.setText(paymentDetail.getCarModel());
                //公里数
                holder.tvLino.setText(paymentDetail.getTotalMiles() + "");
                //vin码
                holder.tvVin.setText(paymentDetail.getVin());
                //支付时间
                holder.tvPayTime.setText(paymentDetail.getPayTime());

                //取消时间
                holder.tv_cannelTime.setText(paymentDetail.getCancelTime());

                // Each coupon adds one inflated chip with its name to lay_quan. For example, three
                // coupons add three children and show the background, while a null or empty list
                // hides the background and leaves lay_quan empty.
                List<PayBean.PaymentDetailBean.CouponInfosBean> couponInfos = paymentDetail.getCouponInfos();
                if (couponInfos != null && !couponInfos.isEmpty()) {
                    holder.lay_quan_bg.setVisibility(View.VISIBLE);
                    for (int i = 0; i < couponInfos.size(); i++) {
                        // The chip is inflated with no root, so its root layout parameters come
                        // from LinearLayout defaults when it is added.
                        View view = View.inflate(context, R.layout.item_my_pay_quan, null);
                        TextView tv_quan = view.findViewById( R.id.tv_quan );
                        tv_quan.setText( couponInfos.get(i).getCouponName());
                        holder.lay_quan.addView(view);
                    }
                } else {
                    holder.lay_quan_bg.setVisibility(View.GONE);
                }
            } else {
                // Every detail text is blanked so that a recycled row does not show the previous
                // record's dealer, phone, vehicle or times.
                holder.tvName.setText("");
                holder.tv_payBackTime.setText("");
                holder.tvNo.setText("");
                holder.tvDearlName.setText("");
                holder.tvPhone.setText("");
                holder.tvCarNo.setText("");
                holder.tvCarType.setText("");
                holder.tvLino.setText("");
                holder.tvVin.setText("");
                holder.tvPayTime.setText("");
                holder.tv_cannelTime.setText("");
                holder.lay_quan_bg.setVisibility(View.GONE);
            }

        }


    }



    /**
     * Stores the caller's list reference. Clicks read it at click time, so a later setList or a
     * change to this list changes which record a click acts on.
     */
    public void setList(List<PayBean> list) {
        this.list = list;
    }

    /**
     * If any of Config.callPermissions is missing, this requests them with request code 4 and does
     * not dial. Otherwise it shows the call dialog for the given number.
     */
    private void startPermissionCall(String saPhone) {
        if (PermissionUtils.lacksPermissions(context, Config.callPermissions)) {
            PermissionUtils.checkPermissions(context, 4, Config.callPermissions);
        } else {
            PhoneUtils.showCallPhoneDialog(context, saPhone);
        }
    }

    /**
     * The holder is an inner class, not a static one, so its listeners can reach the adapter's
     * list, context and startPermissionCall.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_pic)                   ImageView      iv_pic;          //小图标
        @BindView(R.id.tv_in_time)               TextView       tv_in_time;      //交易类型
        @BindView(R.id.tv_state)                 TextView       tvState;         //状态
        @BindView(R.id.lay_coupon)               LinearLayout   lay_coupon;      //代金券
        @BindView(R.id.tv_name_coupon)           TextView       tv_name_coupon;  //经销商名称
        @BindView(R.id.tv_no_coupon)             TextView       tv_no_coupon;    //交易编号
        @BindView(R.id.tv_payTime_coupon)        TextView       tv_payTime_coupon;//支付时间
        @BindView(R.id.lay_refundTime_coupon)    LinearLayout   lay_refundTime_coupon;//退款时间
        @BindView(R.id.tv_refundTime_coupon)     TextView       tv_refundTime_coupon;//退款时间
        @BindView(R.id.v_amount_coupon)          View           v_amount_coupon; //应付金额 分割线
        @BindView(R.id.lay_amount_coupon)        LinearLayout   lay_amount_coupon;//应付金额
        @BindView(R.id.tv_amount_coupon)         TextView       tv_amount_coupon;//应付金额
        @BindView(R.id.lay_def)                  LinearLayout   lay_def;         //默认类型
        @BindView(R.id.tv_name)                  TextView       tvName;          //交易对象
        @BindView(R.id.tv_no)                    TextView       tvNo;            //交易编号
        @BindView(R.id.tv_dearlName)             TextView       tvDearlName;     //服务顾问
        @BindView(R.id.tv_shouji)                TextView       tvPhone;         //手机号码
        @BindView(R.id.tv_carNo)                 TextView       tvCarNo;         //车牌号码
        @BindView(R.id.tv_carType)               TextView       tvCarType;       //车型
        @BindView(R.id.tv_lino)                  TextView       tvLino;          //公里数
        @BindView(R.id.tv_vin)                   TextView       tvVin;           //车辆VIN码
        @BindView(R.id.lay_createTime)           LinearLayout   lay_createTime;  //订单生成时间
        @BindView(R.id.tv_createTime)            TextView       tvCreateTime;    //订单生成时间
        @BindView(R.id.lay_payTime)              LinearLayout   lay_payTime;     //支付时间
        @BindView(R.id.tv_payTime)               TextView       tvPayTime;       //支付时间
        @BindView(R.id.lay_cannelTime)           LinearLayout   lay_cannelTime;  //取消时间
        @BindView(R.id.tv_cannelTime)            TextView       tv_cannelTime;   //取消时间
        @BindView(R.id.lay_payBackTime)          LinearLayout   lay_payBackTime; //退款成功时间
        @BindView(R.id.tv_payBackTime)           TextView       tv_payBackTime;  //退款成功时间

        @BindView(R.id.lay_quan_bg)              LinearLayout   lay_quan_bg;     //优惠劵背景
        @BindView(R.id.lay_quan)                 LinearLayout   lay_quan;        //优惠券集合
        @BindView(R.id.tv_amount_txt)            TextView       tvAmountTxt;     //应付金额/退款金额
        @BindView(R.id.tv_amount_icon)           TextView       tv_amount_icon;  //应付金额符号
        @BindView(R.id.tv_amount)                TextView       tvAmount;        //应付金额
        @BindView(R.id.tv_tip)                   TextView       tv_tip;          //退款提示
        @BindView(R.id.iv_pay_coupon)            ImageView      iv_pay_coupon;   //优惠券
        @BindView(R.id.iv_pay_details)           ImageView      iv_pay_details;  //详情
        @BindView(R.id.iv_pay_pay)               ImageView      iv_pay_pay;      //支付

        /**
         * Index of the record last bound to this holder. It starts at 0 and is updated by
         * onBindViewHolder through setPosition.
         */
        int position = 0;
        public ViewHolder(final View view) {
            super(view);

            // Binding must come before the listeners are set, because the view fields stay null
            // until ButterKnife fills them.
            ButterKnife.bind(this, view);

            iv_pay_coupon.setOnClickListener( new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            } );

            // Opens the detail screen with the record's tradeId and its statement number. The
            // statement number is passed as an empty string when the record has no payment detail.
            iv_pay_details.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    PayBean bean = list.get(position);
                    String tradeId = bean.getTradeId();
                    PayBean.PaymentDetailBean paymentDetail = bean.getPaymentDetail();
                    String statementNo = "";
                    if (paymentDetail != null) {
                        statementNo = paymentDetail.getStatementNo();
                    }
                    context.startActivity(new Intent(context, MyPayDetailActivity.class)
                            .putExtra("tradeId", tradeId)
                            .putExtra("statementNo", statementNo));
                }
            });

            iv_pay_pay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Passes the whole record as a Serializable extra with request code 1, so the
                    // result is delivered to the hosting activity's onActivityResult.
                    context.startActivityForResult(new Intent(context, MyPayTypeSelectActivity.class)
                            .putExtra("payBean", (Serializable) list.get(position)), 1);
                }
            });
            // Tapping the adviser's phone number starts the permission check and call for that
            // record's number.
            tvPhone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PayBean bean = list.get(position);
                    // Does nothing if the bean has no payment detail.
                    PayBean.PaymentDetailBean paymentDetail = bean.getPaymentDetail();
                    if (paymentDetail == null) {
                        return;
                    }
                    String saPhone = paymentDetail.getSaPhone();
                    startPermissionCall(saPhone);
                }
            });
        }
        /**
         * Called on every bind, so a recycled holder acts on its new record rather than the one it
         * showed before.
         */
        public void setPosition(int position) {
            this.position = position;
        }
    }

}
