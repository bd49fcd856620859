/*
 * Holds one user's settings as mostly string fields plus three nested holder types for the screen,
 * work_pn and gesture values, each a plain set of getters and setters with no checks. Values set
 * through the setters are read back unchanged, and toString joins every field into one
 * brace-wrapped string of name and value pairs. Inside this class the name WorkPnBean resolves to
 * the nested class below, not the top-level WorkPnBean in the same package, so the two are not
 * interchangeable.
 */
package com.lenovo.thinkplus.bean;

public class UserSrttingBean {

    /**
     * Every field starts null and nothing supplies defaults or validates, so readers must handle
     * null for any setting never received.
     */
    private String cityname;
    private String targetAddress;
    private String vibrate_notification;
    private String voice_notification;
    private String email_sync_cycle;
    private ScreenBean screen;
    private String gesture_pwd;
    private String h5token;
    private String num_pwd;
    private String imei;
    private String regionEx;
    /**
     * Typed as the nested UserSrttingBean.WorkPnBean, so assigning an instance of the top-level
     * WorkPnBean here fails to compile.
     */
    private WorkPnBean work_pn;
    private String lync_type;
    private GestureBean gesture;
    private String notification_type;
    /**
     * lastLogin is kept as a string; no parsing or date check happens in this class.
     */
    private String lastLogin;

    public String getNotification_type() {
        return notification_type;
    }

    public void setNotification_type(String notification_type) {
        this.notification_type = notification_type;
    }

    public String getLastLogin() {
        return lastLogin;
    }

    public void setLastLogin(String lastLogin) {
        this.lastLogin = lastLogin;
    }

    public String getH5token() {
        return h5token;
    }

    public void setH5token(String h5token) {
        this.h5token = h5token;
    }

    public WorkPnBean getWork_pn() {
        return work_pn;
    }

    public void setWork_pn(WorkPnBean work_pn) {
        this.work_pn = work_pn;
    }

    public String getNum_pwd() {
        return num_pwd;
    }

    public void setNum_pwd(String num_pwd) {
        this.num_pwd = num_pwd;
    }

    public String getGesture_pwd() {
        return gesture_pwd;
    }

    public void setGesture_pwd(String gesture_pwd) {
        this.gesture_pwd = gesture_pwd;
    }

    public String getCityname() {
        return cityname;
    }

    public void setCityname(String cityname) {
        this.cityname = cityname;
    }

    public String getTargetAddress() {
        return targetAddress;
    }

    public void setTargetAddress(String targetAddress) {
        this.targetAddress = targetAddress;
    }

    public ScreenBean getScreen() {
        return screen;
    }

    public void setScreen(ScreenBean screen) {
        this.screen = screen;
    }

    public String getLync_type() {
        return lync_type;
    }

    public void setLync_type(String lync_type) {
        this.lync_type = lync_type;
    }

    public GestureBean getGesture() {
        return gesture;
    }

    public void setGesture(GestureBean gesture) {
        this.gesture = gesture;
    }

    public String getVoice_notification() {
        return voice_notification;
    }

    public void setVoice_notification(String voice_notification) {
        this.voice_notification = voice_notification;
    }

    public String getImei() {
        return imei;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public String getEmail_sync_cycle() {
        return email_sync_cycle;
    }

    public void setEmail_sync_cycle(String email_sync_cycle) {
        this.email_sync_cycle = email_sync_cycle;
    }

    public String getRegionEx() {
        return regionEx;
    }

    public void setRegionEx(String regionEx) {
        this.regionEx = regionEx;
    }

    public String getVibrate_notification() {
        return vibrate_notification;
    }

    public void setVibrate_notification(String vibrate_notification) {
        this.vibrate_notification = vibrate_notification;
    }

    /**
     * Holds from, to and status strings for the screen setting, with no check on their content or
     * on from coming before to.
     */
    public static class ScreenBean {

        private String from;
        private String to;
        private String status;

        public String getFrom() {
            return from;
        }

        public void setFrom(String from) {
            this.from = from;
        }

        public String getTo() {
            return to;
        }

        public void setTo(String to) {
            this.to = to;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

    }

    /**
     * Has the same six string fields as the top-level WorkPnBean but is a distinct type, so a
     * change to one class is not mirrored in the other.
     */
    public static class WorkPnBean {

        private String email;
        private String approval;
        private String group_task;
        private String schedule;
        private String approval_test;
        private String approval_url;

        public String getSchedule() {
            return schedule;
        }

        public void setSchedule(String schedule) {
            this.schedule = schedule;
        }

        public String getGroup_task() {
            return group_task;
        }

        public void setGroup_task(String group_task) {
            this.group_task = group_task;
        }

        public String getApproval() {
            return approval;
        }

        public void setApproval(String approval) {
            this.approval = approval;
        }

        public String getApproval_url() {
            return approval_url;
        }

        public void setApproval_url(String approval_url) {
            this.approval_url = approval_url;
        }

        public String getEmail() {
            return email;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public String getApproval_test() {
            return approval_test;
        }

        public void setApproval_test(String approval_test) {
            this.approval_test = approval_test;
        }
    }

    /**
     * Holds type and status strings for the gesture setting.
     */
    public static class GestureBean {
        private String type;
        private String status;

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }
    }

    // JSON-like representation of all settings
    @Override
    public String toString() {
        // Output order follows the append calls, not declaration order, starting with
        // notification_type and ending with vibrate_notification; all sixteen fields are written.
        StringBuilder s = new StringBuilder();
        s.append("{");
        // String fields are wrapped in quotes and inserted as is, so a null value appears as
        // "notification_type":"null".
        s.append("\"notification_type\":\"").append(notification_type).append("\",");
        s.append("\"lastLogin\":\"").append(lastLogin).append("\",");
        s.append("\"h5token\":\"").append(h5token).append("\",");
        // Nested beans go in without quotes through StringBuilder.append(Object), so a null
        // work_pn yields "work_pn":null and a non-null one inserts its toString result.
        s.append("\"work_pn\":").append(work_pn).append(",");
        s.append("\"num_pwd\":\"").append(num_pwd).append("\",");
        s.append("\"gesture_pwd\":\"").append(gesture_pwd).append("\",");
        s.append("\"cityname\":\"").append(cityname).append("\",");
        s.append("\"targetAddress\":\"").append(targetAddress).append("\",");
        // screen and gesture follow the same unquoted rule as work_pn.
        s.append("\"screen\":").append(screen).append(",");
        s.append("\"lync_type\":\"").append(lync_type).append("\",");
        s.append("\"gesture\":").append(gesture).append(",");
        s.append("\"voice_notification\":\"").append(voice_notification).append("\",");
        s.append("\"imei\":\"").append(imei).append("\",");
        s.append("\"email_sync_cycle\":\"").append(email_sync_cycle).append("\",");
        s.append("\"regionEx\":\"").append(regionEx).append("\",");
        // The last pair has no trailing comma, so adding a field after it means moving the comma;
        // with all fields null the output ends "vibrate_notification":"null"}.
        s.append("\"vibrate_notification\":\"").append(vibrate_notification).append("\"");
        s.append("}");
        return s.toString();
    }
}
