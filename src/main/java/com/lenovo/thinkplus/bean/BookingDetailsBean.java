/*
 * Holds one calendar entry: its time range as long values, status flags, subject, location, body,
 * preview text, required attendees and organizer. Every field is read and written through plain
 * accessors with no checks. start, end and duration are stored separately, and nothing keeps
 * duration equal to end minus start. The attendee list and organizer are stored as given and start
 * null.
 */
package com.lenovo.thinkplus.bean;

import java.util.List;

@SuppressWarnings("all")
public class BookingDetailsBean {
    private String mailId;
    /**
     * start, end, duration and reminderDueBy are longs whose unit and time zone this class does
     * not fix; each defaults to 0 when absent.
     */
    private long start;
    private long end;
    /**
     * Boolean fields use isX/setX accessor pairs, so under JavaBeans naming the property name
     * drops the is prefix; for example isAllDayEvent maps to allDayEvent.
     */
    private boolean isAllDayEvent;
    private boolean isReminderSet;
    private String subject;
    private String location;
    private boolean isCancelled;
    /**
     * importance and myResponseType are raw ints. This class gives no meaning to their values and
     * both default to 0.
     */
    private int importance;

    private long duration;
    /**
     * attendeeCount is set on its own and is not derived from requiredAttendees, so the count and
     * the list size may differ.
     */
    private int attendeeCount;
    private boolean isLyncMeeting;

    private boolean isRecurring;
    private boolean isFromMe;
    private String body;
    /**
     * Holds the list reference passed to the setter, without copying; it is null until set.
     */
    private List<RequiredAttendeesBean> requiredAttendees;
    private boolean isResponseRequested;
    private int myResponseType;
    private String previewText;

    private boolean isDraft;
    private boolean isMeeting;
    private OrganizerBean organizer;
    /**
     * lyncResponse is a free string next to the isLyncMeeting flag, and nothing in this class
     * links the two.
     */
    private String lyncResponse;
    private long reminderDueBy;


    public long getReminderDueBy() {
        return reminderDueBy;
    }

    public void setReminderDueBy(long reminderDueBy) {
        this.reminderDueBy = reminderDueBy;
    }

    public boolean isDraft() {
        return isDraft;
    }

    public void setDraft(boolean draft) {
        isDraft = draft;
    }

    public boolean isMeeting() {
        return isMeeting;
    }

    public void setMeeting(boolean meeting) {
        isMeeting = meeting;
    }

    public OrganizerBean getOrganizer() {
        return organizer;
    }

    public void setOrganizer(OrganizerBean organizer) {
        this.organizer = organizer;
    }

    public boolean isRecurring() {
        return isRecurring;
    }

    public void setRecurring(boolean recurring) {
        isRecurring = recurring;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public List<RequiredAttendeesBean> getRequiredAttendees() {
        return requiredAttendees;
    }

    public void setRequiredAttendees(List<RequiredAttendeesBean> requiredAttendees) {
        this.requiredAttendees = requiredAttendees;
    }

    public boolean isFromMe() {
        return isFromMe;
    }

    public void setFromMe(boolean fromMe) {
        isFromMe = fromMe;
    }

    public boolean isResponseRequested() {
        return isResponseRequested;
    }

    public void setResponseRequested(boolean responseRequested) {
        isResponseRequested = responseRequested;
    }

    public int getMyResponseType() {
        return myResponseType;
    }

    public void setMyResponseType(int myResponseType) {
        this.myResponseType = myResponseType;
    }

    public String getPreviewText() {
        return previewText;
    }

    public void setPreviewText(String previewText) {
        this.previewText = previewText;
    }

    public boolean isLyncMeeting() {
        return isLyncMeeting;
    }

    public void setLyncMeeting(boolean lyncMeeting) {
        isLyncMeeting = lyncMeeting;
    }

    public String getLyncResponse() {
        return lyncResponse;
    }

    public void setLyncResponse(String lyncResponse) {
        this.lyncResponse = lyncResponse;
    }

    public int getAttendeeCount() {
        return attendeeCount;
    }

    public void setAttendeeCount(int attendeeCount) {
        this.attendeeCount = attendeeCount;
    }

    public String getMailId() {
        return mailId;
    }

    public void setMailId(String mailId) {
        this.mailId = mailId;
    }

    public long getStart() {
        return start;
    }

    public void setStart(long start) {
        this.start = start;
    }

    public long getEnd() {
        return end;
    }

    public void setEnd(long end) {
        this.end = end;
    }

    public boolean isAllDayEvent() {
        return isAllDayEvent;
    }

    public void setAllDayEvent(boolean allDayEvent) {
        isAllDayEvent = allDayEvent;
    }

    public boolean isReminderSet() {
        return isReminderSet;
    }

    public void setReminderSet(boolean reminderSet) {
        isReminderSet = reminderSet;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public boolean isCancelled() {
        return isCancelled;
    }

    public void setCancelled(boolean cancelled) {
        isCancelled = cancelled;
    }

    public int getImportance() {
        return importance;
    }

    public void setImportance(int importance) {
        this.importance = importance;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }
}
