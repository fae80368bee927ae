/*
 * Lists service types from ServiceBookBean as single text rows, each showing the type's dicName in
 * item_ditdic_info. The list is supplied once through the constructor and held by reference.
 */
package com.capgemini.app.ui.adatper;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.capgemini.app.bean.ServiceBookBean;
import com.bellatra.lrapp.R;
import com.bellatra.lrapp.personalCenter.adapter.BaseAdapter;

import java.util.List;

public class DitdicItemAdapter extends BaseAdapter<DitdicItemAdapter.ViewHolder> {
    private List<ServiceBookBean.ServiceTypeBean> mDataList;

    public DitdicItemAdapter(Context context, List<ServiceBookBean.ServiceTypeBean> dataList) {
        super(context);
        this.mDataList = dataList;
    }
    /**
     * Counts the list from the constructor. A null list gives zero rows, so no bind runs.
     */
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
     * Declared static because binding needs only its own TextView and never the enclosing adapter.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvType;
        public ViewHolder(View view) {
            super(view);
            tvType = view.findViewById(R.id.tv_ditdic_type);
        }
        public void setData(ServiceBookBean.ServiceTypeBean data) {
            tvType.setText(data.getDicName());
        }
    }
}
