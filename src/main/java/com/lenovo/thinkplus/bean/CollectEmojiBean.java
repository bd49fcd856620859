/*
 * Represents one collected emoji that fastjson can fill from JSON and LitePal can store as a row,
 * since the class extends DataSupport. Remote entries are keyed by faceId. Entries built from a
 * local resource id use resId, which LitePal never stores. The select flag carries the
 * delete-selection state for a list.
 */
package com.lenovo.thinkplus.bean;

import com.alibaba.fastjson.annotation.JSONField;

import org.litepal.annotation.Column;
import org.litepal.crud.DataSupport;

public class CollectEmojiBean extends DataSupport {
    /**
     * The JSON key _id fills faceId, and the unique column stops the database from holding two
     * rows with the same faceId.
     */
    @JSONField(name = "_id")
    @Column(unique = true)
    private String faceId;
    private String itcode;
    private String md5Code;

    private String emojiUrl;
    private long updateTime;
    @Column(ignore = true)
    private int resId;//本地表情资源id
    private String type;

    private boolean select = false;//选中删除

    /**
     * A no-argument constructor lets the reflection-based JSON and database mappers create
     * instances.
     */
    public CollectEmojiBean() {
    }

    public CollectEmojiBean(int resId) {
        this.resId = resId;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public boolean isSelect() {
        return select;
    }

    public String getFaceId() {
        return faceId;
    }

    public void setFaceId(String faceId) {
        this.faceId = faceId;
    }

    public String getItcode() {
        return itcode;
    }

    public void setItcode(String itcode) {
        this.itcode = itcode;
    }

    public String getMd5Code() {
        return md5Code;
    }

    public void setMd5Code(String md5Code) {
        this.md5Code = md5Code;
    }

    public String getEmojiUrl() {
        return emojiUrl;
    }

    public void setEmojiUrl(String emojiUrl) {
        this.emojiUrl = emojiUrl;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public int getResId() {
        return resId;
    }

    public void setResId(int resId) {
        this.resId = resId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
