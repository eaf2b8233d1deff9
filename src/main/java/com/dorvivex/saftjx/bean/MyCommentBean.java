/*
 * Holds one comment record as thirteen text fields with getters only. There are no setters and
 * only the default constructor, so values come from same-package code or reflection and read as
 * null until set.
 */
package com.dorvivex.saftjx.bean;

public class MyCommentBean {
    String mid;
    String minfo;
    String mreply;
    String muser;
    String mtime;
    /**
     * mtype and mstatus are free text, and this class checks neither against any set of allowed
     * values.
     */
    String mtype;
    String mstatus;
    String gid;
    String musername;
    String mcommname;
    String logo;
    String replys;
    String orderByClause;

    public String getMid() {
        return mid;
    }

    public String getMinfo() {
        return minfo;
    }

    public String getMreply() {
        return mreply;
    }

    public String getMuser() {
        return muser;
    }

    public String getMtime() {
        return mtime;
    }

    public String getMtype() {
        return mtype;
    }

    public String getMstatus() {
        return mstatus;
    }

    public String getGid() {
        return gid;
    }

    public String getMusername() {
        return musername;
    }

    public String getMcommname() {
        return mcommname;
    }

    public String getLogo() {
        return logo;
    }

    public String getReplys() {
        return replys;
    }

    public String getOrderByClause() {
        return orderByClause;
    }

    /**
     * Concatenates all thirteen fields in declaration order, and a null field prints as the word
     * null.
     */
    @Override
    public String toString() {
        return "MyCommentBean{" +
                "mid='" + mid + '\'' +
                ", minfo='" + minfo + '\'' +
                ", mreply='" + mreply + '\'' +
                ", muser='" + muser + '\'' +
                ", mtime='" + mtime + '\'' +
                ", mtype='" + mtype + '\'' +
                ", mstatus='" + mstatus + '\'' +
                ", gid='" + gid + '\'' +
                ", musername='" + musername + '\'' +
                ", mcommname='" + mcommname + '\'' +
                ", logo='" + logo + '\'' +
                ", replys='" + replys + '\'' +
                ", orderByClause='" + orderByClause + '\'' +
                '}';
    }
}
