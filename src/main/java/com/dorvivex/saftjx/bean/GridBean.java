package com.dorvivex.saftjx.bean;

/**
 * A grid operator: real name, telephone and the grid (orgName) they serve.
 */
public class GridBean {
    private String userRealName;
    private String telephone;
    private String orgName;

    public String getUserRealName() {
        return userRealName;
    }

    public String getTelephone() {
        return telephone;
    }

    public String getOrgName() {
        return orgName;
    }
}
