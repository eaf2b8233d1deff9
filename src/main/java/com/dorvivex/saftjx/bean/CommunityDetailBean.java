/*
 * Holds seventeen package-private String fields for one record, each readable through a getter and
 * none writable through a method. Values can be set only by code in the same package or by
 * reflection-based population, so a freshly constructed instance returns null from every getter.
 * It is Serializable with no declared serialVersionUID, so changing the field list changes the
 * derived version and breaks reading earlier serialized forms.
 */
package com.dorvivex.saftjx.bean;

import java.io.Serializable;

public class CommunityDetailBean implements Serializable{
    /**
     * Every value, including those with Phone or Pic in the name, is a plain String, and nothing
     * here checks its format or emptiness.
     */
    String extend1,extend2,extend3,leaderPhone,leaderPic,orderByClause,orgCode,orgId,orgInfo,orgLeader,orgPic,orgPolice,orgSid,orgname,policePhone,policePic,zzPhone;

    public String getExtend1() {
        return extend1;
    }

    public String getExtend2() {
        return extend2;
    }

    public String getExtend3() {
        return extend3;
    }

    public String getLeaderPhone() {
        return leaderPhone;
    }

    public String getLeaderPic() {
        return leaderPic;
    }

    public String getOrderByClause() {
        return orderByClause;
    }

    public String getOrgCode() {
        return orgCode;
    }

    public String getOrgId() {
        return orgId;
    }

    public String getOrgInfo() {
        return orgInfo;
    }

    public String getOrgLeader() {
        return orgLeader;
    }

    public String getOrgPic() {
        return orgPic;
    }

    public String getOrgPolice() {
        return orgPolice;
    }

    public String getOrgSid() {
        return orgSid;
    }

    public String getOrgname() {
        return orgname;
    }

    public String getPolicePhone() {
        return policePhone;
    }

    public String getPolicePic() {
        return policePic;
    }

    public String getZzPhone() {
        return zzPhone;
    }

    @Override
    public String toString() {
        // Lists all seventeen fields in declaration order, each quoted. A field added to the
        // declaration will not appear in this output until it is added here too.
        return "CommunityDetailBean{" +
                "extend1='" + extend1 + '\'' +
                ", extend2='" + extend2 + '\'' +
                ", extend3='" + extend3 + '\'' +
                ", leaderPhone='" + leaderPhone + '\'' +
                ", leaderPic='" + leaderPic + '\'' +
                ", orderByClause='" + orderByClause + '\'' +
                ", orgCode='" + orgCode + '\'' +
                ", orgId='" + orgId + '\'' +
                ", orgInfo='" + orgInfo + '\'' +
                ", orgLeader='" + orgLeader + '\'' +
                ", orgPic='" + orgPic + '\'' +
                ", orgPolice='" + orgPolice + '\'' +
                ", orgSid='" + orgSid + '\'' +
                ", orgname='" + orgname + '\'' +
                ", policePhone='" + policePhone + '\'' +
                ", policePic='" + policePic + '\'' +
                ", zzPhone='" + zzPhone + '\'' +
                '}';
    }
}
