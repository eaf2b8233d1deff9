package com.dorvivex.saftjx.bean;

/**
 * A unit under the user's area: name, orgId and volunteer count (vnum, as text). checked is
 * client-side selection state (Kotlin: isChecked).
 */
public class UnderUnitBean {
    private String orgId;
    private String name;
    private String vnum;
    private boolean checked;

    public String getOrgId() {
        return orgId;
    }

    public String getName() {
        return name;
    }

    public String getVnum() {
        return vnum;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
