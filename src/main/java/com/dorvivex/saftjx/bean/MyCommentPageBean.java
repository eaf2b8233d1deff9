/*
 * Carries one page of MyCommentBean entries with pageNo, pageSize and count as text. With no
 * setters, each field is filled only by same-package code or reflection and stays null otherwise.
 */
package com.dorvivex.saftjx.bean;

import java.util.List;

public class MyCommentPageBean {
    String pageNo;
    String pageSize;
    String count;
    List<MyCommentBean> list;

    public String getPageNo() {
        return pageNo;
    }

    public String getPageSize() {
        return pageSize;
    }

    public String getCount() {
        return count;
    }

    public List<MyCommentBean> getList() {
        return list;
    }

    @Override
    public String toString() {
        return "MyCommentPageBean{" +
                "pageNo='" + pageNo + '\'' +
                ", pageSize='" + pageSize + '\'' +
                ", count='" + count + '\'' +
                ", list=" + list +
                '}';
    }
}
