/*
 * Nested reply holder for the questionnaire: code, then obj with the questionnaire id and its
 * questions, each with a title, content and type. Callers reach a question through
 * getObj().getSubjectQuestions(), so both obj and the list must be non-null first. Nothing has
 * setters, so the values come only from whatever fills the fields.
 */
package com.bellatra.lrapp.homeActivity.bean;

import java.util.List;

/**
 * 客服会话的满意度问卷。
 */
public class manyidutContestBean {
    private int code;
    private String msg;
    private ObjBean obj;

    public int getCode() {
        return code;
    }

    public ObjBean getObj() {
        return obj;
    }

    public static class ObjBean {
        private int id;
        private List<SubjectQuestionsBean> subjectQuestions;

        public int getId() {
            return id;
        }

        public List<SubjectQuestionsBean> getSubjectQuestions() {
            return subjectQuestions;
        }

        public static class SubjectQuestionsBean {
            private String queTitle;
            private String queContent;
            private String queType;

            public String getQueTitle() {
                return queTitle;
            }

            public String getQueContent() {
                return queContent;
            }

            /**
             * The type is kept as text, so callers compare it as a String.
             */
            public String getQueType() {
                return queType;
            }
        }
    }
}
