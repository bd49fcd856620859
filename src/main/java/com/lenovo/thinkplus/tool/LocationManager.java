/*
 * Relays real-time location sharing events from the Rong IM client for one bound conversation to
 * two app-level listeners: one for positions and join, quit and error events, one for the
 * participant list. bindConversation must run first; it stores the conversation type and target
 * and registers the IM callback, whose events flow through the private send methods. The current
 * user's last position is cached so a location listener set later receives it at once.
 * quitLocationSharing leaves an active session and clears that cache, and unBindConversation
 * removes the IM observer.
 */
package com.lenovo.thinkplus.tool;

import android.content.Context;

import com.amap.api.maps.CoordinateConverter;
import com.amap.api.maps.model.LatLng;
import com.lenovo.thinkplus.interfaces.ILocationChangedListener;
import com.lenovo.thinkplus.interfaces.IRealTimeLocationStateListener;

import io.rong.common.RLog;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.location.RealTimeLocationConstant;
import io.rong.imlib.location.RealTimeLocationType;
import io.rong.imlib.model.Conversation;

import java.util.List;

public class LocationManager {
    private static final String TAG = "LocationManager";
    private Context mContext;
    private Conversation.ConversationType mConversationType;
    private String mTargetId;
    private LatLng mLatLng;
    private ILocationChangedListener mLocationChangedListener;
    private IRealTimeLocationStateListener mParticipantChangedListener;

    /**
     * Holder-class singleton: the instance is created on first getInstance call, with the JVM's
     * class initialisation making that creation thread-safe.
     */
    private static class SingletonHolder {
        private final static LocationManager INSTANCE = new LocationManager();
    }

    private LocationManager() {
    }

    public static LocationManager getInstance() {
        return SingletonHolder.INSTANCE;
    }


    /**
     * Must be called before the send methods can fire, since they all require mContext to be
     * non-null.
     */
    public void bindConversation(Context context, Conversation.ConversationType conversationType, String targetId) {
        RLog.d(TAG, "bindConversation context = " + context);
        // The singleton keeps the application context rather than the caller's, so it does not
        // hold on to a short-lived screen context.
        this.mContext = context.getApplicationContext();
        this.mConversationType = conversationType;
        this.mTargetId = targetId;
        // One listener is registered per bind, keyed by conversation type and target id.
        RongIMClient.getInstance().addRealTimeLocationListener(mConversationType,
                mTargetId, new RongIMClient.RealTimeLocationListener() {
                    @Override
                    public void onStatusChange(RealTimeLocationConstant.RealTimeLocationStatus status) {
                        RLog.d(TAG, "onStatusChange status = " + status.getMessage());
                        sendOnParticipantChanged();
                    }
                    @Override
                    public void onReceiveLocationWithType(double latitude, double longitude, RealTimeLocationType type, String userId) {

                        RLog.d(TAG, "onReceiveLocationWithType userId = " + userId + "; latitude = " + latitude + "; longitude = " + longitude+",type = "+type);
                        // Only a WGS84 fix other than exactly (0, 0) is converted; for latitude 0
                        // and longitude 116.4 the condition holds, while (0, 0) or any other type
                        // passes through the else branch unchanged.
                        if(type==RealTimeLocationType.WGS84&&(latitude!=0||longitude!=0)){
                            LatLng latLng = new LatLng(latitude, longitude);
                            // AMap's converter turns GPS (WGS84) coordinates into AMap's own
                            // coordinate system so they line up on AMap maps.
                            CoordinateConverter converter = new CoordinateConverter(mContext);
                            converter.from(CoordinateConverter.CoordType.GPS);
                            converter.coord(latLng);
                            latLng = converter.convert();
                            // Only the current user's position is cached, for replay in
                            // setLocationChangedListener.
                            if(userId.equals(RongIMClient.getInstance().getCurrentUserId()))
                                mLatLng =new LatLng(latLng.latitude,latLng.longitude);
                            sendOnLocationChanged(latLng.latitude, latLng.longitude, userId);
                        }else {
                            if(userId.equals(RongIMClient.getInstance().getCurrentUserId()))
                                mLatLng =new LatLng(latitude,longitude);
                            sendOnLocationChanged(latitude, longitude, userId);
                        }
                    }

                    @Override
                    public void onReceiveLocation(double latitude, double longitude, String userId) {
                        // Untyped fixes are forwarded as received, with the same caching for the
                        // current user.
                        RLog.d(TAG, "onReceiveLocation userId = " + userId + "; latitude = " + latitude + "; longitude = " + longitude);
                        if(userId.equals(RongIMClient.getInstance().getCurrentUserId()))
                            mLatLng =new LatLng(latitude,longitude);
                        sendOnLocationChanged(latitude, longitude, userId);
                    }

                    @Override
                    public void onParticipantsJoin(String userId) {
                        RLog.d(TAG, "onParticipantsJoin userId = " + userId);
                        // The participant list is refreshed before the join event is sent, so the
                        // state listener sees the new member first.
                        sendOnParticipantChanged();
                        sendOnParticipantJoinSharing(userId);
                    }

                    @Override
                    public void onParticipantsQuit(String userId) {
                        RLog.d(TAG, "onParticipantsQuit userId = " + userId);
                        // Same order on quit: list refresh, then the quit event.
                        sendOnParticipantChanged();
                        sendOnParticipantQuitSharing(userId);

                    }

                    @Override
                    public void onError(RealTimeLocationConstant.RealTimeLocationErrorCode errorCode) {
                        RLog.d(TAG, "RealTimeLocationErrorCode errorCode = " + errorCode);
                        sendOnRealTimeLocationError(errorCode);

                    }
                });
    }

