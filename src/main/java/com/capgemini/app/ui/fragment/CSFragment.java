/*
 * Shows the current user's coupons for one status and opens CouponDetailsActivity for a tapped
 * coupon. The status travels in the fragment arguments and is read back in onCreateView.
 * onActivityCreated sets up the list and refresh views, creates a lifecycle-bound presenter and
 * requests the list once. The presenter answers through the CSCouponListView callbacks, and
 * loadDataSuccess switches between the list and the empty view. Pull-to-refresh and load-more are
 * disabled, so normally only that first request runs.
 */
package com.capgemini.app.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.capgemini.app.bean.CouponUserListBean;
import com.capgemini.app.presenter.CSCouponListPresenter;
import com.capgemini.app.ui.activity.CouponDetailsActivity;
import com.capgemini.app.ui.activity.MyCouponActivity;
import com.capgemini.app.ui.adatper.CouponUserListItemAdapter;
import com.capgemini.app.util.DateUtil;
import com.capgemini.app.view.CSCouponListView;
import com.bellatra.lrapp.DisplayStartCount;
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
import com.yanzhenjie.recyclerview.OnItemClickListener;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;
import com.yanzhenjie.recyclerview.widget.DefaultItemDecoration;

import java.util.List;

/**
 * 代金券
 */

public class CSFragment extends Fragment implements CSCouponListView {


    Unbinder unbinder;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.recycler_view)
    SwipeRecyclerView recyclerView;
    //刷新组件
    @BindView(R.id.srl_activity_detail)
    SmartRefreshLayout srlActivityDetail;
    CouponUserListItemAdapter mAdapter;
    CSCouponListPresenter presenter;
    RequestBean requestBean;
    MyCouponActivity activity;
    private View view;
    /**
     * Paging cursor, written by the refresh and load-more listeners.
     */
    int curentPage = 0;
    /**
     * Last non-empty result. Item clicks index into it, so it must match what the adapter shows.
     */
    List<CouponUserListBean> list;
    String status;

    /**
     * For the system, which recreates the fragment from its arguments.
     */
    public CSFragment() {
    }

    /**
     * The status is also kept in the arguments, so a fragment the system recreates has it too.
     */
    public CSFragment(String status) {
        this.status = status;
        Bundle args = new Bundle();
        args.putString("status", status);
        setArguments(args);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.my_cs_fragment, null);
        unbinder=ButterKnife.bind(this, view);
        // Needs arguments holding the status, as the one-argument constructor sets; with no
        // arguments, getArguments returns null.
        status = getArguments().getString("status");
        return view;

    }
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The host must be a MyCouponActivity, or this cast throws ClassCastException.
        activity = (MyCouponActivity) getActivity();

        // Views and adapter are set up before the presenter exists, so any result it delivers
        // finds them in place.
        initRecycler();
        initSmartRefresh();

        presenter = new CSCouponListPresenter(this);
        // Registered as an observer so the presenter receives this fragment's lifecycle events.
        getLifecycle().addObserver(presenter);
        requestBean = new RequestBean();
        getUserCouponList();

    }

    private void initRecycler() {
        mAdapter = new CouponUserListItemAdapter(activity);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.addItemDecoration(new DefaultItemDecoration(ContextCompat.getColor(activity, R.color.divider_color)));
        recyclerView.setOnItemClickListener(itemClickListener);
        recyclerView.setAdapter(mAdapter);
    }

    private void initSmartRefresh() {
        srlActivityDetail.setRefreshHeader(new ClassicsHeader(getActivity()));
        srlActivityDetail.setRefreshFooter(new ClassicsFooter(getActivity()));
        // With both disabled, gestures do not trigger the two listeners below.
        srlActivityDetail.setEnableLoadMore(false);//禁止底部加载更多
        srlActivityDetail.setEnableRefresh(false);//禁止顶部刷新
        srlActivityDetail.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                curentPage = 0;
                getUserCouponList();
            }
        });
        srlActivityDetail.setOnLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                curentPage = DisplayStartCount.getDisplayStartCount(curentPage + 1, 10);
                getUserCouponList();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {

            }
        });
    }

    //获取用户代金券列表
    private void getUserCouponList() {
        // The same RequestBean is reused on every call, with these three parameters added again
        // each time.
        requestBean.addParams("userId", AppUtils.getUserId());
        requestBean.addParams("couponStatus", status);
        requestBean.addParams("appType", "APP01");
        presenter.getUserCouponList(requestBean, true);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void loadDataSuccess(List<CouponUserListBean> list) {
        Log.e("xxx", "CSFragment  tData  == loadDataSuccess");
        // After onDestroyView the bound views are null, so a late result is ignored.
        if (srlActivityDetail == null) return;
        // Ends any refresh indicator whether or not data came back.
        srlActivityDetail.finishRefresh();//传入false表示刷新失败
        if (list != null && list.size() > 0) {
            recyclerView.setVisibility(View.VISIBLE);
            tvNoData.setVisibility(View.GONE);
            this.list = list;
            mAdapter.setmDataList(list);
            mAdapter.notifyDataSetChanged();
        } else {
            // On a null or empty result only visibility changes; the adapter and the list field
            // keep their earlier contents.
            recyclerView.setVisibility(View.GONE);
            tvNoData.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void loadDataError(String message) {

    }


    @Override
    public void showProgress() {

    }

    @Override
    public void disimissProgress() {

    }

    /**
     * Builds the detail Intent from the tapped coupon. The first entry of its applicable-merchant
     * list supplies the dealer code and name, so that list must not be empty. cardTime is the
     * begin and end times, each formatted as yyyy-MM-dd and joined by a separator.
     */
    private OnItemClickListener itemClickListener = new OnItemClickListener() {
        @Override
        public void onItemClick(View view, int position) {
            Intent intent = new Intent(activity, CouponDetailsActivity.class);
            CouponUserListBean bean = list.get(position);
            // Appending "" turns the id into a String extra whatever its declared type.
            intent.putExtra("couponId", bean.getCouponId() + "");
            intent.putExtra("dealerCode", bean.getCouponApplicableMerList().get(0).getDealerCode()); //商家id
            intent.putExtra("status", status);
            intent.putExtra("instanceNo", bean.getInstanceNo());//实例券号
            intent.putExtra("name", bean.getCouponApplicableMerList().get(0).getDealerName());
            intent.putExtra("cardTime", DateUtil.transferLongToDate("yyyy-MM-dd", bean.getBeginTime()) + " 至 " + DateUtil.transferLongToDate("yyyy-MM-dd", bean.getEndTime()));
            AnimationUtil.openActivity(getActivity(), intent);
        }
    };
}
