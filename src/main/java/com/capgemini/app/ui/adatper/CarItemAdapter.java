/*
 * Shows a list of CarItemBean entries as item_car_love rows, each with an icon and a line of text.
 * The list is stored by reference, so changes made by the caller appear after a notify; a null
 * list counts as empty.
 */
package com.capgemini.app.ui.adatper;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.capgemini.app.bean.CarItemBean;
import com.bellatra.lrapp.R;
import com.bellatra.lrapp.personalCenter.adapter.BaseAdapter;

import java.util.List;

public class CarItemAdapter extends BaseAdapter<CarItemAdapter.ViewHolder> {
    private List<CarItemBean> mDataList;
    Context context;

    public CarItemAdapter(Context context, List<CarItemBean> mDataList) {
        super(context);
        this.context = context;
        this.mDataList = mDataList;
    }

    @Override
    public int getItemCount() {
        return mDataList == null ? 0 : mDataList.size();
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new ViewHolder(getInflater().inflate(R.layout.item_car_love, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
        viewHolder.setData(mDataList.get(i));

    }

    /**
     * An inner, non-static class, so each holder keeps a reference to its adapter.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivIcon;
        TextView text;
        public ViewHolder(View itemView) {
            super(itemView);
            ivIcon = itemView.findViewById(R.id.iv_icon);
            text = itemView.findViewById(R.id.tv_text);
        }

        public void setData(CarItemBean bean) {
            // getIcon must return a drawable resource id, because setImageResource takes an id and
            // not a URL or a bitmap.
            ivIcon.setImageResource(bean.getIcon());
            text.setText(bean.getText());
        }
    }
}
