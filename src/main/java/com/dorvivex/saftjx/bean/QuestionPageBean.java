package com.dorvivex.saftjx.bean;

import java.util.List;

/**
 * One page of QuestionBean; list may be null.
 */
public class QuestionPageBean {
    private List<QuestionBean> list;

    public List<QuestionBean> getList() {
        return list;
    }
}
