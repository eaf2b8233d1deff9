package com.dorvivex.saftjx.bean;

/**
 * A city read from assets/city.json: name, orgId (its code) and simplepinyin, the index letter
 * the list is grouped by.
 */
public class CityBean {
    private String name;
    private String orgId;
    private String simplepinyin;

    public String getName() {
        return name;
    }

    public String getOrgId() {
        return orgId;
    }

    public String getSimplepinyin() {
        return simplepinyin;
    }
}
