/*
 * Shows ApplyBean entries in a RecyclerView. Each row has an image that Glide loads from the
 * item's picture URL, a title, and a content line that is hidden when empty. setmDataList replaces
 * the list without notifying the RecyclerView, and a null list shows no rows.
 */
package com.capgemini.app.ui.adatper;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.capgemini.app.bean.ApplyBean;
import com.bellatra.lrapp.R;
import com.bellatra.lrapp.personalCenter.adapter.BaseAdapter;

import java.util.List;

public class GyhItemAdapter extends BaseAdapter<GyhItemAdapter.ViewHolder> {
    private Activity activity;
    private List<ApplyBean> mDataList;


    public void setmDataList(List<ApplyBean> mDataList) {
        this.mDataList = mDataList;
    }

    public GyhItemAdapter(Activity activity) {
        super(activity);
        // Kept so that Glide image loads are tied to this activity's lifecycle.
        this.activity = activity;
    }


    @Override
    public int getItemCount() {
        return mDataList == null ? 0 : mDataList.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(getInflater().inflate(R.layout.item_gyh_apply, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.setData(mDataList.get(position));
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivIcon;
        TextView tvHead;
        TextView tvContext;

        public ViewHolder(View itemView) {
            super(itemView);
            ivIcon = itemView.findViewById(R.id.iv_icon);
            tvHead = itemView.findViewById(R.id.tv_head);
            tvContext = itemView.findViewById(R.id.tv_context);
        }

        public void setData(ApplyBean item) {
            // Every bind starts a new load into ivIcon, which replaces any load left from the row
            // this holder showed before.
            Glide.with(activity).load(item.getPicUrl()).into(ivIcon);
            tvHead.setText(item.getTitle());
            // Both branches set visibility, so a recycled row keeps neither a hidden content line
            // from an empty item nor stale text from a filled one.
            if (TextUtils.isEmpty(item.getContent())) {
                tvContext.setVisibility(View.GONE);
            }else {
                tvContext.setVisibility(View.VISIBLE);
                tvContext.setText(item.getContent());
            }
        }
    }
}
