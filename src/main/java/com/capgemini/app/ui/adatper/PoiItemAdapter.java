/*
 * Lists points of interest with name, address, formatted distance and opening time.
 * notifyDataSetChanged(list) replaces the data and refreshes the list in one call.
 * onBindViewHolder hands each entry to ViewHolder.setData, which fills the row's views.
 */
package com.capgemini.app.ui.adatper;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.capgemini.app.bean.PoiBean;
import com.bellatra.lrapp.R;
import com.bellatra.lrapp.personalCenter.adapter.BaseAdapter;
import com.bellatra.lrapp.utils.MapUtils;

import java.util.List;

public class PoiItemAdapter extends BaseAdapter<PoiItemAdapter.ViewHolder> {

    /**
     * Null until the first notifyDataSetChanged(list) call, so the list shows no rows until then.
     */
    private List<PoiBean.AtsBean.PoilistBean> mDataList;

    public PoiItemAdapter(Context context) {
        super(context);
    }

    /**
     * Stores the new list before asking RecyclerView to rebind, so the rebind reads the new data.
     */
    public void notifyDataSetChanged(List<PoiBean.AtsBean.PoilistBean> dataList) {
        mDataList = dataList;
        super.notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mDataList == null ? 0 : mDataList.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(getInflater().inflate(R.layout.item_poi, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.setData(mDataList.get(position));
    }

    /**
     * Static, so it does not use adapter state; it gets everything it shows through setData.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvTitle;
        TextView tvAdd;
        TextView tvRice;
        TextView tvType;
        TextView tvTime;
        RelativeLayout btNav;

        public ViewHolder(View view) {
            super(view);
            tvTitle = view.findViewById(R.id.tv_title_name);
            tvAdd = view.findViewById(R.id.tv_add);
            tvRice = view.findViewById(R.id.tv_rice);
            tvType = view.findViewById(R.id.tv_type);
            tvTime = view.findViewById(R.id.tv_time);
            btNav = view.findViewById(R.id.rl_right_nav);
        }

        public void setData(PoiBean.AtsBean.PoilistBean poilistBean) {
            tvTitle.setText(poilistBean.getName());
            tvAdd.setText(poilistBean.getAddress());
            // The distance arrives as a string and is parsed here; a null or empty value
            // shows no distance, and a non-numeric value throws while binding.
            if (TextUtils.isEmpty(poilistBean.getDistance())) {
                tvRice.setText("");
            } else {
                tvRice.setText(MapUtils.m2Km(Double.parseDouble(poilistBean.getDistance())));
            }
            // The type text is cleared on every bind.
            tvType.setText("");
            // Visibility is set in both branches because holders are reused. A row without an
            // opening time must hide the view even if the previous row showed one.
            if (TextUtils.isEmpty(poilistBean.getOpentime())) {
                tvTime.setVisibility(View.GONE);
            } else {
                tvTime.setVisibility(View.VISIBLE);
                tvTime.setText(poilistBean.getOpentime());
            }
        }
    }
}
