/*
 * Lists the current user's service booking history in a pull-to-refresh list, or shows a no-data
 * panel when there is none. A ServiceHistoryPresenter, registered as a lifecycle observer, sends
 * the request and answers through the ServiceHistoryView callbacks implemented here: progress show
 * and dismiss, loadDataSuccess and loadDataError. The request is sent once from onCreate and again
 * on each pull-down, and either result stops the refresh spinner.
 */
package com.capgemini.app.ui.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.capgemini.app.base.BaseActivity;
import com.capgemini.app.bean.ServiceHistoryListBean;
import com.capgemini.app.presenter.ServiceHistoryPresenter;
import com.capgemini.app.ui.adatper.ServiceHistoryAdapter;
import com.capgemini.app.view.ServiceHistoryView;
import com.bellatra.lrapp.R;
import com.bellatra.lrapp.utils.AppUtils;
import com.tortavo.base.bean.RequestBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class ServiceHistoryActivity extends BaseActivity implements ServiceHistoryView {
    ServiceHistoryPresenter serviceHistoryPresenter;
    @BindView(R.id.title)
    TextView title;
    RequestBean requestBean;
    @BindView(R.id.recycler_view)
    SwipeRecyclerView recyclerView;
    ServiceHistoryAdapter mAdapter;
    @BindView(R.id.nodata)
    LinearLayout nodata;
    @BindView(R.id.srl_activity_detail)
    SmartRefreshLayout srlActivityDetail;
    RefreshLayout refresh;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter must exist before the first request, since searchServiceBookingsHistory
        // calls it directly.
        serviceHistoryPresenter = new ServiceHistoryPresenter(this);
        getLifecycle().addObserver(serviceHistoryPresenter);
        searchServiceBookingsHistory();
    }

    private void searchServiceBookingsHistory() {
        // Builds a fresh request each time, so a repeated refresh never carries parameters from an
        // earlier call.
        requestBean = new RequestBean();
        requestBean.addParams("userId", AppUtils.getUserId());
        requestBean.addParams("appType", "APP01");
        serviceHistoryPresenter.searchServiceBookingsHistory(requestBean, true);
    }

    @Override
    public void initView() {
        title.setText("历史记录");
        srlActivityDetail.setRefreshHeader(new ClassicsHeader(ServiceHistoryActivity.this));
        srlActivityDetail.setEnableRefresh(true);
        // Pulling down resends the same query; the spinner keeps turning until loadDataSuccess or
        // loadDataError calls finishRefresh.
        srlActivityDetail.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refresh = refreshLayout;
                searchServiceBookingsHistory();
            }
        });
        srlActivityDetail.setEnableRefresh(true);
        mAdapter = new ServiceHistoryAdapter(activity);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(mAdapter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_service_history;
    }

    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void showProgress() {
        // Uses the base activity's progress dialog with an empty message.
        showProgressDialog("");
    }

    @Override
    public void disimissProgress() {
        closeProgressDialog();
    }

    @Override
    public void loadDataSuccess(ServiceHistoryListBean serviceHistoryListBeans) {
        // The null check lets this callback run even after unbind has cleared the view fields.
        if (srlActivityDetail != null) {
            srlActivityDetail.finishRefresh();
        }
        // The list shows only for a non-null result with at least one item. A null bean, null data
        // or an empty list (size 0) all show the no-data panel and hide the list.
        if (serviceHistoryListBeans != null && serviceHistoryListBeans.getData() != null && serviceHistoryListBeans.getData().size() > 0) {
            nodata.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            // notifyDataSetChanged redraws every row once the adapter holds the new list.
            mAdapter.setmDataList(serviceHistoryListBeans.getData());
            mAdapter.notifyDataSetChanged();
        } else {
            nodata.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }
    }

    @Override
    public void loadDataError(String str) {
        // Errors are logged and the refresh spinner is stopped.
        Log.e("xxx", "ServiceHistoryActivity == " + str);
        // Visibility is left untouched, so whatever the previous load showed stays on screen.
        if (srlActivityDetail != null) {
            srlActivityDetail.finishRefresh();
        }
    }
}
