/*
 * Declares a one-to-one chat settings view. It shows the room head and name, supplies the room id,
 * type and message, and reads and sets the pin-to-top and do-not-disturb switches.
 */
package com.lenovo.thinkplus.view;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

public interface ISingleChatSettingView extends IBaseView {

    void setHead(String roomHead);

    void setName(String roomName);

    /**
     * Returns a boxed Boolean, unlike isNoDisturb, so a caller can receive null.
     */
    Boolean isChatTop();

    boolean isNoDisturb();

    String getRoomId();

    Conversation.ConversationType getConversationType();

    void setNoDisturbStatus(boolean isNoDisturb);

    void setChatTopStatus(boolean isChatTop);

    String getRoomName();

    Message getRoomMessage();
}
