/*
 * Stores a room id, name and user count as a LitePal table row by extending DataSupport, and also
 * holds a roomType value kept only in memory.
 */
package com.lenovo.thinkplus.bean;

import org.litepal.annotation.Column;
import org.litepal.crud.DataSupport;

public class RoomBean extends DataSupport {
    /**
     * unique = true puts a uniqueness constraint on the roomId column, so the database rejects
     * saving a second row with an existing roomId.
     */
    @Column(unique = true)
    private String roomId ;
    private String roomName;
    private String userCount;
    /**
     * ignore = true keeps roomType out of the table, so a RoomBean loaded from the database has a
     * null roomType; no constructor sets it.
     */
    @Column(ignore = true)
    private String roomType;
    public void setUserCount(String userCount) {
        this.userCount = userCount;
    }

    public String getUserCount() {
        return userCount;
    }
    /**
     * No-argument constructor that LitePal can use when it builds objects from query results.
     */
    public RoomBean(){}
    public RoomBean(String roomId, String roomName) {

        this.roomId = roomId;
        this.roomName = roomName;
    }

    public RoomBean(String roomId, String roomName, String userCount) {
        this.roomId = roomId;
        this.roomName = roomName;
        this.userCount = userCount;
    }

    public String getRoomId() {
        return roomId;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public String getRoomName() {
        return roomName;
    }

    public String getRoomType() {
        return roomType;
    }

    public void setRoomType(String roomType) {
        this.roomType = roomType;
    }
}
