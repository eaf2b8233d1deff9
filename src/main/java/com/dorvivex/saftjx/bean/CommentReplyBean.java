/*
 * Holds one reply's data in the same twelve package-private String fields as CommentBean, without
 * mvid, rvid or a replys list, so a reply cannot hold nested replies. There are only getters, so
 * values arrive through same-package assignment or reflection and are otherwise null.
 */
package com.dorvivex.saftjx.bean;

import java.io.Serializable;

public class CommentReplyBean implements Serializable{
        /**
         * The fields are package-private with no setters, so any class in the package can write
         * them directly without going through a method.
         */
        String mid,minfo,mreply,muser,mtime,mtype,mstatus,gid,musername,mcommname,logo;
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

    public String getOrderByClause() {
        return orderByClause;
    }

    @Override
    public String toString() {
        // Prints all twelve fields in declaration order, quoting each value, so an unset field
        // shows as 'null'.
        return "CommentReplyBean{" +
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
                '}';
    }
}
