// Stand-in for the RongCloud IM SDK (local store, no server): the channel a push came through.
package io.rong.push;

public enum PushType {
    RONG, XIAOMI, HUAWEI
}
