/*
 * Shows a list of coupon banners in a RecyclerView: the caller hands a list of CouponBean.DataBean
 * to setmDataList, and each row inflates coupon_item and loads that item's banner URL into one
 * ImageView with Glide, bound to the Activity given at construction. The list is held by
 * reference, and setting it does not refresh the view, so a notify call must follow.
 */
package com.capgemini.app.ui.adatper;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.capgemini.app.bean.CouponBean;
import com.bellatra.lrapp.R;
import com.bellatra.lrapp.personalCenter.adapter.BaseAdapter;

import java.util.List;

public class CouponItemAdapter extends BaseAdapter<CouponItemAdapter.ViewHolder> {
    private List<CouponBean.DataBean> mDataList;
    Activity activity;

    public CouponItemAdapter(Activity context) {
        super(context);
        this.activity = context;
    }

    /**
     * Stores the caller's list as it is. A null list makes getItemCount return 0, so
     * onBindViewHolder is then never reached.
     */
    public void setmDataList(List<CouponBean.DataBean> dataList) {
        this.mDataList = dataList;
    }

    @Override
    public int getItemCount() {
        return mDataList == null ? 0 : mDataList.size();
    }

    @NonNull
    @Override
    public CouponItemAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CouponItemAdapter.ViewHolder(getInflater().inflate(R.layout.coupon_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull CouponItemAdapter.ViewHolder holder, int position) {
        holder.setData(mDataList.get(position));
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView img;

        public ViewHolder(View itemView) {
            super(itemView);
            img = itemView.findViewById(R.id.imageView10);
        }

        public void setData(CouponBean.DataBean data) {
            RequestOptions options = new RequestOptions()
                    .placeholder(R.mipmap.card_integral1);
            Glide.with(activity).load(data.getCouponsBannerUrl()).into(img);
        }
    }
}
