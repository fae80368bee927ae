/*
 * Lists subject questions in a RecyclerView, one row per question, each showing its title and a
 * star bar. The constructor keeps the given list as it is. getItemCount reports 0 for a null list.
 * onBindViewHolder hands the element at the row position to ViewHolder.setData, which writes the
 * title and sets the star bar's maximum. Row views are inflated from item_service with the
 * inflater that BaseAdapter provides.
 */
package com.capgemini.app.ui.adatper;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bellatra.lrapp.R;
import com.bellatra.lrapp.personalCenter.adapter.BaseAdapter;
import com.bellatra.lrapp.personalCenter.personCodeEntity.MyCommentCode;
import com.bellatra.lrapp.widgets.StarBarView;

import java.util.List;

public class ServiceItemAdapter extends BaseAdapter<ServiceItemAdapter.ViewHolder> {

    private List<MyCommentCode.ObjBean.SubjectQuestionsBean> mDataList;

    public ServiceItemAdapter(Context context, List<MyCommentCode.ObjBean.SubjectQuestionsBean> list) {
        super(context);
        mDataList = list;
    }

    @Override
    public int getItemCount() {
        return mDataList == null ? 0 : mDataList.size();
    }

    @Override
    @NonNull
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new ViewHolder(getInflater().inflate
                (R.layout.item_service, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int i) {
        // Positions only come from below getItemCount, so a null list yields no rows and this get
        // is never reached for it.
        holder.setData(mDataList.get(i));

    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView content;

        StarBarView sbv_starbar;

        public ViewHolder(View itemView) {
            super(itemView);
            content = itemView.findViewById(R.id.content);
            sbv_starbar = itemView.findViewById(R.id.sbv_starbar);
        }

        /**
         * item and its question result list must not be null. setData runs again on every rebind,
         * so both views are overwritten each time a holder is reused.
         */
        public void setData(MyCommentCode.ObjBean.SubjectQuestionsBean item) {
            content.setText(item.getQueTitle());
            // one star per answer option
            sbv_starbar.setStarMaxNumber(item.getQuestionResult().size());
        }
    }
}
