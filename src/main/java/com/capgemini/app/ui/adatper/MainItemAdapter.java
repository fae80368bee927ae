/*
 * Shows a list of position entries, each with a display name, a coupon line with an optional
 * coupon icon, and a coloured status dot. Data arrives through notifyDataSetChanged(list), which
 * swaps the list reference and then asks RecyclerView to rebind the rows. Each holder reads only
 * the bean it is given, so the rows share no state beyond that list.
 */
package com.capgemini.app.ui.adatper;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.capgemini.app.bean.EvhcBean;
import com.bellatra.lrapp.R;
import com.bellatra.lrapp.personalCenter.adapter.BaseAdapter;

import java.util.List;

public class MainItemAdapter extends BaseAdapter<MainItemAdapter.ViewHolder> {
    private List<EvhcBean.EvhcPositionVoListBean> mDataList;

    public MainItemAdapter(Context context) {
        super(context);
    }

    /**
     * Overloads the inherited no-argument refresh. The list is assigned before the super call so
     * that the rebinding it triggers reads the new entries.
     */
    public void notifyDataSetChanged(List<EvhcBean.EvhcPositionVoListBean> dataList) {
        mDataList = dataList;
        super.notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null list, as before the first refresh, gives zero rows.
        return mDataList == null ? 0 : mDataList.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(getInflater().inflate(R.layout.item_evhc_main, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.setData(mDataList.get(position), position);
    }

    /**
     * Declared static because it never touches the adapter's fields.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvTitle;
        TextView tvInfo;
        ImageView ivState;
        ImageView imgEvhcClick;
        ImageView imgCoupon;
        public ViewHolder(View view) {
            super(view);
            tvTitle = (TextView) view.findViewById(R.id.tv_title);
            tvInfo = (TextView) view.findViewById(R.id.tv_info);
            ivState = (ImageView) view.findViewById(R.id.iv_state);
            imgEvhcClick = (ImageView) view.findViewById(R.id.img_evhc_click);
            imgCoupon = (ImageView) view.findViewById(R.id.img_coupon);
        }

        public void setData(EvhcBean.EvhcPositionVoListBean bean, int position) {
            tvTitle.setText(bean.getAppDisplayName());
            // An empty or null coupon name shows a fixed placeholder text and hides the coupon
            // icon. A non-empty name is shown and the icon is made visible. Both branches set the
            // visibility because holders are recycled, and a row hidden for one entry would
            // otherwise stay hidden for the next.
            if(TextUtils.isEmpty(bean.getCouponName())){

                tvInfo.setText("敬请期待优惠活动");
                imgCoupon.setVisibility(View.GONE);
            }else{
                tvInfo.setText(bean.getCouponName());
                imgCoupon.setVisibility(View.VISIBLE);
            }
            // Logs the raw status string at info level on every bind.
            Log.i("xxx","state=="+bean.getAppDisplayStatus());
            // Status "2" gives amber and "3" gives red; any other value gives green. A null status
            // also gives green.
            if("2".equals(bean.getAppDisplayStatus())){
                ivState.setImageResource(R.mipmap.icon_dot_amber);
            }else if("3".equals(bean.getAppDisplayStatus())){
                ivState.setImageResource(R.mipmap.icon_dot_red);
            }else{
                ivState.setImageResource(R.mipmap.icon_dot_green);
            }

        }
    }
}
