/*
 * Maps one mail-folder listing through fastjson: a total count, an unread count, a folder display
 * name and the list of EmailListBean entries.
 */
package com.lenovo.thinkplus.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class ReturnEmailList {
    @JSONField(name = "TotalCount")
    private int TotalCount;//总数量
    @JSONField(name = "UnreadCount")
    private int UnreadCount;//未读数量
    @JSONField(name = "FolderDisplayName")
    private String FolderDisplayName;//邮箱分组名字
    @JSONField(name = "List")
    private List<EmailListBean> List;//邮件列表

    @JSONField(name = "TotalCount")
    public int getTotalCount() {
        return TotalCount;
    }

    @JSONField(name = "TotalCount")
    public void setTotalCount(int totalCount) {
        TotalCount = totalCount;
    }

    @JSONField(name = "UnreadCount")
    public int getUnreadCount() {
        return UnreadCount;
    }

    @JSONField(name = "UnreadCount")
    public void setUnreadCount(int unreadCount) {
        UnreadCount = unreadCount;
    }

    @JSONField(name = "FolderDisplayName")
    public String getFolderDisplayName() {
        return FolderDisplayName;
    }

    @JSONField(name = "FolderDisplayName")


    public void setFolderDisplayName(String folderDisplayName) {
        FolderDisplayName = folderDisplayName;
    }

    /**
     * java.util.List here is the same type as the field's. The getter returns the stored list
     * rather than a copy, and it is null until set or parsed.
     */
    @JSONField(name = "List")
    public java.util.List<EmailListBean> getList() {
        return List;

    }
    @JSONField(name = "List")
    public void setList(java.util.List<EmailListBean> list) {
        List = list;
    }

}
