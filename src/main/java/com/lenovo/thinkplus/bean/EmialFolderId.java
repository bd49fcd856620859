/*
 * Pairs a folder id string with an int folder value, with no logic beyond its getters and setters.
 */
package com.lenovo.thinkplus.bean;

public class EmialFolderId {
    private String FolderId;
    private int Folder;

    public String getFolderId() {
        return FolderId;
    }

    public void setFolderId(String folderId) {
        FolderId = folderId;
    }

    public int getFolder() {
        return Folder;
    }

    public void setFolder(int folder) {
        Folder = folder;
    }
}
