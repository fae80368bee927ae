/*
 * Displays a finished violation query: the car details from the intent extras and the records in
 * the serialized ViolationBean, with a count line and an empty state. Both the on-screen back
 * button and the hardware back key go through goBack, so the page always closes with RESULT_OK.
 */
package com.capgemini.app.ui.activity;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.capgemini.app.base.BaseActivity;
import com.capgemini.app.bean.ViolationBean;
import com.capgemini.app.ui.adatper.ViolationItemAdapter;
import com.bellatra.lrapp.R;

/**
 * 违章查询结果：显示查询的车辆（"carName"、"carNo"、"carVin"、"carEngineNo"）和 "data" 中的违章记录；
 * 返回时给 RESULT_OK，查询页据此刷新查询历史。
 */
public class IllegalSelectActivity extends BaseActivity {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tv_car_name)
    TextView tvCarName;
    @BindView(R.id.tv_car_no)
    TextView tvCarNo;
    @BindView(R.id.tv_car_vin)
    TextView tvCarVin;
    @BindView(R.id.tv_car_engine)
    TextView tvCarEngine;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_illegal_select;
    }

    @Override
    public void initView() {
        title.setText("违章查询结果");
        ViolationBean bean = (ViolationBean) getIntent().getSerializableExtra("data");
        String carName = getIntent().getStringExtra("carName");
        tvCarName.setText(carName);
        // The car name row is hidden when the extra is null or empty; the other car fields are set
        // without such a check.
        tvCarName.setVisibility(TextUtils.isEmpty(carName) ? View.GONE : View.VISIBLE);
        tvCarNo.setText(getIntent().getStringExtra("carNo"));
        tvCarVin.setText(getIntent().getStringExtra("carVin"));
        tvCarEngine.setText(getIntent().getStringExtra("carEngineNo"));
        // A null bean or a null list counts as zero. For example, a bean with three records gives
        // "共3条违章记录" and shows the list, while zero records shows tv_empty.
        int count = bean == null || bean.getLists() == null ? 0 : bean.getLists().size();
        if (count > 0) {
            tvCount.setText("共" + count + "条违章记录");
            tvEmpty.setVisibility(View.GONE);
            // The layout manager and adapter are set only when there are records; with none, the
            // list stays empty.
            recyclerView.setLayoutManager(new LinearLayoutManager(activity));
            recyclerView.setAdapter(new ViolationItemAdapter(activity, bean.getLists()));
        } else {
            tvCount.setText("共0条违章记录");
            tvEmpty.setVisibility(View.VISIBLE);
        }
    }

    @OnClick(R.id.back)
    public void onViewClicked() {
        goBack();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed here so the default finish, which would leave the result as cancelled,
        // never runs.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void goBack() {
        setResult(RESULT_OK);
        finish();
    }
}
