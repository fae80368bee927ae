/*
 * Shows colour entries as rows with a picture and a name. The list is fixed at construction. Each
 * bind maps an entry's colour code to a mipmap resource named big_ plus that code, loads it with
 * Glide and sets the colour name as the label.
 */
package com.capgemini.app.ui.adatper;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.capgemini.app.bean.DashboardListBean;
import com.bellatra.lrapp.R;
import com.bellatra.lrapp.personalCenter.adapter.BaseAdapter;

import java.util.List;

public class DashboardSelectItemAdapter extends BaseAdapter<DashboardSelectItemAdapter.ViewHolder> {
    private List<DashboardListBean.LightColorListBean> mDataList;
    private Activity activity;

    public DashboardSelectItemAdapter(Activity context, List<DashboardListBean.LightColorListBean> dataList) {
        super(context);
        this.activity = context;
        this.mDataList = dataList;
    }

    @Override
    public int getItemCount() {
        return mDataList == null ? 0 : mDataList.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(getInflater().inflate(R.layout.item_select_dashboard, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.setData(mDataList.get(position));
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView mIv;
        TextView text;

        public ViewHolder(View itemView) {
            super(itemView);
            mIv = itemView.findViewById(R.id.iv_img);
            text = itemView.findViewById(R.id.tv_text);
        }

        public void setData(DashboardListBean.LightColorListBean data) {
            // getIdentifier looks the image up by name at runtime: for example, a colour code of
            // 01 asks for the mipmap big_01 in this app's package. It returns 0 when no such
            // resource exists, so every code in the data needs a matching big_ image.
            Glide.with(activity).load(activity.getResources().getIdentifier("big_"+data.getColorCode(), "mipmap", activity.getPackageName())).into(mIv);
            text.setText(data.getColorName());
        }
    }
}
