/*
 * Carries the sender and receiver ids, a message, status text, two names, the sender's phone and
 * two long timestamps. It also keeps two independent booleans, fromDel and toDel, rather than one
 * shared flag. It can be built empty and filled through setters, or filled in one call by the full
 * constructor, which sets everything except type.
 */
package com.lenovo.thinkplus.bean;

/**
 * 好友申请列表-的实体
 */

public class NewApplyFriendsBean {

    /**
     * The times are held as longs rather than as text, and they are stored exactly as supplied,
     * with no conversion.
     */
    private long createTime;
    private long updateTime;
    private String id;
    private String fromLenovoId;
    private String toLenovoId;
    private String message;
    /**
     * status is a String, so checks against it are exact text comparisons, and a missing value is
     * null.
     */
    private String status;
    private boolean fromDel;
    private boolean toDel;
    private String name;
    private String toUserName;
    /**
     * The full constructor does not set this field, so it stays null unless setType is called
     * afterwards.
     */
    private String type;
    private String fromTelPhone;

    public String getFromLenovoId() {
        return fromLenovoId;
    }

    public void setFromLenovoId(String fromLenovoId) {
        this.fromLenovoId = fromLenovoId;
    }

    public String getToLenovoId() {
        return toLenovoId;
    }

    public void setToLenovoId(String toLenovoId) {
        this.toLenovoId = toLenovoId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * This no-argument constructor suits reflection-based mappers. It leaves both times at 0, both
     * flags false and every String null.
     */
    public NewApplyFriendsBean() {

    }

    /**
     * It sets twelve of the thirteen fields in declaration order, skipping type. Arguments are
     * stored as given with no checks. Since several neighbouring parameters share a type, swapping
     * for example the two id arguments silently reverses sender and receiver.
     */
    public NewApplyFriendsBean(long createTime, long updateTime, String id, String fromLenovoId, String toLenovoId,
                               String message, String status, boolean fromDel, boolean toDel, String name,
                               String toUserName, String fromTelPhone) {
        this.createTime = createTime;
        this.updateTime = updateTime;
        this.id = id;
        this.fromLenovoId = fromLenovoId;
        this.toLenovoId = toLenovoId;
        this.message = message;
        this.status = status;
        this.fromDel = fromDel;
        this.toDel = toDel;
        this.name = name;
        this.toUserName = toUserName;
        this.fromTelPhone = fromTelPhone;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public boolean isFromDel() {
        return fromDel;
    }

    public void setFromDel(boolean fromDel) {
        this.fromDel = fromDel;
    }

    public boolean isToDel() {
        return toDel;
    }

    public void setToDel(boolean toDel) {
        this.toDel = toDel;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getToUserName() {
        return toUserName;
    }

    public void setToUserName(String toUserName) {
        this.toUserName = toUserName;
    }

    public String getFromTelPhone() {
        return fromTelPhone;
    }

    public void setFromTelPhone(String fromTelPhone) {
        this.fromTelPhone = fromTelPhone;
    }
}
