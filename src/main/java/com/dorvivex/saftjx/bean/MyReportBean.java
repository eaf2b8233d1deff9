/*
 * Holds one report as text fields plus a list of FileBean attachments, with getters only and the
 * default constructor, so values come from same-package code or reflection. Because this class and
 * FileBean are both Serializable, a report can be written together with its files as one object
 * graph.
 */
package com.dorvivex.saftjx.bean;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class shape, and adding or
 * removing a field breaks reading of earlier serialized copies.
 */
public class MyReportBean implements Serializable {
    String pid;
    String ptitle;
    String pplace;
    String ptype;
    String createdate;
    String sayinfo;
    String puserid;
    String puser;
    /**
     * plon and plat are text, so map or distance work must parse them first. Double.parseDouble
     * throws on a null or non-numeric value.
     */
    String plon;
    String plat;
    String parea;
    String phandle;
    String pstatus;
    String extend1;
    String extend2;
    String extend3;
    String extend4;
    String headportrait;
    /**
     * files is null when nothing filled it in, so callers must check it before iterating.
     */
    List<FileBean> files;
    String evaluate;
    String open;
    String cirstatus;

    public String getCirstatus() {
        return cirstatus;
    }

    public String getOpen() {
        return open;
    }

    public String getEvaluate() {
        return evaluate;
    }

    public String getPid() {
        return pid;
    }

    public String getPtitle() {
        return ptitle;
    }

    public String getPplace() {
        return pplace;
    }

    public String getPtype() {
        return ptype;
    }

    public String getCreatedate() {
        return createdate;
    }

    public String getSayinfo() {
        return sayinfo;
    }

    public String getPuserid() {
        return puserid;
    }

    public String getPuser() {
        return puser;
    }

    public String getPlon() {
        return plon;
    }

    public String getPlat() {
        return plat;
    }

    public String getParea() {
        return parea;
    }

    public String getPhandle() {
        return phandle;
    }

    public String getPstatus() {
        return pstatus;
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

    public String getExtend4() {
        return extend4;
    }

    public String getHeadportrait() {
        return headportrait;
    }

    public List<FileBean> getFiles() {
        return files;
    }

    /**
     * The string ends at open and leaves out cirstatus. files prints through each FileBean's own
     * toString.
     */
    @Override
    public String toString() {
        return "MyReportBean{" +
                "pid='" + pid + '\'' +
                ", ptitle='" + ptitle + '\'' +
                ", pplace='" + pplace + '\'' +
                ", ptype='" + ptype + '\'' +
                ", createdate='" + createdate + '\'' +
                ", sayinfo='" + sayinfo + '\'' +
                ", puserid='" + puserid + '\'' +
                ", puser='" + puser + '\'' +
                ", plon='" + plon + '\'' +
                ", plat='" + plat + '\'' +
                ", parea='" + parea + '\'' +
                ", phandle='" + phandle + '\'' +
                ", pstatus='" + pstatus + '\'' +
                ", extend1='" + extend1 + '\'' +
                ", extend2='" + extend2 + '\'' +
                ", extend3='" + extend3 + '\'' +
                ", extend4='" + extend4 + '\'' +
                ", headportrait='" + headportrait + '\'' +
                ", files=" + files +
                ", evaluate='" + evaluate + '\'' +
                ", open='" + open + '\'' +
                '}';
    }
}
