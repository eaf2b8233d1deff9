/*
 * Carries one page of CountAreaBean results together with pageNo, pageSize and count, all as text.
 * It has no setters and no constructor, so the fields are filled only by same-package code or
 * reflection and stay null otherwise.
 */
package com.dorvivex.saftjx.bean;

import java.util.List;

public class CountRankBean {
    String pageNo;
    String pageSize;
    String count;
    List<CountAreaBean> list;

    public String getPageNo() {
        return pageNo;
    }

    public String getPageSize() {
        return pageSize;
    }

    public String getCount() {
        return count;
    }

    public List<CountAreaBean> getList() {
        return list;
    }

    @Override
    public String toString() {
        return "CountRankBean{" +
                "pageNo='" + pageNo + '\'' +
                ", pageSize='" + pageSize + '\'' +
                ", count='" + count + '\'' +
                ", list=" + list +
                '}';
    }
}
