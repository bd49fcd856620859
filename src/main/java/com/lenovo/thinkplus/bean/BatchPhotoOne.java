/*
 * Groups a list of BatchPhoto items under a title and an int type, and makes the group Parcelable.
 * The list is written as a typed list, then the title, then the type, and read back in that same
 * order.
 */
package com.lenovo.thinkplus.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("all")
public class BatchPhotoOne implements Parcelable {
    /**
     * Starts as an empty list, but the parcel constructor replaces it with the list read back,
     * which is null if a null list was written.
     */
    private List<BatchPhoto> batchPhoto = new ArrayList<>();
    private String title;
    private int type;

    public BatchPhotoOne() {
    }

    protected BatchPhotoOne(Parcel in) {
        // Rebuilds each element with BatchPhoto.CREATOR; the read order of list, title, type must
        // match writeToParcel.
        batchPhoto = in.createTypedArrayList(BatchPhoto.CREATOR);
        title = in.readString();
        type = in.readInt();
    }

    public static final Creator<BatchPhotoOne> CREATOR = new Creator<BatchPhotoOne>() {
        @Override
        public BatchPhotoOne createFromParcel(Parcel in) {
            return new BatchPhotoOne(in);
        }

        @Override
        public BatchPhotoOne[] newArray(int size) {
            return new BatchPhotoOne[size];
        }
    };

    public List<BatchPhoto> getBatchPhoto() {
        return batchPhoto;
    }

    public void setBatchPhoto(List<BatchPhoto> batchPhoto) {
        this.batchPhoto = batchPhoto;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each element is written through its own writeToParcel, so BatchPhoto's byte layout is
        // nested inside this one.
        dest.writeTypedList(batchPhoto);
        dest.writeString(title);
        dest.writeInt(type);
    }
}
