/*
 * Lists the current user's activity topics page by page. It sends requests to MyActivityPresenter
 * through getMyActivity, and the answers come back through the MyActivityView callbacks. Rows
 * collect in bbsData: a refresh clears it and asks again from the start, while load-more appends
 * the next page. A like tap or a view-count tap stores the tapped RadioButton or TextView in a
 * field. The matching callback then updates that stored view when the presenter answers, so the
 * numbers change without reloading the list.
 */
package com.capgemini.app.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.capgemini.app.base.BaseActivity;
import com.capgemini.app.bean.ClubListBean;
import com.capgemini.app.bean.TopInfoBean;
import com.capgemini.app.bean.TopicPraiseBean;
import com.capgemini.app.presenter.MyActivityPresenter;
import com.capgemini.app.ui.adatper.BbsListAdapter;
import com.capgemini.app.view.MyActivityView;
import com.bellatra.lrapp.DisplayStartCount;
import com.bellatra.lrapp.R;
import com.bellatra.lrapp.homeActivity.bean.ContextActivityBean;
import com.bellatra.lrapp.utils.AppUtils;
import com.bellatra.lrapp.utils.ToastUtils;
import com.bellatra.lrapp.weight.JRecyclerview;
import com.tortavo.base.bean.BaseBean;
import com.tortavo.base.bean.RequestBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;

/**
 * 我的活动：当前用户的活动话题（ACTIVITY02，状态 TOPIC02）分页列表，可点赞、计浏览量。
 */
