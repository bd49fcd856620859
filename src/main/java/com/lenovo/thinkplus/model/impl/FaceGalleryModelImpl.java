/*
 * Manages a user's custom emoji and image uploads against the server. Each request method hands an
 * endpoint and a body to the BaseHttpRequest helpers (postFrom, postUnencrypted, updateImages,
 * download). Each reply is parsed into a BaseBean and turned into onSuccess or onFailed on the
 * caller's listener. After a successful add, delete or "top" operation, sendMsg wraps the changed
 * data in a SyncMessage and sends it through a ChatModelImpl to the current user's own id as a
 * private conversation. downLoadImage chains two steps: it saves a remote image to a local file,
 * then uploads that file and deletes it once the upload succeeds.
 */
package com.lenovo.thinkplus.model.impl;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.lenovo.thinkplus.bean.BaseBean;
import com.lenovo.thinkplus.bean.CollectEmojiBean;
import com.lenovo.thinkplus.interfaces.OnResponseListener;
import com.lenovo.thinkplus.model.IChatModel;
import com.lenovo.thinkplus.model.IFaceGalleryModel;
import com.lenovo.thinkplus.okhttp.BaseHttpRequest;
import com.lenovo.thinkplus.okhttp.IHttpCall;
import com.lenovo.thinkplus.utils.Constants;
import com.lenovo.thinkplus.utils.FileUtil;
import com.lenovo.thinkplus.utils.IOUtils;
import com.lenovo.thinkplus.utils.JsonUtils;
import com.lenovo.thinkplus.utils.LogUtils;
import com.lenovo.thinkplus.utils.SamConstants;
import com.lenovo.thinkplus.widget.SyncMessage;

