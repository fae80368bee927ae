/*
 * Shows a list of rights entries. Each row has a title, an icon, an optional text block, a
 * checkbox that mirrors isCheck, and a nested SwipeRecyclerView that lists the entry's detail
 * lines through FollowEquityContextAdapter. The adapter itself is the click listener for three
 * views in every row: onBindViewHolder stores the row position as each view's tag, and onClick
 * reads that tag and passes the view and position to the OnItemClickListener. The owner therefore
 * identifies which control was tapped by the view's id. Data is set with setmDataList, or with
 * notifyDataSetChanged(list), which also refreshes.
 */
package com.capgemini.app.ui.adatper;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.capgemini.app.bean.RsaRightsBean;
import com.bellatra.lrapp.R;
import com.bellatra.lrapp.personalCenter.adapter.BaseAdapter;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.util.List;

public class FollowEquityAdapter extends BaseAdapter<FollowEquityAdapter.ViewHolder> implements View.OnClickListener {

    private List<RsaRightsBean.OrderRightsBean> mDataList;
    private OnItemClickListener mOnItemClickListener;
    private int lastClickPosition = -1;

    private String type;
    private int contextPosition = -1;
    Context context;

    public FollowEquityAdapter(Context context){
        super(context);
        this.context=context;
    }
    public void setmDataList(List<RsaRightsBean.OrderRightsBean> mDataList) {
        this.mDataList = mDataList;
    }


    /**
     * This is an overload, not an override: it swaps the list and then calls the standard full
     * refresh.
     */
    public void notifyDataSetChanged(List<RsaRightsBean.OrderRightsBean> mDataList) {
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
        return new ViewHolder(getInflater().inflate(R.layout.item_follow_equity, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        holder.setData(mDataList.get(position));
        // Holders are reused, so the tags must be rewritten on every bind. For example, tapping
        // tv_button in row 3 reaches onItemClick(tv_button, 3).
        holder.tv_context.setTag(position);
        holder.tv_button.setTag(position);
        holder.rl_root.setTag(position);

    }



    @Override
    public void onClick(View v) {
        // Only tv_context, tv_button and rl_root register this listener, and onBindViewHolder tags
        // all three with an Integer before any tap, so the unboxing cast holds.
        int position = (int) v.getTag();
        if (mOnItemClickListener != null) {
            mOnItemClickListener.onItemClick(v, position);
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        TextView tv_title;
        TextView tv_context,tv_button;
        ImageView iv_img;
        RelativeLayout rl_context;
        SwipeRecyclerView recycler_view;
        RelativeLayout rl_root;
        CheckBox collection;

        /**
         * Belongs to the row currently bound; setData replaces it on every bind.
         */
        FollowEquityContextAdapter mAdapter;



        public ViewHolder(View itemView) {
            super(itemView);
            tv_title = (TextView) itemView.findViewById(R.id.tv_title);
            tv_context = (TextView) itemView.findViewById(R.id.tv_context);
            rl_context =(RelativeLayout) itemView.findViewById(R.id.rl_context);
            rl_root = (RelativeLayout) itemView.findViewById(R.id.rl_root);
            tv_button = (TextView) itemView.findViewById(R.id.tv_button);
            iv_img=(ImageView) itemView.findViewById(R.id.iv_img);
            recycler_view = (SwipeRecyclerView) itemView.findViewById(R.id.recycler_view);
            collection= (CheckBox) itemView.findViewById(R.id.collection);

            // One shared listener serves all rows, which is why the position travels in the view
            // tag instead of a per-row closure.
            tv_context.setOnClickListener(FollowEquityAdapter.this);
            tv_button.setOnClickListener(FollowEquityAdapter.this);
            rl_root.setOnClickListener(FollowEquityAdapter.this);



        }

        public void setData(RsaRightsBean.OrderRightsBean item) {

            if (!TextUtils.isEmpty(item.getRightsName())) {
                tv_title.setText(item.getRightsName());
            }
            if(!TextUtils.isEmpty(item.getRightsIcon())){
                Glide.with(context).load(item.getRightsIcon()).into(iv_img);
            }
            // Both branches set the visibility, so a reused row never keeps the previous entry's
            // text block.
            if(item.isText()){
                rl_context.setVisibility(View.VISIBLE);

            }else {
                rl_context.setVisibility(View.GONE);
            }
            // Checked state is taken from the bean on every bind; this adapter does not write
            // checkbox changes back to the bean.
            if(item.isCheck()){
                collection.setChecked(true);
            }else {
                collection.setChecked(false);
            }
            // setFlags replaces every paint flag with only the underline flag, so anti-aliasing is
            // switched back on right after.
            tv_context.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);//下划线
            tv_context.getPaint().setAntiAlias(true);//抗锯齿
            tv_button.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);//下划线
            tv_button.getPaint().setAntiAlias(true);//抗锯齿
            // A new nested adapter is built on each bind; when the list is empty the nested
            // adapter is removed.
            if(item.getRightsDetailList()!=null&&item.getRightsDetailList().size()>0){
                mAdapter = new FollowEquityContextAdapter(context);
                mAdapter.setmDataList(item.getRightsDetailList());
                // The nested list needs a layout manager to lay out its rows; a default
                // LinearLayoutManager stacks the detail lines vertically.
                recycler_view.setLayoutManager(new LinearLayoutManager(context));
                recycler_view.setAdapter(mAdapter);
            }else {
                mAdapter = null;
                recycler_view.setAdapter(null);
            }




        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    /**
     * position is the row index read from the clicked view's tag, and view is the control that was
     * tapped.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

}
