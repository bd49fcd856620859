/*
 * Serializable holder of an id string, a user name and an int join value. join starts at 0 until
 * it is set. Because the class implements Serializable, a whole instance can be written and read
 * with Java serialization.
 */
package com.lenovo.thinkplus.bean;

import java.io.Serializable;

public class EntryListBean implements Serializable{

    private String lenovoId;
    private String userName;

    private int join = 0;

    public int getJoin() {
        return join;
    }

    public void setJoin(int join) {
        this.join = join;
    }

    public String getLenovoId() {
        return lenovoId;
    }

    public void setLenovoId(String lenovoId) {
        this.lenovoId = lenovoId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
