/*
 * Keeps one email record locally, both as a LitePal table row through DataSupport and as a
 * fastjson object. Every field is a String. Each field, getter and setter carries a @JSONField
 * with the same key, so the JSON keys stay fixed whatever the accessor names are. Each key equals
 * its field name except for lId, whose key is id. The object holds values only: it does no
 * parsing, checking or conversion, so every value passes through exactly as the JSON or the
 * database supplies it.
 */
package com.lenovo.thinkplus.bean;

import com.alibaba.fastjson.annotation.JSONField;

import org.litepal.annotation.Column;
import org.litepal.crud.DataSupport;

public class LocalEmailBean extends DataSupport {

    /**
     * The JSON key is id, but LitePal names the column after the field, so this value is stored
     * under lId rather than under a column called id.
     */
    @JSONField(name = "id")
    private String lId;
    /**
     * This is a unique column. Saving a second row with the same localId breaks the table's
     * constraint, so an existing record has to be updated rather than saved again as new.
     */
    @JSONField(name = "localId")
    @Column(unique = true)
    private String localId;
    /**
     * The time is kept as text. Nothing here parses it or checks its format, so comparing two
     * values compares strings, not times.
     */
    @JSONField(name = "localTime")
    private String localTime;
    /**
     * These three reply and reference keys are independent strings. No rule here ties them
     * together, and any of them can be null.
     */
    @JSONField(name = "inReplyToItemId")
    private String inReplyToItemId;
    @JSONField(name = "referid")
    private String referid;
    @JSONField(name = "inReplyTo")
    private String inReplyTo;
    /**
     * Each recipient field is a single String, not a collection. Whatever joining or encoding the
     * JSON uses for several addresses is stored unchanged and must be split by the reader.
     */
    @JSONField(name = "toRecipients")
    private String toRecipients;
    @JSONField(name = "ccRecipients")
    private String ccRecipients;
    @JSONField(name = "bccRecipients")
    private String bccRecipients;
    @JSONField(name = "subject")
    private String subject;
    /**
     * Attachments are likewise one String, so their structure is whatever the sender serialized
     * into it.
     */
    @JSONField(name = "attachments")
    private String attachments;
    @JSONField(name = "bodyType")
    private String bodyType;
    @JSONField(name = "body")
    private String body;
    /**
     * These flag-like fields are Strings, not booleans. Callers must compare them against the
     * exact text the JSON carries, and a missing key leaves them null rather than false.
     */
    @JSONField(name = "isSaveSend")
    private String isSaveSend;
    @JSONField(name = "isUrgent")
    private String isUrgent;
    @JSONField(name = "backRecv")
    private String backRecv;
    @JSONField(name = "tp")
    private String tp;
    @JSONField(name = "action")
    private String action;

    /**
     * Giving the getter and setter the same key as the field keeps fastjson reading and writing
     * id. Without that, the unusual getlId and setlId names would yield a property name of their
     * own.
     */
    @JSONField(name = "id")
    public String getlId() {
        return lId;
    }

    @JSONField(name = "id")
    public void setlId(String lId) {
        this.lId = lId;
    }

    @JSONField(name = "localId")
    public String getLocalId() {
        return localId;
    }

    @JSONField(name = "localId")
    public void setLocalId(String localId) {
        this.localId = localId;
    }

    @JSONField(name = "localTime")
    public String getLocalTime() {
        return localTime;
    }

    @JSONField(name = "localTime")
    public void setLocalTime(String localTime) {
        this.localTime = localTime;
    }

    @JSONField(name = "inReplyToItemId")
    public String getInReplyToItemId() {
        return inReplyToItemId;
    }

    @JSONField(name = "inReplyToItemId")
    public void setInReplyToItemId(String inReplyToItemId) {
        this.inReplyToItemId = inReplyToItemId;
    }

    @JSONField(name = "referid")
    public String getReferid() {
        return referid;
    }

    @JSONField(name = "referid")
    public void setReferid(String referid) {
        this.referid = referid;
    }

    @JSONField(name = "inReplyTo")
    public String getInReplyTo() {
        return inReplyTo;
    }

    @JSONField(name = "inReplyTo")
    public void setInReplyTo(String inReplyTo) {
        this.inReplyTo = inReplyTo;
    }

    @JSONField(name = "toRecipients")
    public String getToRecipients() {
        return toRecipients;
    }

    @JSONField(name = "toRecipients")
    public void setToRecipients(String toRecipients) {
        this.toRecipients = toRecipients;
    }

    @JSONField(name = "ccRecipients")
    public String getCcRecipients() {
        return ccRecipients;
    }

    @JSONField(name = "ccRecipients")
    public void setCcRecipients(String ccRecipients) {
        this.ccRecipients = ccRecipients;
    }

    @JSONField(name = "bccRecipients")
    public String getBccRecipients() {
        return bccRecipients;
    }

    @JSONField(name = "bccRecipients")
    public void setBccRecipients(String bccRecipients) {
        this.bccRecipients = bccRecipients;
    }

    @JSONField(name = "subject")
    public String getSubject() {
        return subject;
    }

    @JSONField(name = "subject")
    public void setSubject(String subject) {
        this.subject = subject;
    }

    @JSONField(name = "attachments")
    public String getAttachments() {
        return attachments;
    }

    @JSONField(name = "attachments")
    public void setAttachments(String attachments) {
        this.attachments = attachments;
    }

    @JSONField(name = "bodyType")
    public String getBodyType() {
        return bodyType;
    }

    @JSONField(name = "bodyType")
    public void setBodyType(String bodyType) {
        this.bodyType = bodyType;
    }

    @JSONField(name = "body")
    public String getBody() {
        return body;
    }

    @JSONField(name = "body")
    public void setBody(String body) {
        this.body = body;
    }

    @JSONField(name = "isSaveSend")
    public String getIsSaveSend() {
        return isSaveSend;
    }

    @JSONField(name = "isSaveSend")
    public void setIsSaveSend(String isSaveSend) {
        this.isSaveSend = isSaveSend;
    }

    @JSONField(name = "isUrgent")
    public String getIsUrgent() {
        return isUrgent;
    }

    @JSONField(name = "isUrgent")
    public void setIsUrgent(String isUrgent) {
        this.isUrgent = isUrgent;
    }

    @JSONField(name = "backRecv")
    public String getBackRecv() {
        return backRecv;
    }

    @JSONField(name = "backRecv")
    public void setBackRecv(String backRecv) {
        this.backRecv = backRecv;
    }

    @JSONField(name = "tp")
    public String getTp() {
        return tp;
    }

    @JSONField(name = "tp")
    public void setTp(String tp) {
        this.tp = tp;
    }

    @JSONField(name = "action")
    public String getAction() {
        return action;
    }

    @JSONField(name = "action")
    public void setAction(String action) {
        this.action = action;
    }
}
