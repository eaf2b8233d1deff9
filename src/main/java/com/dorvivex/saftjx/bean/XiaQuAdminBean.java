/*
 * Holds six text fields about one person with getters only and no setters, so values are assigned
 * by code in the same package or by reflection. toString joins all six, writing null for any that
 * are unset.
 */
package com.dorvivex.saftjx.bean;

public class XiaQuAdminBean {
	String vid;//志愿者id
	String vname;//姓名
	String varea;//小区名称
	String vmobile;//电话
	String headportrait;//头像
	String vaddress;//地址

	public String getVid() {
		return vid;
	}

	public String getVname() {
		return vname;
	}

	public String getVarea() {
		return varea;
	}

	public String getVmobile() {
		return vmobile;
	}

	public String getHeadportrait() {
		return headportrait;
	}

	public String getVaddress() {
		return vaddress;
	}

	@Override
	public String toString() {
		return "XiaQuAdminBean{" +
				"vid='" + vid + '\'' +
				", vname='" + vname + '\'' +
				", varea='" + varea + '\'' +
				", vmobile='" + vmobile + '\'' +
				", headportrait='" + headportrait + '\'' +
				", vaddress='" + vaddress + '\'' +
				'}';
	}
}
