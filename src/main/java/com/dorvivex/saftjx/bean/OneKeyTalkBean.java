/*
 * Holds an int icon, a description text and an int num, all set once in the constructor and read
 * back through getters.
 */
package com.dorvivex.saftjx.bean;

public class OneKeyTalkBean {
    int icon;//图标
    String decs;
    int num;
    public OneKeyTalkBean(int icon,String decs,int num){
        this.icon = icon;
        this.decs = decs;
        this.num =num;
    }

    public int getIcon() {
        return icon;
    }

    public String getDecs() {
        return decs;
    }

    public int getNum() {
        return num;
    }
}
