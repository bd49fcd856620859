/*
 * Extends IChatView with group-only hooks: a background chosen by theme position, the notice bar,
 * closing and mention clearing.
 */
package com.lenovo.thinkplus.view;

public interface IGroupChatView extends IChatView{
    void setGroupChatBg(int themePosition);
    void setRlNoticeVisible(boolean visib);
    void finishActivity();
    void clearMentioned();
}
