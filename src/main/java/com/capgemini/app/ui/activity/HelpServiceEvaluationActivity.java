/*
 * Loads a survey for the id in the "surveySubjectContestId" extra, shows its questions in a
 * CommentAdapter and submits the answers. onCreate builds the shared requestBean and calls
 * generateSubject. loadDataSuccess stores the returned SubjectBean and only then reveals the
 * submit button. A click on that button sends the answers collected by the adapter together with
 * the survey id. A successful submit returns RESULT_OK and closes the page.
 */
package com.capgemini.app.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.capgemini.app.base.BaseActivity;
import com.capgemini.app.presenter.HelpServicePresenter;
import com.capgemini.app.util.ToastUtil;
import com.capgemini.app.view.HelpServiceView;
import com.bellatra.lrapp.R;
import com.bellatra.lrapp.personalCenter.adapter.CommentAdapter;
import com.bellatra.lrapp.personalCenter.personCodeEntity.SubjectBean;
import com.bellatra.lrapp.personalCenter.personCodeEntity.SubmitConBean;
import com.bellatra.lrapp.utils.AppUtils;
import com.tortavo.base.bean.RequestBean;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

/**
 * 服务评价：按 H5 传来的问卷 id 生成评价题目，逐题打星后提交
 */
public class HelpServiceEvaluationActivity extends BaseActivity implements HelpServiceView {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.recycler_view)
    SwipeRecyclerView recyclerView;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;

    HelpServicePresenter presenter;
    CommentAdapter mAdapter;
    /**
     * Request for generateSubject; it is created in onCreate just before the call that fills it.
     */
    RequestBean requestBean;
    /**
     * Read in initView, with 0 as the default when the extra is missing.
     */
    int surveySubjectContestId;
    /**
     * Stays null until a survey with at least one question arrives; submitContest reads its id.
     */
    SubjectBean subjectBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = new HelpServicePresenter(this);
        getLifecycle().addObserver(presenter);
        requestBean = new RequestBean();
        // Sends surveySubjectContestId, which initView assigns, so the real id goes out only if
        // initView has already run.
        generateSubject();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_help_service_evaluation;
    }

    @Override
    public void initView() {
        title.setText("服务评价");
        surveySubjectContestId = getIntent().getIntExtra("surveySubjectContestId", 0);
        // Hidden until questions load, which keeps submitContest from running while subjectBean is
        // still null.
        tvSubmit.setVisibility(View.GONE);
        mAdapter = new CommentAdapter(activity);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setAdapter(mAdapter);
    }

    private void generateSubject() {
        requestBean.addParams("userId", AppUtils.getUserId());
        requestBean.addParams("surveySubjectContestId", surveySubjectContestId);
        requestBean.addParams("appType", "APP01");
        presenter.generateSubject(requestBean, true);
    }

    private void submitContest() {
        RequestBean bean = new RequestBean();
        bean.addParams("userId", AppUtils.getUserId());
        // subjectBean is non-null here because tv_submit only becomes visible after
        // loadDataSuccess sets it.
        bean.addParams("surveyContestId", subjectBean.getId());
        bean.addParams("appType", "APP01");
        // Answers are read from the adapter at click time, so they reflect the stars chosen so
        // far.
        bean.addParams("questionResults", mAdapter.getcommentcod().getQuestionResults());
        presenter.submitContest(bean, true);
    }

    @OnClick({R.id.back, R.id.tv_submit})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.back) {
            finish();
        } else if (id == R.id.tv_submit) {
            submitContest();
        }
    }

    @Override
    public void loadDataSuccess(SubjectBean data) {
        // 没有题目时不能提交
        if (data == null || data.getSubjectQuestions() == null || data.getSubjectQuestions().size() == 0) {
            return;
        }
        subjectBean = data;
        // Cleared first, then given this survey's questions.
        mAdapter.clear();
        mAdapter.setdata(data.getSubjectQuestions());
        tvSubmit.setVisibility(View.VISIBLE);
    }

    @Override
    public void loadDataError(String msg) {
        ToastUtil.showToast(activity, msg);
    }

    @Override
    public void submitContestSuccess(SubmitConBean submitConBean) {
        ToastUtil.showToast(activity, "提交成功");
        // RESULT_OK tells the caller that the evaluation went through.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void submitContestError(String msg) {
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
}
