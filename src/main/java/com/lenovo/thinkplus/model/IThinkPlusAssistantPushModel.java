/*
 * Declares pushing an assistant message as a fastjson JSONObject body, answered through an
 * OnResponseListener.
 */
package com.lenovo.thinkplus.model;

import com.alibaba.fastjson.JSONObject;
import com.lenovo.thinkplus.interfaces.OnResponseListener;

public interface IThinkPlusAssistantPushModel {
    //上传thinkServer
    void pushThinkPlussAssistantMsg(JSONObject body, OnResponseListener onResponseListener);
}
