/*
 * View contract for group chat settings: many show-or-hide toggles each take a boolean, and
 * getters supply the room id, names, the current Message and the io.rong.imlib conversation type.
 * Status pairs such as isChatTop with setChatTopStatus, and isNoDisturb with setNoDisturbStatus,
 * let a caller read a switch and write it back.
 */
package com.lenovo.thinkplus.view;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lenovo.thinkplus.bean.GroupDetailBean;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

public interface IGroupChatSettingView extends IBaseView {
    /**
     * Returns a boxed Boolean, so unlike isChatTop and isNoDisturb the value can be null, and
     * unboxing a null throws NullPointerException.
     */
    Boolean getSavebStatus();
    boolean isChatTop();
    String getRoomId();
    void setData(GroupDetailBean data);  //查询所有内容有传值
    void setGroupName(String name); //当群名修改时设置更改后数据
    void finishActivity();
    void setInGroup(boolean inGroup);
    void setmTitle(int string);
    void setNoDisturbStatus(boolean isNoDisturb);
    void setChatTopStatus(boolean isChatTop);
    boolean isNoDisturb();
    void setAdapter(BaseQuickAdapter adapter, RecyclerView.LayoutManager layou);
    void setBtnJoinGroupVisible(boolean boo);
    void setBtnDeleteExitVisible(boolean boo);
    void setBtnEnterGroupVisible(boolean boo);
    void setLookForChatVisible(boolean boo);
    void setSavebStatus(boolean bool);
    void setSaveVisible(boolean boo);
    void setClearHistoryVisible(boolean boo);
    void setTopDisturbingVisible(boolean boo);
    void setGroupManagerVisible(boolean boo);
    void setGroupMemberVisible(boolean boo);
    void setGroupTypeReturnIconVisible(boolean boo);
    String getGroupName();
    void setGroupNotice(String x);
    Message getRoomMessage();
    Conversation.ConversationType getConversationType();
    String getRoomName();
}
