/*
 * Shows a rating dialog for the questions in a SubjectBean and hands the chosen answers to an
 * OnCloseListener as a MyCommentSubmitCode. onCreate inflates the layout, then initView picks the
 * input by question count: more than one question goes to a SwipeRecyclerView backed by
 * CommentAdapter, otherwise a single XLHRatingBar row is shown. initData then sets the header text
 * from the content string. On submit, onClick builds the result from the star bar for one question
 * or takes it from the adapter otherwise, and passes the dialog to the listener without dismissing
 * it here.
 */
package com.bellatra.lrapp.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.capgemini.app.widget.XLHRatingBar;
import com.google.gson.Gson;
import com.bellatra.lrapp.R;
import com.bellatra.lrapp.personalCenter.adapter.CommentAdapter;
import com.bellatra.lrapp.personalCenter.personCodeEntity.MyCommentSubmitCode;
import com.bellatra.lrapp.personalCenter.personCodeEntity.SubjectBean;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class RoadHelpDialog extends Dialog implements View.OnClickListener{

    private Context mContext;
    private String title,content;
    private TextView titleTxt;
    private TextView submitTxt;
    private TextView tvContent;
    private OnCloseListener listener;
    private String positiveName;
    XLHRatingBar oneSbv;
    RelativeLayout rlOne;
    SwipeRecyclerView recyclerView;
    CommentAdapter mAdapter;
    SubjectBean subjectBean;
    /**
     * Only stores the arguments; views are looked up in onCreate, so subjectBean must already hold
     * its question list when the dialog is shown.
     */
    public RoadHelpDialog(Context context, int themeResId, String content, String title,SubjectBean subjectBean,OnCloseListener listener) {
        super(context, themeResId);
        this.mContext = context;
        this.content = content;
        this.listener = listener;
        this.title=title;
        this.subjectBean=subjectBean;

    }

    /**
     * Stores the title and returns this for chaining; the header text itself is chosen in initData
     * from content.
     */
    public RoadHelpDialog setTitle(String title) {
        this.title = title;
        return this;
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_commom_service);
        setCanceledOnTouchOutside(false);
        // initView must run first because initData writes into titleTxt, which initView looks up.
        initView();
        initData();
    }

    private void initData() {
        // The header depends only on whether content equals this exact literal; every other value
        // gets the second header text.
        if(content.equals("在线解决")){
            titleTxt.setText("评价本次服务");
        }else{
            titleTxt.setText("道路救援满意度评价");
        }

    }

    private void initView() {
        titleTxt = (TextView) findViewById(R.id.title);
        submitTxt = (TextView) findViewById(R.id.submit);
        tvContent = (TextView) findViewById(R.id.content);
        oneSbv = (XLHRatingBar) findViewById(R.id.star_id);
        rlOne =  findViewById(R.id.rl_one_item);
        recyclerView =  findViewById(R.id.recycler_view);
        // More than one question uses the list; the else branch covers the single-question case
        // and reads element 0, so the list is expected to hold at least one question.
        if (subjectBean.getSubjectQuestions().size()>1){
            recyclerView.setVisibility(View.VISIBLE);
            rlOne.setVisibility(View.GONE);
            mAdapter =new CommentAdapter(mContext);
            recyclerView =  findViewById(R.id.recycler_view);
            recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            recyclerView.setAdapter(mAdapter);
            mAdapter.setdata(subjectBean.getSubjectQuestions());
            mAdapter.notifyDataSetChanged();
        }else{
            tvContent.setText(subjectBean.getSubjectQuestions().get(0).getQueTitle());
            recyclerView.setVisibility(View.GONE);
            rlOne.setVisibility(View.VISIBLE);
            // The star count is set to the number of answers for the question, so each star maps
            // by position to one answer, which onClick relies on when it converts the selection
            // back to an index.
            oneSbv.setCountNum(subjectBean.getSubjectQuestions().get(0).getQuestionResult().size());
        }
        submitTxt.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Only the submit view has this dialog as its click listener, so other ids are not
        // expected.
        switch (v.getId()){
            case R.id.submit:
                // With no listener the tap does nothing, not even closing the dialog.
                if (listener!=null){
                    MyCommentSubmitCode jsonBean = new MyCommentSubmitCode();
                    // This test mirrors the branch in initView: one question means the star bar
                    // was shown and mAdapter was never created.
                    if(subjectBean.getSubjectQuestions().size()==1){
                        List< MyCommentSubmitCode.QuestionResultsBean> list=new ArrayList<>() ;
                        MyCommentSubmitCode.QuestionResultsBean questionResultsBean=new  MyCommentSubmitCode.QuestionResultsBean();
                        questionResultsBean.setQuestionCode(subjectBean.getSubjectQuestions().get(0).getQueCode());
                        // getCountSelected() is taken as 1-based; with no star chosen, submit is
                        // ignored. Example: 3 stars selected reads answer index 2.
                        if (oneSbv.getCountSelected() < 1) {
                            return;
                        }
                        questionResultsBean.setResultCode(subjectBean.getSubjectQuestions().get(0).getQuestionResult().get(oneSbv.getCountSelected()-1).getResultCode());
                        questionResultsBean.setResultName(subjectBean.getSubjectQuestions().get(0).getQuestionResult().get(oneSbv.getCountSelected()-1).getResultName());
                        list.add(questionResultsBean);
                        jsonBean.setQuestionResults(list);
                    }else{
                        // In the multi-question case the adapter builds the whole submit object
                        // from its own rows.
                        jsonBean=mAdapter.getcommentcod();
                    }
                    Log.i("xxx","jsonBean===="+new Gson().toJson(jsonBean));
                    // Closing the dialog is left to the listener, which receives this dialog as
                    // its first argument.
                    listener.onClick(this, jsonBean);
                }

                break;
        }

    }

    public interface OnCloseListener{
        void onClick(Dialog dialog, MyCommentSubmitCode commentSubmitCode);
    }
}
