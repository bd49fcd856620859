/*
 * Describes one emoji panel group as a type, a tab number string, a row count, a flat EmojiBean
 * list and a list of pages of EmojiBean lists. Nothing in the class builds pageItems from items or
 * checks either against row, so the three values are set independently and no method keeps them
 * consistent.
 */
package com.lenovo.thinkplus.bean;

import java.util.List;

public class FaceBean {

    private String type;
    private String tabNumber;
    private int row;
    private List<EmojiBean> items;
    private List<List<EmojiBean>> pageItems;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTabNumber() {
        return tabNumber;
    }

    public void setTabNumber(String tabNumber) {
        this.tabNumber = tabNumber;
    }

    public List<EmojiBean> getItems() {
        return items;
    }

    public void setItems(List<EmojiBean> items) {
        this.items = items;
    }

    public List<List<EmojiBean>> getPageItems() {
        return pageItems;
    }

    public void setPageItems(List<List<EmojiBean>> pageItems) {
        this.pageItems = pageItems;
    }

    public int getRow() {
        return row;
    }

    public void setRow(int row) {
        this.row = row;
    }

    /**
     * Both lists print through their own toString, so a panel with many items gives a long string.
     */
    @Override
    public String toString() {
        return "FaceBean{" +
                "type='" + type + '\'' +
                ", tabNumber='" + tabNumber + '\'' +
                ", row=" + row +
                ", items=" + items +
                ", pageItems=" + pageItems +
                '}';
    }
}
