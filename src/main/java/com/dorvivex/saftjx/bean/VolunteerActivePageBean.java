package com.dorvivex.saftjx.bean;

import java.util.List;

/**
 * One page of activities. count is the server's total as a string; list may be null.
 */
public class VolunteerActivePageBean {
    private String count;
    private List<VolunteerActiveBean> list;

    public String getCount() {
        return count;
    }

    public List<VolunteerActiveBean> getList() {
        return list;
    }

    @Override
    public String toString() {
        return "VolunteerActivePageBean{" +
                "count='" + count + '\'' +
                ", list=" + list +
                '}';
    }
}
