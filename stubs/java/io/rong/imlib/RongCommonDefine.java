// Stand-in for the RongCloud IM SDK (local store, no server): shared constants.
package io.rong.imlib;

public class RongCommonDefine {
    public enum GetMessageDirection {
        FRONT, BEHIND
    }
}
