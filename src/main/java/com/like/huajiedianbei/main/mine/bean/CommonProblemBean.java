/*
 * Mirrors the FAQ reply: data holds list, and each of its rows carries a Question and an Answer.
 * Gson fills fields by name, so Question and Answer keep the capitalised spelling of the keys.
 */
package com.like.huajiedianbei.main.mine.bean;

import java.util.List;

/**
 * Reply to the FAQ request: the questions with their answers.
 */
public class CommonProblemBean {

    private int ret;
    private String msg;
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {

            private String Question;
            private String Answer;

            public String getQuestion() {
                return Question;
            }

            public String getAnswer() {
                return Answer;
            }
        }
    }
}
