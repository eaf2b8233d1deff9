package com.dorvivex.saftjx.bean;

import java.util.List;

/**
 * One page of an activity's participants. count is the server's total as a string; list may be
 * null.
 */
public class PartInPerson {
    private String count;
    private List<VserhourBean> list;

    public String getCount() {
        return count;
    }

    public List<VserhourBean> getList() {
        return list;
    }
}
