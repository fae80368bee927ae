/*
 * Shows one image that Glide loads from the "url" extra, with a placeholder while loading and a
 * fallback image on failure; back closes the screen.
 */
package com.capgemini.app.ui.activity;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.capgemini.app.base.BaseActivity;
import com.bellatra.lrapp.R;

/**
 * 权益卡：显示 "url" 指向的权益卡/发票抬头图片。
 */
public class EquetiCardActivity extends BaseActivity {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.iv_card)
    ImageView ivCard;

    @Override
    public int getLayoutId() {
        return R.layout.activity_equeti_card;
    }

    @Override
    public void initView() {
        title.setText("权益卡");
        // A missing extra leaves url null, and Glide treats that as a failed load and shows its
        // error or fallback image.
        String url = getIntent().getStringExtra("url");
        Glide.with(activity).load(url).placeholder(R.mipmap.icon_preload_big_pic).error(R.drawable.load_failed).into(ivCard);
    }

    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
    }
}
