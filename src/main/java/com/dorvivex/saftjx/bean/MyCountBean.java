/*
 * Holds eight private text values that only its two constructors write and that are read back
 * through getters. No method here changes a value after construction.
 */
package com.dorvivex.saftjx.bean;

public class MyCountBean {
    private String area;
    private String ryzcs;
    private String hdzzs;
    private String rjjf;
    private String anum;
    private String unum;
    private String evnum;
    private String account;

    /**
     * This seven-argument form leaves account null.
     */
    public MyCountBean(String area,String ryzcs,String hdzzs,String rjjf, String anum, String unum,String evnum){
        this.area = area;
        this.ryzcs = ryzcs;
        this.hdzzs = hdzzs;
        this.rjjf = rjjf;
        this.anum = anum;
        this.unum = unum;
        this.evnum = evnum;
    }

    /**
     * Every argument is a positional String, so passing two in the wrong order compiles and
     * silently stores them in the wrong fields. This form also sets account.
     */
    public MyCountBean(String area,String ryzcs,String hdzzs,String rjjf, String anum, String unum,String evnum,String account){
        this.area = area;
        this.ryzcs = ryzcs;
        this.hdzzs = hdzzs;
        this.rjjf = rjjf;
        this.anum = anum;
        this.unum = unum;
        this.evnum = evnum;
        this.account = account;
    }

    public String getArea() {
        return area;
    }

    public String getRyzcs() {
        return ryzcs;
    }

    public String getHdzzs() {
        return hdzzs;
    }

    public String getRjjf() {
        return rjjf;
    }

    public String getAnum() {
        return anum;
    }

    public String getUnum() {
        return unum;
    }

    public String getEvnum() {
        return evnum;
    }

}
