package com.dorvivex.saftjx.bean;

import java.io.Serializable;

/**
 * One participant of an activity. Serializable because lists of these travel through intents and
 * are held by ActiveDetailBean, VolunteerActiveBean and PersonBean. vhremarks holds the score as
 * text ("-1" means not scored yet) and is the only field edited on the client.
 */
public class VserhourBean implements Serializable {
    private static final long serialVersionUID = 1L;
    private String vid;
    private String vname;
    private String vlogo;
    private String vmobile;
    private String vhremarks;
    private String name;
    private String vnature;
    private String vpolitical;

    public String getVid() {
        return vid;
    }

    public String getVname() {
        return vname;
    }

    public String getVlogo() {
        return vlogo;
    }

    public String getVmobile() {
        return vmobile;
    }

    public String getVhremarks() {
        return vhremarks;
    }

    public void setVhremarks(String vhremarks) {
        this.vhremarks = vhremarks;
    }

    public String getName() {
        return name;
    }

    public String getVnature() {
        return vnature;
    }

    public String getVpolitical() {
        return vpolitical;
    }

    @Override
    public String toString() {
        return "VserhourBean{" +
                "vid='" + vid + '\'' +
                ", vname='" + vname + '\'' +
                ", vlogo='" + vlogo + '\'' +
                ", vmobile='" + vmobile + '\'' +
                ", vhremarks='" + vhremarks + '\'' +
                ", name='" + name + '\'' +
                ", vnature='" + vnature + '\'' +
                ", vpolitical='" + vpolitical + '\'' +
                '}';
    }
}
