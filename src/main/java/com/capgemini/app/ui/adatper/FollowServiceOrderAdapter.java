/*
 * Binds a list of order rights detail entries to RecyclerView rows. Each row shows a title, a
 * marker dot, a connecting line, body text, an operation time and an optional link. The list can
 * be replaced through setmDataList or notifyDataSetChanged(List), and only the latter redraws the
 * rows. Each bind picks the marker by whether the row is first and hides the line on the last row.
 * It builds the body text from either the detail list or the plain content, then sets the text and
 * sizes the line after layout, using post and one-shot layout listeners. Clicking the link opens
 * EquetiCardActivity with the row's URL.
 */
package com.capgemini.app.ui.adatper;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.capgemini.app.bean.RsaEquityBean;
import com.capgemini.app.ui.activity.EquetiCardActivity;
import com.capgemini.app.util.DateUtil;
import com.capgemini.app.widget.SDAdaptiveTextView;
import com.bellatra.lrapp.R;
import com.bellatra.lrapp.personalCenter.adapter.BaseAdapter;
import com.bellatra.lrapp.utils.ViewUtil;

import java.util.List;

/*
    售后跟进服务单
* */
public class FollowServiceOrderAdapter extends BaseAdapter<FollowServiceOrderAdapter.ViewHolder> {
    /**
     * Rows being shown. It may be null, and getItemCount then reports zero. ViewHolder.setData
     * reads it directly to find the last position.
     */
    private List<RsaEquityBean.OrderRightsDetailListBean> mDataList;


    /**
     * Swaps the list without notifying the RecyclerView, so the caller must notify it before the
     * change appears.
     */
    public void setmDataList(List<RsaEquityBean.OrderRightsDetailListBean> mdList) {
        mDataList = mdList;
    }

    /**
     * The list is replaced before the redraw is requested, because the redraw reads mDataList.
     */
    public void notifyDataSetChanged(List<RsaEquityBean.OrderRightsDetailListBean> mdList) {
        mDataList = mdList;
        super.notifyDataSetChanged();
    }

    public FollowServiceOrderAdapter(Context context) {
        super(context);
        // Kept for starting EquetiCardActivity when the link is clicked.
        this.context = context;
    }

    Context context;

    @Override
    public int getItemCount() {
        return mDataList == null ? 0 : mDataList.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false, because the RecyclerView adds the row view itself.
        return new ViewHolder(getInflater().inflate(R.layout.item_service_equity, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.setData(mDataList.get(position), position);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_title;
        TextView tv_zxing;
        View view;
        TextView tv_line;
        LinearLayout ll_context;
        SDAdaptiveTextView tv_context;
        TextView tv_date;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_title = itemView.findViewById(R.id.tv_title);
            tv_zxing = itemView.findViewById(R.id.tv_zxing);
            view = itemView.findViewById(R.id.view_shap);
            tv_line = itemView.findViewById(R.id.tv_line);
            ll_context = itemView.findViewById(R.id.ll_context);
            tv_context = itemView.findViewById(R.id.tv_context);
            tv_date = itemView.findViewById(R.id.tv_date);
        }

        public void setData(RsaEquityBean.OrderRightsDetailListBean item, int position) {
            tv_title.setText(item.getRightsTitle());
            // Only position 0 gets shap_equity_service_oval, and every other row gets the _false
            // drawable. With three rows, positions 0, 1 and 2 get oval, false, false. Both
            // branches set a drawable, so a recycled holder never keeps the previous row's marker.
            if (position == 0) {
                view.setBackgroundResource(R.drawable.shap_equity_service_oval);

            } else {
                view.setBackgroundResource(R.drawable.shap_equity_service_oval_false);
            }
            // Hides the line on the last row and shows it on every other row.
            if (position == mDataList.size() - 1) {
                tv_line.setVisibility(View.GONE);
            } else {
                tv_line.setVisibility(View.VISIBLE);
            }
            // Starts empty, so a row with neither details nor content ends with "" and goes to the
            // empty-text branch further down.
            String text = "";
            //权益类型 1.一般 2.解释型
            if (item.getRightsStatus() == 2) {
                // The loop is the body of this unbraced if. Each detail is appended with a
                // trailing newline, so details "A" and "B" give "A\nB\n". A null info, a null
                // detail list or an empty detail list leaves text empty.
                if (item.getRightsInfo() != null && item.getRightsInfo().getRightsDetailList() != null && item.getRightsInfo().getRightsDetailList().size() > 0)
                    for (int i = 0; i < item.getRightsInfo().getRightsDetailList().size(); i++) {
                        text += item.getRightsInfo().getRightsDetailList().get(i).getRightsDetail() + "\n";
                    }
            } else if (!TextUtils.isEmpty(item.getRightsContent())) {
                // Any other status uses the non-empty rights content unchanged.
                text = item.getRightsContent();

                Log.e("eee", "text==" + text);

            }
            // Copied into an effectively final local so the Runnable can capture it.
            String finalText = text;
            // Posting defers this work until after the current layout pass, so
            // ll_context.getHeight() reads a measured height instead of 0 on first bind. The
            // Runnable sets the text, sizes tv_line to the container, and then adds a listener
            // that resizes once more on the next layout change and removes itself.
            tv_context.post(new Runnable() {
                @Override
                public void run() {
                    tv_context.setAdaptiveText(finalText);
                    ViewUtil.setViewHei(tv_line, ll_context.getHeight());
                    ll_context.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                        @Override
                        public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                            ViewUtil.setViewHei(tv_line, v.getHeight());
                            ll_context.removeOnLayoutChangeListener(this);
                        }
                    });
                }
            });
            // With empty text, an extra one-shot listener also passes the container's new height
            // to ViewUtil.setViewHei on the next layout.
            if (TextUtils.isEmpty(text)) {
                ll_context.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                    @Override
                    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                        ViewUtil.setViewHei(tv_line, v.getHeight());
                        ll_context.removeOnLayoutChangeListener(this);
                    }
                });
            }
            //操作日期
            tv_date.setText(DateUtil.transferLongToDate("yyyy-MM-dd HH:mm", item.getOperationTime()));
            // The link is shown for rows with a URL; rows without a URL hide it and drop its
            // click handler.
            if (!TextUtils.isEmpty(item.getInvoiceTitleUrl())) {
                tv_zxing.setVisibility(View.VISIBLE);
                // setFlags replaces the paint's existing flags with underline alone, so
                // antialiasing is turned back on in the next line.
                tv_zxing.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
                tv_zxing.getPaint().setAntiAlias(true);
                // The listener captures this row's item. Rebinding replaces the listener, so a
                // click always opens the URL of the row currently bound.
                tv_zxing.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(context, EquetiCardActivity.class);
                        // The target activity receives the link under the key "url".
                        intent.putExtra("url", item.getInvoiceTitleUrl());
                        context.startActivity(intent);
                    }
                });

            } else {
                tv_zxing.setVisibility(View.GONE);
                // Clearing the listener stops a recycled holder from opening the previous row's
                // URL while the link is hidden.
                tv_zxing.setOnClickListener(null);
            }
        }
    }
}
