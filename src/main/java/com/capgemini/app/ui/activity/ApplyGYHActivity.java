/*
 * Shows the join information for one club. The club id, name and code arrive as intent extras, the
 * club id is sent through ApplyPresenter, and the result comes back through the ApplyView
 * callbacks. The first returned item fills the header image, heading and body text, and the
 * remaining items go to the list adapter. The presenter observes this activity's lifecycle. The
 * select button passes the same three extras on to DataGYHActivity.
 */
package com.capgemini.app.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.capgemini.app.base.BaseActivity;
import com.capgemini.app.bean.ApplyBean;
import com.capgemini.app.presenter.ApplyPresenter;
import com.capgemini.app.ui.adatper.GyhItemAdapter;
import com.capgemini.app.util.ToastUtil;
import com.capgemini.app.view.ApplyView;
import com.bellatra.lrapp.R;
import com.bellatra.lrapp.utils.AnimationUtil;
import com.tortavo.base.bean.RequestBean;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.util.List;

public class ApplyGYHActivity extends BaseActivity implements ApplyView {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.recycler_view)
    SwipeRecyclerView recyclerView;
    @BindView(R.id.tv_title_one)
    TextView tvTitleOne;
    @BindView(R.id.tv_title_context)
    TextView tvTitleContext;
    @BindView(R.id.iv_bg)
    ImageView ivBg;
    GyhItemAdapter mAdapter;
    String clubId;
    String clubName;
    String clubCode;
    RequestBean requestBean;
    ApplyPresenter applyPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The annotated views must be bound before getJoinClubEarningsInfo sets the title text
        // below.
        ButterKnife.bind(this);
        applyPresenter = new ApplyPresenter(this);
        // Registering the presenter as a lifecycle observer lets it receive this activity's
        // lifecycle events.
        getLifecycle().addObserver(applyPresenter);
        getJoinClubEarningsInfo();
    }

    private void getJoinClubEarningsInfo() {
        clubId = getIntent().getStringExtra("clubId");
        clubName = getIntent().getStringExtra("clubName");
        clubCode = getIntent().getStringExtra("clubCode");
        // If the clubName extra is missing, string concatenation produces the prefix followed by
        // the literal text null.
        title.setText("加入" + clubName);
        requestBean = new RequestBean();
        // The request carries only the clubId parameter; name and code are kept for the select
        // button.
        requestBean.addParams("clubId", clubId);
        applyPresenter.getJoinClubEarningsInfo(requestBean, true);
    }

    @Override
    public void initView() {
        // loadDataSuccess writes into this adapter, so initView must have run before the presenter
        // delivers its data.
        mAdapter = new GyhItemAdapter(activity);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(mAdapter);
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_apply_gyh;
    }

    @OnClick({R.id.back, R.id.tv_select})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tv_select:
                // The next screen gets the same club id, name and code that this screen was
                // started with.
                Intent intent = new Intent(activity, DataGYHActivity.class);
                intent.putExtra("clubId", clubId);
                intent.putExtra("clubName", clubName);
                intent.putExtra("clubCode", clubCode);
                AnimationUtil.openActivity(activity, intent);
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
    public void loadDataSuccess(List<ApplyBean> list) {
        // A null or empty list leaves the header and the list unchanged.
        if (null != list && list.size() > 0) {
            Glide.with(activity).load(list.get(0).getPicUrl()).into(ivBg);
            tvTitleOne.setText(list.get(0).getTitle());
            // The content's <br> tags are turned into newlines for the plain TextView; for
            // example, "a<br>b" shows as two lines.
            String content = list.get(0).getContent().replace("<br>", "\n");
            tvTitleContext.setText(content);
            // Removing the header item changes the list the presenter passed in. The adapter
            // therefore gets only the items from the second one on, and a one-item list leaves it
            // empty.
            list.remove(0);
            mAdapter.setmDataList(list);
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void loadDataError(String error) {
        ToastUtil.showToast(activity, error);
    }
}
