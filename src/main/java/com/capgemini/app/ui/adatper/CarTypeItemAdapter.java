/*
 * Shows a fixed list of strings, one text row each, using the item_car_type layout. The list is
 * handed in once through the constructor, and the adapter has no setter for it.
 */
package com.capgemini.app.ui.adatper;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bellatra.lrapp.R;
import com.bellatra.lrapp.personalCenter.adapter.BaseAdapter;

import java.util.List;

public class CarTypeItemAdapter extends BaseAdapter<CarTypeItemAdapter.ViewHolder> {

    private List<String> mDataList;

    public CarTypeItemAdapter(Context context,List<String> list) {
        super(context);
        this.mDataList = list;
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows instead of failing.
        return mDataList == null ? 0 : mDataList.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(getInflater().inflate(R.layout.item_car_type, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.setData(mDataList.get(position));
    }

    /**
     * Static, as it needs nothing from the adapter; it only holds the text view that each string
     * is written into.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvType;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvType = itemView.findViewById(R.id.tv_type);
        }

        public void setData(String s) {
            tvType.setText(s);
        }
    }
}
