/*
 * Lists violation records in a RecyclerView, copying five text fields of each record into its row.
 * The list is given once through the constructor and read by reference. The area text is prefixed
 * with the city only when the area does not already contain it.
 */
package com.capgemini.app.ui.adatper;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.capgemini.app.bean.ViolationBean;
import com.bellatra.lrapp.R;
import com.bellatra.lrapp.personalCenter.adapter.BaseAdapter;

import java.util.List;

public class ViolationItemAdapter extends BaseAdapter<ViolationItemAdapter.ViewHolder> {
    /**
     * Held by reference from the constructor; a null list yields zero rows.
     */
    private List<ViolationBean.ListsBean> mDataList;

    public ViolationItemAdapter(Context context, List<ViolationBean.ListsBean> list) {
        super(context);
        mDataList = list;
    }

    @Override
    public int getItemCount() {
        return mDataList == null ? 0 : mDataList.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = getInflater().inflate(R.layout.item_violation, parent, false);
        return new ViolationItemAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.setData(mDataList.get(position));
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        TextView tvDate;
        TextView tvMoney;
        TextView tvFen;
        TextView tvAct;
        TextView tvArea;

        public ViewHolder(View view) {
            super(view);
            tvDate = view.findViewById(R.id.tv_date);
            tvMoney = view.findViewById(R.id.tv_money);
            tvFen = view.findViewById(R.id.tv_fen);
            tvAct = view.findViewById(R.id.tv_act);
            tvArea = view.findViewById(R.id.tv_area);
        }

        public void setData(ViolationBean.ListsBean bean) {
            tvDate.setText(bean.getDate());
            tvMoney.setText(bean.getMoney());
            tvFen.setText(bean.getFen());
            tvAct.setText(bean.getAct());
            // Avoids repeating the city: with city "CityA", area "CityA Road 5" is shown as is,
            // while "Road 5" becomes "CityARoad 5", joined with no separator.
            if (bean.getArea().contains(bean.getWzcity())) {
                tvArea.setText(bean.getArea());
            } else {
                tvArea.setText(bean.getWzcity() + bean.getArea());
            }

        }
    }
}
