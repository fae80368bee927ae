/*
 * Shows one inspection item from an ImageListVo: name, work description and a repair-suggestion
 * status whose text colour depends on its value. These sit above a ViewPager of the item's file
 * images. onCreate makes the window full-width with a transparent background and fills the views
 * once from the value object. Outside touches do not close it; the OK button dismisses it.
 */
package com.bellatra.lrapp.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.capgemini.app.bean.ImageListVo;
import com.capgemini.app.ui.adatper.ImageViewPagerAdapter;
import com.bellatra.lrapp.R;

public class EvhcPicDialog extends Dialog {
    private TextView tvTitle;
    private TextView tvSubTitle;
    private TextView tvStatus;
    private ViewPager viewPager;
    private ImageViewPagerAdapter pagerAdapter;
    private ImageListVo mImageListVo;
    private Context mContext;

    public EvhcPicDialog(Context context, ImageListVo imageListVo) {
        super(context);
        mContext = context;
        mImageListVo = imageListVo;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_evhc_pic);
        Window window = getWindow();
        // ColorDrawable(0) is fully transparent, which removes the default dialog background.
        window.setBackgroundDrawable(new ColorDrawable(0));
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.gravity = Gravity.CENTER;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;//宽高可设置具体大小
        window.setAttributes(params);
        // setLayout applies the same full-width, content-height size again on the window.
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        setCanceledOnTouchOutside(false);
        initView();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    private void initView() {
        tvTitle = findViewById(R.id.tv_title);
        tvSubTitle = findViewById(R.id.tv_title_sub);
        tvStatus = findViewById(R.id.tv_status);
        viewPager = findViewById(R.id.view_pager_pic);
        tvTitle.setText(mImageListVo.getItemName());
        tvSubTitle.setText(mImageListVo.getWorkDesc());
        tvStatus.setText(mImageListVo.getIsRepair());
        tvStatus.setTextColor(getSuggestionColor(mImageListVo.getIsRepair()));
        pagerAdapter = new ImageViewPagerAdapter(mContext, mImageListVo.getFileUrls());
        // Keeps every image page alive off screen, sized to the number of URLs; getFileUrls() must
        // not be null.
        viewPager.setOffscreenPageLimit(mImageListVo.getFileUrls().size());
        viewPager.setAdapter(pagerAdapter);
        findViewById(R.id.bt_ok).setOnClickListener(view -> dismiss());
    }

    /**
     * 建议颜色
     */
    private int getSuggestionColor(String s) {
        // 部分维修:黑色 暂不处理:忽略色 其他:006b35
        int color;
        // A switch on a null String throws NullPointerException, so getIsRepair() must be
        // non-null. Unmatched values, including an empty string, take the default colour.
        switch (s) {
            case "部分维修":
                color = getContext().getColor(R.color.black);
                break;
            case "暂不处理":
                color = getContext().getColor(R.color.evhc_check_suggest_ignore);
                break;
            default:
                color = getContext().getColor(R.color.color_006B35);
                break;
        }
        return color;
    }
}
