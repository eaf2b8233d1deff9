/*
 * Holds one download's source URL, local target path and state. The accessors only read and write
 * the fields and check nothing, so any field may stay null.
 */
package com.dorvivex.saftjx.httpcore.model;

/** A file download: where from, where to, and its state. */
public class Download {

    public enum State {
        NONE, WAITING, LOADING, PAUSE, ERROR, FINISH
    }

    private String url;
    private String localPath;
    /**
     * A new download starts as NONE until a caller sets another state.
     */
    private State state = State.NONE;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getLocalPath() {
        return localPath;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }

    public State getState() {
        return state;
    }

    public void setState(State state) {
        this.state = state;
    }
}
