/*
 * Pairs filename with physicsfullfilename; both can be read from outside but are set only by
 * same-package code or reflection, and toString prints both.
 */
package com.dorvivex.saftjx.bean;

public class EventFlowFileBean {
    String filename;
    String physicsfullfilename;

    public String getFilename() {
        return filename;
    }

    public String getPhysicsfullfilename() {
        return physicsfullfilename;
    }

    @Override
    public String toString() {
        return "EventFlowFileBean{" +
                "filename='" + filename + '\'' +
                ", physicsfullfilename='" + physicsfullfilename + '\'' +
                '}';
    }
}
