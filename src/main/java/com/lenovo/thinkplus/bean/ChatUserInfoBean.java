package com.lenovo.thinkplus.bean;

/**
 * Holds a name and a lenovoId, both with getters and setters.
 */
public class ChatUserInfoBean {

    /**
     * id can be set but has no getter.
     */
    private String id;
    private String name;
    private String lenovoId;

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLenovoId() {
        return lenovoId;
    }

    public void setLenovoId(String lenovoId) {
        this.lenovoId = lenovoId;
    }
}
