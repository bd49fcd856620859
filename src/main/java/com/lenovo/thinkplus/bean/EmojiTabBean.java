/*
 * Keeps an ordered list of emoji tab type names together with an itcode string and an update time.
 * The setter stores the given list itself and the getter returns that same list, so a change made
 * through either reference shows in both.
 */
package com.lenovo.thinkplus.bean;

import java.util.List;

/**
 * 存储表情栏数据有顺序
 */
public class EmojiTabBean {

    private String itcode;
    //  存储有顺序的表情类型
    private List<String> emojiTabList;
    //  更新time
    private long updateTime;

    public String getItcode() {
        return itcode;
    }

    public void setItcode(String itcode) {
        this.itcode = itcode;
    }

    public List<String> getEmojiTabList() {
        return emojiTabList;
    }

    public void setEmojiTabList(List<String> emojiTabList) {
        this.emojiTabList = emojiTabList;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }
}
