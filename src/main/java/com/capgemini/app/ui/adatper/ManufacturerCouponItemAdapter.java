/*
 * Displays coupon banners, one image per row, loading each banner URL into its ImageView with
 * Glide. The list can be replaced without a refresh through setmDataList, or with a refresh
 * through notifyDataSetChanged(list). clear empties the held list in place and requests no
 * refresh.
 */
package com.capgemini.app.ui.adatper;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.capgemini.app.bean.CouponBean;
import com.bellatra.lrapp.R;
import com.bellatra.lrapp.personalCenter.adapter.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

public class ManufacturerCouponItemAdapter extends BaseAdapter<ManufacturerCouponItemAdapter.ViewHolder> {
    /**
     * Starts as an empty list so that getItemCount works before any data is set. A setter can
     * still replace it with null, which getItemCount counts as zero rows.
     */
    private List<CouponBean.DataBean> mDataList = new ArrayList<>();
    Context context;
    public ManufacturerCouponItemAdapter(Context context) {
        super(context);
        this.context = context;
    }

    public void notifyDataSetChanged(List<CouponBean.DataBean> mDataList){
        this.mDataList = mDataList;
        super.notifyDataSetChanged();
    }

    /**
     * The held list is the same object a caller passed in, so clearing it also empties the
     * caller's list.
     */
    public void clear(){
        mDataList.clear();
    }

    public void setmDataList(List<CouponBean.DataBean> mDataList) {
        this.mDataList = mDataList;
    }

    @Override
    public int getItemCount() {
        return mDataList == null ? 0 : mDataList.size();
    }

    @NonNull
    @Override
    public ManufacturerCouponItemAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(getInflater().inflate(R.layout.item_manufacturer_coupon_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ManufacturerCouponItemAdapter.ViewHolder holder, int position) {
        holder.setData(mDataList.get(position));
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        ImageView manufacturerCard;

        public ViewHolder(View view) {
            super(view);
            manufacturerCard = (ImageView) view.findViewById(R.id.manufacturerCard);

        }

        public void setData(CouponBean.DataBean item) {
            // A load starts only when the item and its banner URL are present. Otherwise the
            // ImageView is left as it was.
            if(item != null && item.getCouponsBannerUrl() != null && item.getCouponsBannerUrl() != ""){
                Glide.with(context).load(item.getCouponsBannerUrl()).into(manufacturerCard);
            }

        }
    }
}
