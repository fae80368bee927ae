/*
 * Questionnaire holder that can only be read: the id, then questions, each with a code, a title
 * and its list of options, each option having a code and a name. There are no setters, so the
 * contents come only from whatever fills the fields. Any list the source lacked stays null, so
 * callers must check it before iterating.
 */
package com.bellatra.lrapp.personalCenter.personCodeEntity;

import java.io.Serializable;
import java.util.List;

/**
 * 服务评价问卷：问卷 id 和问题，每个问题的答案按星级排列。
 */
public class SubjectBean implements Serializable {
    private int id;
    private List<SubjectQuestionsBean> subjectQuestions;

    public int getId() {
        return id;
    }

    public List<SubjectQuestionsBean> getSubjectQuestions() {
        return subjectQuestions;
    }

    public static class SubjectQuestionsBean implements Serializable {
        private String queCode;
        private String queTitle;
        private List<QuestionResultBean> questionResult;

        /**
         * The question's code; an answer refers back to its question by this value.
         */
        public String getQueCode() {
            return queCode;
        }

        public String getQueTitle() {
            return queTitle;
        }

        public List<QuestionResultBean> getQuestionResult() {
            return questionResult;
        }

        public static class QuestionResultBean implements Serializable {
            private String resultCode;
            private String resultName;

            public String getResultCode() {
                return resultCode;
            }

            public String getResultName() {
                return resultName;
            }
        }
    }
}
