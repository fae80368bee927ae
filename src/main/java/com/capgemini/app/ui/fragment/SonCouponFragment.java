/*
 * Shows a status-filtered, paged list of the user's coupons with pull-to-refresh, and opens a
 * detail screen when a coupon is tapped. Once the host activity exists, it creates a
 * CouponPresenter tied to this fragment's lifecycle, requests the first page, and then sets up the
 * list and refresh layout. Every request goes through getCouponList with the fixed status and user
 * id plus the host's VIN, and the presenter answers through loadDataSuccess or loadDataError.
 * Pages accumulate in listData, which both the adapter and the click handler use, while curentPage
 * decides whether a result replaces or extends the list.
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
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.capgemini.app.bean.CouponBean;
import com.capgemini.app.presenter.CouponPresenter;
import com.capgemini.app.ui.activity.MyCouponActivity;
import com.capgemini.app.ui.activity.MyCouponDetailActivity;
import com.capgemini.app.ui.adatper.CouponAdapter;
import com.capgemini.app.view.CouponView;
import com.bellatra.lrapp.DisplayStartCount;
import com.bellatra.lrapp.R;
import com.bellatra.lrapp.utils.AnimationUtil;
import com.tortavo.base.bean.RequestBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.yanzhenjie.recyclerview.OnItemClickListener;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 描述：我的奖品界面子界面（按状态过滤后）
 */
public class SonCouponFragment extends Fragment implements CouponView {

