/*
 * Holds a server response: fastjson fills the five fields using the keys named in the JSONField
 * annotations. The object can travel in Intents or Bundles through Parcelable, whose parcel
 * carries only the success flag, the error code and the error message.
 */
package com.lenovo.thinkplus.service;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;

public class ReturnData implements Parcelable{
    @JSONField(name = "IsSuccess")
    private boolean IsSuccess;
    @JSONField(name = "errorCode")
    private int errorCode;
    @JSONField(name = "errorMsg")
    private String errorMsg;
    @JSONField(name = "Data")
    private Object Data;
    @JSONField(name = "Message")
    private String Message;

    public ReturnData() {
    }

    /**
     * Must read in exactly the order writeToParcel writes: a byte, an int, then a string. Any
     * mismatch would shift every later value.
     */
    protected ReturnData(Parcel in) {
        IsSuccess = in.readByte() != 0;
        errorCode = in.readInt();
        errorMsg = in.readString();
    }

    @Override public void writeToParcel(Parcel dest, int flags) {
        // The boolean is stored as a byte, 1 for true and 0 for false; any non-zero byte reads
        // back as true.
        dest.writeByte((byte) (IsSuccess ? 1 : 0));
        dest.writeInt(errorCode);
        dest.writeString(errorMsg);
    }

    @Override public int describeContents() {
        return 0;
    }

    /**
     * Android requires this public static CREATOR to rebuild instances from a Parcel and to create
     * typed arrays.
     */
    public static final Creator<ReturnData> CREATOR = new Creator<ReturnData>() {
        @Override public ReturnData createFromParcel(Parcel in) {
            return new ReturnData(in);
        }

        @Override public ReturnData[] newArray(int size) {
            return new ReturnData[size];
        }
    };

    public boolean isSuccess() {
        return IsSuccess;
    }

    public void setSuccess(boolean success) {
        IsSuccess = success;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public Object getData() {
        return Data;
    }

    public void setData(Object data) {
        Data = data;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String message) {
        Message = message;
    }
}
