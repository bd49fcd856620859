package com.lenovo.thinkplus.bean;

/**
 * faceName has a getter only, with no setter or constructor, so it is filled only by reflection.
 */
public class ChatEmoji {

    private String faceName;

    public String getFaceName() {
        return faceName;
    }
}
