/*
 * Shows a flat list of inspection items, each as a title with a coloured status dot. The owner
 * passes the list with setGroupList, getItemCount treats a null list as empty, and
 * onBindViewHolder hands each element to ViewHolder.setData, which picks the dot image from the
 * status code. setGroupList only stores the reference and does not refresh, so the caller must
 * notify the adapter after replacing the list.
 */
package com.capgemini.app.ui.adatper;

import android.content.Context;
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

public class EvhcItemAdapter extends BaseAdapter<EvhcItemAdapter.ViewHolder> {

    private List<EvhcBean.EvhcPositionVoListBean.EvhcTypeVoListBean.ItemVoListBean> mDataList;

    public EvhcItemAdapter(Context context) {
        super(context);
    }

    /**
     * Keeps the caller's list object itself, so later changes the caller makes to that list show
     * up on the next bind.
     */
    public void setGroupList(List<EvhcBean.EvhcPositionVoListBean.EvhcTypeVoListBean.ItemVoListBean> groupList) {
        mDataList = groupList;
    }

    @Override
    public int getItemCount() {
        return mDataList == null ? 0 : mDataList.size();
    }

    @NonNull
    @Override
    public EvhcItemAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        return new ViewHolder(getInflater().inflate(R.layout.item_evhc_one, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull EvhcItemAdapter.ViewHolder holder, int position) {

        holder.setData(mDataList.get(position));

    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvTitle;
        TextView tvInfo;
        ImageView ivState;

        public ViewHolder(View itemView) {
            super(itemView);
            tvTitle = (TextView) itemView.findViewById(R.id.tv_title);
            ivState = (ImageView) itemView.findViewById(R.id.iv_state);
            // Hidden once at creation: every row uses the same layout, and nothing later in this
            // adapter shows the arrow again.
            itemView.findViewById(R.id.iv_right).setVisibility(View.GONE);
        }

        public void setData(EvhcBean.EvhcPositionVoListBean.EvhcTypeVoListBean.ItemVoListBean data) {
            tvTitle.setText(data.getItemName());
            // Code "2" gives amber, "3" gives red, and any other code gives green. equals is
            // called on the status code, so a null code throws NullPointerException.
            if (data.getStatusCode().equals("2")) {
                ivState.setImageResource(R.mipmap.icon_dot_amber);
            } else if (data.getStatusCode().equals("3")) {
                ivState.setImageResource(R.mipmap.icon_dot_red);
            } else {
                ivState.setImageResource(R.mipmap.icon_dot_green);
            }
        }
    }
}
