/*
 * Adapter that lists plate strings as checkboxes and marks the one equal to str as checked. Each
 * checkbox holds its row position in its tag. A click passes the view, position and this adapter
 * to the listener, so the listener can change str and refresh the list.
 */
package com.bellatra.lrapp.personalCenter.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bellatra.lrapp.R;

import java.util.List;

public class CarNumAdapter extends BaseAdapter<CarNumAdapter.ViewHolder> implements View.OnClickListener {

    private OnItemClickListener mOnItemClickListener;
    private List<String> mDataList;
    /**
     * Text of the selected entry; while it is null, binding leaves each checkbox's checked state
     * unchanged.
     */
    String str;

    public CarNumAdapter(Context context, List<String> mDataList) {
        super(context);
        this.mDataList = mDataList;
    }

    /**
     * Only stores the value; rows show the new selection after the adapter is notified and
     * rebinds.
     */
    public void setStr(String str) {
        this.str = str;
    }

    @Override
    public int getItemCount() {
        return mDataList == null ? 0 : mDataList.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(getInflater().inflate(R.layout.item_car_num, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.setData(mDataList.get(position));
        // Storing the position on each bind keeps the tag right after the holder is recycled.
        holder.tvTitle.setTag(position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    @Override
    public void onClick(View view) {
        int position = (int) view.getTag();
        if (mOnItemClickListener != null) {
            // The adapter is passed along so the listener can call setStr and refresh it directly.
            mOnItemClickListener.onItemClick(view, position, CarNumAdapter.this);
        }

    }

    class ViewHolder extends RecyclerView.ViewHolder {
        CheckBox tvTitle;

        public ViewHolder(View itemView) {
            super(itemView);

            tvTitle = itemView.findViewById(R.id.cb_text);

            tvTitle.setOnClickListener(CarNumAdapter.this);
        }

        public void setData(String msg) {
            this.tvTitle.setText(msg);
            // The check compares the displayed text. For example, with str "A" and items "A" and
            // "B", "A" is checked and "B" unchecked. With str null, a recycled checkbox keeps its
            // old state.
            if (str != null) {
                if (this.tvTitle.getText().toString().equals(str)) {
                    this.tvTitle.setChecked(true);
                } else {
                    this.tvTitle.setChecked(false);
                }
            }

        }

    }


    public interface OnItemClickListener {
        void onItemClick(View view, int position, CarNumAdapter carNumAdapter);
    }
}
