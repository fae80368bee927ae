/*
 * Nested Serializable holders for a questionnaire. Only SubjectQuestionsBean carries data: a title
 * and a list of QuestionResultBean items, which declare no fields of their own. The outer class
 * and ObjBean add nothing but nesting.
 */
package com.bellatra.lrapp.personalCenter.personCodeEntity;

import java.io.Serializable;
import java.util.List;

/**
 * 我的评价：问卷及其问题。
 */
public class MyCommentCode implements Serializable {

    public static class ObjBean implements Serializable {

        public static class SubjectQuestionsBean implements Serializable {
            private String queTitle;
            private List<QuestionResultBean> questionResult;

            public String getQueTitle() {
                return queTitle;
            }

            public List<QuestionResultBean> getQuestionResult() {
                return questionResult;
            }

            public static class QuestionResultBean implements Serializable {
            }
        }
    }
}
