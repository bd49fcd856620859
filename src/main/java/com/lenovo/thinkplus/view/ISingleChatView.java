/*
 * Extends IChatView with a log flag and a setter taking a status name.
 */
package com.lenovo.thinkplus.view;

public interface ISingleChatView extends IChatView {
    boolean isLog();

    void setLyncStatus(String name);
}
