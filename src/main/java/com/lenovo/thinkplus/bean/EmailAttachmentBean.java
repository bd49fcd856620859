/*
 * Describes one email attachment as fastjson reads it and as LitePal stores it, since the class
 * extends DataSupport. Each field's JSONField name equals its own capitalized name, and the same
 * name is repeated on its getter and setter, so the JSON keys stay fixed whatever property name an
 * accessor would otherwise imply. eId ties an attachment to its email, and saveState records
 * download progress next to path.
 */
package com.lenovo.thinkplus.bean;

import com.alibaba.fastjson.annotation.JSONField;

import org.litepal.annotation.Column;
import org.litepal.crud.DataSupport;

public class EmailAttachmentBean extends DataSupport{

    /**
     * FileHash is the unique column, so two attachments with the same hash cannot both be stored
     * as separate rows, even when their eId differs.
     */
    @Column(unique = true)
    @JSONField(name = "FileHash")
    private String FileHash;
    @JSONField(name = "ContentId")
    private String ContentId;
    /**
     * DateTimeReceived is a long while LastModifiedTime is a String, so the two timestamps cannot
     * be compared without converting one of them.
     */
    @JSONField(name = "DateTimeReceived")
    private long DateTimeReceived;
    @JSONField(name = "ContentType")
    private String ContentType;
    @JSONField(name = "LastModifiedTime")
    private String LastModifiedTime;
    @JSONField(name = "Name")
    private String Name;
    @JSONField(name = "Size")
    private long Size;
    @JSONField(name = "path")
    private String path;
    @JSONField(name = "eId")
    private String eId;//所属邮件ID
    @JSONField(name = "IsInline")
    private boolean IsInline;
    @JSONField(name = "saveState")
    private int saveState;//0 未下载 1下载中 2 下载完成
    /**
     * requestTime has no JSONField, so its JSON key follows fastjson's default naming from
     * getRequestTime. LitePal still stores it as a column.
     */
    private long requestTime;//请求时间

    /**
     * Without the annotation, isInline/setInline would name the property inline. The annotation
     * keeps the key IsInline for both reading and writing.
     */
    @JSONField(name = "IsInline")
    public boolean isInline() {
        return IsInline;
    }

    @JSONField(name = "IsInline")
    public void setInline(boolean inline) {
        IsInline = inline;
    }

    @JSONField(name = "DateTimeReceived")
    public long getDateTimeReceived() {
        return DateTimeReceived;
    }

    @JSONField(name = "DateTimeReceived")
    public void setDateTimeReceived(long dateTimeReceived) {
        DateTimeReceived = dateTimeReceived;
    }

    @JSONField(name = "path")
    public String getPath() {
        return path;
    }

    @JSONField(name = "path")
    public void setPath(String path) {
        this.path = path;
    }

    public long getRequestTime() {
        return requestTime;
    }

    public void setRequestTime(long requestTime) {
        this.requestTime = requestTime;
    }

    @JSONField(name = "FileHash")
    public String getFileHash() {
        return FileHash;
    }

    @JSONField(name = "FileHash")
    public void setFileHash(String fileHash) {
        FileHash = fileHash;
    }

    @JSONField(name = "saveState")
    public int getSaveState() {
        return saveState;
    }

    @JSONField(name = "saveState")
    public void setSaveState(int saveState) {
        this.saveState = saveState;
    }

    /**
     * The annotation pins the key to eId regardless of how the unusual accessor name geteId would
     * otherwise be read.
     */
    @JSONField(name = "eId")
    public String geteId() {
        return eId;
    }

    @JSONField(name = "eId")
    public void seteId(String eId) {
        this.eId = eId;
    }

    @JSONField(name = "ContentId")
    public String getContentId() {
        return ContentId;
    }

    @JSONField(name = "ContentId")
    public void setContentId(String contentId) {
        ContentId = contentId;
    }

    @JSONField(name = "ContentType")
    public String getContentType() {
        return ContentType;
    }

    @JSONField(name = "ContentType")
    public void setContentType(String contentType) {
        ContentType = contentType;
    }

    @JSONField(name = "LastModifiedTime")
    public String getLastModifiedTime() {
        return LastModifiedTime;
    }

    @JSONField(name = "LastModifiedTime")
    public void setLastModifiedTime(String lastModifiedTime) {
        LastModifiedTime = lastModifiedTime;
    }

    @JSONField(name = "Name")
    public String getName() {
        return Name;
    }

    @JSONField(name = "Name")
    public void setName(String name) {
        Name = name;
    }

    @JSONField(name = "Size")
    public long getSize() {
        return Size;
    }

    @JSONField(name = "Size")
    public void setSize(long size) {
        Size = size;
    }
}
