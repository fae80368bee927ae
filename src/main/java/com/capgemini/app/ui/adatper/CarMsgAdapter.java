/*
 * Shows a list of IndexBean message entries in a RecyclerView, one row per entry holding its
 * detail title and its content text. The list comes in through setList; rows are inflated with the
 * base adapter's inflater and filled by the holder.
 */
package com.capgemini.app.ui.adatper;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.capgemini.app.bean.IndexBean;
import com.bellatra.lrapp.R;
import com.bellatra.lrapp.personalCenter.adapter.BaseAdapter;

import java.util.List;

public class CarMsgAdapter extends BaseAdapter<CarMsgAdapter.ViewHolder> {

    Context context;
    private List<IndexBean.MessagesBean> mDataList;

    public CarMsgAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public int getItemCount() {
        // A list that was never set counts as empty, so no rows show until setList is called.
        return mDataList == null ? 0 : mDataList.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(getInflater().inflate(R.layout.item_car_msg, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.setData(mDataList.get(position));
    }

    /**
     * Only stores the reference; the caller must notify the adapter afterwards for the new data to
     * appear.
     */
    public void setList(List<IndexBean.MessagesBean> list) {
        this.mDataList = list;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView title;
        TextView context;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.title);
            context = itemView.findViewById(R.id.context);
        }

        public void setData(IndexBean.MessagesBean s) {
            title.setText(s.getMessageDetailTitle());
            context.setText(s.getMessageContent());
        }
    }
}
