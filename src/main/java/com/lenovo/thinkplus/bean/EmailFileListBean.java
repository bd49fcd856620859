/*
 * Models one mail folder in a tree: fastjson fills it from JSON, and LitePal stores it as a row
 * since it extends DataSupport. Nested folders sit in ChildFolders, which LitePal ignores, so a
 * stored row keeps only ParentFolderId to place it in the tree. lable and isCheck are also left
 * out of the table, while count is stored. toString prints the whole subtree.
 */
package com.lenovo.thinkplus.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

import org.litepal.annotation.Column;
import org.litepal.crud.DataSupport;

public class EmailFileListBean extends DataSupport{
    /**
     * The JSON key Id lands in a field named eId, and geteId/seteId carry the same annotation so
     * the key stays Id in both directions. As the unique column, it stops a folder id from being
     * stored twice.
     */
    @JSONField(name = "Id")
    @Column(unique = true)
    private String eId;
    @JSONField(name = "ParentFolderId")
    private String ParentFolderId;
    @JSONField(name = "FolderType")
    private int FolderType;
    @JSONField(name = "DisplayName")
    private String DisplayName;
    /**
     * ChildFolderCount is set on its own and is not kept in step with the size of ChildFolders.
     */
    @JSONField(name = "ChildFolderCount")
    private int ChildFolderCount;
    @JSONField(name = "TotalCount")
    private int TotalCount;
    @JSONField(name ="UnreadCount")
    private int UnreadCount;
    @JSONField(name = "SyncState")
    private String SyncState;
    @JSONField(name = "Version")
    private String Version;
    @JSONField(name = "isParentRootFolder")
    private boolean isParentRootFolder;
    /**
     * An int here, not a boolean; the class keeps whatever number the JSON gives.
     */
    @JSONField(name = "MoreChangesAvailable")
    private int MoreChangesAvailable;
    /**
     * Excluded from the table, so a folder loaded through LitePal has a null list until the list
     * is filled again.
     */
    @Column(ignore = true)
    private List<EmailFileListBean> ChildFolders;//子文件夹
    @Column(ignore = true)
    private int lable;//不在json中 在adapter中判断层级用
    @Column(ignore = true)
    private boolean isCheck;//不在json中 在adapter中判断是否被选中过
    /**
     * Unlike lable and isCheck, count has no ignore annotation, so LitePal stores it as a column.
     */
    private int count;//选中文件夹下的邮件数量

    @JSONField(name = "MoreChangesAvailable")
    public int getMoreChangesAvailable() {
        return MoreChangesAvailable;
    }

    @JSONField(name = "MoreChangesAvailable")
    public void setMoreChangesAvailable(int moreChangesAvailable) {
        MoreChangesAvailable = moreChangesAvailable;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    /**
     * With a field named isCheck and accessors isCheck/setCheck, bean-based tools see a property
     * named check.
     */
    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public int getLable() {
        return lable;
    }

    public void setLable(int lable) {
        this.lable = lable;
    }

    public List<EmailFileListBean> getChildFolders() {
        return ChildFolders;
    }

    public void setChildFolders(List<EmailFileListBean> childFolders) {
        ChildFolders = childFolders;
    }

    /**
     * The annotation keeps the JSON key isParentRootFolder; the accessor pair alone would name the
     * property parentRootFolder.
     */
    @JSONField(name = "isParentRootFolder")
    public boolean isParentRootFolder() {
        return isParentRootFolder;
    }

    @JSONField(name = "isParentRootFolder")
    public void setParentRootFolder(boolean parentRootFolder) {
        isParentRootFolder = parentRootFolder;
    }

    @JSONField(name = "SyncState")
    public String getSyncState() {
        return SyncState;
    }

    @JSONField(name = "SyncState")
    public void setSyncState(String syncState) {
        SyncState = syncState;
    }

    @JSONField(name = "Version")
    public String getVersion() {
        return Version;
    }

    @JSONField(name = "Version")
    public void setVersion(String version) {
        Version = version;
    }

    @JSONField(name = "Id")
    public String geteId() {
        return eId;
    }

    @JSONField(name = "Id")
    public void seteId(String eId) {
        this.eId = eId;
    }

    @JSONField(name = "ParentFolderId")
    public String getParentFolderId() {
        return ParentFolderId;
    }

    @JSONField(name = "ParentFolderId")
    public void setParentFolderId(String parentFolderId) {
        ParentFolderId = parentFolderId;
    }

    @JSONField(name = "FolderType")
    public int getFolderType() {
        return FolderType;
    }

    @JSONField(name = "FolderType")
    public void setFolderType(int folderType) {
        FolderType = folderType;
    }

    @JSONField(name = "DisplayName")
    public String getDisplayName() {
        return DisplayName;
    }

    @JSONField(name = "DisplayName")
    public void setDisplayName(String displayName) {
        DisplayName = displayName;
    }

    @JSONField(name = "ChildFolderCount")
    public int getChildFolderCount() {
        return ChildFolderCount;
    }

    @JSONField(name = "ChildFolderCount")
    public void setChildFolderCount(int childFolderCount) {
        ChildFolderCount = childFolderCount;
    }

    @JSONField(name = "TotalCount")
    public int getTotalCount() {
        return TotalCount;
    }

    @JSONField(name = "TotalCount")
    public void setTotalCount(int totalCount) {
        TotalCount = totalCount;
    }

    @JSONField(name =  "UnreadCount")
    public int getUnreadCount() {
        return UnreadCount;
    }

    @JSONField(name =  "UnreadCount")
    public void setUnreadCount(int unreadCount) {
        UnreadCount = unreadCount;
    }

    /**
     * ChildFolders is printed through List.toString, which calls this method on each child. The
     * text therefore covers the whole subtree and grows with its depth and size.
     */
    @Override
    public String toString() {
        return "EmailFileListBean{" +
                "eId='" + eId + '\'' +
                ", ParentFolderId='" + ParentFolderId + '\'' +
                ", FolderType=" + FolderType +
                ", DisplayName='" + DisplayName + '\'' +
                ", ChildFolderCount=" + ChildFolderCount +
                ", TotalCount=" + TotalCount +
                ", UnreadCount=" + UnreadCount +
                ", SyncState='" + SyncState + '\'' +
                ", Version='" + Version + '\'' +
                ", isParentRootFolder=" + isParentRootFolder +
                ", MoreChangesAvailable=" + MoreChangesAvailable +
                ", ChildFolders=" + ChildFolders +
                ", lable=" + lable +
                ", isCheck=" + isCheck +
                ", count=" + count +
                '}';
    }
}
