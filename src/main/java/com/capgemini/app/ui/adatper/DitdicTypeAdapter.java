/*
 * Lists dictionary entries as checkboxes and reports taps by position. The entries come in through
 * the constructor, and setListStr supplies the names that should appear checked. Each bind writes
 * the row's position into its checkbox tag. The adapter itself is the click listener for every
 * checkbox: it reads that tag back and forwards the view and position to the listener set with
 * setOnItemClickListener.
 */
package com.capgemini.app.ui.adatper;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.capgemini.app.bean.RemarksBean;
import com.bellatra.lrapp.R;
import com.bellatra.lrapp.personalCenter.adapter.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

public class DitdicTypeAdapter extends BaseAdapter<DitdicTypeAdapter.ViewHolder> implements View.OnClickListener {
    ArrayList<String> listStr;
    private List<RemarksBean> mDataList;

    public DitdicTypeAdapter(Context context, List<RemarksBean> dataList) {
        super(context);
        this.mDataList = dataList;
    }

    public void setListStr(ArrayList<String> str) {
        this.listStr = str;
    }

    @Override
    public int getItemCount() {
        return mDataList == null ? 0 : mDataList.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(getInflater().inflate(R.layout.type_ditdic_info, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.setData(mDataList.get(position));
        // The tag holds the position from the latest bind and is what onClick reads back. It must
        // be set on every bind, not only when the holder is created.
        holder.cbType.setTag(position);
    }

    private MapAdapter.OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(MapAdapter.OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    @Override
    public void onClick(View view) {
        // Unboxes the Integer tag. With no listener set, the tap only toggles the checkbox.
        int tag = (int) view.getTag();
        if (mOnItemClickListener != null) {
            mOnItemClickListener.onItemClick(view, tag);
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        CheckBox cbType;

        public ViewHolder(View view) {
            super(view);
            cbType = view.findViewById(R.id.cb_type);
            // One adapter instance is the listener for all rows, so rows are told apart only by
            // their tag.
            cbType.setOnClickListener(DitdicTypeAdapter.this);
        }

        public void setData(RemarksBean data) {
            cbType.setText(data.getDicName());
            // Binding sets the check state from listStr on every bind, so a recycled row does not
            // keep an earlier check. Checking itself has no effect on listStr.
            if (listStr != null && listStr.size() > 0 && listStr.contains(data.getDicName())) {
                cbType.setChecked(true);
            } else {
                cbType.setChecked(false);
            }
        }
    }


    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
