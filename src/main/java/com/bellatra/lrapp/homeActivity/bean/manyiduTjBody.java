/*
 * Request body that can only be written: it has setters and no getters, so whatever serializes it
 * reads its contents. Each answered question becomes one QuestionResultsBean in questionResults,
 * and the remaining fields describe the submission as a whole.
 */
package com.bellatra.lrapp.homeActivity.bean;

import java.util.List;

/**
 * 提交满意度的请求体。
 */
public class manyiduTjBody {
    private String appType;
    private String userId;
    /**
     * A single String, not a list, so any selected tags must be joined into one value before
     * setTagList.
     */
    private String tagList;
    private String replyContent;
    /**
     * Primitive int, so it stays 0 until setSurveyContestId is called.
     */
    private int surveyContestId;
    private List<QuestionResultsBean> questionResults;

    public void setAppType(String appType) {
        this.appType = appType;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setTagList(String tagList) {
        this.tagList = tagList;
    }

    public void setReplyContent(String replyContent) {
        this.replyContent = replyContent;
    }

    public void setSurveyContestId(int surveyContestId) {
        this.surveyContestId = surveyContestId;
    }

    public void setQuestionResults(List<QuestionResultsBean> questionResults) {
        this.questionResults = questionResults;
    }

    /**
     * One answer: the question's code plus the chosen option's code and display name, the same
     * pair that manyiduTjDic holds.
     */
    public static class QuestionResultsBean {
        private String questionCode;
        private String resultCode;
        private String resultName;

        public void setQuestionCode(String questionCode) {
            this.questionCode = questionCode;
        }

        public void setResultCode(String resultCode) {
            this.resultCode = resultCode;
        }

        public void setResultName(String resultName) {
            this.resultName = resultName;
        }
    }
}
