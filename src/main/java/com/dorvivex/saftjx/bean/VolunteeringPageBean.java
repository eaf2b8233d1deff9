/*
 * Wraps one page of volunteering posts: pageNo, pageSize and count kept as strings, plus the
 * VolunteeringBean entries of that page in list. Every field has only a getter, so the values must
 * be set by code in the same package or by direct field access before they are read.
 */
package com.dorvivex.saftjx.bean;

import java.io.Serializable;
import java.util.List;

public class VolunteeringPageBean implements Serializable {

    String pageNo;
    String pageSize;
    String count;
    List<VolunteeringBean> list;

    public String getPageNo() {
        return pageNo;
    }

    public String getPageSize() {
        return pageSize;
    }

    public String getCount() {
        return count;
    }

    public List<VolunteeringBean> getList() {
        return list;
    }

    @Override
    public String toString() {
        return "VolunteeringPageBean{" +
                "pageNo='" + pageNo + '\'' +
                ", pageSize='" + pageSize + '\'' +
                ", count='" + count + '\'' +
                ", list=" + list +
                '}';
    }
}
