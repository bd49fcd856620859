package com.lenovo.thinkplus.widget.flexible.callback;

public interface OnReadyPullListener {
    /**
     * True when a downward drag should stretch the header rather than scroll the content.
     */
    boolean isReady();
}
