/*
 * Lists the members of one chat room and lets the user praise a member or send a member a
 * reminder. onCreate registers the ImPersonListPresenter and fetches the member list. The
 * adapter's CallBack builds a praiseForSA or atImUserMsg request from the tapped member's userId,
 * the current user's id and roomId. Presenter results come back through the ImPersonListView
 * methods, which toast the server message or a default, and every praise outcome reloads the list.
 */
package com.capgemini.app.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.capgemini.app.base.BaseActivity;
import com.capgemini.app.bean.ImPersonBean;
import com.capgemini.app.presenter.ImPersonListPresenter;
import com.capgemini.app.ui.adatper.ImPersonListAdatper;
import com.capgemini.app.util.ToastUtil;
import com.capgemini.app.view.ImPersonListView;
import com.bellatra.lrapp.R;
import com.bellatra.lrapp.utils.AppUtils;
import com.tortavo.base.bean.RequestBean;

import java.util.List;

/**
 * 车间群成员：列出聊天室 "roomId" 的成员，可为服务顾问点赞、@ 成员。
 */
public class ImPersonListActivity extends BaseActivity implements ImPersonListView {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    /**
     * Taken from the "roomId" extra in initView and sent with every request.
     */
    String roomId;
    ImPersonListAdatper mAdapter;
    ImPersonListPresenter presenter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_im_person_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = new ImPersonListPresenter(this);
        getLifecycle().addObserver(presenter);
        // Sends roomId, which initView assigns, so the real room id goes out only if initView has
        // already run.
        getPersonList();
    }

    @Override
    public void initView() {
        title.setText("群成员");
        roomId = getIntent().getStringExtra("roomId");
        mAdapter = new ImPersonListAdatper(activity);
        mAdapter.setCallBack(new ImPersonListAdatper.CallBack() {
            @Override
            public void select(ImPersonBean imPersonBean) {
                RequestBean requestBean = new RequestBean();
                requestBean.addParams("appType", "APP01");
                requestBean.addParams("roomId", roomId);
                requestBean.addParams("saId", imPersonBean.getUserId());
                requestBean.addParams("customerId", AppUtils.getUserId());
                presenter.praiseForSA(requestBean, true);
            }

            @Override
            public void at(ImPersonBean imPersonBean) {
                RequestBean requestBean = new RequestBean();
                requestBean.addParams("appType", "APP01");
                requestBean.addParams("roomId", roomId);
                requestBean.addParams("atUserId", imPersonBean.getUserId());
                requestBean.addParams("fromCustomerId", AppUtils.getUserId());
                presenter.atImUserMsg(requestBean, true);
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setAdapter(mAdapter);
    }

    private void getPersonList() {
        RequestBean requestBean = new RequestBean();
        requestBean.addParams("appType", "APP01");
        requestBean.addParams("roomId", roomId);
        requestBean.addParams("userId", AppUtils.getUserId());
        presenter.getTransparencyWorkGroup(requestBean, true);
    }

    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
    }

    /**
     * Shows msg, or defaultMsg when msg is null or empty; for example, an empty message after a
     * successful praise shows "点赞成功".
     */
    private void showMsg(String msg, String defaultMsg) {
        ToastUtil.showToast(activity, TextUtils.isEmpty(msg) ? defaultMsg : msg);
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
    public void loadDataSuccess(List<ImPersonBean> list) {
        // The returned list replaces the adapter's data, and the whole list is redrawn.
        mAdapter.setList(list);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void loadDataError(String msg) {
        ToastUtil.showToast(activity, msg);
    }

    @Override
    public void atImUserMsgResult(String msg) {
        showMsg(msg, "已提醒");
    }

    @Override
    public void atImUserMsgFail(String msg) {
        showMsg(msg, "提醒失败");
    }

    @Override
    public void praiseForSAResult(String msg) {
        showMsg(msg, "点赞成功");
        // The member list is fetched again after every praise, on success and on failure alike.
        getPersonList();
    }

    @Override
    public void praiseForSAFail(String msg) {
        showMsg(msg, "点赞失败");
        getPersonList();
    }
}
