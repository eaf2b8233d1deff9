/*
 * Stores six text fields, each with a getter and setter that assign and return values unchanged
 * without checks. It implements Serializable without a declared serialVersionUID, so the JVM
 * derives one from the class shape, and adding or removing fields can stop older serialized copies
 * from being read.
 */
package com.dorvivex.saftjx.bean;

import java.io.Serializable;

public class VerifyAdminBean implements Serializable {
	String vname;
	String varea;
	String vnophoto;
	String vmobile;
	String vid;
	String vidcard;

	public String getVname() {
		return vname;
	}

	public void setVname(String vname) {
		this.vname = vname;
	}

	public String getVarea() {
		return varea;
	}

	public void setVarea(String varea) {
		this.varea = varea;
	}

	public String getVnophoto() {
		return vnophoto;
	}

	public void setVnophoto(String vnophoto) {
		this.vnophoto = vnophoto;
	}

	public String getVmobile() {
		return vmobile;
	}

	public void setVmobile(String vmobile) {
		this.vmobile = vmobile;
	}

	public String getVid() {
		return vid;
	}

	public void setVid(String vid) {
		this.vid = vid;
	}

	public String getVidcard() {
		return vidcard;
	}

	public void setVidcard(String vidcard) {
		this.vidcard = vidcard;
	}


	/**
	 * Lists all six fields in declaration order, writing null for any that are unset.
	 */
	@Override
	public String toString() {
		return "VerifyAdminBean{" +
				"vname='" + vname + '\'' +
				", varea='" + varea + '\'' +
				", vnophoto='" + vnophoto + '\'' +
				", vmobile='" + vmobile + '\'' +
				", vid='" + vid + '\'' +
				", vidcard='" + vidcard + '\'' +
				'}';
	}
}
