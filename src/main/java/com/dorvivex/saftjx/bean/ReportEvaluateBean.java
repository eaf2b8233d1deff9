/*
 * Holds five String values exposed through getters only, with a toString that prints all of them.
 * There are no setters and no constructor arguments, so the package-private fields can be filled
 * only by code in this package or by reflection.
 */
package com.dorvivex.saftjx.bean;

public class ReportEvaluateBean {

    String pid;
    String phandle;
    String extend3;
    String extend4;
    String extend5;

    public String getPid() {
        return pid;
    }

    public String getPhandle() {
        return phandle;
    }

    public String getExtend3() {
        return extend3;
    }

    public String getExtend4() {
        return extend4;
    }

    public String getExtend5() {
        return extend5;
    }

    @Override
    public String toString() {
        return "ReportEvaluateBean{" +
                "pid='" + pid + '\'' +
                ", phandle='" + phandle + '\'' +
                ", extend3='" + extend3 + '\'' +
                ", extend4='" + extend4 + '\'' +
                ", extend5='" + extend5 + '\'' +
                '}';
    }
}
