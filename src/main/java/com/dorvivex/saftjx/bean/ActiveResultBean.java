/*
 * Holds one activity record as a plain mutable object. Each setter only stores what it is given
 * and each getter returns it unchanged, with no checks or conversion, so unset fields read as
 * null. Every field except files is a String, so numeric-looking values reach callers as text.
 */
package com.dorvivex.saftjx.bean;

import java.util.List;

public class ActiveResultBean {

	private String createdate;
	/**
	 * setFiles keeps the caller's list reference rather than a copy, so later changes to that list
	 * show through getFiles, and getFiles hands back that same list for in-place edits.
	 */
	private List<FileBean> files;
	private String garea;
	private String ghandle;
	private String gid;
	/**
	 * glat and glon are kept as text; a caller that needs numbers must parse them, and nothing
	 * here checks that they parse.
	 */
	private String glat;
	private String glon;
	private String gplace;
	private String gtitle;
	private String gtype;
	private String guser;
	private String likes;
	/**
	 * likes and likesnum are independent fields, and setting one never updates the other.
	 */
	private String likesnum;
	private String orderByClause;
	private String orgname;
	/**
	 * pageNo and rows are strings like the other fields, so a value such as "2" must be converted
	 * by the caller before any arithmetic.
	 */
	private String pageNo;
	private String rows;
	private String sayinfo;
	private String vlogo;
	private String vname;
	private String vpid;
	private String vpstatus;
	/**
	 * whetherLike is a String, not a boolean, so its meaning rests on the text callers store in it
	 * and compare it against.
	 */
	private String whetherLike;


	public String getCreatedate() {
		return createdate;
	}

	public void setCreatedate(String createdate) {
		this.createdate = createdate;
	}

	public List<FileBean> getFiles() {
		return files;
	}

	public void setFiles(List<FileBean> files) {
		this.files = files;
	}

	public String getGarea() {
		return garea;
	}

	public void setGarea(String garea) {
		this.garea = garea;
	}

	public String getGhandle() {
		return ghandle;
	}

	public void setGhandle(String ghandle) {
		this.ghandle = ghandle;
	}

	public String getGid() {
		return gid;
	}

	public void setGid(String gid) {
		this.gid = gid;
	}

	public String getGlat() {
		return glat;
	}

	public void setGlat(String glat) {
		this.glat = glat;
	}

	public String getGlon() {
		return glon;
	}

	public void setGlon(String glon) {
		this.glon = glon;
	}

	public String getGplace() {
		return gplace;
	}

	public void setGplace(String gplace) {
		this.gplace = gplace;
	}

	public String getGtitle() {
		return gtitle;
	}

	public void setGtitle(String gtitle) {
		this.gtitle = gtitle;
	}

	public String getGtype() {
		return gtype;
	}

	public void setGtype(String gtype) {
		this.gtype = gtype;
	}

	public String getGuser() {
		return guser;
	}

	public void setGuser(String guser) {
		this.guser = guser;
	}

	public String getLikes() {
		return likes;
	}

	public void setLikes(String likes) {
		this.likes = likes;
	}

	public String getLikesnum() {
		return likesnum;
	}

	public void setLikesnum(String likesnum) {
		this.likesnum = likesnum;
	}

	public String getOrderByClause() {
		return orderByClause;
	}

	public void setOrderByClause(String orderByClause) {
		this.orderByClause = orderByClause;
	}

	public String getOrgname() {
		return orgname;
	}

	public void setOrgname(String orgname) {
		this.orgname = orgname;
	}

	public String getPageNo() {
		return pageNo;
	}

	public void setPageNo(String pageNo) {
		this.pageNo = pageNo;
	}

	public String getRows() {
		return rows;
	}

	public void setRows(String rows) {
		this.rows = rows;
	}

	public String getSayinfo() {
		return sayinfo;
	}

	public void setSayinfo(String sayinfo) {
		this.sayinfo = sayinfo;
	}

	public String getVlogo() {
		return vlogo;
	}

	public void setVlogo(String vlogo) {
		this.vlogo = vlogo;
	}

	public String getVname() {
		return vname;
	}

	public void setVname(String vname) {
		this.vname = vname;
	}

	public String getVpid() {
		return vpid;
	}

	public void setVpid(String vpid) {
		this.vpid = vpid;
	}

	public String getVpstatus() {
		return vpstatus;
	}

	public void setVpstatus(String vpstatus) {
		this.vpstatus = vpstatus;
	}

	public String getWhetherLike() {
		return whetherLike;
	}

	public void setWhetherLike(String whetherLike) {
		this.whetherLike = whetherLike;
	}
}
