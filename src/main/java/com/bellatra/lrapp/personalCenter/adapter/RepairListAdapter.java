/*
 * Shows a repair record's breakdown as a multi-type list of title rows, labour rows and part rows,
 * each with its own layout. The entity's item type picks both the layout and the branch in convert
 * that fills it.
 */
package com.bellatra.lrapp.personalCenter.adapter;

import com.capgemini.app.bean.RepairDetailBean;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bellatra.lrapp.R;
import com.bellatra.lrapp.entity.RepairListEntity;

import java.util.List;

import javax.inject.Inject;

public class RepairListAdapter extends BaseMultiItemQuickAdapter<RepairListEntity, BaseViewHolder> {

    @Inject
    public RepairListAdapter(List<RepairListEntity> data) {
        super(data);
        // Type 256 is a section title, 259 a labour line and 260 a part line; no layout is
        // registered here for any other type.
        addItemType(256, R.layout.dialog_item_repair_title);
        addItemType(259, R.layout.dialog_item_repair_content);
        addItemType(260, R.layout.dialog_item_repair_content2);
    }

    @Override
    protected void convert(BaseViewHolder helper, RepairListEntity item) {
        switch (helper.getItemViewType()) {
            case 259:
                // Labour rows fill the four value columns with standard hours, unit price,
                // discount and amount, and the +"" turns each value into text.
                RepairDetailBean.RepairListDTO repairListDTO = item.getRepairListDTO();
                helper.setText(R.id.tv_project_desc, "项目名称：" + repairListDTO.getLabourName())
                        .setText(R.id.tv_subproject_value1, repairListDTO.getStdLabourHour()+"")
                        .setText(R.id.tv_subproject_value2, repairListDTO.getLabourPrice()+"")
                        .setText(R.id.tv_subproject_value3, repairListDTO.getDisCountAmounts()+"")
                        .setText(R.id.tv_subproject_value4, repairListDTO.getLabourAmount()+"");
                break;
            case 260:
                // Part rows reuse the same view ids for sale price, quantity, discount and sales
                // amount, so both content layouts have to define those ids.
                RepairDetailBean.RepairMaterialListDTO repairMaterialListDTO = item.getRepairMaterialListDTO();
                helper.setText(R.id.tv_project_desc, "项目名称：" + repairMaterialListDTO.getPartName())
                        .setText(R.id.tv_subproject_value1, repairMaterialListDTO.getPartSalesPrice()+"")
                        .setText(R.id.tv_subproject_value2, repairMaterialListDTO.getPartQuantity()+"")
                        .setText(R.id.tv_subproject_value3, repairMaterialListDTO.getDisCountAmount()+"")
                        .setText(R.id.tv_subproject_value4, repairMaterialListDTO.getPartSalesAmount()+"");
                break;
            case 256:
                helper.setText(R.id.tv_project_title, item.getTitleName());
                break;
        }
    }
}
