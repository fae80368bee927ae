/*
 * Lists the detail lines of one rights entry as plain text rows; FollowEquityAdapter creates one
 * of these for each row it binds and passes in that entry's detail list. setmDataList stores the
 * list without refreshing, and notifyDataSetChanged(list) stores it and refreshes. A null list
 * counts as empty.
 */
package com.capgemini.app.ui.adatper;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.capgemini.app.bean.RsaRightsBean;
import com.bellatra.lrapp.R;
import com.bellatra.lrapp.personalCenter.adapter.BaseAdapter;

import java.util.List;

public class FollowEquityContextAdapter extends BaseAdapter<FollowEquityContextAdapter.ViewHolder> {

    private List<RsaRightsBean.OrderRightsBean.RightsDetailListBeanX> mDataList;

    Context context;

    public FollowEquityContextAdapter(Context context) {
        super(context);
        this.context=context;
    }

    public void setmDataList(List<RsaRightsBean.OrderRightsBean.RightsDetailListBeanX> mDataList) {
        this.mDataList = mDataList;
    }


    public void notifyDataSetChanged(List<RsaRightsBean.OrderRightsBean.RightsDetailListBeanX> mDataList) {
        this.mDataList = mDataList;
        super.notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mDataList == null ? 0 : mDataList.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(getInflater().inflate(R.layout.item_follow_equity_context, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        holder.setData(mDataList.get(position));

    }


    class ViewHolder extends RecyclerView.ViewHolder {

        TextView tv_text;



        public ViewHolder(View itemView) {
            super(itemView);
            tv_text = (TextView) itemView.findViewById(R.id.tv_text);


        }

        public void setData(RsaRightsBean.OrderRightsBean.RightsDetailListBeanX item) {
            String s=item.getRightsDetail();
            if (!TextUtils.isEmpty(s)) {
                // Every "•" is removed before display, so "•Free wash" becomes "Free wash". The
                // character has no special meaning in a regular expression, so replaceAll matches
                // it literally.
                if(s.contains("•")){
                    String newS=s.replaceAll("•", "");
                    s=newS;
                }
                tv_text.setText(s);
            }
        }
    }
}
