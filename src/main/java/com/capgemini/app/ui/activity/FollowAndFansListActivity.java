/*
 * Shows a paged list of either followed users or fans, picked by the isFollow intent extra, and
 * lets each row follow or unfollow. One shared requestBean carries the user id, page size and
 * offset into the presenter's focusList or fansList. Results come back through loadDataSuccess or
 * loadDataError. Pull-to-refresh restarts at offset 0, while load-more uses the current row count
 * as the next offset. Follow changes go through focusOrCancel and return in followResult, which
 * updates the matching row in place without reloading.
 */
package com.capgemini.app.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.capgemini.app.base.BaseActivity;
import com.capgemini.app.bean.FollowAndFansBean;
import com.capgemini.app.bean.SocialFollowResultBean;
import com.capgemini.app.presenter.FollowAndFansListPresenter;
import com.capgemini.app.ui.adatper.FollowAndFansAdatper;
import com.capgemini.app.util.ToastUtil;
import com.capgemini.app.view.FollowAndFansListView;
import com.bellatra.lrapp.R;
import com.bellatra.lrapp.utils.AppUtils;
import com.tortavo.base.bean.RequestBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.yanzhenjie.recyclerview.widget.DefaultItemDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * 粉丝 和 关注 列表
 */
public class FollowAndFansListActivity extends BaseActivity implements FollowAndFansListView {
    @BindView(R.id.title)
    TextView title;//标题
    @BindView(R.id.tv_nodata)
    TextView tvNodata;
    @BindView(R.id.sr_home_activity_list)
    SmartRefreshLayout srHomeActivityList;
    @BindView(R.id.rv)
    RecyclerView rv;
    final int pageSize = 10;

    boolean isFollow = false;//是否是关注列表，true 关注列表， false 粉丝列表
    String focusedUserId = "";
    /**
     * Offset of the page being requested; loadDataSuccess reads it to decide whether the arriving
     * page replaces the list (0) or is appended to it.
     */
    int displayStart = 0;
    List<FollowAndFansBean> list = new ArrayList<>();
    FollowAndFansAdatper followAndFansAdatper;
    /**
     * Built once in onCreate and reused by list, load-more and follow requests alike.
     */
    RequestBean requestBean;
    FollowAndFansListPresenter presenter;

    @OnClick(R.id.back)
    public void back(View view) {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = new FollowAndFansListPresenter(this);
        getLifecycle().addObserver(presenter);
        requestBean = new RequestBean();
        requestBean.addParams("userId", AppUtils.getUserId());
        // Takes focusedUserId as it stands when this line runs; initView is what reads the intent
        // value into that field.
        requestBean.addParams("personalPageUserId", focusedUserId);
        requestBean.addParams("displayLength", pageSize);
        // The first page loads straight away from offset 0, as a follow or fans list according to
        // isFollow.
        getList();
    }

    /**
     * Reads the mode and the page owner's id from the intent, titles the screen 关注 or 粉丝, and
     * wires refresh, load-more, the list layout and the follow callbacks. A missing isFollow extra
     * means the fans list.
     */
    @Override
    public void initView() {
        //是否是关注列表
        focusedUserId = getIntent().getStringExtra("focusedUserId");
        isFollow = getIntent().getBooleanExtra("isFollow", false);
        if (isFollow) {
            title.setText("关注");
        } else {
            title.setText("粉丝");
        }
        srHomeActivityList.setEnableRefresh(true);
        srHomeActivityList.setRefreshHeader(new ClassicsHeader(activity));
        srHomeActivityList.setEnableLoadMore(true);
        srHomeActivityList.setRefreshFooter(new ClassicsFooter(activity));
        srHomeActivityList.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The next offset is the count already held; a count that isn't a multiple of
                // pageSize means the last page came back short. With 23 rows, 23 % 10 = 3 and
                // loading stops; with 20 rows a page from offset 20 is requested. An empty list
                // gives 0, so it reloads from the start.
                displayStart = list.size();
                // 不满一页说明已无更多数据
                if (displayStart % pageSize > 0) {
                    srHomeActivityList.finishLoadMore();
                    return;
                }
                requestBean.addParams("displayStart", displayStart);
                if (isFollow) {
                    presenter.focusList(requestBean, false);
                } else {
                    presenter.fansList(requestBean, false);
                }
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {//下拉刷新
                getList();
            }
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv.setLayoutManager(linearLayoutManager);
        rv.addItemDecoration(new DefaultItemDecoration(getResources().getColor(R.color.line), 2, 2));
        followAndFansAdatper = new FollowAndFansAdatper(activity);
        // Follow and unfollow differ only in the unFocus flag; both name the row's focusedUserId
        // and go through focusOrCancel, whose answer arrives in followResult.
        followAndFansAdatper.setCallBack(new FollowAndFansAdatper.CallBack() {
            @Override
            public void toFollow(FollowAndFansBean bean) {//关注
                requestBean.addParams("appType", "APP01");
                requestBean.addParams("focusedUserId", bean.getFocusedUserId());
                requestBean.addParams("unFocus", false);
                presenter.focusOrCancel(requestBean, false);
            }

            @Override
            public void toUnFollow(FollowAndFansBean bean) {
                requestBean.addParams("appType", "APP01");
                requestBean.addParams("focusedUserId", bean.getFocusedUserId());
                requestBean.addParams("unFocus", true);
                presenter.focusOrCancel(requestBean, false);
            }
        });
        rv.setAdapter(followAndFansAdatper);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_follow_or_fans;
    }


    /**
     * 获取列表
     */
    private void getList() {
        // Resetting to 0 makes loadDataSuccess clear the list before adding this page, so a
        // pull-to-refresh replaces rows rather than appending.
        displayStart = 0;
        requestBean.addParams("displayStart", displayStart);
        if (isFollow) {
            presenter.focusList(requestBean, false);
        } else {
            presenter.fansList(requestBean, false);
        }
    }

    /**
     * Stores the new focus code on the first row whose focusedUserId matches the result's, then
     * redraws. A null result is ignored, and a result for a user not in the list changes nothing
     * but the redraw.
     */
    @Override
    public void followResult(SocialFollowResultBean bean) {
        if (bean == null) return;
        for (FollowAndFansBean item : list) {
            if (item.getFocusedUserId().equals(bean.getFocusedUserId())) {
                item.setFocusCode(bean.getFocusCode());
                break;
            }
        }
        followAndFansAdatper.setList(list);
        followAndFansAdatper.notifyDataSetChanged();
    }

    @Override
    public void followError(String msg) {
        ToastUtil.showToast(activity, msg);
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
    public void loadDataSuccess(List<FollowAndFansBean> data) {
        srHomeActivityList.finishLoadMore();
        srHomeActivityList.finishRefresh();
        if (displayStart == 0) {//第一次加载数据
            list.clear();
        }
        if (data != null && !data.isEmpty()) {
            tvNodata.setVisibility(View.GONE);
            list.addAll(data);
            followAndFansAdatper.setList(list);
        } else {
            // An empty page shows the no-data text only when nothing is held at all; an empty
            // later page leaves the rows already shown in place.
            if (list.isEmpty()) {
                tvNodata.setVisibility(View.VISIBLE);
            }
        }
        followAndFansAdatper.notifyDataSetChanged();
    }

    /**
     * Stops both indicators so neither keeps spinning, and leaves the rows already shown
     * untouched.
     */
    @Override
    public void loadDataError(String msg) {
        srHomeActivityList.finishLoadMore();
        srHomeActivityList.finishRefresh();
        ToastUtil.showToast(activity, msg);
    }
}
