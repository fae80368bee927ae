/*
 * Renders workshop nodes as a horizontal step bar, one column per node with a dot, a name, a car
 * marker and a connector line on each side. setList also computes the connector width from the
 * screen width and node count, so all columns together span one screen width. Binding sizes both
 * connectors, hides the outer one at each end of the bar and colours every part by node status.
 */
package com.capgemini.app.ui.adatper;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.capgemini.app.bean.WorkshopBean;
import com.capgemini.app.util.ScreenUtil;
import com.bellatra.lrapp.R;

import java.util.List;

public class WorkshopHorizontalAdatper extends RecyclerView.Adapter<WorkshopHorizontalAdatper.ViewHolder> {

    /**
     * setList swaps the reference without notifying, so the caller must refresh the adapter
     * afterwards.
     */
    List<WorkshopBean.WorkShopNodesBean> list;
    /**
     * Pixel width of each side connector; stays 0 until a non-empty list is set, and keeps its
     * previous value when an empty or null list is set.
     */
    int width = 0;

    public List<WorkshopBean.WorkShopNodesBean> getList() {
        return list;
    }

    public void setList(List<WorkshopBean.WorkShopNodesBean> list) {
        this.list = list;
        // Each side line takes half of one item's share of the screen width
        if (list != null && list.size() > 0) {
            // Integer division drops remainders: on a 1080 pixel wide screen with 4 nodes each
            // connector is 1080 / 4 / 2 = 135 pixels, so two per column give 270 per node. Relies
            // on activity, which the constructor sets.
            width = ScreenUtil.getScreenWidth(activity) / list.size() / 2;
        }
    }

    Activity activity;

    public int index = -1;

    public WorkshopHorizontalAdatper(Activity activity) {
        this.activity = activity;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_workshop_horizontal, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        WorkshopBean.WorkShopNodesBean workShopNodesBean = list.get(position);
        // The cast assumes the connectors sit in a ConstraintLayout; the width is reapplied on
        // every bind so recycled holders pick up the value from the latest setList.
        ConstraintLayout.LayoutParams leftParams = (ConstraintLayout.LayoutParams) holder.vLineLeft.getLayoutParams();
        leftParams.width = width;
        holder.vLineLeft.setLayoutParams(leftParams);
        ConstraintLayout.LayoutParams rightParams = (ConstraintLayout.LayoutParams) holder.vLineRight.getLayoutParams();
        rightParams.width = width;
        holder.vLineRight.setLayoutParams(rightParams);
        holder.tvName.setText(workShopNodesBean.getNodeName());
        // The first node hides its left connector and the last hides its right one; INVISIBLE
        // keeps their space so every column keeps the same layout. With a single node only the
        // first branch runs, so its right connector stays visible.
        if (position == 0) {
            holder.vLineLeft.setVisibility(View.INVISIBLE);
            holder.vLineRight.setVisibility(View.VISIBLE);
        } else if (position == list.size() - 1) {
            holder.vLineLeft.setVisibility(View.VISIBLE);
            holder.vLineRight.setVisibility(View.INVISIBLE);
        } else {
            holder.vLineLeft.setVisibility(View.VISIBLE);
            holder.vLineRight.setVisibility(View.VISIBLE);
        }
        // Status 2 marks the node with the car icon, status 1 uses the main colour without it, and
        // any other status is grey; the icon is made INVISIBLE rather than GONE so its space is
        // kept.
        if (workShopNodesBean.getNodeStatus() == 2) {
            holder.ivCar.setVisibility(View.VISIBLE);
            holder.vLineLeft.setBackgroundResource(R.color.main_bg);
            holder.vLineRight.setBackgroundResource(R.color.main_bg);
            holder.vDot.setBackgroundResource(R.color.main_bg);
            holder.tvName.setTextColor(activity.getResources().getColor(R.color.black));
        } else if (workShopNodesBean.getNodeStatus() == 1) {
            holder.ivCar.setVisibility(View.INVISIBLE);
            holder.vLineLeft.setBackgroundResource(R.color.main_bg);
            holder.vLineRight.setBackgroundResource(R.color.main_bg);
            holder.vDot.setBackgroundResource(R.color.main_bg);
            holder.tvName.setTextColor(activity.getResources().getColor(R.color.black));
        } else {
            holder.ivCar.setVisibility(View.INVISIBLE);
            holder.vLineLeft.setBackgroundResource(R.color.line_bg);
            holder.vLineRight.setBackgroundResource(R.color.line_bg);
            holder.vDot.setBackgroundResource(R.color.line_bg);
            holder.tvName.setTextColor(activity.getResources().getColor(R.color.gary));
        }
    }

    @Override
    public int getItemCount() {
        if (list == null) {
            return 0;
        }
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_car)
        ImageView ivCar;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.v_dot)
        View vDot;
        @BindView(R.id.v_line_left)
        View vLineLeft;
        @BindView(R.id.v_line_right)
        View vLineRight;


        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
