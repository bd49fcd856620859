/*
 * Describes one media entry for browsing: its original string, name, type, size, duration,
 * last-modified time and a selection flag.
 */
package com.lenovo.thinkplus.bean;

public class PictureBrowsingBean {

    private String original;
    private String name;
    private String type;
    private long size;
    /**
     * duration is kept as a String while size and lastModified are longs, and nothing here
     * converts between them.
     */
    private String duration;
    private long lastModified;
    private boolean select;

    /**
     * Leaves every field at its default: null strings, 0 for size and lastModified, and false for
     * select.
     */
    public PictureBrowsingBean() {
    }

    /**
     * Sets only original; the other fields keep their defaults until they are set.
     */
    public PictureBrowsingBean(String original) {
        this.original = original;
    }

    public String getOriginal() {
        return original;
    }

    public void setOriginal(String original) {
        this.original = original;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public long getLastModified() {
        return lastModified;
    }

    public void setLastModified(long lastModified) {
        this.lastModified = lastModified;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
