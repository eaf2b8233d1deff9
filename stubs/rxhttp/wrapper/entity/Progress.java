// Stand-in for RxHttp 2.x (rxhttp.wrapper.entity.Progress), a library no registry serves:
// one progress report of an upload or a download.
package rxhttp.wrapper.entity;

public class Progress {
    private final int progress;      // percent 0..100, or -1 when the total size is unknown
    private final long currentSize;  // bytes done so far
    private final long totalSize;    // total bytes, or -1 when unknown

    public Progress(long currentSize, long totalSize) {
        this.currentSize = currentSize;
        this.totalSize = totalSize;
        this.progress = totalSize > 0 ? (int) (currentSize * 100 / totalSize) : -1;
    }

    public int getProgress() { return progress; }

    public long getCurrentSize() { return currentSize; }

    public long getTotalSize() { return totalSize; }

    @Override
    public String toString() {
        return "Progress{progress=" + progress + ", currentSize=" + currentSize + ", totalSize=" + totalSize + "}";
    }
}
