/*
 * Carries a user id, a user name, a status string, a long time value and an admin flag, and
 * implements Parcelable so an instance can be placed in a Parcel. writeToParcel flattens the
 * fields in a fixed order. The protected Parcel constructor, reached through CREATOR, reads them
 * back in that same order.
 */
package com.lenovo.thinkplus.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class InnerBean implements Parcelable {
    private String userId;
    private String userName;
    private String innerStatus;
    private long crateTime;
    private  boolean admin;

    /**
     * The reads must follow exactly the order writeToParcel uses: three strings, a long, then a
     * byte. Reordering either side, or adding a field to only one side, shifts every later value
     * so that it is misread.
     */
    protected InnerBean(Parcel in) {
        userId = in.readString();
        userName = in.readString();
        innerStatus = in.readString();
        crateTime = in.readLong();
        // The flag travels as a byte: writeToParcel writes 1 for true and 0 for false, and any
        // nonzero byte reads back as true.
        admin = in.readByte() != 0;
    }


    public InnerBean(){

    }
    public InnerBean(String userId, String userName, String innerStatus, long crateTime, boolean admin) {
        this.userId = userId;
        this.userName = userName;
        this.innerStatus = innerStatus;
        this.crateTime = crateTime;
        this.admin = admin;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getInnerStatus() {
        return innerStatus;
    }

    public void setInnerStatus(String innerStatus) {
        this.innerStatus = innerStatus;
    }

    public long getCrateTime() {
        return crateTime;
    }

    public void setCrateTime(long crateTime) {
        this.crateTime = crateTime;
    }



    public boolean isAdmin() {
        return admin;
    }

    public void setAdmin(boolean admin) {
        this.admin = admin;
    }

    /**
     * Returns 0 because the parcel holds only strings, a long and a byte, with no file
     * descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(userId);
        dest.writeString(userName);
        dest.writeString(innerStatus);
        dest.writeLong(crateTime);
        dest.writeByte((byte) (admin ? 1 : 0));
    }

    public static final Creator<InnerBean> CREATOR = new Creator<InnerBean>() {
        @Override
        public InnerBean createFromParcel(Parcel in) {
            return new InnerBean(in);
        }

        @Override
        public InnerBean[] newArray(int size) {
            return new InnerBean[size];
        }
    };
}
