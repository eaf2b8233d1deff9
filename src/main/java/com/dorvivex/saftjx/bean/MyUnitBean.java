package com.dorvivex.saftjx.bean;

/**
 * A unit the user manages: its name, member count (pnum, as text) and orgId.
 */
public class MyUnitBean {
    private String orgId;
    private String name;
    private String pnum;

    public String getOrgId() {
        return orgId;
    }

    public String getName() {
        return name;
    }

    public String getPnum() {
        return pnum;
    }
}
