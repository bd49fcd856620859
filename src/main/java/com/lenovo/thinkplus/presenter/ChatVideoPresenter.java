/*
 * Connects the record layout's start, complete and cancel callbacks to SoundUtils recording.
 * Starting asks for the audio permission, creates a timestamped .amr file in the cache's voice
 * folder, and begins a main-thread ticker that refreshes the elapsed time and progress every 100
 * ms. The recording flag is shared by stop, complete, cancel and the ticker, so each recording is
 * stopped and then either sent or discarded once. release() stops an active recording and its
 * ticker.
 */
package com.lenovo.thinkplus.presenter;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.lenovo.thinkplus.R;
import com.lenovo.thinkplus.interfaces.IPermissionListener;
import com.lenovo.thinkplus.utils.Constants;
import com.lenovo.thinkplus.utils.SoundUtils;
import com.lenovo.thinkplus.view.IVideoView;
import com.lenovo.thinkplus.widget.voice.AudioRecordLayout;

import java.io.File;
import java.util.List;

/**
 * Voice messages of the chat input: holding the record button records, releasing sends the
 * recording (at least one second), releasing over the delete button drops it. A recording stops
 * and is sent by itself after 60 seconds.
 */
public class ChatVideoPresenter extends BasePresenterImpl<IVideoView> {
    /**
     * Longest recording, 60 000 ms. It is also the 100% mark of the progress bar and the cap on
     * the reported seconds.
     */
    private static final long MAX_TIME = 60 * 1000;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private String recordPath;
    private long startTime;
    /**
     * Set only after the recorder has started successfully; cleared by stop().
     */
    private boolean recording;

    private final Runnable ticker = new Runnable() {
        @Override
        public void run() {
            // A tick still queued after stop() does nothing.
            if (!recording) {
                return;
            }
            long time = System.currentTimeMillis() - startTime;
            getView().getAudioRecordLayoutView().setTime(time);
            // Percent of the limit: after 15 000 ms the bar shows 25.
            getView().getAudioRecordLayoutView().setProgressBar(100f * time / MAX_TIME);
            // At the limit, the layout is reset and complete() sends the recording, as if the
            // button had been released.
            if (time >= MAX_TIME) {
                getView().getAudioRecordLayoutView().recordingStop();
                getView().getAudioRecordLayoutView().resetTime();
                getView().getAudioRecordLayoutView().updateButton();
                complete();
            } else {
                // Reschedules itself every 100 ms until stop() removes it.
                mHandler.postDelayed(this, 100);
            }
        }
    };

    public ChatVideoPresenter(Context context) {
        super(context);
    }

    public void init() {
        getView().getAudioRecordLayoutView().setOnRecordStatusListener(new AudioRecordLayout.onRecordStatusListener() {
            @Override
            public void onRecordStart() {
                // Recording starts only from the permission callback; a denial resets the layout
                // without creating a file.
                getView().requestRunPermisssion(new IPermissionListener() {
                    @Override
                    public void onGranted() {
                        start();
                    }

                    @Override
                    public void onDenied(List<String> deniedList) {
                        getView().getAudioRecordLayoutView().recordingStop();
                    }
                }, Constants.RECORD_AUDIO);
            }

            @Override
            public void onRecordComplete() {
                complete();
            }

            @Override
            public void onRecordCancle() {
                // Only an active recording has a file to delete, so a cancel before the permission
                // answer leaves nothing behind.
                if (recording) {
                    stop();
                    new File(recordPath).delete();
                }
            }
        });
    }

    private void start() {
        File dir = new File(getContext().getCacheDir(), "voice");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        // A millisecond timestamp gives each recording its own file name.
        recordPath = new File(dir, System.currentTimeMillis() + ".amr").getAbsolutePath();
        // If the recorder fails to start, the layout is reset and recording stays false, so later
        // complete or cancel calls do nothing.
        if (!SoundUtils.getInstance().startRecord(getContext(), recordPath)) {
            getView().getAudioRecordLayoutView().recordingStop();
            return;
        }
        startTime = System.currentTimeMillis();
        recording = true;
        mHandler.post(ticker);
    }

    private void stop() {
        recording = false;
        mHandler.removeCallbacks(ticker);
        SoundUtils.getInstance().stopRecord();
    }

    private void complete() {
        if (!recording) {
            return;
        }
        // Measured before stop(), in whole seconds rounded down: 1 999 ms gives 1, while 950 ms
        // gives 0 and is dropped as too short.
        int seconds = (int) ((System.currentTimeMillis() - startTime) / 1000);
        stop();
        if (seconds < 1) {
            new File(recordPath).delete();
            getView().showFailing(getString(R.string.voice_no_send));
            return;
        }
        // Capped at 60 in case the main thread runs the last tick late; for example, 61 200 ms
        // reports 60.
        getView().sendVoice("file://" + recordPath, Math.min(seconds, (int) (MAX_TIME / 1000)));
    }

    public void release() {
        if (recording) {
            stop();
        }
    }
}
