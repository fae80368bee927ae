/*
 * Binds each inspection result item to a row through BaseQuickAdapter: name, description, labour,
 * part and total amounts (each formatted by DateUtil.doubleTo1 and prefixed with "¥ "), and the
 * repair suggestion text coloured by getSuggestionColor. The constructor flag decides whether
 * convert also manages the picture button. Taps on the detail button, and on the picture button
 * when it is shown, are registered as child clicks, so the owner's item child click listener
 * receives them.
 */
package com.capgemini.app.ui.adatper;

import com.capgemini.app.bean.InstructionsDTO;
import com.capgemini.app.util.DateUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bellatra.lrapp.R;

import java.util.List;

/**
 * 描述 Evhc检测结果清单
 */
public class EvhcCheckAdapter extends BaseQuickAdapter<InstructionsDTO, BaseViewHolder> {
    /**
     * Set once in the constructor; when false, convert never touches tv_view_picture, so that
     * button keeps the visibility the layout gives it.
     */
    private boolean mIsFromEvhcCheck;

    public EvhcCheckAdapter(int layoutResId,
                            List<InstructionsDTO> data,
                            boolean isFromEvhcCheck) {
        super(layoutResId, data);
        mIsFromEvhcCheck = isFromEvhcCheck;
    }

    @Override
    protected void convert(BaseViewHolder helper, InstructionsDTO item) {
        helper.setText(R.id.tv_title, item.getItemName())
                .setText(R.id.tv_sub_title, item.getWorkDesc())
                .setText(R.id.tv_man_hour_amount, "¥ " + DateUtil.doubleTo1(item.getLabourAmount()))
                .setText(R.id.tv_fitting_amount, "¥ " + DateUtil.doubleTo1(item.getPartAmount()))
                .setText(R.id.tv_total_amount, "¥ " + DateUtil.doubleTo1(item.getTotalAmounts()))
                .setText(R.id.tv_suggestion, item.getIsRepair())
                .setTextColor(R.id.tv_suggestion, getSuggestionColor(item.getIsRepair()))
                .addOnClickListener(R.id.tv_view_detail)
        ;

        // 来自Evhc检测且有图片时，显示图片查看按钮
        if (mIsFromEvhcCheck) {
            // The picture button is hidden for an item whose value is not 1, so a recycled row
            // does not keep it visible.
            if (item.getIsShowImage() == 1) {
                helper.setVisible(R.id.tv_view_picture, true)
                        .addOnClickListener(R.id.tv_view_picture);
            } else {
                helper.setVisible(R.id.tv_view_picture, false);
            }
        }
    }

    /**
     * "部分维修" maps to black, "暂不处理" to the ignore colour, and any other text to color_006B35.
     * Because this is a switch on a String, a null suggestion throws NullPointerException.
     */
    private int getSuggestionColor(String suggestion) {
        switch (suggestion) {
            case "部分维修":
                return mContext.getColor(R.color.black);
            case "暂不处理":
                return mContext.getColor(R.color.evhc_check_suggest_ignore);
            default:
                return mContext.getColor(R.color.color_006B35);
        }
    }
}
