/*
 * Lists cars as single-choice rows, each showing series, number and a tick on the row whose
 * position equals index. Tapping a row makes it the chosen one. It then redraws all rows with
 * notifyDataSetChanged, so the old tick disappears, and reports the new position to the CallBack.
 * setIndex lets the caller preset the choice.
 */
package com.capgemini.app.ui.adatper;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.capgemini.app.bean.CarBean;
import com.bellatra.lrapp.R;

import java.util.List;

/**
 * Single-choice car list (series and number); the chosen row shows a tick and tapping a row reports
 * its index.
 */
public class WorkshopSelectAdatper extends RecyclerView.Adapter<WorkshopSelectAdatper.ViewHolder> {

    List<CarBean> list;

    public void setList(List<CarBean> list) {
        this.list = list;
    }

    public WorkshopSelectAdatper() {
        super();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout lay;
        TextView tv_car_type;
        TextView tv_car_num;
        ImageView iv_select;

        /**
         * Position of the row currently bound to this holder, refreshed on each bind; it becomes
         * the new index on tap.
         */
        private int postion;

        public void setPostion(int postion) {
            this.postion = postion;
        }

        public ViewHolder(View view) {
            super(view);
            lay = view.findViewById(R.id.lay);
            tv_car_type = view.findViewById(R.id.tv_car_type);
            tv_car_num = view.findViewById(R.id.tv_car_num);
            iv_select = view.findViewById(R.id.iv_select);
            lay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Set before the redraw, so onBindViewHolder already sees the new choice.
                    index = postion;
                    notifyDataSetChanged();
                    if (callBack != null) {
                        // Only the row position is reported, not the CarBean.
                        callBack.select(postion);
                    }
                }
            });
        }

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_workshop_select, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.setPostion(position);
        CarBean data = list.get(position);
        holder.tv_car_type.setText(data.getCarSeries());
        holder.tv_car_num.setText(data.getCarNo());
        // INVISIBLE rather than GONE keeps the tick's space, so rows have the same layout whether
        // ticked or not.
        holder.iv_select.setVisibility(index == position ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public int getItemCount() {
        if (list == null) {
            return 0;
        }
        return list.size();
    }

    /**
     * Chosen row, 0 by default, so with a non-empty list the first row is ticked until another is
     * picked. An index beyond the list ticks no row.
     */
    private int index = 0;

    /**
     * This does not redraw; call notifyDataSetChanged afterwards.
     */
    public void setIndex(int index) {
        this.index = index;
    }

    CallBack callBack;

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    public interface CallBack {
        void select(int index);
    }
}
