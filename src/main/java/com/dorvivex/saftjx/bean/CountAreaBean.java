/*
 * Holds one row of area statistics as text fields. Each instance is built with a name and orgId
 * and filled in further through setters or by code in the same package. Nothing here computes or
 * checks a value, so each getter returns whatever was stored, or null if the field was never set,
 * and toString renders the fields for logging.
 */
package com.dorvivex.saftjx.bean;

/**
 * 县市区，综治工作统计排名实体数据
 */

public class CountAreaBean {
    /**
     * name and every other field without a modifier is package-private, so any class in
     * com.dorvivex.saftjx.bean can read or write it directly and bypass the setters.
     */
    String name;
    /**
     * anum, unum and evnum are private, have getters but no setters, and are never assigned in
     * this class. They stay null unless something fills them by reflection, such as field-based
     * deserialization.
     */
    private String anum;
    private String unum;
    private String evnum;
    /**
     * orgId is the only field besides name that the constructor sets, and setOrgId can replace it
     * later.
     */
    String orgId;
    String objId;
    String parentId;
    String isleaf;
    String levels;
    String recordState;
    String description;
    String seqId;
    String extend1;
    String extend2;
    String extend3;
    String orderByClause;
    /**
     * pnum, vnum and score are kept as String, so numeric use needs parsing first. Compared as
     * text, "9" sorts after "10" because the character '9' is greater than '1'.
     */
    String pnum;
    String vnum;
    String score;
    String orgCode;
    String orgSid;
    String parents;

    public String getParents() {
        return parents;
    }

    public void setParents(String parents) {
        this.parents = parents;
    }

    /**
     * This is the only constructor, so the class has no no-argument constructor, and every field
     * other than name and orgId starts null.
     */
    public CountAreaBean(String name,String orgId){
        this.name=name;
        this.orgId=orgId;
    }

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public String getObjId() {
        return objId;
    }

    public void setObjId(String objId) {
        this.objId = objId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getParentId() {
        return parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public String getIsleaf() {
        return isleaf;
    }

    public void setIsleaf(String isleaf) {
        this.isleaf = isleaf;
    }

    public String getLevels() {
        return levels;
    }

    public void setLevels(String levels) {
        this.levels = levels;
    }

    public String getRecordState() {
        return recordState;
    }

    public void setRecordState(String recordState) {
        this.recordState = recordState;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getSeqId() {
        return seqId;
    }

    public void setSeqId(String seqId) {
        this.seqId = seqId;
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

    public String getOrderByClause() {
        return orderByClause;
    }

    public void setOrderByClause(String orderByClause) {
        this.orderByClause = orderByClause;
    }

    public String getPnum() {
        return pnum;
    }

    public void setPnum(String pnum) {
        this.pnum = pnum;
    }

    public String getVnum() {
        return vnum;
    }

    public void setVnum(String vnum) {
        this.vnum = vnum;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getOrgCode() {
        return orgCode;
    }

    public void setOrgCode(String orgCode) {
        this.orgCode = orgCode;
    }

    public String getOrgSid() {
        return orgSid;
    }

    public void setOrgSid(String orgSid) {
        this.orgSid = orgSid;
    }

    public String getAnum() {
        return anum;
    }

    public String getUnum() {
        return unum;
    }

    public String getEvnum() {
        return evnum;
    }

    @Override
    public String toString() {
        // Builds the text by plain concatenation, so a null field prints as the word null. parents
        // comes first, and anum, unum and evnum are not part of the string.
        return "CountAreaBean{" +
                "parents='" + parents + '\'' +
                ", orgId='" + orgId + '\'' +
                ", objId='" + objId + '\'' +
                ", name='" + name + '\'' +
                ", parentId='" + parentId + '\'' +
                ", isleaf='" + isleaf + '\'' +
                ", levels='" + levels + '\'' +
                ", recordState='" + recordState + '\'' +
                ", description='" + description + '\'' +
                ", seqId='" + seqId + '\'' +
                ", extend1='" + extend1 + '\'' +
                ", extend2='" + extend2 + '\'' +
                ", extend3='" + extend3 + '\'' +
                ", orderByClause='" + orderByClause + '\'' +
                ", pnum='" + pnum + '\'' +
                ", vnum='" + vnum + '\'' +
                ", score='" + score + '\'' +
                ", orgCode='" + orgCode + '\'' +
                ", orgSid='" + orgSid + '\'' +
                '}';
    }
}
