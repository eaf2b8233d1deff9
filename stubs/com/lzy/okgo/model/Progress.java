// Stand-in for OkGo (com.lzy.okgo.model.Progress), a library no registry serves: an upload's progress.
package com.lzy.okgo.model;

public class Progress {
    /** The share sent so far, 0 to 1. */
    public float fraction;
    public long currentSize;
    public long totalSize;
}
