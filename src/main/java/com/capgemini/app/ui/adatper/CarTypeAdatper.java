/*
 * Shows used-car types as a list of checkboxes and keeps track of the ticked ones. list holds
 * every type shown, while listData holds the ticked entries. On bind, a checkbox is checked when
 * its dicName matches an entry in listData, and a click adds the bound item to listData or removes
 * it. getCarTypeList turns the ticked entries into names, and cityListDataClear empties the
 * selection and redraws every row.
 */
package com.capgemini.app.ui.adatper;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.capgemini.app.bean.UsedCarTypeBean;
import com.bellatra.lrapp.R;
import com.bellatra.lrapp.personalCenter.adapter.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

public class CarTypeAdatper extends BaseAdapter<CarTypeAdatper.ViewHolder> {
    Context context;
    List<UsedCarTypeBean> list;
    /**
     * Ticked entries; null until the first click creates the list.
     */
    List<UsedCarTypeBean> listData;

    public CarTypeAdatper(Context context) {
        super(context);
        this.context = context;
    }

    public List<UsedCarTypeBean> getList() {
        return list;
    }

    public void setList(List<UsedCarTypeBean> list) {
        this.list = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_used_car_type, parent, false);
        return new ViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.setData(list.get(position));
    }

    @Override
    public int getItemCount() {
        if (list == null) return 0;
        else
            return list.size();
    }

    public ArrayList<String> getCarTypeList() {
        ArrayList<String> listTypes = new ArrayList<>();
        // Returns an empty list, never null, when nothing is ticked.
        if (listData == null || listData.size() <= 0) return listTypes;
        for (UsedCarTypeBean datum : listData) {
            listTypes.add(datum.getDicName());
        }
        return listTypes;
    }

    public void cityListDataClear() {
        // The selection is replaced and every row rebound only when something is ticked, which
        // unchecks all boxes.
        if (listData == null || listData.size() <= 0) return;
        listData = new ArrayList<>();
        notifyDataSetChanged();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        CheckBox cb_name;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            cb_name = itemView.findViewById(R.id.cb_name);
        }

        public void setData(UsedCarTypeBean item) {
            cb_name.setText(item.getDicName());
            // Matching is by name, so the box ends up checked if any ticked entry shares this
            // item's dicName; the loop stops at the first match.
            if (listData != null && listData.size() > 0) {
                for (int i = 0; i < listData.size(); i++) {
                    UsedCarTypeBean cityListBean = listData.get(i);
                    if (item.getDicName().equals(cityListBean.getDicName())) {
                        cb_name.setChecked(true);
                        break;
                    }
                    else cb_name.setChecked(false);
                }
            } else {
                cb_name.setChecked(false);
            }
            cb_name.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // By the time onClick runs the checkbox has already toggled, so isChecked
                    // gives the new state that decides between add and remove.
                    if (listData == null) listData = new ArrayList<>();
                    if (cb_name.isChecked()) {
                        listData.add(item);
                    } else listData.remove(item);
                }

            });
        }
    }
}
