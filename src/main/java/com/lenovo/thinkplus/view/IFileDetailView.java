/*
 * View contract for a single-file screen: setters drive the name, download state, preview and
 * title, while getters return intent values, an io.rong.imlib Message and a root View.
 */
package com.lenovo.thinkplus.view;

import android.view.View;

import io.rong.imlib.model.Message;

public interface IFileDetailView extends IBaseView {

    void setFileName(String FileName);
    void setDownStatus(boolean isDown);
    void setTBSShow(boolean i);
    void setImageView(String path);
    void setDown(boolean i,double lenght);
    void mfinishActivity();
    void setTipVisible(boolean boo);
    void setMtitle(String pername);

    String getIntentFilePath();
    String getIntentType();
    String getPossion();
    Message getFileMsg();
    View getRootViewBg();
    /**
     * Receives a Message, the same type that getFileMsg returns.
     */
    void onBack(Message message);

}
