/*
 * Holds one mail item as both a fastjson-mapped object and a LitePal table row. @JSONField on the
 * fields and on most accessor pairs binds each JSON key to a field. Because the class extends
 * DataSupport, LitePal's inherited save and query methods store and load these same fields.
 * emailId is a unique column, so no two stored rows may share one, while ChangeType is read from
 * JSON but never written to the table. Apart from getters and setters the class has no logic, so
 * every value, including the Pending counters and the timestamps, is set from outside.
 */
package com.lenovo.thinkplus.bean;

import com.alibaba.fastjson.annotation.JSONField;

import org.litepal.annotation.Column;
import org.litepal.crud.DataSupport;

public class EmailListBean extends DataSupport{


    /**
     * LitePal gives this column a UNIQUE constraint, so inserting a second record whose emailId is
     * already in the table is rejected rather than adding a duplicate row. Its JSON key is
     * lowercase emailId, unlike the capitalized keys of the other fields.
     */
    @JSONField(name = "emailId")
    @Column(unique = true)
    private String emailId;
    /**
     * The JSON key Id is read into ItemId, an ordinary stored column with no unique constraint,
     * kept apart from emailId.
     */
    @JSONField(name = "Id")
    private String ItemId;
    @JSONField(name = "UserId")
    private String UserId;
    @JSONField(name = "FolderType")
    private int FolderType;
    @JSONField(name = "FolderId")
    private String FolderId;
    @JSONField(name = "FolderName")
    private String FolderName;
    /**
     * The boolean flags from here down default to false, so a JSON object that omits one of these
     * keys leaves that flag false.
     */
    @JSONField(name = "IsStar")
    private boolean IsStar;
    @JSONField(name = "IsRead")
    private boolean IsRead;
    @JSONField(name = "IsDraft")
    private boolean IsDraft;
    @JSONField(name = "IsRms")
    private boolean IsRms;
    @JSONField(name = "IsToMe")
    private boolean IsToMe;
    @JSONField(name = "IsCcMe")
    private boolean IsCcMe;
    @JSONField(name = "HasAttachments")
    private boolean HasAttachments;
    @JSONField(name = "Importance")
    private int Importance;
    @JSONField(name = "FromAddress")
    private String FromAddress;
    @JSONField(name = "FromName")
    private String FromName;
    @JSONField(name = "Subject")
    private String Subject;
    @JSONField(name = "PreviewText")
    private String PreviewText;
    /**
     * Both timestamps are longs stored exactly as the JSON gives them; this class does no
     * conversion or formatting on them.
     */
    @JSONField(name = "DateTimeReceived")
    private long DateTimeReceived;
    @JSONField(name = "DateTimeSent")
    private long DateTimeSent;
    @JSONField(name = "Size")
    private int Size;
    @JSONField(name = "BodyText")
    private String BodyText;
    @JSONField(name = "Meeting")
    private String Meeting;
    @JSONField(name = "DisplayTo")
    private String DisplayTo;
    @JSONField(name = "LastVerb")
    private int LastVerb;
    @JSONField(name = "LastVerbTime")
    private long LastVerbTime;
    /**
     * The three Pending values are ints, not booleans, and nothing here limits their range; they
     * start at 0 and change only through their setters.
     */
    @JSONField(name = "PendingDelete")
    private int PendingDelete;
    @JSONField(name = "PendingRead")
    private int PendingRead;
    @JSONField(name = "PendingStar")
    private int PendingStar;

    /**
     * ignore = true keeps this field out of the table, but its accessors still bind it to the JSON
     * key ChangeType. A record parsed from JSON therefore carries the value, while the same record
     * loaded back through LitePal always has the int default 0.
     */
    @Column(ignore = true)
    private int ChangeType;

    /**
     * Unlike the flags above, the JSON key here starts with a lowercase is; the field is stored in
     * the table like the others.
     */
    @JSONField(name = "isPullContent")
    private boolean isPullContent;

    public int getPendingDelete() {
        return PendingDelete;
    }

    public void setPendingDelete(int pendingDelete) {
        PendingDelete = pendingDelete;
    }

    public int getPendingRead() {
        return PendingRead;
    }

    public void setPendingRead(int pendingRead) {
        PendingRead = pendingRead;
    }

    public int getPendingStar() {
        return PendingStar;
    }

    public void setPendingStar(int pendingStar) {
        PendingStar = pendingStar;
    }

    @JSONField(name = "LastVerb")
    public int getLastVerb() {
        return LastVerb;
    }

    @JSONField(name = "LastVerb")
    public void setLastVerb(int lastVerb) {
        LastVerb = lastVerb;
    }

    @JSONField(name = "LastVerbTime")
    public long getLastVerbTime() {
        return LastVerbTime;
    }

    @JSONField(name = "LastVerbTime")
    public void setLastVerbTime(long lastVerbTime) {
        LastVerbTime = lastVerbTime;
    }

    @JSONField(name = "emailId")
    public String getEmailId() {
        return emailId;
    }

    @JSONField(name = "emailId")
    public void setEmailId(String emailId) {
        this.emailId = emailId;
    }

    @JSONField(name = "Id")
    public String getItemId() {
        return ItemId;
    }

    @JSONField(name = "Id")
    public void setItemId(String itemId) {
        ItemId = itemId;
    }

    @JSONField(name = "UserId")
    public String getUserId() {
        return UserId;
    }

    @JSONField(name = "UserId")
    public void setUserId(String userId) {
        UserId = userId;
    }

