package com.dorvivex.saftjx.bean;

import java.util.List;

/**
 * A questionnaire: qid, name, date and answer state ("1" or "2"). qibList holds its questions and
 * is only filled by the detail request; it may be null.
 */
public class QuestionBean {
    private String qid;
    private String qname;
    private String qdate;
    private String answer;
    private List<SingleQuestionBean> qibList;

    public String getQid() {
        return qid;
    }

    public String getQname() {
        return qname;
    }

    public String getQdate() {
        return qdate;
    }

    public String getAnswer() {
        return answer;
    }

    public List<SingleQuestionBean> getQibList() {
        return qibList;
    }
}
