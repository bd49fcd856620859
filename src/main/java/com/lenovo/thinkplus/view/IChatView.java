/*
 * Contract for the chat screen. Getters supply typed and preset text, reply, link and withdraw
 * data, mention state, conversation type, room id and name, and unread counts. Setters toggle the
 * input area, voice recorder, send button, menus, unread banners and location controls. The chat
 * RecyclerView, input EditText and an image View are also exposed directly, so callers can act on
 * them beyond these setters.
 */
package com.lenovo.thinkplus.view;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lenovo.thinkplus.bean.PictureBrowsingBean;
import com.lenovo.thinkplus.presenter.ChatPresenter;

import io.rong.imlib.model.Conversation;

import java.util.List;

public interface IChatView extends IBaseView {
    RecyclerView getChatLv();

    EditText getEtContentView();

    String getEtContent();

    String getContent();

    String getTaskContent();

    String getMessageId();

    String getApiType();

    /**
     * The getter returns a String while setAnonymous takes a boolean, so the two sides of this
     * flag use different types.
     */
    String isAnonymous();
    String getUrl();
    String getUrlTitle();
    String getWithdrawMsgId();
    String getpProblem();
    long getSentTime();

    Conversation.ConversationType getConversationType();

    boolean getTranspond();
    boolean getAt();

    List<String> getMentionedList();

    boolean isAiAll();

    void setAiTeAll(boolean isall);

    int getUnReadCount();

    void setAnonymous(boolean b);

    void setReplayVisible(boolean visible, boolean isTeam);

    void setReplayContent(String title);

    void setBtnRecordBg(int voiceBg);

    void setBtnRecorderVisible(boolean b);

    void setIvAudioOrKeybord(boolean b);

    void setImageVisible(boolean b);

    void setBtnRecordTxt(int voiceMsg);

    void setSendState(boolean b);
    void setBtnSendVisible(boolean b);

    void setFlMenuContentVisible(boolean b);

    void setIvAddFileVisible(boolean b);

    void setChatSendBgVisible(boolean b);

    void setTopBarCancelVisible(boolean visible);

    void setDisturbVisible(boolean visible);

    void setMultipleVisible(boolean visible);

    void finshThis();

    void setMentionedAllStatus(boolean isAll);

    String getIntentRoomName();

    void setMultipleMenuAdapter(BaseQuickAdapter multipleMenuAdapter, RecyclerView.LayoutManager layoutManager);

    void setEtContentVisible(boolean b);

    void setAtLayoutVisible(boolean b);

    String getRoomId();

    void setRoomName(String msg);

    /**
     * setFragment and setIconelectionStatus take the same MenuStatus type, so one value can be
     * passed to both.
     */
    void setFragment(ChatPresenter.MenuStatus status);

    void setIconelectionStatus(ChatPresenter.MenuStatus status);

    String getRoomName();

    void setAdapter(BaseQuickAdapter chatAdapter, RecyclerView.LayoutManager linearLayoutManager);

    void initAudioManager();

    void showNoDisturb(boolean executeDisturb);

    boolean isMenuContentVisible();

    void clearEtContent();

    /**
     * This count and setNewUnReadCount are separate; each matches by name a layout toggle and a
     * visibility check of its own.
     */
    void setUnreadCount(int intentUnReadNum);

    void setNewUnReadCount(int mReadCount);

    void setLocationSureVisible(boolean visible);

    void setNewUnreadLayoutVisible(boolean isVisible);

    void setUnreadLayoutVisible(boolean isVisible);

    void setLocationText(String locationLabel);

    void setEtContent(String msg);

    boolean isResumeStatus();

    boolean isMentioned();

    void getBack();

    /**
     * 设置刷新状态
     *
     * @param b true，false
     */
    void setRefreshing(boolean b);

    boolean isATLayoutVisible();

    boolean isNewUnreadLayoutVisible();

    boolean isSoftVisible();

    String getPreEtContent();

    boolean isUnreadLayoutVisible();

    /**
     * One isOriginal flag travels with the whole list, so it applies to every PictureBrowsingBean
     * in the batch.
     */
    void sendImage(boolean isOriginal, List<PictureBrowsingBean> mSendImgList);

    void setLocationVisible(boolean b);

    void notifyDataSetChangedEmojiTabs();

    void notifyDataSetChangedCollectEmoji();

    View getImageView();

    boolean isAudioVisible();

    /**
     * Takes a recorded file name and an int duration whose unit the caller decides.
     */
    void sendVoice(String filename, int duration);

    boolean isMentionedStatus();

    void mentionSingle(String name, String id, boolean isMentionedPeople);

}
