/*
 * Lists the consumption records of one coupon, page by page, in a pull-to-refresh list. initView
 * reads the coupon from the intent extra "CouponBean", creates the presenter and sends the first
 * request. Pulling down resets curentPage to 0 and reloads; pulling up advances it and asks for
 * the next block. Replies arrive in loadDataSuccess or loadDataError, which stop the spinners, and
 * loadDataSuccess either replaces or extends dataBeanList, which the adapter displays. curentPage
 * is the state shared by the listeners and both callbacks: it decides whether a reply starts a new
 * list, and it is stepped back when a load fails.
 */
package com.capgemini.app.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.capgemini.app.base.BaseActivity;
import com.capgemini.app.bean.ConsumeRecordBean;
import com.capgemini.app.bean.CouponBean;
import com.capgemini.app.presenter.ConsumeRecordPresenter;
import com.capgemini.app.ui.adatper.ConsumeRecordAdapter;
import com.capgemini.app.view.ConsumeRecordView;
import com.bellatra.lrapp.DisplayStartCount;
import com.bellatra.lrapp.R;
import com.tortavo.base.bean.RequestBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.yanzhenjie.recyclerview.widget.DefaultItemDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * 消费记录
 */
public class ConsumeRecordActivity extends BaseActivity implements ConsumeRecordView {

    /**
     * Registered as a lifecycle observer in initView; getConsumeRecordList skips the request while
     * this is still null.
     */
    ConsumeRecordPresenter consumeRecordPresenter;

    @BindView(R.id.title)
    TextView title;


    @BindView(R.id.tv_no_data)
    TextView tvNoData;

    @BindView(R.id.srl_consume_record)
    SmartRefreshLayout slConsumRecord;

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    ConsumeRecordAdapter mAdapter;
    /**
     * Accumulates every page received since the last refresh; the adapter is handed this same
     * list.
     */
    List<ConsumeRecordBean.DataBean> dataBeanList = new ArrayList<>();
    /**
     * Zero-based index of the last requested page; while it is 0, a successful reply replaces the
     * list instead of appending to it.
     */
    int curentPage = 0;
    /**
     * Coupon whose records are queried; its VIN, coupon code, user coupon code and app type go
     * into every request.
     */
    private CouponBean.DataBean couponDataBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        title.setText("消费记录");
        couponDataBean = (CouponBean.DataBean) getIntent().getSerializableExtra("CouponBean");
        consumeRecordPresenter = new ConsumeRecordPresenter(this);
        // Ties the presenter to this activity's lifecycle so it receives the activity's lifecycle
        // events.
        getLifecycle().addObserver(consumeRecordPresenter);
        getConsumeRecordList(curentPage);
        initRecycler();
        initSmartRefresh();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_consume_record;
    }


    private void initRecycler() {
        mAdapter = new ConsumeRecordAdapter(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new DefaultItemDecoration(ContextCompat.getColor(this, R.color.divider_color)));
        recyclerView.setAdapter(mAdapter);
    }

    private void initSmartRefresh() {
        slConsumRecord.setRefreshHeader(new ClassicsHeader(this));
        slConsumRecord.setRefreshFooter(new ClassicsFooter(this));
        slConsumRecord.setEnableLoadMore(true);
        slConsumRecord.setEnableRefresh(true);
        slConsumRecord.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A refresh always restarts from the first page, so its reply clears the old rows.
                curentPage = 0;
                getConsumeRecordList(curentPage);
            }
        });
        slConsumRecord.setOnLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is advanced before the request is sent; loadDataError undoes the
                // increment on failure, so the next pull asks for the same block again.
                curentPage++;
                // The returned value becomes the displayStart parameter, computed from the next
                // page number and a page size of 10, which matches displayLength.
                getConsumeRecordList(DisplayStartCount.getDisplayStartCount(curentPage + 1, 10));
            }

            // Pull-down refresh is handled by the OnRefreshListener set above, so this callback
            // does nothing.
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {

            }
        });
    }

    @OnClick({R.id.back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }

    @Override
    public void loadDataSuccess(ConsumeRecordBean consumeRecordBean) {
        // Both finish calls run whichever gesture started the request; the null check covers a
        // reply that arrives after the views have been unbound.
        if (slConsumRecord != null) {
            slConsumRecord.finishLoadMore();
            slConsumRecord.finishRefresh();
        }
        if (recyclerView != null && tvNoData != null) {
            // Only the first page decides between showing the list and showing the no-data text;
            // later empty pages leave the current rows visible.
            if (curentPage == 0) {
                dataBeanList.clear();
                if (consumeRecordBean.getData() == null || consumeRecordBean.getData().size() == 0) {
                    recyclerView.setVisibility(View.GONE);
                    tvNoData.setVisibility(View.VISIBLE);
                } else {
                    recyclerView.setVisibility(View.VISIBLE);
                    tvNoData.setVisibility(View.GONE);
                }
            }
            // Null or empty data adds nothing, so a load-more that returns no rows leaves the list
            // unchanged.
            if (consumeRecordBean.getData() != null && consumeRecordBean.getData().size() > 0) {
                dataBeanList.addAll(consumeRecordBean.getData());
                mAdapter.setmDataList(dataBeanList);
                mAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Errors stop the refresh or load-more spinner, and a failed load-more steps the page back.
     */
    @Override
    public void loadDataError(String message) {
        if (slConsumRecord != null) {
            slConsumRecord.finishLoadMore();
            slConsumRecord.finishRefresh();
        }
        // The guard keeps the page from going below 0 when the first page fails.
        if (curentPage > 0) {
            curentPage--;
        }
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void disimissProgress() {

    }


    /**
     * Builds one request for a block of at most 10 records starting at displayStart, filtered by
     * the coupon read in initView, and hands it to the presenter with true as the second argument.
     */
    public void getConsumeRecordList(int displayStart) {
        RequestBean requestBean = new RequestBean();
        requestBean.addParams("displayStart", displayStart);
        requestBean.addParams("displayLength", 10);
        requestBean.addParams("recordCouponsVin", couponDataBean.getVinNo());
        requestBean.addParams("recordCouponCode", couponDataBean.getCouponCode());
        requestBean.addParams("recordCouponsCode", couponDataBean.getUserCouponsCode());
        requestBean.addParams("userCouponsAppType", couponDataBean.getUserCouponsAppType());
        if (consumeRecordPresenter != null) {
            consumeRecordPresenter.getConsumeRecordList(requestBean, true);
        }
    }
}
