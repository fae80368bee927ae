/*
 * Shows a list of CarBean entries as item_car_info rows, each with the car series and car number.
 * The list is stored as given, so the caller must notify the adapter after changing it; a null
 * list counts as empty.
 */
package com.capgemini.app.ui.adatper;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.capgemini.app.bean.CarBean;
import com.bellatra.lrapp.R;
import com.bellatra.lrapp.personalCenter.adapter.BaseAdapter;

import java.util.List;

public class CarInfoItemAdapter extends BaseAdapter<CarInfoItemAdapter.ViewHolder> {
    private List<CarBean> mDataList;

    public CarInfoItemAdapter(Context context, List<CarBean> mDataList) {
        super(context);
        this.mDataList = mDataList;
    }

    @Override
    public int getItemCount() {
        return mDataList == null ? 0 : mDataList.size();
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new ViewHolder(getInflater().inflate(R.layout.item_car_info, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
        // Assumes i is within mDataList, which getItemCount guarantees only while the list is
        // unchanged since the last notify.
        viewHolder.setData(mDataList.get(i));

    }

    /**
     * Static, so holders keep no reference to the adapter; views are looked up once here, not on
     * every bind.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvType, tvNum;
        public ViewHolder(View itemView) {
            super(itemView);
            tvType = itemView.findViewById(R.id.tv_car_type);
            tvNum = itemView.findViewById(R.id.tv_car_num);
        }
        public void setData(CarBean bean){
            tvType.setText(bean.getCarSeries());
            tvNum.setText(bean.getCarNo());
        }
    }

}
