/*
 * Holds a comment's data as package-private Strings plus a nested list of CommentReplyBean,
 * exposed mostly through getters. Only mvid and rvid have setters. The other fields and replys can
 * be assigned only by code in the same package or by reflection-based population, and otherwise
 * stay null.
 */
package com.dorvivex.saftjx.bean;

import java.io.Serializable;
import java.util.List;

public class CommentBean implements Serializable{
    String mid,minfo,mreply,muser,mtime,mtype,mstatus,gid,musername,mcommname,logo;

    String orderByClause;
    List<CommentReplyBean> replys;

    public String getMvid() {
        return mvid;
    }

    public void setMvid(String mvid) {
        this.mvid = mvid;
    }

    public String getRvid() {
        return rvid;
    }

    public void setRvid(String rvid) {
        this.rvid = rvid;
    }

    /**
     * Declared after the methods that use them. Unlike every other field they have setters, yet
     * toString leaves both out.
     */
    String mvid,rvid;

    /**
     * Returns the bean's own list, possibly null. There is no setter, and changes made to the
     * returned list alter this bean.
     */
    public List<CommentReplyBean> getReplys() {
        return replys;
    }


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

    public String getOrderByClause() {
        return orderByClause;
    }

    @Override
    public String toString() {
        // Replies print through the list's toString, which nests each CommentReplyBean's own text.
        return "CommentBean{" +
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
                ", orderByClause='" + orderByClause + '\'' +
                ", replys=" + replys +
                '}';
    }
}
