/*
 * Holds one record as nineteen text fields exposed through getters only, with no setters and only
 * the default constructor. Values come from same-package code or reflection, and any field left
 * unset reads as null. IntegralInfoBean repeats the same nineteen fields and adds volTitle plus a
 * list of these records.
 */
package com.dorvivex.saftjx.bean;

public class IntegralBean {
    String pid;
    /**
     * createdate is plain text with no format enforced here, so comparing dates needs parsing with
     * whatever pattern the stored values use.
     */
    String createdate;
    String vhtimes;
    String vid;
    String vhremarks;
    String extend1;
    String extend2;
    String extend3;
    String orderByClause;
    String headportrait;
    String reportnum;
    String partakenum;
    /**
     * The three rank fields are strings, so ordering by them as text puts "12" before "3". They
     * must be parsed to compare numerically.
     */
    String communityRank;
    String unitRank;
    String associationRank;
    String orgId;
    String unitId;
    String countyId;
    String excellentNum;

    public String getPid() {
        return pid;
    }

    public String getCreatedate() {
        return createdate;
    }

    public String getVhtimes() {
        return vhtimes;
    }

    public String getVid() {
        return vid;
    }

    public String getVhremarks() {
        return vhremarks;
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

    public String getOrderByClause() {
        return orderByClause;
    }

    public String getHeadportrait() {
        return headportrait;
    }

    public String getReportnum() {
        return reportnum;
    }

    public String getPartakenum() {
        return partakenum;
    }

    public String getCommunityRank() {
        return communityRank;
    }

    public String getUnitRank() {
        return unitRank;
    }

    public String getAssociationRank() {
        return associationRank;
    }

    public String getOrgId() {
        return orgId;
    }

    public String getUnitId() {
        return unitId;
    }

    public String getCountyId() {
        return countyId;
    }

    public String getExcellentNum() {
        return excellentNum;
    }

    /**
     * Prints all nineteen fields in declaration order by concatenation, so unset ones appear as
     * null.
     */
    @Override
    public String toString() {
        return "IntegralBean{" +
                "pid='" + pid + '\'' +
                ", createdate='" + createdate + '\'' +
                ", vhtimes='" + vhtimes + '\'' +
                ", vid='" + vid + '\'' +
                ", vhremarks='" + vhremarks + '\'' +
                ", extend1='" + extend1 + '\'' +
                ", extend2='" + extend2 + '\'' +
                ", extend3='" + extend3 + '\'' +
                ", orderByClause='" + orderByClause + '\'' +
                ", headportrait='" + headportrait + '\'' +
                ", reportnum='" + reportnum + '\'' +
                ", partakenum='" + partakenum + '\'' +
                ", communityRank='" + communityRank + '\'' +
                ", unitRank='" + unitRank + '\'' +
                ", associationRank='" + associationRank + '\'' +
                ", orgId='" + orgId + '\'' +
                ", unitId='" + unitId + '\'' +
                ", countyId='" + countyId + '\'' +
                ", excellentNum='" + excellentNum + '\'' +
                '}';
    }
}
