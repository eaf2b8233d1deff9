/*
 * Wraps one list of VserhourBean items. The setter keeps the given list reference and the getter
 * returns that same reference.
 */
package com.dorvivex.saftjx.bean;

import java.io.Serializable;
import java.util.List;

public class PersonBean implements Serializable{
    private List<VserhourBean> list;

    public List<VserhourBean> getList() {
        return list;
    }

    public void setList(List<VserhourBean> list) {
        this.list = list;
    }
}
