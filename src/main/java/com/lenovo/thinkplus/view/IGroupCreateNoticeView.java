/*
 * View contract for composing a group notice: it reads the room id and name, the text, the link
 * URL and the file path, and toggles the keyboard, face panel, album grid, file and link areas.
 */
package com.lenovo.thinkplus.view;

import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lenovo.thinkplus.bean.GroupNoticeBean;

public interface IGroupCreateNoticeView extends IBaseView {
    void setAdapter(BaseQuickAdapter adapter, RecyclerView.LayoutManager layou);
    String getRoomId();
    GroupNoticeBean.GroupNoticesBean getItem();
    String getRoomName();
    String getEtContent();
    void finishActivity();
    void setSuccess(boolean boo);

    void finishResultActivity();

    void setKeyboardVisible(boolean boo);
    void setFileVisible(boolean boo);
    /**
     * Receives the EditText to focus, so the caller chooses which field gets the soft input.
     */
    void showSoftInputFromWindow(EditText editText);
    void setGvAlbumVisible(boolean boo);
    void setEditTextListener();
    void setFaceVisible(boolean boo);
    void delayShowHide();
    /**
     * Visibility getters such as this one and getEtLinkAddressVisible let a caller flip a panel
     * based on its current state.
     */
    boolean getFaceViewVisible();
    void setText(String member);
    boolean getEtLinkAddressVisible();
    void setEtLinkAddressVisible(boolean boo);
    String getUrlContent();
    /**
     * Paired with setFilePath below, so one value can be written and later read back.
     */
    String getFilePath();
    void setFilePath(String path);
}
