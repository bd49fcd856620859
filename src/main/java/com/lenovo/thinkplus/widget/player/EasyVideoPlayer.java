/*
 * A frame layout wrapping a full-size VideoView. setSource begins loading and reports onPreparing.
 * When the media is ready, prepared is set, onPrepared is reported, and playback starts if
 * autoPlay is on. start and pause report to the callback, completion and errors are forwarded, and
 * a tap on the view switches between playing and paused. release stops playback and clears
 * prepared.
 */
package com.lenovo.thinkplus.widget.player;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.VideoView;

/**
 * Plays one video: tapping it pauses or resumes, and the callback hears each step.
 */
public class EasyVideoPlayer extends FrameLayout {
    private final VideoView videoView;
    private EasyVideoCallback callback;
    private boolean autoPlay;
    /**
     * True from the prepared callback until the next setSource or release; getDuration depends on
     * it.
     */
    private boolean prepared;

    public EasyVideoPlayer(Context context) {
        this(context, null);
    }

    public EasyVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        videoView = new VideoView(context);
        addView(videoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                prepared = true;
                if (callback != null) {
                    callback.onPrepared(EasyVideoPlayer.this);
                }
                if (autoPlay) {
                    // autoPlay is read only when preparation ends, so it must be set before then
                    // to take effect.
                    start();
                }
            }
        });
        videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                if (callback != null) {
                    callback.onCompletion(EasyVideoPlayer.this);
                }
            }
        });
        videoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                if (callback != null) {
                    callback.onError(EasyVideoPlayer.this, new Exception("Media error " + what + ", " + extra));
                }
                // Returning true marks the error as handled, so VideoView shows no error dialog of
                // its own.
                return true;
            }
        });
        setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isPlaying()) {
                    pause();
                } else {
                    start();
                }
            }
        });
    }

    public void setCallback(EasyVideoCallback callback) {
        this.callback = callback;
    }

    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    public void setSource(Uri source) {
        prepared = false;
        if (callback != null) {
            // onPreparing is reported before the URI is set, so the callback hears it before any
            // onPrepared for this source.
            callback.onPreparing(this);
        }
        videoView.setVideoURI(source);
    }

    public boolean isPlaying() {
        return videoView.isPlaying();
    }

    public void start() {
        // If this is called before preparation ends, VideoView starts once it is prepared, but
        // onStarted is still reported at once.
        videoView.start();
        if (callback != null) {
            callback.onStarted(this);
        }
    }

    public void pause() {
        // A pause while not playing does nothing and reports nothing, so a repeated pause reports
        // only once.
        if (videoView.isPlaying()) {
            videoView.pause();
            if (callback != null) {
                callback.onPaused(this);
            }
        }
    }

    public int getDuration() {
        // Returns -1 until the prepared callback has run.
        return prepared ? videoView.getDuration() : -1;
    }

    public void release() {
        prepared = false;
        videoView.stopPlayback();
    }
}
