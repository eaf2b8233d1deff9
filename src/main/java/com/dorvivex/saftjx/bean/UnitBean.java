/*
 * Holds one unit record as ten String fields exposed through getters, plus a mutable checked flag
 * with its own setter. The string fields can be filled only from this package or by reflection,
 * while checked is the one value that outside code can change.
 */
package com.dorvivex.saftjx.bean;

public class UnitBean {

    String orgId;
    String name;
    String parentId;
    String isleaf;
    String levels;
    String recordState;
    String extend2;
    String orgCode;
    String orgSid;
    String unum;

    /**
     * Starts false on every new instance and is not printed by toString, so it is not part of the
     * record's printed data.
     */
    boolean checked = false;

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public String getUnum() {
        return unum;
    }

    public String getOrgId() {
        return orgId;
    }

    public String getName() {
        return name;
    }

    public String getParentId() {
        return parentId;
    }

    /**
     * isleaf and levels are Strings, so a leaf or depth test must compare or parse text.
     */
    public String getIsleaf() {
        return isleaf;
    }

    public String getLevels() {
        return levels;
    }

    public String getRecordState() {
        return recordState;
    }

    public String getExtend2() {
        return extend2;
    }

    public String getOrgCode() {
        return orgCode;
    }

    public String getOrgSid() {
        return orgSid;
    }

    @Override
    public String toString() {
        // unum and checked are both left out of this output.
        return "UnitBean{" +
                "orgId='" + orgId + '\'' +
                ", name='" + name + '\'' +
                ", parentId='" + parentId + '\'' +
                ", isleaf='" + isleaf + '\'' +
                ", levels='" + levels + '\'' +
                ", recordState='" + recordState + '\'' +
                ", extend2='" + extend2 + '\'' +
                ", orgCode='" + orgCode + '\'' +
                ", orgSid='" + orgSid + '\'' +
                '}';
    }
}
