// Stand-in for the RongCloud IM SDK (local store, no server): the content of a push notification.
package io.rong.push.notification;

import android.os.Parcel;
import android.os.Parcelable;

import io.rong.push.RongPushClient;

/**
 * This stub carries only the conversation type, target, title and content, built from a parcel;
 * RongCloud's class holds more, such as the sender id and push data.
 */
public class PushNotificationMessage implements Parcelable {
    private RongPushClient.ConversationType conversationType;
    private String targetId;
    private String pushTitle;
    private String pushContent;

    protected PushNotificationMessage(Parcel in) {
        String type = in.readString();
        conversationType = type == null ? null : RongPushClient.ConversationType.valueOf(type);
        targetId = in.readString();
        pushTitle = in.readString();
        pushContent = in.readString();
    }

    public RongPushClient.ConversationType getConversationType() {
        return conversationType;
    }

    public String getTargetId() {
        return targetId;
    }

    public String getPushTitle() {
        return pushTitle;
    }

    public String getPushContent() {
        return pushContent;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(conversationType == null ? null : conversationType.name());
        dest.writeString(targetId);
        dest.writeString(pushTitle);
        dest.writeString(pushContent);
    }

    public static final Creator<PushNotificationMessage> CREATOR = new Creator<PushNotificationMessage>() {
        @Override
        public PushNotificationMessage createFromParcel(Parcel source) {
            return new PushNotificationMessage(source);
        }

        @Override
        public PushNotificationMessage[] newArray(int size) {
            return new PushNotificationMessage[size];
        }
    };
}
