/*
 * Shows a list of dealers, each row with name, address, distance, a row of service labels and a
 * checkbox that marks at most one chosen row. Callers hand in the data with setList and pick a row
 * with singleChoose, which records the position and rebinds every row so only that one is checked.
 * Each ViewHolder builds its service labels by inflating a small child layout per service into a
 * container.
 */
package com.capgemini.app.ui.adatper;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.capgemini.app.bean.MapListBean;
import com.bellatra.lrapp.R;
import com.bellatra.lrapp.personalCenter.adapter.BaseAdapter;
import com.bellatra.lrapp.utils.MapUtils;

import java.util.List;

public class UsedCarMakeAdapter extends BaseAdapter<UsedCarMakeAdapter.ViewHolder> {

    Context context;

    /**
     * Position whose checkbox is checked; the start value -1 matches no row, so nothing is
     * checked.
     */
    private int lastClickPosition = -1;
    private List<MapListBean.DataBean> mDataList;

    public UsedCarMakeAdapter(Context context) {
        super(context);
        this.context = context;
    }

    /**
     * Only swaps the reference and sends no notify, so the caller must refresh the adapter
     * afterwards for the rows to change.
     */
    public void setList(List<MapListBean.DataBean> mDataList) {
        this.mDataList = mDataList;
    }

    @Override
    public int getItemCount() {
        return mDataList == null ? 0 : mDataList.size();
    }

    @NonNull
    @Override
    public UsedCarMakeAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = getInflater().inflate(R.layout.item_used_car_make, parent, false);
        return new UsedCarMakeAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull UsedCarMakeAdapter.ViewHolder holder, int position) {
        holder.setData(mDataList.get(position));
        // Both branches are needed because holders are recycled: a holder that was checked at its
        // old position must be unchecked here.
        if (position == lastClickPosition) {
            holder.collection.setChecked(true);
        } else {
            holder.collection.setChecked(false);
        }
    }

    /**
     * notifyDataSetChanged rebinds all rows, so the previously checked row is unchecked in
     * onBindViewHolder; choosing 2 after 5 leaves only row 2 checked.
     */
    public void singleChoose(int clickPosition) {
        lastClickPosition = clickPosition;
        notifyDataSetChanged();
    }

    /**
     * Inner rather than static so it can reach the adapter's context to build its own inflater.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        LinearLayout characteristic;
        LinearLayout addressItem;
        CheckBox collection;
        TextView name;
        TextView address;
        TextView distance;
        LinearLayout root;
        LinearLayout mLlChar;
        LayoutInflater mInflater;

        public ViewHolder(View view) {
            super(view);
            name = view.findViewById(R.id.company);
            address = view.findViewById(R.id.address);
            distance = view.findViewById(R.id.distance);
            characteristic = view.findViewById(R.id.characteristic);
            addressItem = view.findViewById(R.id.rl_address_item);
            collection = view.findViewById(R.id.collection);
            mLlChar = view.findViewById(R.id.ll_char);
            root = view.findViewById(R.id.ll_root);
            mInflater = LayoutInflater.from(context);

        }

        public void setData(MapListBean.DataBean bean) {
            name.setText(bean.getDealerName());
            address.setText(bean.getDealerDetailAddress());
            distance.setText(MapUtils.m2Km(bean.getDistance()) + "km");
            // A recycled holder still holds the labels of the row it showed before, so they are
            // cleared before new ones are added.
            if(mLlChar.getChildCount() > 0){
                mLlChar.removeAllViews();
            }
            // An empty service list leaves the label container empty.
            if (bean.getDealerServiceApiVoList().size() > 0){
                for (MapListBean.DataBean.DealerServiceApiVoListBean serviceBean : bean.getDealerServiceApiVoList()) {
                    View view = setItemView(serviceBean.getServiceName());
                    mLlChar.addView(view);
                }
            }
        }


        /**
         * Inflated with no parent, so the layout attributes of the child's root are not applied
         * and it takes the container's default params when added.
         */
        private View setItemView(String serviceName){
            View view = mInflater.inflate(R.layout.used_car_child_item, null);
            TextView tv_item = view.findViewById(R.id.tv_child_item);
            tv_item.setText(serviceName);
            return view;
        }

    }


}
