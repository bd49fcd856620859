/*
 * Pairs one imported Message object with a boolean flag and makes the pair Parcelable. The message
 * is written as a nested Parcelable and the flag as a single byte.
 */
package com.lenovo.thinkplus.bean;

import android.os.Parcel;
import android.os.Parcelable;

import io.rong.imlib.model.Message;

@SuppressWarnings("all")
public class BatchPhoto implements Parcelable {
    private Message message;
    private boolean isStatus = false;

    public BatchPhoto(Message message, boolean isStatus) {
        this.message = message;
        this.isStatus = isStatus;
    }

    public BatchPhoto() {
    }

    /**
     * Reads the message with Message's own class loader so the nested Parcelable class can be
     * resolved, then reads the flag byte, following writeToParcel's order. Any nonzero byte counts
     * as true.
     */
    protected BatchPhoto(Parcel in) {
        message = in.readParcelable(Message.class.getClassLoader());
        isStatus = in.readByte() != 0;
    }

    public static final Creator<BatchPhoto> CREATOR = new Creator<BatchPhoto>() {
        @Override
        public BatchPhoto createFromParcel(Parcel in) {
            return new BatchPhoto(in);
        }

        @Override
        public BatchPhoto[] newArray(int size) {
            return new BatchPhoto[size];
        }
    };

    public Message getMessage() {
        return message;
    }

    public void setMessage(Message message) {
        this.message = message;
    }

    public boolean isStatus() {
        return isStatus;
    }

    public void setStatus(boolean status) {
        isStatus = status;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(message, flags);
        // Encodes the flag as 1 for true and 0 for false.
        dest.writeByte((byte) (isStatus ? 1 : 0));
    }
}
