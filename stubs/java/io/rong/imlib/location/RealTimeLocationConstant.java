// Stand-in for the RongCloud IM SDK (local store, no server): states and errors of location sharing.
package io.rong.imlib.location;

public class RealTimeLocationConstant {
    public enum RealTimeLocationStatus {
        RC_REAL_TIME_LOCATION_STATUS_IDLE("空闲"),
        RC_REAL_TIME_LOCATION_STATUS_INCOMING("收到共享邀请"),
        RC_REAL_TIME_LOCATION_STATUS_OUTGOING("发起共享"),
        RC_REAL_TIME_LOCATION_STATUS_CONNECTED("共享中");

        private final String message;

        RealTimeLocationStatus(String message) {
            this.message = message;
        }

        public String getMessage() {
            return message;
        }
    }

    public enum RealTimeLocationErrorCode {
        RC_REAL_TIME_LOCATION_SUCCESS, RC_REAL_TIME_LOCATION_NOT_INIT, RC_REAL_TIME_LOCATION_EXCEPTION
    }
}