    @JSONField(name = "FolderType")
    public int getFolderType() {
        return FolderType;
    }

    @JSONField(name = "FolderType")
    public void setFolderType(int folderType) {
        FolderType = folderType;
    }

    @JSONField(name = "FolderId")
    public String getFolderId() {
        return FolderId;
    }

    @JSONField(name = "FolderId")
    public void setFolderId(String folderId) {
        FolderId = folderId;
    }

    @JSONField(name = "FolderName")
    public String getFolderName() {
        return FolderName;
    }

    @JSONField(name = "FolderName")
    public void setFolderName(String folderName) {
        FolderName = folderName;
    }

    /**
     * The getter is isStar and the setter setStar, so without the annotation on both, fastjson
     * would take the property name star from the method names rather than IsStar; each boolean
     * pair below works the same way.
     */
    @JSONField(name = "IsStar")
    public boolean isStar() {
        return IsStar;
    }

    @JSONField(name = "IsStar")
    public void setStar(boolean star) {
        IsStar = star;
    }

    @JSONField(name = "IsRead")
    public boolean isRead() {
        return IsRead;
    }

    @JSONField(name = "IsRead")
    public void setRead(boolean read) {
        IsRead = read;
    }

    @JSONField(name = "IsDraft")
    public boolean isDraft() {
        return IsDraft;
    }

    @JSONField(name = "IsDraft")
    public void setDraft(boolean draft) {
        IsDraft = draft;
    }

    @JSONField(name = "IsRms")
    public boolean isRms() {
        return IsRms;
    }

    @JSONField(name = "IsRms")
    public void setRms(boolean rms) {
        IsRms = rms;
    }

    @JSONField(name = "IsToMe")
    public boolean isToMe() {
        return IsToMe;
    }

    @JSONField(name = "IsToMe")
    public void setToMe(boolean toMe) {
        IsToMe = toMe;
    }

    @JSONField(name = "IsCcMe")
    public boolean isCcMe() {
        return IsCcMe;
    }

    @JSONField(name = "IsCcMe")
    public void setCcMe(boolean ccMe) {
        IsCcMe = ccMe;
    }

    @JSONField(name = "HasAttachments")
    public boolean isHasAttachments() {
        return HasAttachments;
    }

    @JSONField(name = "HasAttachments")
    public void setHasAttachments(boolean hasAttachments) {
        HasAttachments = hasAttachments;
    }

    @JSONField(name = "Importance")
    public int getImportance() {
        return Importance;
    }

    @JSONField(name = "Importance")
    public void setImportance(int importance) {
        Importance = importance;
    }

    @JSONField(name = "FromAddress")
    public String getFromAddress() {
        return FromAddress;
    }

    @JSONField(name = "FromAddress")
    public void setFromAddress(String fromAddress) {
        FromAddress = fromAddress;
    }

    @JSONField(name = "FromName")
    public String getFromName() {
        return FromName;
    }

    @JSONField(name = "FromName")
    public void setFromName(String fromName) {
        FromName = fromName;
    }

    @JSONField(name = "Subject")
    public String getSubject() {
        return Subject;
    }

    @JSONField(name = "Subject")
    public void setSubject(String subject) {
        Subject = subject;
    }

    @JSONField(name = "PreviewText")
    public String getPreviewText() {
        return PreviewText;
    }

    @JSONField(name = "PreviewText")
    public void setPreviewText(String previewText) {
        PreviewText = previewText;
    }

    @JSONField(name = "DateTimeReceived")
    public long getDateTimeReceived() {
        return DateTimeReceived;
    }

    @JSONField(name = "DateTimeReceived")
    public void setDateTimeReceived(long dateTimeReceived) {
        DateTimeReceived = dateTimeReceived;
    }

    @JSONField(name = "DateTimeSent")
    public long getDateTimeSent() {
        return DateTimeSent;
    }

    @JSONField(name = "DateTimeSent")
    public void setDateTimeSent(long dateTimeSent) {
        DateTimeSent = dateTimeSent;
    }

    @JSONField(name = "Size")
    public int getSize() {
        return Size;
    }

    @JSONField(name = "Size")
    public void setSize(int size) {
        Size = size;
    }

    @JSONField(name = "BodyText")
    public String getBodyText() {
        return BodyText;
    }

    @JSONField(name = "BodyText")
    public void setBodyText(String bodyText) {
        BodyText = bodyText;
    }

    @JSONField(name = "Meeting")
    public String getMeeting() {
        return Meeting;
    }

    @JSONField(name = "Meeting")
    public void setMeeting(String meeting) {
        Meeting = meeting;
    }

    @JSONField(name = "DisplayTo")
    public String getDisplayTo() {
        return DisplayTo;
    }

    @JSONField(name = "DisplayTo")
    public void setDisplayTo(String displayTo) {
        DisplayTo = displayTo;
    }

    /**
     * These annotations affect only JSON; LitePal works from the fields and skips this one, so a
     * value set here lasts only in memory.
     */
    @JSONField(name = "ChangeType")
    public int getChangeType() {
        return ChangeType;
    }

    @JSONField(name = "ChangeType")
    public void setChangeType(int changeType) {
        ChangeType = changeType;
    }

    @JSONField(name = "isPullContent")
    public boolean isPullContent() {
        return isPullContent;
    }

    @JSONField(name = "isPullContent")
    public void setPullContent(boolean pullContent) {
        isPullContent = pullContent;
    }
}
