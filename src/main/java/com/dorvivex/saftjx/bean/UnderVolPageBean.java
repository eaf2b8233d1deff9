/*
 * Wraps one page of UserBean results with paging values kept as Strings. Only count and list have
 * getters, so from outside this package pageNo and pageSize are visible only through toString.
 */
package com.dorvivex.saftjx.bean;

import java.util.List;

public class UnderVolPageBean {

    String pageNo;
    String pageSize;
    String count;
    List<UserBean> list;

    public String getCount() {
        return count;
    }

    public List<UserBean> getList() {
        return list;
    }

    @Override
    public String toString() {
        return "UnderVolPageBean{" +
                "pageNo='" + pageNo + '\'' +
                ", pageSize='" + pageSize + '\'' +
                ", count='" + count + '\'' +
                ", list=" + list +
                '}';
    }
}
