/*
 * Serializable list of answers, one QuestionResultsBean per question. The list can be read back
 * through getQuestionResults, but the answer beans have setters only, so their contents are read
 * by whatever serializes them. Being Serializable also lets the whole object be put into an Intent
 * or Bundle.
 */
package com.bellatra.lrapp.personalCenter.personCodeEntity;

import java.io.Serializable;
import java.util.List;

/**
 * 服务评价的答案，每个问题一条。
 */
public class MyCommentSubmitCode implements Serializable {
    private List<QuestionResultsBean> questionResults;

    public List<QuestionResultsBean> getQuestionResults() {
        return questionResults;
    }

    public void setQuestionResults(List<QuestionResultsBean> questionResults) {
        this.questionResults = questionResults;
    }

    /**
     * Holds the same codes as SubjectBean: a question's code plus one option's code and name.
     */
    public static class QuestionResultsBean implements Serializable {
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
