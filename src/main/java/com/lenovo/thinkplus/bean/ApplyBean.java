/*
 * Carries one app entry as fourteen string fields and can be written to and rebuilt from an
 * Android Parcel. writeToParcel and the Parcel constructor must handle the fields in the same
 * order, because strings are read back by position, not by name. The fastjson JSONField annotation
 * binds the id accessors to the JSON key id.
 */
package com.lenovo.thinkplus.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;

@SuppressWarnings("all")
public class ApplyBean implements Parcelable {
    /**
     * Twelve fields start as empty strings, but app_status and packageName start null. Parcel
     * strings can carry null, so rebuilding from a parcel can replace any of these defaults with
     * null.
     */
    private String id = "";
    private String _id = "";
    private String name = "";
    private String nameEn = "";
    private String brief = "";
    private String briefEn = "";
    private String logoSite = "";
    private String type = "";
    private String url = "";
    private String bg = "";
    private String theme_colour = "";
    private String use_gesture = "";
    private String app_status;
    private String packageName;

    public ApplyBean() {
    }

    /**
     * Reads the fourteen strings in exactly the order writeToParcel writes them. Adding or moving
     * a field means changing both methods the same way, or every later value lands in the wrong
     * field.
     */
    protected ApplyBean(Parcel in) {
        id = in.readString();
        _id = in.readString();
        name = in.readString();
        nameEn = in.readString();
        brief = in.readString();
        briefEn = in.readString();
        logoSite = in.readString();
        type = in.readString();
        url = in.readString();
        bg = in.readString();
        theme_colour = in.readString();
        use_gesture = in.readString();
        app_status = in.readString();
        packageName = in.readString();
    }

    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getUse_gesture() {
        return use_gesture;
    }

    public void setUse_gesture(String use_gesture) {
        this.use_gesture = use_gesture;
    }

    public String getBg() {
        return bg;
    }

    public void setBg(String bg) {
        this.bg = bg;
    }

    public String getTheme_colour() {
        return theme_colour;
    }

    public void setTheme_colour(String theme_colour) {
        this.theme_colour = theme_colour;
    }

    public String getNameEn() {
        return nameEn;
    }

    public void setNameEn(String nameEn) {
        this.nameEn = nameEn;
    }

    public String getBriefEn() {
        return briefEn;
    }

    public void setBriefEn(String briefEn) {
        this.briefEn = briefEn;
    }

    /**
     * This annotation and the one on setId bind the getter and setter to the JSON key id.
     */
    @JSONField(name = "id")
    public String getId() {
        return id;
    }

    @JSONField(name = "id")
    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getBrief() {
        return brief;
    }

    public void setBrief(String brief) {
        this.brief = brief;
    }

    public String getLogoSite() {
        return logoSite;
    }

    public void setLogoSite(String logoSite) {
        this.logoSite = logoSite;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * Android uses this to rebuild instances from a parcel. newArray only allocates an array of
     * the given size filled with nulls.
     */
    public static final Creator<ApplyBean> CREATOR = new Creator<ApplyBean>() {
        @Override
        public ApplyBean createFromParcel(Parcel in) {
            return new ApplyBean(in);
        }

        @Override
        public ApplyBean[] newArray(int size) {
            return new ApplyBean[size];
        }
    };

    /**
     * Returns 0 because only strings are written, with no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the fields in the fixed order the Parcel constructor reads them. flags goes unused
     * since only strings are written.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(_id);
        dest.writeString(name);
        dest.writeString(nameEn);
        dest.writeString(brief);
        dest.writeString(briefEn);
        dest.writeString(logoSite);
        dest.writeString(type);
        dest.writeString(url);
        dest.writeString(bg);
        dest.writeString(theme_colour);
        dest.writeString(use_gesture);
        dest.writeString(app_status);
        dest.writeString(packageName);
    }
}
