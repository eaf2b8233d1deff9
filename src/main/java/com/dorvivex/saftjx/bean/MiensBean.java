package com.dorvivex.saftjx.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A group of activity pictures: gid identifies the group, files are its pictures. Serializable
 * because ActiveDetailBean and VolunteerActiveBean hold lists of these and travel in intents.
 */
public class MiensBean implements Serializable {
    private static final long serialVersionUID = 1L;
    private String gid;
    private List<FileBean> files;

    public String getGid() {
        return gid;
    }

    public List<FileBean> getFiles() {
        return files;
    }

    @Override
    public String toString() {
        return "MiensBean{" +
                "gid='" + gid + '\'' +
                ", files=" + files +
                '}';
    }
}
