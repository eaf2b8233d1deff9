// Stand-in for GSYVideoPlayer's GSYVideoManager (GSYVideoPlayer, not served by any registry).
package com.shuyu.gsyvideoplayer;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

/**
 * Keeps one video playing at a time: a player that starts preparing releases the previous one;
 * releaseAllVideos releases the current one.
 */
public final class GSYVideoManager {
    private static StandardGSYVideoPlayer current;

    private GSYVideoManager() {}

    public static void releaseAllVideos() {
        StandardGSYVideoPlayer player = current;
        current = null;
        if (player != null) player.release();
    }

    /** Called by a player about to play. */
    public static void setCurrent(StandardGSYVideoPlayer player) {
        if (current != null && current != player) {
            StandardGSYVideoPlayer previous = current;
            current = null;
            previous.release();
        }
        current = player;
    }

    /** Called by a player that released its media player. */
    public static void clearCurrent(StandardGSYVideoPlayer player) {
        if (current == player) current = null;
    }
}
