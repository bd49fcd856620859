package com.lenovo.thinkplus.bean;

/**
 * One photo path with a selection flag, which starts false. The empty constructor leaves path
 * null.
 */
public class AlbumDetailsBean {

    private String path;
    private boolean select;

    public AlbumDetailsBean() {
    }

    public AlbumDetailsBean(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
