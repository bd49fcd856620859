/*
 * Holds one meeting-room user id string behind a getter and setter.
 */
package com.lenovo.thinkplus.bean;

public class RoomIntent {
    private String  meetingRoomUserId;

    public String getMeetingRoomUserId() {
        return meetingRoomUserId;
    }

    public void setMeetingRoomUserId(String meetingRoomUserId) {
        this.meetingRoomUserId = meetingRoomUserId;
    }
}
