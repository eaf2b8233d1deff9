/*
 * Carries a count and a list of MyUnitBean entries, both of which can be set and read. Neither has
 * a default, so both read as null until set.
 */
package com.dorvivex.saftjx.bean;

import java.util.List;

public class MyUnitPageBean {
    String count;
    List<MyUnitBean> list;

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public List<MyUnitBean> getList() {
        return list;
    }

    public void setList(List<MyUnitBean> list) {
        this.list = list;
    }

    @Override
    public String toString() {
        return "MyUnitPageBean{" +
                "count='" + count + '\'' +
                ", list=" + list +
                '}';
    }
}
