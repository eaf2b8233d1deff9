package com.dorvivex.saftjx.bean;

import java.util.List;

/**
 * One page of NoticeBean; list may be null.
 */
public class NoticePageBean {
    private List<NoticeBean> list;

    public List<NoticeBean> getList() {
        return list;
    }
}
