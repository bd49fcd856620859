/*
 * Orders ChatEmoji objects by the natural, case-sensitive String order of their face names.
 */
package com.lenovo.thinkplus.bean;

import java.util.Comparator;

/**
 * 表情排序
 */
public class EmojiCompare implements Comparator<ChatEmoji> {

    @Override
    public int compare(ChatEmoji emoji, ChatEmoji t1) {
        return emoji.getFaceName().compareTo(t1.getFaceName());
    }
}
