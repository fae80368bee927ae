/*
 * Fetches the user's statement history once, when the screen is created, through
 * MyPayHistoryPresenter and shows it with MyPayHistoryAdapter. Answers come back through the
 * MyPayHistoryView callbacks. tvEmpty appears when the list is null or empty. Nothing here reloads
 * the list after that first request.
 */
package com.capgemini.app.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.capgemini.app.base.BaseActivity;
import com.capgemini.app.bean.PayHistoryBean;
import com.capgemini.app.presenter.MyPayHistoryPresenter;
import com.capgemini.app.ui.adatper.MyPayHistoryAdapter;
import com.capgemini.app.util.ToastUtil;
import com.capgemini.app.view.MyPayHistoryView;
import com.bellatra.lrapp.R;
import com.bellatra.lrapp.utils.AppUtils;
import com.tortavo.base.bean.RequestBean;

import java.util.List;

/**
 * 维保记录：我的历史结算单（经销商、服务顾问、车辆、金额、优惠券），可看结算单详情、去评价。
 */
public class MyPayHistoryActivity extends BaseActivity implements MyPayHistoryView {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;

    MyPayHistoryAdapter mAdapter;
    MyPayHistoryPresenter presenter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_pay_history;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter is created and registered as a lifecycle observer before getHistoryList
        // sends through it.
        presenter = new MyPayHistoryPresenter(this);
        getLifecycle().addObserver(presenter);
        getHistoryList();
    }

    @Override
    public void initView() {
        title.setText("维保记录");
        mAdapter = new MyPayHistoryAdapter(activity);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setAdapter(mAdapter);
    }

    private void getHistoryList() {
        RequestBean requestBean = new RequestBean();
        requestBean.addParams("userId", AppUtils.getUserId());
        requestBean.addParams("appType", "APP01");
        // Only the user id and app type are sent; the history comes back whole, with no paging.
        presenter.statementHistoryList(requestBean, true);
    }

    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void showProgress() {
        showProgressDialog("");
    }

    @Override
    public void disimissProgress() {
        closeProgressDialog();
    }

    @Override
    public void loadDataSuccess(List<PayHistoryBean> list) {
        // The adapter takes the whole list at once and is redrawn completely.
        mAdapter.setList(list);
        mAdapter.notifyDataSetChanged();
        // A null or empty list shows tvEmpty; any rows that came back hide it.
        tvEmpty.setVisibility(list == null || list.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void loadDataError(String msg) {
        // On error, the message is only toasted, and the list and empty text stay as they were.
        ToastUtil.showToast(activity, msg);
    }
}
