/*
 * Shown when a traffic-violation query has no bound car. The user can go to bind a car or query
 * another car.
 */
package com.capgemini.app.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.capgemini.app.base.BaseActivity;
import com.bellatra.lrapp.R;
import com.bellatra.lrapp.utils.AnimationUtil;

/**
 * 违章查询（未绑车）：去绑定爱车，或查询他车违章
 */
public class NoCarActivity extends BaseActivity {

    @BindView(R.id.title)
    TextView title;

    @Override
    public int getLayoutId() {
        return R.layout.activity_no_car;
    }

    @Override
    public void initView() {
        title.setText("违章查询");
    }

    @OnClick({R.id.back, R.id.tv_bind_car, R.id.tv_other_car})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.back) {
            finish();
        } else if (id == R.id.tv_bind_car) {
            // 绑定后再次进入违章查询时走已绑车的页面
            AnimationUtil.openActivity(activity, BindCarActivity.class);
            finish();
        } else if (id == R.id.tv_other_car) {
            // This page stays open underneath, so backing out of OtherCarActivity returns here.
            AnimationUtil.openActivity(activity, OtherCarActivity.class);
        }
    }
}
