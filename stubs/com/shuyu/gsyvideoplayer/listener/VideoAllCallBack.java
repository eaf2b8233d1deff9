// Stand-in for GSYVideoPlayer's VideoAllCallBack (GSYVideoPlayer, not served by any registry).
package com.shuyu.gsyvideoplayer.listener;

/** Playback events of a player; objects[0] is the title. Called on the main thread. */
public interface VideoAllCallBack {
    void onStartPrepared(String url, Object... objects);

    void onPrepared(String url, Object... objects);

    void onAutoComplete(String url, Object... objects);

    void onPlayError(String url, Object... objects);
}
