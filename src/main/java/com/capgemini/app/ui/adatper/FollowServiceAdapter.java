/*
 * Draws a vertical timeline of service records. Each row has a dot (a distinct drawable on the
 * first row), a connecting line (hidden on the last row), a title, content text, a timestamp and
 * an optional link that opens EquetiCardActivity with the invoice URL. onBindViewHolder passes the
 * position into setData, which compares it with mDataList's size to find the first and last rows.
 * After layout, a one-shot listener makes the line as tall as the row's content block.
 */
package com.capgemini.app.ui.adatper;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.capgemini.app.bean.RsaRightsBean;
import com.capgemini.app.ui.activity.EquetiCardActivity;
import com.capgemini.app.util.DateUtil;
import com.bellatra.lrapp.R;
import com.bellatra.lrapp.personalCenter.adapter.BaseAdapter;
import com.bellatra.lrapp.utils.ViewUtil;

import java.util.List;

public class FollowServiceAdapter extends BaseAdapter<FollowServiceAdapter.ViewHolder> {

    private List<RsaRightsBean.OrderRightsDetailListBean> mDataList;

    Context context;

    public FollowServiceAdapter(Context context) {
        super(context);
        this.context = context;
    }

    public void setmDataList(List<RsaRightsBean.OrderRightsDetailListBean> mDataList) {
        this.mDataList = mDataList;
    }


    public void notifyDataSetChanged(List<RsaRightsBean.OrderRightsDetailListBean> mDataList) {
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
        return new ViewHolder(getInflater().inflate(R.layout.item_service_equity, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        // setData needs the index to decide the first-row dot and the last-row line.
        holder.setData(mDataList.get(position), position);

    }


    class ViewHolder extends RecyclerView.ViewHolder {

        TextView tv_title;
        TextView tv_context;
        TextView tv_zxing;
        View view;
        TextView tv_date;
        TextView tv_line;
        LinearLayout ll_context;


        public ViewHolder(View itemView) {
            super(itemView);
            tv_title = (TextView) itemView.findViewById(R.id.tv_title);
            tv_zxing = (TextView) itemView.findViewById(R.id.tv_zxing);
            view = itemView.findViewById(R.id.view_shap);
            tv_line=(TextView)itemView.findViewById(R.id.tv_line);
            ll_context=(LinearLayout)itemView.findViewById(R.id.ll_context);
            tv_context=(TextView)itemView.findViewById(R.id.tv_context);
            tv_date=(TextView)itemView.findViewById(R.id.tv_date);

        }

        public void setData(final RsaRightsBean.OrderRightsDetailListBean item, final int position) {

            tv_title.setText(item.getRightsTitle());//抬头
            // With three records, row 0 gets shap_equity_service_oval and rows 1 and 2 get the
            // _false drawable; the line is hidden only on row 2.
            if(position==0){
                view.setBackgroundResource(R.drawable.shap_equity_service_oval);
            }else {
                view.setBackgroundResource(R.drawable.shap_equity_service_oval_false);
            }

            if(position==mDataList.size()-1){
                tv_line.setVisibility(View.GONE);
            }else {
                tv_line.setVisibility(View.VISIBLE);
            }

            // The content height is unknown until layout, so the line is sized in this callback,
            // and the listener then removes itself so the sizing runs once per bind.
            ll_context.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                    ViewUtil.setViewHei(tv_line, v.getHeight());
                    ll_context.removeOnLayoutChangeListener(this);
                }
            });
            // Starts empty, so a record with no content clears the text a reused row showed
            // before.
            String contextStr = "";
            // Status 2 builds the text from the detail list, ending each line with a newline;
            // details "A" and "B" give "A\nB\n". Any other status uses rightsContent, or stays
            // empty when that is empty.
            if (item.getRightsStatus() == 2) {
                if (item.getRightsInfo() != null && item.getRightsInfo().getRightsDetailList() != null && item.getRightsInfo().getRightsDetailList().size() > 0) {
                    for (int i = 0; i < item.getRightsInfo().getRightsDetailList().size(); i++) {
                        contextStr += ((RsaRightsBean.OrderRightsDetailListBean.RightsInfoBean.RightsDetailListBeanX) item.getRightsInfo().getRightsDetailList().get(i)).getRightsDetail() + "\n";
                    }
                }
            } else {
                if (!TextUtils.isEmpty(item.getRightsContent())) {
                    contextStr = item.getRightsContent();
                }
            }
            tv_context.setText(contextStr);
            // operationTime is shown with the pattern "yyyy-MM-dd HH:mm".
            tv_date.setText(DateUtil.transferLongToDate("yyyy-MM-dd HH:mm", item.getOperationTime()));

            // The code view is hidden when the URL is empty, so a recycled row does not keep a
            // visible link or its old click target.
            if(!TextUtils.isEmpty(item.getInvoiceTitleUrl())){//有链接时显示并可点击查看
               tv_zxing.setVisibility(View.VISIBLE);
                // setFlags replaces every paint flag with only the underline flag, so
                // anti-aliasing is enabled again on the next line.
                tv_zxing.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);//下划线
                tv_zxing.getPaint().setAntiAlias(true);//抗锯齿
                // The listener captures this row's item, so a tap opens the URL of the record
                // bound at that moment.
                tv_zxing.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent=new Intent(context, EquetiCardActivity.class);
                        intent.putExtra("url",item.getInvoiceTitleUrl());
                        context.startActivity(intent);
                    }
                });

            }else {
                tv_zxing.setVisibility(View.GONE);
                tv_zxing.setOnClickListener(null);
            }


        }
    }
}
