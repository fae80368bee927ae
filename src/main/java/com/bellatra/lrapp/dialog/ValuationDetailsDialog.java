/*
 * Shows a repair item's name, description, amount and status in a full-width dialog, with its
 * labour and parts lines listed in a RecyclerView under pinned section headers. onCreate
 * configures the window, then initView binds the header fields and builds the adapter over the
 * list field, and initData appends rows to that list and notifies the adapter. The order matters:
 * initData calls notifyDataSetChanged on the adapter that initRecyclerView creates inside
 * initView.
 */
package com.bellatra.lrapp.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.capgemini.app.bean.RepairDetailBean;
import com.capgemini.app.util.DateUtil;
import com.bellatra.lrapp.R;
import com.bellatra.lrapp.entity.RepairListEntity;
import com.bellatra.lrapp.personalCenter.adapter.RepairListAdapter;
import com.oushangfeng.pinnedsectionitemdecoration.PinnedHeaderItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class ValuationDetailsDialog extends Dialog{

    private RecyclerView rv_repair;
    /**
     * Rows in display order; each RepairListEntity carries a type code that separates section
     * headers from labour and parts rows.
     */
    private List<RepairListEntity> list = new ArrayList<>();
    private RepairListAdapter adapter;
    private RepairDetailBean repairDetailBean;
    public ValuationDetailsDialog(Context context, RepairDetailBean repairDetailBean) {
        super(context);
        this.repairDetailBean = repairDetailBean;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_valuation_detail);
        // The transparent background lets the layout's own shape show, and the attributes centre
        // the window at full screen width and content height.
        Window dialogwindow = this.getWindow();
        dialogwindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams lp = getWindow().getAttributes();//获取对话框当前的参数值
        lp.gravity = Gravity.CENTER;
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;//宽度铺满全屏
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;//高度自适应
        getWindow().setAttributes(lp);
        dialogwindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        setCanceledOnTouchOutside(false);
        initView();
        initData();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    private void initView() {
        //数据初始化
        TextView tvTitle = (TextView) findViewById(R.id.tv_title);//标题
        TextView tvTitleSub = (TextView) findViewById(R.id.tv_title_sub);//标题小字
        TextView tvAmount= (TextView) findViewById(R.id.tv_amount);//金额
        TextView tvStatus = (TextView) findViewById(R.id.tv_status);//状态
        View ok = findViewById(R.id.bt_ok);
        rv_repair =  findViewById(R.id.rv_repair);


        // Runs before the fields are bound so that adapter exists by the time initData notifies
        // it.
        initRecyclerView();

            tvTitle.setText(repairDetailBean.getItemName());
            tvTitleSub.setText(repairDetailBean.getWorkDesc());
            tvAmount.setText("¥ " + DateUtil.doubleTo1(repairDetailBean.getTotalAmounts()));

            tvStatus.setText(repairDetailBean.getIsRepair());
            tvStatus.setTextColor(getSuggestionColor(repairDetailBean.getIsRepair()));

        // The OK button is the only close action, since outside touches are disabled in onCreate.
        ok.setOnClickListener( view-> dismiss());
    }
    /**
     * Maps the status text to a text colour: two literal statuses get their own colours and every
     * other value gets R.color.color_006B35.
     */
    private int getSuggestionColor(String status) {
        switch (status){
            case "部分维修":
                return getContext().getColor(R.color.black);
            case "暂不处理":
                return getContext().getColor(R.color.evhc_check_suggest_ignore);
            default:
                return getContext().getColor(R.color.color_006B35);
        }
    }
    private void initData() {
        // 256: 分组标题, 259: 工时项, 260: 配件项
        // 工时费
        if (!repairDetailBean.getRepairList().isEmpty()){
            list.add(new RepairListEntity(256,"工时费"));
            for (RepairDetailBean.RepairListDTO repairListDTO : repairDetailBean.getRepairList()) {
                list.add(new RepairListEntity(259,repairListDTO));
            }
        } // 配件费
        if (!repairDetailBean.getRepairMaterialList().isEmpty()){
            list.add(new RepairListEntity(256,"配件费"));
            for (RepairDetailBean.RepairMaterialListDTO repairMaterialListDTO : repairDetailBean.getRepairMaterialList()) {
                list.add(new RepairListEntity(260,repairMaterialListDTO));
            }
        }
        // The rows were added to the same list the adapter was built with, so this refresh is what
        // makes them appear.
        adapter.notifyDataSetChanged();
    }

    private void initRecyclerView() {
        //初始化RecyclerView
        adapter = new RepairListAdapter(list);
        rv_repair.setAdapter(adapter);
        int pinnedType = 256;
        // pinnedType matches the 256 header rows, so each section title sticks to the top while
        // its items scroll.
        rv_repair.addItemDecoration(new PinnedHeaderItemDecoration.Builder(pinnedType).disableHeaderClick(false).create());
    }


}
