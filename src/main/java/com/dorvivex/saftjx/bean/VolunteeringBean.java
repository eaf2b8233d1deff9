/*
 * Holds one volunteering post as strings, together with lists of its files, comments and like
 * records, each a list of another bean type. The fields are package-private. Only msgnum, vpname,
 * vpbegin, vpend, vrnum, likes and likesnum have setters, so the other fields can be filled only
 * by code in the same package or by something that writes fields directly, and are then read
 * through the getters. Being Serializable lets the whole object travel through Java serialization,
 * but only if every element in the three lists is serializable too.
 */
package com.dorvivex.saftjx.bean;

import java.io.Serializable;
import java.util.List;

public class VolunteeringBean implements Serializable {

    /**
     * Every scalar field is a String, glat, glon, likesnum and pageNo included, so any arithmetic
     * on them needs the caller to parse the text and to handle null, since no field gets a default
     * here.
     */
    String createdate;
    String garea;
    String ghandle;
    String gid;
    String glat;
    String glon;
    String gplace;
    String gtitle;
    String gtype;
    String guser;

    public String getMsgnum() {
        return msgnum;
    }

    public void setMsgnum(String msgnum) {
        this.msgnum = msgnum;
    }

    String likes;
    String likesnum;
    String orderByClause;
    String orgname;//发布机构名称
    String pageNo;
    String rows;
    String sayinfo;
    String vlogo;//消息发布机构的logo
    String vname;//消息发布机构
    String vpid;
    String vpstatus;
    String whetherLike;
    String vpname;//志愿者活动的名字
    public String getVpname() {
        return vpname;
    }

    public void setVpname(String vpname) {
        this.vpname = vpname;
    }

    String vpbegin;//志愿者活动的开始时间

    public String getVpbegin() {
        return vpbegin;
    }

    public void setVpbegin(String vpbegin) {
        this.vpbegin = vpbegin;
    }

    public String getVpend() {
        return vpend;
    }

    public void setVpend(String vpend) {
        this.vpend = vpend;
    }

    public String getVrnum() {
        return vrnum;
    }

    public void setVrnum(String vrnum) {
        this.vrnum = vrnum;
    }

    /**
     * These three belong with vpname and vpbegin above; together those five are the only scalar
     * fields that toString leaves out.
     */
    String vpend;
    String vrnum;
    String msgnum;

    /**
     * Each getter hands back the list it holds, not a copy, so a caller that changes the returned
     * list changes this bean; each list stays null until something fills it, as none of the three
     * has a setter.
     */
    List<FileBean> files;
    List<CommentBean> messages;
    List<ZanBean> likeList;

    public List<CommentBean> getMessages() {
        return messages;
    }

    public List<ZanBean> getLikeList() {
        return likeList;
    }

    public String getCreatedate() {
        return createdate;
    }

    public String getGarea() {
        return garea;
    }

    public String getGhandle() {
        return ghandle;
    }

    public String getGid() {
        return gid;
    }

    public String getGlat() {
        return glat;
    }

    public String getGlon() {
        return glon;
    }

    public String getGplace() {
        return gplace;
    }

    public String getGtitle() {
        return gtitle;
    }

    public String getGtype() {
        return gtype;
    }

    public String getGuser() {
        return guser;
    }

    public String getLikes() {
        return likes;
    }

    public String getLikesnum() {
        return likesnum;
    }

    public String getOrderByClause() {
        return orderByClause;
    }

    public String getOrgname() {
        return orgname;
    }

    public String getPageNo() {
        return pageNo;
    }

    public String getRows() {
        return rows;
    }

    public String getSayinfo() {
        return sayinfo;
    }

    public String getVlogo() {
        return vlogo;
    }

    public String getVname() {
        return vname;
    }

    public String getVpid() {
        return vpid;
    }

    public String getVpstatus() {
        return vpstatus;
    }

    public String getWhetherLike() {
        return whetherLike;
    }

    public List<FileBean> getFiles() {
        return files;
    }

    public void setLikes(String likes) {
        this.likes = likes;
    }

    public void setLikesnum(String likesnum) {
        this.likesnum = likesnum;
    }

    @Override
    public String toString() {
        // Lists print through their own toString, which calls toString on each element; ZanBean
        // does not override toString, so likeList entries appear as a class name and hash rather
        // than their fields.
        return "VolunteeringBean{" +
                "createdate='" + createdate + '\'' +
                ", garea='" + garea + '\'' +
                ", ghandle='" + ghandle + '\'' +
                ", gid='" + gid + '\'' +
                ", glat='" + glat + '\'' +
                ", glon='" + glon + '\'' +
                ", gplace='" + gplace + '\'' +
                ", gtitle='" + gtitle + '\'' +
                ", gtype='" + gtype + '\'' +
                ", guser='" + guser + '\'' +
                ", likes='" + likes + '\'' +
                ", likesnum='" + likesnum + '\'' +
                ", orderByClause='" + orderByClause + '\'' +
                ", orgname='" + orgname + '\'' +
                ", pageNo='" + pageNo + '\'' +
                ", rows='" + rows + '\'' +
                ", sayinfo='" + sayinfo + '\'' +
                ", vlogo='" + vlogo + '\'' +
                ", vname='" + vname + '\'' +
                ", vpid='" + vpid + '\'' +
                ", vpstatus='" + vpstatus + '\'' +
                ", whetherLike='" + whetherLike + '\'' +
                ", files=" + files +
                ", messages=" + messages +
                ", likeList=" + likeList +
                '}';
    }
}
