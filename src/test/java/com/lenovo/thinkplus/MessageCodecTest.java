/*
 * Checks that five custom chat message types keep their fields through a round trip of encode()
 * and the byte[] constructor; each type is built, encoded, decoded and compared in turn within one
 * test. The text message also goes through PrepostUtil.prePost before encoding and afterPost after
 * decoding, so the cipher must undo itself as well as the codec. Only Android's base Application
 * is configured, so no chat host starts.
 */
package com.lenovo.thinkplus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.net.Uri;

import com.lenovo.thinkplus.utils.PrepostUtil;
import com.lenovo.thinkplus.widget.EmojiMessage;
import com.lenovo.thinkplus.widget.MyTextMessage;
import com.lenovo.thinkplus.widget.NotifyMessage;
import com.lenovo.thinkplus.widget.ReplyMessage;
import com.lenovo.thinkplus.widget.message.ThinkPlusLittleAssistantMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import io.rong.imlib.model.UserInfo;

/**
 * The chat's own message types travel as the bytes of encode() and come back through their
 * byte[] constructor unchanged; text content is sent encrypted by PrepostUtil.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class MessageCodecTest {

    @Test
    public void textReplyNotifyAndAssistantMessagesSurviveEncodeAndDecode() throws Exception {
        // The encrypted form is what gets encoded, so the content is compared only after afterPost
        // reverses it.
        MyTextMessage text = MyTextMessage.obtain(PrepostUtil.prePost("hello 123"));
        text.setExtra("{\"ttName\":\"张三\"}");
        // The user id and name are checked after decoding; the portrait URI is not.
        text.setUserInfo(new UserInfo("u1", "张三", Uri.parse("http://img.example/u1.png")));
        MyTextMessage textBack = new MyTextMessage(text.encode());
        assertEquals("hello 123", PrepostUtil.afterPost(textBack.getContent()));
        assertEquals("{\"ttName\":\"张三\"}", textBack.getExtra());
        assertEquals("u1", textBack.getUserInfo().getUserId());
        assertEquals("张三", textBack.getUserInfo().getName());

        // Judging by the getters below, the arguments are content, send name, quoted message JSON
        // and send time; the empty second argument is never read back.
        ReplyMessage reply = ReplyMessage.obtain("回复", "", "李四", "{\"content\":\"原文\"}", 1700000000000L);
        ReplyMessage replyBack = new ReplyMessage(reply.encode());
        assertEquals("回复", replyBack.getContent());
        assertEquals("李四", replyBack.getReplyMessageSendName());
        assertEquals("{\"content\":\"原文\"}", replyBack.getReplyMessage());
        assertEquals(1700000000000L, replyBack.getReplyMessageSendTime());

        NotifyMessage notify = NotifyMessage.obtain("u2", "VIDEO");
        notify.setNotifyType("no_response");
        notify.setNotifyUserName("王五");
        NotifyMessage notifyBack = new NotifyMessage(notify.encode());
        assertEquals("u2", notifyBack.getNotifyUserId());
        assertEquals("VIDEO", notifyBack.getNotifyContent());
        assertEquals("no_response", notifyBack.getNotifyType());
        assertEquals("王五", notifyBack.getNotifyUserName());
        // No extra was set, and the decoded extra comes back as null rather than an empty string.
        assertNull(notifyBack.getExtra());

        String bean = "{\"type\":\"ADDFRIEND\",\"applyStatus\":\"ACCEPT\"}";
        ThinkPlusLittleAssistantMessage assistant = ThinkPlusLittleAssistantMessage.obtain(bean);
        assertEquals(bean, new ThinkPlusLittleAssistantMessage(assistant.encode()).getContent());

        // [/u24] is '$'; [/u110000] names no code point and stays as typed
        assertEquals("a$b[/u110000]", new EmojiMessage(EmojiMessage.obtain("a[/u24]b[/u110000]").encode()).getContent());
    }
}
