/*
 * Lists coupons from DMSCouponBean entries, each row filling the item_coupon_item layout with
 * title, sale state, validity, claimed count, prices and picture. The dealer name passed to the
 * constructor is the header of every row. Data comes in through setmDataList, which only stores
 * the list, or through the notifyDataSetChanged(List) overload, which stores it and refreshes the
 * whole list. onBindViewHolder then hands each entry to ViewHolder.setData, which chooses
 * visibility and text for that entry.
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
import com.capgemini.app.bean.DMSCouponBean;
import com.capgemini.app.util.DateUtil;
import com.bellatra.lrapp.R;
import com.bellatra.lrapp.personalCenter.adapter.BaseAdapter;

import java.util.List;

public class CouponListItemAdapter extends BaseAdapter<CouponListItemAdapter.ViewHolder> {
    private List<DMSCouponBean> mDataList;
    Context context;
String name;
    public CouponListItemAdapter(Context context,String name) {
        super(context);
        this.context = context;
        this.name = name;
    }

    /**
     * Replaces the list and calls the base no-argument notify, so every visible row is rebound
     * from the new data.
     */
    public void notifyDataSetChanged(List<DMSCouponBean> data) {
        mDataList = data;
        super.notifyDataSetChanged();
    }

    public void setmDataList(List<DMSCouponBean> dataList) {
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
                tv_card_num,tv_card_count, tv_is_card;
        ImageView iv_card_flag, iv_img;
        LinearLayout ll_price, ll_card_type,ll_yi_card;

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
            iv_img = view.findViewById(R.id.iv_img);
            ll_price = view.findViewById(R.id.ll_price);
            ll_card_type = view.findViewById(R.id.ll_card_type);
            ll_yi_card = view.findViewById(R.id.ll_yi_card);
            tv_is_card = view.findViewById(R.id.tv_is_card);
        }

        /**
         * Each bind shows ll_yi_card and hides ll_card_type, because the same layout is used by
         * the user-coupon adapter, which shows the opposite pair.
         */
        public void setData(DMSCouponBean bean) {
            ll_card_type.setVisibility(View.GONE);
            ll_yi_card.setVisibility(View.VISIBLE);
            tv_title_name.setText(name);
            tv_card_name.setText(bean.getTitle());
            tv_but.setVisibility(View.VISIBLE);
            // Sold-out status 3 gives the greyed button background and a flag image chosen by
            // isPurchase. Any other status hides the flag and uses the main button background.
            if (bean.getSoldStatus() == 3) {// 已卖完
                if (bean.getIsPurchase() == 1){
                    tv_but.setText("已抢完");
                    tv_is_card.setText("已抢券");
                    Glide.with(context).load(R.mipmap.img_lr_bought_none).into(iv_card_flag);
                }else{
                    tv_but.setText("已领完");
                    tv_is_card.setText("已领券");
                    Glide.with(context).load(R.mipmap.img_lr_get_none).into(iv_card_flag);
                }

                iv_card_flag.setVisibility(View.VISIBLE);
                tv_but.setBackgroundResource(R.color.btn_esc);
            } else {
                // In this branch the price row is shown only for coupons that must be bought, and
                // free coupons hide it.
                iv_card_flag.setVisibility(View.GONE);
                if (bean.getIsPurchase() == 1){ //是否需要购买 1 抢券 0 领券
                    ll_price.setVisibility(View.VISIBLE);
                    tv_but.setText("去抢券");
                    tv_is_card.setText("已抢券");
                }else{
                    ll_price.setVisibility(View.GONE);
                    tv_but.setText("去领取");
                    tv_is_card.setText("已领券");
                }

                tv_but.setBackgroundResource(R.drawable.button_main_bg);
            }
            //1=固定日期范围 2=领取（购买）后X天内有效
            if (bean.getExpirationTypeId().equals("1")) {
                // Both ends of a fixed range are formatted as yyyy-MM-dd by DateUtil from the
                // bean's time values. A type id other than 1 or 2 leaves tv_card_data unchanged.
                String beginTime = DateUtil.transferLongToDate("yyyy-MM-dd", bean.getBeginTime());
                String endTime = DateUtil.transferLongToDate("yyyy-MM-dd", bean.getEndTime());
                tv_card_data.setText("有效期：" + beginTime + " 至 " + endTime);
            } else if (bean.getExpirationTypeId().equals("2")) {
                tv_card_data.setText("有效期：领取（购买）后" + bean.getValidDays() + " 天内有效 ");
            }
            // A remaining quantity of -1 displays 9999 as the claimed count. Otherwise the claimed
            // count is capacity minus remaining: for example, capacity 100 and remaining 30 show
            // 70.
            if (bean.getRemainingQty() == -1) {
                tv_card_num.setText("9999");
            } else {
                // The subtraction runs before the concatenation with the empty string, so the text
                // is the difference and not the two numbers joined together.
                tv_card_num.setText(bean.getCapacity() - bean.getRemainingQty() + "");
            }
            // A capacity of -1 shows /9999 as the total, so an entry with both values at -1 reads
            // 9999/9999.
            if (bean.getCapacity() == -1) {
                tv_card_count.setText("/9999");
            } else {
                tv_card_count.setText("/" + bean.getCapacity());
            }
            tv_card_price.setText("¥" + DateUtil.doubleTrans(bean.getPurchaseAmount()));
            tv_card_count_price.setText("代 ¥ " + DateUtil.doubleTrans(bean.getAmount()));

            // Only images whose type id is 1 are loaded. Each match starts a load into the same
            // view, so with several matches the last one ends up shown.
            if (bean.getCouponImages() != null && bean.getCouponImages().size() > 0) {
                for (DMSCouponBean.CouponImagesBean couponImage : bean.getCouponImages()) {
                    if (couponImage.getImageTypeId() == 1) {
                        Glide.with(context).load(couponImage.getImageUrl()).into(iv_img);
                    }
                }
            }
        }
    }
}
