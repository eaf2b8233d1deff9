package com.dorvivex.saftjx.bean;

/**
 * A menu entry built in code: an icon resource, a label and a target (an activity class name or a
 * URL, read through getaClass()). desc and type are only set by the five-argument constructor;
 * type "1" means an in-app activity, "2" a web page.
 */
public class MyFunItemBean {
    private final int icon;
    private final String title;
    private final String aClass;
    private final String desc;
    private final String type;

    public MyFunItemBean(int icon, String title, String aClass) {
        this(icon, title, aClass, null, null);
    }

    public MyFunItemBean(int icon, String title, String aClass, String desc, String type) {
        this.icon = icon;
        this.title = title;
        this.aClass = aClass;
        this.desc = desc;
        this.type = type;
    }

    public int getIcon() {
        return icon;
    }

    public String getTitle() {
        return title;
    }

    public String getaClass() {
        return aClass;
    }

    public String getDesc() {
        return desc;
    }

    public String getType() {
        return type;
    }
}
