package com.dorvivex.saftjx.bean;

import java.util.List;

/**
 * One page of GridBean; list may be null.
 */
public class GridPageBean {
    private List<GridBean> list;

    public List<GridBean> getList() {
        return list;
    }
}
