package com.dorvivex.saftjx.bean;

import java.util.List;

/**
 * One page of GuideFileBean; list may be null.
 */
public class GuideFilePageBean {
    private List<GuideFileBean> list;

    public List<GuideFileBean> getList() {
        return list;
    }
}
