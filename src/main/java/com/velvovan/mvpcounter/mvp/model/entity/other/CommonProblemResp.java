/*
 * Question-and-answer list; isNotNull accepts only a reply whose list is non-null and non-empty.
 */
package com.velvovan.mvpcounter.mvp.model.entity.other;

import java.util.List;

/**
 * 常见问题
 */
public class CommonProblemResp {
    private List<DataBean> data;

    public static boolean isNotNull(CommonProblemResp resp) {
        return resp != null && resp.data != null && !resp.data.isEmpty();
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Plain mutable holder with getters and setters; the answer is returned exactly as stored,
     * with no line-break conversion here.
     */
    public static class DataBean {
        private String problem;
        //回答中字面的\n表示换行
        private String answer;

        public String getProblem() {
            return problem;
        }

        public void setProblem(String problem) {
            this.problem = problem;
        }

        public String getAnswer() {
            return answer;
        }

        public void setAnswer(String answer) {
            this.answer = answer;
        }
    }
}
