/*
 * Holds one home icon entry whose name, type, url and bottomurl are all ints, plus two flags.
 * Instances are built only through the two constructors, since there is no no-argument one. The
 * three-argument constructor leaves bottomurl at 0. isclick starts true and mHodIcon starts false
 * in both constructors until a setter changes them.
 */
package com.lenovo.thinkplus.bean;

public class HomeiconBean {

    private int name;
    private int type;
    private int url = 0;
    private int bottomurl = 0;
    private boolean isclick = true;
    private boolean mHodIcon = false;

    public HomeiconBean(int name, int type, int url) {
        this.name = name;
        this.type = type;
        this.url = url;
    }

    public HomeiconBean(int name, int type, int url, int bottomurl) {
        this.name = name;
        this.type = type;
        this.url = url;
        this.bottomurl = bottomurl;
    }

    public boolean ismHodIcon() {
        return mHodIcon;
    }

    public void setmHodIcon(boolean mHodIcon) {
        this.mHodIcon = mHodIcon;
    }

    public int getBottomurl() {
        return bottomurl;
    }

    public void setBottomurl(int bottomurl) {
        this.bottomurl = bottomurl;
    }

    public boolean isIsclick() {
        return isclick;
    }

    public void setIsclick(boolean isclick) {
        this.isclick = isclick;
    }

    public int getName() {
        return name;
    }

    public void setName(int name) {
        this.name = name;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getUrl() {
        return url;
    }

    public void setUrl(int url) {
        this.url = url;
    }
}
