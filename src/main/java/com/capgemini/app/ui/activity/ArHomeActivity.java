/*
 * Shows a screen titled "AR" with a card that opens DashboardViewActivity through AnimationUtil
 * and a back control that finishes the activity. ButterKnife binds the annotated views and routes
 * both click handlers, so the title and cv fields are filled by the binding rather than assigned
 * in this class.
 */
package com.capgemini.app.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.OnClick;

import com.capgemini.app.base.BaseActivity;
import com.bellatra.lrapp.R;
import com.bellatra.lrapp.utils.AnimationUtil;
import com.bellatra.lrapp.utils.ClickUtil;

public class ArHomeActivity extends BaseActivity {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.cv)
    CardView cv;
    String TYPE_J="jaguar";
    String TYPE_L="landrover";
    String type=TYPE_J;
    @Override
    public int getLayoutId() {
        return R.layout.activity_ar_home;
    }

    @OnClick(R.id.cv)
    public void cv(){
        // Returns without opening anything when ClickUtil.isFastDoubleClick flags this tap on cv,
        // so a burst of taps on the card does not start the dashboard repeatedly.
        if(ClickUtil.isFastDoubleClick(cv))return;
        AnimationUtil.openActivity(activity, new Intent(activity, DashboardViewActivity.class));
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        title.setText("AR");
    }

    @Override
    public void initView() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @OnClick(R.id.back)
    public void back(){
        finish();
    }

}
