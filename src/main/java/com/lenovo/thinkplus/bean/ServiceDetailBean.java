/*
 * Holds the settings and metadata of one service entry: timestamps, a data location, a sync
 * interval, display and permission flags, a photo with its version and an admin list. It also
 * holds a menus string, a name, a memo, a type and a few short-named values. It has no logic, and
 * every accessor reads or writes a single field.
 */
package com.lenovo.thinkplus.bean;

import java.util.List;

public class ServiceDetailBean {
    /**
         _time  更新时间
         _data  json文件存储地址
     */
    private String menus;
    /**
     * _time and server_time are separate longs, both 0 until set. Nothing here compares or syncs
     * them.
     */
    private long _time;
    private long server_time;
    private String _data;
    /**
     * sync_cycle is an int with no unit or range enforced here, and it reads 0 when unset.
     */
    private int sync_cycle;
    private boolean is_screen;
    private boolean attention;
    private String photo;
    /**
     * photoVersion is an int that starts at 0 and is kept apart from photo. Nothing here changes
     * it when setPhoto runs.
     */
    private int photoVersion;
    /**
     * getAdmin returns this same list rather than a copy, so changes made through it alter the
     * bean. It is null until set.
     */
    private List<String> admin;
    private boolean req_enable;
    private int _vv_;
    private String type;

    /**
     * Accessor names keep the underscores of their fields, such as get_vv_, isIs_screen and
     * isReq_enable. Bean-property mappers therefore see properties named _vv_, is_screen and
     * req_enable.
     */
    public int get_vv_() {
        return _vv_;
    }

    public void set_vv_(int _vv_) {
        this._vv_ = _vv_;
    }

    private String memo;
    private String name;
    private String pn;

    public String getPn() {
        return pn;
    }

    public void setPn(String pn) {
        this.pn = pn;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public boolean isReq_enable() {
        return req_enable;
    }

    public void setReq_enable(boolean req_enable) {
        this.req_enable = req_enable;
    }

    public List<String> getAdmin() {
        return admin;
    }

    public void setAdmin(List<String> admin) {
        this.admin = admin;
    }

    public int getPhotoVersion() {
        return photoVersion;
    }

    public void setPhotoVersion(int photoVersion) {
        this.photoVersion = photoVersion;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public String getMenus() {
        return menus;
    }

    public void setMenus(String menus) {
        this.menus = menus;
    }

    public long getServer_time() {
        return server_time;
    }

    public void setServer_time(long server_time) {
        this.server_time = server_time;
    }

    public boolean isAttention() {
        return attention;
    }

    public void setAttention(boolean attention) {
        this.attention = attention;
    }

    public boolean isIs_screen() {
        return is_screen;
    }

    public void setIs_screen(boolean is_screen) {
        this.is_screen = is_screen;
    }

    public int getSync_cycle() {
        return sync_cycle;
    }

    public void setSync_cycle(int sync_cycle) {
        this.sync_cycle = sync_cycle;
    }

    public long get_time() {
        return _time;
    }

    public void set_time(long _time) {
        this._time = _time;
    }

    public String get_data() {
        return _data;
    }

    public void set_data(String _data) {
        this._data = _data;
    }
}