import io.rong.imlib.model.Conversation;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FaceGalleryModelImpl extends BaseHttpRequest implements IFaceGalleryModel {
    /**
     * This chat model is created in the constructor and used only by sendMsg to deliver sync
     * messages.
     */
    private final IChatModel iChatModel;

    public FaceGalleryModelImpl(Context mContext) {
        super(mContext);
        iChatModel = new ChatModelImpl(mContext);
    }

    @Override
    public void forwardUpload(String url, final OnResponseListener listener) {
        // This request goes out as form fields through postFrom rather than as a JSON body, and it
        // gets none of the extra headers that the emoji calls add.
        postFrom(Constants.APP_FORWARDUPLOAD, getForwardUploadJParams(url), new IHttpCall() {
            @Override
            public void onSuccess(BaseBean bean, String reservedToken) {
                BaseBean baseBean = JsonUtils.getBaseBean(bean.getJson(), BaseBean.class);
                if (baseBean.get_code() == 200) {
                    // A reply whose data has empty text counts as a failure even when the code is
                    // 200.
                    if (TextUtils.isEmpty(baseBean.get_data().toString())) {
                        listener.onFailed("上传失败", reservedToken);
                    } else {
                        listener.onSuccess(baseBean.get_data());
                    }
                } else {
                    listener.onFailed(baseBean.getMsg(), reservedToken);
                }
            }

            @Override
            public void onFailure(BaseBean bean, String reservedToken, String message) {
                // Transport failures pass reservedToken as the message and the transport message
                // as the code, and the upload and emoji callbacks below use the same order.
                listener.onFailed(reservedToken, message);
            }
        });
    }

    /**
     * Form parameters for forwardUpload: a fixed access key and the source url.
     */
    private Map<String, String> getForwardUploadJParams(String url) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("accessKey", "YOUR_ACCESS_KEY");
        params.put("url", url);
        return params;
    }

    @Override
    public void updateImages(String userId, String file, final OnResponseListener listener) {
        // Uploads the local file at path "file" with a body of the common fields plus "userId".
        // Data shorter than three characters, such as "" or "[]" (two characters), counts as a
        // failure even with code 200.
        updateImages(Constants.APP_COMPRESSEDUPLOADTHINKPLUS, file, getJson(userId), new IHttpCall() {
            @Override
            public void onSuccess(BaseBean bean, String reservedToken) {
                BaseBean baseBean = JsonUtils.getBaseBean(bean.getJson(), BaseBean.class);
                if (baseBean.get_code() == 200) {
                    if (baseBean.get_data().toString().length() < 3) {
                        listener.onFailed("上传失败", reservedToken);
                    } else {
                        listener.onSuccess(baseBean.get_data());
                    }
                } else {
                    listener.onFailed(baseBean.getMsg(), reservedToken);
                }
            }

            @Override
            public void onFailure(BaseBean bean, String reservedToken, String message) {
                listener.onFailed(reservedToken, message);
            }
        });
    }

    /**
     * This overload is used by downLoadImage and uploads to the group-photo endpoint. On code 200
     * with data of at least three characters, it first deletes the local file when isDelete is
     * true and then delivers the data.
     */
    public void updateImages(String userId, final String file, final boolean isDelete, final OnResponseListener listener) {
        updateImages(Constants.APP_GROUP_UPLOADPHOTO, file, getJson(userId), new IHttpCall() {
            @Override
            public void onSuccess(BaseBean bean, String reservedToken) {
                BaseBean baseBean = JsonUtils.getBaseBean(bean.getJson(), BaseBean.class);
                if (baseBean.get_code() == 200) {
                    if (baseBean.get_data().toString().length() < 3) {
                        listener.onFailed("上传失败", reservedToken);
                    } else {
                        if (isDelete) {
                            // Deletion happens only on success, so a failed upload leaves the
                            // downloaded file in place.
                            FileUtil.deleteImage(mContext, file);
                        }
                        listener.onSuccess(baseBean.get_data());
                    }
                } else {
                    listener.onFailed(baseBean.getMsg(), reservedToken);
                }
            }

            @Override
            public void onFailure(BaseBean bean, String reservedToken, String message) {
                listener.onFailed(reservedToken, message);
            }
        });
    }

    @Override
    public void addCustomEmoji(String emojiUrl, String type, String md5Code, final OnResponseListener listener) {
        // Headers come from getHeader(); the JSON body has a one-item emojiList and is posted to
        // the same endpoint constant that updateImages uses.
        addHead(getHeader());
        postUnencrypted(Constants.APP_COMPRESSEDUPLOADTHINKPLUS, getCustomEmojiJson(emojiUrl, type, md5Code), new IHttpCall() {
            @Override
            public void onSuccess(BaseBean bean, String reservedToken) {
                LogUtils.e("----图片保存" + bean.getJson());
                try {
                    if (!TextUtils.isEmpty(bean.getJson())) {
                        BaseBean baseBean = JsonUtils.getBaseBean(bean.getJson(), BaseBean.class);
                        // A null data field leaves the listener with no callback. Non-null data
                        // must parse as a CollectEmojiBean array, or the catch below reports a
                        // failure.
                        if (baseBean.get_data() != null) {
                            List<CollectEmojiBean> list = JsonUtils.getArrayBean(baseBean.get_data().toString(), CollectEmojiBean.class);
                            // The sync message is sent only when the returned list is non-empty,
                            // but the listener receives the list either way, so an empty list
                            // still counts as success.
                            if (list.size() > 0) {
                                sendMsg("addCustomEmoji", baseBean.get_data().toString());
                            }
                            listener.onSuccess(list);
                        }
                    } else {
                        listener.onFailed("", "");
                    }
                } catch (Exception e) {
                    listener.onFailed("", "");
                }
            }

            @Override
            public void onFailure(BaseBean bean, String reservedToken, String message) {
                listener.onFailed("", "");
            }
        });
    }

    @Override
    public void deleteEmoji(final List<CollectEmojiBean> beans, final OnResponseListener listener) {
        addHead(getHeader());
        // getDleOrTopJson sends the faceId of each bean under "ids".
        postUnencrypted(Constants.APP_DEL_THINKPLUS_EMOJI, getDleOrTopJson(beans), new IHttpCall() {
            @Override
            public void onSuccess(BaseBean bean, String reservedToken) {
                if (!TextUtils.isEmpty(bean.getJson())) {
                    BaseBean baseBean = JsonUtils.getBaseBean(bean.getJson(), BaseBean.class);
                    if (baseBean.isSuccess()) {
                        // The sync payload is the caller's beans turned into a JSON array, not the
                        // server reply.
                        sendMsg("deleteCustomEmoji", JsonUtils.toJsonArray(beans).toJSONString());
                        listener.onSuccess(baseBean);
                    } else {
                        listener.onFailed(baseBean.getMsg(), reservedToken);
                    }
                } else {
                    listener.onFailed("", "");
                }
            }

            @Override
            public void onFailure(BaseBean bean, String reservedToken, String message) {
                listener.onFailed(reservedToken, message);
            }
        });
    }

    @Override
    public void TopEmoji(List<CollectEmojiBean> beans, final OnResponseListener listener) {
        addHead(getHeader());
        postUnencrypted(Constants.APP_TOP_CUSTOM_EMOJI, getDleOrTopJson(beans), new IHttpCall() {
            @Override
            public void onSuccess(BaseBean bean, String reservedToken) {
                if (!TextUtils.isEmpty(bean.getJson())) {
                    BaseBean baseBean = JsonUtils.getBaseBean(bean.getJson(), BaseBean.class);
                    // A null data field here is reported through onFailed with the server message,
                    // unlike addCustomEmoji, where it produces no callback.
                    if (baseBean.get_data() != null) {
                        List<CollectEmojiBean> list = JsonUtils.getArrayBean(baseBean.get_data().toString(), CollectEmojiBean.class);
                        if (list.size() > 0) {
                            sendMsg("topCustomEmoji", baseBean.get_data().toString());
                        }
                        listener.onSuccess(list);
                    } else {
                        listener.onFailed(baseBean.getMsg(), reservedToken);
                    }
                } else {
                    listener.onFailed("", "");
                }
            }

            @Override
            public void onFailure(BaseBean bean, String reservedToken, String message) {
                listener.onFailed(reservedToken, message);
            }
        });
    }

    @Override
    public void downLoadImage(String emoticon, final OnResponseListener onResponseListener) {
        // The target folder is the SD path plus the app directory and the picture subfolder, and
        // mkdirs creates any missing parent folders.
        final String dirPath = IOUtils.getSDPath() + SamConstants.getDirectory() + SamConstants.Pic_Directory;
        File dir = new File(dirPath);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        // The file name is the current time in milliseconds plus ".jpg", for example
        // 1234567890123.jpg.
        final String filename = System.currentTimeMillis() + ".jpg";
        // 下载文件的使用封装好的下载方法
        download(emoticon, dirPath, filename, new IHttpCall() {
            @Override
            public void onSuccess(BaseBean bean, String s) {
                // The downloaded file is uploaded for the current user with isDelete set to true,
                // and the upload's outcome is what onResponseListener finally receives.
                File curFile = new File(dirPath, filename);
                updateImages(Constants.getUserId(mContext), curFile.getPath(), true, onResponseListener);
            }

            @Override
            public void onFailure(BaseBean bean, String s, String s1) {
                // Download failures pass the callback's two strings straight through as message
                // and code.
                onResponseListener.onFailed(s, s1);
            }
        });

    }

    /**
     * Builds the body shared by delete and top: the common fields, "itcode" set to the lenovo id,
     * and "ids" holding each bean's faceId in list order. An empty list sends an empty array.
     */
    protected JSONObject getDleOrTopJson(List<CollectEmojiBean> beans) {

        JSONArray list = new JSONArray();
        for (int i = 0; i < beans.size(); i++) {
            list.add(beans.get(i).getFaceId());
        }
        JSONObject json = JsonUtils.getJson(mContext);
        json.put("itcode", Constants.getLenovoId(mContext));
        json.put("ids", list);
        return json;
    }

    @Override
    protected JSONObject getJson(String userId) {
        JSONObject json = JsonUtils.getJson(mContext);
        json.put("userId", userId);
        return json;
    }

    /**
     * Builds the add request for exactly one emoji. "itcode" appears both at the top level and
     * inside the single emojiList entry, next to emojiUrl, type and md5Code.
     */
    protected JSONObject getCustomEmojiJson(String emojiUrl, String type, String md5Code) {
        JSONObject json = JsonUtils.getJson(mContext);
        json.put("itcode", Constants.getLenovoId(mContext));
        final JSONArray array = new JSONArray();
        JSONObject object = new JSONObject();
        object.put("itcode", Constants.getLenovoId(mContext));
        object.put("emojiUrl", emojiUrl);
        object.put("type", type);
        object.put("md5Code", md5Code);
        array.add(object);
        json.put("emojiList", array);
        LogUtils.e("----图片参数--" + json.toString());
        return json;
    }

    //发送表情操作消息
    public void sendMsg(String type, String string) {
        // SyncMessage.obtain pairs the payload with a type string; this class passes
        // addCustomEmoji, deleteCustomEmoji or topCustomEmoji.
        SyncMessage message = SyncMessage.obtain(string, type);
        // The message goes to the current user's own id in a PRIVATE conversation. Both result
        // callbacks are empty, so the outcome of the send is not passed on anywhere.
        iChatModel.send(Constants.getUserId(mContext), Constants.getUserNameEn(mContext), Conversation.ConversationType.PRIVATE, message, false, new OnResponseListener() {
            @Override
            public void onSuccess(Object list) {
            }

            @Override
            public void onFailed(String msg, String errorCode) {

            }
        });

    }
}
