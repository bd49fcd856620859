/*
 * Declares a view that exposes its AudioRecordLayout and sends a recorded voice file with a time
 * value.
 */
package com.lenovo.thinkplus.view;

import com.lenovo.thinkplus.widget.voice.AudioRecordLayout;

public interface IVideoView extends IBaseView {

    void sendVoice(String filePath, int time);

    AudioRecordLayout getAudioRecordLayoutView();
}
