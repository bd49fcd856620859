/*
 * Declares the meeting-room and booking operations: syncing a record, checking an account or
 * device and setting an account's time span, booking, cancelling and deleting bookings, listing
 * meetings, rooms, buildings and device numbers, and updating a room. Every method returns void
 * and takes an OnResponseListener as its last parameter, so any result or error reaches the caller
 * through that listener rather than through a return value.
 */
package com.lenovo.thinkplus.model;

import com.lenovo.thinkplus.interfaces.OnResponseListener;

import java.util.List;

public interface MeetingModel {

    /**
     * Most of these parameters are positional Strings, so swapping two of them still compiles;
     * callers must match this order exactly.
     */
    void setSynchronizeData(String id, String companyName, String name, boolean synchronize,
                            String opposition, String nuberPhone, String email, String description, String workspace, String device,
                            String pass, List<String> devices, String creator, boolean deleted, String created_at,
                            String updated_at, OnResponseListener onResponseListener);

    void setAccountAvailable(String account, OnResponseListener onResponseListener);

    void setAccountSnyTime(String account, String start_at, String end_at, OnResponseListener onResponseListener);

    void setDeviceAvailable(String account, OnResponseListener onResponseListener);

    void deleteBook(String book_id, OnResponseListener onResponseListener);

    void bookMeetingRoom(boolean allow_meeting_note, int reminderSecond,
                         String lenovo_id, String room_id, String note, String date_time,
                         OnResponseListener onResponseListener);

    void getMyMeeting(OnResponseListener onResponseListener);

    void getMeetingRoom(String city_id, String location, String start_date_time, String stop_date_time, OnResponseListener onResponseListener);

    void getRoomBudiling(OnResponseListener onResponseListener);

    void getDeviceNo(String room_id, OnResponseListener onResponseListener);

    void updateMeetRoom(String id, String opposition, String capacity, boolean available, OnResponseListener onResponseListener);

    void setRevokeBook(String id, String cancel_reason, OnResponseListener onResponseListener);
}
