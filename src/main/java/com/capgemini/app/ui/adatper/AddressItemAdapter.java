/*
 * RecyclerView adapter for place search results; each row shows a PoiItem's title with its snippet
 * below. The caller supplies results through notifyDataSetChanged(List), which swaps the list
 * reference and redraws every row.
 */
package com.capgemini.app.ui.adatper;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.services.core.PoiItem;
import com.bellatra.lrapp.R;
import com.bellatra.lrapp.personalCenter.adapter.BaseAdapter;

import java.util.List;

/**
 * Search results for picking an address: the place name with its address below.
 */
public class AddressItemAdapter extends BaseAdapter<AddressItemAdapter.ViewHolder> {

    /**
     * Null until the first notifyDataSetChanged(List) call; getItemCount treats null as an empty
     * list.
     */
    private List<PoiItem> mDataList;

    public AddressItemAdapter(Context context) {
        super(context);
    }

    public void notifyDataSetChanged(List<PoiItem> dataList) {
        // Kept by reference, so later changes to the caller's list show up only after the next
        // refresh.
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
        // Inflated with parent for layout params but not attached; RecyclerView adds the row
        // itself.
        return new ViewHolder(getInflater().inflate(R.layout.item_address, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.setData(mDataList.get(position));
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvName;
        TextView tvAddress;

        public ViewHolder(View view) {
            super(view);
            tvName = view.findViewById(R.id.tv_name);
            tvAddress = view.findViewById(R.id.tv_address);
        }

        public void setData(PoiItem poiItem) {
            tvName.setText(poiItem.getTitle());
            tvAddress.setText(poiItem.getSnippet());
        }
    }
}
