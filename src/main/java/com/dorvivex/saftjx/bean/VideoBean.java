package com.dorvivex.saftjx.bean;

/**
 * A video or voice attachment built in code from a report's files: download url, thumbnail url
 * and the file name used for the local copy.
 */
public class VideoBean {
    private String url;
    private String thumbnailUrl;
    private String name;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public void setThumbnailUrl(String thumbnailUrl) {
        this.thumbnailUrl = thumbnailUrl;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
