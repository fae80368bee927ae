/*
 * Reuses IntegralShoppingMallActivity's page screen with its own layout, its own header title and
 * an extra close icon that ends the activity.
 */
package com.capgemini.app.ui.activity;

import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bellatra.lrapp.R;

/**
 * 原厂附件：H5 附件商城（"url"，带上用户参数），右上角菜单提供客服电话、商城首页和浏览器打开；
 * the same page screen as the points mall, with its own title, layout and binding.
 */
public class OriginalAccessActivity extends IntegralShoppingMallActivity {

    @BindView(R.id.iv_shop_close)
    ImageView ivShopClose;

    @Override
    public int getLayoutId() {
        return R.layout.activity_original_access;
    }

    @Override
    public void initView() {
        // The title is set after super.initView, so it overrides whatever the parent wrote into
        // mTvTitle.
        super.initView();
        mTvTitle.setText("原厂附件");
    }

    @OnClick(R.id.iv_shop_close)
    public void iv_shop_close() {
        // Finishes right away, without walking any page history first.
        finish();
    }
}
