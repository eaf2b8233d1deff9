package com.dorvivex.saftjx.bean;

import java.util.List;

/**
 * A guidance file, contribution or study video. crdate is a time in milliseconds as a string;
 * extend1 is the view count shown for videos. files may be null or empty, so check before taking
 * the first entry.
 */
public class GuideFileBean {
    private String tgid;
    private String title;
    private String content;
    private String crdate;
    private String username;
    private String orgname;
    private String extend1;
    private List<FileBean> files;

    public String getTgid() {
        return tgid;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getCrdate() {
        return crdate;
    }

    public String getUsername() {
        return username;
    }

    public String getOrgname() {
        return orgname;
    }

    public String getExtend1() {
        return extend1;
    }

    public List<FileBean> getFiles() {
        return files;
    }
}
