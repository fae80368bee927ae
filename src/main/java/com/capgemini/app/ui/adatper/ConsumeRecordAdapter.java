/*
 * Adapter listing consumption records, where each row shows the dealer name, the time and a signed
 * amount with a currency symbol. The caller sets the list with setmDataList and must trigger the
 * refresh itself.
 */
package com.capgemini.app.ui.adatper;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.capgemini.app.bean.ConsumeRecordBean;
import com.bellatra.lrapp.R;
import com.bellatra.lrapp.personalCenter.adapter.BaseAdapter;

import java.util.List;

public class ConsumeRecordAdapter extends BaseAdapter<ConsumeRecordAdapter.ViewHolder> {
    private List<ConsumeRecordBean.DataBean> mDataList;

    @Override
    public int getItemCount() {
        // A list that was never set shows no rows.
        return mDataList == null ? 0 : mDataList.size();
    }

    public void setmDataList(List<ConsumeRecordBean.DataBean> mDataList) {
        this.mDataList = mDataList;
    }

    Activity activity;

    public ConsumeRecordAdapter(Activity activity) {
        super(activity);
        this.activity = activity;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(getInflater().inflate(R.layout.item_consume_record, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
        viewHolder.setData(mDataList.get(i));
    }


    class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvCompany, tvTime, tvConsumeMoney;//交易公司名称

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            tvCompany = itemView.findViewById(R.id.tv_company);
            tvTime = itemView.findViewById(R.id.tv_time);
            tvConsumeMoney = itemView.findViewById(R.id.tv_consume_money);
        }

        /**
         * A null item leaves the recycled row showing its previous text.
         */
        public void setData(ConsumeRecordBean.DataBean item) {
            if (item != null) {
                tvCompany.setText(item.getRecordCouponsDealerName());
                tvTime.setText(item.getRecordCouponsUseTime());

                String money;

                // The first character of the amount decides the sign. "-50.00" becomes "-¥50.00"
                // with the symbol placed after the minus, while "50.00" becomes "+¥50.00".
                char mchar = item.getRecordCouponsMoney().charAt(0);
                if ('-' == mchar) {
                    money = mchar +"¥"+ item.getRecordCouponsMoney().substring(1);
                } else {
                    money = "+¥" + item.getRecordCouponsMoney();
                }
                tvConsumeMoney.setText(money);
            }

        }
    }

}
