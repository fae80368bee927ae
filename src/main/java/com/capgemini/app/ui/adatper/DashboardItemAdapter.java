/*
 * Shows a list of dashboard images. setmDataList stores a list of DashboardBean, and each row
 * inflates item_dashboard and loads the bean's getImg value into iv_img with Glide, bound to the
 * Activity given at construction. Storing a new list does not refresh the view, so a notify call
 * must follow.
 */
package com.capgemini.app.ui.adatper;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.capgemini.app.bean.DashboardBean;
import com.bellatra.lrapp.R;
import com.bellatra.lrapp.personalCenter.adapter.BaseAdapter;

import java.util.List;

public class DashboardItemAdapter extends BaseAdapter<DashboardItemAdapter.ViewHolder> {
    private List<DashboardBean> mDataList;
    private Activity activity;

    public DashboardItemAdapter(Activity context) {
        super(context);
        this.activity = context;
    }

    /**
     * Keeps the caller's list by reference, and a null list yields zero rows.
     */
    public void setmDataList(List<DashboardBean> dataList) {
        this.mDataList = dataList;
    }

    @Override
    public int getItemCount() {
        return mDataList == null ? 0 : mDataList.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(getInflater().inflate(R.layout.item_dashboard, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // This runs only for positions below getItemCount, so the list is non-null here.
        holder.setData(mDataList.get(position));
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView mIv;

        public ViewHolder(View itemView) {
            super(itemView);
            mIv = itemView.findViewById(R.id.iv_img);
        }

        public void setData(DashboardBean data) {
            Glide.with(activity).load(data.getImg()).into(mIv);
        }
    }
}
