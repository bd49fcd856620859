/*
 * Stores one group as a LitePal row, keyed by the unique groupId, together with its name, an
 * updateTime kept as text and a users_count. It also implements PinyinBean, and the letter value
 * it exposes for that purpose is kept out of the table.
 */
package com.lenovo.thinkplus.bean;

import org.litepal.annotation.Column;
import org.litepal.crud.DataSupport;

public class MyGroupBean extends DataSupport implements PinyinBean {

    private String updateTime;

    private int users_count;

    /**
     * This is a unique column. Saving another row with the same groupId breaks the constraint, so
     * a group already stored has to be updated in place.
     */
    @Column(unique = true)
    private String groupId;
    private String name;
    /**
     * This field is excluded from the table and initialised to an empty string, so on a freshly
     * loaded instance getLetter returns "" rather than null.
     */
    @Column(ignore = true)
    private String letter = "";

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public int getUsers_count() {
        return users_count;
    }

    public void setUsers_count(int users_count) {
        this.users_count = users_count;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String getLetter() {
        return letter;
    }

    @Override
    public void setLetter(String letter) {

    }

    @Override
    public String toString() {
        return "MyGroupBean{" +
                "users_count=" + users_count +
                ", groupId='" + groupId + '\'' +
                ", name='" + name + '\'' +
                ", updateTime='" + updateTime + '\'' +
                ", letter='" + letter + '\'' +
                '}';
    }
}