public class MyActivityActivity extends BaseActivity implements MyActivityView {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.rcl_home_activity)
    JRecyclerview mRcl_home_activity;
    @BindView(R.id.ll_empty_view)
    LinearLayout mLl_empty_view;
    @BindView(R.id.sr_home_activity_list)
    SmartRefreshLayout srHomeActivityList;

    /**
     * Rows per request, sent as displayLength and also used to work out the load-more offset.
     */
    private int pageSize = 10;
    /**
     * Page counter, where 0 is the first page. Load-more raises it before the offset is built, and
     * refresh puts it back to 0.
     */
    private int currentPage = 0;
    private BbsListAdapter mBbsAdapter;
    /**
     * Every row loaded so far. After each non-empty page the adapter is rebound to this whole
     * list, not only to the new rows.
     */
    private ArrayList<ContextActivityBean> bbsData = new ArrayList<>();
    MyActivityPresenter presenter;
    RequestBean requestBean;
    /**
     * Like button of the row tapped last, set in onItemClick. topicPraiseResult and
     * topicPraiseCancelResult update whichever button it holds when they run.
     */
    RadioButton radioButton;
    /**
     * View-count text of the row tapped last, set in onVideoClick; mainTopicInfoResult writes to
     * it only when it is not null.
     */
    TextView tv_activity_view;

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter is created and registered as a lifecycle observer before the first request
        // uses it.
        presenter = new MyActivityPresenter(this);
        getLifecycle().addObserver(presenter);
        // The first load passes currentPage, which is 0 here, straight in as displayStart.
        getMyActivity(currentPage);
    }

    @Override
    public void initView() {
        title.setText("我的活动");
        mRcl_home_activity.setLayoutManager(new LinearLayoutManager(activity));
        mBbsAdapter = new BbsListAdapter(activity, 0, "");
        mBbsAdapter.setFlag("0");
        mBbsAdapter.setOnItemClickListener(itemClickListener);
        mRcl_home_activity.setAdapter(mBbsAdapter);

        srHomeActivityList.setEnableRefresh(true);
        srHomeActivityList.setRefreshHeader(new ClassicsHeader(activity));
        srHomeActivityList.setEnableLoadMore(true);
        srHomeActivityList.setRefreshFooter(new ClassicsFooter(activity));
        srHomeActivityList.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                currentPage++;
                // Example: on the first load-more, currentPage goes from 0 to 1, so
                // getDisplayStartCount receives (2, 10), and its result is sent as displayStart.
                getMyActivity(DisplayStartCount.getDisplayStartCount(currentPage + 1, pageSize));
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The counter is reset and the list emptied before the request, so the returned
                // first page does not land after the old rows.
                currentPage = 0;
                bbsData.clear();
                getMyActivity(currentPage);
            }
        });
    }

    private void getMyActivity(int displayStart) {
        requestBean = new RequestBean();
        requestBean.addParams("userId", AppUtils.getUserId());
        requestBean.addParams("appType", "APP01");
        requestBean.addParams("displayStart", displayStart);
        requestBean.addParams("displayLength", pageSize);
        requestBean.addParams("topicType", "ACTIVITY02");
        requestBean.addParams("topicStatus", "TOPIC02");
        presenter.searchTopicByStatus(requestBean, true);
    }

    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
    }

    private void setHideRefresh() {
        srHomeActivityList.finishLoadMore();
        srHomeActivityList.finishRefresh();
    }

    /**
     * Both helpers parse the button text as an int, so the text must be a plain integer; "12"
     * gives 13 here and 11 in minusOne, while any other text throws NumberFormatException.
     */
    private int addOne(String stringNum) {
        return Integer.parseInt(stringNum) + 1;
    }

    private int minusOne(String stringNum) {
        return Integer.parseInt(stringNum) - 1;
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
    public void loadDataSuccess(ClubListBean bbsBean) {
        setHideRefresh();
        // A non-empty page hides the empty view and is appended. An empty page while rows already
        // exist, such as past the last page, changes nothing. The empty view shows only when
        // nothing has been loaded at all.
        if (bbsBean != null && bbsBean.getData() != null && bbsBean.getData().size() > 0) {
            mLl_empty_view.setVisibility(View.GONE);
            bbsData.addAll(bbsBean.getData());
            mBbsAdapter.bindData(bbsData);
        } else if (bbsData.size() <= 0) {
            mLl_empty_view.setVisibility(View.VISIBLE);
            mBbsAdapter.bindData(bbsData);
        }
    }

    @Override
    public void loadDataError(String error) {
        setHideRefresh();
        // On error, rows already loaded stay on screen; the empty view appears only when the list
        // is still empty.
        if (bbsData.size() <= 0) {
            mLl_empty_view.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void mainTopicInfoResult(TopInfoBean result) {
        if (tv_activity_view != null) {
            // Joining with "" turns the count into a string, so it is shown as text rather than
            // passed to a setText overload as a number.
            tv_activity_view.setText(result.getViewCount() + "");
        }
    }

    @Override
    public void mainTopicInfoError(String msg) {
    }

    @Override
    public void topicPraiseResult(TopicPraiseBean result) {
        // The change is applied locally: the button is marked liked and its count goes up by one.
        // The score toast appears only when the result reports a positive score.
        radioButton.setSelected(true);
        radioButton.setText(addOne(radioButton.getText().toString()) + "");
        if (result != null && result.getScore() > 0) {
            ToastUtils.custom("点赞成功 +" + result.getScore() + "分");
        }
    }

    @Override
    public void topicPraiseError(String msg) {
        ToastUtils.normal("点赞失败");
    }

    @Override
    public void topicPraiseCancelResult(BaseBean msg) {
        // Reverses the local like: the button is cleared and its count goes down by one.
        radioButton.setSelected(false);
        radioButton.setText(minusOne(radioButton.getText().toString()) + "");
    }

    @Override
    public void topicPraiseCancelbError(String msg) {
    }

    private BbsListAdapter.OnItemClickListener itemClickListener = new BbsListAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(int position, RadioButton ckb, int id) {
            radioButton = ckb;
            // The row is looked up by using id as an index into the adapter's list; position is
            // not used here.
            ContextActivityBean topicListBean = mBbsAdapter.getData().get(id);
            RequestBean bean = new RequestBean();
            bean.addParams("userId", AppUtils.getUserId());
            bean.addParams("appType", "APP01");
            bean.addParams("topicId", topicListBean.getId() + "");
            // The button's selected state tells the two requests apart: selected means already
            // liked, so the like is cancelled; otherwise a new like is created.
            if (ckb.isSelected()) {
                presenter.topicPraiseCancel(bean, false);
            } else {
                presenter.topicPraiseCreate(bean, false);
            }
        }

        @Override
        public void onVideoClick(int id, TextView view, int position) {
            tv_activity_view = view;
            RequestBean bean = new RequestBean();
            bean.addParams("userId", AppUtils.getUserId());
            // The topic id is sent as "id"; the view count in the answer is written into the text
            // view stored above.
            bean.addParams("id", id);
            presenter.mainTopicInfo(bean, false);
        }

        @Override
        public void onSocialFollow(int position, String userId, ImageView iv_follow) {
        }

        @Override
        public void onSocialUnFollow(int position, String userId, ImageView iv_follow) {
        }
    };
}