    /**
     * Root view inflated in onCreateView.
     */
    private View view;
    /**
     * Set in onCreateView and used in onDestroyView. After unbind the three bound views are null,
     * which the response handlers check for.
     */
    Unbinder unbinder;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.recycler_view)
    SwipeRecyclerView recyclerView;
    @BindView(R.id.srl_activity_detail)
    SmartRefreshLayout srlActivityDetail;

    /**
     * Created in onActivityCreated, so getCouponList sends nothing before then.
     */
    CouponPresenter couponPresenter;

    CouponAdapter mAdapter;

    /**
     * Number of non-empty pages received since the last reset. At 0, the next successful response
     * replaces the list instead of appending to it.
     */
    int curentPage = 0;

    /**
     * Host screen, which must be a MyCouponActivity because onActivityCreated casts to it; it
     * supplies the VIN for every request.
     */
    MyCouponActivity activity;

    /**
     * Holds only the latest request, because each getCouponList call replaces it.
     */
    RequestBean requestBean;


    String couponsStatus;//优惠券状态

    String userId;

    /**
     * The adapter and the click handler share this list, so a clicked position maps directly to an
     * entry here.
     */
    private ArrayList<CouponBean.DataBean> listData = new ArrayList<>();

    /**
     * For the system, which recreates the fragment from its arguments.
     */
    public SonCouponFragment() {
    }

    /**
     * Status and user id are fixed for this instance and sent with every request. They are also
     * kept in the arguments, so a fragment the system recreates has them too.
     */
    public SonCouponFragment(String couponsStatus, String userId) {
        this.couponsStatus = couponsStatus;
        this.userId = userId;
        Bundle args = new Bundle();
        args.putString("couponsStatus", couponsStatus);
        args.putString("userId", userId);
        setArguments(args);
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.son_coupon_fragment, null);
        unbinder = ButterKnife.bind(this, view);
        // Re-read from the arguments, so an instance the system rebuilds through the empty
        // constructor gets the same status and user.
        couponsStatus = getArguments().getString("couponsStatus");
        userId = getArguments().getString("userId");
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        activity = (MyCouponActivity) getActivity();
        couponPresenter = new CouponPresenter(this);
        // Registering the presenter as a lifecycle observer lets it follow this fragment's
        // lifecycle events.
        getLifecycle().addObserver(couponPresenter);
        curentPage = 0;
        getCouponList(curentPage, activity.getVin());
        initRecycler();
        initSmartRefresh();
    }

    private void initRecycler() {
        mAdapter = new CouponAdapter(getActivity());
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setOnItemClickListener(itemClickListener); // 响应点击事件
        recyclerView.setAdapter(mAdapter);
    }

    private void initSmartRefresh() {
        srlActivityDetail.setRefreshHeader(new ClassicsHeader(getActivity()));
        srlActivityDetail.setRefreshFooter(new ClassicsFooter(getActivity()));
        srlActivityDetail.setEnableLoadMore(true);
        srlActivityDetail.setEnableRefresh(true);
        srlActivityDetail.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A pull-down restarts from the beginning. Resetting curentPage to 0 makes the
                // response clear listData.
                curentPage=0;
                getCouponList(curentPage, activity.getVin());
            }
        });
        srlActivityDetail.setOnLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The start offset comes from DisplayStartCount, given the next page number and
                // the same page size of 10 that every request uses.
                int displayStartCount = DisplayStartCount.getDisplayStartCount(curentPage + 1, 10);
                getCouponList(displayStartCount, activity.getVin());
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                curentPage=0;
                getCouponList(curentPage, activity.getVin());
            }
        });
    }

    /**
     * Builds a fresh request for up to 10 coupons starting at displayStart, filtered by this
     * fragment's status and user and the given VIN, then passes it to the presenter.
     */
    public void getCouponList(int displayStart, String mVin) {
        requestBean = new RequestBean();
        requestBean.addParams("userId", userId);
        requestBean.addParams("appType", "APP01");//标志（app端）
        requestBean.addParams("displayStart", displayStart);
        requestBean.addParams("displayLength", 10);
        requestBean.addParams("userCouponsStatus", couponsStatus);//优惠券状态
        requestBean.addParams("userCouponsVin", mVin);//车辆VIN
        // Calls made before onActivityCreated fall through here without sending anything.
        if (couponPresenter != null)
            couponPresenter.getCouponList(requestBean, true);
    }

    @Override
    public void loadDataSuccess(CouponBean bean) {
        // Both indicators are stopped so the spinner ends whichever gesture started the request.
        if (srlActivityDetail != null) {
            srlActivityDetail.finishLoadMore();
            srlActivityDetail.finishRefresh();
        }
        // These views are null once unbind has run, so a reply that arrives after onDestroyView
        // stops here.
        if (recyclerView == null || tvNoData == null) return;
        // First page: old rows are dropped and the empty state is toggled. For example, a refresh
        // returning null or no items hides the list and shows tvNoData.
        if (curentPage == 0) {
            listData.clear();
            if (bean.getData() == null || bean.getData().size() == 0) {
                recyclerView.setVisibility(View.GONE);
                tvNoData.setVisibility(View.VISIBLE);
            } else {
                recyclerView.setVisibility(View.VISIBLE);
                tvNoData.setVisibility(View.GONE);
            }
        }
        // Only non-empty pages advance curentPage. A first page of 10 makes listData size 10 and
        // curentPage 1, while an empty later page leaves both unchanged.
        if (bean.getData() != null && bean.getData().size() > 0) {
            listData.addAll(bean.getData());
            mAdapter.setmDataList(listData);
            mAdapter.notifyDataSetChanged();
            curentPage++;
        }
    }

    @Override
    public void loadDataError(String errorMsg) {
        Log.e("xxx", "errorMsg=" + errorMsg);
        if (srlActivityDetail != null) {
            srlActivityDetail.finishLoadMore();
            srlActivityDetail.finishRefresh();
        }
    }

    private OnItemClickListener itemClickListener = new OnItemClickListener() {
        @Override
        public void onItemClick(View itemView, int position) { // 处理点击事件。
            Intent intent = new Intent(activity, MyCouponDetailActivity.class);
            // The entry must be Serializable at runtime, or the cast throws ClassCastException.
            intent.putExtra("CouponBean", (Serializable) listData.get(position));
            AnimationUtil.openActivity(getActivity(), intent);
        }
    };

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound view fields, after which the response handlers return early.
        unbinder.unbind();
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void disimissProgress() {

    }
}