    public void unBindConversation(){
        // Only the IM observer is removed; the context, listeners and cached position stay set.
        RongIMClient.getInstance()
                .removeRealTimeLocationObserver(mConversationType,mTargetId);
    }

    /**
     * 参与者状态
     */
    private void sendOnParticipantChanged() {
        // Fetches the current participant ids from the IM client on each call rather than keeping
        // a list.
        if (mContext != null && mParticipantChangedListener != null) {
            List<String> userIds = RongIMClient.getInstance()
                    .getRealTimeLocationParticipants(mConversationType, mTargetId);
            mParticipantChangedListener.onParticipantChanged(userIds);
        }
    }

    /**
     * 位置改变
     */
    private void sendOnLocationChanged(double latitude, double longitude, String userId) {
        // Silently dropped until bindConversation has run or while no listener is set.
        if (mContext  != null && mLocationChangedListener != null) {
            mLocationChangedListener.onLocationChanged(latitude, longitude, userId);
        }
    }
    /**
     * 成员加入分享
     */
    private void sendOnParticipantJoinSharing(String userId) {
        if (mContext != null && mLocationChangedListener != null) {
            mLocationChangedListener.onParticipantJoinSharing(userId);
        }
    }
    /**
     * 成员退出分享
     */
    private void sendOnParticipantQuitSharing(String userId) {
        if (mContext != null && mLocationChangedListener != null) {
            mLocationChangedListener.onParticipantQuitSharing(userId);
        }
    }

    public void setLocationChangedListener(ILocationChangedListener listener) {
        this.mLocationChangedListener = listener;
        // A newly set listener is immediately given the cached position of the current user, if
        // any.
        if(mLocationChangedListener!=null&&mLatLng!=null){
            mLocationChangedListener.onLocationChanged(mLatLng.latitude,mLatLng.longitude,RongIMClient.getInstance().getCurrentUserId());
        }
    }

    public void setParticipantChangedListener(IRealTimeLocationStateListener listener) {
        this.mParticipantChangedListener = listener;
        // Pushes the current participant list to the new listener at once.
        if (mParticipantChangedListener != null) {
            mParticipantChangedListener.onParticipantChanged(RongIMClient.getInstance().getRealTimeLocationParticipants(mConversationType, mTargetId));
        }
    }
    private void sendOnRealTimeLocationError(RealTimeLocationConstant.RealTimeLocationErrorCode errorCode){
        if (mContext != null && mLocationChangedListener != null) {
            mLocationChangedListener.onError(errorCode);
        }
        // The state listener is notified even before bindConversation, unlike the location
        // listener above.
        if(mParticipantChangedListener!=null){
            mParticipantChangedListener.onErrorException();
        }
    }
    /*
   * 退出位置共享
   * */
    public void quitLocationSharing() {
        RLog.d(TAG, "quitLocationSharing");
        RealTimeLocationConstant.RealTimeLocationStatus currentState = RongIMClient.getInstance()
                .getRealTimeLocationCurrentState(mConversationType, mTargetId);
        // Quits only when the session is connected or outgoing, so any other state leaves the
        // session and the cached position untouched.
        if (currentState == RealTimeLocationConstant.RealTimeLocationStatus.RC_REAL_TIME_LOCATION_STATUS_CONNECTED
                || currentState == RealTimeLocationConstant.RealTimeLocationStatus.RC_REAL_TIME_LOCATION_STATUS_OUTGOING) {
            RongIMClient.getInstance().quitRealTimeLocation(mConversationType, mTargetId);
            // Cleared so a listener set later does not receive a position from the ended session.
            mLatLng = null;
        }
    }
}
