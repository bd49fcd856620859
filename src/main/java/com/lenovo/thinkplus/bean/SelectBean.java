/*
 * Pairs a content string with a selected flag that starts false. The constructor sets only the
 * content.
 */
package com.lenovo.thinkplus.bean;

public class SelectBean {
    private boolean isSelect=false;
    private String content;
    public SelectBean(String content){
        this.content=content;
    }

    public String getContent() {
        return content;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

}
