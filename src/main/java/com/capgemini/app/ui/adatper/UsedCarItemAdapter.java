/*
 * Shows used-car listings, one row per DataBean, with a picture, model name, first date with
 * mileage, guide price, sale price and monthly payment. setList only stores the reference without
 * notifying, and getItemCount reports 0 until a list is set. onBindViewHolder passes the item to
 * ViewHolder.setData, which loads the picture with Glide using the adapter's context and builds
 * the texts.
 */
package com.capgemini.app.ui.adatper;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.capgemini.app.bean.UsedCarListBean;
import com.bellatra.lrapp.R;
import com.bellatra.lrapp.personalCenter.adapter.BaseAdapter;

import java.util.List;

public class UsedCarItemAdapter extends BaseAdapter<UsedCarItemAdapter.ViewHolder> {

    private List<UsedCarListBean.DataBean> mDataList;
    /**
     * Kept separately so the inner holder can pass it to Glide.with.
     */
    Context context;

    public UsedCarItemAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return mDataList == null ? 0 : mDataList.size();
    }

    @Override
    @NonNull
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new ViewHolder(getInflater().inflate
                (R.layout.item_used_car, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int i) {
        holder.setData(mDataList.get(i));

    }

    public void setList(List<UsedCarListBean.DataBean> list) {
        mDataList = list;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView iv;
        TextView tv_car_name;
        TextView tv_car_time;
        TextView tv_car_price;
        TextView tv_price;
        TextView tv_yuegong;

        public ViewHolder(View view) {
            super(view);
            iv = view.findViewById(R.id.iv_car_img);
            tv_car_name = view.findViewById(R.id.tv_car_name);
            tv_car_time = view.findViewById(R.id.tv_car_time);
            tv_car_price = view.findViewById(R.id.tv_car_price);
            tv_price = view.findViewById(R.id.tv_price);
            tv_yuegong = view.findViewById(R.id.tv_yuegong);
        }

        public void setData(UsedCarListBean.DataBean item) {
            Glide.with(context).load(item.getHeadstockPic()).into(iv);
            // A null or empty model name is shown as an empty string.
            tv_car_name.setText(TextUtils.isEmpty(item.getCarType()) ? "" : item.getCarType());
            // Values are joined as text, so a mileage of 3 ends the label in /3万公里. Any getter
            // that returns null prints the word null.
            tv_car_time.setText(item.getFirstDate() + "/" + item.getMileage() + "万公里");
            tv_car_price.setText("原新车指导价（含购置税）" + item.getNewCarGuidePrice() + "万");
            tv_price.setText(item.getSalesPrice());
            // The monthly amount is wrapped in brackets, with the 月供 prefix and the 元 suffix.
            tv_yuegong.setText("(月供" + item.getMonthlyAmount() + "元)");
        }


    }
}
