/*
 * Holds an owner name and a list of content strings. The setter keeps the passed list itself
 * rather than a copy.
 */
package com.lenovo.thinkplus.bean;

import java.util.List;

public class GroupCollectBean {

    private String owerName;
    private List<String> content;

    public String getOwerName() {
        return owerName;
    }

    public void setOwerName(String owerName) {
        this.owerName = owerName;
    }

    public List<String> getContent() {
        return content;
    }

    public void setContent(List<String> content) {
        this.content = content;
    }
}
