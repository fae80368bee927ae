/*
 * Shows city entries in a RecyclerView, one row per city with its getGeoCityName() text, and
 * passes the tapped city to a registered CallBack. The caller sets the list with setList and must
 * call notifyDataSetChanged itself. onBindViewHolder stores each row's position in its holder, so
 * the single click listener set when the holder is built can look the city up again when it is
 * tapped.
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
 * City list of one province; tapping a city reports it.
 */
public class CityAdatper extends RecyclerView.Adapter<CityAdatper.ViewHolder> {

    /**
     * Held by reference, not copied; null is treated as an empty list because getItemCount returns
     * 0 for it.
     */
    List<AreaBean.CityBean> list;

    public void setList(List<AreaBean.CityBean> list) {
        this.list = list;
    }

    public CityAdatper() {
        super();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_name;

        /**
         * Position last bound to this holder. The listener reads it at tap time, since a recycled
         * holder is rebound to other rows.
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
                    // With no callback set, taps are ignored.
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
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_city, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.setPostion(position);
        holder.tv_name.setText(list.get(position).getGeoCityName());
    }

    @Override
    public int getItemCount() {
        if (list == null) {
            return 0;
        }
        return list.size();
    }

    CallBack callBack;

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    public interface CallBack {
        void select(AreaBean.CityBean data);
    }
}
