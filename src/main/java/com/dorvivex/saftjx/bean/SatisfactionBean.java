/*
 * Holds one record as sixteen String fields, each with a getter and setter, plus a toString. Every
 * value is text: no method here parses or checks it, and an unset field reads back as null.
 * currentMonth has its accessors placed first and is the one field that toString leaves out, so
 * log output will not show it.
 */
package com.dorvivex.saftjx.bean;

public class SatisfactionBean {

    String createdate;
    String eid;
    String evaluatenum;
    String extend1;
    String extend2;
    String extend3;
    /**
     * monthenddate and monthstartdate are separate strings with no check that one comes before the
     * other, so any ordering rule must be enforced by the caller.
     */
    String monthenddate;
    String monthstartdate;
    String orderByClause;
    String currentMonth;
    String orgid;
    String orgname;
    String satisfaction;
    /**
     * score and satisfaction are both Strings, so arithmetic on them needs parsing by the caller,
     * including handling for null or non-numeric text.
     */
    String score;
    String vhtimes;
    String vid;

    public String getCurrentMonth() {
        return currentMonth;
    }

    public void setCurrentMonth(String currentMonth) {
        this.currentMonth = currentMonth;
    }

    public String getCreatedate() {
        return createdate;
    }

    public void setCreatedate(String createdate) {
        this.createdate = createdate;
    }

    public String getEid() {
        return eid;
    }

    public void setEid(String eid) {
        this.eid = eid;
    }

    public String getEvaluatenum() {
        return evaluatenum;
    }

    public void setEvaluatenum(String evaluatenum) {
        this.evaluatenum = evaluatenum;
    }

    public String getExtend1() {
        return extend1;
    }

    public void setExtend1(String extend1) {
        this.extend1 = extend1;
    }

    public String getExtend2() {
        return extend2;
    }

    public void setExtend2(String extend2) {
        this.extend2 = extend2;
    }

    public String getExtend3() {
        return extend3;
    }

    public void setExtend3(String extend3) {
        this.extend3 = extend3;
    }

    public String getMonthenddate() {
        return monthenddate;
    }

    public void setMonthenddate(String monthenddate) {
        this.monthenddate = monthenddate;
    }

    public String getMonthstartdate() {
        return monthstartdate;
    }

    public void setMonthstartdate(String monthstartdate) {
        this.monthstartdate = monthstartdate;
    }

    public String getOrderByClause() {
        return orderByClause;
    }

    public void setOrderByClause(String orderByClause) {
        this.orderByClause = orderByClause;
    }

    public String getOrgid() {
        return orgid;
    }

    public void setOrgid(String orgid) {
        this.orgid = orgid;
    }

    public String getOrgname() {
        return orgname;
    }

    public void setOrgname(String orgname) {
        this.orgname = orgname;
    }

    public String getSatisfaction() {
        return satisfaction;
    }

    public void setSatisfaction(String satisfaction) {
        this.satisfaction = satisfaction;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getVhtimes() {
        return vhtimes;
    }

    public void setVhtimes(String vhtimes) {
        this.vhtimes = vhtimes;
    }

    public String getVid() {
        return vid;
    }

    public void setVid(String vid) {
        this.vid = vid;
    }

    @Override
    public String toString() {
        // Fields print in declaration order, except that currentMonth is skipped between
        // orderByClause and orgid.
        return "SatisfactionBean{" +
                "createdate='" + createdate + '\'' +
                ", eid='" + eid + '\'' +
                ", evaluatenum='" + evaluatenum + '\'' +
                ", extend1='" + extend1 + '\'' +
                ", extend2='" + extend2 + '\'' +
                ", extend3='" + extend3 + '\'' +
                ", monthenddate='" + monthenddate + '\'' +
                ", monthstartdate='" + monthstartdate + '\'' +
                ", orderByClause='" + orderByClause + '\'' +
                ", orgid='" + orgid + '\'' +
                ", orgname='" + orgname + '\'' +
                ", satisfaction='" + satisfaction + '\'' +
                ", score='" + score + '\'' +
                ", vhtimes='" + vhtimes + '\'' +
                ", vid='" + vid + '\'' +
                '}';
    }
}
