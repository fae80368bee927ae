/*
 * Shows payment history records in a RecyclerView, one card per PayHistoryBean, and inflates a
 * child row for each coupon on the record. setList only stores the list, so callers must refresh
 * the adapter themselves. onBindViewHolder fills the card and saves the row index on the holder.
 * The click listeners are attached once per holder and read the list at that saved index when
 * tapped. A tap opens the payment detail screen, opens the evaluation page in a web view, or
 * starts the call flow in startPermissionCall, which either requests the call permissions or shows
 * a call dialog.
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

import com.capgemini.app.bean.PayHistoryBean;
import com.capgemini.app.ui.activity.MyPayDetailActivity;
import com.capgemini.app.ui.activity.WebViewShowActivity;
import com.bellatra.lrapp.Config;
import com.bellatra.lrapp.R;
import com.bellatra.lrapp.personalCenter.adapter.BaseAdapter;
import com.bellatra.lrapp.utils.PermissionUtils;
import com.bellatra.lrapp.utils.PhoneUtils;

import java.util.List;

public class MyPayHistoryAdapter extends BaseAdapter<MyPayHistoryAdapter.ViewHolder> {

    /**
     * Stays null until setList is called; getItemCount returns 0 until then.
     */
    private List<PayHistoryBean> list;
    /**
     * Kept as an Activity because it is used both for startActivity and for requesting the call
     * permissions.
     */
    Activity context;

    public MyPayHistoryAdapter(Activity context) {
        super(context);
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_pay_history,
                parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // A null entry skips all of the binding below, so the holder's views keep whatever they
        // showed before.
        PayHistoryBean bean = list.get(position);
        // The index is saved first so that the click listeners look up the row that is currently
        // bound.
        holder.setPosition(position);
        if (bean != null) {
            holder.tv_in_time.setText(bean.getTitle());
            holder.tv_is_app_pay.setText(bean.getIsOnlinePay());
            // Concatenating with an empty string turns the value into text, so setText receives a
            // CharSequence.
            holder.tvAmount.setText(bean.getAmountPayable() + "");
            holder.tvName.setText(bean.getDealerName());
            holder.tvNo.setText(bean.getStatementNo());
            holder.tvDearlName.setText(bean.getSaName());
            holder.tvPhone.setText(bean.getSaPhone());
            holder.tvCarNo.setText(bean.getCarNo());
            holder.tvCarType.setText(bean.getCarModel());
            holder.tvLino.setText(bean.getTotalMiles() + "");
            holder.tvVin.setText(bean.getVin());
            // The comment button appears only when isFinish equals 1; any other value hides it.
            holder.bt_commont.setVisibility(bean.getIsFinish() == 1 ? View.VISIBLE : View.GONE);

            //折扣信息初始化
            holder.lay_quan.removeAllViews();
            // The coupon container was emptied just above, because a recycled holder would
            // otherwise keep the coupon rows from the previous record.
            List<PayHistoryBean.CouponInfoListBean> couponInfoList = bean.getCouponInfoList();
            // A null or empty coupon list hides the whole coupon section.
            if (couponInfoList == null || couponInfoList.isEmpty()) {
                holder.lay_quan_bg.setVisibility(View.GONE);
            } else {
                holder.lay_quan_bg.setVisibility(View.VISIBLE);
                // Adds one item_my_pay_quan row per coupon; for example, two coupons add two rows,
                // each showing its coupon name.
                for (int i = 0; i < couponInfoList.size(); i++) {
                    // Inflated with no parent, so the row is attached only by the addView call
                    // below.
                    View inflate = View.inflate(context, R.layout.item_my_pay_quan, null);
                    TextView tv = (TextView) inflate.findViewById(R.id.tv_quan);
                    tv.setText(couponInfoList.get(i).getCouponName());
                    holder.lay_quan.addView(inflate);
                }
            }
        }
    }

    /**
     * Does not notify the adapter; the caller must call notifyDataSetChanged after setting a new
     * list.
     */
    public void setList(List<PayHistoryBean> list) {
        this.list = list;
    }

    /**
     * A non-static inner class, so its listeners can read the adapter's list and context.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_in_time)
        TextView tv_in_time;
        @BindView(R.id.tv_is_app_pay)
        TextView tv_is_app_pay;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_no)
        TextView tvNo;
        @BindView(R.id.tv_dearlName)
        TextView tvDearlName;
        @BindView(R.id.tv_shouji)
        TextView tvPhone;
        @BindView(R.id.tv_carNo)
        TextView tvCarNo;
        @BindView(R.id.tv_carType)
        TextView tvCarType;
        @BindView(R.id.tv_lino)
        TextView tvLino;
        @BindView(R.id.tv_vin)
        TextView tvVin;
        @BindView(R.id.lay_quan_bg)
        LinearLayout lay_quan_bg;
        @BindView(R.id.lay_quan)
        LinearLayout lay_quan;
        @BindView(R.id.tv_amount)
        TextView tvAmount;
        @BindView(R.id.iv_pay_details)
        ImageView iv_pay_details;
        @BindView(R.id.bt_commont)
        TextView bt_commont;

        /**
         * Defaults to 0 until setPosition runs during binding.
         */
        int position = 0;

        public ViewHolder(View view) {
            super(view);
            // Fills the @BindView fields; this must run before the listener setup below, which
            // uses those fields.
            ButterKnife.bind(this, view);
            iv_pay_details.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads the record at click time and passes its tradeId and statementNo to
                    // MyPayDetailActivity as extras.
                    PayHistoryBean payHistoryBean = list.get(position);
                    String tradeId = payHistoryBean.getTradeId();
                    String statementNo = payHistoryBean.getStatementNo();
                    context.startActivity(new Intent(context, MyPayDetailActivity.class)
                            .putExtra("tradeId", tradeId)
                            .putExtra("statementNo", statementNo)
                    );
                }
            });
            bt_commont.setOnClickListener(v -> {
                PayHistoryBean payHistoryBean = list.get(position);
                Intent intent = new Intent(context, WebViewShowActivity.class);
                // The evaluation URL carries the record's estimate number and a fixed Apptype
                // parameter; WebViewShowActivity gets it under the "url" key.
                intent.putExtra("url","http://app.example/#/h5service-evaluation?orderValuationNo="+payHistoryBean.getEstimateNo()+"&Apptype=APP01");
                context.startActivity(intent);
            });

            tvPhone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PayHistoryBean payHistoryBean = list.get(position);
                    // Uses the phone number from the record, not the text shown in the view.
                    startPermissionCall(payHistoryBean.getSaPhone());
                }
            });
        }

        public void setPosition(int position) {
            this.position = position;
        }
    }

    /**
     * If any permission in Config.callPermissions is missing, requests them with request code 4
     * and shows no dialog. The call dialog appears only when all of them are already granted.
     */
    private void startPermissionCall(String phoneNumber) {
        if (PermissionUtils.lacksPermissions(context, Config.callPermissions)) {
            PermissionUtils.checkPermissions(context, 4, Config.callPermissions);
        } else {
            PhoneUtils.showCallPhoneDialog(context, phoneNumber);
        }
    }

}
