/*
 * Renders the workshop progress nodes of an order as a vertical timeline, colouring each node's
 * connector lines, name and car marker by its node status. Rows whose names contain certain
 * substrings can get an action link that opens a report web page, a valuation detail screen or a
 * payment detail screen. The node list, the order bean and the vin are set separately through
 * setters, and the click handler reads workshopBean and vin only at click time, so both should be
 * set before rows can be tapped.
 */
package com.capgemini.app.ui.adatper;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.capgemini.app.bean.WorkshopBean;
import com.capgemini.app.ui.activity.MyPayDetailActivity;
import com.capgemini.app.ui.activity.NewWebViewActivity;
import com.capgemini.app.ui.activity.ValuationDetailActivity;
import com.bellatra.lrapp.R;
import com.bellatra.lrapp.utils.AnimationUtil;
import com.bellatra.lrapp.utils.AppUtils;

import java.util.List;

public class WorkshopAdatper extends RecyclerView.Adapter<WorkshopAdatper.ViewHolder> {

    /**
     * Nodes are shown in list order; setList only swaps the reference, so the caller must notify
     * the adapter after setting it.
     */
    List<WorkshopBean.WorkShopNodesBean> list;

    public List<WorkshopBean.WorkShopNodesBean> getList() {
        return list;
    }

    public void setList(List<WorkshopBean.WorkShopNodesBean> list) {
        this.list = list;
    }

    public WorkshopBean getWorkshopBean() {
        return workshopBean;
    }

    public void setWorkshopBean(WorkshopBean workshopBean) {
        this.workshopBean = workshopBean;
    }

    Activity activity;
    private WorkshopBean workshopBean;
    private String vin;

    public int index = -1;

    public WorkshopAdatper(Activity activity) {
        this.activity = activity;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_workshop, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final WorkshopBean.WorkShopNodesBean workShopNodesBean = list.get(position);
        holder.tvName.setText(workShopNodesBean.getNodeName());
        holder.tvTime.setText(workShopNodesBean.getNodeTime());
        // The first node has no predecessor, so its top connector is hidden.
        if (position == 0) {
            holder.vLineTop.setVisibility(View.GONE);
        } else {
            holder.vLineTop.setVisibility(View.VISIBLE);
        }
        // Status 2 shows the car icon and the main colour, status 1 uses the main colour without
        // the icon, and any other status is grey with its time text cleared. The status 2 branch
        // does not recolour vLineBottom, so it keeps whatever background this recycled holder last
        // had.
        if (workShopNodesBean.getNodeStatus() == 2) {
            holder.vLineTop.setBackgroundResource(R.color.main_bg);
            holder.ivCar.setVisibility(View.VISIBLE);
            holder.ivCar.setImageResource(R.mipmap.workshop_icon_car_schedule);
            holder.tvName.setTextColor(activity.getResources().getColor(R.color.black));
        } else if (workShopNodesBean.getNodeStatus() == 1) {
            holder.vLineTop.setBackgroundResource(R.color.main_bg);
            holder.vLineBottom.setBackgroundResource(R.color.main_bg);
            holder.ivCar.setVisibility(View.GONE);
            holder.tvName.setTextColor(activity.getResources().getColor(R.color.black));
        } else {
            holder.vLineTop.setBackgroundResource(R.color.line_bg);
            holder.vLineBottom.setBackgroundResource(R.color.line_bg);
            holder.ivCar.setVisibility(View.GONE);
            holder.tvTime.setText("");
            holder.tvName.setTextColor(activity.getResources().getColor(R.color.gary));
        }
        // Reset to hidden on every bind, since a recycled holder may still show the link from its
        // previous row; the checks below show it again only where they match.
        holder.tvAction.setVisibility(View.GONE);
        // The listener captures this row's bean, so a click is routed by the node name of the row
        // that was bound.
        holder.tvAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handleItemClick(workShopNodesBean.getNodeName());
            }
        });
        // The link is shown only for status 1 or 2; for any other status it stays hidden.
        if (isYujianWancheng(workShopNodesBean.getNodeName())) {
            if (workShopNodesBean.getNodeStatus() == 2 || workShopNodesBean.getNodeStatus() == 1) {
                holder.tvAction.setVisibility(View.VISIBLE);
                holder.tvAction.setText("查看EVHC报告");
            }

        }
        if (isGujia(workShopNodesBean.getNodeName())) {
            if (workShopNodesBean.getNodeStatus() == 2 || workShopNodesBean.getNodeStatus() == 1) {
                holder.tvAction.setVisibility(View.VISIBLE);
                holder.tvAction.setText("查看估价明细");
            }

        }
        // This match keeps the link hidden but still sets its text.
        if (isYujiaoche(workShopNodesBean.getNodeName())) {
            if (workShopNodesBean.getNodeStatus() == 2 || workShopNodesBean.getNodeStatus() == 1) {
                holder.tvAction.setVisibility(View.GONE);
                holder.tvAction.setText("查看结算单");
            }

        }


    }

    @Override
    public int getItemCount() {
        if (list == null) {
            return 0;
        }
        return list.size();
    }

    /**
     * Checks run in order and the first matching substring wins, so a name containing more than
     * one of them is routed by the earliest check. With no match, a click does nothing.
     */
    private void handleItemClick(String name) {
        if (isYujianWancheng(name)) {
            Intent intent = new Intent(activity, NewWebViewActivity.class);
            // If setVin was never called, string concatenation puts the text "null" in the vin
            // parameter.
            String param = "vin=" + vin + "&token=" + AppUtils.getToken();
            intent.putExtra("url", "https://app.autobrand.example/#/evhc-health-report/evhc-check-report?" + param);
            intent.putExtra("title", "车辆入厂检测报告");
            AnimationUtil.openActivity(activity, intent);
        } else if (isGujia(name)) {
            ValuationDetailActivity.start(activity, vin, workshopBean.getOrderValuationNo());
        } else if (isYujiaoche(name) && workshopBean !=null) {
            AnimationUtil.openActivity(activity, new Intent(activity, MyPayDetailActivity.class).putExtra("estimateNo", workshopBean.getOrderValuationNo()));
        }
    }

    /**
     * Plain substring test on the node name; a null name throws a NullPointerException here.
     */
    private boolean isYujianWancheng(String name) {
        if (name.contains("预检完")) {
            return true;
        }
        return false;
    }

    private boolean isGujia(String name) {
        if (name.contains("估价")) {
            return true;
        }
        return false;
    }

    private boolean isYujiaoche(String name) {
        if (name.contains("交车准")) {
            return true;
        }
        return false;
    }

    /**
     * Fields are filled by ButterKnife.bind through the matching ViewBinding class, which throws
     * if any id is missing from the row layout.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.v_line_top)
        View vLineTop;
        @BindView(R.id.v_line_bottom)
        View vLineBottom;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.iv_car)
        ImageView ivCar;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_action)
        TextView tvAction;


        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Read only when an action link is clicked, so it may be set after binding, as long as it
     * comes before a tap.
     */
    public void setVin(String vin) {
        this.vin = vin;
    }
}
