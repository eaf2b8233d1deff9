/*
 * Holds one person's profile as String fields plus a list of ActiveDetailBean entries, with a
 * getter and setter for each field and a toString that prints them all. Every value is kept as the
 * String it was set with: nothing here parses, validates or defaults it, so an unset field reads
 * back as null. The fields have no access modifier, so code in the same package can read and write
 * them directly without going through the accessors.
 */
package com.dorvivex.saftjx.bean;

import java.util.List;

public class PersonInfoBean {

    /**
     * activitynum, findnum and points are Strings rather than numbers, so a caller that needs
     * arithmetic must parse them and handle null or non-numeric text.
     */
    String activitynum;
    String findnum;
    String headportrait;
    String points;
    String vid;
    String vmobile;
    String vname;
    String vnature;
    String vpolitical;
    String vsex;
    String vspecialty;
    String vunit;
    String vjobyear;
    /**
     * The setter stores the list reference it is given and the getter returns that same reference,
     * so changes made to the returned list show up in this object.
     */
    List<ActiveDetailBean> activitys;

    public String getActivitynum() {
        return activitynum;
    }

    public void setActivitynum(String activitynum) {
        this.activitynum = activitynum;
    }

    public String getFindnum() {
        return findnum;
    }

    public void setFindnum(String findnum) {
        this.findnum = findnum;
    }

    public String getHeadportrait() {
        return headportrait;
    }

    public void setHeadportrait(String headportrait) {
        this.headportrait = headportrait;
    }

    public String getPoints() {
        return points;
    }

    public void setPoints(String points) {
        this.points = points;
    }

    public String getVid() {
        return vid;
    }

    public void setVid(String vid) {
        this.vid = vid;
    }

    public String getVmobile() {
        return vmobile;
    }

    public void setVmobile(String vmobile) {
        this.vmobile = vmobile;
    }

    public String getVname() {
        return vname;
    }

    public void setVname(String vname) {
        this.vname = vname;
    }

    public String getVnature() {
        return vnature;
    }

    public void setVnature(String vnature) {
        this.vnature = vnature;
    }

    public String getVpolitical() {
        return vpolitical;
    }

    public void setVpolitical(String vpolitical) {
        this.vpolitical = vpolitical;
    }

    public String getVsex() {
        return vsex;
    }

    public void setVsex(String vsex) {
        this.vsex = vsex;
    }

    public String getVspecialty() {
        return vspecialty;
    }

    public void setVspecialty(String vspecialty) {
        this.vspecialty = vspecialty;
    }

    public String getVunit() {
        return vunit;
    }

    public void setVunit(String vunit) {
        this.vunit = vunit;
    }

    public List<ActiveDetailBean> getActivitys() {
        return activitys;
    }

    public void setActivitys(List<ActiveDetailBean> activitys) {
        this.activitys = activitys;
    }

    public String getVjobyear() {
        return vjobyear;
    }

    public void setVjobyear(String vjobyear) {
        this.vjobyear = vjobyear;
    }

    @Override
    public String toString() {
        // Concatenation turns any null field into the text null. The list part uses the list's own
        // toString, which prints each ActiveDetailBean through its toString.
        return "PersonInfoBean{" +
                "activitynum='" + activitynum + '\'' +
                ", findnum='" + findnum + '\'' +
                ", headportrait='" + headportrait + '\'' +
                ", points='" + points + '\'' +
                ", vid='" + vid + '\'' +
                ", vmobile='" + vmobile + '\'' +
                ", vname='" + vname + '\'' +
                ", vnature='" + vnature + '\'' +
                ", vpolitical='" + vpolitical + '\'' +
                ", vsex='" + vsex + '\'' +
                ", vspecialty='" + vspecialty + '\'' +
                ", vunit='" + vunit + '\'' +
                ", vjobyear='" + vjobyear + '\'' +
                ", activitys=" + activitys +
                '}';
    }
}
