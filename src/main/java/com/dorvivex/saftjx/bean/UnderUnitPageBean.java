/*
 * Wraps one page of UnderUnitBean results with its paging values. pageNo and pageSize have no
 * getters and appear only in toString, and count is kept as a String.
 */
package com.dorvivex.saftjx.bean;

import java.util.List;

public class UnderUnitPageBean {

    String pageNo;
    String pageSize;
    String count;
    List<UnderUnitBean> list;

    public String getCount() {
        return count;
    }

    public List<UnderUnitBean> getList() {
        return list;
    }

    @Override
    public String toString() {
        return "UnderUnitPageBean{" +
                "pageNo='" + pageNo + '\'' +
                ", pageSize='" + pageSize + '\'' +
                ", count='" + count + '\'' +
                ", list=" + list +
                '}';
    }
}
