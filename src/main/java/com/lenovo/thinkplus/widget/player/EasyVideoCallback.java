/*
 * Listener for EasyVideoPlayer's steps: preparing, prepared, started, paused, completion and
 * errors, each passed with the player that raised it.
 */
package com.lenovo.thinkplus.widget.player;

public interface EasyVideoCallback {

    void onStarted(EasyVideoPlayer player);

    void onPaused(EasyVideoPlayer player);

    void onSightListRequest();

    void onPreparing(EasyVideoPlayer player);

    void onPrepared(EasyVideoPlayer player);

    void onBuffering(int percent);

    void onError(EasyVideoPlayer player, Exception e);

    void onCompletion(EasyVideoPlayer player);

    void onClose();
}
