// Stand-in for the RongCloud IM SDK (local store, no server): the coordinate system of a shared position.
package io.rong.imlib.location;

public enum RealTimeLocationType {
    WGS84, GCJ02, BD09
}
