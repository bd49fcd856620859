/*
 * Maps meeting states to the integer codes 1 to 5 and looks a state up from its code.
 */
package com.lenovo.thinkplus.enumeration;

public enum MeetingType {
    /**
     * 进行中
     */
    JXZ(1),

    /**
     * 未开始
     */
    WKS(2),

    /**
     * 待审批
     */
    DSP(3),

    JS(4),

    NOTPASS(5);

    private int value;

    private MeetingType(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }

    /**
     * Scans the constants in declaration order; an unmatched code such as 9 falls back to JXZ
     * instead of returning null.
     */
    public static MeetingType matchOpCode(int opCode) {
        for (MeetingType ocp : MeetingType.values()) {
            if (ocp.value() == opCode)
                return ocp;
        }
        return JXZ;
    }
}
