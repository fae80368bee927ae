/*
 * Shows cities as check boxes that can be chosen together, and keeps the chosen city names in
 * listData. setData checks a box when its name is in listData, and attaches a click listener that
 * adds or removes the name as the box toggles. The list passed to setListData is the one that gets
 * changed, so callers holding it see each choice. cityListDataClear instead swaps in a new empty
 * list and redraws.
 */
package com.capgemini.app.ui.adatper;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.capgemini.app.bean.AreaBean;
import com.bellatra.lrapp.R;
import com.bellatra.lrapp.personalCenter.adapter.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

public class UsedCarCityAdatper extends BaseAdapter<UsedCarCityAdatper.ViewHolder> {

    List<AreaBean.CityBean> list;

    public List<AreaBean.CityBean> getList() {
        return list;
    }

    public void setList(List<AreaBean.CityBean> list) {
        this.list = list;
    }

    public UsedCarCityAdatper(Context context) {
        super(context);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        CheckBox cb_name;

        public ViewHolder(View view) {
            super(view);
            cb_name = view.findViewById(R.id.cb_name);
        }

        public void setData(AreaBean.CityBean item) {
            cb_name.setText(item.getGeoCityName());
            // The loop unchecks on every mismatch and stops at the first match, so the box ends
            // checked only if the name appears. A null or empty list leaves it unchecked.
            if (listData != null && listData.size() > 0) {
                for (String city : listData) {
                    if (item.getGeoCityName().equals(city)) {
                        cb_name.setChecked(true);
                        break;
                    } else {
                        cb_name.setChecked(false);
                    }
                }
            } else {
                cb_name.setChecked(false);
            }
            // A new listener is attached on every bind, so it captures this row's current item.
            cb_name.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listData == null) {
                        listData = new ArrayList<>();
                    }
                    // A CheckBox toggles its state before click listeners run, so isChecked is the
                    // new state.
                    if (cb_name.isChecked()) {//choose
                        listData.add(item.getGeoCityName());
                    } else {
                        // remove takes out only the first matching name.
                        listData.remove(item.getGeoCityName());
                    }
                }
            });

        }

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_used_car_city, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        AreaBean.CityBean data = list.get(position);
        holder.setData(data);
    }

    @Override
    public int getItemCount() {
        if (list == null) {
            return 0;
        }
        return list.size();
    }

    /**
     * 记录选择的城市
     */
    List<String> listData;

    public void setListData(List<String> listData) {
        this.listData = listData;
    }

    /**
     * 获取选择的城市列表
     */
    public List<String> getCityListData() {
        return listData;
    }

    //清除城市选择
    public void cityListDataClear() {
        // Nothing happens when the list is null or already empty. Otherwise only the field is
        // replaced, so a list given through setListData or returned earlier by getCityListData
        // keeps its old names.
        if (listData != null && listData.size() > 0) {
            listData = new ArrayList<>();
            notifyDataSetChanged();
        }
    }
}
