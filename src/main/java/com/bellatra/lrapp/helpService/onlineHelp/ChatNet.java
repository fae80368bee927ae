/*
 * Runs the post-chat satisfaction survey: getSurveySubjectContestId asks the server for the survey
 * tied to a chat, and when questions come back it shows a dialog with three mutually exclusive
 * choices. The choices are mirrored in mManyiduTjDics, whose checked entry is sent on submit
 * together with the first question's type and the survey id. Both requests carry the login token,
 * and a 401 whose error body holds code 402 logs the user out. A skipped or accepted survey ends
 * in onBackPressed, which returns the web page to its help home and closes the chat screen.
 */
package com.bellatra.lrapp.helpService.onlineHelp;

import android.app.Dialog;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.capgemini.app.ui.activity.WebViewShowActivity;
import com.google.gson.Gson;
import com.bellatra.lrapp.JLRApplication;
import com.bellatra.lrapp.R;
import com.bellatra.lrapp.homeActivity.bean.manyiduTjBean;
import com.bellatra.lrapp.homeActivity.bean.manyiduTjBody;
import com.bellatra.lrapp.homeActivity.bean.manyiduTjDic;
import com.bellatra.lrapp.homeActivity.bean.manyidutContestBean;
import com.bellatra.lrapp.homeActivity.bean.manyidutContestBody;
import com.bellatra.lrapp.personalCenter.RequestInterface;
import com.bellatra.lrapp.utils.AppUtils;
import com.bellatra.lrapp.utils.LogUtils;
import com.bellatra.lrapp.utils.ToastUtils;
import com.tortavo.base.bean.ResponseData;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * @description:满意度评价相关接口处理
 */

public class ChatNet {
    private ChatActivity mChatActivity;
    private WebViewShowActivity mWebViewShowActivity;
    /**
     * Answer options in display order: very satisfied, satisfied, not satisfied. Index 0 starts
     * checked, and each check listener sets one flag and clears the other two, so exactly one
     * entry is checked at any time.
     */
    ArrayList<manyiduTjDic> mManyiduTjDics=new ArrayList<>();

    /**
     * Questions of the last fetched survey; the dialog and the submit body read only index 0.
     */
    List<manyidutContestBean.ObjBean.SubjectQuestionsBean> mQuestionsBeans=new ArrayList<>();
    public ChatNet(ChatActivity chatActivity, WebViewShowActivity mWebViewShowActivity) {
        if (!AppUtils.isNewLogin())
            onBackPressed();
        this.mChatActivity=chatActivity;
        this.mWebViewShowActivity=mWebViewShowActivity;
        mManyiduTjDics.add(new manyiduTjDic("A001","非常满意",true));
        mManyiduTjDics.add(new manyiduTjDic("A002","满意",false));
        mManyiduTjDics.add(new manyiduTjDic("A003","不满意",false));
    }


