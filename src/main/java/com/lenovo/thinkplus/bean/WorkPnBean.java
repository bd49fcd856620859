/*
 * Holds six string fields, email, approval, group_task, schedule, approval_test and approval_url,
 * each null until its setter is called, with no validation. UserSrttingBean's work_pn field uses
 * that class's own nested WorkPnBean, so instances of this type cannot be assigned there.
 */
package com.lenovo.thinkplus.bean;

public class WorkPnBean {

    private String email;
    private String approval;
    private String group_task;
    private String schedule;
    private String approval_test;
    private String approval_url;

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getApproval() {
        return approval;
    }

    public void setApproval(String approval) {
        this.approval = approval;
    }

    public String getGroup_task() {
        return group_task;
    }

    public void setGroup_task(String group_task) {
        this.group_task = group_task;
    }

    public String getSchedule() {
        return schedule;
    }

    public void setSchedule(String schedule) {
        this.schedule = schedule;
    }

    public String getApproval_test() {
        return approval_test;
    }

    public void setApproval_test(String approval_test) {
        this.approval_test = approval_test;
    }

    /**
     * approval_url is stored as a plain string; no URL parsing or check happens here.
     */
    public String getApproval_url() {
        return approval_url;
    }

    public void setApproval_url(String approval_url) {
        this.approval_url = approval_url;
    }

}
