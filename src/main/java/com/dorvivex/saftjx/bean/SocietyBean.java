/*
 * Exposes five String values through getters only and prints them in toString. There are no
 * setters and no constructor arguments, so the package-private fields can be set only from this
 * package or by reflection.
 */
package com.dorvivex.saftjx.bean;

public class SocietyBean {

    String name;
    String activityNum;
    String excellentNum;
    String multipleRanking;
    String personNum;

    public String getName() {
        return name;
    }

    public String getActivityNum() {
        return activityNum;
    }

    public String getExcellentNum() {
        return excellentNum;
    }

    public String getMultipleRanking() {
        return multipleRanking;
    }

    public String getPersonNum() {
        return personNum;
    }

    @Override
    public String toString() {
        // name is printed last, even though it is the first field declared.
        return "SocietyBean{" +
                "activityNum='" + activityNum + '\'' +
                ", excellentNum='" + excellentNum + '\'' +
                ", multipleRanking='" + multipleRanking + '\'' +
                ", personNum='" + personNum + '\'' +
                ", name='" + name + '\'' +
                '}';
    }
}
