/*
 * Describes one file record as thirteen text fields with getters only. There are no setters, and
 * the default no-argument constructor leaves every field null until same-package code or
 * reflection writes it. Implementing Serializable lets a MyReportBean, which holds a
 * List<FileBean>, be serialized, since every object reached during serialization must be
 * serializable.
 */
package com.dorvivex.saftjx.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class shape, and adding or
 * removing a field makes older serialized copies unreadable.
 */
public class FileBean implements Serializable {
    String fid;
    String fname;
    String fpath;
    String absolutepath;
    /**
     * fsize and ftime are text, so any size or time arithmetic needs parsing first, and a null or
     * malformed value fails at that parse.
     */
    String fsize;
    String ftype;
    String ftime;
    String userid;
    String extend1;
    String extend2;
    String extend3;
    String gid;
    String orderByClause;

    public String getFid() {
        return fid;
    }

    public String getFname() {
        return fname;
    }

    public String getFpath() {
        return fpath;
    }

    public String getAbsolutepath() {
        return absolutepath;
    }

    public String getFsize() {
        return fsize;
    }

    public String getFtype() {
        return ftype;
    }

    public String getFtime() {
        return ftime;
    }

    public String getUserid() {
        return userid;
    }

    public String getExtend1() {
        return extend1;
    }

    public String getExtend2() {
        return extend2;
    }

    public String getExtend3() {
        return extend3;
    }

    public String getGid() {
        return gid;
    }

    public String getOrderByClause() {
        return orderByClause;
    }

    @Override
    public String toString() {
        return "FileBean{" +
                "fid='" + fid + '\'' +
                ", fname='" + fname + '\'' +
                ", fpath='" + fpath + '\'' +
                ", absolutepath='" + absolutepath + '\'' +
                ", fsize='" + fsize + '\'' +
                ", ftype='" + ftype + '\'' +
                ", ftime='" + ftime + '\'' +
                ", userid='" + userid + '\'' +
                ", extend1='" + extend1 + '\'' +
                ", extend2='" + extend2 + '\'' +
                ", extend3='" + extend3 + '\'' +
                ", gid='" + gid + '\'' +
                ", orderByClause='" + orderByClause + '\'' +
                '}';
    }
}
