/*
 * Groups a summary of text fields with two lists of OrgMemBean members, vtibs and list, plus
 * count. Only count, list and anum have setters. The other fields are filled by same-package code
 * or reflection and read as null until then.
 */
package com.dorvivex.saftjx.bean;

import java.util.List;

public class MyOrgBean {
    String anum;
    String name;
    String extend1;
    String pnum;
    String gridmanNum;
    String unitNum;
    String count;
    /**
     * vtibs and list hold the same element type but are separate fields. Nothing here copies
     * between them, and either can be null.
     */
    List<OrgMemBean> vtibs;
    List<OrgMemBean> list;

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public List<OrgMemBean> getList() {
        return list;
    }

    public void setList(List<OrgMemBean> list) {
        this.list = list;
    }

    public String getAnum() {
        return anum;
    }

    public void setAnum(String anum) {
        this.anum = anum;
    }

    public String getName() {
        return name;
    }

    public String getExtend1() {
        return extend1;
    }

    public String getPnum() {
        return pnum;
    }

    public String getGridmanNum() {
        return gridmanNum;
    }

    public String getUnitNum() {
        return unitNum;
    }

    public List<OrgMemBean> getVtibs() {
        return vtibs;
    }

    /**
     * The string leaves out anum, count and list, and it prints vtibs through each OrgMemBean's
     * own toString.
     */
    @Override
    public String toString() {
        return "MyOrgBean{" +
                "name='" + name + '\'' +
                ", extend1='" + extend1 + '\'' +
                ", pnum='" + pnum + '\'' +
                ", gridmanNum='" + gridmanNum + '\'' +
                ", unitNum='" + unitNum + '\'' +
                ", vtibs=" + vtibs +
                '}';
    }
}
