package com.dorvivex.saftjx.bean;

import java.util.List;

/**
 * A notice. content is either a link (http..., ...html) or the body text; extend1 is the summary.
 * fileSave "A" or "S" marks a notice to pop up. files may be null.
 */
public class NoticeBean {
    private String fileName;
    private String fileArea;
    private String fileTime;
    private String fileSave;
    private String content;
    private String extend1;
    private List<FileBean> files;

    public String getFileName() {
        return fileName;
    }

    public String getFileArea() {
        return fileArea;
    }

    public String getFileTime() {
        return fileTime;
    }

    public String getFileSave() {
        return fileSave;
    }

    public String getContent() {
        return content;
    }

    public String getExtend1() {
        return extend1;
    }

    public List<FileBean> getFiles() {
        return files;
    }
}
