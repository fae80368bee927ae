/*
 * Loads the user's payment list once from MyPayPresenter and shows it through MyPayAdapter, with
 * tvEmpty shown when there is nothing to list. Answers come back through the MyPayView callbacks.
 * When a screen started for result with request code PAY returns RESULT_OK, the whole list is
 * fetched again.
 */
package com.capgemini.app.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.capgemini.app.base.BaseActivity;
import com.capgemini.app.bean.PayBean;
import com.capgemini.app.presenter.MyPayPresenter;
import com.capgemini.app.ui.adatper.MyPayAdapter;
import com.capgemini.app.util.ToastUtil;
import com.capgemini.app.view.MyPayView;
import com.bellatra.lrapp.R;
import com.bellatra.lrapp.utils.AppUtils;
import com.tortavo.base.bean.RequestBean;

import java.util.List;

/**
 * 支付中心：我的待支付/已支付结算单和卡券订单；去支付（MyPayTypeSelectActivity，请求码 1）成功后重新加载。
 */
public class MyPayActivity extends BaseActivity implements MyPayView {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;

    /**
     * Request code for the pay screen; only a RESULT_OK coming back under this code reloads the
     * list.
     */
    private final int PAY = 1;
    MyPayAdapter mAdapter;
    MyPayPresenter presenter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_pay;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter exists and observes the lifecycle before getPayList uses it.
        presenter = new MyPayPresenter(this);
        getLifecycle().addObserver(presenter);
        getPayList();
    }

    @Override
    public void initView() {
        title.setText("支付中心");
        mAdapter = new MyPayAdapter(activity);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setAdapter(mAdapter);
    }

    private void getPayList() {
        RequestBean requestBean = new RequestBean();
        requestBean.addParams("userId", AppUtils.getUserId());
        requestBean.addParams("appType", "APP01");
        // The request carries only the user id and app type; the list always comes back whole,
        // with no paging.
        presenter.myPaymentList(requestBean, true);
    }

    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == PAY && resultCode == RESULT_OK) {
            // Cancelling or failing on the pay screen keeps the current list unchanged.
            getPayList();
        }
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
    public void loadDataSuccess(List<PayBean> list) {
        // The adapter takes the whole new list; a null or empty list shows tvEmpty and hides
        // nothing else.
        mAdapter.setList(list);
        mAdapter.notifyDataSetChanged();
        tvEmpty.setVisibility(list == null || list.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void loadDataError(String msg) {
        // On error, the rows already shown stay and only the message is toasted.
        ToastUtil.showToast(activity, msg);
    }
}
