/*
 * Signals an error, or a change in the participants, given as a list of strings.
 */
package com.lenovo.thinkplus.interfaces;

import java.util.List;

/**
 * 状态 返回的回调接口
 */
public interface IRealTimeLocationStateListener {
    void onErrorException();
    void onParticipantChanged(List<String> participant);
}
