/*
 * Displays remark entries as single-text rows. setList stores a list of RemarksBean, and each row
 * in item_dialog_tips shows the entry's dicDesc.
 */
package com.capgemini.app.ui.adatper;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.capgemini.app.bean.RemarksBean;
import com.bellatra.lrapp.R;
import com.bellatra.lrapp.personalCenter.adapter.BaseAdapter;

import java.util.List;

public class DialogItemAdapter extends BaseAdapter<DialogItemAdapter.ViewHolder> {
    private List<RemarksBean> mDataList;
    Context context;

    public DialogItemAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return mDataList == null ? 0 : mDataList.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(getInflater().inflate(R.layout.item_dialog_tips, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.setData(mDataList.get(position));
    }

    /**
     * Stores the list without notifying, so a caller that sets it after the adapter is attached
     * must call notifyDataSetChanged. Before any call the list is null and the adapter reports
     * zero rows.
     */
    public void setList(List<RemarksBean> data) {
        this.mDataList = data;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_item_text;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_item_text = itemView.findViewById(R.id.tv_item_text);
        }

        public void setData(RemarksBean data) {
            // Shows the description text, not the dicName field that the type adapters use.
            tv_item_text.setText(data.getDicDesc());
        }
    }
}
