/*
 * Receives real-time location sharing events: position updates with a URI string, errors as a
 * RealTimeLocationErrorCode, participants joining or quitting, and the end of sharing.
 */
package com.lenovo.thinkplus.interfaces;

import io.rong.imlib.location.RealTimeLocationConstant;

/**
 * 实时共享个人行程信息返回的接口
 */

public interface ILocationChangedListener {


    void onLocationChanged(double latitude, double longitude, String mUri);

    void onError(RealTimeLocationConstant.RealTimeLocationErrorCode errorCode);

    void onParticipantJoinSharing(String userId);

    void onParticipantQuitSharing(String quitUserId);

    void onSharingTerminated();

}
