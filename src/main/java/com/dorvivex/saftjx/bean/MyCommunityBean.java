package com.dorvivex.saftjx.bean;

/**
 * The community found for a location, with the ids and names of its city, county and street.
 */
public class MyCommunityBean {
    private String cityId;
    private String cityName;
    private String countryId;
    private String countryName;
    private String streetId;
    private String streetName;
    private String orgId;
    private String orgName;

    public String getCityId() {
        return cityId;
    }

    public String getCityName() {
        return cityName;
    }

    public String getCountryId() {
        return countryId;
    }

    public String getCountryName() {
        return countryName;
    }

    public String getStreetId() {
        return streetId;
    }

    public String getStreetName() {
        return streetName;
    }

    public String getOrgId() {
        return orgId;
    }

    public String getOrgName() {
        return orgName;
    }
}
