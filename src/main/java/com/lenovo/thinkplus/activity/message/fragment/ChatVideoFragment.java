/*
 * Voice-recording panel of the chat input. initSubViews finds the AudioRecordLayout and calls
 * mPresenter.init, and getAudioRecordLayoutView exposes that layout. A finished recording arrives
 * in sendVoice and is passed to the hosting ChatActivity. Pausing the fragment releases the
 * presenter.
 */
package com.lenovo.thinkplus.activity.message.fragment;

import android.os.Bundle;

import com.lenovo.thinkplus.R;
import com.lenovo.thinkplus.activity.message.ChatActivity;
import com.lenovo.thinkplus.base.BaseFragment;
import com.lenovo.thinkplus.presenter.ChatVideoPresenter;
import com.lenovo.thinkplus.view.IVideoView;
import com.lenovo.thinkplus.widget.voice.AudioRecordLayout;

/**
 * The voice panel of the chat input; a finished recording is sent through the chat screen.
 */
public class ChatVideoFragment extends BaseFragment<IVideoView, ChatVideoPresenter> implements IVideoView {
    private AudioRecordLayout audioRecordLayout;

    public static ChatVideoFragment instantiation(int position) {
        ChatVideoFragment fragment = new ChatVideoFragment();
        Bundle bundle = new Bundle();
        // The position is kept in the arguments, so it is still there when the system recreates
        // the fragment.
        bundle.putInt("position", position);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected ChatVideoPresenter initPresenter() {
        return new ChatVideoPresenter(mContext);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.tp_fragment_chat_voice;
    }

    @Override
    public void initSubViews() {
        audioRecordLayout = mView.findViewById(R.id.tp_audio_record);
        mPresenter.init();
    }

    @Override
    public void initData() {

    }

    @Override
    public void onPause() {
        super.onPause();
        // Null-checked so that a pause while mPresenter is unset does not throw.
        if (mPresenter != null) {
            mPresenter.release();
        }
    }

    @Override
    public void sendVoice(String filePath, int time) {
        // Under any host other than a ChatActivity, the recording is dropped without notice.
        if (getActivity() instanceof ChatActivity) {
            ((ChatActivity) getActivity()).sendVoice(filePath, time);
        }
    }

    @Override
    public AudioRecordLayout getAudioRecordLayoutView() {
        return audioRecordLayout;
    }
}
