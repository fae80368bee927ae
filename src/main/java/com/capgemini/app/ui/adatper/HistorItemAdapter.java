/*
 * Lists history entries by car number, and each row has a text and a delete icon. One adapter
 * instance is the click listener for both views in every row. onBindViewHolder stores the row
 * position as each view's tag, and onClick reads it back. onClick then passes the clicked view and
 * the position to the registered OnItemClickListener, which can tell the two views apart by the
 * view. A null list shows no rows.
 */
package com.capgemini.app.ui.adatper;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.capgemini.app.bean.HistoryBean;
import com.bellatra.lrapp.R;
import com.bellatra.lrapp.personalCenter.adapter.BaseAdapter;

import java.util.List;

public class HistorItemAdapter extends BaseAdapter<HistorItemAdapter.ViewHolder> implements View.OnClickListener {
    private List<HistoryBean> mDataList;
    private OnItemClickListener mOnItemClickListener;


    public void setmDataList(List<HistoryBean> mDataList) {
        this.mDataList = mDataList;
    }

    public HistorItemAdapter(Context context) {
        super(context);
    }


    @Override
    public int getItemCount() {
        return mDataList == null ? 0 : mDataList.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(getInflater().inflate(R.layout.hostor_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.setData(mDataList.get(position));
        // Tags are set on every bind, so a recycled holder reports its current position, not the
        // one it had when created.
        holder.tvContext.setTag(position);
        holder.ivDel.setTag(position);
    }

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    @Override
    public void onClick(View v) {
        // The tag is the Integer stored in onBindViewHolder, and the cast unboxes it. Clicks made
        // with no listener registered are dropped.
        int id = (int) v.getTag();
        if (mOnItemClickListener != null) {
            mOnItemClickListener.onItemClick(v, id);
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvContext;
        ImageView ivDel;

        public ViewHolder(View itemView) {
            super(itemView);
            tvContext = itemView.findViewById(R.id.tv_context);
            ivDel = itemView.findViewById(R.id.iv_del);
            // Listeners are attached once, when the holder is created. The position they report
            // comes from the tag, not from this holder.
            tvContext.setOnClickListener(HistorItemAdapter.this);
            ivDel.setOnClickListener(HistorItemAdapter.this);
        }

        public void setData(HistoryBean item) {
            tvContext.setText(item.getCarNo());
        }

    }

    public interface OnItemClickListener {
        /**
         * view is the clicked tvContext or ivDel, and postion is the row index read from its tag.
         */
        void onItemClick(View view, int postion);
    }
}
