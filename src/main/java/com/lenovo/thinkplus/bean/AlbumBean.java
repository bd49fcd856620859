package com.lenovo.thinkplus.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * One album: name, photo count, a long date, an int bitmap value, and its photo entries. count is
 * a separate field and does not follow items.
 */
public class AlbumBean {

    private String name;
    private int count;
    private long date;
    /**
     * This field has only a setter; nothing here reads it.
     */
    private int bitmap;
    /**
     * Starts as an empty list and has no setter, so callers add photos to this same list. It is
     * never null unless replaced by reflection.
     */
    private List<AlbumDetailsBean> items = new ArrayList<>();

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public long getDate() {
        return date;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public void setBitmap(int bitmap) {
        this.bitmap = bitmap;
    }

    public List<AlbumDetailsBean> getItems() {
        return items;
    }
}
