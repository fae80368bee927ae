/*
 * Single-choice list of provinces. Each holder remembers the position it was last bound to.
 * Tapping its name moves index to that position and redraws every row, so only that row gets the
 * white background. The tapped AreaBean is then passed to the callback. setList does not redraw,
 * so callers must call notifyDataSetChanged after it.
 */
package com.capgemini.app.ui.adatper;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.capgemini.app.bean.AreaBean;
import com.bellatra.lrapp.R;

import java.util.List;

/**
 * Single-choice province list. index is the highlighted row and is 0 by default.
 */
public class AreaSelectAdatper extends RecyclerView.Adapter<AreaSelectAdatper.ViewHolder> {

    /**
     * Null until setList is called; getItemCount then reports 0.
     */
    List<AreaBean> list;

    public void setList(List<AreaBean> list) {
        this.list = list;
    }

    public AreaSelectAdatper() {
        super();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_name;

        /**
         * Updated on every bind, so the click handler uses the row's current position rather than
         * the one it had when the holder was created.
         */
        private int postion;

        public void setPostion(int postion) {
            this.postion = postion;
        }

        public ViewHolder(View view) {
            super(view);
            tv_name = view.findViewById(R.id.tv_name);
            tv_name.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Redraws only when the selection moves; tapping the selected row again skips
                    // the redraw but still fires the callback.
                    if (index != postion) {
                        index = postion;
                        notifyDataSetChanged();
                    }
                    if (callBack != null) {
                        callBack.select(list.get(postion));
                    }
                }
            });
        }

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_area_select, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Must come before any click on this holder; the listener reads this stored value instead
        // of asking the adapter.
        holder.setPostion(position);
        AreaBean data = list.get(position);
        holder.tv_name.setText(data.getGeoProvinceName());
        // The background is set in both branches because recycled rows keep the previous one.
        if (index == position) {
            holder.tv_name.setBackgroundResource(R.color.white);
        } else {
            holder.tv_name.setBackgroundResource(R.color.et_bg);
        }
    }

    @Override
    public int getItemCount() {
        if (list == null) {
            return 0;
        }
        return list.size();
    }

    /**
     * Starts at 0, so the first row is highlighted before any tap; with an empty list no row is.
     */
    private int index = 0;

    public int getIndex() {
        return index;
    }

    /**
     * This does not redraw or fire the callback; call notifyDataSetChanged afterwards.
     */
    public void setIndex(int index) {
        this.index = index;
    }

    CallBack callBack;

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    public interface CallBack {
        void select(AreaBean data);
    }
}
