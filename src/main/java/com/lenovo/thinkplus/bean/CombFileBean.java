/*
 * Plain mutable holder for a file entry: a name, a size, a URL and the short-named values ti, ct
 * and ft. Its accessors only read or write each field.
 */
package com.lenovo.thinkplus.bean;

public class CombFileBean {
    private String name;
    private long size;
    private String fileUrl;
    private String ti;
    private int ct;
    private int ft;

    public CombFileBean() {
    }

    /**
     * The argument order is name, size, fileUrl, ct, ti, ft, so ct comes before ti even though the
     * fields are declared the other way round. ct and ti differ in type, so swapping them fails to
     * compile. ct and ft are both ints and get no such guard.
     */
    public CombFileBean(String name, long size, String fileUrl, int ct, String ti, int ft) {
        this.name = name;
        this.size = size;
        this.fileUrl = fileUrl;
        this.ct = ct;
        this.ti = ti;
        this.ft = ft;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }

    public String getTi() {
        return ti;
    }

    public void setTi(String ti) {
        this.ti = ti;
    }

    public int getCt() {
        return ct;
    }

    public void setCt(int ct) {
        this.ct = ct;
    }

    public int getFt() {
        return ft;
    }

    public void setFt(int ft) {
        this.ft = ft;
    }
}
