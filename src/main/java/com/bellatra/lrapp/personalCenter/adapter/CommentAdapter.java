/*
 * Grouped adapter that shows rating questions as the children of one group, each with a star bar
 * sized to its answer count. Every bind stores the first answer as the default for each unanswered
 * question. It then rebuilds an ordered answer list into a shared MyCommentSubmitCode. A star
 * change replaces that question's answer and rebuilds the list again, so getcommentcod always
 * reflects the latest choices. The answer maps and the submission object are static and are
 * recreated by each constructor, so all instances share the most recently built state.
 */
package com.bellatra.lrapp.personalCenter.adapter;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.capgemini.app.widget.XLHRatingBar;
import com.donkingliang.groupedadapter.adapter.GroupedRecyclerViewAdapter;
import com.donkingliang.groupedadapter.holder.BaseViewHolder;
import com.bellatra.lrapp.R;
import com.bellatra.lrapp.personalCenter.personCodeEntity.MyCommentCode;
import com.bellatra.lrapp.personalCenter.personCodeEntity.MyCommentSubmitCode;
import com.bellatra.lrapp.personalCenter.personCodeEntity.SubjectBean;
import com.bellatra.lrapp.utils.JsonUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CommentAdapter extends GroupedRecyclerViewAdapter {
    private List<SubjectBean.SubjectQuestionsBean> mDataList = new ArrayList<>();
    private List<MyCommentCode.ObjBean.SubjectQuestionsBean> datas = new ArrayList<>();
    private OnRecyclerItemClickListener monItemClickListener;
    /**
     * Answers keyed by question index; clear() empties it, which makes the next bind restore the
     * default answers.
     */
    private static HashMap<Integer, MyCommentSubmitCode.QuestionResultsBean> commentmap;
    private static HashMap<Integer,Boolean> isSelected;
    private  static HashMap<Integer,String> mapid;
    private  static HashMap<Integer,String> mapname;
    private static MyCommentSubmitCode commentcode;
    private boolean mBusy = false;
    private Context context;

    public CommentAdapter(Context context) {
        super(context);
        this.context = context;
        isSelected = new HashMap<Integer, Boolean>();
        mapid = new HashMap<Integer, String>();
        mapname = new HashMap<Integer, String>();
        commentcode = new MyCommentSubmitCode();
        commentmap = new HashMap<>();
    }
    public void setRecyclerItemClickListener(OnRecyclerItemClickListener itemClickListener){
        this.monItemClickListener = itemClickListener;
    }
    private void initDate(){
        for (int i = 0; i < datas.size(); i++) {
            getIsSelected().put(i,false);
        }
    }

    /**
     * No bounds check; the position must be a valid index into the question list.
     */
    public SubjectBean.SubjectQuestionsBean getDataAt(int position) {
        return mDataList.get(position);
    }


    @Override
    public int getGroupCount() {
        // There is always exactly one group, which has no header or footer, and every question is
        // one of its children.
        return 1;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return mDataList == null ? 0 : mDataList.size();
    }

    @Override
    public boolean hasHeader(int groupPosition) {
        return false;
    }

    @Override
    public boolean hasFooter(int groupPosition) {
        return false;
    }

    @Override
    public int getHeaderLayout(int viewType) {
        return 0;
    }

    @Override
    public int getFooterLayout(int viewType) {
        return 0;
    }

    @Override
    public int getChildLayout(int viewType) {
        return R.layout.my_comment_detail_canlist;
    }

    @Override
    public void onBindHeaderViewHolder(BaseViewHolder holder, int groupPosition) {

    }

    @Override
    public void onBindFooterViewHolder(BaseViewHolder holder, int groupPosition) {

    }

    @Override
    public void onBindChildViewHolder(final BaseViewHolder holder, final int groupPosition, final int childPosition) {
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (monItemClickListener != null) {
                    // The listener gets the holder's adapter position rather than childPosition,
                    // together with the full question list.
                    monItemClickListener.onItemClick(holder.getAdapterPosition(), mDataList);
                }
            }
        });
        TextView tv = (TextView) holder.get(R.id.pl_name);
        final XLHRatingBar mrb1 = (XLHRatingBar) holder.get(R.id.star_id);
        holder.setText(R.id.pl_name, mDataList.get(childPosition).getQueTitle());

        // The title is hidden when there is only one question and shown when there are several.
        if (mDataList.size()>1){
            tv.setVisibility(View.VISIBLE);
        }else {
            tv.setVisibility(View.GONE);

        }
        final List<MyCommentSubmitCode.QuestionResultsBean> commentmaplist = new ArrayList<>();

        holder.itemView.findViewById(R.id.star_id).setTag(childPosition);
        // The number of stars equals the number of possible answers for the question.
        mrb1.setCountNum(mDataList.get(childPosition).getQuestionResult().size());

        // 默认选中第一个评分结果
        MyCommentSubmitCode.QuestionResultsBean b1 =new MyCommentSubmitCode.QuestionResultsBean();
        // Every question without a stored answer gets its first answer as the default. Binding
        // keeps an answer that is already stored.
        for (int i1 = 0; i1 < mDataList.size(); i1++) {
            // Answers already stored, defaults or user choices, are not overwritten.
            if (commentmap.containsKey(i1)) {
                continue;
            }
            b1 = new MyCommentSubmitCode.QuestionResultsBean();
            b1.setQuestionCode(mDataList.get(i1).getQueCode());
            // Every question must have at least one answer, otherwise get(0) throws.
            b1.setResultCode(mDataList.get(i1).getQuestionResult().get(0).getResultCode());
            b1.setResultName(mDataList.get(i1).getQuestionResult().get(0).getResultName());
            commentmap.put(i1,b1);
            commentmaplist.clear();
            Log.e("xxx", JsonUtils.parsingEntityToJsonStr(MyCommentSubmitCode.QuestionResultsBean.class,b1));
        }
        // Keys are read as 0 to size-1. Every question has a stored answer, so there are no gaps.
        for (int i = 0; i < commentmap.size(); i++) {
            // The list follows question order, so entry i is the answer to question i.
            commentmaplist.add(commentmap.get(i));
        }
        commentcode.setQuestionResults(commentmaplist);

        mrb1.setOnRatingChangeListener(new XLHRatingBar.OnRatingChangeListener() {
            @Override
            public void onChange(int ratingCount) {
                    // mapid records the question code and mapname records the star count as text,
                    // both keyed by child position.
                    mapid.put(childPosition, mDataList.get(childPosition).getQueCode());
                    mapname.put(childPosition,""+ratingCount);

                MyCommentSubmitCode.QuestionResultsBean b1 =new MyCommentSubmitCode.QuestionResultsBean();
                b1.setQuestionCode(mDataList.get(childPosition).getQueCode());
                // The star count selects the answer one position lower. For example, 3 stars picks
                // the third answer, index 2. A count of 0 would index -1 and throw.
                b1.setResultCode(mDataList.get(childPosition).getQuestionResult().get(ratingCount-1).getResultCode());
                b1.setResultName(mDataList.get(childPosition).getQuestionResult().get(ratingCount-1).getResultName());
                // This replaces the stored default or the earlier choice for this question only.
                commentmap.put(childPosition,b1);
                commentmaplist.clear();
                // This refills the list created for this bind, so the submission is rebuilt from
                // all stored answers.
                for (int i = 0; i < commentmap.size(); i++) {
                    commentmaplist.add(commentmap.get(i));
                }
                commentcode.setQuestionResults(commentmaplist);
                Log.e("xxx", "xxx===="+JsonUtils.parsingEntityToJsonStr(MyCommentSubmitCode.QuestionResultsBean.class,b1));

            }
        });


    }
    public HashMap<Integer,String> getmapid (){
        return mapid;
    }
    public HashMap<Integer,String> getmapname (){
        return mapname;
    }
    /**
     * New questions are appended to any already held. A null list adds nothing, but the adapter is
     * still notified.
     */
    public void setdata(List<SubjectBean.SubjectQuestionsBean> list) {
        if (list != null) {
            mDataList.addAll(list);
        }
        notifyDataChanged();
    }
    /**
     * Questions and stored answers are dropped, but mapid, mapname and isSelected keep their
     * entries.
     */
    public void clear() {

        mDataList.clear();
        commentmap.clear();
        notifyDataChanged();
    }

    @Override
    public void notifyDataChanged() {
        super.notifyDataChanged();
    }
    /**
     * Returns the shared static submission, which the latest bind or star change filled in.
     */
    public MyCommentSubmitCode getcommentcod (){
        return commentcode;
    }
    public static HashMap<Integer,Boolean> getIsSelected() {
        return isSelected;
    }
    public interface OnRecyclerItemClickListener {
        void onItemClick(int position, List<SubjectBean.SubjectQuestionsBean> mDataList);
    }
}
