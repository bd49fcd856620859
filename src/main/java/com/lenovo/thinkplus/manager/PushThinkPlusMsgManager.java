/*
 * Assembles one assistant push message as a JSON object and sends it through a
 * ThinkPlusAssistantPushModelImpl. The model is stored once on the singleton and shared by every
 * builder. Callers get a ThinkPlusBuilder from builder() and chain add* calls that each write one
 * key into the builder's own JSON object. addContext must be called at least once before push,
 * because it creates the model on the first call. push sends nothing unless a model and a listener
 * are both set. The outcome reaches the caller only through the Listener's success or failure.
 */
package com.lenovo.thinkplus.manager;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.lenovo.thinkplus.interfaces.OnResponseListener;
import com.lenovo.thinkplus.model.impl.ThinkPlusAssistantPushModelImpl;
import com.lenovo.thinkplus.utils.LogUtils;

import java.util.List;

public class PushThinkPlusMsgManager {

    /**
     * volatile, together with the second null check inside the synchronized block in getInstance,
     * ensures that only one instance is created when threads race on the first call.
     */
    private static volatile PushThinkPlusMsgManager instance;

    /**
     * Created by the first addContext call on any builder and then reused by all later builders.
     * Until that call it is null, and push does nothing.
     */
    private ThinkPlusAssistantPushModelImpl model;


    private PushThinkPlusMsgManager() {
    }

    public static PushThinkPlusMsgManager getInstance() {
        if (instance == null) {
            synchronized (PushThinkPlusMsgManager.class) {
                if (instance == null) {
                    instance = new PushThinkPlusMsgManager();
                }
            }
        }
        return instance;
    }

    public ThinkPlusBuilder builder() {
        return new ThinkPlusBuilder();
    }

    /**
     * Each builder holds its own JSON object, context and listener. A new one should be taken from
     * builder() for each message, since push does not clear the fields.
     */
    public class ThinkPlusBuilder {
        private Context mContext;
        private Listener mListener;
        private JSONObject mJsonObject;

        /**
         * Every message starts with objectName set to "LC:LittleAssistant" before any add* call.
         */
        public ThinkPlusBuilder() {
            mJsonObject = new JSONObject();
            try {
                mJsonObject.put("objectName", "LC:LittleAssistant");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        public ThinkPlusBuilder addContext(Context context) {
            this.mContext = context;
            // The model is built only once, with the first context passed in. Contexts passed
            // later are kept on this builder but do not replace the model's context.
            if (model == null) {
                model = new ThinkPlusAssistantPushModelImpl(mContext);
            }
            return this;
        }

        public ThinkPlusBuilder addSenderId(String senderId) {
            try {
                // This and the other String setters below write "" in place of null or empty
                // input, so the key is always present. For example, addSenderId(null) stores
                // senderId "".
                mJsonObject.put("senderId", TextUtils.isEmpty(senderId) ? "" : senderId);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return this;
        }

        public ThinkPlusBuilder addTargetIds(List<String> targetIds) {
            try {
                // targetIds must not be null, because size() is called on it. An empty list stores
                // an empty array. A list ["a","b"] is stored as the array {"a","b"} under the key
                // "targetId".
                mJsonObject.put("targetId", targetIds.size() > 0 ? targetIds.toArray(new String[targetIds.size()]) : new String[0]);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return this;
        }

        public ThinkPlusBuilder addContent(String content) {
            try {
                mJsonObject.put("content", TextUtils.isEmpty(content) ? "" : content);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return this;
        }

        public ThinkPlusBuilder addExtra(String extra) {
            try {
                mJsonObject.put("extra", TextUtils.isEmpty(extra) ? "" : extra);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return this;
        }

        public ThinkPlusBuilder addPushContent(String pushContent) {
            try {
                mJsonObject.put("pushContent", TextUtils.isEmpty(pushContent) ? "" : pushContent);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return this;
        }

        public ThinkPlusBuilder addPushData(String pushData) {
            try {
                mJsonObject.put("pushData", TextUtils.isEmpty(pushData) ? "" : pushData);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return this;
        }

        public ThinkPlusBuilder addCount(String count) {
            try {
                mJsonObject.put("count", TextUtils.isEmpty(count) ? "" : count);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return this;
        }

        /**
         * The Integer and Long setters store the value exactly as given, with no fallback for
         * null.
         */
        public ThinkPlusBuilder addIsPersisted(Integer isPersisted) {
            try {
                mJsonObject.put("isPersisted", isPersisted);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return this;
        }

        public ThinkPlusBuilder addIsCounted(Integer isCounted) {
            try {
                mJsonObject.put("isCounted", isCounted);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return this;
        }

        public ThinkPlusBuilder addVerifyBlacklist(Integer verifyBlacklist) {
            try {
                mJsonObject.put("verifyBlacklist", verifyBlacklist);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return this;
        }

        public ThinkPlusBuilder addIsIncludeSender(Integer isIncludeSender) {
            try {
                mJsonObject.put("isIncludeSender", isIncludeSender);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return this;
        }

        public ThinkPlusBuilder addContentAvailable(Integer contentAvailable) {
            try {
                mJsonObject.put("contentAvailable", contentAvailable);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return this;
        }

        public ThinkPlusBuilder addImageUri(String imageUri) {

            try {
                mJsonObject.put("imageUri", TextUtils.isEmpty(imageUri) ? "" : imageUri);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return this;
        }

        public ThinkPlusBuilder addDuration(Long duration) {
            try {
                mJsonObject.put("duration", duration);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return this;
        }

        public ThinkPlusBuilder addName(String name) {
            try {
                mJsonObject.put("name", TextUtils.isEmpty(name) ? "" : name);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return this;
        }

        public ThinkPlusBuilder addSightUrl(String sightUrl) {
            try {
                mJsonObject.put("sightUrl", TextUtils.isEmpty(sightUrl) ? "" : sightUrl);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return this;
        }

        public ThinkPlusBuilder addSize(Long size) {
            try {
                mJsonObject.put("size", size);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return this;
        }


        public ThinkPlusBuilder addType(String type) {
            try {
                // Unlike the other String setters, the value here is stored as given, so null or
                // "" is not replaced.
                mJsonObject.put("type", type);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return this;
        }


        public ThinkPlusBuilder addListener(Listener listener) {
            // Required for push to send anything. A null listener turns push into a no-op.
            this.mListener = listener;
            return this;
        }

        public void push() {
            // If any of these conditions fails, the message is silently dropped. Neither success
            // nor failure is reported.
            if (model != null && mJsonObject != null && mListener != null) {
                // The full JSON body is logged before it is sent.
                LogUtils.e("push",mJsonObject.toJSONString());
                model.pushThinkPlussAssistantMsg(mJsonObject, new OnResponseListener() {
                    @Override
                    public void onSuccess(Object o) {
                        if (mListener != null) {
                            mListener.success();
                        }
                    }

                    @Override
                    public void onFailed(String s, String s1) {
                        if (mListener != null) {
                            LogUtils.e("push",s);
                            mListener.failure();
                        }
                    }
                });
            }
        }
    }

    /**
     * Callback for the outcome of push. Exactly one method is called for each request that the
     * model answers.
     */
    public interface Listener {
        void success();

        void failure();
    }
}
