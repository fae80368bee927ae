/*
 * Lets the user pick one right (权益) for an order and confirm it. The rights list and order id come
 * from the intent. Tapping a row's root makes it the single checked choice, while tapping
 * elsewhere in a row toggles its text open and closes every other row's. Submit sends the order
 * id, user id and chosen rights code through the presenter. A successful reply closes the screen,
 * and an error shows a toast.
 */
package com.capgemini.app.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.capgemini.app.base.BaseActivity;
import com.capgemini.app.bean.RsaRightsBean;
import com.capgemini.app.presenter.FollowEquityPresenter;
import com.capgemini.app.ui.adatper.FollowEquityAdapter;
import com.capgemini.app.util.ToastUtil;
import com.capgemini.app.view.FollowEquityView;
import com.bellatra.lrapp.R;
import com.bellatra.lrapp.utils.AppUtils;
import com.tortavo.base.bean.BaseBean;
import com.tortavo.base.bean.RequestBean;
import com.yanzhenjie.recyclerview.OnItemClickListener;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.util.ArrayList;
import java.util.List;

//权益服务
public class FollowEquityActivity extends BaseActivity implements FollowEquityView {
    @BindView(R.id.title)
    TextView title;
    FollowEquityAdapter mAdapter;
    @BindView(R.id.recycler_view)
    SwipeRecyclerView recyclerView;
    /**
     * Starts empty and is replaced by the list the intent bean returns when that list has at least
     * one entry.
     */
    List<RsaRightsBean.OrderRightsBean> list = new ArrayList<>();
    String orderId;//订单id
    /**
     * The right last selected by a tap on its row. Submit does nothing while this is null.
     */
    RsaRightsBean.OrderRightsBean orderRightsBean;//选中的权益
    FollowEquityPresenter presenter;
    RequestBean requestBean;
    private OnItemClickListener itemClickListener = new OnItemClickListener() {
        @Override
        public void onItemClick(View view, int position) {
        }
    };
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = new FollowEquityPresenter(this);
        getLifecycle().addObserver(presenter);
        // Created once here and reused by every submit.
        requestBean = new RequestBean();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_follow_equity;
    }

    @Override
    public void initView() {
        title.setText("权益服务");
        RsaRightsBean rsaRightsBean = (RsaRightsBean) getIntent().getSerializableExtra("bean");
         orderId = getIntent().getStringExtra("orderId");
        mAdapter = new FollowEquityAdapter(activity);
        // A missing bean, a null rights list or an empty one all leave the screen with an empty
        // list.
        if(rsaRightsBean!=null&&rsaRightsBean.getOrderRights()!=null&&rsaRightsBean.getOrderRights().size()>0){
            list = rsaRightsBean.getOrderRights();
        }
        mAdapter.setmDataList(list);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        mAdapter.setOnItemClickListener(new FollowEquityAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Selection is by reference: the tapped row becomes orderRightsBean and is the
                // only row left checked. Tapping row 2 checks it and unchecks rows 0, 1 and 3.
                if(view.getId()==R.id.rl_root){
                    orderRightsBean = list.get(position);
                    for (RsaRightsBean.OrderRightsBean orderRightsBean : list) {
                        if(orderRightsBean== FollowEquityActivity.this.orderRightsBean) {
                            orderRightsBean.setCheck(true);
                        }else{
                            orderRightsBean.setCheck(false);
                        }
                    }

                }else{
                    // Any other view in the row toggles that row's text flag and clears the flag
                    // on all other rows, so at most one row is expanded. Tapping an expanded row
                    // collapses it, and tapping a collapsed one expands it and collapses the rest.
                    for (RsaRightsBean.OrderRightsBean orderRightsBean : list) {
                        if(orderRightsBean== list.get(position)) {
                            if(orderRightsBean.isText()) {
                                orderRightsBean.setText(false);
                            }else{
                                orderRightsBean.setText(true);
                            }
                        }else{
                            orderRightsBean.setText(false);
                        }
                    }
                }
                // Passes the same list back and redraws every row, since several rows' flags may
                // have changed.
                mAdapter.setmDataList(list);
                mAdapter.notifyDataSetChanged();
            }
        });
        recyclerView.setAdapter(mAdapter);
    }

    @OnClick({R.id.back, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tv_submit:
                if (orderRightsBean!= null) {
                    confirmRsaRights();
                }
                break;
        }
    }

    /**
     * Builds the confirm request from the intent's order id, the current user and the selected
     * right's code; it is only reached when a right is selected.
     */
    private void confirmRsaRights() {
        requestBean.addParams("orderId",orderId);
        requestBean.addParams("userId",AppUtils.getUserId());
        requestBean.addParams("rightsCode",orderRightsBean.getRightsCode());
        requestBean.addParams("appType","APP01");
        presenter.confirmRsaRights(requestBean,true);
    }

    @Override
    public void showProgress() {
        showProgressDialog("");
    }

    @Override
    public void disimissProgress() {
        closeProgressDialog();
    }

    /**
     * Any success reply closes the screen; the response body isn't read.
     */
    @Override
    public void loadDataSuccess(BaseBean baseBeanBaseBeanResult) {
        finish();
    }

    @Override
    public void loadDataError(String msg) {
        ToastUtil.showToast(activity, msg);
    }
}
