/*
 * Feeds coupons into a grouped RecyclerView as one group with no header or footer, so each coupon
 * is a child row of group 0. Callers fill it with setdata, which appends, and empty it with clear;
 * both refresh the view. Each row shows a status label chosen by the constructor flag and a
 * Glide-loaded banner, and a tap hands the row position and the whole list to the registered
 * listener.
 */
package com.bellatra.lrapp.personalCenter.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.donkingliang.groupedadapter.adapter.GroupedRecyclerViewAdapter;
import com.donkingliang.groupedadapter.holder.BaseViewHolder;
import com.bellatra.lrapp.R;
import com.bellatra.lrapp.personalCenter.personCodeEntity.CouponListCode;

import java.util.ArrayList;
import java.util.List;

public class CouponAdapter extends GroupedRecyclerViewAdapter {
    /**
     * Backing list of coupons; it starts empty and is only appended to or cleared, never replaced.
     */
    private List<CouponListCode.ObjBean.DataBean> mDataList = new ArrayList<>();
    public Context context1;
    private OnRecyclerItemClickListener monItemClickListener;
    /**
     * Status code for the whole list: "0" shows 待使用 (to be used), "1" 已使用 (used), "2" 已过期
     * (expired), and anything else or null shows an empty label.
     */
    private String flag;

    public CouponAdapter(Context context) {
        super(context);
    }

    public CouponAdapter(Context context, String flag) {
        super(context);
        this.flag = flag;
    }

    /**
     * Receives the tapped position together with the full list, so the handler picks the coupon
     * out itself.
     */
    public interface OnRecyclerItemClickListener {
        void onItemClick(int position, List<CouponListCode.ObjBean.DataBean> dataBeans);

    }
    public  void setRecyclerItemClickListener(OnRecyclerItemClickListener onItemClickListener) {
        this.monItemClickListener = onItemClickListener;
    }

    @Override
    public int getGroupCount() {
        return 1;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return mDataList == null ? 0 : mDataList.size();
    }

    @Override
    public boolean hasHeader(int groupPosition) {
        return false;
    }

    @Override
    public boolean hasFooter(int groupPosition) {
        return false;
    }

    @Override
    public int getHeaderLayout(int viewType) {
        return 0;
    }

    @Override
    public int getFooterLayout(int viewType) {
        return 0;
    }

    @Override
    public int getChildLayout(int viewType) {
        return R.layout.coupon_item;
    }

    @Override
    public void onBindHeaderViewHolder(BaseViewHolder holder, int groupPosition) {

    }

    @Override
    public void onBindFooterViewHolder(BaseViewHolder holder, int groupPosition) {

    }

    @Override
    public void onBindChildViewHolder(BaseViewHolder holder, int groupPosition, int childPosition) {
        TextView tv_title = (TextView) holder.get(R.id.tv_title_name);
        ImageView iv_banner = (ImageView) holder.get(R.id.imageView10);
        if ("0".equals(flag)) {
            holder.setText(R.id.tv_title_name, "待使用");
        } else if ("1".equals(flag)) {
            holder.setText(R.id.tv_title_name, "已使用");
        } else if ("2".equals(flag)) {
            holder.setText(R.id.tv_title_name, "已过期");
        } else {
            holder.setText(R.id.tv_title_name, "");
        }
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.card_integral1); //加载成功之前占位图
        // The banner URL comes from the coupon at childPosition, and the placeholder shows until
        // the image arrives.
        Glide.with(mContext).load(mDataList.get(childPosition).getCouponsBannerUrl()).apply(options).into(iv_banner);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (monItemClickListener != null) {
                    // The position is read at tap time instead of being captured at bind time, so
                    // it stays current if rows shift; with one group and no header it lines up
                    // with the index into mDataList.
                    monItemClickListener.onItemClick(holder.getAdapterPosition(), mDataList);
                }
            }
        });
    }

    /**
     * Appends rather than replaces, so loading 5 coupons onto 10 gives 15 rows; call clear first
     * to replace. A null list adds nothing but still refreshes.
     */
    public void setdata(List<CouponListCode.ObjBean.DataBean> dataBeans) {
        if (dataBeans != null) {
            mDataList.addAll(dataBeans);
        }
        notifyDataChanged();
    }

    public void clear() {
        mDataList.clear();
        notifyDataChanged();
    }

    @Override
    public void notifyDataChanged() {
        super.notifyDataChanged();
    }
}
