/*
 * Lists the signed-in user's cars and lets the user open one for editing or bind a new one.
 * getCarList builds a request from the stored user id and hands it to CarListPresenter, which
 * reports back through the CarListView callbacks. loadDataSuccess passes the result to setData,
 * which swaps the shared pois list into the adapter. The edit and bind screens are opened with
 * their own request codes, and a RESULT_OK from either one triggers a fresh fetch. Leaving by the
 * back button or the back key sets RESULT_OK only when the caller passed a pickUp extra.
 */
package com.capgemini.app.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.capgemini.app.base.BaseActivity;
import com.capgemini.app.bean.CarBean;
import com.capgemini.app.presenter.CarListPresenter;
import com.capgemini.app.view.CarListView;
import com.bellatra.lrapp.JLRApplication;
import com.bellatra.lrapp.R;
import com.bellatra.lrapp.dialog.CommomDialog;
import com.bellatra.lrapp.personalCenter.adapter.CarItemAdapter;
import com.bellatra.lrapp.utils.AnimationUtil;
import com.bellatra.lrapp.utils.AppUtils;
import com.bellatra.lrapp.utils.SPUtils;
import com.bellatra.lrapp.utils.StringUtil;
import com.tortavo.base.bean.RequestBean;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class MyCarListActivity extends BaseActivity implements CarListView {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.recycler_view)
    SwipeRecyclerView recyclerView;
    /**
     * Request codes for the bind and edit screens; onActivityResult matches on them to decide
     * whether to refetch.
     */
    private final int BINDCAR = 10;
    private final int DEFAULT = 11;
    private String userId;
    private String token;
    CarItemAdapter mAdapter;
    /**
     * Replaced, not appended to, on each load. Click positions from the adapter index this list,
     * so it must stay the same list the adapter was last given.
     */
    List<CarBean> pois = new ArrayList<>();
    /**
     * Set from the caller's pickUp extra; when it is non-empty, leaving the screen reports
     * RESULT_OK to the caller.
     */
    String pickUp = "";
    RequestBean requestBean;
    CarListPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter must exist before initData, because initData ends in getCarList, which
        // calls it. Adding it as a lifecycle observer ties it to this activity's lifecycle.
        presenter = new CarListPresenter(this);
        getLifecycle().addObserver(presenter);
        initData();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_carlist;
    }

    @Override
    public void initView() {
        title.setText("我的车库");
        userId = AppUtils.getUserId();
        token = AppUtils.getToken();
        // getStringExtra gives null when the caller sent no pickUp extra.
        pickUp = getIntent().getStringExtra("pickUp");
    }

    private void initData() {
        mAdapter = new CarItemAdapter(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(mAdapter);
        getCarList();

        mAdapter.setOnItemClickListener(new CarItemAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                startEditCar(pois.get(position));
            }
        });
    }

    /**
     * The car goes to the edit screen as an extra. Opening with DEFAULT lets onActivityResult
     * refetch when editing ends with RESULT_OK.
     */
    private void startEditCar(CarBean bean) {
        Intent intent = new Intent(activity, EditCarActivity.class);
        intent.putExtra("bean", bean);
        AnimationUtil.openActivity(activity, intent, DEFAULT);
    }

    private void bindCar() {
        Intent intent = new Intent(activity, BindCarActivity.class);
        intent.putExtra("flag", "1");
        AnimationUtil.openActivity(activity, intent, BINDCAR);
    }

    /**
     * Same exit rule as onKeyDown: without a pickUp value the screen just closes, and with one it
     * reports RESULT_OK first.
     */
    @OnClick({R.id.back, R.id.tv_add_car})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.back) {
            if (StringUtil.isEmpty(pickUp)) {
                finish();
            } else {
                setResult(RESULT_OK);
                finish();
            }
        } else if (id == R.id.tv_add_car) {
            bindCar();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the key-down of back is handled, and returning true consumes it; every other key
        // goes to the base class.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (StringUtil.isEmpty(pickUp)) {
                finish();
            } else {
                setResult(RESULT_OK);
                finish();
            }
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both branches refetch. A cancelled return, or any other request code, leaves the list as
        // it is.
        if (requestCode == DEFAULT && resultCode == RESULT_OK) {
            getCarList();
        } else if (requestCode == BINDCAR && resultCode == RESULT_OK) {
            getCarList();
        }
    }

    private void getCarList() {
        // A new RequestBean is built on each call, asking for the page that starts at 1 with 20
        // entries for this user; userId comes from initView.
        requestBean = new RequestBean();
        requestBean.addParams("userId", userId);
        requestBean.addParams("appType", "APP01");
        requestBean.addParams("displayStart", 1);
        requestBean.addParams("displayLength", 20);
        presenter.userIdQuery(requestBean, true);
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
    public void loadDataSuccess(CarBean.CarBeanBig response) {
        // A null response is ignored, so the list keeps whatever it showed before.
        if (response != null) {
            setData(response);
        }
    }

    @Override
    public void loadDataError(String errorMsg) {
        // Errors are only logged; the screen shows no message and keeps its current list.
        Log.e("xxx", "response==" + errorMsg);
    }

    private void setData(CarBean.CarBeanBig carBeanBig) {
        // Assumes getData() is non-null. The adapter always gets pois, so a tap's position indexes
        // it; an empty result also shows a prompt to bind a car.
        pois = carBeanBig.getData();
        mAdapter.setmDataList(pois);
        mAdapter.notifyDataSetChanged();
        if (pois.size() > 0) {
            // The app's car cache is written only when at least one car exists, so an empty
            // result keeps any older cache.
            JLRApplication.getInstance().setCars(carBeanBig);
        } else {
            // Confirming opens the bind screen; either choice dismisses the dialog.
            new CommomDialog(this, R.style.dialog, "您尚未绑定任何车辆", null, new CommomDialog.OnCloseListener() {
                @Override
                public void onClick(Dialog dialog, boolean confirm) {
                    if (confirm) {
                        bindCar();
                    }
                    dialog.dismiss();
                }
            }).setPositiveButton("去绑定").setNegativeButton("取消").show();
        }
    }
}