    public void getSurveySubjectContestId(String chatId) {
        try {
            // Without a current login nothing is requested and no dialog appears.
            if (!AppUtils.isNewLogin())
                return;
            // A new Retrofit client is built per call against Config.serverUrl(), with Gson
            // converting the JSON bodies.
            RequestInterface requestInterface=new Retrofit.Builder().addConverterFactory(GsonConverterFactory.create()).baseUrl(com.bellatra.lrapp.Config.serverUrl()).build().create(RequestInterface.class);
            manyidutContestBody mBody=new manyidutContestBody(AppUtils.getUserId(),chatId);

            // The body pairs the current user id with the chat id; the token goes along as a
            // separate argument.
            Call<manyidutContestBean> call_=requestInterface.getContestByChatId(AppUtils.getLoginToken(),mBody);
            call_.enqueue(new Callback<manyidutContestBean>() {
                @Override
                public void onResponse(Call<manyidutContestBean> call, Response<manyidutContestBean> response) {
                    try {
                        // An HTTP 401 is acted on only when its JSON error body carries code 402;
                        // other 401s fall through, where the null body shows the network error
                        // toast.
                        if (response.code() == 401) {
                            String error=response.errorBody().string();
                            Gson gson=new Gson();
                            ResponseData myError=gson.fromJson(error, ResponseData.class);
                            if (myError.getCode() == 402) {
                                JLRApplication.getInstance().loginOut(myError.getMsg());
                                return;
                            }
                        }
                        manyidutContestBean mContestBean=response.body();
                        if (response.body() == null || "".equals(response.body())) {
                            ToastUtils.showShort(mChatActivity, R.string.net_error);
                        } else {
                            // Code 0 skips the survey and closes the screen at once; any other
                            // code needs a non-null obj with a question list before the dialog
                            // opens.
                            if (mContestBean.getCode() == 0) {
                                onBackPressed();

                            } else if (mContestBean.getObj() != null && !"".equals(mContestBean.getObj())) {
                                if (mContestBean.getObj().getSubjectQuestions() != null && !"".equals(mContestBean.getObj().getSubjectQuestions())) {
                                    // Stored before the dialog is built, because showManyiduDialog
                                    // reads the questions from this field rather than from its
                                    // argument.
                                    mQuestionsBeans = mContestBean.getObj().getSubjectQuestions();
                                    showManyiduDialog(mContestBean);
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<manyidutContestBean> call, Throwable t) {
                    // A network failure is only logged; no dialog or toast follows.
                    Log.e("xxx","response=="+t.toString());
                }
            });
        } catch (Exception e) {
        }
    }


    private void showManyiduDialog(manyidutContestBean mContestBean) {
        Dialog dialog=new Dialog(mChatActivity);
        View v=View.inflate(mChatActivity, R.layout.dialog_online_400_manyidu, null);
        TextView title=v.findViewById(R.id.tile_survey);
        TextView tv_dir_400=v.findViewById(R.id.tv_dir_400);
        TextView tv_submit_400=v.findViewById(R.id.tv_submit_400);
        TextView tv_very_good_400=v.findViewById(R.id.tv_very_good_400);
        TextView good_400=v.findViewById(R.id.tv_good_400);
        TextView low_400=v.findViewById(R.id.tv_low_400);
        // Title and description come from the first question only; an empty list throws here, and
        // the exception reaches the catch in onResponse.
        title.setText(mQuestionsBeans.get(0).getQueTitle());
        tv_dir_400.setText(mQuestionsBeans.get(0).getQueContent());
        CheckBox very_good=v.findViewById(R.id.very_good_400);
        CheckBox good=v.findViewById(R.id.good_400);
        CheckBox low=v.findViewById(R.id.low_400);
        very_good.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Only a check acts: it marks this option in mManyiduTjDics and clears the other
                // two boxes, and the isChecked guard keeps those setChecked(false) calls from
                // re-entering the other listeners' logic. Unchecking a box by tapping it changes
                // nothing, so the last checked option stays the one submitted.
                if (isChecked) {
                    try {
                        mManyiduTjDics.get(0).setCheck(true);
                        mManyiduTjDics.get(1).setCheck(false);
                        mManyiduTjDics.get(2).setCheck(false);
                        good.setChecked(false);
                        low.setChecked(false);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            }
        });
        good.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    try {
                        mManyiduTjDics.get(1).setCheck(true);
                        mManyiduTjDics.get(0).setCheck(false);
                        mManyiduTjDics.get(2).setCheck(false);
                        very_good.setChecked(false);
                        low.setChecked(false);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
        low.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    try {
                        mManyiduTjDics.get(2).setCheck(true);
                        mManyiduTjDics.get(0).setCheck(false);
                        mManyiduTjDics.get(1).setCheck(false);
                        good.setChecked(false);
                        very_good.setChecked(false);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
        tv_submit_400.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Builds one request per checked option, which with the exclusivity above
                    // means one request per tap. For example, choosing the second box sends result
                    // code A002 with its label, the first question's type as the question code,
                    // and the survey id from the fetched contest.
                    for (int i=0; i < mManyiduTjDics.size(); i++) {
                        if (mManyiduTjDics.get(i).isCheck()) {
                            manyiduTjBody mManyiduTjBody=new manyiduTjBody();
                            mManyiduTjBody.setAppType("APP01");
                            mManyiduTjBody.setUserId(AppUtils.getUserId());
                            mManyiduTjBody.setTagList("");
                            mManyiduTjBody.setReplyContent("");
                            mManyiduTjBody.setSurveyContestId(mContestBean.getObj().getId());
                            List<manyiduTjBody.QuestionResultsBean> question=new ArrayList<>();
                            manyiduTjBody.QuestionResultsBean mQuestionResultsBean=new manyiduTjBody.QuestionResultsBean();
                            mQuestionResultsBean.setQuestionCode(mQuestionsBeans.get(0).getQueType());
                            mQuestionResultsBean.setResultCode(mManyiduTjDics.get(i).getResultCode());
                            mQuestionResultsBean.setResultName(mManyiduTjDics.get(i).getResultName());
                            question.add(mQuestionResultsBean);
                            mManyiduTjBody.setQuestionResults(question);
                            submitSatisfaction_(dialog, mManyiduTjBody);
                        }
                    }
                } catch (Exception e) {
                    LogUtils.error("shunji", " tv_submit_400.setOnClickLi" + e.getMessage());
                }
            }
        });


        dialog.setContentView(v);
        dialog.show();
    }

    private void submitSatisfaction_(Dialog dialog, manyiduTjBody mManyiduTjBody) {
        if (!AppUtils.isNewLogin())
            return;
        Call<manyiduTjBean> call_=new Retrofit
                .Builder()
                .addConverterFactory(GsonConverterFactory.create())
                .baseUrl(com.bellatra.lrapp.Config.serverUrl()).build()
                .create(RequestInterface.class).getCommentSubmit_400(AppUtils.getLoginToken(), mManyiduTjBody);
        // The progress dialog is shown before the request is queued and is dismissed in both
        // callbacks.
        mChatActivity.mProgressDialog.show();
        call_.enqueue(new Callback<manyiduTjBean>() {
            @Override
            public void onResponse(Call<manyiduTjBean> call, Response<manyiduTjBean> response) {
                // All result handling runs only when the activity's progress dialog is non-null.
                if (mChatActivity.mProgressDialog != null) {
                    mChatActivity.mProgressDialog.dismiss();
                    try {
                        manyiduTjBean mManyiduTjBean=response.body();
                        if (response.code() == 401) {
                            String error=response.errorBody().string();
                            Gson gson=new Gson();
                            ResponseData myError=gson.fromJson(error, ResponseData.class);
                            if (myError.getCode() == 402) {
                                JLRApplication.getInstance().loginOut(myError.getMsg());
                                return;
                            }

                        }
                        if (response.body() == null || "".equals(response.body())) {
                        } else {
                            // Code 1 means the rating was stored, so the dialog closes and the
                            // screen is left; any other code shows the failure toast and keeps the
                            // dialog open for another try.
                            if (mManyiduTjBean.getCode() == 1) {
                                ToastUtils.showShort(mChatActivity, "感谢您的评价");
                                dialog.dismiss();
                                onBackPressed();
                            } else {
                                ToastUtils.showShort(mChatActivity, "评价失败");
                            }

                        }

                    } catch (Exception e) {

                    }
                }
            }

            @Override
            public void onFailure(Call<manyiduTjBean> call, Throwable t) {
                // A transport failure closes the survey dialog but leaves the chat screen open.
                if (mChatActivity.mProgressDialog != null)
                    mChatActivity.mProgressDialog.dismiss();
                dialog.dismiss();

            }
        });
    }

    /**
     * Either activity reference may be null; each present one is handled, with the web page
     * reloading its help home and the chat activity finishing.
     */
    private void onBackPressed() {
        if (mWebViewShowActivity != null)
            mWebViewShowActivity.load400home();
        if (mChatActivity != null)
            mChatActivity.finish();

    }


}
