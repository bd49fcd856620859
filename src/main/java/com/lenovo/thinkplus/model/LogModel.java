/*
 * Declares logging calls for HTTP API errors, push messages, sign-in timing and news events. None
 * takes a callback, so a logging call never reports a result to its caller.
 */
package com.lenovo.thinkplus.model;

import android.content.Context;

public interface LogModel {

    void httpapiExceptionLog(String url, String httpType, String parameters, String param
            , String errorCode, String errorMessage, String extension, boolean isTerminationDirection);
    void httpLogPnMessage(String userId, String userCode, String strMessage);
    void httpLogSign(String uploginSign, String type, String uploginErrorCode, String uploginDirectTime
            , String countTakeTime, String errorMessage);
    /**
     * Both news log calls take an Android Context alongside their string fields.
     */
    void httpLogJPNews(Context mContext, String msgId, String reType, String errorMessage);
    void httpLogNews(Context mContext, String userId, String newsTitle, String newsUrl, String moduleID, String domain, String operateType, String timeStamp);

}
