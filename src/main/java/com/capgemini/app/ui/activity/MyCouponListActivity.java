/*
 * Shows a paged, pull-to-refresh list of the user's coupons filtered by a vehicle identifier from
 * the intent, and returns the tapped coupon to the caller as the activity result. onCreate creates
 * the presenter, registers it with the lifecycle, configures the refresh layout and list, and then
 * requests the first page. A pull-down refresh and a load-more both build a request through
 * PersonMessageLogin, and the presenter answers through loadDataSuccess or loadDataError. Those
 * callbacks use the shared fields panflag and curentPage to decide which indicator to stop and
 * whether to replace or extend pois.
 */
package com.capgemini.app.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.capgemini.app.base.BaseActivity;
import com.capgemini.app.bean.CouponBean;
import com.capgemini.app.presenter.MyCouponListPresenter;
import com.capgemini.app.ui.adatper.CouponItemAdapter;
import com.capgemini.app.view.MyCouponListrView;
import com.bellatra.lrapp.DisplayStartCount;
import com.bellatra.lrapp.R;
import com.bellatra.lrapp.utils.AppUtils;
import com.tortavo.base.bean.RequestBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.yanzhenjie.recyclerview.OnItemClickListener;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class MyCouponListActivity extends BaseActivity implements MyCouponListrView {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.recycler_view)
    SwipeRecyclerView recyclerView;
    @BindView(R.id.nodata)
    LinearLayout nodata;
    @BindView(R.id.srl_activity_detail)
    SmartRefreshLayout srlActivityDetail;

    CouponItemAdapter mAdapter;
    MyCouponListPresenter presenter;
    private String vin;
    /**
     * Used both as the requested page length and as the input for computing load-more start
     * offsets.
     */
    private int pageSize = 10;
    /**
     * Counts pages successfully appended since the last reset; it rises only when a non-empty page
     * arrives, and 0 means the next success replaces the list.
     */
    private int curentPage = 0;
    /**
     * "0" marks a refresh and "1" marks a load-more; the callbacks read it to decide which
     * indicator to finish.
     */
    private String panflag = "0";

    /**
     * Accumulates every loaded coupon; the item click handler indexes into it by list position, so
     * it must match what the adapter shows.
     */
    List<CouponBean.DataBean> pois = new ArrayList<>();
    RequestBean requestBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        presenter = new MyCouponListPresenter(this);
        // Registering the presenter as a lifecycle observer lets it react to this activity's
        // lifecycle events.
        getLifecycle().addObserver(presenter);
        initData();
        // The first request starts at offset 0 because curentPage is still 0.
        PersonMessageLogin(curentPage, vin);

    }

    @Override
    public void initView() {
        title.setText("我的卡券");
        vin = getIntent().getStringExtra("vin");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_couponlist;
    }

    private void initData() {
        srlActivityDetail.setRefreshHeader(new ClassicsHeader(this));
        srlActivityDetail.setRefreshFooter(new ClassicsFooter(this));
        srlActivityDetail.setEnableLoadMore(true);
        srlActivityDetail.setEnableRefresh(true);

        srlActivityDetail.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting the counter makes the next success clear pois before adding the new
                // page.
                curentPage = 0;
                panflag = "0";
                PersonMessageLogin(curentPage, vin);
            }
        });


        // 上啦加载更多
        srlActivityDetail.setOnLoadMoreListener(new OnRefreshLoadMoreListener() {
            // Left empty because this listener only handles load-more; refresh is served by the
            // listener registered above.
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                panflag = "1";
                // curentPage itself is not changed here, so a failed or empty load-more is retried
                // with the same start next time.
                int start = DisplayStartCount.getDisplayStartCount(curentPage + 1, pageSize);
                PersonMessageLogin(start, vin);
            }
        });
        mAdapter = new CouponItemAdapter(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setOnItemClickListener(itemClickListener);
        recyclerView.setAdapter(mAdapter);
    }

    private OnItemClickListener itemClickListener = new OnItemClickListener() {
        @Override
        public void onItemClick(View itemView, int position) {
            // Returns the tapped coupon under the "data" extra with RESULT_OK and closes the
            // screen, so the caller receives it in its result callback.
            Intent intent = new Intent();
            intent.putExtra("data", pois.get(position));
            setResult(RESULT_OK, intent);
            finish();
        }
    };

    /**
     * pager is a start offset for the server, not a page number, and status is fixed to
     * "CSTATUS01", so only coupons in that status are requested.
     */
    private void PersonMessageLogin(int pager, String vin1) {
        requestBean = new RequestBean();
        requestBean.addParams("userId", AppUtils.getUserId());
        requestBean.addParams("appType", "APP01");
        requestBean.addParams("displayStart", pager);
        requestBean.addParams("displayLength", pageSize);
        requestBean.addParams("userCouponsStatus", "CSTATUS01");
        requestBean.addParams("userCouponsVin", vin1);
        presenter.getCouponList(requestBean, true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * 点击监听
     */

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
    public void loadDataSuccess(CouponBean bean) {
        // Stops the matching indicator before the null check, so the spinner ends even when bean
        // is null.
        if ("0".equals(panflag)) {
            srlActivityDetail.finishRefresh();
        } else {
            srlActivityDetail.finishLoadMore();
        }
        if (bean == null) {
            return;
        }
        // A zero counter means this response answers a refresh or the first load, so older items
        // are dropped.
        if (curentPage == 0) {
            pois.clear();
        }
        // An empty page shows the no-data view only when nothing is loaded yet; on load-more, the
        // existing items stay and the counter is unchanged.
        if (bean.getData() == null || bean.getData().size() <= 0) {
            if (pois.size() <= 0) {
                recyclerView.setVisibility(View.GONE);
                nodata.setVisibility(View.VISIBLE);
            }
        } else {
            recyclerView.setVisibility(View.VISIBLE);
            nodata.setVisibility(View.GONE);
            pois.addAll(bean.getData());
            mAdapter.setmDataList(pois);
            mAdapter.notifyDataSetChanged();
            // For example, after the first page the counter is 1, so the next load-more asks for
            // page 2's start offset.
            curentPage++;
        }
    }

    @Override
    public void loadDataError(String errorMsg) {
        // A failure only stops the indicator; the list and the counter keep their previous values.
        if ("0".equals(panflag)) {
            srlActivityDetail.finishRefresh();
        } else {
            srlActivityDetail.finishLoadMore();
        }
    }

}
