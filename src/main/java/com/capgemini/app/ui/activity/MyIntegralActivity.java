/*
 * Shows the user's points balance, passed in as an intent extra, above a paged, pull-to-refresh
 * list of point records. The same screen also opens car binding, a help web page, and the points
 * mall. initView sets up the refresh layout and list, and onCreate creates the lifecycle-observing
 * presenter and requests the first page through initData. The presenter answers through
 * loadDataSuccess or loadDataError, which read the shared fields panflag and curentPage to finish
 * the right indicator and to replace or extend pois. onRestart reloads from the first page
 * whenever the screen comes back from the background.
 */
package com.capgemini.app.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.capgemini.app.base.BaseActivity;
import com.capgemini.app.bean.PointBean;
import com.capgemini.app.presenter.IntegralPresenter;
import com.capgemini.app.ui.adatper.IntegralListAdapter;
import com.capgemini.app.view.IntegralView;
import com.bellatra.lrapp.DisplayStartCount;
import com.bellatra.lrapp.JLRApplication;
import com.bellatra.lrapp.R;
import com.bellatra.lrapp.utils.AnimationUtil;
import com.bellatra.lrapp.utils.AppUtils;
import com.tortavo.base.bean.RequestBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class MyIntegralActivity extends BaseActivity implements IntegralView {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.jifen)
    TextView jifen;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.srl_activity_detail)
    SmartRefreshLayout srlActivityDetail;
    @BindView(R.id.nodata)
    LinearLayout nodata;
    private IntegralListAdapter adapter;
    IntegralPresenter presenter;

    List<PointBean.DataBean> pois = new ArrayList<>();
    RequestBean requestBean;
    /**
     * Serves as both the requested length and the input for the load-more start offset.
     */
    private int pageSize = 10;
    /**
     * Counts non-empty pages appended since the last reset, and 0 makes the next success replace
     * the list.
     */
    private int curentPage = 0;

    private String pointMallURL;
    private String point;
    /**
     * "0" for refresh and "1" for load-more; it selects which indicator to stop.
     */
    private String panflag = "0";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = new IntegralPresenter(this);
        getLifecycle().addObserver(presenter);
        // Uses curentPage, still 0, so the first request starts at offset 0.
        initData(curentPage);
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_my_integral;
    }

    @Override
    public void initView() {
        title.setText("积分");
        point = getIntent().getStringExtra("point");
        pointMallURL = getIntent().getStringExtra("pointMallURL");
        // A missing balance extra is shown as "0" rather than left blank.
        if (point != null) {
            jifen.setText(point);
        } else {
            jifen.setText("0");
        }
        srlActivityDetail.setRefreshHeader(new ClassicsHeader(activity));
        srlActivityDetail.setRefreshFooter(new ClassicsFooter(activity));
        srlActivityDetail.setEnableLoadMore(true);
        srlActivityDetail.setEnableRefresh(true);

        srlActivityDetail.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The reset makes the next successful response clear the old records first.
                curentPage = 0;
                panflag = "0";
                initData(curentPage);
            }
        });


        // 上啦加载更多
        srlActivityDetail.setOnLoadMoreListener(new OnRefreshLoadMoreListener() {
            // Empty because refresh is handled by the listener registered just above.
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                panflag = "1";
                // The counter stays unchanged until a page actually arrives, so a failed load-more
                // repeats the same offset.
                int start = DisplayStartCount.getDisplayStartCount(curentPage + 1, pageSize);
                initData(start);
            }
        });
        adapter = new IntegralListAdapter(activity);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setAdapter(adapter);
    }

    /**
     * pager is a start offset for the server; only the user, offset and length are sent.
     */
    private void initData(int pager) {
        requestBean = new RequestBean();
        requestBean.addParams("userId", AppUtils.getUserId());
        requestBean.addParams("displayStart", pager);
        requestBean.addParams("displayLength", pageSize);
        presenter.uPoint(requestBean, true);
    }

    @OnClick({R.id.back, R.id.tv_bind_car, R.id.help_text, R.id.tv_shopping})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tv_bind_car:
                Intent intent2 = new Intent(activity, BindCarActivity.class);
                AnimationUtil.openActivity(activity, intent2);
                break;
            case R.id.help_text:
                // Opens the rules page at a fixed URL in the in-app web view.
                Intent intent = new Intent(activity, WebViewShowActivity.class);
                intent.putExtra("url", "http://points.app.example/#/user-center/point-ruler");
                AnimationUtil.openActivity(activity, intent);
                break;
            case R.id.tv_shopping:
                // The mall opens only when AppUtils.isBindCarWithStore passes; otherwise the click
                // has no effect in this method.
                if (AppUtils.isBindCarWithStore(activity)) {
                    // Records an analytics event with the application's shared parameter map
                    // before the mall opens.
                    MobclickAgent.onEventObject(activity, "Android_PersonalCenter_PointsStore", JLRApplication.getMap_Umeng());
                    Intent intent1 = new Intent(activity, IntegralShoppingMallActivity.class);
                    // Forwards the mall URL received in the intent, which may be null if the
                    // caller sent none.
                    intent1.putExtra("url", pointMallURL);
                    AnimationUtil.openActivity(activity, intent1);
                }
                break;  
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
    public void loadDataSuccess(PointBean bean) {
        // The indicator is finished before the null check, so it stops even for a null response.
        if ("0".equals(panflag)) {
            srlActivityDetail.finishRefresh();
        } else {
            srlActivityDetail.finishLoadMore();
        }
        if (bean == null) {
            return;
        }
        // A zero counter marks a refresh or first load, so previous records are discarded.
        if (curentPage == 0) {
            pois.clear();
        }
        // An empty page shows the no-data view only when nothing is loaded; during load-more, the
        // earlier records remain.
        if (bean.getData() == null || bean.getData().size() <= 0) {
            if (pois.size() <= 0) {
                recyclerView.setVisibility(View.GONE);
                nodata.setVisibility(View.VISIBLE);
            }
        } else {
            recyclerView.setVisibility(View.VISIBLE);
            nodata.setVisibility(View.GONE);
            pois.addAll(bean.getData());
            adapter.setmDataList(pois);
            adapter.notifyDataSetChanged();
            // For example, after two successful pages the counter is 2, so the next load-more asks
            // for page 3's offset.
            curentPage++;
        }
    }

    @Override
    public void loadDataError(String errorMsg) {
        // Errors only stop the indicator; the records and the counter keep their values.
        if ("0".equals(panflag)) {
            srlActivityDetail.finishRefresh();
        } else {
            srlActivityDetail.finishLoadMore();
        }

    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Coming back to the screen resets the counter to 0 and refetches from offset 0, so the
        // list is replaced rather than extended.
        curentPage = 0;
        panflag = "0";
        initData(curentPage);
    }
}
