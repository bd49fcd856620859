/*
 * Holds an int name, an upoff string, an int url and a click flag; the single constructor sets all
 * but the flag, so there is no no-arg construction.
 */
package com.lenovo.thinkplus.bean;

public class WorkconBean {

    private int name;
    private String upoff;
    /**
     * isClick starts true, and the initializer of 0 on url is always overwritten by the
     * constructor.
     */
    private boolean isClick = true;
    private int url = 0;

    public WorkconBean(int name, String upoff, int url) {
        this.name = name;
        this.upoff = upoff;
        this.url = url;
    }

    public int getUrl() {
        return url;
    }

    public void setUrl(int url) {
        this.url = url;
    }

    public int getName() {
        return name;
    }

    public void setName(int name) {
        this.name = name;
    }

    public boolean isClick() {
        return isClick;
    }

    public void setClick(boolean click) {
        isClick = click;
    }

    public String getUpoff() {
        return upoff;
    }

    public void setUpoff(String upoff) {
        this.upoff = upoff;
    }
}
