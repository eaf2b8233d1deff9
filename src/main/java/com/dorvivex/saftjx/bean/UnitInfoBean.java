package com.dorvivex.saftjx.bean;

import java.util.List;

/**
 * A unit's own figures: extend1 is the people count, extend2 the count under it (both text), and
 * units the names of its sub-units; units may be null.
 */
public class UnitInfoBean {
    private String extend1;
    private String extend2;
    private List<String> units;

    public String getExtend1() {
        return extend1;
    }

    public String getExtend2() {
        return extend2;
    }

    public List<String> getUnits() {
        return units;
    }
}
