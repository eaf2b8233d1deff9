/*
 * Carries one like record as plain strings. It includes a gid field, which VolunteeringBean also
 * has, along with user, time, status and display fields such as logo. Every field has a getter,
 * but only mvid has a setter. There is no toString override, so printing a list of these shows
 * only the class name and hash of each element.
 */
package com.dorvivex.saftjx.bean;

import java.io.Serializable;

public class ZanBean implements Serializable {

    /**
     * Stands apart from the fields below but works like them; it is the only one a caller can
     * change through a setter.
     */
    String mvid;

    public String getMvid() {
        return mvid;
    }

    public void setMvid(String mvid) {
        this.mvid = mvid;
    }

    String gid;
    String logo;
    String mcommname;
    String mid;
    String minfo;
    String mreply;
    String mstatus;
    String mtime;
    String mtype;
    String muser;
    String musername;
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
}
