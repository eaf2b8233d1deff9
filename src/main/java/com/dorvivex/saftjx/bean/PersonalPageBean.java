package com.dorvivex.saftjx.bean;

import java.util.List;

/**
 * One page of PersonalBean (pushed news items); list may be null.
 */
public class PersonalPageBean {
    private List<PersonalBean> list;

    public List<PersonalBean> getList() {
        return list;
    }
}
