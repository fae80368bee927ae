/*
 * Shows provinces as check boxes that act as a single choice, with index holding the checked
 * position. onBindViewHolder sets the text and checks only the row at index. The change listener
 * moves the choice when a user checks another row, and re-checks the current row if the user tries
 * to uncheck it, so one row stays checked. On a new choice the CallBack receives that province.
 */
package com.capgemini.app.ui.adatper;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.capgemini.app.bean.AreaBean;
import com.bellatra.lrapp.R;

import java.util.List;

public class UsedCarAreaAdatper extends RecyclerView.Adapter<UsedCarAreaAdatper.ViewHolder> {

    List<AreaBean> list;

    public List<AreaBean> getList() {
        return list;
    }

    public void setList(List<AreaBean> list) {
        this.list = list;
    }

    public UsedCarAreaAdatper() {
        super();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.cb_name)
        CheckBox cb_name;

        private int postion;

        public void setPostion(int postion) {
            this.postion = postion;
        }

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // The listener is set once per holder and also fires on the setChecked calls made
            // while binding. Those calls change nothing, because the checked row is the one at
            // index and every unchecked row differs from index.
            cb_name.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        if (index != postion) {
                            index = postion;
                            // Repainting all rows unchecks the row that was selected before; its
                            // listener then sees an unchecked row that is not index and does
                            // nothing.
                            notifyDataSetChanged();
                            if (callBack != null) {
                                callBack.select(list.get(postion));
                            }
                        }
                    } else {
                        if (index == postion) {
                            // Undoes the user's uncheck; the check event this causes finds index
                            // equal to postion and stops.
                            cb_name.setChecked(true);
                        }
                    }
                }
            });
        }

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_used_car_area, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The position must be stored before the setChecked calls below, since the listener reads
        // it.
        holder.setPostion(position);
        AreaBean data = list.get(position);

        holder.cb_name.setText(data.getGeoProvinceName());

        if (index == position) {
            holder.cb_name.setChecked(true);
        } else {
            holder.cb_name.setChecked(false);
        }

    }

    @Override
    public int getItemCount() {
        if (list == null) {
            return 0;
        }
        return list.size();
    }

    private int index = 0;

    public int getIndex() {
        return index;
    }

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
