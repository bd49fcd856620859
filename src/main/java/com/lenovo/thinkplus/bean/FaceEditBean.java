/*
 * Carries a type, a tab number string, a list of EmojiBean and a selection flag that starts false.
 * The accessors isSelect and setSelect give bean tools the property name select. toString prints
 * all four fields, with the list printed through its own toString.
 */
package com.lenovo.thinkplus.bean;

import java.util.List;

public class FaceEditBean {

    private String type;
    private String tabNumber;
    private List<EmojiBean> item;
    private boolean isSelect;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public List<EmojiBean> getItem() {
        return item;
    }

    public void setItem(List<EmojiBean> item) {
        this.item = item;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public String getTabNumber() {
        return tabNumber;
    }

    public void setTabNumber(String tabNumber) {
        this.tabNumber = tabNumber;
    }

    @Override
    public String toString() {
        return "FaceEditBean{" +
                "type='" + type + '\'' +
                ", tabNumber='" + tabNumber + '\'' +
                ", item=" + item +
                ", isSelect=" + isSelect +
                '}';
    }
}
