/*
 * Lists the coupons a user already holds. It reuses the item_coupon_item layout but switches it to
 * the holding view: dealer name, title, validity range and the date the coupon was obtained, with
 * counts and prices hidden. Data arrives through setmDataList or the notifyDataSetChanged(List)
 * overload, and clear empties the current list in place. Each bind passes one CouponUserListBean
 * to ViewHolder.setData, which sets visibility explicitly so a recycled row shows the right parts.
 */
package com.capgemini.app.ui.adatper;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.capgemini.app.bean.CouponUserListBean;
import com.capgemini.app.util.DateUtil;
import com.bellatra.lrapp.R;
import com.bellatra.lrapp.personalCenter.adapter.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

public class CouponUserListItemAdapter extends BaseAdapter<CouponUserListItemAdapter.ViewHolder> {
    /**
     * Starts as an empty list rather than null, so clear and getItemCount work before any data is
     * set.
     */
    private List<CouponUserListBean> mDataList = new ArrayList<>();
    Context context;

    public CouponUserListItemAdapter(Context context) {
        super(context);
        this.context = context;
    }

    /**
     * Swaps in the new list and rebinds every row through the base notify.
     */
    public void notifyDataSetChanged(List<CouponUserListBean> data) {
        mDataList = data;
        super.notifyDataSetChanged();
    }

    /**
     * Empties the list object currently held, which is the same object the caller passed in. It
     * does not notify the view, so a refresh must follow before the rows disappear.
     */
    public void clear() {
        mDataList.clear();
    }

    public void setmDataList(List<CouponUserListBean> dataList) {
        this.mDataList = dataList;
    }

    @Override
    public int getItemCount() {
        return mDataList == null ? 0 : mDataList.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(getInflater().inflate(R.layout.item_coupon_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.setData(mDataList.get(position));
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_title_name, tv_card_name,
                tv_card_count_price, tv_card_price,
                tv_but, tv_card_data,
                tv_card_num,tv_card_count;
        ImageView iv_card_flag,iv_img;
        LinearLayout ll_card_type,ll_yi_card;
        TextView tv_card_type;

        public ViewHolder(View view) {
            super(view);
            tv_title_name = view.findViewById(R.id.tv_dealer_name);
            tv_card_name = view.findViewById(R.id.tv_card_name);
            tv_card_count_price = view.findViewById(R.id.tv_card_count_price);
            tv_card_price = view.findViewById(R.id.tv_card_price);
            tv_but = view.findViewById(R.id.tv_but);
            tv_card_data = view.findViewById(R.id.tv_card_data);
            tv_card_num = view.findViewById(R.id.tv_card_num);
            tv_card_count = view.findViewById(R.id.tv_card_count);
            iv_card_flag = view.findViewById(R.id.iv_card_flag);
            ll_card_type = view.findViewById(R.id.ll_card_type);
            ll_yi_card = view.findViewById(R.id.ll_yi_card);
            tv_card_type = view.findViewById(R.id.tv_card_type);
            iv_img = view.findViewById(R.id.iv_img);
        }

        public void setData(CouponUserListBean bean) {
            // A null entry skips the whole bind and leaves the row's views as they were.
            if (bean != null) {
                // Only the first applicable merchant's dealer name is shown; with no merchant the
                // name is left blank.
                if (bean.getCouponApplicableMerList() != null && !bean.getCouponApplicableMerList().isEmpty()) {
                    tv_title_name.setText(bean.getCouponApplicableMerList().get(0).getDealerName());
                } else {
                    tv_title_name.setText("");
                }
                tv_card_name.setText(bean.getTitle());
                // Validity is always shown here as a fixed begin and end range. Unlike the
                // purchase list, no expiration type is checked.
                String beginTime = DateUtil.transferLongToDate("yyyy-MM-dd", bean.getBeginTime());
                String endTime = DateUtil.transferLongToDate("yyyy-MM-dd", bean.getEndTime());
                tv_card_data.setText("有效期：" + beginTime + " 至 " + endTime);
                // ll_card_type replaces ll_yi_card in this adapter. Both visibilities are set on
                // each bind because the layout is shared with the purchase list, which sets the
                // opposite pair.
                ll_card_type.setVisibility(View.VISIBLE);
                ll_yi_card.setVisibility(View.GONE);
                String createInstanceTime = DateUtil.transferLongToDate("yyyy-MM-dd", bean.getCreateInstanceTime());
                tv_card_type.setText("获取日期：" + createInstanceTime);
                // Counts and prices are hidden on each bind, so nothing from the purchase view
                // stays visible in this row.
                tv_card_num.setVisibility(View.GONE);
                tv_card_count.setVisibility(View.GONE);
                tv_card_price.setVisibility(View.GONE);
                tv_card_count_price.setVisibility(View.GONE);
                // Only images whose type is 1 are loaded, and the last matching image wins. A
                // coupon with no such image shows no picture.
                Glide.with(context).clear(iv_img);
                if (bean.getCouponImages() != null && bean.getCouponImages().size() > 0) {
                    for (CouponUserListBean.CouponImagesBean couponImage : bean.getCouponImages()) {
                        if (couponImage.getImageTypeId() == 1) {
                            Glide.with(context).load(couponImage.getImageUrl()).into(iv_img);
                        }
                    }
                }
            }
        }
    }
}
