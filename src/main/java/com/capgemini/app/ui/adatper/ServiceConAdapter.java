/*
 * Lists service advisors with name, mobile number and an avatar that Glide loads into a circular
 * image. notifyDataSetChanged(list) replaces the data and refreshes the list together.
 * onBindViewHolder hands each entry to ViewHolder.setData.
 */
package com.capgemini.app.ui.adatper;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.capgemini.app.bean.CollectListBean;
import com.bellatra.lrapp.R;
import com.bellatra.lrapp.personalCenter.adapter.BaseAdapter;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class ServiceConAdapter extends BaseAdapter<ServiceConAdapter.ViewHolder> {

    private List<CollectListBean> mDataList;
    /**
     * Used by the holders for Glide image loading.
     */
    Context context;

    public ServiceConAdapter(Context context) {
        super(context);
        this.context = context;
    }

    /**
     * Stores the new list before the refresh, so the rebind reads the new data.
     */
    public void notifyDataSetChanged(List<CollectListBean> dataList) {
        mDataList = dataList;
        super.notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mDataList == null ? 0 : mDataList.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Each row uses the item_menu_main layout, with a title, a circular avatar and a phone
        // number.
        return new ViewHolder(getInflater().inflate(R.layout.item_menu_main, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.setData(mDataList.get(position));
    }

    /**
     * A non-static inner class, so setData can use the adapter's context for Glide.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvTitle;
        CircleImageView ivHead;
        TextView tvTel;

        public ViewHolder(View view) {
            super(view);
            tvTitle = view.findViewById(R.id.tv_title_name);
            ivHead = view.findViewById(R.id.iv_head);
            tvTel = view.findViewById(R.id.tv_tel);
        }

        public void setData(CollectListBean bean) {
            tvTitle.setText(bean.getDealerSaName());
            tvTel.setText(bean.getDealerSaMobileNo());
            // Glide loads the avatar URL asynchronously and puts the image into ivHead when it
            // arrives.
            Glide.with(context).load(bean.getDealerSaAvatarUrl()).into(ivHead);
        }
    }
}
