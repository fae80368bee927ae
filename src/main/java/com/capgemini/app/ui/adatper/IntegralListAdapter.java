/*
 * Binds a list of point records into rows that show the score change, the update time and a
 * point-type label. The caller hands in the list through setmDataList, which keeps the same list
 * object and requests no refresh, so the caller must refresh the view after setting it.
 */
package com.capgemini.app.ui.adatper;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.capgemini.app.bean.PointBean;
import com.bellatra.lrapp.R;
import com.bellatra.lrapp.personalCenter.adapter.BaseAdapter;

import java.util.List;

public class IntegralListAdapter extends BaseAdapter<IntegralListAdapter.ViewHolder> {
    private List<PointBean.DataBean> mDataList;
    Activity activity;
    public IntegralListAdapter(Activity activity) {
        super(activity);
        this.activity = activity;
    }

    public void setmDataList(List<PointBean.DataBean> mDataList) {
        this.mDataList = mDataList;
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so the adapter can be attached before any data arrives.
        return mDataList == null ? 0 : mDataList.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(getInflater().inflate(R.layout.intergrallist_adapter, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.setData(mDataList.get(position));
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        TextView tvNum;
        TextView mTvTime;
        TextView mTvName;
        public ViewHolder(View view) {
            super(view);
            tvNum = (TextView) view.findViewById(R.id.intergral_num);
            mTvTime = (TextView) view.findViewById(R.id.intergral_time);
            mTvName = (TextView) view.findViewById(R.id.intergral_name);

        }

        public void setData(PointBean.DataBean item) {
            // Positive scores get an explicit plus sign, so 5 shows "+5"; zero and negative scores
            // print as they are, so 0 shows "0" and -3 shows "-3".
            if(item.getPointScore()>0){
                tvNum.setText("+"+item.getPointScore());
            }else{
                tvNum.setText(""+item.getPointScore());
            }

            mTvTime.setText(item.getUpdateTime());
            // One exact type-detail value is swapped for a fixed display label; every other value,
            // null included, is shown unchanged.
            if("普通评论".equals(item.getPointTypeDetail())){
                mTvName.setText("评论文章活动");
            }else{
                mTvName.setText(item.getPointTypeDetail());
            }

        }
    }
}
