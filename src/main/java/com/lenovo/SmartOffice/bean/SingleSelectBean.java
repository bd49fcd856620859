/*
 * Pairs an id and a name, both fixed at construction, with a select flag that starts false and is
 * the only state that can change.
 */
package com.lenovo.SmartOffice.bean;

public class SingleSelectBean {

    private String id;
    private String name;
    private boolean select;

    public SingleSelectBean(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
