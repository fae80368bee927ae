/*
 * Shows product names as check boxes, where only the row at index is checked, like a radio group.
 * Checking another row moves index there and redraws every row, so the old row unchecks.
 * Unchecking the selected row checks it again, so the selection cannot be cleared. Every tap also
 * reports the row to an optional CallBack. setList and setIndex only store values, so callers must
 * refresh the adapter themselves.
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

import com.capgemini.app.bean.ProductCenterBean;
import com.bellatra.lrapp.R;

import java.util.List;

public class ProductCenterAdatper extends RecyclerView.Adapter<ProductCenterAdatper.ViewHolder> {
   List<ProductCenterBean> list;
   CallBack callBack;
    public List<ProductCenterBean> getList() {
        return list;
    }

    public void setList(List<ProductCenterBean> list) {
        this.list = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_product_center, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The position must be saved before setChecked below, because setChecked fires the check
        // listener, which compares against postion. With the current row saved, neither listener
        // branch fires during binding.
        holder.setPostion(position);
        ProductCenterBean productCenterBean = list.get(position);
        holder.cb_name.setText(productCenterBean.getProductName());
        // index starts at 0, so the first row is selected by default.
        if(index == position ) {
            holder.cb_name.setChecked(true);
        }else {
            holder.cb_name.setChecked(false);
        }
    }

    @Override
    public int getItemCount() {
        if(list == null) {
            return 0;
        }
        return list.size();
    }

    /**
     * Index of the one selected row; it is shared by all holders.
     */
    private int index = 0;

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
            cb_name.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // Example: index is 0 and the user checks row 2. index becomes 2, and the
                    // refresh rebinds row 0 as unchecked.
                    if(isChecked &&index != postion) {
                        index = postion;
                        notifyDataSetChanged();
                    }
                    else if(!isChecked && index == postion){
                        cb_name.setChecked(true);
                    }
                }
            });
            cb_name.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The callback is optional. It gets the tapped row on every tap, including a
                    // tap on the row that is already selected.
                    if (callBack != null) {
                    callBack.select(postion);
                }
                }
            });
        }
    }
    public int getIndex() {
        return index;
    }

    /**
     * Does not redraw; call notifyDataSetChanged afterwards so the check boxes match.
     */
    public void setIndex(int index) {
        this.index = index;
    }

    public interface CallBack {
        void select(int postion);
    }
    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

}
