/*
 * Wraps the same nineteen text fields as IntegralBean and adds volTitle and vponits, a list of
 * IntegralBean entries. There are no setters and only the default constructor, so every field, the
 * list included, is filled by same-package code or reflection and is null until then. Nothing here
 * ties the list entries to the outer fields.
 */
package com.dorvivex.saftjx.bean;

import java.util.List;

public class IntegralInfoBean {
    /**
     * These fields mirror IntegralBean one for one, but the two classes share no code, so a field
     * added to one is not added to the other.
     */
    String pid;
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
    String communityRank;
    String unitRank;
    String associationRank;
    String orgId;
    String unitId;
    String countyId;
    String excellentNum;
    String volTitle;
    /**
     * vponits can be null as well as empty because nothing assigns it a default, so callers
     * walking getVponits() must check for null first.
     */
    List<IntegralBean> vponits;



    public String getVolTitle() {
        return volTitle;
    }

    public List<IntegralBean> getVponits() {
        return vponits;
    }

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
     * The string covers only the nineteen fields shared with IntegralBean, so volTitle and the
     * vponits list never appear in it.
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
