/*
 * Lists dictionary entries, showing each entry's description in one TextView per row. The list is
 * given at construction and is not replaced anywhere in this class. A null list shows no rows.
 */
package com.capgemini.app.ui.adatper;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.capgemini.app.bean.MyInfoBean;
import com.bellatra.lrapp.R;
import com.bellatra.lrapp.personalCenter.adapter.BaseAdapter;

import java.util.List;

/**
 * 关系adapter
 */
public class RelationshipItemAdapter extends BaseAdapter<RelationshipItemAdapter.ViewHolder> {

    /**
     * Stores the caller's list reference itself. Changes the caller makes to that list appear only
     * after the adapter is told to refresh.
     */
    private List<MyInfoBean.DitDicVosBean> mDataList;

    public RelationshipItemAdapter(Context context, List<MyInfoBean.DitDicVosBean> dataList) {
        super(context);
        mDataList = dataList;
    }

    @Override
    public int getItemCount() {
        return mDataList == null ? 0 : mDataList.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(getInflater().inflate(R.layout.item_ditdic_info, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.setData(mDataList.get(position));
    }

    /**
     * Static, so it gets its data only through setData.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvType;

        public ViewHolder(View view) {
            super(view);
            tvType = view.findViewById(R.id.tv_ditdic_type);
        }

        public void setData(MyInfoBean.DitDicVosBean ditDicVosBean) {
            tvType.setText(ditDicVosBean.getDicDesc());
        }
    }
}
