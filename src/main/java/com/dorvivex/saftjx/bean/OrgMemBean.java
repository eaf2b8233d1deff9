/*
 * Holds one member record as thirteen text fields. vid, varea, roleId and vpolitical have setters,
 * while the other nine are filled by same-package code or reflection. MyOrgBean keeps these
 * records in its vtibs and list fields.
 */
package com.dorvivex.saftjx.bean;

public class OrgMemBean {

    /**
     * No constructor is declared, so the default no-argument constructor creates instances with
     * every field null.
     */
    String vname;
    String vmobile;
    /**
     * rank, findnum, activitynum and points are strings, so sorting them as text puts "10" before
     * "9". They must be parsed to compare numerically.
     */
    String rank;
    String headportrait;
    String findnum;
    String activitynum;
    String points;
    String vunit;
    String vnature;
    String vpolitical;
    String vid;
    String varea;
    String roleId;

    public String getVid() {
        return vid;
    }

    public void setVid(String vid) {
        this.vid = vid;
    }

    public String getVarea() {
        return varea;
    }

    public void setVarea(String varea) {
        this.varea = varea;
    }

    public String getRoleId() {
        return roleId;
    }

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }

    public String getVpolitical() {
        return vpolitical;
    }

    public void setVpolitical(String vpolitical) {
        this.vpolitical = vpolitical;
    }

    public String getVunit() {
        return vunit;
    }

    public String getVnature() {
        return vnature;
    }

    public String getVname() {
        return vname;
    }

    public String getVmobile() {
        return vmobile;
    }

    public String getRank() {
        return rank;
    }

    public String getHeadportrait() {
        return headportrait;
    }

    public String getFindnum() {
        return findnum;
    }

    public String getActivitynum() {
        return activitynum;
    }

    public String getPoints() {
        return points;
    }

    /**
     * Prints the first ten fields in declaration order and leaves out vid, varea and roleId.
     */
    @Override
    public String toString() {
        return "OrgMemBean{" +
                "vname='" + vname + '\'' +
                ", vmobile='" + vmobile + '\'' +
                ", rank='" + rank + '\'' +
                ", headportrait='" + headportrait + '\'' +
                ", findnum='" + findnum + '\'' +
                ", activitynum='" + activitynum + '\'' +
                ", points='" + points + '\'' +
                ", vunit='" + vunit + '\'' +
                ", vnature='" + vnature + '\'' +
                ", vpolitical='" + vpolitical + '\'' +
                '}';
    }
}
